/*
 * Fetches the seller's expense heads and shows them in a list. View_load_ExpenceList shows a
 * progress spinner and queues a form-encoded POST carrying seller_id. The response listener turns
 * each element of the "expense_heads" array into an Expences_Model with Gson, dismisses the
 * spinner and hands the list to loadrecylview. The error listener shows the Volley message and
 * dismisses the spinner without touching the list. The view passed in must contain
 * recyclerExpenseHeads.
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
import com.QuareTo.adapter.Khata.ExpensesList_Adapter;
import com.QuareTo.model.Khata.Expences_Model;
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

/**
 * Loads the seller's expense heads (POST khata/expense/heads, reply "expense_heads") and shows one
 * button per head with ExpensesList_Adapter; a head opens the expenses recorded under it.
 */
public class ExpenseList_View {
    View view;
    Context context;
    /**
     * Set when a request starts; the response and error listeners both dismiss it.
     */
    Dialog progressDialog;

    public ExpenseList_View(View view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * Sets a new layout manager and adapter on each call, so an empty list shows an empty screen.
     */
    public void loadrecylview(List<Expences_Model> list) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerExpenseHeads);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new ExpensesList_Adapter(context, list));
    }

    public void View_load_ExpenceList() {
        // Filled inside the response listener, which runs after this method has returned.
        List<Expences_Model> data = new ArrayList<>();
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        String url = WebLink.Web_link + "khata/expense/heads";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("khata/expense/heads", "" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optInt gives 0 when status_code is absent, so a reply without it is skipped
                    // with no message, and an empty list is still shown.
                    if (jsonObject.optInt("status_code") == 200) {
                        // getBoolean throws JSONException when "Boolean" is missing or not
                        // boolean, which lands in the catch below.
                        if (jsonObject.getBoolean("Boolean")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("expense_heads");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // A new Gson is built for each element; int and Integer fields are
                                // read through IntTypeAdapter.
                                Expences_Model model = new GsonBuilder()
                                        .registerTypeAdapter(int.class, new IntTypeAdapter())
                                        .registerTypeAdapter(Integer.class, new IntTypeAdapter()).create()
                                        .fromJson(String.valueOf(jsonArray.getJSONObject(i)), Expences_Model.class);
                                data.add(model);
                            }
                        } else {
                            Tools.ShowMessage(context, jsonObject.optString("message"));
                        }
                    }
                } catch (JSONException e) {
                    Log.d("khata/expense/heads", "" + e.getMessage());
                    Tools.ShowMessage(context, e.getMessage());
                }
                // Runs after the try/catch, so it also runs after a JSON failure; if element 2 is
                // not an object, elements 0 and 1 are still shown.
                progressDialog.dismiss();
                loadrecylview(data);
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Tools.ShowMessage(context, error.getMessage());
                System.out.println("VolleyError " + error);
                // The list is not reloaded on error, so the recycler keeps whatever adapter it
                // had.
                progressDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Volley calls getParams when it builds the POST body, so this reads
                // Varibles.user_id at send time.
                params.put("seller_id", Varibles.user_id);
                Log.d("khata/expense/heads", new Gson().toJson(params));
                return params;
            }
        };
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        // Timeout of 100000 ms and one retry with multiplier 1.0: the second attempt waits 100000
        // + 100000 × 1.0 = 200000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(100000, 1, 1.0f));
        requestQueue.add(stringRequest);
    }
}
