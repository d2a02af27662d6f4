/*
 * Shows a list of city names as rows and keeps one row marked as selected, with a grey background
 * and a visible image, while the other rows stay white with the image hidden. The selection lives
 * in a single index shared by every row. Tapping a row moves the index there and rebinds the whole
 * list, which clears the old highlight.
 */
package com.QuareTo.adapter.Filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.model.Register.Cityname_Model;
import com.google.gson.Gson;

import java.util.List;

public class Cityname_adapter extends RecyclerView.Adapter<Cityname_adapter.MyViewHolder> {
    Gson gson = new Gson();
    private List<Cityname_Model> OfferList;
    Context context;
    /**
     * Index of the selected row; it starts at 0, so the first city shows as selected before any
     * tap.
     */
    int row_index = 0;

    public Cityname_adapter(Context context1, List<Cityname_Model> contactList) {
        this.OfferList = contactList;
        this.context = context1;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        ImageView clickableimage;
        RelativeLayout mainlayout;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            clickableimage = (ImageView) view.findViewById(R.id.clickableimage);
            mainlayout = (RelativeLayout) view.findViewById(R.id.mainlayout);

        }
    }
    @Override
    public Cityname_adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cityname_itm_new, parent, false);
        return new Cityname_adapter.MyViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(Cityname_adapter.MyViewHolder holder, final int position) {
        final Cityname_Model cityname =  OfferList.get(position);

        // Concatenating with an empty string turns a null city into the text "null" instead of
        // passing null to setText.
        holder.title.setText(""+cityname.getCity());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler captures the position it was bound with, so a tap on the fourth row
                // sets the index to 3.
                row_index=position;
                // Rebinding every row is what clears the previous highlight, because the branch
                // below repaints each row from the shared index.
                notifyDataSetChanged();

            }
        });

            // Both branches set background and visibility because holders are reused, so a
            // recycled row must drop a highlight left from an earlier bind.
            if (row_index==position) {
                holder.mainlayout.setBackgroundResource(R.color.grey_100);
                holder.clickableimage.setVisibility(View.VISIBLE);
            } else {
                holder.mainlayout.setBackgroundResource(R.color.white);
                holder.clickableimage.setVisibility(View.GONE);
            }
    }

    @Override
    public int getItemCount() {
        return OfferList.size();
    }

}
