/*
 * Adapter for a list of strings that draws each row from the user_type layout. It puts the item
 * text in the title and, when an icon list is given, the icon at the same position tinted with the
 * primary color.
 */
package com.QuareTo.adapter.Register;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.QuareTo.R;

import java.util.ArrayList;
import java.util.List;

public class ArrayAdapterUsertype extends ArrayAdapter<String> {
    Context context;
    int resource, textViewResourceId;
    ArrayList<Integer> imagesarray = new ArrayList<>();
    List<String> tempItems = new ArrayList<>();

    public ArrayAdapterUsertype(Context context, int resource, int textViewResourceId, List<String> items, ArrayList<Integer> imagesarray) {
        super(context, resource, textViewResourceId, items);
        this.context = context;
        this.resource = resource;
        this.textViewResourceId = textViewResourceId;
        // Icons are matched to items by position, so a non-empty list needs at least as many
        // entries as there are items.
        this.imagesarray = imagesarray;
        this.tempItems = items;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row view is reused as is; only a missing one is inflated.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.user_type, parent, false);
        }

        ImageView imageView_spinner_arrayadapter = convertView.findViewById(R.id.imageView);
        TextView title = convertView.findViewById(R.id.title);
        if (title != null) {
            title.setText("" + getItem(position));
        }
        // When the icon list is null or empty the image view is left as the layout defines it.
        if (imagesarray != null && imagesarray.size() != 0) {
            imageView_spinner_arrayadapter.setVisibility(View.VISIBLE);
            imageView_spinner_arrayadapter.setImageResource(imagesarray.get(position));
            imageView_spinner_arrayadapter.setColorFilter(context.getResources().getColor(R.color.colorPrimary));
        }
        return convertView;
    }


}
