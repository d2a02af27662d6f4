/*
 * Lists a user's bank accounts, showing the bank name, the account number and a branch line. It
 * can also show an edit icon that opens AddUserBank_Frgament for that account. The visible flag
 * given to the constructor decides whether the icon stays. A click passes the bound model to
 * Mobile_fragment_Button_edit, which serializes it to JSON and loads the fragment through
 * Tools.simpleloadFragment with the adapter's context.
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
import com.QuareTo.utils.Tools;
import com.google.gson.Gson;

import java.util.List;

public class BankAccountAdapter extends RecyclerView.Adapter<BankAccountAdapter.MyViewHolder> {
    Context context;
    List<UserBanklist_Model> Accounts;
    Gson gson = new Gson();
    Boolean visible = false;

    public BankAccountAdapter(Context context, List<UserBanklist_Model> Accounts, Boolean visible) {
        this.context = context;
        this.Accounts = Accounts;
        this.visible = visible;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView bank_name, account_bank, branch_address;
        ImageView edit_account_info;
        /**
         * Holds the text the layout gives branch_address at inflation, read before any bind. Rows
         * whose branch is "empty" get this text back after a recycled holder showed a real branch.
         */
        CharSequence branch_default;

        public MyViewHolder(View view) {
            super(view);
            bank_name = (TextView) view.findViewById(R.id.bank_name);
            account_bank = (TextView) view.findViewById(R.id.account_bank);
            branch_address = (TextView) view.findViewById(R.id.branch_address);
            branch_default = branch_address.getText();
            edit_account_info = (ImageView) view.findViewById(R.id.edit_account_info);
        }
    }


    @Override
    public BankAccountAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bank_account_list_item, parent, false);
        return new BankAccountAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final BankAccountAdapter.MyViewHolder holder, final int position) {
        final UserBanklist_Model unittype_model = Accounts.get(position);
        holder.account_bank.setText("" + unittype_model.getAccountNumber());
        // The name from the nested bank info is preferred. When there is no bank info, the flat
        // getBankname value is shown, and a null there appears as the text "null".
        if (unittype_model.getBankInfo() != null) {
            holder.bank_name.setText("" + unittype_model.getBankInfo().getName());
        } else {
            holder.bank_name.setText("" + unittype_model.getBankname());
        }
        // getBranch must not be null, because contentEquals is called on it. The text "empty"
        // marks an account with no branch. A title T with branch B shows "M/S T (B)".
        if (!unittype_model.getBranch().contentEquals("empty")) {
            holder.branch_address.setText("M/S " + unittype_model.getTitle() + " (" + unittype_model.getBranch() + ")");
        } else {
            holder.branch_address.setText(holder.branch_default);
        }
        // When visible is false, the icon is set to GONE on every bind, so it takes no space in
        // the row.
        if (!visible) {
            holder.edit_account_info.setVisibility(View.GONE);
        }
        // The listener captures the model bound at this moment, so a tap edits the account shown
        // in the row.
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
     * The account goes to the fragment as JSON under the key "UserBanklist_Model", serialized with
     * Tools.gson rather than this adapter's own Gson instance. The key "type" is set to "edit".
     */
    public void Mobile_fragment_Button_edit(UserBanklist_Model model) {
        final String UnitType_model = Tools.gson.toJson(model);
        Bundle bundle = new Bundle();
        bundle.putString("UserBanklist_Model", UnitType_model);
        bundle.putString("type", "edit");
        Tools.simpleloadFragment(context, new AddUserBank_Frgament(), bundle);
    }

    public void simpleloadFragment() {
    }
}
