/*
 * Runs a product search screen. Text typed into a search field is posted to the generic_products
 * endpoint, and the JSON reply is parsed with Gson into GenericProduct_Model items. Those items
 * are shown in a RecyclerView, or an empty-state layout is shown instead. A confirmation dialog
 * can then post an "add" request for one chosen product under the current user id. All requests
 * share the progressDialog field, which each call overwrites before queueing. user_product must
 * run before either listing request, because both of their getParams read searchView.
 */
package com.QuareTo.NetworkRequest.Genericproduct;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.adapter.GenericProduct.GenericProduct_Adapter;
import com.QuareTo.model.GenericProduct.GenericProduct_Model;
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

/**
 * Holds the caller's context and root view; every findViewById here searches inside that one view,
 * so the layout ids used below must exist under it.
 */
public class GenericProduct_list_View {

    Context context;
    View view;
    Dialog progressDialog;
    EditText searchView;
    /**
     * Boxed flag that starts false; only productlisting_user sets it true, and only the text
     * watcher reads it.
     */
    Boolean sendrequest=false;
    public GenericProduct_list_View(Context context, View view){
        this.context=context;
        this.view=view;
    }

    /**
     * Binds searchView and attaches the search watcher. Each call adds another TextWatcher, so
     * calling it twice makes every keystroke run the handler twice.
     */
    public void user_product(){
        searchView=(EditText) view.findViewById(R.id.search_product);
        searchView.setHint("Type product name to search");
        Data_filter(view);

    }

    public void productlisting_user() {
        // Blocks further keystroke-triggered searches while this one is in flight. It is cleared
        // again when a response arrives, or when the request fails.
        sendrequest=true;
        // A new list is made on each call, so a response replaces the shown results instead of
        // adding to earlier ones.
        final ArrayList<GenericProduct_Model> arrayList = new ArrayList<>();
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, WebLink.Web_link +"generic_products",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject1 = new JSONObject(response);
                            // Items are parsed only when status_code is 200 and "Boolean" is true.
                            // Any other reply leaves the list empty, so loaddata_product shows the
                            // no-product layout. A missing "Boolean" key throws JSONException and
                            // skips loaddata_product entirely.
                            if (jsonObject1.optInt("status_code") == 200) {
                                if (jsonObject1.getBoolean("Boolean")) {
                                    JSONArray productArray = jsonObject1.optJSONArray("generic_products");
                                    for(int i=0; i<productArray.length(); i++)
                                    {
                                        JSONObject jsonObject = productArray.getJSONObject(i);
                                        // A Gson is built for each element, with IntTypeAdapter
                                        // registered for both int and Integer. This makes every
                                        // numeric model field go through that adapter.
                                        Gson gson = new GsonBuilder()
                                                .registerTypeAdapter(int.class, new IntTypeAdapter())
                                                .registerTypeAdapter(Integer.class, new IntTypeAdapter()).create();
                                        GenericProduct_Model Seller_product = gson.fromJson(jsonObject.toString(), GenericProduct_Model.class);
                                        if(Seller_product!=null){
                                            arrayList.add(Seller_product);
                                        }

                                    }

                                }}
                            // Cleared before the list is redrawn, so the next qualifying keystroke
                            // can start a new search.
                            sendrequest=false;
                            loaddata_product(arrayList);
                            progressDialog.dismiss();
                        }catch (JSONException e){
                            sendrequest=false;
                            Log.d("Productlisting",""+e.getMessage().toString());
                        }

                        // Reached on both the success path and the JSONException path, so the
                        // spinner closes even when parsing fails. On success it repeats the
                        // earlier dismiss.
                        progressDialog.dismiss();
                        Log.d("Productlisting",""+response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Every network failure shows the same fixed "Error:500" text, whatever
                        // error Volley reports.
                        sendrequest=false;
                        Tools.ShowMessage(context,"Error:500");
                        System.out.println("VolleyError "+error.getMessage());
                        progressDialog.dismiss();
                    }
                }) {

            // Volley calls this when it builds the request body, so p_name holds the search text
            // at that moment, not at the moment productlisting_user was called.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> userpara = new HashMap<String, String>();
                userpara.put("action","view");
                userpara.put("p_name",searchView.getText().toString());
                // Varibles.user_id is shared static state that all three requests read, here as
                // "id" and later as "seller_id".
                userpara.put("id",Varibles.user_id);
                Log.d("userpara.Response", new Gson().toJson(userpara).toString());


                return userpara;
            }};

        RequestQueue requestQueue = Tools.getRequestQueue(context);
        // The first attempt waits 100000 ms, and one retry is allowed. With multiplier 1.0 Volley
        // grows the timeout by timeout times 1.0, so the retry waits 200000 ms. That makes two
        // attempts at most.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(100000,
                1,
                1.0f));
        requestQueue.add(stringRequest);}
    ArrayList<GenericProduct_Model> arrayList_latest= new ArrayList<>();
    /**
     * Same request shape as productlisting_user but with action "latest". It neither checks nor
     * changes sendrequest, so it can overlap a running search.
     */
    public void productlisting_user_latest() {
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, WebLink.Web_link +"generic_products",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject1 = new JSONObject(response);
                            if (jsonObject1.optInt("status_code") == 200) {
                                if (jsonObject1.getBoolean("Boolean")) {
                                    JSONArray productArray = jsonObject1.optJSONArray("generic_products");
                                    for(int i=0; i<productArray.length(); i++)
                                    {
                                        JSONObject jsonObject = productArray.getJSONObject(i);
                                        Gson gson = new GsonBuilder()
                                                .registerTypeAdapter(int.class, new IntTypeAdapter())
                                                .registerTypeAdapter(Integer.class, new IntTypeAdapter()).create();
                                        GenericProduct_Model Seller_product = gson.fromJson(jsonObject.toString(), GenericProduct_Model.class);
                                        if(Seller_product!=null){
                                            // arrayList_latest is a field that nothing shown
                                            // clears, so items from each call are appended after
                                            // those from earlier calls.
                                            arrayList_latest.add(Seller_product);
                                        }

                                    }

                                }}
                            // Showing the field list here also makes it the list that the text
                            // watcher redisplays on each keystroke.
                            loaddata_product(arrayList_latest);
                            progressDialog.dismiss();
                        }catch (JSONException e){
                            Log.d("Productlisting",""+e.getMessage().toString());
                        }

                        progressDialog.dismiss();
                        Log.d("Productlisting",""+response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Tools.ShowMessage(context,"Error:500");
                        System.out.println("VolleyError "+error.getMessage());
                        progressDialog.dismiss();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {

                Map<String, String> userpara = new HashMap<String, String>();
                userpara.put("action","latest");
                userpara.put("p_name",searchView.getText().toString());
                userpara.put("id",Varibles.user_id);
                Log.d("userpara.Response", new Gson().toJson(userpara).toString());


                return userpara;
            }
        };

        RequestQueue requestQueue = Tools.getRequestQueue(context);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(100000,
                1,
                1.0f));
        requestQueue.add(stringRequest);
    }


    /**
     * Picks which layout is visible from the list size, then always builds a new adapter and
     * layout manager. For an empty list, productl becomes GONE, noproductl becomes VISIBLE, and
     * the recycler still gets an adapter with zero rows.
     */
    public void loaddata_product(ArrayList<GenericProduct_Model> arrayList){
        LinearLayout productl=(LinearLayout) view.findViewById(R.id.productl);
        RelativeLayout noproductl=(RelativeLayout) view.findViewById(R.id.noproductl);

        if(arrayList.size()>0){
            productl.setVisibility(View.VISIBLE);
            noproductl.setVisibility(View.GONE);
        }else{
            productl.setVisibility(View.GONE);
            noproductl.setVisibility(View.VISIBLE);
        }

        RecyclerView mrecyclerView = (RecyclerView) view.findViewById(R.id.productlisting);
        // The adapter gets the same list object it shows, so changes the caller makes to that list
        // later are not seen until the adapter is notified or rebuilt.
        GenericProduct_Adapter mAdapter = new GenericProduct_Adapter(context,arrayList,view);
        mrecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mrecyclerView.setAdapter(mAdapter);
    }

    public void Data_filter(View view){
        // searches once at least three characters are typed and no request is pending
        searchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ArrayList<GenericProduct_Model> filteredlist = new ArrayList<>();
                // Any edit that leaves three or more characters qualifies, deletions included.
                // Going from "abcd" back to "abc" also starts a search if none is pending.
                if(s.length()>=3){
                    if(!sendrequest){
                        productlisting_user();}
                }
                // Runs on every edit, so the latest list is shown right away and a started search
                // replaces it once its reply arrives. For example, typing "ab" shows the latest
                // list only. Typing "abc" starts a search, shows the latest list at once, then
                // shows the search results on response.
                loaddata_product(arrayList_latest);




            }
        });

    }

    /**
     * Builds the dialog with the context argument, while add_product_user uses the stored context
     * field. The id passed in is forwarded unchanged as gp_id.
     */
    public void View_Progress(Context context,String gp_iduser_id){

        Dialog alertDialog = new Dialog(context);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(context);
        View p = inflater.inflate(R.layout.add_product_new_success_dialogue, null);
        alertDialog.setContentView(p);
        // A transparent window background lets the inflated layout draw its own shape instead of
        // the default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

        AppCompatButton buttonOk = p.findViewById(R.id.buttonOk);
        AppCompatButton confirmok = p.findViewById(R.id.confirmok);


        // buttonOk only closes the dialog. The add request is sent only through confirmok.
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        confirmok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the request starts, so the only feedback left is the
                // progress spinner that add_product_user opens.
                alertDialog.dismiss();
                add_product_user(gp_iduser_id);
            }
        });
    }
    /**
     * Posts action "add". When "Boolean" is true it shows the server message as success and calls
     * Tools.backFrgamnet. When it is false it shows the message as an error. A status_code other
     * than 200 only closes the spinner.
     */
    public void add_product_user(String gp_iduser_id) {
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, WebLink.Web_link + "generic_products",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Dismissing before parsing means the spinner closes even if parsing
                            // throws.
                            progressDialog.dismiss();
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.optInt("status_code") == 200) {
                                if (jsonObject.getBoolean("Boolean")) {
                                    Tools.showSuccesfull_dialogbox(context, jsonObject.getString("message"));
                                    Tools.backFrgamnet(context);
                                } else {
                                    Tools.showError_dialogbox(context, jsonObject.getString("message"));
                                }

                            }
                        } catch (JSONException e) {
                            Log.d("Productlisting", "" + e.getMessage().toString());
                        }

                        progressDialog.dismiss();
                        Log.d("Productlisting", "" + response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Tools.ShowMessage(context, "Error:500");
                        System.out.println("VolleyError " + error.getMessage());
                        progressDialog.dismiss();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> userpara = new HashMap<String, String>();
                userpara.put("action", "add");
                userpara.put("gp_id", gp_iduser_id);
                userpara.put("seller_id", Varibles.user_id);
                // The city is always sent as "Lahore", whatever the user's location.
                userpara.put("city", "Lahore");
                Log.d("userpara.Response", new Gson().toJson(userpara).toString());

                return userpara;
            }
        };

        RequestQueue requestQueue = Tools.getRequestQueue(context);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(100000,
                1,
                1.0f));
        requestQueue.add(stringRequest);



    }
}
