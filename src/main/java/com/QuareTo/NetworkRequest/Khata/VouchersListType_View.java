/*
 * Loads a seller's vouchers of one kind for a date range and shows them in a searchable
 * RecyclerView. The constructor wires two buttons through clicking; each sets Value_type to "RV"
 * or "PV" and starts View_load_Voucher_type_list. The request sends Model followed by Value_type
 * as its type, and the same joined string is the key given to VoucherList_Adapter. Every response
 * reaching the success listener renders the list built so far and replaces the search watcher with
 * one that filters by voucher number.
 */
package com.QuareTo.NetworkRequest.Khata;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.adapter.Khata.VoucherList_Adapter;
import com.QuareTo.model.Khata.AllVouchers_Model;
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

public class VouchersListType_View {
    View view;
    /**
     * Used only joined with Value_type, in the request's type field and the adapter key.
     */
    String Model;
    Context context;
    /**
     * Starts as "RV", the value the Received button also sets. Read, not passed, by getParams and
     * RecylView, so it must be set before a load starts.
     */
    String Value_type="RV";
    Dialog progressDialog;
     /**
      * Sent as from_date and to_date unchanged on every reload.
      */
     String currentDatefrom;
    String currentDateto;

    /**
     * Only the buttons are wired here; VouchersListType_Frgament loads the received list at once
     * and each button reloads it.
     */
    public VouchersListType_View(View inflate, String currentDatefrom, String currentDateto,  String Model,Context context) {
        this.view=inflate;
        this.currentDatefrom=currentDatefrom;
        this.currentDateto=currentDateto;
        this.Model=Model;
        this.context=context;
        clicking();
    }

    /**
     * Builds a new adapter and layout manager on every call. The adapter key Model+Value_type is
     * read from the fields at render time.
     */
    public void RecylView(List<AllVouchers_Model> data) {
        VoucherList_Adapter voucherList_adapter = new VoucherList_Adapter(context, data,Model+Value_type);
            RecyclerView recyclerView = view.findViewById(R.id.recyclerVouchersListType);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(voucherList_adapter);
        voucherList_adapter.notifyDataSetChanged();
    }
    /**
     * Each listener assigns Value_type before calling the loader, because the loader and the
     * renderer take the type from that field rather than from an argument.
     */
    public void clicking() {
        AppCompatButton btn_Received=view.findViewById(R.id.btn_Received);
        AppCompatButton btn_Paid=view.findViewById(R.id.btn_Paid);
        btn_Received.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Value_type="RV";
                View_load_Voucher_type_list();
            }
        });
        btn_Paid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Value_type="PV";
                View_load_Voucher_type_list();
            }
        });
    }

    /**
     * One POST per call. The list is created here and filled in the callback, so each button press
     * starts from an empty list.
     */
    public void View_load_Voucher_type_list() {
        List<AllVouchers_Model> data = new ArrayList<>();
        data.clear();
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        String url_login = WebLink.Web_link + "khata/seller/all/vouchers";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url_login, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("all/vouchers", "" + response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optInt gives 0 for an absent or non-numeric status_code, so such replies
                    // render an empty list with no message.
                    if (jsonObject.optInt("status_code") == 200) {
                        if (jsonObject.getBoolean("Boolean")) {
                            // optJSONArray returns null for a missing "vouchers" key, and the loop
                            // condition then skips parsing instead of throwing.
                            JSONArray jsonArray = jsonObject.optJSONArray("vouchers");
                            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                                JSONObject orders_details = jsonArray.getJSONObject(i);

                                // A new Gson with IntTypeAdapter for int and Integer maps each
                                // element's JSON text onto AllVouchers_Model.
                                AllVouchers_Model shopList_model = new GsonBuilder()
                                        .registerTypeAdapter(int.class, new IntTypeAdapter())
                                        .registerTypeAdapter(Integer.class, new IntTypeAdapter()).create()
                                        .fromJson(String.valueOf(orders_details), AllVouchers_Model.class);
                                data.add(shopList_model);
                            }
                        } else {
                            String message = jsonObject.optString("message");
                            Tools.ShowMessage(context, message);
                        }
                    }
                } catch (JSONException e) {
                    Log.d("all/vouchers", "" + e.getMessage().toString());
                    Tools.ShowMessage(context, e.getMessage().toString());
                }

                Log.d("all/vouchers", "" + response);
                // Runs after the try/catch, so a non-200 status or a JSON failure still dismisses
                // the spinner and renders an empty list or the entries parsed before the failure.
                progressDialog.dismiss();
                RecylView(data);
                // One search watcher at a time, over the latest loaded list.
                Data_filter(data);
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network failure or non-2xx status the earlier list and search watcher stay
                // in place; only the spinner is dismissed.
                Tools.ShowMessage(context, error.getMessage());
                System.out.println("VolleyError " + error);
                progressDialog.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> userparams = new HashMap<String, String>();
                userparams.put("seller_id", Varibles.user_id);
                userparams.put("from_date", currentDatefrom);
                userparams.put("to_date", currentDateto);
                // For example, after the Paid button the type is Model followed by "PV". It is
                // read when Volley builds the form body.
                userparams.put("type", Model+Value_type);
                Log.d("all/vouchers", new Gson().toJson(userparams).toString());
                Log.d("Value_typehousenew", Model+Value_type);
                return userparams;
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
     * Same tag-and-remove scheme as in ViewRecord_View, matched on voucher number instead of name.
     */
    public void Data_filter(List<AllVouchers_Model> data) {
        EditText search_product = (EditText) view.findViewById(R.id.search_product);
        // Keyed by a resource id, as setTag with a key requires. The stored watcher is removed
        // before the new one is added.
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
                List<AllVouchers_Model> filteredNames = new ArrayList<>();
                // Non-empty text is lowercased and trimmed, then tested as a substring of the
                // lowercased getVoucherNo(). Typing "12" keeps vouchers whose number contains 12,
                // and an all-space entry keeps them all.
                if (editAble.length() >= 1) {
                    String text = editAble.toString().toLowerCase().trim();
                    for (AllVouchers_Model model : data) {
                        if (model.getVoucherNo().toLowerCase().contains(text)) {
                            filteredNames.add(model);
                        }
                    }
                    RecylView(filteredNames);
                } else {
                    // An empty box restores the full list this watcher was given.
                    RecylView(data);
                }
            }
        };
        search_product.setTag(R.id.search_product, watcher);
        search_product.addTextChangedListener(watcher);
    }
}
