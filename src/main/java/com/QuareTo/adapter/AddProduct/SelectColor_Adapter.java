/*
 * Shows colour options as checkboxes and mirrors the checked ones into the shared list
 * Varibles.Color_Arrayyyy. Binding adds the names of checked models, and a tap updates the model's
 * check_state and adds or removes the name. The model list is edited in place, so checked states
 * survive scrolling and recycling.
 */
package com.QuareTo.adapter.AddProduct;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.R;
import com.QuareTo.model.AddPoduct.Multi_Selector_Model;
import com.google.gson.Gson;

import java.util.List;

public class SelectColor_Adapter extends RecyclerView.Adapter<SelectColor_Adapter.MyViewHolder> {

    List<Multi_Selector_Model> offerList;
    Context context;
    Gson gson = new Gson();

    public SelectColor_Adapter(Context context, List<Multi_Selector_Model> list) {
        this.offerList = list;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_expand_color, parent, false);


        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int i) {
        final Multi_Selector_Model people = offerList.get(i);
        holder.lblName.setText(people.getText());
        // Each bind of a checked row adds its name only if it is not already present.
        // remove_package clears every copy.
        if (people.getCheck_state()) {
            holder.lblName.setChecked(true);
            if (!Varibles.Color_Arrayyyy.contains(people.getText())) {
                Varibles.Color_Arrayyyy.add(people.getText());
            }
        } else {
            holder.lblName.setChecked(false);
        }
        View viewneww = holder.viewneww;
        context.getResources().getStringArray(R.array.pakageingarraycolor);
        holder.lblName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CheckBox chk = (CheckBox) view;
                // A CheckBox toggles itself before its click listener runs, so isChecked here is
                // already the new state.
                people.setCheck_state(chk.isChecked());
                if (chk.isChecked()) {
                    // This add does not check for an existing copy; a later bind of the same row
                    // skips adding again because of the contains test above.
                    Varibles.Color_Arrayyyy.add(people.getText());
                    holder.lblName.setChecked(true);
                } else {
                    holder.lblName.setChecked(false);
                    remove_package(people.getText());
                }
            }
        });


    }

    // Removes every entry matching the name, ignoring case
    public void remove_package(String name) {
        for (int g = 0; g < Varibles.Color_Arrayyyy.size(); g++) {
            if (name.equalsIgnoreCase(Varibles.Color_Arrayyyy.get(g))) {
                Varibles.Color_Arrayyyy.remove(g);
                // Stepping back after a removal revisits the index the next entry shifted into;
                // for Red, red, Blue and name RED, both reds are removed from index 0 and Blue
                // stays.
                g--;
            }
        }
    }

    @Override
    public int getItemCount() {
        return offerList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        CheckBox lblName;
        View viewneww;

        public MyViewHolder(View v) {
            super(v);

            lblName = (CheckBox) v.findViewById(R.id.checkbox);
            viewneww = v.findViewById(R.id.viewwww);

        }
    }
}
