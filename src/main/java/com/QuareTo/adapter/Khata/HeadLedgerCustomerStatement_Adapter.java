/*
 * Groups statement records by date. Each outer row shows a date header and holds a nested
 * RecyclerView listing that date's records. The mode string chooses the inner adapter:
 * Receivabletatementrecords_Adapter for "Receivable", Payablestatementrecords_Adapter otherwise.
 * The party model and the mode string are passed unchanged to the inner adapter.
 */
package com.QuareTo.adapter.Khata;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.model.Khata.DateSubHead;
import com.QuareTo.model.Khata.PayableList_Model;
import com.google.gson.Gson;

import java.util.List;

public class HeadLedgerCustomerStatement_Adapter extends RecyclerView.Adapter<HeadLedgerCustomerStatement_Adapter.MyViewHolder> {
    Context context;
    List<DateSubHead> Accounts;
    Gson gson = new Gson();
    Boolean visible = false;
    /**
     * This mode string is compared exactly with "Receivable" on every bind. A null value throws,
     * and any other text, including a different letter case, picks the payable adapter.
     */
    String Model_fragment_Receivable;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * This is the nested list inside each date row that holds that date's records.
         */
        RecyclerView subheadlist;
        TextView tv_date;

        public MyViewHolder(View view) {
            super(view);
            subheadlist = (RecyclerView) view.findViewById(R.id.subheadlist);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
        }
    }


    /**
     * The party whose statement is shown. It is not read here and is forwarded to each inner
     * adapter.
     */
    PayableList_Model payableList_model;

    public HeadLedgerCustomerStatement_Adapter(Context context, List<DateSubHead> Accounts, PayableList_Model payableList_model, String Model_fragment_Receivable) {
        this.context = context;
        this.Accounts = Accounts;
        this.payableList_model = payableList_model;
        this.Model_fragment_Receivable = Model_fragment_Receivable;
    }

    @Override
    public HeadLedgerCustomerStatement_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.date_head_recyelview_list, parent, false);
        return new HeadLedgerCustomerStatement_Adapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final HeadLedgerCustomerStatement_Adapter.MyViewHolder holder, final int position) {
        final DateSubHead unittype_model = Accounts.get(position);
        // A null date appears as "Date: null".
        holder.tv_date.setText("Date: " + unittype_model.getDate_HEad());

        if (Model_fragment_Receivable.contentEquals("Receivable")) {
            // Each bind builds a new LinearLayoutManager and a new inner adapter. A recycled row's
            // nested list is replaced wholly rather than updated, which also costs one allocation
            // pair per bind.
            holder.subheadlist.setLayoutManager(new LinearLayoutManager(context));
            holder.subheadlist.setAdapter(new Receivabletatementrecords_Adapter(context, unittype_model.getPayableList_models(), payableList_model, Model_fragment_Receivable));
        } else {
            holder.subheadlist.setLayoutManager(new LinearLayoutManager(context));
            holder.subheadlist.setAdapter(new Payablestatementrecords_Adapter(context, unittype_model.getPayableList_models(), payableList_model, Model_fragment_Receivable));
        }

    }

    @Override
    public int getItemCount() {
        return Accounts.size();
    }
}
