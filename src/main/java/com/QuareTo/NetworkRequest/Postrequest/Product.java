/*
 * Sends product create, update, delete and listing requests as form-encoded Volley POSTs to the
 * "product" and "products_filter" endpoints, and binds the products it gets back to a
 * RecyclerView. The long constructor captures the form values that Add_Product and Product_update
 * send. Images and variant data are not passed in: they are read from static Varibles lists when
 * Volley builds each request body. Listing responses are parsed with Gson and appended to the
 * shared arrayList field. That list then flows into loaddata_product or an inventory adapter, and
 * from there through alterbox into sendRequest_Delete_product. The recyclerView, noproductl,
 * cardviealter, close and delete fields must hold views before any list is rendered or a delete is
 * confirmed.
 */
package com.QuareTo.NetworkRequest.Postrequest;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.activity.Home.HomeActivity;
import com.QuareTo.adapter.Inventory_Adapter.InventoryProductListing_adapter;
import com.QuareTo.adapter.Inventory_Adapter.Inventory_simple_product_View;
import com.QuareTo.adapter.ProductListing.ProductListing_adapter;
import com.QuareTo.model.AddPoduct.CustomAttributes_model;
import com.QuareTo.model.AddPoduct.MainVarients_Model;
import com.QuareTo.model.AddPoduct.Unittype_Model;
import com.QuareTo.model.MainUser.ProductsItem;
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
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Add_request_product; its Add_Product and Productlisting are the overridden entry
 * points, while the other request methods are called on the concrete class.
 */
public class Product implements Add_request_product {
    Context context;
    /**
     * Form values copied by the long constructor and read later inside getParams, so they must not
     * change between the call and the moment Volley encodes the body; TotalStock is stored but
     * never put into any request.
     */
    String user_id, name, desc, cat_main_id, cat_sub_id, cat_sub_sub_id, action, p_id, SKU, TotalStock, Low_Stock_Alert, brand_id;
    /**
     * Holds the spinner of the most recently started request; each callback dismisses whatever
     * this field holds at the time it runs.
     */
    Dialog progressDialog;
    /**
     * Hidden while an add or update runs; every response and error path of those two requests
     * makes it visible again.
     */
    NestedScrollView ScrollView;
    /**
     * Confirmation card that alterbox shows before a delete; it is used together with the close
     * and delete buttons below.
     */
    CardView cardviealter;

    Button delete, close;

    RecyclerView recyclerView;

    /**
     * Only its size is checked, to decide whether "products_variants" is sent; the variant JSON
     * itself is built from static Varibles lists.
     */
    ArrayList<MainVarients_Model> mainVarients_modelArrayList;
    ArrayList<String> arrayList_product_highlights;
    /**
     * Image identifiers to remove. Add_Product sends them as "images_delete" in ArrayList.toString
     * form, while Product_update sends them as a JSON array under "deleted_images".
     */
    ArrayList<String> images_delete;
    /**
     * Master list of fetched products; each listing request appends to it and nothing here clears
     * it, so a second listing call on the same instance adds the products again.
     */
    ArrayList<ProductsItem> arrayList = new ArrayList<>();
    /**
     * Empty-state view; it is shown when a rendered list has no items.
     */
    RelativeLayout noproductl;

    SharedPreferences sharedPreferences;
    /**
     * Field rather than local so the delete callback created in loaddata_product reaches the
     * adapter that is currently attached when the click happens.
     */
    ProductListing_adapter productListing_adapter = null;

    /**
     * Sets only the context; sharedPreferences stays unset, so getuserid and the listing and
     * delete requests that call it need an instance built with the long constructor.
     */
    public Product(Context context) {
        this.context = context;
    }

    /**
     * Stores every form value and opens the private preferences file named by Tools.namemyMyPref,
     * which getuserid reads.
     */
    public Product(NestedScrollView ScrollView, Context context, String user_id, String name, String desc, String cat_main_id, String cat_sub_id, String cat_sub_sub_id, String brand_id, String action, String p_id, String SKU, String TotalStock, String Low_Stock_Alert, ArrayList<String> arrayList_product_highlights, ArrayList<MainVarients_Model> mainVarients_modelArrayList, ArrayList<String> images_delete) {
        this.ScrollView = ScrollView;
        this.context = context;
        this.user_id = user_id;
        this.name = name;
        this.desc = desc;
        this.cat_main_id = cat_main_id;
        this.cat_sub_id = cat_sub_id;
        this.cat_sub_sub_id = cat_sub_sub_id;
        this.action = action;
        this.p_id = p_id;
        this.mainVarients_modelArrayList = mainVarients_modelArrayList;
        this.SKU = SKU;
        this.TotalStock = TotalStock;
        this.Low_Stock_Alert = Low_Stock_Alert;
        this.arrayList_product_highlights = arrayList_product_highlights;
        this.images_delete = images_delete;
        this.brand_id = brand_id;
        sharedPreferences = context.getSharedPreferences(Tools.namemyMyPref, Context.MODE_PRIVATE);
    }

    /**
     * Creates or edits a product on the "product" endpoint. On status_code 200 it returns to
     * HomeActivity through runactivity; any other code only shows the server message. A reply
     * without status_code, or one that is not JSON, lands in the JSONException branch and shows
     * the parser's message.
     */
    @Override
    public void Add_Product() {
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        // The scroll view is hidden before the request is queued and restored in both callbacks.
        ScrollView.setVisibility(View.GONE);
        String url = WebLink.Web_link + "product";
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("responseAdd_Product", "" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getInt throws when status_code is absent, which sends a reply
                            // without a code to the catch block rather than the else branch.
                            int catconvertor = jsonObject.getInt("status_code");
                            if (catconvertor == 200) {
                                progressDialog.dismiss();
                                ScrollView.setVisibility(View.VISIBLE);
                                // Navigation runs before the toast, so the message is shown while
                                // the form activity is already finishing.
                                runactivity();
                                Tools.ShowMessage(context, jsonObject.getString("message"));
                            } else {
                                progressDialog.dismiss();
                                ScrollView.setVisibility(View.VISIBLE);
                                Tools.ShowMessage(context, jsonObject.getString("message"));
                            }
                            progressDialog.dismiss();
                        } catch (JSONException e) {
                            progressDialog.dismiss();
                            ScrollView.setVisibility(View.VISIBLE);
                            Log.d("responseAdd_Product", "" + response);
                            Tools.ShowMessage(context, e.getMessage().toString());
                        }
                        Log.d("responseAdd_Product", "" + response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        System.out.println("responseAdd_Product " + error.getMessage());
                        progressDialog.dismiss();
                        ScrollView.setVisibility(View.VISIBLE);
                        Tools.ShowMessage(context, error.toString());
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id", user_id);
                params.put("name", name);
                params.put("desc", desc);
                params.put("cat_main_id", cat_main_id);
                params.put("cat_sub_id", cat_sub_id);
                params.put("cat_sub_sub_id", cat_sub_sub_id);
                params.put("brand_id", brand_id);
                params.put("action", action);
                params.put("p_id", p_id);
                params.put("sku", SKU);
                params.put("qty_low_alert", Low_Stock_Alert);
                // An empty list is sent as the literal text "null". Otherwise ArrayList.toString
                // is used, so the entries x and y become "[x, y]" without quotes.
                if (images_delete.size() != 0) {
                    params.put("images_delete", images_delete.toString());
                } else {
                    params.put("images_delete", "null");
                }

                // Encodes every local image path; when none are local, "images" carries the
                // literal "null" instead of an empty array.
                JSONArray array = new JSONArray(make46bitarray());
                if (array.length() == 0) {
                    params.put("images", "null");
                } else {
                    params.put("images", array.toString());
                }

                JSONArray array1 = new JSONArray(make46bitarray());
                if (array1.length() == 0) {
                    params.put("images", "null");
                } else {
                    params.put("images", array1.toString());
                }
                // Gates on the constructor's list but serialises the static Varibles selections
                // through load_object_products_variants.
                if (mainVarients_modelArrayList.size() != 0) {
                    params.put("products_variants", load_object_products_variants().toString());
                } else {
                    params.put("products_variants", "null");
                }

                // Highlights go as a JSON array such as ["Waterproof","Light"], or the literal
                // "null" when the list is empty.
                if (arrayList_product_highlights.size() != 0) {
                    params.put("features", new JSONArray(arrayList_product_highlights).toString());
                } else {
                    params.put("features", "null");
                }
                Gson g = new Gson();
                String jsonTut1 = g.toJson(params);
                Log.d("userparaResponseedit", "" + jsonTut1.toString());
                return params;
            }
        };
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        // With DefaultRetryPolicy(1000000, 1, 1f) the first attempt waits up to 1,000,000 ms. One
        // retry is allowed, and the multiplier of 1 doubles the timeout to 2,000,000 ms for it.
        int socketTimeout = 1000000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
        postRequest.setRetryPolicy(policy);
        requestQueue.add(postRequest);
    }

    /**
     * Edits a product through the same endpoint and the same response handling as Add_Product. The
     * body differs: it omits sku, qty_low_alert and products_variants, and sends deletions as
     * "deleted_images".
     */
    public void Product_update() {
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        ScrollView.setVisibility(View.GONE);
        String url = WebLink.Web_link + "product";
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("responseAdd_Product", "" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int catconvertor = jsonObject.getInt("status_code");
                            // Same outcome as in Add_Product: a 200 reply restores the form and
                            // leaves through runactivity, while other codes only show the server
                            // message.
                            if (catconvertor == 200) {
                                progressDialog.dismiss();
                                ScrollView.setVisibility(View.VISIBLE);
                                runactivity();
                                Tools.ShowMessage(context, jsonObject.getString("message"));
                            } else {
                                progressDialog.dismiss();
                                ScrollView.setVisibility(View.VISIBLE);
                                Tools.ShowMessage(context, jsonObject.getString("message"));
                            }
                            progressDialog.dismiss();
                        } catch (JSONException e) {
                            progressDialog.dismiss();
                            ScrollView.setVisibility(View.VISIBLE);
                            Tools.ShowMessage(context, e.getMessage().toString());
                        }
                        Log.d("responseAdd_Product", "" + response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Tools.ShowMessage(context, error.toString());
                        System.out.println("VolleyError " + error.getMessage());
                        progressDialog.dismiss();
                        ScrollView.setVisibility(View.VISIBLE);
                        Log.d("responseAdd_Product", "" + error.getMessage());
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                // Only new local files are encoded; paths that already point at the image server
                // are left out by make46bitarray.
                JSONArray array = new JSONArray(make46bitarray());
                if (array.length() == 0) {
                    params.put("images", "null");
                } else {
                    params.put("images", array.toString());
                }

                if (images_delete.size() != 0) {
                    // JSONArray produces quoted entries, so the list x, y becomes ["x","y"],
                    // unlike the unquoted ArrayList.toString form used by Add_Product.
                    params.put("deleted_images", new JSONArray(images_delete).toString());
                } else {
                    params.put("deleted_images", "null");
                }

                params.put("user_id", user_id);
                params.put("name", name);
                params.put("desc", desc);
                params.put("cat_main_id", cat_main_id);
                params.put("cat_sub_id", cat_sub_id);
                params.put("cat_sub_sub_id", cat_sub_sub_id);
                params.put("brand_id", brand_id);
                params.put("action", action);
                params.put("p_id", p_id);
                // Sent even when empty, which yields "[]" here rather than the "null" that
                // Add_Product sends.
                params.put("features", new JSONArray(arrayList_product_highlights).toString());
                Gson g = new Gson();
                String jsonTut1 = g.toJson(params);
                Log.d("userparaResponseedit", "" + jsonTut1.toString());
                return params;
            }
        };
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        // 100,000 ms for the first attempt, and 200,000 ms for the single retry because the
        // multiplier of 1 doubles it.
        int socketTimeout = 100000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
        postRequest.setRetryPolicy(policy);
        requestQueue.add(postRequest);
    }

    // Encodes only local image files; already uploaded images (server URLs) are skipped
    public ArrayList<String> make46bitarray() {
        ArrayList<String> arrayList = new ArrayList<>();
        // Reads the static Varibles.add_images_product list, so the result reflects whatever that
        // list holds when getParams runs, in the same order.
        for (int i = 0; i < Varibles.add_images_product.size(); i++) {
            // A path counts as already uploaded if it contains the WebLink.image_url text
            // anywhere, not only as a prefix.
            if (!Varibles.add_images_product.get(i).contains(WebLink.image_url)) {
                File imgFile = new File(Varibles.add_images_product.get(i));
                // A local path whose file no longer exists is dropped without any message, so the
                // output can be shorter than the local entries in the list.
                if (imgFile.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    // Each entry becomes one data-URI string in the JSON array that the callers
                    // send as "images".
                    arrayList.add("data:image/png;base64," + make_64bit(bitmap));
                }
            }
        }
        return arrayList;
    }

    /**
     * Compresses at JPEG quality 100 into memory and Base64-encodes the bytes. Base64.DEFAULT
     * wraps the output with line breaks every 76 characters, and those breaks stay in the sent
     * value.
     */
    public String make_64bit(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        return Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }

    /**
     * Fetches the products visible to the stored user, with no category or brand filter, and
     * renders them through loaddata_product. This request shows no spinner.
     */
    @Override
    public void Productlisting() {
        String url = WebLink.Web_link + "products_filter";
        StringRequest postRequest = new StringRequest(com.android.volley.Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // optInt yields 0 for a missing status_code, so such a reply falls
                            // through to rendering without adding products.
                            int status_code = jsonObject.optInt("status_code");
                            if (status_code == 200) {
                                // getBoolean throws if "Boolean" is absent, which skips rendering
                                // and shows the parse error instead.
                                boolean getresult = jsonObject.getBoolean("Boolean");
                                if (getresult) {
                                    JSONArray jsonArray = jsonObject.optJSONArray("products");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        // IntTypeAdapter is registered for both int and Integer so
                                        // that both primitive and boxed integer fields of
                                        // ProductsItem go through it.
                                        Gson gson = new GsonBuilder()
                                                .registerTypeAdapter(int.class, new IntTypeAdapter())
                                                .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                                .create();
                                        ProductsItem productsItem = gson.fromJson(jsonObject1.toString(), ProductsItem.class);
                                        if (productsItem != null) {
                                            arrayList.add(productsItem);
                                        }
                                    }
                                }
                            }
                            // Runs after any parsed reply, including non-200 ones, so the view
                            // always shows the current arrayList, which may include products from
                            // earlier calls.
                            loaddata_product(arrayList);
                        } catch (JSONException e) {
                            Log.d("Productlisting", "" + e.getMessage().toString());
                            Tools.ShowMessage(context, e.getMessage().toString());
                        }
                        Log.d("Productlisting", "" + response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Tools.ShowMessage(context, error.toString());
                        System.out.println("VolleyError " + error.getMessage());
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Uses the stored user for ownership and Varibles.user_id for "wishlist_user_id";
                // filters are the literal text "null" and the range is start 0 to end 10000.
                params.put("user_id", getuserid());
                params.put("action", "view");
                params.put("cat_main_id", "null");
                params.put("cat_sub_id", "null");
                params.put("cat_sub_sub_id", "null");
                params.put("brand_id", "null");
                params.put("start", "0");
                params.put("end", "10000");
                params.put("location_id", Varibles.location_id);
                params.put("wishlist_user_id", Varibles.user_id);
                Gson g = new Gson();
                String jsonTut1 = g.toJson(params);
                Log.d("userpara.Response", "" + jsonTut1.toString());
                return params;
            }
        };
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        int socketTimeout = 100000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
        postRequest.setRetryPolicy(policy);
        requestQueue.add(postRequest);
    }

    //    for seller side list of product
    public void Productlisting_seller(View view) {
        // Fetches the same list as Productlisting but behind a spinner. Instead of rendering it,
        // the list is handed to Data_filter together with the view that holds the search box.
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        String url = WebLink.Web_link + "products_filter";
        StringRequest postRequest = new StringRequest(com.android.volley.Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status_code = jsonObject.optInt("status_code");
                            if (status_code == 200) {
                                boolean getresult = jsonObject.getBoolean("Boolean");
                                if (getresult) {
                                    JSONArray jsonArray = jsonObject.optJSONArray("products");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        Gson gson = new GsonBuilder().registerTypeAdapter(int.class, new IntTypeAdapter()).registerTypeAdapter(Integer.class, new IntTypeAdapter()).create();
                                        ProductsItem productsItem = gson.fromJson(jsonObject1.toString(), ProductsItem.class);
                                        if (productsItem != null) {
                                            arrayList.add(productsItem);
                                        }
                                    }
                                }
                            }
                            // Nothing is drawn here; the recycler is filled only when
                            // Data_filter's watcher fires on a text change. Each response adds one
                            // more watcher to the same field.
                            Data_filter(arrayList, view);
                        } catch (JSONException e) {
                            Log.d("Productlisting", "" + e.getMessage().toString());
                            Tools.ShowMessage(context, e.getMessage().toString());
                        }
                        // Dismissed after both a parsed reply and a parse failure; the error
                        // listener dismisses it separately.
                        progressDialog.dismiss();
                        Log.d("Productlisting", "" + response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Tools.ShowMessage(context, error.toString());
                        System.out.println("VolleyError " + error.getMessage());
                        progressDialog.dismiss();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id", getuserid());
                params.put("action", "view");
                params.put("cat_main_id", "null");
                params.put("cat_sub_id", "null");
                params.put("cat_sub_sub_id", "null");
                params.put("brand_id", "null");
                params.put("start", "0");
                params.put("end", "10000");
                params.put("location_id", Varibles.location_id);
                params.put("wishlist_user_id", Varibles.user_id);
                Gson g = new Gson();
                String jsonTut1 = g.toJson(params);
                Log.d("userpara.Response", "" + jsonTut1.toString());
                return params;
            }
        };
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        int socketTimeout = 100000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
        postRequest.setRetryPolicy(policy);
        requestQueue.add(postRequest);
    }

    /**
     * After every edit, shows the products whose lower-cased name contains the trimmed,
     * lower-cased search text. Clearing the field shows the full arrayList field rather than the
     * passed list.
     */
    public void Data_filter(ArrayList<ProductsItem> categoriesItemArrayList, View view) {
        EditText editText = (EditText) view.findViewById(R.id.search_product);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ArrayList<ProductsItem> tempArrayList = new ArrayList<ProductsItem>();
                // Whitespace-only text passes this length check but trims to "", and contains("")
                // is true, so every product is shown.
                if (s.length() >= 1) {
                    String textSearch = s.toString().toLowerCase().trim();
                    for (ProductsItem rowdata : categoriesItemArrayList) {
                        // Example: typing "Shoe " becomes "shoe", which matches "Running Shoes"
                        // but not "Sandal".
                        if (rowdata.getName().toLowerCase().contains(String.valueOf(textSearch))) {
                            tempArrayList.add(rowdata);
                        }
                    }
                    // Renders a new adapter over the filtered copy, so delete positions refer to
                    // this copy and not to arrayList.
                    loaddata_product(tempArrayList);
                } else {
                    loaddata_product(arrayList);
                }
            }
        });
    }

    /**
     * Rebuilds the adapter on every call rather than updating the old one, and toggles the
     * empty-state view in both directions according to the list size.
     */
    public void loaddata_product(ArrayList<ProductsItem> list) {
        if (list.size() == 0) {
            noproductl.setVisibility(View.VISIBLE);
        } else {
            noproductl.setVisibility(View.GONE);
        }
        recyclerView.setHasFixedSize(true);
        // The delete callback receives a position within the list passed here, which is why
        // sendRequest_Delete_product removes from that same list.
        productListing_adapter = new ProductListing_adapter(context, list, new ProductListing_adapter.Delete_click() {
            @Override
            public void onclikcdelete_click(int potions, String id) {
                // productListing_adapter is the field and is read at click time, so it is the
                // adapter most recently attached by this method.
                alterbox(potions, list, cardviealter, close, delete, id, productListing_adapter);
            }
        });
        RecyclerView.LayoutManager flayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(flayoutManager);
        recyclerView.setAdapter(productListing_adapter);
    }

    /**
     * Builds a one-element JSON array that describes the variant selections held in the static
     * Varibles lists. On a JSONException the object is never added, so the result is an empty
     * array.
     */
    public JSONArray load_object_products_variants() {
        JSONArray jsonArray3 = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            String unit_val = "";
            // Every value is collected, but unit_val is overwritten each pass, so the unit sent is
            // that of the last entry; an empty list gives unit "" and value [].
            for (int i = 0; i < Varibles.unittype_models_final.size(); i++) {
                Unittype_Model unittype_model = Varibles.unittype_models_final.get(i);
                unit_val = unittype_model.getUnit();
                // Example: entries (kg, 1) and (kg, 5) produce "unit":"kg" and a value array
                // holding 1 and 5.
                jsonArray.put(unittype_model.getValue());
            }
            jsonObject.put("unit", unit_val);
            jsonObject.put("value", jsonArray);
            if (Varibles.customAttributes_modelArrayList_final.size() != 0) {
                JSONArray jsonArray1 = new JSONArray();
                String cust_key_val = "";
                String cust_val = "";
                // As with units, custom_unit ends up as the name of the last attribute, while
                // custom_value lists every attribute's value in order.
                for (int i = 0; i < Varibles.customAttributes_modelArrayList_final.size(); i++) {
                    CustomAttributes_model customAttributes_model = Varibles.customAttributes_modelArrayList_final.get(i);
                    cust_val = customAttributes_model.getValue();
                    cust_key_val = customAttributes_model.getName();
                    jsonArray1.put(cust_val);
                }
                jsonObject.put("custom_unit", cust_key_val);
                jsonObject.put("custom_value", jsonArray1);
            } else {
                // With no custom attributes, both keys carry the text "null" rather than being
                // left out.
                jsonObject.put("custom_unit", "null");
                jsonObject.put("custom_value", "null");
            }

            // Colours are sent as an array of the texts of the selected entries, or the text
            // "null" when none are selected.
            if (Varibles.arrayListnew_color_final.size() != 0) {
                JSONArray jsonArray1 = new JSONArray();
                for (int i = 0; i < Varibles.arrayListnew_color_final.size(); i++) {
                    String cust_val = Varibles.arrayListnew_color_final.get(i).getText();
                    jsonArray1.put(cust_val);
                }
                jsonObject.put("colors", jsonArray1);
            } else {
                jsonObject.put("colors", "null");
            }

            jsonArray3.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray3;

    }

    /**
     * Shows the confirmation card and rebinds both buttons. setOnClickListener replaces any
     * earlier listener, so a confirm always acts on the product tapped most recently.
     */
    public void alterbox(int potions, ArrayList<ProductsItem> list, CardView cardviealter, Button close, Button delete, String id, ProductListing_adapter productListing_adapter) {
        cardviealter.setVisibility(View.VISIBLE);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request is sent and the card hidden at once, before the server
                // answers.
                sendRequest_Delete_product(potions, list, id, productListing_adapter);
                cardviealter.setVisibility(View.GONE);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardviealter.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Deletes product id through the "product" endpoint with action "del". The other fields in the
     * body are fixed literals and do not come from the product.
     */
    public void sendRequest_Delete_product(int potions, ArrayList<ProductsItem> list, String id, ProductListing_adapter productListing_adapter) {
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        String url = WebLink.Web_link + "product";
        StringRequest postRequest = new StringRequest(com.android.volley.Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("sendRequestdetele", "" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int catconvertor = jsonObject.getInt("status_code");
                            if (catconvertor == 200) {
                                progressDialog.dismiss();
                                // Removes by position from the displayed list. When that list is a
                                // filtered copy, the same object is also removed from arrayList so
                                // that clearing the search does not bring it back. Example:
                                // arrayList A, B, C, filter shows C at 0; both lists lose C,
                                // leaving A, B.
                                ProductsItem removed = list.remove(potions);
                                if (list != arrayList) {
                                    arrayList.remove(removed);
                                }
                                // A full notifyDataSetChanged is used because the list was mutated
                                // outside the adapter.
                                productListing_adapter.notifyDataSetChanged();
                                Tools.ShowMessage(context, jsonObject.getString("message"));
                            } else {
                                progressDialog.dismiss();
                                ScrollView.setVisibility(View.VISIBLE);
                                Tools.ShowMessage(context, jsonObject.getString("message"));
                            }
                        } catch (JSONException e) {
                            Log.d("Productlisting", "" + e.getMessage().toString());
                            Tools.ShowMessage(context, e.getMessage().toString());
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
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id", getuserid());
                params.put("name", "name");
                params.put("desc", "desc");
                params.put("cat_main_id", "0");
                params.put("cat_sub_id", "2");
                params.put("cat_sub_sub_id", "1");
                params.put("action", "del");
                params.put("p_id", id);
                Gson g = new Gson();
                String jsonTut1 = g.toJson(params);
                Log.d("userpara.Response", "" + jsonTut1.toString());
                return params;
            }
        };
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        int socketTimeout = 100000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
        postRequest.setRetryPolicy(policy);
        requestQueue.add(postRequest);
    }

    /**
     * Returns "2" when no user_id is stored in the preferences file.
     */
    public String getuserid() {
        return sharedPreferences.getString("user_id", "2");
    }

    /**
     * Opens HomeActivity with extra "type" set to "SPfragment" and finishes the current screen;
     * the context must be an Activity, or the cast throws ClassCastException.
     */
    public void runactivity() {
        Intent runintent = new Intent(context, HomeActivity.class).putExtra("type", "SPfragment");
        context.startActivity(runintent);
        ((Activity) context).finish();
    }

    /**
     * Removes, in place, every entry whose text is exactly "null" and returns the same list
     * object.
     */
    public ArrayList<String> removenullobject(ArrayList<String> arrayList) {
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).contentEquals("null")) {
                arrayList.remove(i);
                // Stepping back re-checks the index the next element shifted into. Example: a,
                // null, null, b removes index 1, steps back, and then removes the second "null" at
                // index 1 again, giving a, b.
                i--;
            }
        }
        return arrayList;
    }

    /**
     * Fetches the user's products with an end of 100000000 and renders them with an inventory
     * adapter: the simple view when simple_view is true, otherwise the checktype adapter.
     */
    public void InventoryProductlisting(NestedScrollView scrollView, Boolean checktype, Boolean simple_view) {
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        String url = WebLink.Web_link + "products_filter";
        StringRequest postRequest = new StringRequest(com.android.volley.Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status_code = jsonObject.optInt("status_code");
                            if (status_code == 200) {
                                boolean getresult = jsonObject.getBoolean("Boolean");
                                if (getresult) {
                                    JSONArray jsonArray = jsonObject.optJSONArray("products");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        Gson gson = new GsonBuilder().registerTypeAdapter(int.class, new IntTypeAdapter()).registerTypeAdapter(Integer.class, new IntTypeAdapter()).create();
                                        ProductsItem productsItem = gson.fromJson(jsonObject1.toString(), ProductsItem.class);
                                        if (productsItem != null) {
                                            arrayList.add(productsItem);
                                        }
                                    }
                                } else {
                                    // When the server reports "Boolean" false, the caller's scroll
                                    // view is hidden, but rendering still follows with whatever
                                    // arrayList already holds.
                                    scrollView.setVisibility(View.GONE);
                                }
                            }
                            if (simple_view) {
                                loaddata_Inventoryproduct_simple(arrayList);
                            } else {
                                loaddata_Inventoryproduct(arrayList, checktype);
                            }
                        } catch (JSONException e) {
                            Log.d("Productlisting", "" + e.getMessage().toString());
                            Tools.ShowMessage(context, e.getMessage().toString());
                        }
                        Log.d("Productlisting", "" + response);
                        // Dismissed after both the parsed and the failed-parse paths; the error
                        // listener dismisses it separately.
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
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id", getuserid());
                params.put("action", "view");
                params.put("cat_main_id", "null");
                params.put("cat_sub_id", "null");
                params.put("cat_sub_sub_id", "null");
                params.put("brand_id", "null");
                params.put("start", "0");
                params.put("end", "100000000");
                params.put("location_id", Varibles.location_id);
                params.put("wishlist_user_id", Varibles.user_id);
                Gson g = new Gson();
                String jsonTut1 = g.toJson(params);
                Log.d("userpara.Response", "" + jsonTut1.toString());
                return params;
            }
        };
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        int socketTimeout = 100000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
        postRequest.setRetryPolicy(policy);
        requestQueue.add(postRequest);
    }

    /**
     * Shows the empty-state view for an empty list but, unlike loaddata_product, leaves its
     * visibility untouched for a non-empty list.
     */
    public void loaddata_Inventoryproduct(ArrayList<ProductsItem> list, boolean checktype) {
        if (list.size() == 0) {
            noproductl.setVisibility(View.VISIBLE);
        }
        recyclerView.setHasFixedSize(true);
        // This local adapter shadows the field, so the delete flow in loaddata_product never
        // refers to it.
        InventoryProductListing_adapter productListing_adapter = new InventoryProductListing_adapter(context, list, checktype);
        RecyclerView.LayoutManager flayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(flayoutManager);
        recyclerView.setAdapter(productListing_adapter);
    }

    /**
     * Same as loaddata_Inventoryproduct but with the simple product adapter and no checktype flag.
     */
    public void loaddata_Inventoryproduct_simple(ArrayList<ProductsItem> list) {
        if (list.size() == 0) {
            noproductl.setVisibility(View.VISIBLE);
        }
        recyclerView.setHasFixedSize(true);
        Inventory_simple_product_View productListing_adapter = new Inventory_simple_product_View(context, list);
        RecyclerView.LayoutManager flayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(flayoutManager);
        recyclerView.setAdapter(productListing_adapter);
    }

    /**
     * Attaches a watcher to the search_product field of view. After each edit, it collects the
     * items of the passed list whose lower-cased name contains the trimmed, lower-cased text.
     */
    public void Data_filter_new(ArrayList<ProductsItem> categoriesItemArrayList, View view) {
        EditText editText = (EditText) view.findViewById(R.id.search_product);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ArrayList<ProductsItem> tempArrayList = new ArrayList<ProductsItem>();
                if (s.length() >= 1) {
                    String textSearch = s.toString().toLowerCase().trim();
                    for (ProductsItem rowdata : categoriesItemArrayList) {
                        if (rowdata.getName().toLowerCase().contains(String.valueOf(textSearch))) {
                            tempArrayList.add(rowdata);
                        }
                    }
                }
            }
        });
    }

}
