/*
 * Fetches the current seller's gate passes from order/gatepass and shows them in a RecyclerView
 * with a search box that narrows the list by gate pass number. The constructor posts the request
 * at once, so the view passed in must already hold recyclerviewGatePass and search_product. A
 * successful reply gives the parsed list to adapter, which fills the RecyclerView, and to
 * Data_filter, which keeps that full list as the base for every later search.
 */
package com.QuareTo.NetworkRequest.Gatepass;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.adapter.GatePass.GatePassList_Adapter;
import com.QuareTo.model.GatePass.GatePass_Model;
import com.QuareTo.model.GatePass.GatepassItem;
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

import org.json.JSONException;
import org.json.JSONObject;

public class GatePass_ListView {
    List<GatePass_Model> gatepass_array = new ArrayList<>();
    Context context;
    View view;

    Dialog progressDialog;

    public GatePass_ListView(Context context, View view){
        this.context=context;
        this.view=view;
        // Creating the object is enough to start the fetch and show the spinner.
        GatePAssgatelist();
    }

    public void GatePAssgatelist(){
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        String url = WebLink.Web_link + "order/gatepass";
        // Other requests in this package call the same endpoint with order_id or gate_pass_id
        // filled in instead; here only seller_id carries a real value.
        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Log.d("userpara.orderr", "" + s);

                        try {
                            JSONObject obj = new JSONObject(s);
                            // The list is shown only when status_code is 200 and Boolean is true.
                            // getBoolean throws JSONException when Boolean is absent or not a
                            // boolean, which lands in the catch below. The server message is shown
                            // for any 200 reply, even when Boolean is false.
                            if (obj.optInt("status_code") == 200) {
                                if (obj.getBoolean("Boolean")) {

                                   // The whole reply string is parsed again with Gson, with
                                   // IntTypeAdapter registered for both int and Integer fields.
                                   GatePass_Model model = new GsonBuilder().registerTypeAdapter(int.class, new IntTypeAdapter())
                                            .registerTypeAdapter(Integer.class, new IntTypeAdapter()).create().fromJson(s, GatePass_Model.class);

                                    adapter(model.getGatepass());
                                    Data_filter( model.getGatepass());
                                }

                                Tools.ShowMessage(context, obj.optString("message"));
                            }


                        } catch (JSONException e) {
                            // The dialog is still dismissed after a malformed reply, because the
                            // dismissal sits after the catch.
                            Log.d("userpara.orderr", "" + e.getMessage().toString());
                            Tools.ShowMessage(context, e.getMessage().toString());
                        }
                        Log.d("userpara.orderr", "" + s);
                        progressDialog.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // hide the progress dialog
                        Tools.ShowMessage(context, error.getMessage());
                        System.out.println("VolleyError " + error);
                        progressDialog.dismiss();
                    }
                }) {
            //adding parameters to send
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> parms = new HashMap<>();
                // The literal text "null" is sent for the unused ids, not an empty or missing
                // field.
                parms.put("order_id", "null");
                parms.put("seller_id", Varibles.user_id);
                parms.put("gate_pass_id", "null");
                Log.d("pos.orderr", new Gson().toJson(parms).toString());
                return parms;
            }
        };
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        // Sets a 100000 ms initial timeout and keeps Volley's default retry count and backoff
        // multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(100000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);

    }

    /**
     * Each call sets a fresh layout manager and a fresh adapter, so the search filter can call
     * this on every keystroke with whatever subset it has.
     */
    public void adapter(List<GatepassItem> gatepass){
        RecyclerView recyclerView = view.findViewById(R.id.recyclerviewGatePass);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        GatePassList_Adapter adapter = new GatePassList_Adapter(context,gatepass);
        recyclerView.setAdapter(adapter);
    }

    //    Gate pass data filtering method
    public void Data_filter(final List<GatepassItem> orders){

        // The watcher filters the orders list captured here, so each pass starts from the full
        // list and deleting characters widens the results again.
        final EditText searchET = view.findViewById(R.id.search_product);
        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int e, int f) {
            }

            @Override
            public void onTextChanged(CharSequence s, int a, int b, int c) {
            }

            // Below method is use to update array list
            // as per user search.
            @Override
            public void afterTextChanged(Editable editable) {
                // Creating a new array list to filter our data.
                ArrayList<GatepassItem> filteredlist = new ArrayList<>();

                // The check is on the raw length, so input of only spaces passes it, trims to "",
                // and contains("") then matches every item. Matching is a case-insensitive
                // substring test: "ab" keeps a gate pass numbered "XAB-7" because "xab-7" contains
                // "ab".
                if (editable.length() >= 1) {
                    // Getting the value which is to be searched.
                    String text = editable.toString().toLowerCase().trim();

                    // Running a for loop to compare elements.
                    for (GatepassItem OrdersItem : orders) {

                        // Checking if the entered string matched with any item of our recycler view.
                        if (OrdersItem.getGatePassNumber().toLowerCase().contains(String.valueOf(text))) {

                            filteredlist.add(OrdersItem);
                        }
                    }

                    adapter(filteredlist);
                }else{
                    // An empty box restores the full list.
                    adapter(orders);
                }

            }
        });

    }

}
