/*
 * Lists orders as cards showing the reference, status, a computed total, a short date and the
 * buyer or seller name, and routes each card and its buttons to other screens. The order is passed
 * on as JSON in a Bundle through Tools.simpleloadFragment, or as Intent extras for chat and
 * dialing. Tapping a card picks a screen from the type flag first and then from the order status.
 * The chat, profile and call buttons do nothing when the order has no buyer. The total is rebuilt
 * from the order's variants on every bind, and the created-at timestamp is cut down to a date.
 */
package com.QuareTo.adapter.SellerOrder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.R;
import com.QuareTo.chatapp.MessageActivity;
import com.QuareTo.fragment.EcomerceStoreFragment.UserProfile_Fragment;
import com.QuareTo.fragment.GatePass.GatePass_Fragment;
import com.QuareTo.fragment.OrderSelling.OrderStatus_Fragment;
import com.QuareTo.fragment.OrderSelling.OrdingInvoiceEdit_Fragment;
import com.QuareTo.fragment.OrderSelling.OrdingInvoice_View;
import com.QuareTo.model.POs.OrderVariantsItem;
import com.QuareTo.model.POs.OrderitemModel;
import com.QuareTo.utils.Tools;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class  Myonlineorder_Adapter extends RecyclerView.Adapter<Myonlineorder_Adapter.MyOrdersViewHolder>  {

    List<OrderitemModel> modelArrayList;
    Context context;
    View view;
    String order_id="";
   String order_status ="null";
   String order_delivery_status="null";
   String order_payment_status="null";
   Boolean type;
    /**
     * When type is true, a card tap always opens the invoice view whatever the status. When false,
     * the screen depends on the status.
     */
    public Myonlineorder_Adapter(Context context, View view, List<OrderitemModel> modelArrayList,  Boolean type) {
        this.modelArrayList = modelArrayList;
        this.context = context;
        this.view = view;
        this.type = type;
    }

    @Override
    public MyOrdersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View views = LayoutInflater.from(parent.getContext()).inflate(R.layout.orders_item_online_new, parent, false);

        return new MyOrdersViewHolder(views);
    }

    @Override
    public void onBindViewHolder(MyOrdersViewHolder holder, final int i) {
        // Declared final so the click listeners below can capture this row's order.
        final OrderitemModel OrderitemModel = modelArrayList.get(i);

        holder.order_id.setText("Order: "+OrderitemModel.getRefNo());
        if(OrderitemModel!=null)
        {
            holder.orderstaus.setText(OrderitemModel.getOrderStatus());
            // The total is summed again from the variants each time the row binds. It is not read
            // from a stored field.
            holder.price.setText("Rs: " +totalamount(OrderitemModel));
            // If the timestamp does not parse, it is shown unchanged.
            holder.date.setText(date(OrderitemModel.getCreatedAt()));
            // The buyer's name takes precedence. The seller's name is shown only when there is no
            // buyer, and if both are null the name text is not set here.
            if(OrderitemModel.getBuyer()!=null)
            {
                holder.ordername.setText(OrderitemModel.getBuyer().getName());
            }
            else if(OrderitemModel.getSeller()!=null)
            {
                holder.ordername.setText(OrderitemModel.getSeller().getName());
            }

        }

        holder.viewinvoiceee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gate pass screen opens only for orders that carry an order id.
                if(OrderitemModel.getOrderId()!=null) {
                    openfragment_Gatepass(OrderitemModel);
                }
            }
        });

        holder.chatnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A POS bill's walk-in customer has no buyer account.
                if (OrderitemModel.getBuyer() == null) return;
                // The signed-in user's model goes to MessageActivity as a JSON string, and the
                // buyer's firebase token is sent under the key "userid".
                String usermodel = Tools.gson.toJson(Varibles.registerUserModel);
                Intent intent = new Intent(context, MessageActivity.class);
                intent.putExtra("userid",OrderitemModel.getBuyer().getFirebase_token());
                intent.putExtra("registerUserModel",usermodel);
                context.startActivity(intent);
            }
        });
        holder.Profilenow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A POS bill's walk-in customer has no buyer account.
                if (OrderitemModel.getBuyer() == null) return;
                Bundle bundle = new Bundle();
                UserProfile_Fragment fragment = new UserProfile_Fragment();
                // The id and token are passed as strings, and "Buyer" tells the profile screen
                // which side of the order it is showing.
                bundle.putString("Userid", String.valueOf(OrderitemModel.getBuyer().getId()));
                bundle.putString("Firebase_token", String.valueOf(OrderitemModel.getBuyer().getFirebase_token()));
                bundle.putString("Type", "Buyer");
                Tools.simpleloadFragment(context, fragment, bundle);
            }
        });

        holder.callnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A POS bill's walk-in customer has no buyer account.
                if (OrderitemModel.getBuyer() == null) return;
                // ACTION_DIAL only opens the dialer with the number filled in and places no call,
                // so it needs no call permission.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:"+OrderitemModel.getBuyer().getPhone()));
                context.startActivity(intent);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type)
                {
                    openfragment_invoice(OrderitemModel);
                }
                else {
                    // Pending orders go to OrderStatus_Fragment under the key "OrdersItem". The
                    // other screens reached here read the key "OrderitemModel", so the two keys
                    // must not be swapped.
                    if (OrderitemModel.getOrderStatus().contentEquals("Pending")) {
                        String order = Tools.gson.toJson(OrderitemModel);
                        Bundle bundle = new Bundle();
                        bundle.putString("OrdersItem", order);
                        OrderStatus_Fragment fragment = new OrderStatus_Fragment();
                        Tools.simpleloadFragment(context, fragment, bundle);
                    }
                    // An order put in process (order action=inprocess) opens the complete screen.
                    else if (OrderitemModel.getOrderStatus().contentEquals("In Process")) {
                        openfragment_OrderStatus_Fragment(OrderitemModel);
                    }
                  else
                    {
                        // Any status other than "Pending" or "In Process" opens the read-only
                        // invoice view.
                        openfragment_invoice(OrderitemModel);
                    }
                }

            }
        });
    }

    @Override
    public int getItemCount() {

        return modelArrayList.size();
    }


    public class MyOrdersViewHolder extends RecyclerView.ViewHolder {
        TextView detailsorder,date,price,order_id,orderstaus,payment_status,ordername;
        AppCompatButton viewinvoiceee,chatnow,callnow,Profilenow;
        public MyOrdersViewHolder(View v) {
            super(v);
            detailsorder = v.findViewById(R.id.detailsorder);
            date = v.findViewById(R.id.date);
            price = v.findViewById(R.id.price);
            order_id = v.findViewById(R.id.order_id);
            orderstaus = v.findViewById(R.id.orderstaus);
            viewinvoiceee = v.findViewById(R.id.viewinvoiceee);
            payment_status = v.findViewById(R.id.payment_status);
            ordername = v.findViewById(R.id.ordername);
            chatnow = v.findViewById(R.id.chatnow);
            callnow = v.findViewById(R.id.callnow);
            Profilenow = v.findViewById(R.id.Profilenow);

        }
    }

    /**
     * Parses a timestamp with milliseconds and a literal trailing Z and returns only
     * year-month-day. Both formats use the device's default time zone, so the day printed is the
     * same day as in the text. On a ParseException the input string is returned unchanged.
     */
    public String date(String date) {

        DateFormat inputFormat = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        Date d1 = null;
        try {
            d1 = inputFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
        DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
        return outputFormat.format(d1);

    }
    /**
     * The invoice view reads the order from the "OrderitemModel" key.
     */
    private void openfragment_invoice(OrderitemModel OrderitemModel) {
        String order = Tools.gson.toJson(OrderitemModel);
        Bundle bundle = new Bundle();
        bundle.putString("OrderitemModel", order);
       Tools.simpleloadFragment(context,new OrdingInvoice_View(),bundle);



    }

    /**
     * Same key as the invoice view, plus "Model" = "Orderview", which is passed to the gate pass
     * screen.
     */
    public void openfragment_Gatepass(OrderitemModel OrderitemModel) {
        String order = Tools.gson.toJson(OrderitemModel);
        Bundle bundle = new Bundle();
        bundle.putString("OrderitemModel", order);
        bundle.putString("Model", "Orderview");
        Tools.simpleloadFragment(context,new GatePass_Fragment(),bundle);



    }
    private void openfragment_OrderStatus_Fragment(OrderitemModel OrderitemModel) {
        String order = Tools.gson.toJson(OrderitemModel);
        Bundle bundle = new Bundle();
        bundle.putString("OrderitemModel", order);
        Tools.simpleloadFragment(context,new OrdingInvoiceEdit_Fragment(),bundle);



    }

    /**
     * Shows the payment info layout in an AlertDialog whose only wired control is the close
     * button. The layout is inflated with a null parent because the dialog supplies the container.
     */
    public void paymentinfo(OrderitemModel OrderitemModel) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialog_layout = inflater.inflate(R.layout.paymnetinfo_dialog, null);
        AlertDialog deleteDialog = new AlertDialog.Builder(context).create();
        deleteDialog.setView(dialog_layout);
        Button closebutton = dialog_layout.findViewById(R.id.CLOSEbutton);

        closebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    // Sum of quantity * price over every variant of every product in the order.
    public String totalamount(OrderitemModel myOrdersModel)
    {
        // Each quantity and price goes through String.valueOf and then parseInt, so numeric
        // strings and boxed numbers both work. A value such as "12.5" throws
        // NumberFormatException. For example, variants (qty 2, price 150) and (qty 1, price 40)
        // give 300 + 40, which returns "340".
        int total=0;
            for (int i = 0 ; i < myOrdersModel.getOrderProducts().size() ; i++) {
                // The cast needs getOrderVariants to return an actual ArrayList at runtime, or a
                // ClassCastException is thrown.
                ArrayList<OrderVariantsItem> detailsArrayList  = (ArrayList<OrderVariantsItem>) myOrdersModel.getOrderProducts().get(i).getOrderVariants();
                for (int j = 0 ; j < detailsArrayList.size() ; j++) {
                   OrderVariantsItem OrderVariantsItem =detailsArrayList.get(j);
                   total = total+ (Integer.parseInt(String.valueOf(OrderVariantsItem.getOrderQty())) * Integer.parseInt(String.valueOf(OrderVariantsItem.getPrice())));
                }
            }
        return String.valueOf(total);
    }


}
