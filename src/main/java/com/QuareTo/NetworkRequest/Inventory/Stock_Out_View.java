/*
 * Binds a stock-out form for one product variant to an already inflated view and sends the result
 * to the server. The constructor picks the product and variant, then setData fills the header,
 * seeds the sale price and wires the text watchers that keep TotalAmount equal to price × quantity
 * + freight, and Data_Warehouse loads the variant's warehouses into the dropdown. Picking a
 * warehouse sets Warehouses_id and totalavable_stock, which senddata and Stock_In_Warehouse later
 * read. On submit, senddata runs its checks in order and, if all pass, Stock_In_Warehouse posts
 * the stock-out transaction and, on success, opens the stock-out list.
 */
package com.QuareTo.NetworkRequest.Inventory;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.fragment.Inventory.InventoryStockInOut_Fragment;
import com.QuareTo.fragment.Inventory.StockInOut_Fragmnet;
import com.QuareTo.model.AddPoduct.MainVarients_Model;
import com.QuareTo.model.Inventory.Multi_Warehouse_model;
import com.QuareTo.model.MainUser.ProductsItem;
import com.QuareTo.model.WareHouse.StocksItems_Model;
import com.QuareTo.utils.IntTypeAdapter;
import com.QuareTo.utils.Tools;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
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

public class Stock_Out_View {

    View view;
    /**
     * The product and variant every field, label and request parameter below is read from; both
     * may come from the shared Varibles values instead of the constructor arguments.
     */
    ProductsItem productList_modeledit;
    MainVarients_Model mainVarients_modeledit;
    String titlenew;
    MaterialAutoCompleteTextView Warehouse_dropdown;
    /**
     * Stays empty until a dropdown row is clicked; it is posted as warehouse_id.
     */
    String Warehouses_id = "";
    String Warehouses_name = "";
    String P_id , V_id;
    AppCompatButton submit;
    TextInputEditText CustomerName, CustomerNumber, CustomerAddress, Quantity, SalePrice, FreightCharges, TotalAmount, Notes;
    int finalposition;
    Context context;
    Dialog progressDialog;
    private static final int REQUEST_CODE_PICK_CONTACTS = 1;
    private Uri uriContact;
    private String contactID;
    AppCompatButton savevariants;
    int enter_qtry = 0, final_qrty = 0;
    /**
     * Running inputs of the total: TotalQuantity_int follows Quantity, UnitCost_int follows
     * SalePrice (seeded with the variant price) and FreightCharges_int follows FreightCharges. For
     * example, price 50, quantity 10 and freight 5 give subTotal 505.
     */
    int TotalQuantity_int = 0, UnitCost_int = 0, subTotal = 0, FreightCharges_int = 0;
    int totalavable_stock = 0;
    /**
     * Filled by Data_Warehouse in response order; the dropdown labels are built in the same order,
     * so a clicked position indexes straight into this list.
     */
    ArrayList<StocksItems_Model> stocksItems_modelArrayList = new ArrayList<>();
    ArrayList<Multi_Warehouse_model> multi_warehouse_modelArrayList = new ArrayList<>();

    /**
     * setData must run before Data_Warehouse, because the dropdown it finds is the one
     * setAdapter_packageing fills when the warehouse response arrives.
     */
    public Stock_Out_View(Context context, View view, ProductsItem productList_model, MainVarients_Model mainVarients_modeledit, String titlenew) {
        this.context = context;
        this.view = view;
        this.productList_modeledit = productList_model;
        this.mainVarients_modeledit = mainVarients_modeledit;
        this.titlenew = titlenew;
        // With no variant passed, both the variant and the product come from the shared Varibles
        // values and the product argument is ignored. With a variant passed, both arguments are
        // stored there, so a later construction with a null variant reuses them.
        if (mainVarients_modeledit == null) {
            this.mainVarients_modeledit = Varibles.mainVarients_modeledit;
            this.productList_modeledit = Varibles.productList_modeledit;
        } else {
            Varibles.mainVarients_modeledit = mainVarients_modeledit;
            Varibles.productList_modeledit = productList_model;
        }
        // Kept as a field so Stock_In_Warehouse can hide this button while its request is pending
        // and show it again when the request ends.
        submit = view.findViewById(R.id.submit);
        setData();
        Data_Warehouse();
    }


    /**
     * Expects productList_modeledit and mainVarients_modeledit to be non-null, since every header
     * value and the starting price are read from them.
     */
    public void setData() {
        Warehouse_dropdown = view.findViewById(R.id.Warehouse_dropdown);
        ImageView imageView = view.findViewById(R.id.imgProduct);
        // String.valueOf turns a null image into the text "null", which is then appended to the
        // image base URL like any other file name.
        String image12 = String.valueOf(productList_modeledit.getImage());
        String main_image_url = WebLink.PRODUCT_IMAGE_URL + image12;
        Tools.displayImageOriginal(context, imageView, main_image_url);
        ((TextView) view.findViewById(R.id.title)).setText(titlenew);
        ((TextView) view.findViewById(R.id.titleproduct)).setText("" + productList_modeledit.getName());
        ((TextView) view.findViewById(R.id.numberofitems)).setText(mainVarients_modeledit.getTotatqrt());
        // Available stock for this variant (a null total counts as 0); picking a warehouse sets it
        // to that warehouse's stock. senddata checks the entered quantity against it.
        totalavable_stock = Tools.ConvertString(mainVarients_modeledit.getTotatqrt());

        CustomerName = view.findViewById(R.id.SupplierName);
        CustomerNumber = view.findViewById(R.id.stockout_number);
        CustomerAddress = view.findViewById(R.id.CustomerAddress);
        Quantity = view.findViewById(R.id.Quantity);
        SalePrice = view.findViewById(R.id.SalePrice);
        SalePrice.setText(mainVarients_modeledit.getPrice());
        // The SalePrice watcher is attached further down, so the setText above does not fire it;
        // the price is converted here so the first total uses it.
        UnitCost_int = Tools.ConvertString(mainVarients_modeledit.getPrice());
         FreightCharges = view.findViewById(R.id.FreightCharges);
        TotalAmount = view.findViewById(R.id.TotalAmount);
        Notes = view.findViewById(R.id.Notes);


        // Same view as the submit field; the click handler only starts senddata, which decides
        // whether anything is sent.
        AppCompatButton savevariants = view.findViewById(R.id.submit);
        savevariants.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                senddata();

            }
        });
        view.findViewById(R.id.addunittnestockkingout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });



        // Each change reparses the whole field, so the total always reflects the full text typed
        // so far. With price 50 and quantity 10, typing "5" shows 505, and clearing the field sets
        // freight to 0 and shows 500.
        FreightCharges.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() >= 1) {

                    if (s.toString() != null) {
                        FreightCharges_int = Integer.parseInt(String.valueOf(s));
                        // The shown total is price × quantity plus the freight now typed. An
                        // empty field counts as 0.
                        subTotal = UnitCost_int * TotalQuantity_int + FreightCharges_int;

                        TotalAmount.setText("" + subTotal);
                    }

                } else {

                    FreightCharges_int = 0;
                    subTotal = UnitCost_int * TotalQuantity_int;
                    TotalAmount.setText("" + subTotal);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        // Same recalculation keyed on quantity: an empty field counts as 0, leaving the total
        // equal to the freight alone. With price 50 and freight 5, typing "12" shows 605.
        Quantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() >= 1) {

                    if (s.toString() != null) {
                        TotalQuantity_int = Integer.parseInt(String.valueOf(s));
                        subTotal = UnitCost_int * TotalQuantity_int + FreightCharges_int;

                        TotalAmount.setText("" + subTotal);
                    }

                } else {

                    TotalQuantity_int = 0;
                    subTotal = UnitCost_int * TotalQuantity_int + FreightCharges_int;
                    TotalAmount.setText("" + subTotal);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        // Editing the price recomputes the total the same way. Any value typed directly into
        // TotalAmount is overwritten by the next change to price, quantity or freight, and that
        // field's text is what gets posted.
        SalePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() >= 1) {

                    if (s.toString() != null) {
                        UnitCost_int = Integer.parseInt(String.valueOf(s));
                        subTotal = UnitCost_int * TotalQuantity_int + FreightCharges_int;

                        TotalAmount.setText("" + subTotal);
                    }

                } else {

                    UnitCost_int = 0;
                    subTotal = UnitCost_int * TotalQuantity_int + FreightCharges_int;
                    TotalAmount.setText("" + subTotal);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });


    }

    /**
     * The checks run in a fixed order and only the first failing one shows its message. The
     * customer name needs at least 4 characters and the number at least 11, while the other fields
     * need only one. Freight is not checked, because an empty freight is sent as "0".
     */
    public void senddata() {
        String CustomerNameText = String.valueOf(CustomerName.getText());

        if (Warehouse_dropdown.getText().toString().length()<1){
            Tools.ShowMessage(context,"Select Warehouse");
        }else
        if (CustomerNameText.length()<4){
            Tools.ShowMessage(context,"Add Customer Name");
        }else
        if (CustomerNumber.getText().toString().length()<11){
            Tools.ShowMessage(context,"Add Customer number");
        }
        else if (CustomerAddress.getText().toString().length()<1){
            Tools.ShowMessage(context,"Add Customer Address");
        }else
        if (Quantity.getText().toString().length()<1){
            Tools.ShowMessage(context,"Add Quantity");
        }else
        if (SalePrice.getText().toString().length()<1){
            Tools.ShowMessage(context,"Add SalePrice");
        }else
        if (TotalAmount.getText().toString().length()<1){
            Tools.ShowMessage(context,"Add TotalAmount");
        }else
        if (Notes.getText().toString().length()<1){
            Tools.ShowMessage(context,"Add Notes ");
        }
        else
        if (totalavable_stock<TotalQuantity_int){
            Tools.ShowMessage(context,totalavable_stock+" available only ");
        }
        else {
            Stock_In_Warehouse();
        }
    }

    /**
     * Stops the field from taking focus or clicks, so it can't be edited by touch; its text can
     * still be set from code.
     */
    public void setEditFalse(TextInputEditText view) {
        view.setFocusable(false);
        view.setClickable(false);
    }

    /**
     * The stock type reaches the next screen only through the shared stockInOut_model, since the
     * fragment is loaded with a new empty Bundle. The product and variant ids copied there are
     * P_id and V_id as they stand.
     */
    public void addstocktestnew(String type) {
        new Bundle().putString("stock_type", type);

        InventoryStockInOut_Fragment.stockInOut_model.setProduct_id(P_id);
        InventoryStockInOut_Fragment.stockInOut_model.setVariant_id(V_id);
        InventoryStockInOut_Fragment.stockInOut_model.setStock_status(type);
        Tools.simpleloadFragment(context, new StockInOut_Fragmnet(), new Bundle());
    }

    /**
     * Fills every field with fixed sample values. Setting Quantity, SalePrice and FreightCharges
     * fires their watchers, so the total briefly becomes 50 × 50 + 5 = 2505 before TotalAmount is
     * overwritten with "500".
     */
    public void setTextTesting() {
        CustomerName.setText("SupplierName5");
        CustomerNumber.setText("03001234567");
        CustomerAddress.setText("10");
        Quantity.setText("50");
        SalePrice.setText("50");
        FreightCharges.setText("5");
        TotalAmount.setText("500");
        Notes.setText("sdfjsdfsdjnfnsdf");
    }

    /**
     * Hiding submit while the POST is pending keeps the transaction from being sent again by a
     * second tap. Both the success and the error handler show the button again and dismiss the
     * spinner.
     */
    public void Stock_In_Warehouse() {
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        submit.setVisibility(View.GONE);
        RequestQueue queue = Tools.getRequestQueue(context);

        String Getbrandpartno_url = WebLink.Web_link + "inventory_transaction";
        Log.d("Update_variant", Getbrandpartno_url);
        StringRequest sr = new StringRequest(Request.Method.POST, Getbrandpartno_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                submit.setVisibility(View.VISIBLE);
                Log.d("Update_variant", response);
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Any status other than 200 just shows the server message and leaves the form
                    // as it is.
                    if (jsonObject.getInt("status_code") == 200) {

                        // "Boolean" true opens the stock-out list with the server message; false
                        // (e.g. more than the warehouse holds) shows the message and stays.
                        if (jsonObject.optBoolean("Boolean")) {
                            Tools.ShowMessage(context, jsonObject.getString("message"));
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "stockout");
                            InventoryStockInOut_Fragment fragment = new InventoryStockInOut_Fragment();
                            Tools.simpleloadFragment(context, fragment, bundle);

                        } else {
                            Tools.showError_dialogbox(context, jsonObject.getString("message"));
                        }
                    } else {
                        Tools.ShowMessage(context, jsonObject.getString("message"));

                    }
                } catch (JSONException e) {
                    Log.d("Update_variant", "" + e.getMessage().toString());
                    Tools.ShowMessage(context, e.getMessage().toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                submit.setVisibility(View.VISIBLE);
                progressDialog.dismiss();
                Tools.ShowMessage(context, error.toString());
                Log.d("Update_variant", error.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("stock_status", "out");
                map.put("action", "add");
                map.put("seller_id", Varibles.user_id);
                map.put("p_id", productList_modeledit.getId() + "");
                map.put("variant_id", mainVarients_modeledit.getVariant_id());
                map.put("sub_variant_id", mainVarients_modeledit.getSub_variant_id());
                map.put("sub_sub_variant_id", mainVarients_modeledit.getSub_sub_variant_id());
                map.put("warehouse_id", Warehouses_id);
                map.put("total_amount",TotalAmount.getText().toString());
                map.put("note",Notes.getText().toString());
                map.put("stock_quantiy",Quantity.getText().toString());
                map.put("sale_price",SalePrice.getText().toString());
                map.put("customer_name",CustomerName.getText().toString());
                map.put("customer_number",CustomerNumber.getText().toString());
                map.put("customer_address",CustomerAddress.getText().toString());
                // These two keys are always sent with the same fixed strings, whatever the form
                // holds.
                map.put("pandi_name","damo");
                map.put("pandi_number","03123123123");

                // Freight is optional on the form, so an empty field is posted as "0" rather than
                // as an empty string.
                if (FreightCharges.getText().toString().length()==0){
                    map.put("freight_charges","0");

                }else {
                    map.put("freight_charges",FreightCharges.getText().toString());

                }


                Log.d("inventorytransactionin", Tools.gson.toJson(map));
                return map;
            }
        };
        // 60000 ms, with no retry, so a timed-out POST is not sent a second time.
        int socketTimeout = 60000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        sr.setRetryPolicy(policy);
        queue.add(sr);
    }


    /**
     * Reads the first row returned for the picked contact Uri and shows its number and display
     * name together in one message. Any failure, such as a missing column or an empty cursor, is
     * caught and printed, and the finally block always closes the cursor.
     */
    private void contactPicked(Intent data) {
        Cursor cursor = null;
        try {
            String phoneNo = null;
            String name = null;
            // getData() holds the content Uri of the selected contact
            Uri uri = data.getData();
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            cursor.moveToFirst();
            int phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            int nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            phoneNo = cursor.getString(phoneIndex);
            name = cursor.getString(nameIndex);
            Tools.ShowMessage(context, phoneNo + name);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Loads the warehouses that hold this variant, keyed by the variant and sub-variant ids.
     * Unlike the stock-out POST, this request keeps Volley's default retry count.
     */
    public void Data_Warehouse() {
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        RequestQueue queue = Tools.getRequestQueue(context);

        String Getbrandpartno_url = WebLink.Web_link + "store/item/warehouse";
        Log.d("Update_variant", Getbrandpartno_url);
        StringRequest sr = new StringRequest(Request.Method.POST, Getbrandpartno_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Update_variant", response);
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("status_code") == 200) {

                        // A 200 response with "Boolean" false adds no rows and shows nothing.
                        if (jsonObject.optBoolean("Boolean")) {
                            JSONArray user_profileJSONArray = jsonObject.optJSONArray("item_stocks");
                            // A missing item_stocks array makes the loop run zero times instead of
                            // failing.
                            for (int i = 0; user_profileJSONArray != null && i < user_profileJSONArray.length(); i++) {
                                JSONObject c = user_profileJSONArray.getJSONObject(i);
                                // Each element is turned back into JSON text and mapped onto
                                // StocksItems_Model by a Gson built with IntTypeAdapter registered
                                // for both int and Integer; a new Gson is built for every element.
                                StocksItems_Model stocksItems_model = new GsonBuilder().registerTypeAdapter(int.class, new IntTypeAdapter()).registerTypeAdapter(Integer.class, new IntTypeAdapter()).create().fromJson(c.toString(), StocksItems_Model.class);
                                stocksItems_modelArrayList.add(stocksItems_model);
                            }

                            Tools.ShowMessage(context, jsonObject.getString("message"));
                        }
                    } else {
                        Tools.ShowMessage(context, jsonObject.getString("message"));

                    }
                } catch (JSONException e) {
                    Log.d("Update_variant", "" + e.getMessage().toString());
                    Tools.ShowMessage(context, e.getMessage().toString());
                }
                // Runs after the try block, so rows parsed before a JSON error are still offered
                // in the dropdown. Rows are only ever appended to the list, never cleared.
                if (stocksItems_modelArrayList.size() > 0) {
                    setAdapter_packageing(stocksItems_modelArrayList);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Tools.ShowMessage(context, error.toString());
                Log.d("Update_variant", error.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("action", "view");
                map.put("seller_id", Varibles.user_id);
                map.put("variant_id", mainVarients_modeledit.getVariant_id());
                map.put("sub_variant_id", mainVarients_modeledit.getSub_variant_id());
                map.put("sub_sub_variant_id", mainVarients_modeledit.getSub_sub_variant_id());

                return map;
            }
        };
        int socketTimeout = 60000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        sr.setRetryPolicy(policy);
        queue.add(sr);
    }

    /**
     * Each label reads "name ( stock ) Items", with a null stock shown as 0. A warehouse named
     * Main holding 12 reads "Main ( 12 ) Items". Labels keep the list order, so the clicked
     * position maps back to the same model.
     */
    public void setAdapter_packageing(ArrayList<StocksItems_Model> stocksItems_modelArrayList) {
        ArrayList<String> listStrings_shop_during_from_time = new ArrayList<>();

        for (int i = 0; i < stocksItems_modelArrayList.size(); i++) {
            StocksItems_Model categories_model = stocksItems_modelArrayList.get(i);

            if (categories_model.getStock() == null) {
                listStrings_shop_during_from_time.add(categories_model.getName() + " ( 0 ) Items");
            } else {
                listStrings_shop_during_from_time.add(categories_model.getName() + " ( " + categories_model.getStock() + " ) Items");

            }
        }
        ArrayAdapter<String> adapter_shop_during_from_time = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, listStrings_shop_during_from_time);
        Warehouse_dropdown.setAdapter(adapter_shop_during_from_time);
        Warehouse_dropdown.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // remember the warehouse picked in the dropdown, and what it holds
                Warehouses_id = stocksItems_modelArrayList.get(position).getId() + "";
                Warehouses_name = stocksItems_modelArrayList.get(position).getName();
                totalavable_stock = Tools.ConvertString(stocksItems_modelArrayList.get(position).getStock());

            }
        });
    }
}
