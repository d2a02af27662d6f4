/*
 * Lists the payments recorded against an expense, each with a labelled date, amount and payment
 * method. The payment method line is built from the record's type string: "cash" stands alone,
 * while "bank" and "mobile" add the matching account name. The visible flag given to the
 * constructor decides whether the edit icon is shown.
 */
package com.QuareTo.adapter.Khata;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.model.Khata.UserExpencePay_Model;
import com.google.gson.Gson;

import java.util.List;

public class Expencecashcollector_Adapter extends RecyclerView.Adapter<Expencecashcollector_Adapter.MyViewHolder> {
    Context context;
    List<UserExpencePay_Model> Accounts;
    Gson gson = new Gson();
    Boolean visible = false;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Each view is looked up once per inflated row and reused whenever the holder is rebound.
         */
        TextView date, amount, PaymentMethod;
        ImageView edit_account_info;

        public MyViewHolder(View view) {
            super(view);
            date = (TextView) view.findViewById(R.id.date);
            amount = (TextView) view.findViewById(R.id.amount);
            PaymentMethod = (TextView) view.findViewById(R.id.PaymentMethod);
            edit_account_info = (ImageView) view.findViewById(R.id.edit_account_info);
        }
    }


    /**
     * The list is kept by reference. The visible flag only controls whether the edit icon is
     * hidden in onBindViewHolder.
     */
    public Expencecashcollector_Adapter(Context context, List<UserExpencePay_Model> Accounts, Boolean visible) {
        this.context = context;
        this.Accounts = Accounts;
        this.visible = visible;
    }

    @Override
    public Expencecashcollector_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.payable_cash_collect_list_item, parent, false);
        return new Expencecashcollector_Adapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final Expencecashcollector_Adapter.MyViewHolder holder, final int position) {
        final UserExpencePay_Model unittype_model = Accounts.get(position);
        // A null date or amount appears as "null" after the label prefix.
        holder.date.setText("Date: " + unittype_model.getDate());
        holder.amount.setText("Amount: " + unittype_model.getAmount());
        // getType must not be null. The three checks are independent exact matches. Any other type
        // leaves PaymentMethod with the text the layout or an earlier bind gave it. A bank record
        // with account name X shows "Payment Method: bank - X".
        if (unittype_model.getType().contentEquals("cash")) {
            holder.PaymentMethod.setText("Payment Method: " + unittype_model.getType());
        }
        if (unittype_model.getType().contentEquals("bank")) {
            holder.PaymentMethod.setText("Payment Method: " + unittype_model.getType() + " - " + unittype_model.getAcccount_namemainString_bank());
        }
        if (unittype_model.getType().contentEquals("mobile")) {
            holder.PaymentMethod.setText("Payment Method: " + unittype_model.getType() + " - " + unittype_model.getAcccount_namemainString_mobile());
        }
        // No click listener is attached to the edit icon here. With visible false, the icon is
        // only set to GONE.
        if (!visible) {
            holder.edit_account_info.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return Accounts.size();
    }
}
