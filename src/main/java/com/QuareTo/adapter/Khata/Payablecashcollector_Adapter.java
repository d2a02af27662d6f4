/*
 * Binds Userpayablecashcollector_Model entries to payable_cash_collect_list_item rows that show
 * the date, amount and payment method, and can hide each row's edit icon. Rows are laid out as in
 * PayableTransactionList_Adapter, except that an entry without a date shows its type in the date
 * slot. Mobile_fragment_Button_edit sends a UserBanklist_Model as JSON to AddUserBank_Frgament in
 * edit mode through Tools.simpleloadFragment.
 */
package com.QuareTo.adapter.Khata;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.fragment.Khata.AddUserBank_Frgament;
import com.QuareTo.model.Khata.UserBanklist_Model;
import com.QuareTo.model.Khata.Userpayablecashcollector_Model;
import com.QuareTo.utils.Tools;
import com.google.gson.Gson;

import java.util.List;

public class Payablecashcollector_Adapter extends RecyclerView.Adapter<Payablecashcollector_Adapter.MyViewHolder> {


    List<Userpayablecashcollector_Model> Accounts;
    Context context;
    Gson gson = new Gson();
    /**
     * Unboxed with ! on each bind, so it must be set to a non-null value. False hides the edit
     * icon.
     */
    Boolean visible;

    public Payablecashcollector_Adapter(Context context, List<Userpayablecashcollector_Model> Accounts,Boolean visible) {
        this.context = context;
        this.Accounts = Accounts;
        this.visible=visible;

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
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


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.payable_cash_collect_list_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final Userpayablecashcollector_Model unittype_model = Accounts.get(position);

        // A null date puts "Type: " plus the type in this slot instead, for example "Type: cash".
        // The date slot is therefore always rewritten and never keeps text from a recycled row.
        if(unittype_model.getDate()!=null) {
            holder.date.setText("Date: " + unittype_model.getDate());
        }else{
            holder.date.setText("Type: "  + unittype_model.getType());
        }

        holder.amount.setText("Amount: "+unittype_model.getAmount());
        // These are exact, case-sensitive matches on a non-null type. "cash" shows the type alone,
        // and "bank" and "mobile" add the matching account name after " - ". Any other type leaves
        // the PaymentMethod text unchanged.
        if (unittype_model.getType().contentEquals("cash")){
            holder.PaymentMethod.setText("Payment Method: "+unittype_model.getType());
        }
        if (unittype_model.getType().contentEquals("bank")){
            holder.PaymentMethod.setText("Payment Method: "+unittype_model.getType()+" - "+unittype_model.getAcccount_namemainString_bank());
        }
        if (unittype_model.getType().contentEquals("mobile")){
            holder.PaymentMethod.setText("Payment Method: "+unittype_model.getType()+" - "+unittype_model.getAcccount_namemainString_mobile());
        }



            // This only hides the icon. A true flag leaves it as inflated.
            if(!visible){
                holder.edit_account_info.setVisibility(View.GONE);
            }


    }


    @Override
    public int getItemCount() {
        return Accounts.size();
    }

    /**
     * The account is sent as JSON under "UserBanklist_Model", with "type" set to "edit".
     */
    public void Mobile_fragment_Button_edit(UserBanklist_Model unittype_model) {
        String Json = Tools.gson.toJson(unittype_model);


        Bundle bundle = new Bundle();

        bundle.putString("UserBanklist_Model", Json);
        bundle.putString("type", "edit");
        AddUserBank_Frgament addUserMobileBank_frgament = new AddUserBank_Frgament();

        Tools.simpleloadFragment(context, addUserMobileBank_frgament, bundle);


    }


    public void simpleloadFragment() {
    }

}
