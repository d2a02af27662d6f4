/*
 * Shows a stock-in or stock-out form inside a view it is given, then sends the entry to the
 * server. The constructor wires a back icon, a warehouse dropdown and a submit button. On submit
 * the text fields are checked by length, copied onto the static model held by
 * InventoryStockInOut_Fragment, and posted with Volley to the inventory_transaction endpoint. A
 * successful reply opens Transactions_Fragment. Warehouses_id is set by the dropdown listener and
 * read at submit, and the static model must already carry the stock status, product and variant
 * before this class is built.
 */
package com.QuareTo.NetworkRequest.Inventory;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.fragment.Inventory.InventoryStockInOut_Fragment;
import com.QuareTo.fragment.Inventory.Transactions_Fragment;
import com.QuareTo.model.Inventory.StockInOut_Model;
import com.QuareTo.model.Setting.Warehouses_Model;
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
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds its widgets in package-private fields that are filled in Click, so every other method
 * depends on Click having run first.
 */
public class StockInOut_View {

    Context context;
    View view;

    /**
     * Binds as soon as it is built, so the view must already hold every id used in Click, and the
     * shared model's stock status must be non-null, because Click calls contentEquals on it.
     */
    public StockInOut_View(Context context, View view) {
        this.context = context;
        this.view = view;
        Click();
    }

    /**
     * Created in CreateUsertransactionbuying and dismissed by either the response or the error
     * callback, so each request closes its own spinner.
     */
    Dialog progressDialog;

    public void Click() {
        ImageView backicon = view.findViewById(R.id.backicon);
        backicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.backFrgamnet(context);
            }
        });

        submit = (AppCompatButton) view.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit_data();
            }
        });


        Warehouse_dropdown = (MaterialAutoCompleteTextView) view.findViewById(R.id.Warehouse_dropdown);
        setPricetype(Warehouse_dropdown);
        set_editablefalse(Warehouse_dropdown);


        Notes = (TextInputEditText) view.findViewById(R.id.Notes);
        ShipmentCharges = (TextInputEditText) view.findViewById(R.id.ShipmentCharges);
        Tax = (TextInputEditText) view.findViewById(R.id.Tax);
        BuyingRate = (TextInputEditText) view.findViewById(R.id.BuyingRate);
        Quantity = (TextInputEditText) view.findViewById(R.id.Quantity);
        SupplierNumber = (TextInputEditText) view.findViewById(R.id.SupplierNumber);
        SupplierName = (TextInputEditText) view.findViewById(R.id.SupplierName);

        // For the "out" status only two hints are relabelled. The same widgets still feed the
        // supplier fields of the model and the supplier_name and buying_rate parameters.
        if (InventoryStockInOut_Fragment.stockInOut_model
                .getStock_status().contentEquals("out")) {

            SupplierNamelayout = view.findViewById(R.id.SupplierNamelayout);
            SupplierNamelayout.setHint("Customer Name");


            BuyingRatelayoutneww = view.findViewById(R.id.BuyingRatelayoutneww);
            BuyingRatelayoutneww.setHint("Selling Price");
        }

    }

    TextInputEditText Notes, ShipmentCharges, Tax, BuyingRate, Quantity, SupplierNumber, SupplierName;
    TextInputLayout BuyingRatelayoutneww, SupplierNamelayout;
    MaterialAutoCompleteTextView Warehouse_dropdown;

    /**
     * Builds the adapter from the name list but resolves ids from the model list. This relies on
     * both Tools lists being in the same order: picking the third entry (i = 2) stores the id of
     * Warehouses.get(2).
     */
    public void setPricetype(MaterialAutoCompleteTextView gstitem_dropdown) {

        ArrayList<Warehouses_Model> Warehouses = Tools
                .Setting_Warehouses(context);

        ArrayList<String> list1 = Tools
                .String_Setting_Warehouses(context);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, list1);
        gstitem_dropdown.setAdapter(adapter);

        //get the position of the item clicked
        gstitem_dropdown.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                String result = (String) adapterView.getItemAtPosition(i);
                // Only this listener assigns Warehouses_id. submit_data later copies it into the
                // model as the warehouse.
                Warehouses_id = String.valueOf(Warehouses.get(i).getId());
            }
        });

    }

    /**
     * Removing focus stops typing into the field while keeping it clickable, so its text comes
     * only from choosing a list entry.
     */
    public void set_editablefalse(AutoCompleteTextView gstitem_dropdown) {
        gstitem_dropdown.setFocusable(false);
        gstitem_dropdown.setClickable(true);
    }


    public void setTextTesting() {
        Notes.setText("485034");
        ShipmentCharges.setText("485034");
        Tax.setText("485034");
        BuyingRate.setText("485034");
        Quantity.setText("485034");
        SupplierNumber.setText("485034" + "123123123");
        SupplierName.setText("485034");
    }

    AppCompatButton submit;
    String Warehouses_id;

    /**
     * Checks run in order, and only the first failing one shows its message before the method
     * stops. They compare character counts and do not parse numbers. For example, Notes "abc" has
     * length 3, which is below 4, so no request is sent. ShipmentCharges and Tax are not checked
     * and may be sent as empty strings.
     */
    public void submit_data() {

        if (Warehouse_dropdown.getText().length() < 1) {
            Tools.ShowMessage(context, "Select Warehouse");
        } else if (Notes.getText().length() < 4) {
            Tools.ShowMessage(context, "Notes  atleast 4 Characters");
        } else if (BuyingRate.getText().length() < 2) {
            Tools.ShowMessage(context, "BuyingRate  atleast 2 Characters");
        } else if (Quantity.getText().length() < 1) {
            Tools.ShowMessage(context, "Quantity  atleast 1 Characters");
        } else if (SupplierNumber.getText().length() < 10) {
            Tools.ShowMessage(context, "Supplier Number  atleast 11 Characters");
        } else if (SupplierName.getText().length() < 4) {
            Tools.ShowMessage(context, "SupplierName  atleast 4 Characters");
        } else {
            // These values go onto the fragment's static model, which already carries the variant,
            // product and stock status that getParams reads.
            InventoryStockInOut_Fragment.stockInOut_model.setWarehouse(Warehouses_id);
            InventoryStockInOut_Fragment.stockInOut_model.setNotess(Notes.getText().toString());
            InventoryStockInOut_Fragment.stockInOut_model.setShipmentcharges(ShipmentCharges.getText().toString());
            InventoryStockInOut_Fragment.stockInOut_model.setTax(Tax.getText().toString());
            InventoryStockInOut_Fragment.stockInOut_model.setBuyingRate(BuyingRate.getText().toString());
            InventoryStockInOut_Fragment.stockInOut_model.setSuppliernumber(SupplierNumber.getText().toString());
            InventoryStockInOut_Fragment.stockInOut_model.setSuppliername(SupplierName.getText().toString());
            InventoryStockInOut_Fragment.stockInOut_model.setQuantity(Quantity.getText().toString());
            Log.d("datastockInOut_model", Tools.gson.toJson(InventoryStockInOut_Fragment.stockInOut_model));

            CreateUsertransactionbuying(InventoryStockInOut_Fragment.stockInOut_model);
        }
    }


    /**
     * Shows a spinner, then posts form parameters read from the given model. The reply is handled
     * asynchronously in the two listeners below.
     */
    public void CreateUsertransactionbuying(StockInOut_Model stockInOut_model) {
        new ArrayList<>();
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);

        String url = WebLink.Web_link + "inventory_transaction";
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optInt yields 0 when status_code is missing, so such replies show no
                    // message. Only a true "Boolean" navigates away, and the server message is
                    // shown for any 200 reply.
                    if (jsonObject.optInt("status_code") == 200) {
                        // getBoolean throws when the key is missing or is not a boolean. The catch
                        // below turns that into a toast instead of a crash.
                        if (jsonObject.getBoolean("Boolean")) {

                            Transactions_Fragment inventoryStockInOut_fragment = new Transactions_Fragment();
                            Tools.simpleloadFragment(context, inventoryStockInOut_fragment, new Bundle());
                        }
                        Tools.ShowMessage(context, jsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    Log.d("inventorytransaction", "" + e.getMessage().toString());
                    Tools.ShowMessage(context, e.getMessage().toString());
                }
                // Runs after both the try and the catch, so the raw reply is logged and the
                // spinner is closed even when parsing fails.
                Log.d("inventorytransaction", "" + response);
                progressDialog.dismiss();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Covers network failures and timeouts. Navigation is skipped and only the spinner
                // is closed.
                Tools.ShowMessage(context, error.getMessage());
                System.out.println("VolleyError " + error);
                progressDialog.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("action", "add");
                params.put("seller_id", Varibles.user_id);
                params.put("variant_id", stockInOut_model.getVariant_id());
                params.put("p_id", stockInOut_model.getProduct_id());
                params.put("supplier_name", stockInOut_model.getSuppliername());
                params.put("supplier_number", stockInOut_model.getSuppliernumber());
                params.put("warehouse_id", stockInOut_model.getWarehouse());
                params.put("buying_rate", stockInOut_model.getBuyingRate());
                params.put("update_stock", stockInOut_model.getQuantity());
                params.put("note", stockInOut_model.getNotess());
                params.put("stock_status", stockInOut_model.getStock_status());
                params.put("shipment_charges", stockInOut_model.getShipmentcharges());
                params.put("tax", stockInOut_model.getTax());

                Log.d("inventorytransaction", new Gson().toJson(params).toString());
                return params;
            }
        };

        // All submits share one queue.
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        // The request waits 100 s and is not retried.
        request.setRetryPolicy(new DefaultRetryPolicy(100000, 0, 1.0f));
        // Enqueueing starts the request, and Volley delivers both listeners on the main thread,
        // where they can touch views and fragments.
        requestQueue.add(request);


    }


}
