/*
 * Builds the home screen inside a fragment's view from one server response, and loads more
 * products as the user scrolls. request posts to the home endpoint and parses the JSON into a
 * HomeModel. It then hands each section to a loaddata_ method or to loadsilder, and each of these
 * binds a RecyclerView or the slider inside the supplied view. loaddata_product also installs a
 * scroll listener that calls moreproduct whenever the scroll view reaches its bottom. The loading
 * and hasdatacomplete flags and the shared product list tie those calls together: no new page is
 * requested while one is pending, and paging stops once a page returns no products. Construct the
 * object with the root view already inflated, then call home or request.
 */
package com.QuareTo.NetworkRequest.Getrequest;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.adapter.ECommerce.HomeProductListing_adapter;
import com.QuareTo.adapter.Home.HomeBannerSlider_Adapter;
import com.QuareTo.adapter.Home.Home_FeaturedSellers_Adapter;
import com.QuareTo.adapter.Home.Home_Product_H;
import com.QuareTo.adapter.Home.Home_brand_Adapter;
import com.QuareTo.adapter.Home.Homecategory_adapter;
import com.QuareTo.fragment.Brands.BrandsAll_Fragment;
import com.QuareTo.model.Home.HHomeproduct_Model;
import com.QuareTo.model.Home.HomeBanner_Model;
import com.QuareTo.model.MainUser.BrandsItem;
import com.QuareTo.model.MainUser.CategoriesItem;
import com.QuareTo.model.MainUser.FeaturedSellers;
import com.QuareTo.model.MainUser.HomeModel;
import com.QuareTo.model.MainUser.ProductsItem;
import com.QuareTo.model.SliderItem;
import com.QuareTo.utils.GridSpacingItemDecoration;
import com.QuareTo.utils.IntTypeAdapter;
import com.QuareTo.utils.Tools;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeRequest {
    Context context;
    Dialog progressDialog;
    View view;
    LinearLayout homeframentmainlayout;
    /**
     * The product range sent as start and end. The scroll listener later rewrites it to the
     * current list size and to that size plus Varibles.Bydefaultentlimit.
     */
    int postionstart = 0, postionentt = 0;
    /**
     * True while a page request started by the scroll listener is pending. It is a boxed Boolean,
     * so it must hold a value before the listener negates it.
     */
    Boolean loading;
    int sizenew;
    /**
     * The last parsed response. Each page from moreproduct overwrites it, and openActivty
     * serializes it whole.
     */
    HomeModel modelClass;
    /**
     * The backing list of the product adapter. The first page and every later page are appended
     * here, so its size is the next start offset.
     */
    List<ProductsItem> modelArrayList_productt;
    /**
     * Set once a page comes back with no products. After that the scroll listener requests nothing
     * more.
     */
    Boolean hasdatacomplete;
    HomeProductListing_adapter homeProductListing_adapter;

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    String MyPREFERENCES = "MyPrefs";

    /**
     * Start and end give the range of the first request. Creating a dialog and dismissing it at
     * once means progressDialog refers to a dialog from the start.
     */
    public HomeRequest(Context context, View view, int postionstart, int postionentt) {
        modelArrayList_productt = new ArrayList<ProductsItem>();
        this.context = context;
        sharedPreferences = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        this.view = view;
        // Both flags are Boolean objects, and the scroll listener negates them, which would throw
        // on null, so they start as false.
        hasdatacomplete = loading = false;
        this.postionstart = postionstart;
        this.postionentt = postionentt;
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, false);
        progressDialog.dismiss();
    }

    /**
     * Binds categories to a wrapping Flexbox row whose items are centred on both axes. A null list
     * leaves the RecyclerView untouched.
     */
    public void loaddata_cate(final List<CategoriesItem> arrayList) {
        if (arrayList != null) {
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewCate);
            Homecategory_adapter homecategory_adapter = new Homecategory_adapter(context, arrayList);
            int spacingInPixels = context.getResources().getDimensionPixelSize(R.dimen.spacing_xsmall);
            final FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setJustifyContent(JustifyContent.CENTER);
            layoutManager.setAlignItems(AlignItems.CENTER);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(homecategory_adapter);
        }
    }

    /**
     * Shows at most nine brands in a grid whose column count comes from Tools.mNoOfColumns. With
     * 14 brands the adapter gets size 9, while the full list is still passed along with it.
     */
    public void loaddata_brand(final List<BrandsItem> arrayList_brand) {
        if (arrayList_brand != null) {
            int size = arrayList_brand.size();
            if (arrayList_brand.size() > 9) {
                size = 9;
            }
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerhomebrand);
            Home_brand_Adapter home_brand_adapter = new Home_brand_Adapter(context, arrayList_brand, size);
            int spacingInPixels = context.getResources().getDimensionPixelSize(R.dimen.spacing_xsmall);
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(Tools.mNoOfColumns(context), spacingInPixels, false));
            final GridLayoutManager mLayoutManager = new GridLayoutManager(context, Tools.mNoOfColumns(context), GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(home_brand_adapter);
        }
        // The all-brands link is made visible and given its click handler even when the brand list
        // is null.
        TextView allbrand_html = (TextView) view.findViewById(R.id.allbrand);
        allbrand_html.setVisibility(View.VISIBLE);
        allbrand_html.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivty(arrayList_brand);
            }
        });
    }

    public void loaddata_FeaturedSellers(final List<FeaturedSellers> arrayList_featuredSellers) {
        if (arrayList_featuredSellers != null) {
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerhomeFeaturedSellers);
            Home_FeaturedSellers_Adapter home_featuredSellers_adapter = new Home_FeaturedSellers_Adapter(context, arrayList_featuredSellers);
            int spacingInPixels = context.getResources().getDimensionPixelSize(R.dimen.spacing_xsmall);
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(Tools.mNoOfColumns(context), spacingInPixels, false));
            final GridLayoutManager mLayoutManager = new GridLayoutManager(context, Tools.mNoOfColumns(context), GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(home_featuredSellers_adapter);
        }
    }

    /**
     * Appends the first page to the shared list and binds that list to a two-column grid.
     * moreproduct later notifies this adapter when pages are added.
     */
    public void loaddata_product(final List<ProductsItem> arrayList_product) {
        if (arrayList_product != null) {
            modelArrayList_productt.addAll(arrayList_product);
            final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerhomeproduct);
            homeProductListing_adapter = new HomeProductListing_adapter(context, modelArrayList_productt);
            int spacingInPixels = context.getResources().getDimensionPixelSize(R.dimen.spacing_xsmall);

            final GridLayoutManager mLayoutManager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, spacingInPixels, false));
            recyclerView.setAdapter(homeProductListing_adapter);
            recyclerView.setNestedScrollingEnabled(true);

            final NestedScrollView scroll = (NestedScrollView) view.findViewById(R.id.myScroll);
            scroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    // Load the next page once the scroll view reaches its bottom
                    int diff = (scroll.getChildAt(scroll.getChildCount() - 1).getBottom() - (scroll.getHeight() + scroll.getScrollY()));
                    // diff is the last child's bottom minus the bottom of the visible area. With a
                    // child bottom of 2400, a height of 800 and a scrollY of 1600, diff is 0 and
                    // the end has been reached. Any other value triggers nothing.
                    if (diff == 0) {
                        if (Varibles.Checknetworkconnection && !loading && !hasdatacomplete) {
                            // The next page starts where the list ends. With 20 products loaded
                            // and a limit of 10, the request asks for start 20 and end 30.
                            postionstart = modelArrayList_productt.size();
                            postionentt = postionstart + Varibles.Bydefaultentlimit;

                            recyclerView.setNestedScrollingEnabled(false);
                            moreproduct(postionstart, postionentt, modelArrayList_productt);
                            // Volley delivers the response later on the main thread, so setting
                            // the flag right after queuing still blocks repeat requests from the
                            // following scroll events.
                            loading = true;
                        }
                    }
                }
            });
        }
    }

    /**
     * Binds the getCategories2 data to a vertical linear list, or does nothing when the list is
     * null.
     */
    public void loaddata_product_newhoritent(final List<HHomeproduct_Model> modelArrayList) {
        if (modelArrayList != null) {
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerhomeproduct_Catgry);
            Home_Product_H soundPrefReadingAdpter = new Home_Product_H(context, modelArrayList);
            final LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(soundPrefReadingAdpter);
        }
    }

    /**
     * Sends the most recent HomeModel as JSON, under the key BrandsItem, to a new
     * BrandsAll_Fragment opened through Tools with a left-to-right animation.
     */
    public void openActivty(List<BrandsItem> arrayList_brand) {
        Gson gson = new Gson();
        String json = gson.toJson(modelClass);
        Bundle bundle = new Bundle();
        bundle.putString("BrandsItem", json);
        Tools.openfragmentanimationlefttoright(context, new BrandsAll_Fragment(), bundle);
    }

    public void home() {
        request();
    }

    /**
     * Runs when the home request fails while offline. It stops the shimmer and reveals the main
     * layout without filling any section, and it also opens a progress popup.
     */
    public void offlinedata_Fatch() {
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, false);
        final LinearLayout homeframentmainlayout = (LinearLayout) view.findViewById(R.id.homeframentmainlayout);
        final ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_layout);
        shimmerFrameLayout.startShimmer();
        homeframentmainlayout.setVisibility(View.GONE);
        homeframentmainlayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);
    }

    /**
     * Hides the content behind a shimmer placeholder and shows a progress popup. It then posts the
     * range, location and user to the home endpoint.
     */
    public void request() {
        homeframentmainlayout = (LinearLayout) view.findViewById(R.id.homeframentmainlayout);
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        final ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_layout);
        shimmerFrameLayout.startShimmer();
        homeframentmainlayout.setVisibility(View.GONE);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, WebLink.Web_link + "home", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    int status_code = jsonObject.optInt("status_code");
                    // Only status 200 fills the screen. Any other code, or a null model, leaves
                    // the layout hidden and the shimmer running, though the popup is still
                    // dismissed below.
                    if (status_code == 200) {
                        // IntTypeAdapter is registered for both int and Integer, so numeric fields
                        // of either kind go through it when the model is parsed.
                        Gson gson = new GsonBuilder()
                                .registerTypeAdapter(int.class, new IntTypeAdapter())
                                .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                .create();
                        modelClass = gson.fromJson(response.toString(), HomeModel.class);
                        if (modelClass != null) {
                            // Every section is bound before the layout is made visible and the
                            // shimmer stopped, so the layout appears with its lists already set.
                            loaddata_cate(modelClass.getCategories());
                            // the brand row and its "all brands" link
                            loaddata_brand(modelClass.getBrands());
                            loaddata_FeaturedSellers(modelClass.getFeaturedSellers());
                            loaddata_product(modelClass.getProducts());
                            loaddata_product_newhoritent(modelClass.getCategories2());
                            loadsilder(modelClass.getBanners());
                            homeframentmainlayout.setVisibility(View.VISIBLE);
                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setVisibility(View.GONE);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This also runs after a parse failure, because the catch only prints the stack
                // trace.
                progressDialog.dismiss();
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                // When the connection flag is false, the offline path reveals the empty layout.
                // Otherwise the same fixed message is shown whatever the error was.
                if (!Varibles.Checknetworkconnection) {
                    offlinedata_Fatch();
                } else {
                    Log.i(VolleyLog.TAG, "Error :" + error.toString());
                    Tools.ShowMessage(context, "error 500");
                }
            }
        }) {
            // Volley calls this when it builds the request body, so the field values current at
            // send time are the ones posted.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> userpara = new HashMap<>();
                userpara.put("start", String.valueOf(postionstart));
                userpara.put("end", String.valueOf(postionentt));
                userpara.put("location_id", Varibles.location_id);
                userpara.put("user_id", Varibles.user_id);

                Log.d("userpara.Response", new Gson().toJson(userpara).toString());
                return userpara;
            }
        };
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        // Allows 100000 ms per attempt, with Volley's default retry count and backoff multiplier.
        int socketTimeout = 100000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
    }

    /**
     * The parameters shadow the fields of the same name, so getParams posts the values passed in.
     * New products are appended to the field list, which is the list the scroll listener passes in
     * as modelArrayList_productt_old.
     */
    public void moreproduct(final int postionstart, final int postionentt, final List<ProductsItem> modelArrayList_productt_old) {
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, WebLink.Web_link + "home", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    int status_code = jsonObject.optInt("status_code");
                    if (status_code == 200) {
                        progressDialog.dismiss();
                        // getBoolean throws if "Boolean" is missing or not a boolean. The catch
                        // below handles it, and loading is cleared after it.
                        boolean hasdata = jsonObject.getBoolean("Boolean");
                        // Parsing happens only when the server's Boolean flag is true. When it is
                        // false, nothing is added and the page state stays as it was.
                        if (hasdata) {
                            Gson gson = new GsonBuilder()
                                    .registerTypeAdapter(int.class, new IntTypeAdapter())
                                    .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                    .create();
                            modelClass = gson.fromJson(response.toString(), HomeModel.class);
                            if (modelClass != null) {
                                // A non-empty page is appended and the adapter refreshed. An empty
                                // or missing product list marks paging as complete.
                                if (modelClass.getProducts() != null && modelClass.getProducts().size() != 0) {
                                    modelArrayList_productt.addAll(modelClass.getProducts());
                                    homeProductListing_adapter.notifyDataSetChanged();
                                    loading = false;
                                } else {
                                    hasdatacomplete = true;
                                }
                            }
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Cleared on every response path, parse failures included, so the next scroll to
                // the bottom can request again.
                loading = false;
                progressDialog.dismiss();
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                // Clearing the flag on error lets a later scroll to the bottom request the same
                // range again.
                loading = false;
                Log.i(VolleyLog.TAG, "Error :" + error.toString());
                Tools.ShowMessage(context, error.toString());

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> userpara = new HashMap<>();
                userpara.put("start", String.valueOf(postionstart));
                userpara.put("end", String.valueOf(postionentt));
                userpara.put("location_id", Varibles.location_id);
                userpara.put("user_id", Varibles.user_id);

                Log.d("userpara.Response", new Gson().toJson(userpara).toString());

                return userpara;
            }
        };
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        int socketTimeout = 100000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
    }

    /**
     * Turns each banner's image name into a full URL by prefixing WebLink.Banner_IMAGE_URL. A null
     * list still sets up the slider, with no items.
     */
    public void loadsilder(final List<HomeBanner_Model> silderlist) {
        List<SliderItem> sliderDataArrayList = new ArrayList<>();
        if (silderlist != null) {
            for (int i = 0; i < silderlist.size(); i++) {
                HomeBanner_Model homeBanner_model = silderlist.get(i);

                String imagename = homeBanner_model.getImage();

                String url = WebLink.Banner_IMAGE_URL + imagename;
                sliderDataArrayList.add(new SliderItem(url));
            }
        }
        imagesilder(sliderDataArrayList);
    }

    //This method is for image slider
    public void imagesilder(List<SliderItem> sliderItemArrayList) {
        SliderView sliderView = (SliderView) view.findViewById(R.id.imageSlider);
        HomeBannerSlider_Adapter adapter = new HomeBannerSlider_Adapter(context, sliderItemArrayList);

        sliderView.setSliderAdapter(adapter);
        // The page indicator is hidden and both of its colours are white. Slides advance
        // automatically every four seconds once startAutoCycle runs.
        sliderView.setIndicatorVisibility(false);
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        sliderView.setAutoCycleDirection(2);
        sliderView.setIndicatorSelectedColor(Color.WHITE);
        sliderView.setIndicatorUnselectedColor(Color.WHITE);
        sliderView.setScrollTimeInSec(4); //set scroll delay in seconds
        sliderView.startAutoCycle();
    }
}
