/*
 * Loads point-of-sale products from the server into a shared list and shows them in one of two
 * RecyclerViews: a two-column grid or a single-column list. A search box filters the shown
 * products by name. The constructor wires only the layout toggle. makePRoductDisply then either
 * starts the product and warehouse requests, or shows an empty list when
 * Varibles.Checknetworkconnection is false. The product response fills arrayList, and every redraw
 * goes through POs_Recyeleview, which picks grid or list from view_Type. The warehouse request
 * runs on its own and only hands its raw response to Tools for storage.
 */
package com.QuareTo.NetworkRequest.Pos;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.adapter.Pos.POSlist_View;
import com.QuareTo.adapter.Pos.PosProduct_Adapter;
import com.QuareTo.model.MainUser.ProductsItem;
import com.QuareTo.utils.IntTypeAdapter;
import com.QuareTo.utils.Tools;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PosView {

    Context context;
    View view;
    /**
     * Passed unchanged to whichever adapter POs_Recyeleview builds; this class does nothing else
     * with it.
     */
    String type_new;
    /**
     * false selects the two-column grid and true the linear list; the toggle set up in clicking
     * flips it.
     */
    Boolean view_Type = false;
    PosProduct_Adapter productListing_adapter;
    POSlist_View productListing_adapter3;
    /**
     * Holds every product parsed from the server; the search watcher and the layout toggle both
     * read this same list object.
     */
    ArrayList<ProductsItem> arrayList = new ArrayList<>();
    /**
     * Created in Pos_Product_Listing and dismissed in both its success and error callbacks.
     */
    Dialog progressDialog;

    public PosView(Context context, View view, String type_new) {
        this.context = context;
        this.view = view;
        this.type_new = type_new;

        // Only the layout toggle is wired at construction; products are not loaded until
        // makePRoductDisply is called.
        clicking();
    }

    public void clicking() {

        ImageView list_display = view.findViewById(R.id.make_list);
        // toggle between grid and list display
        list_display.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap flips the mode and redraws arrayList, the full product list rather than
                // a search-filtered subset, so search results are replaced until the search text
                // changes again.
                if (view_Type == false) {
                    view_Type = true;
                    POs_Recyeleview(arrayList, view_Type, type_new);
                } else {
                    view_Type = false;
                    POs_Recyeleview(arrayList, view_Type, type_new);
                }
            }
        });
    }


    public void makePRoductDisply() {

        // Online, both requests are queued without waiting for each other. Offline, the list is
        // emptied and still drawn, so the count reads "0 Products" and the search box gets its
        // watcher.
        if (Varibles.Checknetworkconnection == true) {
            Pos_Product_Listing();
            Warehouse_List();
        } else {
            arrayList.clear();
            Data_filter(arrayList);
            POs_Recyeleview(arrayList, view_Type, type_new);
        }

    }


    public void Pos_Product_Listing() {
        // The spinner stays up until the response or error callback dismisses it.
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        String url_new = WebLink.Web_link + "pos/product_filter";
        StringRequest strRequest = new StringRequest(Request.Method.POST, url_new,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            // optInt returns 0 when status_code is absent, so such a reply skips
                            // parsing and the list is redrawn as it already stands.
                            int statusCodeNumber = jsonObject.optInt("status_code");
                            if (statusCodeNumber == 200) {
                                // getBoolean throws JSONException when "Boolean" is missing or not
                                // a boolean; the catch below then shows the message instead of
                                // redrawing.
                                Boolean booleanResponse = jsonObject.getBoolean("Boolean");
                                if (booleanResponse) {

                                    JSONArray jSONArray = jsonObject.optJSONArray("products");

                                    for (int i = 0; i < jSONArray.length(); i++) {

                                        JSONObject jsonObject2 = jSONArray.getJSONObject(i);//iske ander anek obj shy
                                        // IntTypeAdapter is registered for both int and Integer,
                                        // so numeric fields of ProductsItem go through the same
                                        // conversion whatever their declared type.
                                        ProductsItem student = new GsonBuilder()
                                                .registerTypeAdapter(int.class, new IntTypeAdapter())
                                                .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                                .create().fromJson(jsonObject2.toString(), ProductsItem.class);

                                        // add parsed product to the list
                                        if (student != null) {
                                            arrayList.add(student);
                                        }

                                        // filter array list
                                        Data_filter(arrayList);

                                    }
                                }
                            }
                            // show products
                            POs_Recyeleview(arrayList, view_Type, type_new);
                        } catch (JSONException e) {
                            Log.d("Productlisting", "" + e.getMessage().toString());
                            Tools.ShowMessage(context, "" + e.getMessage().toString());
                        }
                        Log.d("Productlisting", "" + response);

                        // Dismissed after the try/catch so the spinner closes for both parsed and
                        // malformed replies.
                        progressDialog.dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Tools.ShowMessage(context, error.toString());
                System.out.println("VolleyError " + error.getMessage());
                progressDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> userpara = new HashMap<>();
                // Category and brand filters are sent as the literal string "null", and start 0
                // with end 10000 asks for that index range of products at Varibles.location_id.
                userpara.put("user_id", Varibles.user_id);
                userpara.put("action", "view");
                userpara.put("cat_main_id","null");
                userpara.put("cat_sub_id","null");
                userpara.put("cat_sub_sub_id","null");
                userpara.put("brand_id","null");
                userpara.put("start","0");
                userpara.put("end","10000");
                userpara.put("location_id", Varibles.location_id);
                userpara.put("wishlist_user_id", Varibles.user_id);
                Log.d("userpara.Response", new Gson().toJson(userpara).toString());
                return userpara;
            }
        };
        //Creating request queue
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        // 100 s timeout and one retry; with backoff multiplier 1.0, Volley doubles the timeout to
        // 200 s for the retry.
        strRequest.setRetryPolicy(new DefaultRetryPolicy(100000, 1, 1.0f));
        //Adding request to the queue
        requestQueue.add(strRequest);
    }

    /**
     * Builds a fresh adapter for the given list on every call, so the full list and a filtered
     * copy can be passed interchangeably. The count label shows the size of the list passed in,
     * e.g. 3 filtered matches give "3 Products".
     */
    public void POs_Recyeleview(ArrayList<ProductsItem> arrayList, Boolean aBoolean, String display) {

        RecyclerView Product_table_view = view.findViewById(R.id.productlisting);
        RecyclerView Product_lIst_view = view.findViewById(R.id.productlisting2);
        TextView productCount_text = view.findViewById(R.id.Products_total);

        productCount_text.setText(arrayList.size() + " Products");
        // false shows the two-column grid and hides the list; true does the reverse and uses a
        // LinearLayoutManager.
        if (aBoolean == false) {
            Product_table_view.setVisibility(View.VISIBLE);
            Product_lIst_view.setVisibility(View.GONE);
            productListing_adapter = new PosProduct_Adapter(context, arrayList, display);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false);
            Product_table_view.setLayoutManager(gridLayoutManager);
            Product_table_view.setAdapter(productListing_adapter);
            productListing_adapter.notifyDataSetChanged();
        } else {
            Product_table_view.setVisibility(View.GONE);
            Product_lIst_view.setVisibility(View.VISIBLE);
            productListing_adapter3 = new POSlist_View(context, arrayList, display);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            Product_lIst_view.setLayoutManager(linearLayoutManager);
            Product_lIst_view.setAdapter(productListing_adapter3);
            productListing_adapter3.notifyDataSetChanged();
        }
    }


    /**
     * Fetches the user's warehouses with no spinner, separately from the product request; nothing
     * in this class reads the stored result.
     */
    public void Warehouse_List() {

        String url_new = WebLink.Web_link + "store/warehouse";
        StringRequest strRequest = new StringRequest(Request.Method.POST, url_new,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("store/warehouse", "" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int statusCodeNumber = jsonObject.optInt("status_code");
                            if (statusCodeNumber == 200) {
                                Boolean booleanResponse = jsonObject.getBoolean("Boolean");
                                if (booleanResponse) {
                                    // The whole raw response string is handed to Tools for
                                    // storage, not a parsed object.
                                    Tools.SavewarehousesSetting(context, response);
                                } else {
                                    Tools.ShowMessage(context, jsonObject.optString("message"));
                                }
                            }
                        } catch (JSONException e) {
                            Log.d("store/warehouse", "" + e.getMessage().toString());
                            Tools.ShowMessage(context, "" + e.getMessage().toString());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Tools.ShowMessage(context, error.getMessage());
                System.out.println("VolleyError " + error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> userpara = new HashMap<>();
                userpara.put("action", "view");
                userpara.put("user_id", Varibles.user_id);
                Log.d("store/warehouse", new Gson().toJson(userpara).toString());
                return userpara;
            }
        };

        //Creating request queue
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        // Same 100 s timeout and single retry as the product request.
        strRequest.setRetryPolicy(new DefaultRetryPolicy(100000, 1, 1.0f));
        //Adding request to the queue
        requestQueue.add(strRequest);
    }


    /**
     * Attaches a new TextWatcher to the search field on each call. The watcher keeps a reference
     * to the list passed in, so products added to that list later are searched too.
     */
    public void Data_filter(ArrayList<ProductsItem> arrayList) {

        EditText searchEditText = (EditText) view.findViewById(R.id.search_product);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2,
                                          int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                ArrayList<ProductsItem> filter_list_pro = new ArrayList<>();
                // An empty field, including one just cleared, redraws the whole list.
                if (arg0.length() >= 1) {

                    for (ProductsItem location : arrayList) {
                        // Matching is a case-insensitive substring test on the trimmed query.
                        // Typing " tea " matches "Green Tea", while a query of only spaces trims
                        // to "" and matches every name.
                        String text_input = arg0.toString().toLowerCase().trim();
                        if (location.getName().toLowerCase().contains(text_input)) {
                            filter_list_pro.add(location);
                        }
                    }
                    // Redraws through POs_Recyeleview with the current view_Type, so filtered
                    // results appear in whichever layout is active.
                    POs_Recyeleview(filter_list_pro, view_Type, type_new);
                } else {
                    POs_Recyeleview(arrayList, view_Type, type_new);
                }
            }
        });
    }
}
