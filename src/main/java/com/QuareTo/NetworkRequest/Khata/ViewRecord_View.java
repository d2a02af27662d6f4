/*
 * Fetches a seller's payable or receivable balances for a date range and shows them in a
 * RecyclerView with a name search. Payable_Records and Receivable_Records each POST seller_id,
 * from_date and to_date to their own khata endpoint and map the returned array onto
 * PayableList_Model. Every response that reaches the success listener is rendered through
 * loadrecylview and then bound to the search box through Data_filter. The Boolean given to the
 * constructor goes to PayableList_Adapter on each render.
 */
package com.QuareTo.NetworkRequest.Khata;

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
import com.QuareTo.adapter.Khata.PayableList_Adapter;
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

public class ViewRecord_View {
    Context context;
    View view;
    /**
     * Holds the spinner from the latest load. Whichever callback runs dismisses the dialog stored
     * here at that moment.
     */
    Dialog progressDialog;
    /**
     * The false default is replaced by the constructor's argument. The value is only handed to
     * PayableList_Adapter.
     */
    Boolean Model_fragment_Receivable = false;
    String currentDatefrom;
    String currentDateto;
    public ViewRecord_View(Context context, View view, Boolean Model_fragment_Receivable, String currentDatefrom, String currentDateto) {
        this.context=context;
        this.view=view;
        this.Model_fragment_Receivable=Model_fragment_Receivable;
        this.currentDatefrom=currentDatefrom;
        this.currentDateto=currentDateto;
    }
    /**
     * Each render rebuilds the adapter. The search box is hooked once per load, to the loaded list.
     */
    public void loadrecylview(List<PayableList_Model> list) {
        RecyclerView recyclerView = view.findViewById(R.id.rvcustomer_Balance_details);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        PayableList_Adapter mAdapter = new PayableList_Adapter(context, list,Model_fragment_Receivable);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Reads "seller_payables" with optJSONArray, so a missing array gives an empty list instead of
     * an exception. Unlike the ledger view, no "No Record Available" message is shown for an empty
     * result.
     */
    public void Payable_Records() {
        List<PayableList_Model> data = new ArrayList<>();
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        String url_login = WebLink.Web_link + "khata/seller/payable";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url_login, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("khata/seller/payable", "" + response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optInt gives 0 when status_code is absent or not a number. Such replies skip
                    // parsing silently but still render an empty list.
                    if (jsonObject.optInt("status_code") == 200) {
                        // getBoolean throws when "Boolean" is missing or unreadable, sending
                        // control to the catch, which shows the exception text.
                        if (jsonObject.getBoolean("Boolean")) {

                            JSONArray jsonArray = jsonObject.optJSONArray("seller_payables");

                            // The null test sits in the loop condition. When the key is missing or
                            // not an array, optJSONArray returns null and the loop does not run.
                            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                                JSONObject orders_details = jsonArray.getJSONObject(i);
                                // A new Gson with IntTypeAdapter for int and Integer is built per
                                // element, and the element's JSON text is mapped onto
                                // PayableList_Model.
                                PayableList_Model shopList_model = new GsonBuilder()
                                        .registerTypeAdapter(int.class, new IntTypeAdapter())
                                        .registerTypeAdapter(Integer.class, new IntTypeAdapter()).create()
                                        .fromJson(String.valueOf(orders_details), PayableList_Model.class);

                                data.add(shopList_model);
                            }
                        }
                        else {
                            String message=jsonObject.optString("message");
                            Tools.ShowMessage(context,message);
                        }
                    }
                } catch (JSONException e) {
                    Log.d("khata/seller/payable", "" + e.getMessage().toString());
                    Tools.ShowMessage(context,e.getMessage().toString());
                }

                Log.d("khata/seller/payable", "" + response);
                // Dismiss, render, then rebind the search, in that order. Data_filter receives the
                // same list just rendered, so clearing the search box restores exactly these rows.
                progressDialog.dismiss();
                loadrecylview(data);
                Data_filter(data);


            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure neither the list nor the search watcher is replaced. Typing in the
                // search box still filters the previously loaded list.
                Tools.ShowMessage(context,error.getMessage());
                System.out.println("VolleyError " + error);
                progressDialog.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> userpara = new HashMap<String, String>();
                // Read when Volley builds the form body, so the current Varibles.user_id is sent.
                userpara.put("seller_id", Varibles.user_id);
                userpara.put("from_date", currentDatefrom);
                userpara.put("to_date", currentDateto);
                Log.d("khata/seller/payable", new Gson().toJson(userpara).toString());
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
     * Same flow as Payable_Records against the receivable endpoint, reading "seller_receivables".
     * Its parameter log uses the tag "userpara.Receivable".
     */
    public void Receivable_Records() {
        List<PayableList_Model> data = new ArrayList<>();
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        String url_login = WebLink.Web_link + "khata/seller/receivable";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url_login, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("seller/receivable", "" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("status_code") == 200) {
                        if (jsonObject.getBoolean("Boolean")) {

                            // Missing or non-array values give null, which the loop condition
                            // below turns into an empty list.
                            JSONArray jsonArray = jsonObject.optJSONArray("seller_receivables");
                            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                                JSONObject orders_details = jsonArray.getJSONObject(i);

                                PayableList_Model shopList_model = new GsonBuilder()
                                        .registerTypeAdapter(int.class, new IntTypeAdapter())
                                        .registerTypeAdapter(Integer.class, new IntTypeAdapter()).create()
                                        .fromJson(String.valueOf(orders_details), PayableList_Model.class);
                                data.add(shopList_model);

                            }
                        } else {
                            String message = jsonObject.optString("message");
                            Tools.ShowMessage(context, message);
                        }
                    }
                } catch (JSONException e) {
                    Log.d("seller/receivable", "" + e.getMessage().toString());
                    Tools.ShowMessage(context, e.getMessage().toString());
                }

                Log.d("seller/receivable", "" + response);
                progressDialog.dismiss();
                loadrecylview(data);
                Data_filter(data);
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Tools.ShowMessage(context, error.getMessage());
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
                Log.d("userpara.Receivable", new Gson().toJson(userpara).toString());
                return userpara;
            }
        };
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(100000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }
    /**
     * Installs a fresh TextWatcher that captures data, after first detaching the one left by the
     * previous load.
     */
    public void Data_filter(List<PayableList_Model> data) {
        EditText search_product = (EditText) view.findViewById(R.id.search_product);
        // The previous watcher is stored as a keyed tag on the EditText itself, and setTag with a
        // key needs a resource id, which R.id.search_product is. Without removing it, every load
        // would add another watcher, and each keystroke would render once per watcher, each over
        // its own older list.
        Object previous = search_product.getTag(R.id.search_product);
        if (previous instanceof TextWatcher) {
            search_product.removeTextChangedListener((TextWatcher) previous);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editAble) {
                List<PayableList_Model> filteredNames = new ArrayList<>();
                // Any non-empty text filters. The text is lowercased and trimmed, so " STORE "
                // becomes "store" and matches a name such as "Main Store". Text of only spaces
                // trims to an empty string, which every name contains, so all rows come back in a
                // new list.
                if (editAble.length() >= 1) {
                    String text = editAble.toString().toLowerCase().trim();
                    for (PayableList_Model model : data) {
                        // A case-insensitive substring test on getName(). data itself is never
                        // modified, so each edit filters the full loaded list again.
                        if (model.getName().toLowerCase().contains(text)) {
                            filteredNames.add(model);
                        }
                    }
                    loadrecylview(filteredNames);
                } else {
                    // An empty box renders the whole list captured when this watcher was created.
                    loadrecylview(data);
                }
            }
        };
        search_product.setTag(R.id.search_product, watcher);
        search_product.addTextChangedListener(watcher);
    }
}
