/*
 * Binds each of the buyer's orders to a row showing its number, amount, date, status, type and
 * seller, with two actions. The invoice action passes the whole order as JSON to
 * BuyerOrdingInvoice_Fragment, and the reorder action sends the order's id through CheckOut_View.
 * The view given to the constructor is passed on to CheckOut_View for each reorder request.
 */
package com.QuareTo.adapter.Checkout;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.NetworkRequest.ECommerce.CheckOut_View;
import com.QuareTo.R;
import com.QuareTo.fragment.CheckOut.BuyerOrdingInvoice_Fragment;
import com.QuareTo.model.POs.OrderitemModel;
import com.QuareTo.utils.Tools;

import java.util.List;

/**
 * The signed-in buyer's orders (CheckOut_View.UserOderget): each row opens the order's invoice or
 * places the same order again (CheckOut_View.BuyerReorderOderget).
 */
public class BuyerOrdersAdapter extends RecyclerView.Adapter<BuyerOrdersAdapter.MyOrdersViewHolder> {

    List<OrderitemModel> modelArrayList;
    Context context;
    /**
     * The root view handed to every CheckOut_View made for a reorder.
     */
    View view;

    public BuyerOrdersAdapter(Context context, View view, List<OrderitemModel> modelArrayList) {
        this.modelArrayList = modelArrayList;
        this.context = context;
        this.view = view;
    }

    @Override
    public MyOrdersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_orders_new_item_layout, parent, false);
        return new MyOrdersViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyOrdersViewHolder holder, int position) {
        OrderitemModel ordersItem = modelArrayList.get(position);

        // The row shows getOrderId as the order number, while the reorder request sends getId.
        holder.order_id.setText("Order No " + ordersItem.getOrderId());
        holder.price.setText("Rs " + ordersItem.getNetAmount());
        holder.date.setText(Tools.date(ordersItem.getCreatedAt()));
        holder.orderstaus.setText(ordersItem.getOrderStatus());
        holder.order_type.setText(ordersItem.getOrderType());
        // An order with no seller gets an empty name, so a recycled row never keeps another
        // order's seller.
        if (ordersItem.getSeller() != null) {
            holder.ordername.setText(ordersItem.getSeller().getBussinessName());
        } else {
            holder.ordername.setText("");
        }

        holder.detailsorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The invoice receives the whole order as JSON under "OrdersItem" rather than an
                // id to fetch again.
                bundle.putString("OrdersItem", Tools.gson.toJson(ordersItem));
                Tools.simpleloadFragment(context, new BuyerOrdingInvoice_Fragment(), bundle);
            }
        });

        holder.reorderitemtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new CheckOut_View is created on each tap, and the order's getId is sent as
                // text.
                new CheckOut_View(context, view).BuyerReorderOderget(String.valueOf(ordersItem.getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelArrayList.size();
    }

    public class MyOrdersViewHolder extends RecyclerView.ViewHolder {
        TextView reorderitemtv, detailsorder, date, price, order_id;
        TextView orderstaus, order_type, ordername;

        public MyOrdersViewHolder(View v) {
            super(v);
            reorderitemtv = v.findViewById(R.id.reorderitemtv);
            detailsorder = v.findViewById(R.id.detailsorder);
            date = v.findViewById(R.id.date);
            price = v.findViewById(R.id.price);
            order_id = v.findViewById(R.id.order_id);
            orderstaus = v.findViewById(R.id.orderstaus);
            order_type = v.findViewById(R.id.order_type);
            ordername = v.findViewById(R.id.ordername);
        }
    }
}
