/*
 * Shows each expense category as a button labelled with its name. Tapping the button or anywhere
 * else on the row opens ExpenseSubAccountheadList_Fragment. That fragment gets the category
 * serialized as JSON in its bundle, loaded through Tools.simpleloadFragment with the adapter's
 * context.
 */
package com.QuareTo.adapter.Khata;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.fragment.Khata.ExpenseSubAccountheadList_Fragment;
import com.QuareTo.model.Khata.Expences_Model;
import com.QuareTo.utils.Tools;

import java.util.List;

public class ExpensesList_Adapter extends RecyclerView.Adapter<ExpensesList_Adapter.MyViewHolder> {
    Context context;
    List<Expences_Model> Accounts;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        AppCompatButton btn_Utilities;

        public MyViewHolder(View view) {
            super(view);
            btn_Utilities = (AppCompatButton) view.findViewById(R.id.btn_Utilities);
        }
    }


    /**
     * The list is kept by reference, so the row count and every bind follow the caller's list.
     */
    public ExpensesList_Adapter(Context context, List<Expences_Model> Accounts) {
        this.context = context;
        this.Accounts = Accounts;
    }

    @Override
    public ExpensesList_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.expence_list_item, parent, false);
        return new ExpensesList_Adapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ExpensesList_Adapter.MyViewHolder holder, final int position) {
        final Expences_Model unittype_model = Accounts.get(position);
        // A null name is shown as the text "null".
        holder.btn_Utilities.setText("" + unittype_model.getName());
        // The row listener covers taps outside the button.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Mobile_fragment_Button_edit(unittype_model);
            }
        });
        // A clickable button handles its own touches, so taps on it would not reach the itemView
        // listener. Both listeners therefore call the same method.
        holder.btn_Utilities.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Mobile_fragment_Button_edit(unittype_model);
            }
        });

    }

    @Override
    public int getItemCount() {
        return Accounts.size();
    }

    /**
     * The category goes to the fragment as JSON under the key "Expences_Model", serialized with
     * the shared Tools.gson.
     */
    public void Mobile_fragment_Button_edit(Expences_Model model) {
        final String UnitType_model = Tools.gson.toJson(model);
        Bundle bundle = new Bundle();
        bundle.putString("Expences_Model", UnitType_model);
        Tools.simpleloadFragment(context, new ExpenseSubAccountheadList_Fragment(), bundle);
    }
}
