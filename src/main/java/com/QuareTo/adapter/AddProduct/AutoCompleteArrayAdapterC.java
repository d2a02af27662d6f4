/*
 * Lists the colours with checkboxes and keeps Varibles.Color_Arrayyyy equal to the set of checked
 * colours. Each row shows the model's checked state, and a click updates the model first and then
 * the shared list. getDropDownView reuses getView, so the popup rows get the same layout with a
 * checkbox and a swatch, and the filter returns every item whatever was typed.
 */
package com.QuareTo.adapter.AddProduct;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Filter;

import com.QuareTo.Content.Varibles;
import com.QuareTo.R;
import com.QuareTo.model.AddPoduct.Multi_Selector_Model;

import java.util.ArrayList;

/**
 * Colour dropdown of a variant sheet: one checkbox per colour with a swatch from
 * R.array.pakageingarraycolor (same order as R.array.colorarray). Checking adds the colour to
 * Varibles.Color_Arrayyyy and unchecking removes it. Like ArrayAdapterUsertype, the rows use their
 * own layout (item_expand_color) whatever resource is passed.
 */
public class AutoCompleteArrayAdapterC extends ArrayAdapter<Multi_Selector_Model> {

    Context context;
    /**
     * The rows read this list directly by position, so it has to be the same list that was handed
     * to the superclass.
     */
    ArrayList<Multi_Selector_Model> items;

    public AutoCompleteArrayAdapterC(Context context, int resource, int textViewResourceId, ArrayList<Multi_Selector_Model> items) {
        super(context, resource, textViewResourceId, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused; only its text, checked state, swatch and listener are set
        // again below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_expand_color, parent, false);
        }
        final Multi_Selector_Model model = items.get(position);
        CheckBox checkBox = convertView.findViewById(R.id.checkbox);
        View swatch = convertView.findViewById(R.id.viewwww);
        checkBox.setText(model.getText());
        checkBox.setChecked(model.getCheck_state());
        // The swatch colour is looked up by row position, so the hex array has to stay in the same
        // order as the colour list.
        String[] hex = context.getResources().getStringArray(R.array.pakageingarraycolor);
        if (position < hex.length) {
            swatch.setBackgroundColor(Color.parseColor("#" + hex[position]));
        }
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model.setCheck_state(((CheckBox) v).isChecked());
                // The colour is removed before it is added, so checking it again never lists it
                // twice, and unchecking simply leaves it out.
                Varibles.Color_Arrayyyy.remove(model.getText());
                if (model.getCheck_state()) {
                    Varibles.Color_Arrayyyy.add(model.getText());
                }
            }
        });
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    /**
     * The field is not typed into, so the dropdown always lists every colour.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // The constraint is ignored and the full list is returned.
                results.values = items;
                results.count = items.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Because the item list itself never changes, refreshing the rows is all that is
                // needed.
                notifyDataSetChanged();
            }
        };
    }
}
