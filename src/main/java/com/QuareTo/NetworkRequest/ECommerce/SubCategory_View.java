/*
 * Builds a category screen with a tab for each subcategory, a horizontal strip of its
 * sub-subcategories headed by an "All" entry, and a two-column product grid filled from the
 * products_filter endpoint. Choosing a tab or chip sets Sub_id and Subsub_id and calls
 * findcategrydatanewsub, which resets paging and fetches the first page with Find_sub_productsid.
 * That reply replaces modelArrayListfinal and binds the grid through loaddata_product, whose
 * scroll listener asks moreproduct for the next range when the bottom is reached. The loading and
 * hasdatacomplete flags and the listingGeneration counter keep pages from overlapping or landing
 * in a listing that has been replaced.
 */
package com.QuareTo.NetworkRequest.ECommerce;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.adapter.ECommerce.HomeProductListing_adapter;
import com.QuareTo.adapter.SubSubCategory.CategoryMain_adapter;
import com.QuareTo.adapter.SubSubCategory.SubSubCategoryNew_adapter;
import com.QuareTo.fragment.Productfilter.FilterProduct_Fragment;
import com.QuareTo.model.MainUser.CategoriesItem;
import com.QuareTo.model.MainUser.ProductsItem;
import com.QuareTo.model.MainUser.SubCatItem;
import com.QuareTo.model.MainUser.SubSubCatItem;
import com.QuareTo.utils.IntTypeAdapter;
import com.QuareTo.utils.Tools;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.tabs.TabLayout;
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
 * One instance is bound to one inflated layout. Its fields carry the current filter ids and paging
 * state, which the tab, chip, scroll and response callbacks all read and change.
 */
public class SubCategory_View {
    Gson gson = new Gson();
    List<SubCatItem> arrayList_subcatitem = new ArrayList<>();
    /**
     * Backing list of the grid adapter, shared by reference. A first page replaces its contents,
     * later pages append to it, and its size gives the start of the next page.
     */
    List<ProductsItem> modelArrayListfinal = new ArrayList<>();
    /**
     * Sent to the server as the literal text "null" until set. Cate_id stays that way when the
     * constructor gets no category.
     */
    String Cate_id = "null";
    String Sub_id = "null";
    String Subsub_id = "null";
    /**
     * Range of the last next-page request, taken from the list size when the scroll listener
     * fires.
     */
    int postionstart = 0;
    int postionentt = 0;
    /**
     * loading blocks a second page request while one is in flight. hasdatacomplete stops paging
     * once a page comes back empty. Both start over with each new listing (findcategrydatanewsub).
     */
    Boolean loading = false;
    Boolean hasdatacomplete = false;
    Context context;
    View inflated;
    HomeProductListing_adapter homeProductListing_adapter;
    CategoriesItem category_model;
    String Categryname;
    String list_aaray;
    /**
     * Last progress dialog opened. Each request also keeps its own final reference and dismisses
     * that one.
     */
    Dialog progressDialog;
    ViewTreeObserver.OnScrollChangedListener scrollChangedListener;
    /**
     * Bumped by each new listing. moreproduct captures it so that a page returning after the
     * listing changed is dropped.
     */
    int listingGeneration = 0;

    public SubCategory_View(Context context, View inflated,
                            CategoriesItem category_model,
                            String Categryname,
                            String list_aaray) {
        this.context = context;
        this.inflated = inflated;
        this.Categryname = Categryname;
        this.list_aaray = list_aaray;
        this.category_model = category_model;
        // The adapter is built once over modelArrayListfinal, so later clears and adds show after
        // notifyDataSetChanged or a rebind.
        homeProductListing_adapter = new HomeProductListing_adapter(context, modelArrayListfinal);
        // Without a category nothing is loaded or wired, and the header and filter button stay
        // unset.
        if (category_model != null) {

            // Kept as a string because every request parameter is sent as text.
            Cate_id = String.valueOf(category_model.getId());
            loadTablyout(category_model, inflated);
            clickk(inflated);

        }

    }


    /**
     * Loads the first subcategory, then adds one tab per subcategory. The listener is attached
     * after the tabs, so the first tab being selected on insertion fires nothing, and the explicit
     * call at the top covers that tab. It reads get(0), so it expects at least one subcategory.
     */
    public void loadTablyout(CategoriesItem category_model, View inflated) {

        loaddata_cate_Subsub(category_model.getSubCat().get(0), inflated);
        TabLayout tabLayout = (TabLayout) inflated.findViewById(R.id.sliding_tabsproductdetails);


        for (int i = 0; i < category_model.getSubCat().size(); i++) {
            SubCatItem tabsItems = category_model.getSubCat().get(i);
            tabLayout.addTab(tabLayout.newTab().setText(tabsItems.getName()));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The grid is emptied at once so that products of the previous subcategory don't
                // stay visible while the new request is in flight.
                modelArrayListfinal.clear();
                homeProductListing_adapter.notifyDataSetChanged();
                SubCatItem tabsItems = category_model.getSubCat().get(tab.getPosition());
                // "null" asks for every sub-subcategory of the chosen subcategory; it is set before
                // loaddata_cate_Subsub sends the one request for that subcategory.
                Subsub_id = "null";
                loaddata_cate_Subsub(tabsItems, inflated);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

        });

    }


    /**
     * Shows the name given to the constructor and opens the product filter when the filter icon is
     * tapped.
     */
    public void clickk(View inflated) {
        TextView catename = (TextView) inflated.findViewById(R.id.catename);
        catename.setText(Categryname);
        ImageView filterimage = (ImageView) inflated.findViewById(R.id.filterimage);
        filterimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tools.openfilterFragment(context, new FilterProduct_Fragment());
            }
        });

    }


    /**
     * Fills a horizontal strip with the category's subcategories. Tapping one resets the
     * sub-subcategory to "null" and loads that subcategory, and the strip starts with the first
     * subcategory loaded.
     */
    public void loaddata_cate_main_sub(CategoriesItem category_model, View inflated) {
        List<SubCatItem> subCat = category_model.getSubCat();
        RecyclerView mainrecyclersubcategry = (RecyclerView) inflated.findViewById(R.id.mainrecyclersubcategry);

        final CategoryMain_adapter mainrecyclersubcategryadapter = new CategoryMain_adapter(context, subCat, new CategoryMain_adapter.clickbutton_Maincategrory_Select() {
            @Override
            public void onClickAtOKButtbusinessAdapter(int clickposition, SubCatItem model) {
                Subsub_id = "null";
                loaddata_cate_Subsub(model, inflated);
                Sub_id = String.valueOf(model.getId());
                findcategrydatanewsub(Sub_id, Subsub_id, inflated);
            }
        });
        mainrecyclersubcategry.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mainrecyclersubcategry.setAdapter(mainrecyclersubcategryadapter);

        loaddata_cate_Subsub(category_model.getSubCat().get(0), inflated);


    }


    /**
     * Builds the sub-subcategory strip for one subcategory, then fetches its first page with the
     * current Subsub_id.
     */
    public void loaddata_cate_Subsub(SubCatItem categry_model, View inflated) {


        List<SubSubCatItem> list = new ArrayList<>();
        // Synthetic first entry. Position 0 in the click callback means all sub-subcategories, so
        // this entry's id is never read.
        SubSubCatItem tabsItems = new SubSubCatItem("All");
        list.add(tabsItems);
        list.addAll(categry_model.getSubSubCat());
        RecyclerView recyclersubcategry = (RecyclerView) inflated.findViewById(R.id.recyclersubcategry);


        final SubSubCategoryNew_adapter sub_category_adapter = new SubSubCategoryNew_adapter(context, list, new SubSubCategoryNew_adapter.clickbutton_Maincategrory_Select() {
            @Override
            public void onClickAtOKButtbusinessAdapter(int clickposition, SubSubCatItem model) {
                modelArrayListfinal.clear();
                homeProductListing_adapter.notifyDataSetChanged();
                // For example, with the entries All, A and B, a tap on B (position 2) sends B's
                // id, while a tap on All sends "null".
                if (clickposition == 0) {
                    Subsub_id = "null";
                    findcategrydatanewsub(Sub_id, Subsub_id, inflated);
                } else {
                    Subsub_id = String.valueOf(model.getId());
                    findcategrydatanewsub(Sub_id, Subsub_id, inflated);
                }


            }
        });


        recyclersubcategry.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclersubcategry.setAdapter(sub_category_adapter);

        // This request uses the current Subsub_id. Callers that switch subcategory set it to "null"
        // first.
        Sub_id = String.valueOf(categry_model.getId());
        findcategrydatanewsub(Sub_id, Subsub_id, inflated);

    }


    /**
     * The parameters shadow the fields of the same names. Callers pass the fields' current values,
     * and the scroll listener later reads the fields themselves.
     */
    public void findcategrydatanewsub(String Sub_id, String Subsub_id, View inflated) {
        // Always fetches the first page using the default limits from Varibles; a new listing
        // pages again from there.
        loading = false;
        hasdatacomplete = false;
        // Any moreproduct response still in flight now carries an older generation and will be
        // ignored.
        listingGeneration++;
        Find_sub_productsid(Cate_id, Sub_id, Subsub_id, Varibles.Bydefaultstartlimit, Varibles.Bydefaultentlimit);
    }


    /**
     * Fetches one page and replaces the grid's contents with it. Each call opens a new progress
     * dialog and uses the shared RequestQueue.
     */
    public void Find_sub_productsid(String Cate_id, String Sub_id, String Subsub_id, int limit_start, int limit_end) {
        // Shown before queuing and dismissed by both the success and the error listener.
        final Dialog progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        this.progressDialog = progressDialog;
        String urlcateall_Sub_productid = WebLink.Web_link + "products_filter";
        StringRequest stringRequestproducts = new StringRequest(Request.Method.POST, urlcateall_Sub_productid,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        JSONObject responceObj;
                        try {
                            responceObj = new JSONObject(response);
                            int status_code = responceObj.optInt("status_code");
                            // Only status_code 200 with "Boolean" true changes the list, and any
                            // other reply leaves the grid as it is. A missing "Boolean" key throws
                            // JSONException, which is only logged.
                            if (status_code == 200) {
                                JSONArray productsarray = responceObj.optJSONArray("products");
                                Boolean aBoolean = responceObj.getBoolean("Boolean");
                                if (aBoolean) {
                                    // A first page replaces the list rather than appending to it,
                                    // so a repeated first-page request cannot duplicate items.
                                    modelArrayListfinal.clear();
                                    for (int i = 0; i < productsarray.length(); i++) {
                                        JSONObject explrObject = productsarray.getJSONObject(i);
                                        // Registers IntTypeAdapter for int and Integer so numeric
                                        // fields are read through it. The Gson is built again for
                                        // each item.
                                        Gson gson = new GsonBuilder()
                                                .registerTypeAdapter(int.class, new IntTypeAdapter())
                                                .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                                .create();

                                        ProductsItem model = gson.fromJson(explrObject.toString(), ProductsItem.class);
                                        modelArrayListfinal.add(model);
                                    }
                                    // Rebinding also installs a fresh scroll listener for paging.
                                    loaddata_product(modelArrayListfinal);

                                }

                            }

                        } catch (JSONException e) {
                            Log.d("Productlisting", "" + e.getMessage().toString());
                        }
                        Log.d("Productlisting", "" + response);
                        progressDialog.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Tools.ShowMessage(context, error.toString());
                        System.out.println("VolleyError " + error.getMessage());
                        progressDialog.dismiss();
                    }
                }) {
            // Filters not chosen here go out as "null" strings, and both prices as "0". start and
            // end come from the caller's range.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("action", "view");
                params.put("cat_main_id", Cate_id);
                params.put("cat_sub_id", Sub_id);
                params.put("cat_sub_sub_id", Subsub_id);
                params.put("user_id", "null");
                params.put("brand_id", "null");
                params.put("start", String.valueOf(limit_start));
                params.put("end", String.valueOf(limit_end));
                params.put("location_id", "null");
                params.put("min_price", "0");
                params.put("max_price", "0");
                params.put("wishlist_user_id", Varibles.user_id);
                Log.d("Find_sub_productsid", "" + new Gson().toJson(params).toString());
                return params;
            }
        };
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        // 100000 ms timeout per attempt, with Volley's default retry count and backoff multiplier.
        stringRequestproducts.setRetryPolicy(new DefaultRetryPolicy(100000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequestproducts);
    }


    /**
     * Binds the shared adapter to a two-column vertical grid and registers the scroll listener
     * that triggers paging, replacing any earlier one. The list argument shadows the field, and
     * the adapter already holds the field's list.
     */
    public void loaddata_product(List<ProductsItem> modelArrayListfinal) {
        RecyclerView recyclerhomeproduct = (RecyclerView) inflated.findViewById(R.id.recyclerhomeproduct);
        final int spanCount = 2;
        final int spacing = context.getResources().getDimensionPixelSize(R.dimen.spacing_xsmall);
        recyclerhomeproduct.setLayoutManager(new GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false));
        recyclerhomeproduct.setAdapter(homeProductListing_adapter);
        // Turned back on here after the listener turns it off for a page request.
        recyclerhomeproduct.setNestedScrollingEnabled(true);

        final NestedScrollView scroll = (NestedScrollView) inflated.findViewById(R.id.myScroll);
        // Removing the previous listener keeps only one registered, however many times the grid is
        // rebound.
        if (scrollChangedListener != null) {
            scroll.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        }
        scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // The last child is the scroll content, and diff is zero only when its bottom
                // meets the bottom of the visible area. For example, bottom 2400, height 1800 and
                // scrollY 600 give 2400 - (1800 + 600) = 0.
                View view = scroll.getChildAt(scroll.getChildCount() - 1);
                int diff = (view.getBottom() - (scroll.getHeight() + scroll
                        .getScrollY()));
                if (diff == 0) {
                    // Scrolled to the bottom: request the next page

                    if (Varibles.Checknetworkconnection) {
                        if (loading == false && hasdatacomplete == false) {
                            // The next range starts at the number of items shown. For example, 20
                            // items with a limit of 10 request start 20 and end 30.
                            postionstart = modelArrayListfinal.size();
                            postionentt = modelArrayListfinal.size() + Varibles.Bydefaultentlimit;
                            recyclerhomeproduct.setNestedScrollingEnabled(false);
                            // Uses the field ids, so the page matches the listing currently shown.
                            moreproduct(Cate_id, Sub_id, Subsub_id, postionstart, postionentt);
                            // Set right after queuing, so further scroll events at the bottom are
                            // ignored until a response or error clears it.
                            loading = true;

                        }
                    }
                }
            }
        };
        scroll.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);


    }


    /**
     * Requests one further page of the current listing and appends it to modelArrayListfinal.
     */
    public void moreproduct(String Cate_id, String Sub_id, String Subsub_id, int limit_start, int limit_end) {
        final int generation = listingGeneration;
        final Dialog progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        this.progressDialog = progressDialog;
        String urlcateall_Sub_productid = WebLink.Web_link + "products_filter";
        StringRequest stringRequestproducts = new StringRequest(Request.Method.POST, urlcateall_Sub_productid,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        // A newer listing has started, so this page belongs to the old one and
                        // must not be added to the new list.
                        if (generation != listingGeneration) {
                            return;
                        }
                        // Cleared before parsing so that any reply to the current listing, even
                        // one that fails to parse, allows another request.
                        loading = false;
                        JSONObject responceObj;
                        try {
                            responceObj = new JSONObject(response);
                            int status_code = responceObj.optInt("status_code");
                            if (status_code == 200) {
                                JSONArray productsarray = responceObj.optJSONArray("products");
                                Boolean aBoolean = responceObj.getBoolean("Boolean");
                                if (aBoolean) {
                                    for (int i = 0; i < productsarray.length(); i++) {
                                        JSONObject explrObject = productsarray.getJSONObject(i);
                                        Gson gson = new GsonBuilder()
                                                .registerTypeAdapter(int.class, new IntTypeAdapter())
                                                .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                                .create();

                                        ProductsItem model = gson.fromJson(explrObject.toString(), ProductsItem.class);
                                        // Appended after the existing items, so positions already
                                        // shown don't move.
                                        modelArrayListfinal.add(model);
                                    }
                                    // A non-empty page rebinds the grid and allows the next
                                    // request. An empty page marks the listing complete, so
                                    // scrolling sends no more requests.
                                    if (productsarray.length() != 0) {
                                        loaddata_product(modelArrayListfinal);
                                        loading = false;


                                    } else {
                                        hasdatacomplete = true;
                                    }

                                } else {
                                    // A false "Boolean" shows the server's message and leaves
                                    // hasdatacomplete unset, so scrolling to the bottom again
                                    // sends the request again.
                                    Tools.ShowMessage(context, responceObj.optString("message"));
                                }

                            }

                        } catch (JSONException e) {
                            Log.d("Productlisting", "" + e.getMessage().toString());
                        }
                        Log.d("Productlisting", "" + response);
                        progressDialog.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Tools.ShowMessage(context, error.toString());
                        System.out.println("VolleyError " + error.getMessage());
                        progressDialog.dismiss();
                        // A stale failure must not clear the flag: findcategrydatanewsub has
                        // already reset it, and a newer page may be in flight.
                        if (generation == listingGeneration) {
                            loading = false;
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("action", "view");
                params.put("cat_main_id", Cate_id);
                params.put("cat_sub_id", Sub_id);
                params.put("cat_sub_sub_id", Subsub_id);
                params.put("user_id", "null");
                params.put("brand_id", "null");
                params.put("start", String.valueOf(limit_start));
                params.put("end", String.valueOf(limit_end));
                params.put("location_id", "null");
                params.put("min_price", "0");
                params.put("max_price", "0");
                params.put("wishlist_user_id", Varibles.user_id);
                Log.d("more_sub_productsid", "" + new Gson().toJson(params).toString());
                return params;
            }
        };
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        stringRequestproducts.setRetryPolicy(new DefaultRetryPolicy(100000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequestproducts);


    }


}
