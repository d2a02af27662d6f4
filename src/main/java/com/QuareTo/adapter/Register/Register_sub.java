/*
 * Lists the subcategories of one parent category, p_id, as checkboxes. Checking a box adds a
 * parent and subcategory id pair to the static Varibles.register_cat_Select unless an entry with
 * that subcategory id already exists. Unchecking removes entries with that subcategory id. Each
 * change is also recorded in the subcategory's check_state so a rebuilt list shows the same ticks,
 * and Register_Adapter reads the same static list to highlight parent rows.
 */
package com.QuareTo.adapter.Register;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.R;
import com.QuareTo.model.Register.Register_cat_model;
import com.QuareTo.model.Register.SubCatTest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class Register_sub extends RecyclerView.Adapter<Register_sub.MyViewHolder> {
    Context context;
    Gson gson = new Gson();
    int p_id;
    ArrayList<Integer> integerArrayList = new ArrayList<>();

    private List<SubCatTest> OfferList;

    public Register_sub(Context mContext, List<SubCatTest> allsubcat, int id) {
        this.OfferList = allsubcat;
        this.context = mContext;
        this.p_id = id;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expand, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final SubCatTest lists = OfferList.get(position);
        holder.checkbox.setText(lists.getName());


        // The listener is replaced before setChecked runs below, so that call fires only this
        // row's listener, never one left by the row this holder showed before.
        holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b == true) {
                    addobject(lists.id);
                    lists.check_state = true;
                } else {
                    // The box is already unchecked here, so this call does not fire the listener
                    // again.
                    holder.checkbox.setChecked(false);
                    lists.check_state = false;
                    removeobject(lists.id);
                }
            }
        });

        // The row's check_state is applied either way, so a recycled box is unchecked too.
        holder.checkbox.setChecked(lists.check_state);

    }

    public void addobject(int id) {
        Boolean aBoolean = checkkksubid(id);
        if (aBoolean == false) {
            // Ids are stored as strings with an empty third value; parent 3 and subcategory 12
            // give ("3", "12", "").
            Register_cat_model register_cat_model = new Register_cat_model("" + p_id, "" + id, "");
            Varibles.register_cat_Select.add(register_cat_model);
            Log.d("pakistan", id + "jj" + new Gson().toJson(Varibles.register_cat_Select));
        }
    }

    public void removeobject(int id) {
        for (int i = 0; i < Varibles.register_cat_Select.size(); i++) {
            Register_cat_model register_cat_model = Varibles.register_cat_Select.get(i);

            if (register_cat_model.getSub_id().contentEquals("" + id)) {
                Varibles.register_cat_Select.remove(i);
            }
        }
    }

    @Override
    public int getItemCount() {
        return OfferList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkbox;

        public MyViewHolder(View view) {
            super(view);
            checkbox = view.findViewById(R.id.checkbox);
        }

    }

    /**
     * Matches on subcategory id only, parsing each stored id with new Integer, so a non-numeric
     * stored id throws NumberFormatException and an empty list gives false.
     */
    public Boolean checkkksubid(int id) {
        Boolean aBoolean = false;
        for (int i = 0; i < Varibles.register_cat_Select.size(); i++) {
            Register_cat_model register_cat_model = Varibles.register_cat_Select.get(i);
            if (id == new Integer(register_cat_model.getSub_id())) {
                aBoolean = true;
            }
        }
        return aBoolean;
    }
}
