/*
 * Loads brands from the server in pages and shows them in a RecyclerView grid that sits inside a
 * NestedScrollView, appending each page to one shared list. loaddata_brand binds that list to the
 * grid and watches the outer scroll view. When the scroll view reaches its bottom, the watcher
 * asks homebrandlimit for the next index range. homebranfirst sends the same request for a range
 * the caller chooses and binds the grid only after data arrives. Both response handlers append the
 * returned brands and call loaddata_brand again, while the loading and hasdatacomplete flags
 * decide whether another scroll may start a request.
 */
package com.QuareTo.NetworkRequest.ECommerce;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.adapter.Home.AllBrands_Adapter;
import com.QuareTo.model.MainUser.BrandsItem;
import com.QuareTo.model.MainUser.HomeModel;
import com.QuareTo.utils.IntTypeAdapter;
import com.QuareTo.utils.Tools;
import com.QuareTo.utils.Utility;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BrandsAll_View {

    /**
     * Replaced by a new adapter on every loaddata_brand call, so the notifications in
     * homebrandlimit reach whichever adapter was bound last.
     */
    AllBrands_Adapter hotel_listing_adapter;
    Context context;
    View view;
    List<BrandsItem> arrayList_brand;
    Dialog progressDialog;
    /**
     * Set to the list size after each bind and after each appended page.
     */
    int sizenew;
    /**
     * First index of the page being fetched; the scroll listener sets it, and the homebrandlimit
     * response reads it again to place the inserted range.
     */
    int postionstart = 0;
    int postionentt = 0;
    /**
     * Set by the scroll listener when it sends a request and cleared only after a non-empty page
     * arrives; a failed request, a non-200 status or a parse failure leaves it true.
     */
    Boolean loading = false;
    /**
     * Set once a page comes back with no brands, after which the scroll listener sends no more
     * requests; nothing in this class resets it.
     */
    Boolean hasdatacomplete = false;
    /**
     * Kept so the next loaddata_brand call can detach this listener from the scroll view before it
     * attaches a replacement.
     */
    ViewTreeObserver.OnScrollChangedListener scrollChangedListener;

    /**
     * The list is stored by reference, and both response handlers append later pages to this same
     * list.
     */
    public BrandsAll_View(Context context, View view, List<BrandsItem> arrayList_brand) {
        this.context = context;
        this.view = view;
        this.arrayList_brand = arrayList_brand;
    }


    /**
     * Does nothing when the list is null. Each call builds a new adapter and layout manager, adds
     * another RecyclerView scroll listener and replaces the previous scroll-changed listener.
     */
    public void loaddata_brand() {
        if(arrayList_brand!=null){
            final RecyclerView recyclerhomebrand = (RecyclerView) view.findViewById(R.id.recyclerhomebrand);
            final int noColumn = Utility.calculateNoOfColumns(context, 130);
            recyclerhomebrand.setHasFixedSize(true);
            hotel_listing_adapter = new AllBrands_Adapter(context, arrayList_brand);
            GridLayoutManager layoutManager = new GridLayoutManager(context, noColumn, LinearLayoutManager.VERTICAL, false);
            recyclerhomebrand.setLayoutManager(layoutManager);
            recyclerhomebrand.setAdapter(hotel_listing_adapter);
            sizenew = arrayList_brand.size();
            NestedScrollView scroll = (NestedScrollView) view.findViewById(R.id.myScroll);
            // Re-enables nested scrolling that the scroll listener turned off while a page was
            // loading, because a successful page calls back into this method.
            recyclerhomebrand.setNestedScrollingEnabled(true);
            recyclerhomebrand.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Runs only once the grid has come to rest and cannot scroll any further down.
                    if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        Log.d("-----", "end");
                        int position = layoutManager.findLastCompletelyVisibleItemPosition();
                        int numItems = arrayList_brand.size() - 1;
                    } }
                });
            if (scrollChangedListener != null) {
                scroll.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
            }
            scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    // Load the next page once the outer scroll view reaches its bottom
                    View view = scroll.getChildAt(scroll.getChildCount() - 1);
                    // This is zero only when the last child's bottom lines up exactly with the
                    // visible bottom, for example a child bottom of 2400 with height 800 and
                    // scrollY 1600; the local view here hides the field of the same name.
                    int diff = (view.getBottom() - (scroll.getHeight() + scroll.getScrollY()));
                    if (diff == 0 && loading == false && hasdatacomplete == false) {
                        postionstart = arrayList_brand.size();
                        // With 20 brands already loaded, this requests start 20 and end 20 plus
                        // Varibles.Bydefaultentlimit.
                        postionentt = arrayList_brand.size() + Varibles.Bydefaultentlimit;
                        // Nested scrolling of the grid stays off until the next successful page
                        // rebinds it.
                        recyclerhomebrand.setNestedScrollingEnabled(false);
                        homebrandlimit(postionstart,postionentt,arrayList_brand);
                        loading = true;
                    }
                }
            };
            scroll.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
        }
    }

    /**
     * Fetches one page for the given range and appends it to the list passed in; when the scroll
     * listener calls it, that is the same list the adapter shows.
     */
    public void homebrandlimit(final int postionstar,final int postionend,final List<BrandsItem> arrayList_brand) {

        // The dialog is shown before the request is queued and is dismissed by either listener.
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        StringRequest req = new StringRequest(Request.Method.POST, WebLink.Web_link + "brands/pagination",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d("homebrands", response);

                        try {
                            JSONObject jsonRootObject = new JSONObject(response);
                            // optInt gives 0 when status_code is missing, so that response is
                            // ignored like any other status that isn't 200.
                            int code = jsonRootObject.optInt("status_code");
                            if (code == 200) {
                                // IntTypeAdapter is registered for both primitive and boxed int
                                // fields before the response is mapped onto HomeModel.
                                Gson gson = new GsonBuilder()
                                        .registerTypeAdapter(int.class, new IntTypeAdapter())
                                        .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                        .create();
                                HomeModel homeModel = gson.fromJson(response.toString(), HomeModel.class);
                                if(homeModel!=null){
                                    if(homeModel.getBrands().size()!=0){
                                        // The list grows first so the range and data-set
                                        // notifications below see the new item count.
                                        arrayList_brand.addAll(homeModel.getBrands());
                                        sizenew = arrayList_brand.size();
                                        // The range starts at the postionstart field set by the
                                        // scroll listener and spans the brands just added.
                                        hotel_listing_adapter.notifyItemRangeInserted((postionstart), homeModel.getBrands().size());
                                        hotel_listing_adapter.notifyDataSetChanged();
                                        // Rebinding rebuilds the adapter and the scroll listener
                                        // and re-enables nested scrolling, and only then is
                                        // loading cleared to allow the next page.
                                        loaddata_brand();
                                        loading = false;
                                    }else{
                                        hasdatacomplete =true;
                                    }

                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs after a success, an empty page, a non-200 status or a
                        // JSONException; only JSONException is caught, so any other exception
                        // skips it.
                        progressDialog.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // loading is not cleared here, so the scroll listener sends no new request
                        // after an error.
                        progressDialog.dismiss();
                        Log.i(VolleyLog.TAG, "Error :" + error.toString());
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("start", String.valueOf(postionstar));
                params.put("end", String.valueOf(postionend));
                params.put("action", "view");

                Log.d("homebrands", new Gson().toJson(params).toString());

                return params;
            }
        };

        RequestQueue requestQueue = Tools.getRequestQueue(context);
        // Uses a 100000 ms initial timeout together with Volley's default retry count and backoff
        // multiplier.
        req.setRetryPolicy(new DefaultRetryPolicy(100000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(req);
    }

    /**
     * Fetches a range without notifying any adapter and binds the grid through loaddata_brand only
     * after the first page arrives with brands; an empty first page just sets hasdatacomplete and
     * leaves the grid unbound.
     */
    public void homebranfirst(int postionstar,int postionend) {
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        StringRequest req = new StringRequest(Request.Method.POST, WebLink.Web_link + "brands/pagination",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d("homebrands", response);

                        try {
                            JSONObject jsonRootObject = new JSONObject(response);
                            int code = jsonRootObject.optInt("status_code");
                            if (code == 200) {
                                Gson gson = new GsonBuilder()
                                        .registerTypeAdapter(int.class, new IntTypeAdapter())
                                        .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                        .create();
                                HomeModel homeModel = gson.fromJson(response.toString(), HomeModel.class);
                                if(homeModel!=null){
                                    if(homeModel.getBrands().size()!=0){
                                        arrayList_brand.addAll(homeModel.getBrands());
                                        sizenew = arrayList_brand.size();
                                        // On the first call this creates the adapter and attaches
                                        // the scroll listener that drives later pages through
                                        // homebrandlimit.
                                        loaddata_brand();
                                        loading = false;
                                    }else{
                                        hasdatacomplete =true;
                                    }

                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        progressDialog.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        Log.i(VolleyLog.TAG, "Error :" + error.toString());
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("start", String.valueOf(postionstar));
                params.put("end", String.valueOf(postionend));
                params.put("action", "view");
                Log.d("homebrands", new Gson().toJson(params).toString());
                return params;
            }
        };
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        req.setRetryPolicy(new DefaultRetryPolicy(100000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(req);
    }

}
