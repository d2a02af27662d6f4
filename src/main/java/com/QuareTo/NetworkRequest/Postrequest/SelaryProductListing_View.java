/*
 * Loads the current user's products from the server into a RecyclerView, lets the user narrow the
 * shown list by a name search, and deletes a product after it is confirmed in a card inside the
 * same layout. The constructor binds the views from the passed root view and hides that card.
 * init_ProductList then posts the filter request, and its response fills arrayList, attaches the
 * search watcher and shows the list. Every list shown goes through loaddata_product, which builds
 * a new adapter each time. A delete click opens the card through alterbox, and a confirmed delete
 * posts to the server and removes the item from both the shown list and arrayList.
 */
package com.QuareTo.NetworkRequest.Postrequest;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.adapter.ProductListing.ProductListing_adapter;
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

public class SelaryProductListing_View {

    Dialog progressDialog ;

    /**
     * Full product list from the last load, which the search filters against and which an empty
     * query shows again. Each load appends to it and each confirmed delete removes from it.
     */
    ArrayList<ProductsItem> arrayList =new ArrayList<>();
    RelativeLayout noproductl;
    RecyclerView productlisting;

    Button add_product ;

    Context context;
    View view ;
    /**
     * Replaced on every loaddata_product call. The delete callback reads this field when it is
     * clicked, so it always refers to the adapter of the list currently shown.
     */
    ProductListing_adapter productListing_adapter;

    /**
     * Confirmation card that alterbox shows and that either of its two buttons hides.
     */
    CardView cardviealter;
    Button delete,close ;
    public SelaryProductListing_View(Context context,View view) {
        this.context = context;
        this.view =view ;

        noproductl=view.findViewById(R.id.noproductl);
        productlisting = view.findViewById(R.id.productlisting);
        add_product= view.findViewById(R.id.add_product);

        cardviealter = view.findViewById(R.id.cardviealter);
        delete = view.findViewById(R.id.delete);
        close = view.findViewById(R.id.close);

        // Starts hidden so the card appears only after a delete click.
        cardviealter.setVisibility(View.GONE);

    }


    public void init_ProductList(){


        productlisting_user();
    }
    /**
     * Posts the product filter request. Volley answers asynchronously on the main thread, so the
     * list is shown only from the response callback and not from this method.
     */
    public void productlisting_user() {

        progressDialog= Tools.showPopupProgressSpinner_Looding(context,true);
        String URL = WebLink.Web_link+"products_filter" ;

        StringRequest request = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                try {

                    JSONObject respon = new JSONObject(response);
                    // optInt yields 0 when status_code is absent, so the code skips parsing and
                    // shows whatever arrayList already holds.
                    int sucess = respon.optInt("status_code");
                    if (sucess == 200) {
                        // getBoolean throws when the key is missing, so the catch below skips
                        // showing the list for that response.
                        boolean Boolean = respon.getBoolean("Boolean");

                        if (Boolean) {

                            JSONArray jsonArray =respon.optJSONArray("products");

                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject json = jsonArray.getJSONObject(i);
                                    // Each product object is parsed on its own with IntTypeAdapter
                                    // registered for both int and Integer fields, and a new Gson
                                    // is built for each item.
                                    ProductsItem model = new GsonBuilder().registerTypeAdapter(int.class, new IntTypeAdapter()).registerTypeAdapter(Integer.class, new IntTypeAdapter()).create().fromJson(json.toString(), ProductsItem.class);

                                    if(model!=null) {
                                        arrayList.add(model);
                                    }
                                }
                        }
                    }
                    // Data_filter receives arrayList itself rather than a copy, so the search also
                    // sees later deletes from arrayList. With no products, loaddata_product shows
                    // the empty-state layout.
                    Data_filter(arrayList,view);
                    loaddata_product(arrayList);
                    progressDialog.dismiss();

                } catch (JSONException e) {
                    Log.d("Productlisting",""+e.getMessage().toString());
                }
                progressDialog.dismiss();
                Log.d("Productlisting",""+response);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                Tools.ShowMessage(context,"Error:"+"500");
                System.out.println("VolleyError " + error.getMessage());
                progressDialog.dismiss();
            }
        }) {
            // Volley calls this when it builds the POST body, so the user and location ids in
            // Varibles are read at send time. The category and brand filters go as the text null,
            // and the range goes as 0 to 10000.
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id", Varibles.user_id);
                params.put("action","view");
                params.put("cat_main_id",  "null");
                params.put("cat_sub_id", "null");
                params.put("cat_sub_sub_id", "null");
                params.put("brand_id", "null");
                params.put("start","0");
                params.put("end", "10000");
                params.put("location_id", Varibles.location_id);
                params.put("wishlist_user_id", Varibles.user_id);
                Map<String, String> userpara = params;
                Log.d("userpara.Response", new Gson().toJson(userpara).toString());
                return userpara;
            }

        };

        RequestQueue queue = Tools.getRequestQueue(context);
        // Sets a 100 second timeout with one retry. Volley's backoff adds the timeout times the
        // multiplier, so the retry is allowed 200 seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(100000, 1, 1.0f));
        queue.add(request);

    }


    /**
     * Attaches a watcher to the search field, and every edit rebuilds the shown list from data.
     */
    public void Data_filter(ArrayList<ProductsItem> data, View v){


        EditText SerachBvar_req = (EditText)v.findViewById(R.id.search_product);



        SerachBvar_req.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {




            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editContext) {
                ArrayList<ProductsItem> list = new ArrayList<>();
                // Any non-empty text filters the list, and clearing the field shows the full
                // arrayList again.
                if(editContext.length()>=1){
                    for(ProductsItem item : data){

                        // The query is lowercased and trimmed, so typing "  Rice " keeps an item
                        // named "Brown Rice". A query of only spaces trims to empty, every name
                        // contains the empty string, and so all items are kept.
                        String serchs = editContext.toString().toLowerCase().trim();

                        if (item.getName().toLowerCase().contains(serchs)) {

                            list.add(item);
                        }


                    }

                    loaddata_product(list);
                }else {
                    loaddata_product(arrayList);
                }
            }
        });
    }

    /**
     * Shows the given list with a new adapter and layout manager, and shows the empty-state layout
     * only when the list has no items, including when a search matches nothing. A delete click in
     * that adapter passes its row position and product id, together with this same list, to
     * alterbox.
     */
    public void loaddata_product(ArrayList<ProductsItem> modelArrayList){

        if(modelArrayList.size()==0){
            noproductl.setVisibility(View.VISIBLE);
        }else {
            noproductl.setVisibility(View.GONE);
        }

         productListing_adapter = new ProductListing_adapter(context, modelArrayList, new ProductListing_adapter.Delete_click() {
            @Override
            public void onclikcdelete_click(int position, String id) {

                alterbox(position,modelArrayList,cardviealter,close,delete,id,productListing_adapter);

            }
        });
        productlisting.setLayoutManager(new LinearLayoutManager(context));
        productlisting.setAdapter(productListing_adapter);

    }


    /**
     * Shows the confirmation card and sets both button listeners for this product.
     * setOnClickListener replaces the earlier listeners, so only the row clicked most recently is
     * acted on.
     */
    public void alterbox(int potions, ArrayList<ProductsItem> modelArrayList,CardView cardviealter,Button close , Button delete,String id, ProductListing_adapter productListing_adapter){

        cardviealter.setVisibility(View.VISIBLE);

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendRequest_Delete_product(potions,modelArrayList,id,productListing_adapter);
                // The card hides at once, and the list changes only when the server answers.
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
     * Posts a delete for the product id. On status 200 it removes the row at potions from the
     * shown list and refreshes that list's adapter.
     */
    public void sendRequest_Delete_product(int potions,ArrayList<ProductsItem> modelArrayList,String id,ProductListing_adapter productListing_adapter) {

        progressDialog= Tools.showPopupProgressSpinner_Looding(context,true);
        String URL = WebLink.Web_link+"product" ;

        StringRequest request = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("sendRequestdetele",""+response);

                try {

                    JSONObject respon = new JSONObject(response);
                    // getInt throws when status_code is missing, and the catch then leaves the
                    // list unchanged.
                    int sucess = respon.getInt("status_code");
                    if (sucess == 200) {


                        progressDialog.dismiss();
                        // the shown list may be a search result: the product leaves the full list too
                        arrayList.remove(modelArrayList.remove(potions));
                        // Only the adapter of the shown list is refreshed. When the shown list is
                        // arrayList itself, the second removal from arrayList finds nothing and
                        // changes nothing.
                        productListing_adapter.notifyDataSetChanged();
                        Tools.ShowMessage(context,respon.getString("message"));
                    }else {
                        progressDialog.dismiss();
                        Tools.ShowMessage(context,respon.getString("message"));
                    }

                } catch (JSONException e) {
                    Log.d("Productlisting",""+e.getMessage().toString());
                }
                Log.d("Productlisting",""+response);

                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                Tools.ShowMessage(context,""+error.toString());
                System.out.println("VolleyError " + error.getMessage());
                progressDialog.dismiss();
            }
        }) {
            // Only action and p_id identify the deletion, and the name, desc and category entries
            // are the same fixed values on every delete.
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id", Varibles.user_id);
                params.put("name","name");
                params.put("desc", "desc");
                params.put("cat_main_id", "0");
                params.put("cat_sub_id", "2");
                params.put("cat_sub_sub_id", "1");
                params.put("action", "del");
                params.put("p_id", id);

                Map<String, String> userpara = params;
                Log.d("userpara.Response", new Gson().toJson(userpara).toString());
                return userpara;
            }

        };

        RequestQueue queue = Tools.getRequestQueue(context);
        request.setRetryPolicy(new DefaultRetryPolicy(100000, 1, 1.0f));
        queue.add(request);

    }




}
