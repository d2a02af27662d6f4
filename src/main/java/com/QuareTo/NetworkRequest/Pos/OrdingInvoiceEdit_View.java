/*
 * Drives an order-completion screen where the seller picks a payment method, types an amount, and
 * each accepted payment joins a list shown in a RecyclerView while the remaining balance in
 * subtotal_amount shrinks. The constructor sets things up in a fixed order: click() sets the
 * balance and listeners, setTextview() fills the header, and setAdapter_packageing() loads the
 * method dropdowns. Picking "Sale on credit" replaces the list with one entry for the full
 * balance, and picking any other method removes that entry again. On process, the screen's list
 * and balance are copied into the shared Varibles.Multi_Payment_mainarray and Varibles.price_fina,
 * which updatesataus() reads back when it builds the POST parameters.
 */
package com.QuareTo.NetworkRequest.Pos;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.adapter.SellerOrder.MultiPaymentinfo_Adapter;
import com.QuareTo.fragment.OrderSelling.OrderStatus_Fragment;
import com.QuareTo.model.Inventory.Multi_Payment;
import com.QuareTo.model.POs.OrderProductsItem;
import com.QuareTo.model.POs.OrderVariantsItem;
import com.QuareTo.model.POs.OrderitemModel;
import com.QuareTo.utils.Tools;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen logic for completing an order: the seller records one or more payments against the order's
 * balance, and the collected list is posted to the "order" endpoint with action "complete".
 */
public class OrdingInvoiceEdit_View {

    /**
     * The order being completed; its balance seeds both totals and its id is posted as order_id.
     */
    OrderitemModel ordersItem;
    Context context;
    Dialog progressDialog;
    TextView addunitt;
    TextInputEditText addpayment;
    TextView blncAmount;
    MaterialAutoCompleteTextView paymentMethods, paymentMobileMoney;
    /**
     * The method picked in either dropdown; add() refuses to record a payment while it is one
     * character or shorter, so an empty value blocks adding.
     */
    String payment_mthod_string = "";
    String mobilemoney = "";
    RecyclerView recyclerreceivedpayment;
    MultiPaymentinfo_Adapter multi_warehouse_adapter;
    Multi_Payment multi_payment;
    View view;
    /**
     * Payments entered on this screen, each a method name and an amount string; the adapter is
     * built on this list and is notified after each change.
     */
    ArrayList<Multi_Payment> Multi_Payment_mainarray = new ArrayList<>();
    private Bitmap myBitmap;

    private String fileName;

    /**
     * Amounts are whole numbers: the balance is truncated by intValue() and typed amounts go
     * through Integer.parseInt.
     */
    int total_amount = 0;
    int subtotal_amount = 0;

    /**
     * click() must run first because it sets total_amount, which setTextview() displays, and it
     * builds multi_warehouse_adapter, which the dropdown listeners notify.
     */
    public OrdingInvoiceEdit_View(Context context, View view, OrderitemModel ordersItem) {
        this.context = context;
        this.view = view;
        this.ordersItem = ordersItem;
        // Kept as a field because the remove callback and clearCreditEntry update it after the
        // constructor returns.
        blncAmount = (TextView) view.findViewById(R.id.blncAmount);

        click();
        setTextview();
        setAdapter_packageing();
    }


    /**
     * Sets the starting balance, then wires the back, process and add buttons and the payments
     * list; calling it again would reset subtotal_amount to the full balance.
     */
    public void click() {
        // total_amount stays fixed as the order's balance when the screen opens (the one the
        // header shows). subtotal_amount is the balance still to be covered and shrinks as
        // payments are added.
        total_amount = ((Number) ordersItem.getBalanceAmount()).intValue();
        subtotal_amount = total_amount;

        addunitt = (TextView) view.findViewById(R.id.addunitt);

        ImageView btnBack = view.findViewById(R.id.backicon);
        btnBack.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tools.backFrgamnet(context);
                    }
                });

        AppCompatButton BtnProcessOrder = view.findViewById(R.id.BtnProcessOrder);
        BtnProcessOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Submitting needs at least one payment; a credit sale counts, since it adds an
                // entry for the whole balance.
                if (Multi_Payment_mainarray.size() != 0) {

                    // The shared list is cleared and refilled, so load_array_payment sends exactly
                    // this screen's payments when getParams runs.
                    Varibles.Multi_Payment_mainarray.clear();
                    String OrdersItem = Tools.gson.toJson(ordersItem);
                    Bundle bundle = new Bundle();
                    bundle.putString("OrdersItem", OrdersItem);
                    Varibles.Multi_Payment_mainarray.addAll(Multi_Payment_mainarray);
                    // sent as balance_amount: what is left after these payments
                    Varibles.price_fina = String.valueOf(subtotal_amount);

                    // The order JSON is passed on so the success handler can hand it to the status
                    // screen.
                    updatesataus(OrdersItem);


                } else {
                    Tools.ShowMessage(context, "Select Payment");
                }


            }
        });
        addunitt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                add();
            }
        });

        recyclerreceivedpayment = (RecyclerView) view.findViewById(R.id.recyclerreceivedpayment);
        // Called with the row position when a payment is removed; the balance is restored before
        // the row is taken out of the list.
        multi_warehouse_adapter = new MultiPaymentinfo_Adapter(context, Multi_Payment_mainarray, new MultiPaymentinfo_Adapter.producthighlights_mListener() {
            @Override
            public void onClickAtOKButtonnew(int pos) {
                // Removing the credit entry sets the balance to that entry's amount, which was the
                // full balance; e.g. a 5000 balance put on credit and removed shows Rs: 5000
                // again.
                if (Multi_Payment_mainarray.get(pos).getName().equalsIgnoreCase("Sale on credit")) {
                    blncAmount.setText("Rs: " + Multi_Payment_mainarray.get(pos).getValue());
                    subtotal_amount = Integer.parseInt(Multi_Payment_mainarray.get(pos).getValue());
                    Multi_Payment_mainarray.remove(pos);
                    Tools.ShowMessage(context, "Successful Remove");

                } else {
                    // Any other payment is added back: with 3000 left, removing a 2000 cash row
                    // makes the balance 5000.
                    int names = Integer.parseInt(Multi_Payment_mainarray.get(pos).getValue());
                    subtotal_amount += names;
                    Multi_Payment_mainarray.remove(pos);
                    blncAmount.setText("Rs: " + subtotal_amount);
                    Tools.ShowMessage(context, "Successful Remove");
                }
            }
        });
        recyclerreceivedpayment.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerreceivedpayment.setLayoutManager(linearLayoutManager);
        recyclerreceivedpayment.setAdapter(multi_warehouse_adapter);

    }

    /**
     * Posts the completion to WebLink.Web_link + "order" behind a spinner that both listeners
     * dismiss; a 200 reply with Boolean true opens OrderStatus_Fragment with the order JSON.
     */
    public void updatesataus(String OrdersItem) {
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        final String requestBody = WebLink.Web_link + "order";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, requestBody, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("userpara.orderr", "" + response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A reply whose status_code is not 200 shows no message; only the spinner is
                    // dismissed.
                    if (jsonObject.optInt("status_code") == 200) {
                        // getBoolean throws JSONException if the key is missing, which lands in
                        // the catch and shows the parser's message.
                        if (jsonObject.getBoolean("Boolean")) {
                            Bundle mbundle = new Bundle();
                            mbundle.putString("response", response);
                            Bundle bundle = new Bundle();
                            bundle.putString("OrdersItem", OrdersItem);
                            Tools.simpleloadFragment(context, new OrderStatus_Fragment(), bundle);
                        }
                        // The server's message is shown for every 200 reply, whether Boolean is
                        // true or false.
                        Tools.ShowMessage(context, jsonObject.optString("message").toString());
                    }

                } catch (JSONException e) {
                    Log.d("userpara.orderr", "" + e.getMessage().toString());
                    Tools.ShowMessage(context, e.getMessage().toString());
                }


                Log.d("userpara.orderr", "" + response);
                // This runs after the catch as well, so a malformed reply still closes the
                // spinner.
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Tools.ShowMessage(context, error.getMessage());
                System.out.println("VolleyError " + error);
                progressDialog.dismiss();
            }
        }) {


            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                params.put("action", "complete");
                params.put("order_id", String.valueOf(ordersItem.getId()));
                params.put("balance_amount", Varibles.price_fina);
                // Sent as a JSON array string, e.g. [{"payment_method":"Cash","amount":"2000"}].
                params.put("payment_methods", load_array_payment().toString());

                Log.d("pos.orderr", new Gson().toJson(params).toString());
                return params;
            }
        };


        // All submits share one queue.
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        // 100000 ms timeout, no retry, backoff multiplier 1, so a slow server receives the POST
        // only once.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(100000, 0, 1));
        requestQueue.add(stringRequest);
    }


    /**
     * Fills the header from the order; it must run after click() so that total_amount is already
     * set.
     */
    private void setTextview() {


        TextView StatusPending = (TextView) view.findViewById(R.id.StatusPending);
        TextView invoivenumber = (TextView) view.findViewById(R.id.invoivenumber);
        TextView blncAmount = (TextView) view.findViewById(R.id.blncAmount);
        TextView date = (TextView) view.findViewById(R.id.date);

        StatusPending.setText("Status: " + ordersItem.getOrderStatus());
        invoivenumber.setText("ID: " + ordersItem.getRefNo());
        date.setText(Tools.date(ordersItem.getCreatedAt()));
        blncAmount.setText("Rs: " + total_amount);


    }


    /**
     * Adds one table row for each variant of each product, numbering rows from 1, and sums
     * quantity times price; the footer shows that sum beside the order's own freight, discount and
     * net amounts.
     */
    public void DataView() {

        int totalprice = 0;
        int rowNumber = 0;

        TableLayout tableLayout = (TableLayout) view.findViewById(R.id.datatableview);
        ArrayList<OrderProductsItem> orderProductsItems = (ArrayList<OrderProductsItem>) ordersItem.getOrderProducts();

        for (int i = 0; i < orderProductsItems.size(); i++) {


            OrderProductsItem invListProd = orderProductsItems.get(i);
            ArrayList<OrderVariantsItem> invListVar = (ArrayList<OrderVariantsItem>) orderProductsItems.get(i).getOrderVariants();
            for (int j = 0; j < invListVar.size(); j++) {

                OrderVariantsItem invdetaillist = invListVar.get(j);

                // The label is the product name plus each attribute that is present; e.g. Shirt
                // with value 42, unit cm and color Red gives "Shirt 42/cm/Red".
                String NamewithAttributes = "" + invListProd.getName();
                if (invdetaillist.getValue() != null) {
                    NamewithAttributes += " " + invdetaillist.getValue();
                }
                if (invdetaillist.getUnit() != null) {
                    NamewithAttributes += "/" + invdetaillist.getUnit();
                }
                if (invdetaillist.getCustomValue() != null) {
                    NamewithAttributes += "/" + invdetaillist.getCustomValue();
                }
                if (invdetaillist.getCustomUnit() != null) {
                    NamewithAttributes += "/" + invdetaillist.getCustomUnit();
                }
                if (invdetaillist.getColor() != null) {
                    NamewithAttributes += "/" + invdetaillist.getColor();
                }

                // Both values are turned into text and then parsed, so a quantity of 3 at price
                // 150 adds 450, and a value that is not an integer string throws
                // NumberFormatException.
                totalprice += Integer.parseInt(String.valueOf(invdetaillist.getOrderQty())) * Integer.parseInt(String.valueOf(invdetaillist.getPrice()));

                // Inflated without a parent; the row gets its layout params when it is added to
                // the table.
                TableRow rowont = (TableRow) LayoutInflater.from(context).inflate(R.layout.attrib_row_edit_order_invoice, null);
                ((TextView) rowont.findViewById(R.id.numberofrow)).setText("" + (++rowNumber));
                ((TextView) rowont.findViewById(R.id.attrib_name)).setText(NamewithAttributes);
                ((TextView) rowont.findViewById(R.id.attrib_value)).setText("" + invdetaillist.getPrice());
                ((TextView) rowont.findViewById(R.id.attrib_qty)).setText("" + invdetaillist.getOrderQty());

                tableLayout.addView(rowont);
            }
        }
        tableLayout.requestLayout();


        ((TextView) view.findViewById(R.id.totalpricee)).setText("" + totalprice);
        ((TextView) view.findViewById(R.id.shipment_charges)).setText("" + ordersItem.getFreightCharges());
        ((TextView) view.findViewById(R.id.totalamountofprice)).setText("" + ordersItem.getNetAmount());
        ((TextView) view.findViewById(R.id.Discount_charges)).setText("" + ordersItem.getDiscount());
    }

    /**
     * Reads the chosen method and the typed amount, and records the payment only when it fits
     * inside the remaining balance.
     */
    public void add() {
        TextView blncAmount = (TextView) view.findViewById(R.id.blncAmount);
        paymentMethods = (MaterialAutoCompleteTextView) view.findViewById(R.id.paymentMethods);
        paymentMobileMoney = (MaterialAutoCompleteTextView) view.findViewById(R.id.paymentMobileMoney);
        addpayment = (TextInputEditText) view.findViewById(R.id.addpayment);

        // A method must be picked and an amount typed.
        if (payment_mthod_string.length() <= 1) {
            Tools.ShowMessage(context, "Select Payment Info");

        } else if (addpayment.getText().length() < 1) {
            Tools.ShowMessage(context, "ADD Value");

        } else {
            // Worked case: with a balance of 5000, typing 2000 leaves 3000, while typing 6000 is
            // refused with "Amount large".
            int rslt_distribution_attach = Integer.parseInt(String.valueOf(addpayment.getText().toString()));
            // Only accept the payment if it does not exceed the remaining balance
            if (subtotal_amount - rslt_distribution_attach >= 0) {
                subtotal_amount = subtotal_amount - rslt_distribution_attach;

                blncAmount.setText("Rs: " + subtotal_amount);
                // The amount is stored as the typed string, which load_array_payment later sends
                // unchanged.
                multi_payment = new Multi_Payment(payment_mthod_string, addpayment.getText().toString());
                Multi_Payment_mainarray.add(multi_payment);
                Tools.ShowMessage(context, "Successful Add");
                multi_warehouse_adapter.notifyDataSetChanged();
                // Clearing the field means the next add() asks for a value again.
                addpayment.getText().clear();
            } else {
                Tools.ShowMessage(context, "Amount large");
            }
        }
    }

    /**
     * Loads both dropdowns from string arrays and switches which inputs are visible for each
     * method; the mobile money picker starts hidden.
     */
    public void setAdapter_packageing() {
        TextInputLayout paymentMobileMoney_layout = view.findViewById(R.id.paymentMobileMoney_layout);

        paymentMethods = (MaterialAutoCompleteTextView) view.findViewById(R.id.paymentMethods);
        paymentMobileMoney = (MaterialAutoCompleteTextView) view.findViewById(R.id.paymentMobileMoney);

        paymentMobileMoney_layout.setVisibility(View.GONE);

        TextInputLayout addpayment_layout = view.findViewById(R.id.addpayment_layout);
        FrameLayout layoutt = view.findViewById(R.id.layoutt);

        final ArrayList<String> paymentMethods_earray = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.PaymentMethod)));

        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, paymentMethods_earray);

        paymentMethods.setAdapter(adapter);
        paymentMethods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                payment_mthod_string = paymentMethods_earray.get(position).toString();

                // Every pick first shows the current balance; the branches below may change it.
                blncAmount.setText("Rs :" + subtotal_amount);

                if (payment_mthod_string.equalsIgnoreCase("Sale on credit")) {

                    // Credit sale replaces any split payments with one entry for the whole balance
                    Multi_Payment_mainarray.clear();
                    // The balance is set back to the full amount rather than to zero, so
                    // balance_amount posts the whole order as outstanding.
                    subtotal_amount = total_amount;
                    blncAmount.setText("Rs :" + subtotal_amount);
                    multi_payment = new Multi_Payment(payment_mthod_string, "" + total_amount);
                    Multi_Payment_mainarray.add(multi_payment);
                    // Amount entry is hidden because the credit entry already carries the amount.
                    addpayment_layout.setVisibility(View.GONE);
                    paymentMobileMoney_layout.setVisibility(View.GONE);
                    layoutt.setVisibility(View.GONE);
                    multi_warehouse_adapter.notifyDataSetChanged();

                } else if (payment_mthod_string.contentEquals("Mobile Money")) {
                    // Leaving credit drops its entry and restores the balance before any new
                    // payment is typed.
                    clearCreditEntry();
                    addpayment_layout.setVisibility(View.VISIBLE);
                    paymentMobileMoney_layout.setVisibility(View.VISIBLE);
                    layoutt.setVisibility(View.VISIBLE);
                    multi_warehouse_adapter.notifyDataSetChanged();

                } else {
                    clearCreditEntry();
                    addpayment_layout.setVisibility(View.VISIBLE);
                    paymentMobileMoney_layout.setVisibility(View.GONE);
                    layoutt.setVisibility(View.VISIBLE);
                    multi_warehouse_adapter.notifyDataSetChanged();
                }

            }
        });


        final ArrayList<String> Mobilemoney_earray = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.MobileMoney)));

        ArrayAdapter<String> adapter1 = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, Mobilemoney_earray);

        paymentMobileMoney.setAdapter(adapter1);
        paymentMobileMoney.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                // The provider name replaces the generic method name, so the recorded payment is
                // named after the provider.
                payment_mthod_string = Mobilemoney_earray.get(position).toString();
            }
        });

    }

    /**
     * Walks the list backwards so removing an entry does not shift the indexes still to visit;
     * each credit entry found sets the balance to its stored amount.
     */
    private void clearCreditEntry() {
        for (int i = Multi_Payment_mainarray.size() - 1; i >= 0; i--) {
            if (Multi_Payment_mainarray.get(i).getName().equalsIgnoreCase("Sale on credit")) {
                subtotal_amount = Integer.parseInt(Multi_Payment_mainarray.get(i).getValue());
                Multi_Payment_mainarray.remove(i);
            }
        }
        // The label is refreshed even when no credit entry was found.
        blncAmount.setText("Rs :" + subtotal_amount);
    }

    /**
     * Builds the payment_methods array from the shared Varibles list, not this screen's list, so
     * it reflects what the process button copied there.
     */
    public JSONArray load_array_payment() {
        JSONArray loan_json_arrayy = new JSONArray();

        for (int i = 0; i < Varibles.Multi_Payment_mainarray.size(); i++) {
            JSONObject jb = new JSONObject();
            Multi_Payment multi_payment_list = Varibles.Multi_Payment_mainarray.get(i);

            try {
                jb.put("payment_method", multi_payment_list.getName());
                jb.put("amount", multi_payment_list.getValue());

                loan_json_arrayy.put(jb);


            } catch (JSONException e) {

                // An entry whose put fails is left out of the array; the others are still sent.
                e.printStackTrace();
            }


        }

        return loan_json_arrayy;
    }
}
