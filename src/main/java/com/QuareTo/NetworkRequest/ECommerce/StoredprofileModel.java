/*
 * Fills a store profile screen held in an existing view. SetView either sends two Volley POST
 * requests for the store's products and profile, or, when the Varibles connection flag is off,
 * renders a profile cached through Tools; it then wires the buttons through clicking. The profile
 * reply is parsed with Gson into modelClass, cached, and drawn by load_data, which also fills the
 * certification strip. The product reply is parsed item by item into a horizontal list. modelClass
 * is the shared state: the edit button serialises whatever it holds at tap time, and static
 * Varibles values (flag, viewer id, location) steer requests and visibility.
 */
package com.QuareTo.NetworkRequest.ECommerce;

import static com.QuareTo.Content.Varibles.BusinessCertifications_delete;
import static com.QuareTo.Content.Varibles.Bydefaultentlimit;
import static com.QuareTo.Content.Varibles.Bydefaultstartlimit;
import static com.QuareTo.Content.Varibles.Checknetworkconnection;
import static com.QuareTo.Content.Varibles.Coverstored_images;
import static com.QuareTo.Content.Varibles.location_id;
import static com.QuareTo.Content.Varibles.profilestored_images;
import static com.QuareTo.Content.Varibles.registerUserModel;
import static com.QuareTo.Content.Varibles.user_id;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.NetworkRequest.Postrequest.Reports_View;
import com.QuareTo.R;
import com.QuareTo.adapter.EcomerceStore.ProductList_Adapter;
import com.QuareTo.adapter.Stored.ImageCertiFicationView_Adapter;
import com.QuareTo.chatapp.MessageActivity;
import com.QuareTo.fragment.EcomerceStoreFragment.StoreProductFragment;
import com.QuareTo.fragment.EcomerceStoreFragment.StoreProfileEdit_Fragment;
import com.QuareTo.model.EcommerceStored.DocumentsItem;
import com.QuareTo.model.EcommerceStored.StoreProfile;
import com.QuareTo.model.EcommerceStored.StoredProfile_Model;
import com.QuareTo.model.MainUser.ProductsItem;
import com.QuareTo.utils.GridSpacingItemDecoration;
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
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoredprofileModel {
    Context context;
    View view;
    /**
     * Userid is the store being shown and is compared with the signed-in user_id in clicking;
     * Firebase_token is handed to chat as the userid extra and to the products screen.
     */
    String Userid, Firebase_token;
    /**
     * Set by a successful profile response or the offline cache; before either, it keeps its
     * previous value, which starts as null.
     */
    StoredProfile_Model modelClass;
    AppCompatButton btnEditProfile, btnchatProfile, btnAllProducts;
    /**
     * Created at the start of fatch_profile_data and dismissed by both its success and error
     * callbacks.
     */
    Dialog progressDialog;

    /**
     * Only stores references; the view is not searched until clicking or a load method runs.
     */
    public StoredprofileModel(Context context, View view, String userid, String Firebase_token) {
        this.context = context;
        this.view = view;
        this.Userid = userid;
        this.Firebase_token = Firebase_token;
    }

    public void clicking() {

        TextView textView = view.findViewById(R.id.report);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The report dialog is given the store's id, not the viewer's.
                Reports_View rpView = new Reports_View(context);
                rpView.makeDialog_Box_User(Userid);
            }
        });

        btnEditProfile = view.findViewById(R.id.btnEditProfile);
        btnchatProfile = view.findViewById(R.id.btnchatProfile);
        btnAllProducts = view.findViewById(R.id.btnAllProducts);
        // Text comparison against the signed-in id: the owner sees edit and all products, anyone
        // else sees chat and all products. Userid must be non-null here.
        if (Userid.contentEquals(user_id)) {
            btnEditProfile.setVisibility(View.VISIBLE);
            btnchatProfile.setVisibility(View.GONE);
            btnAllProducts.setVisibility(View.VISIBLE);
        } else {
            btnchatProfile.setVisibility(View.VISIBLE);
            btnAllProducts.setVisibility(View.VISIBLE);
            btnEditProfile.setVisibility(View.GONE);
        }
        // EditProfile
        btnEditProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empties the shared static list of certifications queued for deletion before the
                // edit screen opens.
                BusinessCertifications_delete.clear();
                Bundle b = new Bundle();
                // Serialises modelClass as it is at tap time and passes it to the edit fragment as
                // a Bundle string under the key StoredProfile_Model.
                String DashboadJosn = Tools.gson.toJson(modelClass);
                b.putString("StoredProfile_Model", DashboadJosn);
                StoreProfileEdit_Fragment fragment = new StoreProfileEdit_Fragment(Userid);
                Tools.simpleloadFragment(context, fragment, b);
            }
        });
        btnAllProducts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BusinessCertifications_delete.clear();
                Bundle b = new Bundle();
                StoreProductFragment fragment = new StoreProductFragment();
                // The store's own id and token, so this opens the products of the store shown.
                b.putString("Userid", Userid);
                // String.valueOf turns a null token into the text "null" instead of putting null
                // in the Bundle.
                b.putString("Firebase_token", String.valueOf(Firebase_token));
                Tools.simpleloadFragment(context, fragment, b);
            }
        });

        btnchatProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chat screen receives the signed-in user's registration model as JSON, while
                // the store's Firebase token goes in the userid extra.
                String DashboadJosn = Tools.gson.toJson(registerUserModel);
                Intent intent = new Intent(context, MessageActivity.class);
                intent.putExtra("userid", Firebase_token);
                intent.putExtra("registerUserModel", DashboadJosn);
                context.startActivity(intent);

            }
        });
    }

    /**
     * Online, both requests are only queued and their replies arrive later in either order, while
     * clicking runs at once; an early tap on edit sees whatever modelClass held before.
     */
    public void SetView() {
        if (Checknetworkconnection) {
            // Requests the first page of products, positions 0 to 200.
            StroredProductlistingDetails(Userid, 0, 200);
            fatch_profile_data(Userid);
        } else {
            // Reads the JSON saved by fatch_profile_data on its last success; with no cache
            // nothing is drawn, and the main layout is not made visible.
            StoredProfile_Model modelClass = Tools.load_stored_profile_Setting(context);
            this.modelClass = modelClass;
            if (modelClass != null)
                load_data(modelClass.getStoreProfile());
        }
        clicking();
    }

    /**
     * Posts a product filter for one store and shows the parsed list. When status_code is not 200
     * or the Boolean flag is false, an empty list is still shown; only a JSON error skips
     * rendering.
     */
    public void StroredProductlistingDetails(String user_id, int postionstar, int postionend) {
        ArrayList<ProductsItem> modelArrayListfinal = new ArrayList<>();

        String url = WebLink.Web_link + "products_filter";

        StringRequest jsonRequest = new StringRequest(
                Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (obj.optInt("status_code") == 200) {
                                // getBoolean throws when the flag is missing, which lands in the
                                // catch and shows the message instead of a list.
                                if (obj.getBoolean("Boolean")) {
                                    JSONArray array = obj.optJSONArray("products");
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject object = array.getJSONObject(i);
                                        Gson gsonfinal = new GsonBuilder()
                                                .registerTypeAdapter(int.class, new IntTypeAdapter())
                                                .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                                .create();
                                        ProductsItem modelClassfinal = gsonfinal.fromJson(object.toString(), ProductsItem.class);
                                        // Items that Gson returns as null are left out, so the
                                        // list can be shorter than the array.
                                        if (modelClassfinal != null)
                                            modelArrayListfinal.add(modelClassfinal);
                                    }
                                }
                            }
                            loaddata_product(modelArrayListfinal);

                        } catch (JSONException e) {
                            Log.d("Productlisting", "" + e.getMessage().toString());
                            Tools.ShowMessage(context, e.getMessage().toString());
                        }
                        Log.d("Productlisting", "" + response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Tools.ShowMessage(context, error.toString());
                System.out.println("VolleyError " + error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> userpara = new HashMap<>();
                // The parameter user_id here is the store's id; it hides the static import of the
                // same name, which is why the viewer's id is written as Varibles.user_id below.
                userpara.put("user_id", user_id);
                userpara.put("action", "view");
                // Category and brand filters are sent as the literal text "null" rather than left
                // out, and both prices as "0".
                userpara.put("cat_main_id", "null");
                userpara.put("cat_sub_id", "null");
                userpara.put("cat_sub_sub_id", "null");
                userpara.put("brand_id", "null");
                // start and end come straight from the caller, so SetView sends "0" and "200".
                userpara.put("start", String.valueOf(postionstar));
                userpara.put("end", String.valueOf(postionend));
                // getParams runs when Volley sends the request, so location_id and the viewer id
                // are read then, not when this method is called.
                userpara.put("location_id", location_id);
                userpara.put("min_price", "0");
                userpara.put("max_price", "0");
                userpara.put("wishlist_user_id", Varibles.user_id);
                Log.d("userpara.Response", new Gson().toJson(userpara).toString());
                return userpara;
            }
        };
        RequestQueue queue = Tools.getRequestQueue(context);
        // Each attempt may wait 100000 ms, with Volley's default retry count and backoff
        // multiplier; the profile request uses the same policy.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(100000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(jsonRequest);

    }

    private void loaddata_product(ArrayList<ProductsItem> arrayListhome) {
        // A new adapter is built on each call over the list passed in.
        ProductList_Adapter productLists = new ProductList_Adapter(context, arrayListhome);
        int spacingInPixels = context.getResources().getDimensionPixelSize(R.dimen.spacing_xsmall);
        RecyclerView rv_products = view.findViewById(R.id.recyclerhomeproduct);
        rv_products.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // Spacing comes from the spacing_xsmall dimension resource, converted to pixels, with a
        // span of 2 passed to the decoration.
        rv_products.addItemDecoration(new GridSpacingItemDecoration(2, spacingInPixels, false));
        rv_products.setAdapter(productLists);
        rv_products.setNestedScrollingEnabled(true);
    }

    public void productListstoreee() {
        // Delegates to EcommerceView with the default start and end limits from Varibles, using
        // the same view.
        EcommerceView Sl_store = new EcommerceView(context, view);
        Sl_store.StroredProductlistingnew(String.valueOf(Userid), Bydefaultstartlimit, Bydefaultentlimit);
    }

    public void fatch_profile_data(String user_id) {
        // The spinner is shown before the request is queued; the success path dismisses it after
        // the try/catch, so parsed and failed replies both close it.
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        String url = WebLink.Web_link + "seller/store";
        StringRequest sr = new StringRequest(
                Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("responsesignin ", "" + response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            // getInt throws if status_code is absent. The catch below reports
                            // that, and the dialog is still dismissed at the end.
                            if (obj.getInt("status_code") == 200) {
                                // optBoolean yields false for a missing flag, so such a reply goes
                                // to the message branch rather than parsing.
                                if (obj.optBoolean("Boolean")) {
                                    Gson gson = new GsonBuilder()
                                            .registerTypeAdapter(int.class, new IntTypeAdapter())
                                            .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                            .create();
                                    // The whole reply object is mapped onto the model, and the raw
                                    // JSON is cached before drawing, so the offline path later
                                    // shows this same profile.
                                    modelClass = gson.fromJson(obj.toString(), StoredProfile_Model.class);
                                    Tools.Save_stored_profile_Setting(context, obj.toString());
                                    load_data(modelClass.getStoreProfile());

                                } else {
                                    // If "message" is missing, getString throws, and the failure
                                    // is logged and shown.
                                    Tools.ShowMessage(context, obj.getString("message"));
                                }
                            }
                        } catch (JSONException e) {
                            Log.d("responsesignin", "" + e.getMessage().toString());
                            Tools.ShowMessage(context, e.getMessage().toString());
                        }
                        progressDialog.dismiss();
                        Log.d("responsesignin", "" + response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Tools.ShowMessage(context, error.toString());
                System.out.println("VolleyError " + error.getMessage());
                Tools.showPopupProgressSpinner_Looding(context, false);
                progressDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> userpara = new HashMap<>();
                // Only the seller id is posted; the store is chosen by that value alone.
                userpara.put("seller_id", user_id);
                String userdatanew = new Gson().toJson(userpara).toString();
                return userpara;
            }
        };
        RequestQueue queue = Tools.getRequestQueue(context);
        sr.setRetryPolicy(new DefaultRetryPolicy(100000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(sr);

    }

    /**
     * Each image loads only when its file name is non-null, and the last built URL stays in a
     * static Varibles field. For example, a profile image "a.jpg" becomes USER_IMAGE_URL followed
     * by "a.jpg", is stored in profilestored_images, and is then displayed.
     */
    public void load_data(StoreProfile StoreProfile) {
        ImageView image = view.findViewById(R.id.image);
        if (StoreProfile.getProfileImage() != null) {
            profilestored_images = WebLink.USER_IMAGE_URL + StoreProfile.getProfileImage();
            Tools.displayImageOriginal(context, image, profilestored_images);
        }
        ImageView image_header = view.findViewById(R.id.image_header);
        if (StoreProfile.getCoverImage() != null) {
            Coverstored_images = WebLink.USER_IMAGE_Cover_URL + StoreProfile.getCoverImage();
            Tools.displayImageOriginal(context, image_header, Coverstored_images);
        }
        TextView namestore = view.findViewById(R.id.namestore);
        TextView bsnstyp = view.findViewById(R.id.bsnstyp);
        TextView bsnscity = view.findViewById(R.id.bsnscity);
        TextView yearest = view.findViewById(R.id.yearest);
        TextView wtsapp = view.findViewById(R.id.wtsapp);
        TextView lndlne = view.findViewById(R.id.lndlne);
        TextView wbste = view.findViewById(R.id.wbste);
        TextView bsnsadrs = view.findViewById(R.id.bsnsadrs);
        // Text fields are set straight from the getters with no null checks on the values.
        namestore.setText(StoreProfile.getBussinessName());
        bsnstyp.setText(StoreProfile.getSellerSubType());
        bsnscity.setText(StoreProfile.getCity());
        yearest.setText(StoreProfile.getBussinessYear());
        wtsapp.setText(StoreProfile.getWhatsappNumber());
        wbste.setText(StoreProfile.getWebsite());
        bsnsadrs.setText(StoreProfile.getAddress());
        lndlne.setText(StoreProfile.getLandline());
        TextView Description = view.findViewById(R.id.Description);
        Description.setText(StoreProfile.getBussinessDetail());
        // The certification strip is refilled from the profile's documents on every load.
        ImageCertiFication(StoreProfile.getDocuments());
        CoordinatorLayout mainlayout = view.findViewById(R.id.mainlayout);
        // The main layout is made visible only after every field and list has been filled.
        mainlayout.setVisibility(View.VISIBLE);
    }

    public void ImageCertiFication(List<DocumentsItem> arrayList) {
        // The adapter is given the documents list exactly as passed in, and it is shown in a
        // horizontal layout.
        ImageCertiFicationView_Adapter dashboardAdapter = new ImageCertiFicationView_Adapter(context, arrayList);
        RecyclerView imageCertiFication_RecyclerView = view.findViewById(R.id.imageCertiFication_RecyclerView);
        imageCertiFication_RecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        imageCertiFication_RecyclerView.setAdapter(dashboardAdapter);
    }
}
