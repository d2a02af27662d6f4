/*
 * Shows a list of UserBanklist_Model accounts in a RecyclerView, one bank_account_list_item row
 * each, and opens an edit screen for a tapped row. onBindViewHolder fills the row from the list
 * position and wires the row's edit icon to Mobile_fragment_Button_edit. That method serializes
 * the account with Tools.gson and passes it to AddUserMobileBank_Frgament through
 * Tools.simpleloadFragment, with the type set to "edit". The constructor sets the list and the
 * visible flag, and every bind reads them.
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
import com.QuareTo.fragment.Khata.AddUserMobileBank_Frgament;
import com.QuareTo.model.Khata.UserBanklist_Model;
import com.QuareTo.utils.Tools;
import com.google.gson.Gson;

import java.util.List;

public class MobileAccountAdapter extends RecyclerView.Adapter<MobileAccountAdapter.MyViewHolder> {


    /**
     * Read by position on each bind and by getItemCount. The adapter holds the caller's list
     * reference, so changes to that list appear once the adapter is notified.
     */
    List<UserBanklist_Model> Accounts;
    Context context;
    Gson gson = new Gson();
    /**
     * Unboxed with ! on each bind, so it must not be null. False hides the edit icon.
     */
    Boolean visible;

    public MobileAccountAdapter(Context context, List<UserBanklist_Model> Accounts, Boolean visible) {
        this.context = context;
        this.Accounts = Accounts;
        this.visible = visible;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView account_bank, bank_name, branch_address;
        ImageView edit_account_info;

        public MyViewHolder(View view) {
            super(view);
            bank_name = (TextView) view.findViewById(R.id.bank_name);
            account_bank = (TextView) view.findViewById(R.id.account_bank);
            branch_address = (TextView) view.findViewById(R.id.branch_address);

            edit_account_info = (ImageView) view.findViewById(R.id.edit_account_info);


        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bank_account_list_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final UserBanklist_Model unittype_model = Accounts.get(position);
        holder.account_bank.setText("" + unittype_model.getAccountNumber());

        // The nested bank info name takes priority. The flat bank name is used only when
        // getBankInfo() returns null.
        if (unittype_model.getBankInfo() != null) {
            holder.bank_name.setText("" + unittype_model.getBankInfo().getName());
        } else {
            holder.bank_name.setText("" + unittype_model.getBankname());
        }
        holder.branch_address.setText("M/S " + unittype_model.getTitle());

        // This only hides the icon. A true flag leaves the icon as the layout inflated it.
        if (!visible) {
            holder.edit_account_info.setVisibility(View.GONE);
        }


        holder.edit_account_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Mobile_fragment_Button_edit(unittype_model);
            }
        });
    }


    @Override
    public int getItemCount() {
        return Accounts.size();
    }

    /**
     * The account is sent as a JSON string under "UserBanklist_Model", with "type" set to "edit"
     * beside it.
     */
    public void Mobile_fragment_Button_edit(UserBanklist_Model unittype_model) {
        String Json = Tools.gson.toJson(unittype_model);


        Bundle bundle = new Bundle();

        bundle.putString("UserBanklist_Model", Json);
        bundle.putString("type", "edit");
        AddUserMobileBank_Frgament addUserMobileBank_frgament = new AddUserMobileBank_Frgament();

        Tools.simpleloadFragment(context, addUserMobileBank_frgament, bundle);


    }



}
