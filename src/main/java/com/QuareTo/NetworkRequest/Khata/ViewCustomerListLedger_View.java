/*
 * Fetches a seller's ledger for a date range and shows the entries in a RecyclerView.
 * ledger_Records_Suppliers and ledger_Records_All POST the same seller_id, from_date and to_date
 * to the khata seller ledger endpoint. They differ only in the reply array they read: "suppliers"
 * or "seller_ledger". Each call shows a progress dialog, kept in progressDialog, which a Volley
 * callback later dismisses. The success callback then passes the parsed list to loadrecylview,
 * which builds a fresh adapter with the Model string.
 */
package com.QuareTo.NetworkRequest.Khata;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.adapter.Khata.LedgerCustomerList_Adapter;
import com.QuareTo.model.Khata.PayableList_Model;
import com.QuareTo.utils.IntTypeAdapter;
import com.QuareTo.utils.Tools;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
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

public class ViewCustomerListLedger_View {

    Context context;
    /**
     * Set by each load call. Both Volley callbacks dismiss whatever dialog it holds when they run.
     */
    Dialog progressDialog;
    View view;
    /**
     * Passed unchanged to LedgerCustomerList_Adapter on every render. This class reads it nowhere
     * else.
     */
    String Model;
    /**
     * Start and end of the range. Both are sent as from_date and to_date exactly as stored, with
     * no format check here.
     */
    String currentDatefrom;
    String currentDateto;
    public ViewCustomerListLedger_View(Context context, View view, String Model, String currentDatefrom, String currentDateto) {
        this.context=context;
        this.view=view;
        this.Model=Model;
        this.currentDatefrom=currentDatefrom;
        this.currentDateto=currentDateto;
    }


    /**
     * Looks up rvcustomer_Balance_details in the stored view and replaces both its layout manager
     * and its adapter on every call. Rendering an empty list therefore clears any rows shown
     * before.
     */
    public void loadrecylview(List<PayableList_Model> list) {
        RecyclerView recyclerView = view.findViewById(R.id.rvcustomer_Balance_details);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        LedgerCustomerList_Adapter mAdapter = new LedgerCustomerList_Adapter(context, list, Model);
        recyclerView.setAdapter(mAdapter);
    }
    /**
     * Reads the "suppliers" array. The list is filled inside the callback and rendered even when
     * parsing stops early. A non-200 status, a false flag or broken JSON therefore leaves the view
     * empty, or holding only the entries parsed before the failure.
     */
    public void ledger_Records_Suppliers() {
        List<PayableList_Model> data = new ArrayList<>();
        // Shown before the request is queued. Only the two callbacks dismiss it.
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        String url_login = WebLink.Web_link + "khata/seller/ledger";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url_login, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("khata/seller/ledger", "" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optInt gives 0 when status_code is absent or not a number. Such replies skip
                    // parsing and show no message, but the empty list is still rendered below.
                    if (jsonObject.optInt("status_code") == 200) {
                        // getBoolean throws JSONException when "Boolean" is missing or cannot be
                        // read as a boolean. Control then goes to the catch, which shows the
                        // exception text.
                        if (jsonObject.getBoolean("Boolean")) {

                            // getJSONArray throws when "suppliers" is absent. A reply with a true
                            // flag but no such array shows the exception text instead of "No
                            // Record Available".
                            JSONArray jsonArray = jsonObject.getJSONArray("suppliers");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject orders_details = jsonArray.getJSONObject(i);
                                // A new Gson with IntTypeAdapter registered for both int and
                                // Integer is built for each element. The element is turned back
                                // into a JSON string and mapped onto PayableList_Model.
                                PayableList_Model shopList_model = new GsonBuilder()
                                        .registerTypeAdapter(int.class, new IntTypeAdapter())
                                        .registerTypeAdapter(Integer.class, new IntTypeAdapter()).create()
                                        .fromJson(String.valueOf(orders_details), PayableList_Model.class);

                                data.add(shopList_model);
                            }
                            // Checked after the loop. An empty array yields this message and also
                            // an empty rendered list.
                            if (jsonArray.length() == 0) {
                                Tools.ShowMessage(context,"No Record Available");
                            }
                        } else {
                            String message = jsonObject.optString("message");
                            Tools.ShowMessage(context,message);
                        }
                    }
                } catch (JSONException e) {
                    Log.d("khata/seller/ledger", "" + e.getMessage().toString());
                    Tools.ShowMessage(context,e.getMessage().toString());
                }

                Log.d("khata/seller/ledger", "" + response);
                // Runs after the try/catch, so every response reaching this listener dismisses the
                // spinner and renders the list, whatever its content.
                progressDialog.dismiss();
                loadrecylview(data);
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network failure or non-2xx status the spinner is dismissed but
                // loadrecylview is not called. Rows from an earlier load stay visible.
                Tools.ShowMessage(context,error.getMessage());
                System.out.println("VolleyError " + error);
                progressDialog.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> userpara = new HashMap<String, String>();
                // Volley calls getParams when it builds the form body. seller_id is therefore read
                // from Varibles.user_id at send time, not when the load method ran.
                userpara.put("seller_id", Varibles.user_id);
                userpara.put("from_date", currentDatefrom);
                userpara.put("to_date", currentDateto);
                Log.d("khata/seller/ledger", new Gson().toJson(userpara).toString());
                return userpara;
            }
        };
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        // Allows 100000 ms per attempt, with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(100000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Same request and flow as ledger_Records_Suppliers. Entries come from "seller_ledger", and
     * log lines use the tag "seller/ledger".
     */
    public void ledger_Records_All() {
        List<PayableList_Model> data = new ArrayList<>();
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        String url_login = WebLink.Web_link + "khata/seller/ledger";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url_login, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("seller/ledger", "" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("status_code") == 200) {
                        if (jsonObject.getBoolean("Boolean")) {

                            // As in the suppliers call, a missing "seller_ledger" array throws and
                            // is reported through the catch.
                            JSONArray jsonArray = jsonObject.getJSONArray("seller_ledger");

                            if ((jsonArray).length()!=0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject orders_details = jsonArray.getJSONObject(i);
                                    PayableList_Model shopList_model = new GsonBuilder()
                                            .registerTypeAdapter(int.class, new IntTypeAdapter())
                                            .registerTypeAdapter(Integer.class, new IntTypeAdapter()).create()
                                            .fromJson(String.valueOf(orders_details), PayableList_Model.class);

                                    data.add(shopList_model);
                                }
                            }
                            // Reached with an empty array only. An array with entries fills data
                            // and shows no message.
                            if (jsonArray.length() == 0) {
                                Tools.ShowMessage(context,"No Record Available");
                            }
                        }
                        else {
                            String message=jsonObject.optString("message");
                            Tools.ShowMessage(context,message);
                        }
                    }
                } catch (JSONException e) {
                    Log.d("seller/ledger", "" + e.getMessage().toString());
                    Tools.ShowMessage(context,e.getMessage().toString());
                }

                Log.d("seller/ledger", "" + response);
                progressDialog.dismiss();
                loadrecylview(data);
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Tools.ShowMessage(context,error.getMessage());
                System.out.println("VolleyError " + error);
                progressDialog.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> userpara = new HashMap<String, String>();
                userpara.put("seller_id", Varibles.user_id);
                userpara.put("from_date", currentDatefrom);
                userpara.put("to_date", currentDateto);
                Log.d("seller/ledger", new Gson().toJson(userpara).toString());
                return userpara;
            }
        };
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(100000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }


}
