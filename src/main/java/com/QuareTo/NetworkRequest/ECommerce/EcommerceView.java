/*
 * Fetches product listings from the backend with Volley POST requests and shows them in a product
 * grid. Each loader shows a progress spinner, sends form parameters, parses the reply's "products"
 * or "related_items" array into ProductsItem objects with Gson, and adds them to the shared list.
 * It then calls one of two binders, and each binder builds a fresh adapter over that list.
 * loaddata_product also attaches a scroll listener that pages in more results through
 * Find_sub_productsidmore. The loading and hasdatacomplete flags and the postionstart/postionentt
 * window coordinate that paging. add_Wishlist posts a wishlist change, updates a static favourite
 * flag in ProductDetails_VariantView and rebinds the grid.
 */
package com.QuareTo.NetworkRequest.ECommerce;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.adapter.ECommerce.HomeProductListing_adapter;
import com.QuareTo.fragment.Product.ProductDetails_VariantView;
import com.QuareTo.model.Filter.Filter_Model;
import com.QuareTo.model.MainUser.ProductsItem;
import com.QuareTo.utils.GridSpacingItemDecoration;
import com.QuareTo.utils.IntTypeAdapter;
import com.QuareTo.utils.Tools;
import com.QuareTo.utils.Utility;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads product lists from the server into one shared list, modelArrayListfinal, and binds that
 * list to the recyclerhomeproduct grid inside subview. Every loader appends to the list and none
 * clears it, so a second loader on the same instance shows the earlier results followed by the new
 * ones. hasdatacomplete is only reset here, in the constructor.
 */
public class EcommerceView {
    /**
     * Used to inflate the spinner, read resources, build adapters and layout managers, show
     * messages and obtain the request queue.
     */
    Context context;
    /**
     * Root view searched by id for recyclerhomeproduct, noproducttext and myScroll, so each of
     * those ids must exist inside it for the lookups here to return a view.
     */
    View subview;
    /**
     * Both binders pass this same list object to each new adapter they create;
     * loaddata_productStored does not touch it and binds whatever list it is given.
     */
    List<ProductsItem> modelArrayListfinal;
    RecyclerView recyclerhomeproduct;
    HomeProductListing_adapter homeProductListing_adapter;
    GridLayoutManager gridLayoutManager;
    /**
     * Each loader stores the spinner it shows here, and its callbacks dismiss whatever dialog this
     * field holds when they run.
     */
    Dialog progressDialog;
    /**
     * Boxed Boolean that is negated with !, so it must not be set to null or unboxing in the
     * scroll listener throws.
     */
    Boolean loading = false;
    /**
     * Set to true by Find_sub_productsidmore when a page comes back empty or with "Boolean" false;
     * from then on the scroll listener requests no further pages for this instance.
     */
    Boolean hasdatacomplete = false;
    /**
     * Together with postionentt, holds the start and end of the most recent page request, both
     * computed from the list size inside the scroll listener.
     */
    int postionstart = 0;
    int postionentt = 0;
    NestedScrollView scroll;
    /**
     * Kept in a field so the next call to loaddata_product can remove it before registering its
     * replacement.
     */
    ViewTreeObserver.OnScrollChangedListener scrollListener;

    /**
     * Sends no request; it only prepares the empty list and gives the grid a layout manager, so
     * nothing is drawn until a loader finishes and a binder sets an adapter.
     */
    public EcommerceView(Context context, View view) {
        this.context = context;
        this.subview = view;
        loading = false;
        hasdatacomplete = false;
        postionstart = 0;
        postionentt = 0;
        modelArrayListfinal = new ArrayList<>();
        // Column count is derived from a 180-unit item width, but loaddata_product and
        // loaddata_products_filter swap in a fixed two-column manager, so this count lasts only
        // until the first bind.
        int mNoOfColumns = Utility.calculateNoOfColumns(context, 180.0F);
        recyclerhomeproduct = (RecyclerView) view.findViewById(R.id.recyclerhomeproduct);
        homeProductListing_adapter = new HomeProductListing_adapter(context, modelArrayListfinal);
        gridLayoutManager = new GridLayoutManager(context, mNoOfColumns, RecyclerView.VERTICAL, false);
        recyclerhomeproduct.setLayoutManager(gridLayoutManager);

    }

    /**
     * Loads a first page for one category triple, sending user_id and brand_id as the literal
     * string "null". It then hands the same three category ids to loaddata_product, so pages
     * fetched later by scrolling keep the same category filter.
     */
    public void Find_sub_productsid(String cat_main_id, String cat_sub_id, String cat_sub_sub_id, int start, int end) {

        // Shown before the request is queued and dismissed in both the response and error
        // callbacks.
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);


        String url = WebLink.Web_link + "products_filter";
        StringRequest strRequest = new StringRequest(Request.Method.POST, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            // optInt yields 0 when "status_code" is missing or not numeric, so
                            // such a reply adds nothing and falls straight through to binding.
                            int status_code = jsonObj.optInt("status_code");
                            if (status_code == 200) {

                                JSONArray jsonArray = jsonObj.optJSONArray("products");
                                // getBoolean throws JSONException when "Boolean" is absent or not
                                // a boolean; the catch below only logs, so loaddata_product is
                                // skipped, while the dismiss after the catch still runs.
                                if (jsonObj.getBoolean("Boolean")) {
                                    // Nothing in this class sets noproducttext back to hidden, so
                                    // once shown it stays visible even if a later load on the same
                                    // view returns products.
                                    if (jsonArray.length() == 0) {
                                        subview.findViewById(R.id.noproducttext).setVisibility(View.VISIBLE);
                                    }
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject json_category_details = jsonArray.getJSONObject(i);
                                        // A new Gson is built for every item, with IntTypeAdapter
                                        // registered for both primitive int and boxed Integer, so
                                        // every int field of ProductsItem is read through that
                                        // adapter.
                                        ProductsItem productsItems = new GsonBuilder()
                                                .registerTypeAdapter(int.class, new IntTypeAdapter())
                                                .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                                .create().fromJson(json_category_details.toString(), ProductsItem.class);
                                        modelArrayListfinal.add(productsItems);

                                    }
                                }
                            }


                            // Reached for any reply that parses, including non-200 ones; the
                            // binder decides by list size, so an empty list binds nothing and
                            // attaches no paging listener.
                            loaddata_product("null", "null", cat_main_id, cat_sub_id, cat_sub_sub_id);


                        } catch (JSONException e) {
                            Log.d("Productlisting", "" + e.getMessage().toString());
                        }

                        Log.d("Productlisting", "" + response);
                        // Placed after the try/catch so the spinner is dismissed on JSON errors as
                        // well as on success.
                        progressDialog.dismiss();
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Tools.ShowMessage(context, error.toString());
                System.out.println("VolleyError " + error.getMessage());
                progressDialog.dismiss();
            }
        }) {
            // Volley calls this when it encodes the POST body at send time, so
            // Varibles.location_id and Varibles.user_id are read when the request is dispatched,
            // not when this method is called.
            protected Map<String, String> getParams() {
                Map<String, String> userDatas = new HashMap<String, String>();
                userDatas.put("action", "view");
                userDatas.put("cat_main_id", cat_main_id);
                userDatas.put("cat_sub_id", cat_sub_id);
                userDatas.put("cat_sub_sub_id", cat_sub_sub_id);
                userDatas.put("user_id", "null");
                userDatas.put("brand_id", "null");
                userDatas.put("start", String.valueOf(start));
                userDatas.put("end", String.valueOf(end));
                userDatas.put("location_id", Varibles.location_id);
                userDatas.put("min_price", "0");
                // The first-page category query always asks for prices from 0 to 100000.
                userDatas.put("max_price", "100000");
                userDatas.put("wishlist_user_id", Varibles.user_id);

                Log.d("Find_sub_productsid", new Gson().toJson(userDatas).toString());
                return userDatas;
            }
        };
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        // Timeout in milliseconds. DefaultRetryPolicy grows the timeout by timeout × multiplier
        // after each failure, so with one retry and a multiplier of 1.0 the first attempt waits
        // 100000 ms and the retry 200000 ms before the error listener runs.
        int socketTimeout = 100000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        strRequest.setRetryPolicy(policy);
        requestQueue.add(strRequest);
    }

    /**
     * Sends the filter held in a Filter_Model to products_filter2 and binds through
     * loaddata_products_filter, so results shown this way get no scroll paging.
     */
    public void Find_sub_productsid_newfilter(Filter_Model model) {

        Tools.gson.toJson(model);
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        String url = WebLink.Web_link + "products_filter2";
        StringRequest strRequest = new StringRequest(Request.Method.POST, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            int status_code = jsonObj.optInt("status_code");
                            if (status_code == 200) {

                                JSONArray jsonArray = jsonObj.optJSONArray("products");
                                if (jsonObj.getBoolean("Boolean")) {

                                    // optJSONArray returns null when "products" is absent; this
                                    // check and the condition in the loop below make that case add
                                    // nothing and leave the empty-result text untouched.
                                    if (jsonArray != null) {

                                        if (jsonArray.length() == 0) {
                                            subview.findViewById(R.id.noproducttext).setVisibility(View.VISIBLE);
                                        }

                                    }


                                    for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                                        JSONObject json_category_details = jsonArray.getJSONObject(i);
                                        ProductsItem productsItems = new GsonBuilder()
                                                .registerTypeAdapter(int.class, new IntTypeAdapter())
                                                .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                                .create().fromJson(json_category_details.toString(), ProductsItem.class);
                                        modelArrayListfinal.add(productsItems);

                                    }

                                }
                            }


                            // With an empty list the binder returns without changes, so whatever
                            // adapter the grid already had stays on screen.
                            loaddata_products_filter();


                        } catch (JSONException e) {
                            Log.d("Productlisting", "" + e.getMessage().toString());
                        }

                        Log.d("Productlisting", "" + response);
                        progressDialog.dismiss();
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Tools.ShowMessage(context, error.toString());

                System.out.println("VolleyError " + error.getMessage());
                progressDialog.dismiss();
            }
        }) {
            protected Map<String, String> getParams() {
                Map<String, String> userDatas = new HashMap<String, String>();

                // A category id of "0" leaves its key out of the body entirely, whereas
                // Find_Filter_products sends "null" for the same case. Each category getter must
                // return non-null, since contentEquals is called on its result.
                if (!model.getCat_main_id().contentEquals("0")) {
                    userDatas.put("cat_main_id", model.getCat_main_id());
                }
                if (!model.getCat_sub_id().contentEquals("0")) {

                    userDatas.put("cat_sub_id", model.getCat_sub_id());
                }
                if (!model.getCat_sub_sub_id().contentEquals("0")) {

                    userDatas.put("cat_sub_sub_id", model.getCat_sub_sub_id());
                }

                // The start comes from the model and the end is fixed, so a model start of "0"
                // asks for the window 0 to 500.
                userDatas.put("start", model.getStart());
                userDatas.put("end", "500");
                userDatas.put("action", "view");
                userDatas.put("min_price", model.getPrice_start());
                userDatas.put("max_price", model.getPrice_end());


                userDatas.put("wishlist_user_id", Varibles.user_id);
                userDatas.put("location_id", model.getLocation_id());


                Log.d("filter_productsidnew", new Gson().toJson(userDatas).toString());
                return userDatas;
            }
        };
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        int socketTimeout = 100000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        strRequest.setRetryPolicy(policy);
        requestQueue.add(strRequest);
    }

    /**
     * Fetches the next page for the window computed by the scroll listener; the last two
     * parameters shadow the fields of the same names.
     */
    public void Find_sub_productsidmore(String user_id, String brandid, String cat_main_id, String cat_sub_id, String cat_sub_sub_id, int postionstart, int postionend) {
        // Results go into this temporary list first, so a page found to be the last can be dropped
        // instead of merged into the shared list.
        List<ProductsItem> modelArrayListtesting = new ArrayList<>();
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);


        String url = WebLink.Web_link + "products_filter";
        StringRequest strRequest = new StringRequest(Request.Method.POST, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            int status_code = jsonObj.optInt("status_code");
                            // On a non-200 reply hasdatacomplete is unchanged, so the block below
                            // appends the empty temporary list, clears loading and rebinds the
                            // grid.
                            if (status_code == 200) {

                                if (jsonObj.getBoolean("Boolean")) {
                                    JSONArray jsonArray = jsonObj.optJSONArray("products");
                                    // An empty page ends paging. The block below then neither
                                    // merges nor rebinds and leaves loading true, and the
                                    // listener's hasdatacomplete check stops any further requests.
                                    if (jsonArray.length() == 0) {
                                        hasdatacomplete = true;
                                    }

                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject json_category_details = jsonArray.getJSONObject(i);
                                        ProductsItem productsItems = new GsonBuilder()
                                                .registerTypeAdapter(int.class, new IntTypeAdapter())
                                                .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                                .create().fromJson(json_category_details.toString(), ProductsItem.class);
                                        modelArrayListtesting.add(productsItems);

                                    }
                                } else {
                                    hasdatacomplete = true;
                                }
                            }


                            // Example: 20 items shown and a 10-item page returned give a list of
                            // 30; the grid is rebound with a new listener, and the next bottom
                            // reach asks for a window starting at 30.
                            if (!hasdatacomplete) {
                                loading = false;
                                modelArrayListfinal.addAll(modelArrayListtesting);

                                // Rebinding creates a new adapter and listener and re-enables the
                                // nested scrolling that the listener switched off when it queued
                                // this page.
                                loaddata_product(user_id, brandid, cat_main_id, cat_sub_id, cat_sub_sub_id);
                            }


                        } catch (JSONException e) {
                            Log.d("Productlisting", "" + e.getMessage().toString());
                            // Clearing loading on a parse failure lets the next bottom reach
                            // request the same window again, since the list size has not changed.
                            loading = false;
                        }

                        Log.d("Productlisting", "" + response);
                        progressDialog.dismiss();
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Tools.ShowMessage(context, error.toString());
                System.out.println("VolleyError " + error.getMessage());
                // A network failure, after its one retry, clears loading the same way, so
                // scrolling to the bottom again retries the window.
                loading = false;
                progressDialog.dismiss();
            }
        }) {
            // Unlike the first-page loaders, this body carries no min_price or max_price.
            protected Map<String, String> getParams() {
                Map<String, String> userDatas = new HashMap<String, String>();
                userDatas.put("action", "view");
                userDatas.put("cat_main_id", cat_main_id);
                userDatas.put("cat_sub_id", cat_sub_id);
                userDatas.put("cat_sub_sub_id", cat_sub_sub_id);
                userDatas.put("user_id", user_id);
                userDatas.put("brand_id", brandid);
                userDatas.put("start", String.valueOf(postionstart));
                userDatas.put("end", String.valueOf(postionend));
                userDatas.put("location_id", Varibles.location_id);
                userDatas.put("wishlist_user_id", Varibles.user_id);

                Log.d("lodmorefilter", new Gson().toJson(userDatas).toString());
                return userDatas;
            }
        };
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        int socketTimeout = 100000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        strRequest.setRetryPolicy(policy);
        requestQueue.add(strRequest);
    }

    /**
     * Does nothing while the shared list is empty. Otherwise it binds a new adapter in a
     * two-column grid and registers the paging listener. The five strings are captured by that
     * listener and reused for every later page request.
     */
    public void loaddata_product(String user_id, String brandid, String cat_main_id, String cat_sub_id, String cat_sub_sub_id) {

        if (modelArrayListfinal != null && modelArrayListfinal.size() != 0) {

            HomeProductListing_adapter homeDataListing_adapter = new HomeProductListing_adapter(context, modelArrayListfinal);
            context.getResources().getDimensionPixelSize(R.dimen.spacing_xsmall);
            recyclerhomeproduct.setLayoutManager(new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false));

            recyclerhomeproduct.setAdapter(homeDataListing_adapter);
            recyclerhomeproduct.setNestedScrollingEnabled(true);
            // The myScroll view in subview is what the listener measures to detect reaching the
            // bottom.
            NestedScrollView scroll = subview.findViewById(R.id.myScroll);
            // Loads the next page once the scroll view reaches its bottom
            if (scrollListener != null) {
                // Removing the previous listener keeps exactly one paging listener registered on
                // the scroll view, however many times the grid is rebound.
                scroll.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
            }
            scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    // The last child is the scroll content, and its bottom edge is compared with
                    // the bottom of the visible area.
                    View view = scroll.getChildAt(scroll.getChildCount() - 1);
                    // Example: content bottom 3000, viewport height 1200 and scrollY 1800 give
                    // 3000 − (1200 + 1800) = 0, so a page is requested; at scrollY 1700 the
                    // difference is 100 and nothing happens.
                    int diff = (view.getBottom() - (scroll.getHeight() + scroll.getScrollY()));
                    // Only an exact zero triggers, so the listener fires when the visible area
                    // ends exactly at the content's bottom edge.
                    if (diff == 0) {
                        // loading is cleared by Find_sub_productsidmore when the page is kept or
                        // the request fails to parse or send. Scroll events that arrive while a
                        // page is in flight therefore queue no second request for the same window.
                        if (!loading) {
                            if (!hasdatacomplete) {
                                // The window starts at the current list size. For example, with 30
                                // items and a Bydefaultentlimit of 10 it requests start 30 and end
                                // 40.
                                postionstart = modelArrayListfinal.size();
                                postionentt = modelArrayListfinal.size() + Varibles.Bydefaultentlimit;
                                // Nested scrolling is turned off while the page loads, and only
                                // the rebind in loaddata_product turns it back on.
                                recyclerhomeproduct.setNestedScrollingEnabled(false);
                                Find_sub_productsidmore(user_id, brandid, cat_main_id, cat_sub_id, cat_sub_sub_id, postionstart, postionentt);
                                // Volley delivers responses on the main thread, as this listener
                                // runs, so the callback cannot clear loading before this line has
                                // set it.
                                loading = true;
                            }
                        }
                    }
                }
            };
            scroll.getViewTreeObserver().addOnScrollChangedListener(scrollListener);

        }

    }

    /**
     * Loads a user-specific listing with every category and brand sent as "null" and a price range
     * of 0 to 0. It passes user_id on to loaddata_product, so scroll paging keeps asking for the
     * same user.
     */
    public void StroredProductlistingDetails(String user_id, int start, int end) {
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);


        String url = WebLink.Web_link + "products_filter";
        StringRequest strRequest = new StringRequest(Request.Method.POST, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            int status_code = jsonObj.optInt("status_code");
                            if (status_code == 200) {

                                if (jsonObj.getBoolean("Boolean")) {
                                    JSONArray jsonArray = jsonObj.optJSONArray("products");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject json_category_details = jsonArray.getJSONObject(i);
                                        ProductsItem productsItems = new GsonBuilder()
                                                .registerTypeAdapter(int.class, new IntTypeAdapter())
                                                .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                                .create().fromJson(json_category_details.toString(), ProductsItem.class);
                                        // Items that Gson maps to null are skipped instead of
                                        // being added to the shared list.
                                        if (productsItems != null) {
                                            modelArrayListfinal.add(productsItems);
                                        }
                                    }
                                }

                            }


                            loaddata_product(user_id, "null", "null", "null", "null");


                        } catch (JSONException e) {
                            Log.d("Productlisting", "" + e.getMessage().toString());
                            // Parse errors are shown to the user as well as logged, and binding is
                            // skipped because the call above is inside the try.
                            Tools.ShowMessage(context, e.getMessage().toString());
                        }

                        Log.d("Productlisting", "" + response);
                        progressDialog.dismiss();
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Tools.ShowMessage(context, error.toString());
                System.out.println("VolleyError " + error.getMessage());
                progressDialog.dismiss();
            }
        }) {
            protected Map<String, String> getParams() {
                Map<String, String> userDatas = new HashMap<String, String>();
                userDatas.put("user_id", user_id);
                userDatas.put("action", "view");
                userDatas.put("cat_main_id", "null");
                userDatas.put("cat_sub_id", "null");
                userDatas.put("cat_sub_sub_id", "null");
                userDatas.put("brand_id", "null");
                userDatas.put("start", String.valueOf(start));
                userDatas.put("end", String.valueOf(end));
                userDatas.put("location_id", Varibles.location_id);
                userDatas.put("min_price", "0");
                userDatas.put("max_price", "0");
                userDatas.put("wishlist_user_id", Varibles.user_id);

                Log.d("userpara.Response", new Gson().toJson(userDatas).toString());
                return userDatas;
            }
        };
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        int socketTimeout = 100000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        strRequest.setRetryPolicy(policy);
        requestQueue.add(strRequest);
    }

    /**
     * Binds the given list, not the shared field, into a horizontal single-row grid using a
     * freshly looked-up RecyclerView. A null list leaves the view untouched, an empty one binds an
     * empty adapter, and no paging listener is attached.
     */
    public void loaddata_productStored(List<ProductsItem> modelArrayListfinal) {
        if (modelArrayListfinal != null) {

            Utility.calculateNoOfColumns(context, 180.0F);
            RecyclerView recyclerhomeproduct = (RecyclerView) subview.findViewById(R.id.recyclerhomeproduct);
            // Tells RecyclerView that its own size does not change with adapter content, which
            // lets it skip a relayout of itself when items change.
            recyclerhomeproduct.setHasFixedSize(true);
            HomeProductListing_adapter mAdapter = new HomeProductListing_adapter(context, modelArrayListfinal);
            // A span count of 1 with horizontal orientation lays the items out as one row that
            // scrolls sideways.
            recyclerhomeproduct.setLayoutManager(new GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false));
            recyclerhomeproduct.setAdapter(mAdapter);
        }

    }

    /**
     * Sends the same request as StroredProductlistingDetails, but on a non-200 status it also
     * shows the server's "message"; the list is still bound afterwards either way.
     */
    public void StroredProductlistingnew(String user_id, int start, int end) {
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);

        String url = WebLink.Web_link + "products_filter";
        StringRequest strRequest = new StringRequest(Request.Method.POST, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            int status_code = jsonObj.optInt("status_code");
                            if (status_code == 200) {

                                if (jsonObj.getBoolean("Boolean")) {
                                    JSONArray jsonArray = jsonObj.optJSONArray("products");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject json_category_details = jsonArray.getJSONObject(i);
                                        ProductsItem productsItems = new GsonBuilder()
                                                .registerTypeAdapter(int.class, new IntTypeAdapter())
                                                .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                                .create().fromJson(json_category_details.toString(), ProductsItem.class);
                                        if (productsItems != null) {
                                            modelArrayListfinal.add(productsItems);
                                        }
                                    }
                                }


                            } else {
                                // optString returns an empty string when "message" is missing, so
                                // the toast may be blank.
                                Tools.ShowMessage(context, "" + jsonObj.optString("message"));
                            }


                            loaddata_product(user_id, "null", "null", "null", "null");


                        } catch (JSONException e) {
                            Log.d("Productlisting", "" + e.getMessage().toString());
                            Tools.ShowMessage(context, e.getMessage().toString());
                        }

                        Log.d("Productlisting", "" + response);
                        progressDialog.dismiss();
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Tools.ShowMessage(context, error.toString());
                System.out.println("VolleyError " + error.getMessage());
                progressDialog.dismiss();
            }
        }) {
            protected Map<String, String> getParams() {
                Map<String, String> userDatas = new HashMap<String, String>();
                userDatas.put("user_id", user_id);
                userDatas.put("action", "view");
                userDatas.put("cat_main_id", "null");
                userDatas.put("cat_sub_id", "null");
                userDatas.put("cat_sub_sub_id", "null");
                userDatas.put("brand_id", "null");
                userDatas.put("start", String.valueOf(start));
                userDatas.put("end", String.valueOf(end));
                userDatas.put("location_id", Varibles.location_id);
                userDatas.put("min_price", "0");
                userDatas.put("max_price", "0");
                userDatas.put("wishlist_user_id", Varibles.user_id);

                Log.d("userpara.Response", new Gson().toJson(userDatas).toString());
                return userDatas;
            }
        };
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        int socketTimeout = 100000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        strRequest.setRetryPolicy(policy);
        requestQueue.add(strRequest);
    }

    /**
     * Loads products for one brand with every category id sent as "null". Passing brandid to
     * loaddata_product makes every later scroll page keep the same brand filter.
     */
    public void Find_Brand_productsid(String brandid, int start, int end) {

        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);


        String url = WebLink.Web_link + "products_filter";
        StringRequest strRequest = new StringRequest(Request.Method.POST, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            int status_code = jsonObj.optInt("status_code");
                            if (status_code == 200) {

                                if (jsonObj.getBoolean("Boolean")) {
                                    JSONArray jsonArray = jsonObj.optJSONArray("products");
                                    // The empty-result text is only shown when "Boolean" is true
                                    // and the array is empty; a false "Boolean" adds nothing and
                                    // shows no text.
                                    if (jsonArray.length() == 0) {
                                        subview.findViewById(R.id.noproducttext).setVisibility(View.VISIBLE);
                                    }
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject json_category_details = jsonArray.getJSONObject(i);
                                        ProductsItem productsItems = new GsonBuilder()
                                                .registerTypeAdapter(int.class, new IntTypeAdapter())
                                                .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                                .create().fromJson(json_category_details.toString(), ProductsItem.class);
                                        modelArrayListfinal.add(productsItems);

                                    }
                                }
                            }


                            loaddata_product("null", brandid, "null", "null", "null");


                        } catch (JSONException e) {
                            Log.d("Productlisting", "" + e.getMessage().toString());
                        }

                        Log.d("Productlisting", "" + response);
                        progressDialog.dismiss();
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Tools.ShowMessage(context, error.toString());
                System.out.println("VolleyError " + error.getMessage());
                progressDialog.dismiss();
            }
        }) {
            protected Map<String, String> getParams() {
                Map<String, String> userDatas = new HashMap<String, String>();
                userDatas.put("action", "view");
                userDatas.put("cat_main_id", "null");
                userDatas.put("cat_sub_id", "null");
                userDatas.put("cat_sub_sub_id", "null");
                userDatas.put("user_id", "null");
                userDatas.put("brand_id", brandid);
                userDatas.put("location_id", Varibles.location_id);
                userDatas.put("start", String.valueOf(start));
                userDatas.put("end", String.valueOf(end));
                userDatas.put("min_price", "0");
                userDatas.put("max_price", "0");
                userDatas.put("wishlist_user_id", Varibles.user_id);

                Log.d("userpara.Response", new Gson().toJson(userDatas).toString());
                return userDatas;
            }
        };
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        int socketTimeout = 100000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        strRequest.setRetryPolicy(policy);
        requestQueue.add(strRequest);
    }

    /**
     * Posts a product id to the "product" endpoint and reads its "related_items" array instead of
     * "products". All five paging strings are "null", so pages loaded later by scrolling query
     * products_filter with no category, brand or user filter.
     */
    public void Related_items(String product_id) {

        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);


        String url = WebLink.Web_link + "product";
        StringRequest strRequest = new StringRequest(Request.Method.POST, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            int status_code = jsonObj.optInt("status_code");
                            if (status_code == 200) {

                                if (jsonObj.getBoolean("Boolean")) {
                                    // Related items come from a different key than the other
                                    // loaders, but they are parsed into the same ProductsItem type
                                    // and added to the same shared list.
                                    JSONArray jsonArray = jsonObj.optJSONArray("related_items");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject json_category_details = jsonArray.getJSONObject(i);
                                        ProductsItem productsItems = new GsonBuilder()
                                                .registerTypeAdapter(int.class, new IntTypeAdapter())
                                                .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                                .create().fromJson(json_category_details.toString(), ProductsItem.class);
                                        if (productsItems != null) {
                                            modelArrayListfinal.add(productsItems);
                                        }
                                    }
                                }

                            }


                            loaddata_product("null", "null", "null", "null", "null");


                        } catch (JSONException e) {
                            Log.d("Productlisting", "" + e.getMessage().toString());
                            Tools.ShowMessage(context, e.getMessage().toString());
                        }

                        Log.d("Productlisting", "" + response);
                        progressDialog.dismiss();
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Tools.ShowMessage(context, error.toString());
                System.out.println("VolleyError " + error.getMessage());
                progressDialog.dismiss();
            }
        }) {
            protected Map<String, String> getParams() {
                Map<String, String> userDatas = new HashMap<String, String>();
                userDatas.put("p_id", product_id);
                userDatas.put("action", "view");
                Log.d("userpara.Response", new Gson().toJson(userDatas).toString());
                return userDatas;
            }
        };
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        int socketTimeout = 100000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        strRequest.setRetryPolicy(policy);
        requestQueue.add(strRequest);
    }

    /**
     * Maps a category id of "0" to the string "null" and sends keywords, user, brand and location
     * from the model. The end is fixed at 100, and binding goes through loaddata_products_filter
     * without paging.
     */
    public void Find_Filter_products(Filter_Model model) {
        Tools.gson.toJson(model);
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        String url = WebLink.Web_link + "products_filter";
        StringRequest strRequest = new StringRequest(Request.Method.POST, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The spinner is dismissed here before parsing, and again after the
                        // try/catch.
                        progressDialog.dismiss();
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            int status_code = jsonObj.optInt("status_code");
                            if (status_code == 200) {

                                JSONArray jsonArray = jsonObj.optJSONArray("products");
                                if (jsonObj.getBoolean("Boolean")) {
                                    if (jsonArray.length() == 0) {
                                        subview.findViewById(R.id.noproducttext).setVisibility(View.VISIBLE);
                                    }
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject json_category_details = jsonArray.getJSONObject(i);
                                        ProductsItem productsItems = new GsonBuilder()
                                                .registerTypeAdapter(int.class, new IntTypeAdapter())
                                                .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                                .create().fromJson(json_category_details.toString(), ProductsItem.class);
                                        modelArrayListfinal.add(productsItems);

                                    }
                                }
                            }


                            loaddata_products_filter();


                        } catch (JSONException e) {
                            Log.d("Productlisting", "" + e.getMessage().toString());
                        }

                        Log.d("Productlisting", "" + response);
                        progressDialog.dismiss();
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Tools.ShowMessage(context, error.toString());

                System.out.println("VolleyError " + error.getMessage());
                progressDialog.dismiss();
            }
        }) {
            protected Map<String, String> getParams() {
                Map<String, String> userDatas = new HashMap<String, String>();
                userDatas.put("action", "view");
                // Each category getter must return non-null, since contentEquals is called on its
                // result.
                if (model.getCat_main_id().contentEquals("0")) {
                    userDatas.put("cat_main_id", "null");
                } else {
                    userDatas.put("cat_main_id", model.getCat_main_id());
                }
                if (model.getCat_sub_id().contentEquals("0")) {
                    userDatas.put("cat_sub_id", "null");
                } else {
                    userDatas.put("cat_sub_id", model.getCat_sub_id());
                }
                if (model.getCat_sub_sub_id().contentEquals("0")) {
                    userDatas.put("cat_sub_sub_id", "null");
                } else {

                    userDatas.put("cat_sub_sub_id", model.getCat_sub_sub_id());
                }

                userDatas.put("user_id", model.getUser_id());
                userDatas.put("brand_id", model.getBrand_id());
                userDatas.put("location_id", model.getLocation_id());
                userDatas.put("key_words", model.getKey_words());
                userDatas.put("start", model.getStart());
                // Combined with the model's start, this asks for the window from that start to
                // 100; for example, start "0" requests 0 to 100.
                userDatas.put("end", "100");
                userDatas.put("min_price", model.getPrice_start());
                userDatas.put("max_price", model.getPrice_end());

                userDatas.put("wishlist_user_id", Varibles.user_id);


                Log.d("Find_sub_productsid", new Gson().toJson(userDatas).toString());
                return userDatas;
            }
        };
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        int socketTimeout = 100000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        strRequest.setRetryPolicy(policy);
        requestQueue.add(strRequest);
    }

    /**
     * Binds the shared list in a two-column grid with spacing but attaches no scroll listener. A
     * paging listener registered earlier by loaddata_product stays registered, because this method
     * does not remove it.
     */
    public void loaddata_products_filter() {

        if (modelArrayListfinal != null && modelArrayListfinal.size() != 0) {

            HomeProductListing_adapter homeDataListing_adapter = new HomeProductListing_adapter(context, modelArrayListfinal);
            // Spacing comes from the spacing_xsmall dimension in pixels; includeEdge false is
            // passed to GridSpacingItemDecoration along with the two-column count.
            int spacing = context.getResources().getDimensionPixelSize(R.dimen.spacing_xsmall);
            boolean includeEdge = false;
            recyclerhomeproduct.setLayoutManager(new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false));

            // Checking the count stops a second spacing decoration from being stacked on each
            // rebind; any decoration already attached, of whatever kind, also blocks adding this
            // one.
            if (recyclerhomeproduct.getItemDecorationCount() == 0) {
                recyclerhomeproduct.addItemDecoration(new GridSpacingItemDecoration(2, spacing, includeEdge));
            }
            recyclerhomeproduct.setAdapter(homeDataListing_adapter);
            recyclerhomeproduct.setNestedScrollingEnabled(true);


        }


    }

    /**
     * Posts a wishlist action for one product on behalf of Varibles.user_id. On a successful reply
     * it updates ProductDetails_VariantView.check_fave, shows the server's message and rebinds the
     * grid.
     */
    public void add_Wishlist(String wishaction, String product_id) {
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);


        String url = WebLink.Web_link + "wishlist";
        StringRequest request_json = new StringRequest(Request.Method.POST, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                        try {

                            JSONObject jsonObj = new JSONObject(response);
                            int status_code = jsonObj.optInt("status_code");
                            if (status_code == 200) {

                                if (jsonObj.getBoolean("Boolean")) {


                                    // An action of "del" clears the favourite flag; any other
                                    // action string, not only an add action, sets it.
                                    if (wishaction.contentEquals("del")) {
                                        ProductDetails_VariantView.check_fave = false;
                                    } else {
                                        ProductDetails_VariantView.check_fave = true;
                                    }



                                    Tools.ShowMessage(context, "" + jsonObj.optString("message"));

                                } else {
                                    Tools.ShowMessage(context, "" + jsonObj.optString("message"));

                                }
                            }


                            // Runs for every reply that parses, including non-200 or "Boolean"
                            // false replies; the grid is rebound from the unchanged shared list,
                            // or left as it is when that list is empty.
                            loaddata_products_filter();


                        } catch (JSONException e) {
                            Log.d("wishlist", "" + e.getMessage().toString());
                        }

                        Log.d("wishlist", "" + response);
                        progressDialog.dismiss();
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Tools.ShowMessage(context, error.toString());

                System.out.println("wishlist " + error.getMessage());
                progressDialog.dismiss();
            }
        }) {
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put("action", wishaction);
                params.put("product_id", product_id);
                // The user id is read from Varibles when Volley builds the body at send time.
                params.put("user_id", Varibles.user_id);


                Log.d("wishlist", new Gson().toJson(params).toString());
                return params;
            }
        };
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        int socketTimeout = 100000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        request_json.setRetryPolicy(policy);
        requestQueue.add(request_json);
    }
}
