/*
 * Lists payable or receivable parties, one payableviewrecords_item_dsgin row each showing a name
 * and a balance, and opens that party's account statement on tap. A tap on a row sends its
 * PayableList_Model as JSON to PlayableaccountStatement_fragemnt through Tools.simpleloadFragment.
 * The constructor's Boolean picks the "Model" string sent with it: true gives "Receivable" and
 * false gives "Payable".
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
import com.QuareTo.fragment.Khata.PlayableaccountStatement_fragemnt;
import com.QuareTo.model.Khata.PayableList_Model;
import com.QuareTo.utils.Tools;
import com.google.gson.Gson;

import java.util.List;

public class PayableList_Adapter extends RecyclerView.Adapter<PayableList_Adapter.MyViewHolder> {

    List<PayableList_Model> Accounts;
    Context context;
    Gson gson = new Gson();

    public PayableList_Adapter(Context context, List<PayableList_Model> Accounts,Boolean Model_fragment_Receivable) {
        this.context = context;
        this.Accounts = Accounts;
        this.Model_fragment_Receivable = Model_fragment_Receivable;
    }


    /**
     * Set once in the constructor and unboxed in Mobile_fragment_Button_edit. A null value is
     * therefore only hit on the first tap, not when the adapter is built.
     */
    Boolean Model_fragment_Receivable ;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView balance, personname;


        public MyViewHolder(View view) {
            super(view);
            personname = (TextView) view.findViewById(R.id.personname);
            balance = (TextView) view.findViewById(R.id.balance);



        }
    }


    Boolean visible=false;
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.payableviewrecords_item_dsgin, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final PayableList_Model unittype_model = Accounts.get(position);

        // A null balance clears the balance text view. Any other value is shown through "" +.
        if (unittype_model.getBalance() != null) {
            holder.balance.setText("" + unittype_model.getBalance());
        } else {
            holder.balance.setText("");
        }
        holder.personname.setText(unittype_model.getName());


        // The whole row is the tap target, not a separate icon.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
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

    public void Mobile_fragment_Button_edit(PayableList_Model unittype_model) {




        // Produces the same strings that Payablestatementrecords_Adapter compares against, where
        // only "Payable" selects the payable layout.
        String Model=Model_fragment_Receivable?"Receivable":"Payable";

        String Json = Tools.gson.toJson(unittype_model);
        Bundle bundle = new Bundle();
        bundle.putString("PayableList_Model", Json);
        bundle.putString("Model", Model);
        PlayableaccountStatement_fragemnt FragmentTabHost = new PlayableaccountStatement_fragemnt();
        Tools.simpleloadFragment(context, FragmentTabHost, bundle);

    }


}
