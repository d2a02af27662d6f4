/*
 * Shows a two-column grid of products for one category and loads further pages as the user scrolls
 * to the bottom. The category id and name come from the fragment arguments, and the id is also
 * copied into Varibles.cat_idnew. For id "0", the fragment posts to the "home" endpoint itself;
 * otherwise it hands the view to EcommerceView.Find_sub_productsid. request() fetches the first
 * page, and loaddata_product binds it and installs a scroll listener. That listener calls
 * moreproduct(), which appends the next page to the same list and calls loaddata_product again;
 * the loading and hasdatacomplete flags gate these calls.
 */
package com.QuareTo.fragment.Home;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.NetworkRequest.ECommerce.EcommerceView;
import com.QuareTo.R;
import com.QuareTo.adapter.ECommerce.HomeProductListing_adapter;
import com.QuareTo.model.MainUser.HomeModel;
import com.QuareTo.model.MainUser.ProductsItem;
import com.QuareTo.utils.GridSpacingItemDecoration;
import com.QuareTo.utils.IntTypeAdapter;
import com.QuareTo.utils.Tools;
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

public class MoreProduct_Fragment extends Fragment {

    /**
     * Root view from onCreateView; findcategrydata, loaddata_product and onDestroyView all find
     * their child views through it.
     */
    View inflated;


    String id, Categryname;

    /**
     * Paging window sent as the "start" and "end" form fields. Start is the number of items
     * already shown, and end is start plus Varibles.Bydefaultentlimit.
     */
    int postionstart = 0, postionentt = 0,sizenew;

    Dialog progressDialog;

    /**
     * loading is true while a page request is in flight. hasdatacomplete becomes true after an
     * empty page, and nothing in this class sets it back to false.
     */
    Boolean loading = false,hasdatacomplete=false;

    /**
     * Kept so the same instance can be removed later, because ViewTreeObserver removes listeners
     * by reference.
     */
    ViewTreeObserver.OnScrollChangedListener scrollChangedListener;

    public MoreProduct_Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Missing keys fall back to "empty", but the id must still parse as an integer in
            // findcategrydata. With no arguments bundle, id stays null and cat_idnew keeps its
            // earlier value.
            id = bundle.getString("id", "empty");
            Categryname = bundle.getString("Categryname", "empty");
            Varibles.cat_idnew=id;

        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        inflated = inflater.inflate(R.layout.activity_more_product, container, false);
        findcategrydata(inflated);
        return inflated;
    }

    @Override
    public void onDestroyView() {
        // Stops the scroll listener from starting page loads for a view that is being torn down.
        // The field is nulled so a later loaddata_product call does not try to remove the listener
        // again.
        if (scrollChangedListener != null) {
            inflated.findViewById(R.id.myScroll).getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
            scrollChangedListener = null;
        }
        super.onDestroyView();
    }


    public void findcategrydata(View view) {
        // Integer.parseInt throws NumberFormatException for a null or non-numeric id, including
        // the "empty" default. The category model stored in Varibles is what Productfilter_New
        // reads in onResume to fill its main category label.
        Varibles.category_model=Tools.categoriesAll_find(getActivity(),Integer.parseInt(id));

        ImageView filterimage=(ImageView)inflated.findViewById(R.id.filterimage);
        filterimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Tools.openfilterFragment(getActivity(), new Productfilter_New());

            }
        });

        TextView catename=(TextView)inflated.findViewById(R.id.catename);

        EcommerceView ecommerceView=new EcommerceView(getContext(),view);
        catename.setText(Categryname);

        // contentEquals compares characters, so only the exact text "0" takes the local path. That
        // path sets the paging window to the default limits before request() sends them from
        // getParams.
        if (Varibles.cat_idnew.contentEquals("0")) {
            postionstart = Varibles.Bydefaultstartlimit;
            postionentt = Varibles.Bydefaultentlimit;
            request();
        }else {
            // Any other id is passed as a string, with the literal text "null" for the two filter
            // arguments and the default limits as the range.
            ecommerceView.Find_sub_productsid(Varibles.cat_idnew, "null", "null", Varibles.Bydefaultstartlimit, Varibles.Bydefaultentlimit);
        }

    }







    public void request() {
        // The spinner is kept in the shared field and is dismissed after a reply is handled, after
        // a JSONException, or in the error listener.
        progressDialog = Tools.showPopupProgressSpinner_Looding(getContext(), true);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, WebLink.Web_link + "home", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optInt returns 0 when status_code is missing or not numeric, so such replies
                    // skip parsing and only close the dialog.
                    if (jsonObject.optInt("status_code") == 200) {
                        // The same response text is parsed twice: first as a JSONObject for the
                        // status check, then by Gson. Gson uses IntTypeAdapter for both primitive
                        // int and boxed Integer fields.
                        HomeModel homeModel = new GsonBuilder()
                                .registerTypeAdapter(int.class, new IntTypeAdapter())
                                .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                .create()
                                .fromJson(response.toString(), HomeModel.class);

                        if (homeModel != null) {
                            loaddata_product(homeModel.getProducts());

                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                progressDialog.dismiss();
                Log.i(VolleyLog.TAG, "Error :" + volleyError.toString());
                Tools.ShowMessage(getContext(), "error 500");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("start", String.valueOf(postionstart));
                params.put("end", String.valueOf(postionentt));
                params.put("location_id", Varibles.location_id);
                params.put("user_id", Varibles.user_id);
                Log.d("request.Response",new Gson().toJson(params).toString() );
                return params;
            }
        };
        RequestQueue requestQueue = Tools.getRequestQueue(getContext());

        // The arguments are an initial timeout of 100000 ms (100 seconds), Volley's default retry
        // count and a backoff multiplier of 1.0. Volley adds the current timeout times the
        // multiplier on each retry, so one retry waits 200 seconds.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                100000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                1.0f));
        requestQueue.add(stringRequest);
    }



    /**
     * These parameters shadow the fields of the same name, so getParams sends the values passed
     * in. productsItemList is the list already on screen, and the new page is appended to it in
     * place.
     */
    public void moreproduct(int postionstart, int postionend, List<ProductsItem> productsItemList) {
        progressDialog = Tools.showPopupProgressSpinner_Looding(getContext(), true);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, WebLink.Web_link + "home", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("status_code") == 200) {
                        progressDialog.dismiss();
                        // getBoolean throws JSONException when "Boolean" is missing or not a
                        // boolean. That exception is caught below, the page is dropped, and
                        // loading is still reset so the next bottom scroll can retry.
                        boolean bollarray = jsonObject.getBoolean("Boolean");
                        if (bollarray) {
                            HomeModel homeModel = new GsonBuilder()
                                    .registerTypeAdapter(int.class, new IntTypeAdapter())
                                    .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                    .create()
                                    .fromJson(response.toString(), HomeModel.class);

                            if (homeModel != null) {

                                // An empty page sets hasdatacomplete, which stops further
                                // scroll-triggered loads for this fragment. loading is reset once
                                // any reply or error has arrived.
                                if (homeModel.getProducts() != null && homeModel.getProducts().size()!=0) {
                                    // Appending to the caller's list and passing it back rebuilds
                                    // the adapter over the whole list. The new scroll listener
                                    // captures this same grown list.
                                    productsItemList.addAll(homeModel.getProducts());
                                    loaddata_product(productsItemList);
                                    loading = false;
                                }else{
                                hasdatacomplete=true;
                                }

                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Placed after the try block, so loading is cleared after a filled page, an empty
                // page, a non-200 status or a JSONException.
                loading = false;
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                progressDialog.dismiss();
                loading = false;
                Log.i(VolleyLog.TAG, "Error :" + volleyError.toString());
                Tools.ShowMessage(getContext(), volleyError.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("start", String.valueOf(postionstart));
                params.put("end", String.valueOf(postionend));
                params.put("location_id", Varibles.location_id);
                params.put("user_id", Varibles.user_id);
                Log.d("userpara.Response",new Gson().toJson(params).toString() );
                return params;
            }
        };
        RequestQueue requestQueue = Tools.getRequestQueue(getContext());

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                100000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                1.0f));
        requestQueue.add(stringRequest);
    }


    public void loaddata_product(List<ProductsItem> productsItemList) {
        // A reply that arrives after the fragment has left its host finds no context, and this
        // check then skips all view work.
        if (productsItemList != null && getContext() != null) {
            final RecyclerView recyclerhomeproduct;

            recyclerhomeproduct = (RecyclerView) inflated.findViewById(R.id.recyclerhomeproduct);

            // A new adapter is built on every call, so the grid is bound afresh to the full list
            // after each page.
            HomeProductListing_adapter productListing_adapter = new HomeProductListing_adapter(getContext(), productsItemList);
            int spacing = getContext().getResources().getDimensionPixelSize(R.dimen.spacing_xsmall);
            // The 1 is RecyclerView's VERTICAL orientation constant, and false means items are not
            // laid out in reverse; the span count of 2 gives two columns.
            recyclerhomeproduct.setLayoutManager(new GridLayoutManager(getContext(), 2, 1, false));
            // Item decorations accumulate on a RecyclerView, so this count check stops the spacing
            // from being added again each time a new page is bound.
            if (recyclerhomeproduct.getItemDecorationCount() == 0) {
                recyclerhomeproduct.addItemDecoration(new GridSpacingItemDecoration(2, spacing, false));
            }
            recyclerhomeproduct.setAdapter(productListing_adapter);
            // Nested scrolling is switched off in the scroll listener while a page loads, and is
            // turned back on here once the list is rebound.
            recyclerhomeproduct.setNestedScrollingEnabled(true);


            final NestedScrollView scroll = (NestedScrollView) inflated.findViewById(R.id.myScroll);

            // Removes the listener from the previous call, so only the listener bound to the
            // current list can start page loads.
            if (scrollChangedListener != null) {
                scroll.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
            }
            scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
                        @Override
                        public void onScrollChanged() {
                            // diff is how far the bottom of the scroll view's last child lies
                            // below the visible bottom edge. For example, a child bottom of 2400
                            // px, a height of 800 px and a scrollY of 1600 px give diff 0, which
                            // means the user is at the very end.
                            View view = scroll.getChildAt(scroll.getChildCount() - 1);

                            int diff = (view.getBottom() - (scroll.getHeight() + scroll
                                    .getScrollY()));
                            if (diff == 0) {
                                //load the more
                                if (Varibles.Checknetworkconnection == true && loading==false && hasdatacomplete==false) {
                                    // With 20 items shown and a Bydefaultentlimit of 20, the next
                                    // window is start 20, end 40.
                                    postionstart = productsItemList.size();
                                    postionentt = productsItemList.size() + Varibles.Bydefaultentlimit;
                                    recyclerhomeproduct.setNestedScrollingEnabled(false);
                                    moreproduct(postionstart,postionentt,productsItemList);

                                    loading = true;
                                }
                            }
                        }
                    };
            scroll.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
        }
    }

}
