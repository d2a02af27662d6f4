/*
 * Builds a stock-transfer screen for one product variant and sends the transfer to the server. The
 * constructor fills the header views and wires the submit button, then asks the server for this
 * variant's stock in each warehouse. When that reply arrives, each warehouse is parsed into a
 * shared list and shown as a label in both the From and To dropdowns. Tapping a label stores that
 * warehouse's id in a field. Submit checks the form and both stored ids, then posts the transfer
 * and, on success, leaves the screen, so the request can only go out after the list has loaded and
 * both dropdowns have been tapped.
 */
package com.QuareTo.NetworkRequest.MyWareHouse;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.fragment.Inventory.InventoryStockInOut_Fragment;
import com.QuareTo.model.AddPoduct.MainVarients_Model;
import com.QuareTo.model.MainUser.ProductsItem;
import com.QuareTo.model.WareHouse.StocksItems_Model;
import com.QuareTo.model.WareHouse.Warehouse_Model;
import com.QuareTo.utils.IntTypeAdapter;
import com.QuareTo.utils.Tools;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WareHtransfer_View {
    View view;
    Context context;
    ProductsItem productList_modeledit;
    MainVarients_Model mainVarients_modeledit;
    String titlenew;
    /**
     * Holds the warehouses from the stock reply, in the order the server sent them. The label
     * shown at each index of the dropdown adapter comes from the entry at the same index here.
     */
    ArrayList<StocksItems_Model> stocksItems_modelArrayList = new ArrayList<>();
    ArrayList<Warehouse_Model> warehouse_modelArrayList = new ArrayList<>();

    Dialog progressDialog;
    TextInputEditText stock_quantiy;
    TextInputEditText note;
    MaterialAutoCompleteTextView to_warehouse_id;
    MaterialAutoCompleteTextView from_warehouse_id;
    /**
     * Id of the warehouse last tapped in the From dropdown, kept as a string for the request. It
     * is null until a tap, and typing in the field afterwards does not clear it.
     */
    String from_warehouse_id_string;
    String to_warehouse_id_string;

    AppCompatButton savevariants;
    int enter_qtry = 0;
    int final_qrty = 0;
    String P_id;
    String V_id;
    int finalposition;

    /**
     * setData runs before the request is queued, so the dropdown fields are already bound by the
     * time the reply handler gives them an adapter.
     */
    public WareHtransfer_View(Context context, View view, ProductsItem productList_modeledit, MainVarients_Model mainVarients_modeledit, String titlenew) {
        this.context = context;
        this.view = view;
        this.productList_modeledit = productList_modeledit;
        this.mainVarients_modeledit = mainVarients_modeledit;
        this.titlenew = titlenew;
        setData();
        setTextTesting();
        Data_Warehouse();
    }

    public void setData() {
        TextView numberofitems = view.findViewById(R.id.numberofitems);
        numberofitems.setText(mainVarients_modeledit.getTotatqrt());
        ImageView imgProduct = view.findViewById(R.id.imgProduct);
        // String.valueOf turns a null image into the text "null", so a URL is still built and
        // passed to the image loader.
        String imgProduct_image = String.valueOf(productList_modeledit.getImage());
        String image = WebLink.PRODUCT_IMAGE_URL + imgProduct_image;
        Tools.displayImageOriginal(context, imgProduct, image);
        TextView titlenewwww = view.findViewById(R.id.titlenewwww);
        // The empty-string prefix turns a null name into the text "null" instead of throwing.
        titlenewwww.setText("" + productList_modeledit.getName());
        TextView heading_screen = view.findViewById(R.id.title);
        heading_screen.setText(titlenew);
        stock_quantiy = view.findViewById(R.id.stock_quantiy);
        note = view.findViewById(R.id.note);
        to_warehouse_id = view.findViewById(R.id.to_warehouse_id);
        from_warehouse_id = view.findViewById(R.id.from_warehouse_id);
        AppCompatButton submit = view.findViewById(R.id.submit);


        submit.setOnClickListener(view -> {
            senddata();
        });
    }

    /**
     * Runs on each submit tap. Example: if both dropdowns were tapped to the warehouse with id 5,
     * the same-warehouse message shows even when the quantity and note are still empty.
     */
    public void senddata() {
        // The two ids are set only when an entry is tapped in a dropdown. The checks after this
        // one look at the field text, and the two warehouse checks also need a tapped id. The first
        // failing check shows its message and stops, and the request is sent only when every check passes.
        if (from_warehouse_id_string != null && to_warehouse_id_string != null
                && from_warehouse_id_string.contentEquals(to_warehouse_id_string)) {
            Tools.ShowMessage(context, "Warehouse's Both Same");
        } else if (from_warehouse_id.getText().toString().length() < 1 || from_warehouse_id_string == null) {
            Tools.ShowMessage(context, "Add From Warehouse");
        } else if (to_warehouse_id.getText().toString().length() < 1 || to_warehouse_id_string == null) {
            Tools.ShowMessage(context, "Add to Warehouse");
        } else if (stock_quantiy.getText().toString().length() < 1) {
            Tools.ShowMessage(context, "Add Stock Quantiy");
        } else if (note.getText().toString().length() < 1) {
            Tools.ShowMessage(context, "Add Notes");
        } else {
            transfer_Warehouse();
        }
    }

    /**
     * Shows a blocking spinner and queues a POST. Volley calls getParams when it builds the body,
     * so the request carries the field text as it is at send time.
     */
    public void transfer_Warehouse() {
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        String web_end_point = WebLink.Web_link + "warehouse/transfer";
        Log.d("Update_variant", web_end_point);
        // Volley delivers this on the main thread. A status of 200 with a false "Boolean" closes
        // the spinner and shows nothing, so the form stays open for another try.
        StringRequest request = new StringRequest(Request.Method.POST, web_end_point, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                Log.d("Update_variant", response);
                progressDialog.dismiss();
                try {
                    JSONObject obj = new JSONObject(response);
                    int status_code = obj.getInt("status_code");
                    if (status_code == 200) {
                        if (obj.optBoolean("Boolean")) {
                            Tools.ShowMessage(context, obj.getString("message"));
                            // Back to the stock list when the transfer was opened from it, else one
                            // screen back.
                            String classname = InventoryStockInOut_Fragment.class.getName();
                            // With flags 0, popBackStackImmediate pops back to the named entry and
                            // leaves it on top. It returns false when no entry has that name. The
                            // cast requires the context to be an AppCompatActivity.
                            if (!((AppCompatActivity) context).getSupportFragmentManager().popBackStackImmediate(classname, 0))
                                Tools.backFrgamnet(context);
                        }
                    } else {
                        Tools.ShowMessage(context, obj.getString("message"));
                    }
                } catch (JSONException e) {
                    Log.d("Update_variant", "" + e.getMessage().toString());
                    Tools.ShowMessage(context, e.getMessage().toString());
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures, timeouts and HTTP error codes land here. The spinner is closed
                // and the error text is shown.
                progressDialog.dismiss();
                Tools.ShowMessage(context, error.toString());
                Log.d("Update_variant", error.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("user_id", Varibles.user_id);
                params.put("p_id", productList_modeledit.getId() + "");
                params.put("variant_id", mainVarients_modeledit.getVariant_id());
                params.put("sub_variant_id", mainVarients_modeledit.getSub_variant_id());
                params.put("sub_sub_variant_id", mainVarients_modeledit.getSub_sub_variant_id());
                params.put("stock_quantiy", stock_quantiy.getText().toString());
                params.put("pandi_name", "damo");
                params.put("pandi_number", "03123123123");
                params.put("note", note.getText().toString());
                params.put("from_warehouse_id", from_warehouse_id_string);
                params.put("to_warehouse_id", to_warehouse_id_string);
                Log.d("inventorytransactionin", Tools.gson.toJson(params));

                return params;
            }
        };
        // 60 s timeout, no retry, so the transfer reaches the server at most once.
        int socketTimeout = 60000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, 1.0f);
        request.setRetryPolicy(policy);
        requestQueue.add(request);
    }

    public void setTextTesting() {
    }


    /**
     * Called once, from the constructor. It posts the variant's three ids, parses the returned
     * item_stocks into the shared list, and then fills the dropdowns.
     */
    public void Data_Warehouse() {
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        String web_end_point = WebLink.Web_link + "store/item/warehouse";
        Log.d("Update_variant", web_end_point);
        StringRequest request = new StringRequest(Request.Method.POST, web_end_point, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Update_variant", response);
                progressDialog.dismiss();
                try {
                    JSONObject obj = new JSONObject(response);
                    int status_code = obj.getInt("status_code");
                    if (status_code == 200) {
                        if (obj.optBoolean("Boolean")) {
                            // optJSONArray gives null when the key is missing or is not an array.
                            // The loop guard then skips parsing, and the list stays empty.
                            JSONArray jsonArray = obj.optJSONArray("item_stocks");
                            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                                JSONObject v = jsonArray.getJSONObject(i);
                                // IntTypeAdapter is registered for both int and Integer, so every
                                // numeric field of each item is read through it. A new Gson is
                                // built for each item.
                                StocksItems_Model stocksItems_model = new GsonBuilder().registerTypeAdapter(int.class, new IntTypeAdapter()).
                                        registerTypeAdapter(Integer.class, new IntTypeAdapter()).create().fromJson(v.toString(), StocksItems_Model.class);

                                // Items are appended in server order, and the list is never
                                // cleared. A picked label's index in the label list is used as an
                                // index into this list.
                                stocksItems_modelArrayList.add(stocksItems_model);
                            }
                            Tools.ShowMessage(context, obj.getString("message"));

                        }
                    } else {
                        Tools.ShowMessage(context, obj.getString("message"));
                    }
                } catch (JSONException e) {
                    Log.d("Update_variant", "" + e.getMessage().toString());
                    Tools.ShowMessage(context, e.getMessage().toString());
                }
                // Runs even after a parse error, as long as some items were already added.
                // Example: if the third entry is not an object, getJSONObject throws, and the two
                // parsed warehouses are still offered.
                if (stocksItems_modelArrayList.size() > 0) {
                    setAdapter_packageing(stocksItems_modelArrayList);
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Tools.ShowMessage(context, error.toString());
                Log.d("Update_variant", error.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("action", "view");
                params.put("seller_id", Varibles.user_id);
                params.put("variant_id", mainVarients_modeledit.getVariant_id());
                params.put("sub_variant_id", mainVarients_modeledit.getSub_variant_id());
                params.put("sub_sub_variant_id", mainVarients_modeledit.getSub_sub_variant_id());
                return params;
            }
        };
        int socketTimeout = 60000;
        // Allows a 60 s timeout with one retry, so a slow lookup may be sent twice before the
        // error listener runs.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        request.setRetryPolicy(policy);
        requestQueue.add(request);

    }


    /**
     * Builds one label per warehouse as name, stock in parentheses, then "Items". A null stock
     * shows as 0. Example: name Main with stock 12 becomes "Main ( 12 ) Items". One adapter is
     * shared by both dropdowns, so they offer the same entries.
     */
    public void setAdapter_packageing(ArrayList<StocksItems_Model> stocksItems_modelArrayList) {
        ArrayList<String> Age_text = new ArrayList<>();
        for (int i = 0; i < stocksItems_modelArrayList.size(); i++) {
            StocksItems_Model stocksItems_model = stocksItems_modelArrayList.get(i);
            if (stocksItems_model.getStock() == null) {
                Age_text.add(stocksItems_model.getName() + " ( " + 0 + " )" + " Items");
            } else {
                Age_text.add(stocksItems_model.getName() + " ( " + stocksItems_model.getStock() + " )" + " Items");
            }

        }
        ArrayAdapter<String> Add_warehouse = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, Age_text);
        from_warehouse_id.setAdapter(Add_warehouse);
        to_warehouse_id.setAdapter(Add_warehouse);

        // The click position counts within the dropdown's current filtered suggestions, so the
        // label text is looked up instead of using the position directly. If two warehouses have
        // identical labels, indexOf always picks the first.
        from_warehouse_id.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Maps the tapped label to the list entry at its index in Age_text, relying on labels
                // having been built in list order.
                from_warehouse_id_string = String.valueOf(stocksItems_modelArrayList.get(Age_text.indexOf(adapterView.getItemAtPosition(i))).getId());

            }
        });
        to_warehouse_id.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Same label-to-entry lookup as the From dropdown, storing the id for the
                // destination.
                to_warehouse_id_string = String.valueOf(stocksItems_modelArrayList.get(Age_text.indexOf(adapterView.getItemAtPosition(i))).getId());

            }
        });
    }

}
