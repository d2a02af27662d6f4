/*
 * Shows payable cash-collection entries, one payable_cash_collect_list_item row each, with the
 * date, amount and payment method. The payment-method text depends on the entry's type string. The
 * row's edit icon is hidden when the constructor's visible flag is false.
 * Mobile_fragment_Button_edit serializes a UserBanklist_Model and loads AddUserBank_Frgament in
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

public class PayableTransactionList_Adapter extends RecyclerView.Adapter<PayableTransactionList_Adapter.MyViewHolder> {


    List<Userpayablecashcollector_Model> Accounts;
    Context context;
    Gson gson = new Gson();
    Boolean visible;

    public PayableTransactionList_Adapter(Context context, List<Userpayablecashcollector_Model> Accounts,Boolean visible) {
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


        // These are plain concatenations, so a null date or amount appears as the text "null".
        holder.date.setText("Date: "+unittype_model.getDate());
        holder.amount.setText("Amount: "+unittype_model.getAmount());
        // getType() must be non-null. The three checks are exact, case-sensitive matches: "cash"
        // shows only the type, while "bank" and "mobile" append the matching account name. For
        // example, type "bank" gives "Payment Method: bank - " followed by
        // getAcccount_namemainString_bank(). Any other type leaves PaymentMethod with whatever
        // text it already held.
        if (unittype_model.getType().contentEquals("cash")){
            holder.PaymentMethod.setText("Payment Method: "+unittype_model.getType());
        }
        if (unittype_model.getType().contentEquals("bank")){
            holder.PaymentMethod.setText("Payment Method: "+unittype_model.getType()+" - "+unittype_model.getAcccount_namemainString_bank());
        }
        if (unittype_model.getType().contentEquals("mobile")){
            holder.PaymentMethod.setText("Payment Method: "+unittype_model.getType()+" - "+unittype_model.getAcccount_namemainString_mobile());
        }



            // This only hides the icon. visible must be non-null because it is unboxed here.
            if(!visible){
                holder.edit_account_info.setVisibility(View.GONE);
            }


    }


    @Override
    public int getItemCount() {
        return Accounts.size();
    }

    /**
     * Sends the account as JSON under "UserBanklist_Model", with "type" set to "edit".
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
