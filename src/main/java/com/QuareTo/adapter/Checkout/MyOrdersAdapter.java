/*
 * Lists the user's orders, one row per OrderitemModel, with status, order number, net amount,
 * creation date and type. Two row buttons each serialize the order with Tools.gson and pass it
 * under the key "OrdersItem" to a fragment loaded through Tools.simpleloadFragment. The details
 * button opens OrdingInvoice_View, and the reorder button opens OrderStatus_Fragment. paymentinfo
 * shows a dialog whose only control closes it.
 */
package com.QuareTo.adapter.Checkout;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.fragment.OrderSelling.OrderStatus_Fragment;
import com.QuareTo.fragment.OrderSelling.OrdingInvoice_View;
import com.QuareTo.model.POs.OrderitemModel;
import com.QuareTo.utils.Tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MyOrdersAdapter extends RecyclerView.Adapter<MyOrdersAdapter.MyOrdersViewHolder> {

    List<OrderitemModel> modelArrayList;
    Context context;
    View view;
    String order_id = "";
    String order_status = "null";
    String order_delivery_status = "null";
    String order_payment_status = "null";

    public MyOrdersAdapter(Context context, View view, List<OrderitemModel> modelArrayList) {
        this.modelArrayList = modelArrayList;
        this.context = context;
        this.view = view;
    }


    @Override
    public MyOrdersViewHolder onCreateViewHolder(ViewGroup parent,  int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_orders_new_item_layout, parent, false);
        return new MyOrdersViewHolder(v);
    }


    @Override
    public void onBindViewHolder(MyOrdersViewHolder holder,  int position) {

        OrderitemModel ordersItem = modelArrayList.get(position);

        // Texts are set only for a non-null item; both listeners are attached regardless.
        if (ordersItem != null) {
            holder.orderstaus.setText(ordersItem.getOrderStatus());
            holder.order_id.setText("Order No " + ordersItem.getOrderId());
            holder.price.setText("Rs " + ordersItem.getNetAmount());
            // Shows only the yyyy-MM-dd part when the timestamp parses, otherwise the raw string.
            holder.date.setText(date(ordersItem.getCreatedAt()));

            holder.order_type.setText(ordersItem.getOrderType());
            holder.payment_status.setText(ordersItem.getOrderStatus());


        }
        holder.detailsorder.setOnClickListener(new View.OnClickListener() {
            @Override
             public void onClick(View v) {
                // The invoice screen opens only for orders that carry an id.
                if (ordersItem.getOrderId() != null) {
                    simpleloadFragment(ordersItem);
                }
            }
        });


        holder.reorderitemtv.setOnClickListener(new View.OnClickListener() {
             @Override
            public void onClick(View v) {
                // Opens the status screen with the same serialized order, without checking for an
                // id.
                openfragment_OrderStatus_Fragment(ordersItem);
            }
        });



    }


    @Override
    public int getItemCount() {
        return modelArrayList.size();
    }

    // Turns an ISO-8601 UTC timestamp into a plain yyyy-MM-dd date
    public String date(String value) {
        // 'Z' is matched as literal text, so the time is read in the device's default time zone
        // with no UTC conversion. Input without milliseconds fails to parse.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        Date date = null;
        try {
            date = formatter.parse(value);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Unparseable input is returned unchanged, so the row shows the raw timestamp instead of
        // failing.
        if (date == null) {
            return value;
        }

        // No locale is given here, so the device's default locale formats the output.
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
        return format2.format(date);
    }


    /**
     * Hands the serialized order to OrdingInvoice_View under "OrdersItem".
     */
    private void simpleloadFragment(OrderitemModel ordersItem) {
        String orderitemModel = Tools.gson.toJson(ordersItem);
        Bundle bundle = new Bundle();
        bundle.putString("OrdersItem", orderitemModel);

        Tools.simpleloadFragment(context, new OrdingInvoice_View(), bundle);
    }


    /**
     * Uses the same Bundle key and serialization as simpleloadFragment, but targets
     * OrderStatus_Fragment.
     */
    private void openfragment_OrderStatus_Fragment(OrderitemModel ordersItem) {
        String orderitemModel = Tools.gson.toJson(ordersItem);
        Bundle bundle = new Bundle();
        bundle.putString("OrdersItem", orderitemModel);

        Tools.simpleloadFragment(context, new OrderStatus_Fragment(), bundle);
    }


    /**
     * Shows the paymnetinfo_dialog layout in an AlertDialog; CLOSEbutton dismisses it.
     */
    public void paymentinfo(OrderitemModel ordersItem) {


        // Inflated with no parent because the dialog supplies its own container once setView is
        // called.
        final View deleteDialogView = LayoutInflater.from(context)
                .inflate(R.layout.paymnetinfo_dialog, null);

        final android.app.AlertDialog deleteDialog = new android.app.AlertDialog.Builder(context).create();
        deleteDialog.setView(deleteDialogView);

        Button CLOSEbutton = deleteDialogView.findViewById(R.id.CLOSEbutton);

        CLOSEbutton.setOnClickListener(new View.OnClickListener() {
             @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }


    public class MyOrdersViewHolder extends RecyclerView.ViewHolder {
        TextView reorderitemtv, detailsorder, date, price, order_id;
        TextView orderstaus, order_type, payment_status, ordername;

        public MyOrdersViewHolder(View v) {
            super(v);
            reorderitemtv = v.findViewById(R.id.reorderitemtv);
            detailsorder = v.findViewById(R.id.detailsorder);
            date = v.findViewById(R.id.date);
            price = v.findViewById(R.id.price);
            order_id = v.findViewById(R.id.order_id);
            orderstaus = v.findViewById(R.id.orderstaus);
            order_type = v.findViewById(R.id.order_type);
            payment_status = v.findViewById(R.id.payment_status);
            ordername = v.findViewById(R.id.ordername);
        }

    }


}
