/*
 * Shows a seller's ledger for a date range. The constructor writes the range into the title.
 * LedgerCustomerStatement_ALL_Records posts seller_id and the two dates to khata/seller/ledger
 * through the queue from Tools.getRequestQueue. Its response handler turns each seller_ledger
 * entry into a PayableStatementRecords_Model, writes the credit and debit sums, dismisses the
 * spinner and then hands the rows to loadrecylview. The stored dates are read both by the title
 * and by getParams, so they must be set before the request is queued.
 */
package com.QuareTo.NetworkRequest.Khata;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.adapter.Khata.LedgerCustomerStatement_Adapter;
import com.QuareTo.model.Khata.PayableStatementRecords_Model;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LedgerCustomerStatement_View {
    View view;
    Context context;
    /**
     * Passed through unchanged, both into the title text and into the from_date and to_date form
     * fields.
     */
    String currentDatefrom, currentDateto;
    /**
     * Replaced on every request; the listeners dismiss whichever dialog the field holds when they
     * run.
     */
    Dialog progressDialog;

    public LedgerCustomerStatement_View(Context context, View view, String currentDatefrom, String currentDateto) {
        this.context = context;
        this.view = view;
        this.currentDatefrom = currentDatefrom;
        this.currentDateto = currentDateto;
        Textset();
    }

    public void Textset() {
        TextView title = view.findViewById(R.id.title);
        title.setText(currentDatefrom + " To " + currentDateto);
    }

    /**
     * Builds a new layout manager and adapter on each call, so every call fully replaces the rows
     * shown; the false flag goes to the adapter as is.
     */
    public void loadrecylview(List<PayableStatementRecords_Model> payableStatementRecords_models) {
        RecyclerView recyclerstates = (RecyclerView) view.findViewById(R.id.rvcustomer_debitcredit_details);
        recyclerstates.setLayoutManager(new LinearLayoutManager(context));
        LedgerCustomerStatement_Adapter adapter = new LedgerCustomerStatement_Adapter(context, payableStatementRecords_models, false);
        recyclerstates.setAdapter(adapter);
    }

    public void LedgerCustomerStatement_ALL_Records() {
        TextView Credittv = view.findViewById(R.id.Credittv);
        TextView Debittv = view.findViewById(R.id.Debittv);
        // Filled only on the success path, but always bound afterwards, so a failed parse or a
        // non-200 status shows an empty list.
        List<PayableStatementRecords_Model> payableList_models = new ArrayList<>();
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);// progress bar show
        String url = WebLink.Web_link + "khata/seller/ledger";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String str) {
                        Log.d("khata/seller/ledger", "" + str);
                        try {
                            JSONObject jsonObject = new JSONObject(str);
                            // Any status other than 200 shows no message and leaves the sums with
                            // their old text, while the list is still bound empty.
                            if (jsonObject.optInt("status_code") == 200) {
                                // getBoolean throws when the key is missing or not boolean-like;
                                // that lands in the catch, which shows the exception text instead
                                // of the server message.
                                if (jsonObject.getBoolean("Boolean")) {
                                    JSONArray jsonArray = jsonObject.optJSONArray("seller_ledger");
                                    // The null check lets a missing seller_ledger array give zero
                                    // rows instead of an exception.
                                    for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);
                                        // A new Gson is built for every row, with IntTypeAdapter
                                        // registered for both int and Integer fields.
                                        PayableStatementRecords_Model model = new GsonBuilder().registerTypeAdapter(int.class, new IntTypeAdapter()).registerTypeAdapter(Integer.class, new IntTypeAdapter()).create().fromJson(String.valueOf(object), PayableStatementRecords_Model.class);
                                        payableList_models.add(model);
                                        //add data
                                    }
                                    // optInt turns a missing key into 0, which shows as "Rs 0".
                                    // The key names here must match the response exactly
                                    // (credit_sum, as the statements read it).
                                    Credittv.setText("Rs " + jsonObject.optInt("credit_sum"));
                                    Debittv.setText("Rs " + jsonObject.optInt("debit_sum"));
                                } else {
                                    Tools.ShowMessage(context, jsonObject.optString("message"));
                                }
                            }
                        } catch (JSONException e) {
                            Log.d("khata/seller/ledger", "" + e.getMessage().toString());
                            Tools.ShowMessage(context, e.getMessage().toString());
                        }
                        Log.d("khata/seller/ledger", "" + str);
                        // Runs after both the success path and the catch, so the spinner closes
                        // whatever the reply held.
                        progressDialog.dismiss();
                        loadrecylview(payableList_models);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error path neither binds the list nor touches the sums, so the screen keeps
                // what it showed before.
                Tools.ShowMessage(context, error.getMessage());
                System.out.println("VolleyError " + error);
                progressDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> param = new HashMap<>();
                param.put("seller_id", Varibles.user_id);
                param.put("from_date", currentDatefrom);
                param.put("to_date", currentDateto);
                Log.d("LedgerCustomerStatement", new Gson().toJson(param).toString());
                return param;
            }
        };

        RequestQueue requestQueue = Tools.getRequestQueue(context);
        int socketTimeout = 100000;
        // A timeout of 100000 ms with one retry and backoff multiplier 1: the retry waits 100000 +
        // 100000 × 1 = 200000 ms, so a silent server can hold the spinner for about 300000 ms in
        // all, and the POST form is sent twice.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
    }
}
