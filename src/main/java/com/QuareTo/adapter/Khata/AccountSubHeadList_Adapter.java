/*
 * Shows one row per account sub-head entry, filling in the date, the debit amount, the note, the
 * sub-head name and a running debit total. The list is passed in and read on each bind by row
 * position.
 */
package com.QuareTo.adapter.Khata;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.model.Khata.AccountSubHeadList_Model;
import com.QuareTo.utils.Tools;
import com.google.gson.Gson;

import java.util.List;

public class AccountSubHeadList_Adapter extends RecyclerView.Adapter<AccountSubHeadList_Adapter.MyViewHolder> {
    Context context;
    List<AccountSubHeadList_Model> Accounts;
    Gson gson = new Gson();
    Boolean visible = false;
    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Each view is looked up once when the row is inflated, so binding a recycled row only
         * sets text.
         */
        TextView date, amount, notes, name_tv, blanceee_tv;

        public MyViewHolder(View view) {
            super(view);
            date = (TextView) view.findViewById(R.id.date);
            amount = (TextView) view.findViewById(R.id.amount);
            notes = (TextView) view.findViewById(R.id.notes);
            name_tv = (TextView) view.findViewById(R.id.name_tv);
            blanceee_tv = (TextView) view.findViewById(R.id.blanceee_tv);
        }
    }


    /**
     * The list is kept by reference and not copied, so getItemCount and every bind see the
     * caller's list as it is at that moment.
     */
    public AccountSubHeadList_Adapter(Context context, List<AccountSubHeadList_Model> Accounts) {
        this.context = context;
        this.Accounts = Accounts;
    }

    @Override
    public AccountSubHeadList_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.expenses_utilities_row, parent, false);
        return new AccountSubHeadList_Adapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final AccountSubHeadList_Adapter.MyViewHolder holder, final int position) {
        final AccountSubHeadList_Model unittype_model = Accounts.get(position);
        // The string concatenation turns a null createdAt into the text "null" before Tools.date
        // gets it.
        holder.date.setText(""+Tools.date(""+unittype_model.getCreatedAt()));
        // A zero debit clears the amount text.
        if (unittype_model.getDebit()!=0){
            holder.amount.setText(""+unittype_model.getDebit());
        } else {
            holder.amount.setText("");
        }
        // The running total of the debits of this row and the rows above it, so a re-bind while
        // scrolling shows the same figure.
        int total=0;
        // The sum restarts from the first row on every bind, so its cost grows with position. Row
        // 1000 adds up 1001 debits.
        for (int i = 0; i <= position; i++) {
            total+=Accounts.get(i).getDebit();
        }
        // A null note or a null sub-head clears the field. Without this, a recycled row would keep
        // the text of the item it showed before.
        if (unittype_model.getNote()!=null){
            holder.notes.setText(""+unittype_model.getNote());
        } else {
            holder.notes.setText("");
        }
        if (unittype_model.getAccountSubHead()!=null){
            holder.name_tv.setText(""+unittype_model.getAccountSubHead().getName());
        } else {
            holder.name_tv.setText("");
        }
        // For example, debits of 100 then 50 show 100, then 150.
        holder.blanceee_tv.setText(""+total);

    }

    @Override
    public int getItemCount() {
        return Accounts.size();
    }
}
