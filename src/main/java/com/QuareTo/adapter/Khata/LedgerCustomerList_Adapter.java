/*
 * Lists parties with their name and balance. Tapping a row opens LedgerCustomerStatement_Fragment
 * for that party. The party goes to the fragment as JSON together with the Model string given to
 * the constructor, loaded through Tools.simpleloadFragment with the adapter's context.
 */
package com.QuareTo.adapter.Khata;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.fragment.Khata.LedgerCustomerStatement_Fragment;
import com.QuareTo.model.Khata.PayableList_Model;
import com.QuareTo.utils.Tools;
import com.google.gson.Gson;

import java.util.List;

public class LedgerCustomerList_Adapter extends RecyclerView.Adapter<LedgerCustomerList_Adapter.MyViewHolder> {
    Context context;
    List<PayableList_Model> Accounts;
    /**
     * This string is not read while binding. It is copied unchanged into the bundle under the key
     * "Model" for the statement fragment.
     */
    String Model;
    Gson gson = new Gson();
    Boolean visible = false;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView personname, balance;
        /**
         * Holds the text the layout gives the balance view at inflation. It is final, so the
         * restore value is always the inflation text and never a bound balance.
         */
        final CharSequence balanceLaidOut;

        public MyViewHolder(View view) {
            super(view);
            personname = (TextView) view.findViewById(R.id.personname);
            balance = (TextView) view.findViewById(R.id.balance);
            // This must be read before any bind changes the text, which is why it happens in the
            // constructor.
            balanceLaidOut = balance.getText();
        }
    }


    public LedgerCustomerList_Adapter(Context context, List<PayableList_Model> Accounts, String Model) {
        this.context = context;
        this.Accounts = Accounts;
        this.Model = Model;
    }

    @Override
    public LedgerCustomerList_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.payableviewrecords_item_dsgin, parent, false);
        return new LedgerCustomerList_Adapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final LedgerCustomerList_Adapter.MyViewHolder holder, final int position) {
        final PayableList_Model unittype_model = Accounts.get(position);
        // A null balance brings back the layout's own text. Without this, a recycled row would
        // show the previous party's balance.
        if (unittype_model.getBalance() != null) {
            holder.balance.setText("" + unittype_model.getBalance());
        } else {
            holder.balance.setText(holder.balanceLaidOut);
        }
        holder.personname.setText(unittype_model.getName());
        // The listener captures the party bound at this moment, so the tap opens that party's
        // statement.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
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
     * The bundle carries the party as JSON under "PayableList_Model" and the mode under "Model",
     * both read by the statement fragment.
     */
    public void Mobile_fragment_Button_edit(PayableList_Model model) {
        final String model_in_string = Tools.gson.toJson(model);
        final Bundle bundle = new Bundle();
        bundle.putString("PayableList_Model", model_in_string);
        bundle.putString("Model", Model);
        LedgerCustomerStatement_Fragment fragment = new LedgerCustomerStatement_Fragment();
        Tools.simpleloadFragment(context, fragment, bundle);


    }


}
