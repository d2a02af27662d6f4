/*
 * Binds an inventory product list to an already inflated view and fills it from the server or from
 * the list held in memory. intl runs in the constructor and resolves the widgets that every later
 * render uses. InventoryProductlisting posts a fixed filter request, parses the products into
 * arrayList, then installs the search watcher and renders. Every render and every search chooses
 * between two adapters by simpleview, and only the full adapter receives checktype. Each render
 * builds a new adapter and layout manager rather than updating the existing one.
 */
package com.QuareTo.NetworkRequest.Inventory;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.adapter.Inventory_Adapter.InventoryProductListing_adapter;
import com.QuareTo.adapter.Inventory_Adapter.Inventory_simple_product_View;
import com.QuareTo.fragment.Inventory.TransactionsFilter_Fragment;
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

public class InventoryAllProductlisting_View {
    View view;
    Dialog progressDialog;
    Button view_transaction;
    RelativeLayout noproductl;
    RecyclerView recyclerView, productlisting;
    ArrayList<ProductsItem> arrayList = new ArrayList<>();
    Context context;
    Boolean checktype = false, simpleview = false;
    private TextWatcher searchWatcher;

    public InventoryAllProductlisting_View(Context context, View view) {
        this.context = context;
        this.view = view;
        intl();

    }

    /**
     * Has to run before any load or render method, because those use recyclerView and noproductl
     * without null checks. recyclerView and productlisting are both looked up by
     * R.id.productlisting, so they refer to the same widget.
     */
    public void intl() {
        recyclerView = view.findViewById(R.id.productlisting);
        noproductl = view.findViewById(R.id.noproductl);
        productlisting = view.findViewById(R.id.productlisting);
        view_transaction = view.findViewById(R.id.view_transaction);


        view_transaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the transactions screen for the current user, with each of the other five
                // arguments passed as the literal string "null".
                TransactionsFilter_Fragment transactions_fragment = new TransactionsFilter_Fragment(Varibles.user_id, "null", "null", "null", "null","null");
                Bundle args = new Bundle();
                Tools.simpleloadFragment(context, transactions_fragment, args);
            }
        });
    }

    /**
     * When the connectivity flag is true, rendering happens later in the response callback.
     * Otherwise the in-memory arrayList is re-rendered, and it stays empty until a fetch has
     * parsed products. Both paths install the search watcher before rendering.
     */
    public void ViewLoadData(Boolean checktype, Boolean simpleview) {

        if (Varibles.Checknetworkconnection == true) {
            InventoryProductlisting(checktype, simpleview);
        } else {
            Data_filter_new(arrayList, checktype, simpleview);
            if (simpleview) {
                loaddata_Inventoryproduct_simple(arrayList);
            } else {
                loaddata_Inventoryproduct(arrayList, checktype);

            }


        }
    }


    /**
     * Runs the same steps as ViewLoadData.
     */
    public void ViewLoadData_Productlisting(Boolean checktype, Boolean simpleview) {

        if (Varibles.Checknetworkconnection == true) {
            InventoryProductlisting(checktype, simpleview);
        } else {
            Data_filter_new(arrayList, checktype, simpleview);
            if (simpleview) {
                loaddata_Inventoryproduct_simple(arrayList);
            } else {
                loaddata_Inventoryproduct(arrayList, checktype);

            }


        }
    }

    /**
     * Parsed products replace the previous contents of arrayList, and the list is rendered even
     * when status_code is not 200.
     */
    public void InventoryProductlisting(Boolean checktype, Boolean simpleview) {
        // The spinner is dismissed in both Volley listeners. In onResponse the dismiss sits after
        // the try/catch, so a JSONException still closes it.
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);

        String url = WebLink.Web_link + "products_filter";
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status_code = jsonObject.optInt("status_code");
                            if (status_code == 200) {
                                // getBoolean throws when "Boolean" is missing or not a boolean,
                                // which jumps to the catch and skips rendering. When status_code
                                // is not 200 or the flag is false, arrayList is never cleared, and
                                // the previous items are rendered again.
                                if (jsonObject.getBoolean("Boolean")) {
                                    JSONArray jsonArray = jsonObject.optJSONArray("products");
                                    arrayList.clear();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject categoryobj = jsonArray.getJSONObject(i);
                                        // int and Integer fields of ProductsItem are read through
                                        // IntTypeAdapter. A new Gson instance is built for each
                                        // array element.
                                        Gson gson = new GsonBuilder()
                                                .registerTypeAdapter(int.class, new IntTypeAdapter())
                                                .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                                .create();
                                        ProductsItem signupModel = gson.fromJson(categoryobj.toString(), ProductsItem.class);
                                        // Elements that Gson maps to null are left out, so the
                                        // list can be shorter than the JSON array.
                                        if (signupModel != null) {

                                            arrayList.add(signupModel);
                                        }

                                    }

                                }
                            }
                            // The watcher is replaced here so that searching filters the freshly
                            // parsed list and not a list captured by an earlier load.
                            Data_filter_new(arrayList, checktype, simpleview);
                            if (simpleview) {
                                loaddata_Inventoryproduct_simple(arrayList);
                            } else {
                                loaddata_Inventoryproduct(arrayList, checktype);
                            }
                        } catch (JSONException e) {
                            Log.d("Productlisting", "" + e.getMessage().toString());
                            Tools.ShowMessage(context, e.getMessage().toString());
                        }
                        Log.d("Productlisting", "" + response);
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
                // Every category and brand id is sent as the string "null", and start 0 to end
                // 100000000 asks for the whole range in one request. user_id is sent twice, once
                // as wishlist_user_id, and location_id comes from the shared Varibles globals.
                Map<String, String> userpara = new HashMap<String, String>();
                userpara.put("user_id", Varibles.user_id);
                userpara.put("action", "view");
                userpara.put("cat_main_id", "null");
                userpara.put("cat_sub_id", "null");
                userpara.put("cat_sub_sub_id", "null");
                userpara.put("brand_id", "null");
                userpara.put("start", "0");
                userpara.put("end", "100000000");
                userpara.put("location_id", Varibles.location_id);
                userpara.put("wishlist_user_id", Varibles.user_id);

                Log.d("userpara.Response", new Gson().toJson(userpara).toString());
                return userpara;
            }


        };
        RequestQueue queue = Tools.getRequestQueue(context);
        // The first attempt times out at 100000 ms and one retry is allowed. Volley adds timeout ×
        // multiplier before the retry, so the retry waits 200000 ms, and the spinner can stay up
        // for about 300 seconds in total.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                100000,
                1,
                1.0f));
        queue.add(postRequest);

    }


    /**
     * An empty list shows the noproductl layout and a non-empty one hides it. The RecyclerView is
     * still given an adapter in both cases, so an old list never stays on screen.
     */
    public void loaddata_Inventoryproduct_simple(ArrayList<ProductsItem> arrayList1) {


        if (arrayList1.size() == 0) {
            noproductl.setVisibility(View.VISIBLE);
        } else {
            noproductl.setVisibility(View.GONE);
        }
        recyclerView.setHasFixedSize(true);
        Inventory_simple_product_View adapter = new Inventory_simple_product_View(context, arrayList1);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The search field is looked up on each call, and the previous watcher is removed so that only
     * one is attached. Without the removal, every load would add another watcher, and one
     * keystroke would render the list several times.
     */
    public void Data_filter_new(ArrayList<ProductsItem> arrayList, Boolean checktype, Boolean simpleview) {


        EditText search = view.findViewById(R.id.search_product);


        if (searchWatcher != null) {
            search.removeTextChangedListener(searchWatcher);
        }
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A query of at least one character renders a new filtered list. Clearing the
                // field renders the field arrayList, which is the same object the loaders in this
                // class pass in as the parameter.
                ArrayList<ProductsItem> nList = new ArrayList();
                if (s.length() >= 1) {
                    // The query is lowercased and then trimmed. Typing " Ab " matches any name
                    // containing "ab", and a query of only spaces trims to "", which contains()
                    // matches for every product.
                    String cha = s.toString().toLowerCase().trim();

                    for (ProductsItem sort_Model : arrayList) {
                        if (sort_Model.getName().toLowerCase().contains(String.valueOf(cha))) {

                            nList.add(sort_Model);
                        }

                    }
                    if (simpleview) {
                        loaddata_Inventoryproduct_simple(nList);

                    } else {
                        loaddata_Inventoryproduct(nList, checktype);

                    }
                } else {

                    // an empty search shows the full loaded list again
                    if (simpleview) {
                        // The outer field is named explicitly because the method parameter called
                        // arrayList hides it here.
                        loaddata_Inventoryproduct_simple(InventoryAllProductlisting_View.this.arrayList);

                    } else {
                        loaddata_Inventoryproduct(InventoryAllProductlisting_View.this.arrayList, checktype);

                    }
                }

            }
        };
        search.addTextChangedListener(searchWatcher);
    }


    /**
     * Works like the simple renderer but uses InventoryProductListing_adapter, which also receives
     * checktype.
     */
    public void loaddata_Inventoryproduct(ArrayList<ProductsItem> arrayList, boolean checktype) {
        if (arrayList.size() == 0) {
            noproductl.setVisibility(View.VISIBLE);
        } else {
            noproductl.setVisibility(View.GONE);
        }
        recyclerView.setHasFixedSize(true);
        InventoryProductListing_adapter adapter = new InventoryProductListing_adapter(context, arrayList, checktype);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
    }


}
