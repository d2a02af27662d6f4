/*
 * Fetches the transaction history of one product variant selection and shows it in a RecyclerView
 * without filtering or search. The constructor wires the back button and hides the filter button.
 * The caller then runs inventory_transaction, which posts the user id and the variant, sub-variant
 * and sub-sub-variant ids from the given model. Parsed rows go into modelArrayList_orgianl and are
 * drawn through loaddata_trabsaction once the response has been handled.
 */
package com.QuareTo.NetworkRequest.Inventory;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.adapter.Inventory_Adapter.TransactionView_Adapter;
import com.QuareTo.model.AddPoduct.MainVarients_Model;
import com.QuareTo.model.Inventory.Inventorytransaction_Model;
import com.QuareTo.utils.IntTypeAdapter;
import com.QuareTo.utils.Tools;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransationVirents_View {
    View view;
    Context context;
    Dialog progressDialog;
    /**
     * Supplies the three variant ids, which are read as text when the request body is built.
     */
    MainVarients_Model mainVarients_modeledit;

    List<Inventorytransaction_Model> modelArrayList_orgianl = new ArrayList<>();

    public TransationVirents_View(Context context, View view, MainVarients_Model mainVarients_modeledit) {
        this.context = context;
        this.view = view;
        this.mainVarients_modeledit = mainVarients_modeledit;
        click();
    }

    public void click() {
        ImageView iv = view.findViewById(R.id.backicon);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.backFrgamnet(context);
            }
        });
        // Hiding the filter button means the filter fragment cannot be opened from this screen.
        view.findViewById(R.id.filter_click).setVisibility(View.GONE);

    }

    /**
     * Parses each element of "variant_transactions" with the same IntTypeAdapter-backed Gson as
     * the full history. The search name is not set on these rows.
     */
    public void inventory_transaction() {
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        String url = WebLink.Web_link + "inventory_transaction/item";

        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("userpara.transaction", "" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.optInt("status_code") == 200) {
                                boolean Boolean = jsonObject.getBoolean("Boolean");
                                if (Boolean) {
                                    JSONArray array = jsonObject.optJSONArray("variant_transactions");
                                    // optJSONArray returns null when the key is absent; that
                                    // case adds no rows.
                                    for (int i = 0; array != null && i < array.length(); i++) {
                                        JSONObject jsonObject2 = array.getJSONObject(i);
                                        Inventorytransaction_Model model = new GsonBuilder()
                                                .registerTypeAdapter(int.class, new IntTypeAdapter())
                                                .registerTypeAdapter(Integer.class, new IntTypeAdapter()).create()
                                                .fromJson(jsonObject2.toString(), Inventorytransaction_Model.class);


                                        // The list is only appended to, so repeated calls keep the
                                        // rows from earlier responses.
                                        modelArrayList_orgianl.add(model);

                                    }

                                } else {
                                    Tools.ShowMessage(context, jsonObject.optString("message"));
                                }
                            }
                        } catch (JSONException e) {
                            Log.d("userpara.transaction", "" + e.getMessage().toString());
                            Tools.ShowMessage(context, e.getMessage().toString());
                        }
                        // Runs for every response, including a non-200 status or a caught
                        // JSONException, so the spinner is always closed and the list always
                        // redrawn.
                        loaddata_trabsaction(modelArrayList_orgianl);
                        Log.d("userpara.transaction", "" + response);
                        progressDialog.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Tools.ShowMessage(context, error.getMessage());

                        System.out.println("VolleyError " + error);
                        progressDialog.dismiss();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                // The endpoint receives the fixed action "view" along with the global user id.
                params.put("action", "view");
                params.put("user_id", Varibles.user_id);

                // An id stored as the text "null" is sent as that same text, so the key is always
                // present in the body.
                if (!mainVarients_modeledit.getVariant_id().contentEquals("null")) {
                    params.put("variant_id", mainVarients_modeledit.getVariant_id().toString());
                } else {
                    params.put("variant_id", "null");
                }
                if (!mainVarients_modeledit.getSub_variant_id().contentEquals("null")) {
                    params.put("sub_variant_id", mainVarients_modeledit.getSub_variant_id().toString());
                } else {
                    params.put("sub_variant_id", "null");
                }

                if (!mainVarients_modeledit.getSub_sub_variant_id().contentEquals("null")) {
                    params.put("sub_sub_variant_id", mainVarients_modeledit.getSub_sub_variant_id().toString());
                } else {
                    params.put("sub_sub_variant_id", "null");
                }

                return params;
            }

        };

        //Creating a Request Queue
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        // The timeout is 100000 ms with one retry and no backoff growth.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(100000,
                1,
                1.0f));
        //Adding request to the queue
        requestQueue.add(postRequest);


    }

    /**
     * Builds a new layout manager and adapter on every call and draws the given list as it is,
     * with no filter step.
     */
    public void loaddata_trabsaction(List<Inventorytransaction_Model> modelArrayList) {


        RecyclerView recyclerView = view.findViewById(R.id.Transhisinventoryrecyleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        TransactionView_Adapter adapter = new TransactionView_Adapter(context, view, modelArrayList);
        recyclerView.setAdapter(adapter);
    }

}
