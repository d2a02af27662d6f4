/*
 * Binds a list of quotation records into quotation_item rows, each showing the quotation number,
 * the net amount, the creation day, and the buyer's name and phone. Tapping a row stores the
 * record in the shared Varibles.Quotations_Model field. It also serializes the record to JSON with
 * Tools.gson and passes it to a new InvoiceQuoatation_Fragment opened through
 * Tools.simpleloadFragment. The date helper turns the server's timestamp text into a day-only
 * string for display.
 */
package com.QuareTo.adapter.Pos;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.R;
import com.QuareTo.fragment.Quotaions.InvoiceQuoatation_Fragment;
import com.QuareTo.model.POs.Quotations_Model;
import com.QuareTo.utils.Tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Quatationorder_Adapter extends RecyclerView.Adapter<Quatationorder_Adapter.MyOrdersViewHolder> {

    Context context;
    /**
     * Backing list, read by position in onBindViewHolder and sized by getItemCount; the adapter
     * keeps the caller's list reference rather than a copy.
     */
    List<Quotations_Model> modelArrayList;
    View view;

    public Quatationorder_Adapter(Context context, View view, List<Quotations_Model> modelArrayList) {
        this.modelArrayList = modelArrayList;
        this.context = context;
        this.view = view;
    }

    @Override
    public MyOrdersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.quotation_item, parent, false);
        return new MyOrdersViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyOrdersViewHolder holder, int position) {
        final Quotations_Model ordersItem = modelArrayList.get(position);
        if (ordersItem != null) {

            holder.order_id.setText("Quatation No " + ordersItem.getId());
            holder.price.setText("Rs " + ordersItem.getNetAmount());
            // Only the year-month-day part of the creation timestamp is shown; the conversion is
            // done by date below.
            holder.date.setText(date(ordersItem.getCreatedAt()));

            // Name and phone are shown only when a buyer is present. Otherwise both are cleared
            // so the recycled view keeps no earlier buyer.
            if (ordersItem.getBuyer() != null) {
                holder.ordername.setText("" + ordersItem.getBuyer().getName());
                holder.phonee.setText("" + ordersItem.getBuyer().getPhone());
            } else {
                holder.ordername.setText("");
                holder.phonee.setText("");
            }

        }

        // A new listener is set on every bind, replacing the one from the view's previous row, and
        // it captures this row's model rather than its position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                simpleloadFragment(ordersItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelArrayList.size();
    }


    public class MyOrdersViewHolder extends RecyclerView.ViewHolder {

        TextView order_id, date, price, ordername, reorderitemtv, detailsorder, phonee;


        public MyOrdersViewHolder(View view) {
            super(view);

            reorderitemtv = view.findViewById(R.id.reorderitemtv);
            detailsorder = view.findViewById(R.id.detailsorder);
            date = view.findViewById(R.id.date);
            price = view.findViewById(R.id.price);
            order_id = view.findViewById(R.id.order_id);
            ordername = view.findViewById(R.id.ordername);
            phonee = view.findViewById(R.id.phonee);

        }

    }


    /**
     * Parses the timestamp with 'Z' read as literal text rather than as a zone, so the time is
     * taken in the device's default zone. It then reformats the result as yyyy-MM-dd, dropping the
     * time of day and the milliseconds. A ParseException is caught and printed.
     */
    public String date(String value) {
        //2020-12-01T08:13:23.126Z
        String createDate = value;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        Date firstdate = null;
        try {
            firstdate = df.parse(createDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(firstdate);
    }


    private void simpleloadFragment(Quotations_Model quotations_model) {
        // The shared field is set before the fragment is created, so the field and the bundle's
        // JSON copy under the key quotations_model both hold this quotation when the fragment
        // opens.
        Varibles.Quotations_Model = quotations_model;
        String Quotations_Model = Tools.gson.toJson(quotations_model);
        Bundle bundle = new Bundle();
        bundle.putString("quotations_model", Quotations_Model);
        Tools.simpleloadFragment(context, new InvoiceQuoatation_Fragment(), bundle);

    }
}
