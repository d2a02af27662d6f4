/*
 * Lists the expenses recorded under one expense head. onCreate resolves the head from the JSON
 * argument or from Varibles.expences_model. onCreateView titles the screen with the head's name,
 * wires the add button and calls View_load_Expenses. That method posts seller_id and
 * account_head_id, parses each entry of the "expenses" array into AccountSubHeadList_Model and
 * hands the list to loadrecylview. A spinner stays up from the request until the reply or error
 * arrives.
 */
package com.QuareTo.fragment.Khata;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.activity.MenuDrawerAdmin;
import com.QuareTo.adapter.Khata.AccountSubHeadList_Adapter;
import com.QuareTo.model.Khata.AccountSubHeadList_Model;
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
 * The expenses recorded under one expense head (argument "Expences_Model" as JSON), loaded with
 * POST khata/seller/expenses and shown with AccountSubHeadList_Adapter; its add button opens
 * AddExpense_Fragment for the same head. AddExpense_View returns here by this class name.
 */
public class ExpenseSubAccountheadList_Fragment extends Fragment {
    /**
     * Kept so that loadrecylview, called from the network callback, can find the recycler in the
     * layout built by onCreateView.
     */
    View view;
    Expences_Model expences_model;
    /**
     * Set by View_load_Expenses and dismissed by both of its callbacks.
     */
    Dialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // A missing key reads as "empty", which skips parsing; the static head below is the
            // fallback.
            String json = args.getString("Expences_Model", "empty");
            if (!json.contentEquals("empty")) {
                expences_model = new GsonBuilder()
                        .registerTypeAdapter(int.class, new IntTypeAdapter())
                        .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                        .create().fromJson(json, Expences_Model.class);
            }
        }
        if (expences_model == null) {
            expences_model = Varibles.expences_model;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.expense_subhead_list_fragment, container, false);
        MenuDrawerAdmin.searcher.setVisibility(View.GONE);

        TextView title = view.findViewById(R.id.title);
        title.setText(expences_model.getName());

        AppCompatButton btn_AddExpense = view.findViewById(R.id.btn_AddExpense);
        btn_AddExpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same head goes to AddExpense_Fragment as JSON under the key that fragment
                // parses, so the add form opens for this head.
                Bundle bundle = new Bundle();
                bundle.putString("Expences_Model", Tools.gson.toJson(expences_model));
                Tools.simpleloadFragment(getContext(), new AddExpense_Fragment(), bundle);
            }
        });

        View_load_Expenses();
        return view;
    }

    /**
     * Each call sets a new layout manager and a new adapter, replacing whatever list was shown.
     */
    public void loadrecylview(List<AccountSubHeadList_Model> list) {
        RecyclerView recyclerView = view.findViewById(R.id.rvExpenseRecords);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new AccountSubHeadList_Adapter(getContext(), list));
    }

    public void View_load_Expenses() {
        // Filled inside the response callback; it stays empty when the reply is not a success, and
        // the screen then shows an empty list.
        List<AccountSubHeadList_Model> data = new ArrayList<>();
        progressDialog = Tools.showPopupProgressSpinner_Looding(getContext(), true);
        String url = WebLink.Web_link + "khata/seller/expenses";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("khata/seller/expenses", "" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A status_code other than 200 shows nothing and leaves the list empty; 200
                    // with "Boolean" false shows the server's message.
                    if (jsonObject.optInt("status_code") == 200) {
                        // getBoolean throws when "Boolean" is missing, and the catch below turns
                        // that into a message.
                        if (jsonObject.getBoolean("Boolean")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("expenses");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // A Gson with IntTypeAdapter is built for each element and reads
                                // that element's JSON text.
                                AccountSubHeadList_Model model = new GsonBuilder()
                                        .registerTypeAdapter(int.class, new IntTypeAdapter())
                                        .registerTypeAdapter(Integer.class, new IntTypeAdapter()).create()
                                        .fromJson(String.valueOf(jsonArray.getJSONObject(i)), AccountSubHeadList_Model.class);
                                data.add(model);
                            }
                        } else {
                            Tools.ShowMessage(getContext(), jsonObject.optString("message"));
                        }
                    }
                } catch (JSONException e) {
                    Log.d("khata/seller/expenses", "" + e.getMessage());
                    Tools.ShowMessage(getContext(), e.getMessage());
                }
                // The spinner is closed on every reply, parsed or not, before the list is shown.
                progressDialog.dismiss();
                // The reply can come after the screen was left.
                if (isAdded()) {
                    loadrecylview(data);
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            // On a network error the spinner is closed but loadrecylview is not called, so no
            // adapter is set.
            @Override
            public void onErrorResponse(VolleyError error) {
                Tools.ShowMessage(getContext(), error.getMessage());
                System.out.println("VolleyError " + error);
                progressDialog.dismiss();
            }
        }) {
            // Volley calls this when it builds the POST body, so Varibles.user_id and the head id
            // are read at send time.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("seller_id", Varibles.user_id);
                params.put("account_head_id", String.valueOf(expences_model.getId()));
                Log.d("khata/seller/expenses", new Gson().toJson(params));
                return params;
            }
        };
        RequestQueue requestQueue = Tools.getRequestQueue(getContext());
        // The timeout is 100000 ms, with one retry and a backoff multiplier of 1.0. Volley grows
        // the timeout by itself times the multiplier, so the retry waits up to 200000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(100000, 1, 1.0f));
        requestQueue.add(stringRequest);
    }
}
