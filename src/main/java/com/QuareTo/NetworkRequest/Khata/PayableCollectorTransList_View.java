/*
 * Shows the pending payment entries held in the static
 * Varibles.userpayablecashcollectorModelArrayList. When the confirm button is tapped, it posts
 * them either as a supplier payable payment or as a customer receivable payment, chosen by a flag
 * fixed at construction. The constructor wires the list and the button at once, so the view passed
 * in must already contain both. Both send methods show a spinner and post form fields whose
 * payment_infos comes from load_array_payment. On a 200 reply whose "Boolean" is true, they show
 * the server message and call Mobile_fragment_Button_edit, which stores the mode and account model
 * in Varibles and hands the statement fragment's class name to Tools.Clear_backfragmentwithid.
 */
package com.QuareTo.NetworkRequest.Khata;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.adapter.Khata.PayableTransactionList_Adapter;
import com.QuareTo.fragment.Khata.PlayableaccountStatement_fragemnt;
import com.QuareTo.model.Khata.PayableList_Model;
import com.QuareTo.model.Khata.PayableStatementRecords_Model;
import com.QuareTo.model.Khata.Userpayablecashcollector_Model;
import com.QuareTo.utils.Tools;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayableCollectorTransList_View {
    Context context;
    View view;

    PayableList_Model payableList_model;
    PayableStatementRecords_Model payableStatementRecords_model;
    /**
     * Chooses the endpoint and the mode label: true posts to the customer receivable endpoint as
     * "Receivable", and false posts to the supplier payable one as "Payable". The constructor
     * overwrites this default, and a null argument would throw NullPointerException when the click
     * handler or Mobile_fragment_Button_edit unboxes it.
     */
    Boolean Model_fragment_Receivable=false;

    public PayableCollectorTransList_View(Context context, View view, PayableList_Model payableList_model, PayableStatementRecords_Model payableStatementRecords_model, Boolean model_fragment_Receivable) {
        this.context = context;
        this.view = view;
        this.payableList_model=payableList_model;
        this.payableStatementRecords_model=payableStatementRecords_model;
        Model_fragment_Receivable=model_fragment_Receivable;
        // Wiring runs inside the constructor, so the view must already hold rvList_of_transations
        // and confirm_transations when this object is created.
        clickandview();
    }

    public void clickandview() {

        RecyclerView recyclerrv = view.findViewById(R.id.rvList_of_transations);
        // The rows come from the static Varibles.userpayablecashcollectorModelArrayList, which
        // load_array_payment also serializes, so the list on screen is the list that gets sent.
        PayableTransactionList_Adapter bannerAdapter = new PayableTransactionList_Adapter(context, Varibles.userpayablecashcollectorModelArrayList, false);
        recyclerrv.setLayoutManager(new LinearLayoutManager(context));
        recyclerrv.setAdapter(bannerAdapter);

        AppCompatButton confirm_transations=view.findViewById(R.id.confirm_transations);
        confirm_transations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read at tap time and only picks which request is built; the two send
                // methods share the same spinner field and success path.
                if(Model_fragment_Receivable){
                    Receiveablelistsend();

                }else {
                    Payablelistsend();
                }

            }
        });

    }
    Dialog progressDialog;
    public void  Payablelistsend(){
        // The spinner is kept in a field so both listeners can close it; each listener path below
        // ends with dismiss.
        progressDialog = Tools.showPopupProgressSpinner_Looding(context,true);
        String link=WebLink.Web_link+"khata/supplier/payable/payment";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, link,  new Response.Listener<String>() {
            public void onResponse(String response) {
                Log.d("supplier/payable/payment",""+response);
                try {

                    JSONObject responsejsonObject = new JSONObject(response);
                    // optInt yields 0 when status_code is missing, so such a reply, like any
                    // non-200 one, shows no message and only closes the spinner.
                    int statu_code=responsejsonObject.optInt("status_code");
                    if(statu_code==200){
                        // getBoolean throws JSONException if "Boolean" is absent or not a boolean,
                        // and the catch below then shows the exception text instead.
                        Boolean Boolean=responsejsonObject.getBoolean("Boolean");
                        if(Boolean){

                            Tools.ShowMessage(context,responsejsonObject.optString("message"));
                            // The code moves on to the statement screen only after a confirmed
                            // payment; a false flag just shows the server message and stays here.
                            Mobile_fragment_Button_edit(payableList_model);

                        }
                        else{
                            Tools.ShowMessage(context,responsejsonObject.optString("message"));
                        }
                    }

                } catch (JSONException e) {
                    Log.d("supplier/payable/payment",""+e.getMessage().toString());
                    Tools.ShowMessage(context,e.getMessage().toString());

                }
                Log.d("supplier/payable/payment",""+ response);
                // Reached after both a parsed reply and a JSON failure, so the spinner closes in
                // either case.
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {

            public void onErrorResponse(VolleyError error) {
                // Volley routes timeouts and non-2xx HTTP statuses here instead of onResponse, so
                // the success path is skipped and the server message is never read.
                Tools.ShowMessage(context, error.getMessage());
                System.out.println("VolleyError " + error);
                progressDialog.dismiss();
            }
        }) {

            // Volley calls getParams when it builds the form-encoded body, so payment_infos
            // reflects the static list at that moment. The field carries the whole info object as
            // a string, not the bare array.
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("seller_id", Varibles.user_id);
                params.put("supplier_id", String.valueOf(payableList_model.getId()));
                // The payable POST identifies the statement record by its inv_tr_id; the
                // receivable one sends the record's order id in its place.
                params.put("inv_tr_id", String.valueOf(payableStatementRecords_model.getInvTrId()));
                params.put("payment_infos", load_array_payment().toString());
                Log.d("payable/payment",""+ new Gson().toJson(params).toString());
                return params;
            }
        };
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        // Volley waits 100000 ms and does not retry, so a slow payment POST is sent only once,
        // and the spinner can stay up for about 100 seconds.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(100000, 0, 1.0f));
        requestQueue.add(stringRequest);
    }


    public void  Receiveablelistsend(){
        progressDialog = Tools.showPopupProgressSpinner_Looding(context,true);
        // Mirrors Payablelistsend except for the endpoint, the customer_id key and order_id in
        // place of inv_tr_id; the reply handling is the same.
        String link=WebLink.Web_link+"khata/customer/receivable/payment";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, link,  new Response.Listener<String>() {
            public void onResponse(String response) {
                Log.d("supplier/payable/payment",""+response);
                try {

                    JSONObject responsejsonObject = new JSONObject(response);
                    int statu_code=responsejsonObject.optInt("status_code");
                    if(statu_code==200){
                        Boolean Boolean=responsejsonObject.getBoolean("Boolean");
                        if(Boolean){

                            Tools.ShowMessage(context,responsejsonObject.optString("message"));
                            Mobile_fragment_Button_edit(payableList_model);


                        }
                        else{
                            Tools.ShowMessage(context,responsejsonObject.optString("message"));
                        }
                    }

                } catch (JSONException e) {
                    Log.d("supplier/payable/payment",""+e.getMessage().toString());
                    Tools.ShowMessage(context,e.getMessage().toString());

                }
                Log.d("supplier/payable/payment",""+ response);
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {

            public void onErrorResponse(VolleyError error) {
                Tools.ShowMessage(context, error.getMessage());
                System.out.println("VolleyError " + error);
                progressDialog.dismiss();
            }
        }) {

            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("seller_id", Varibles.user_id);
                params.put("customer_id", String.valueOf(payableList_model.getId()));
                // getOrder() must return a non-null order here, or building the body throws
                // NullPointerException before anything is sent.
                params.put("order_id", String.valueOf(payableStatementRecords_model.getOrder().getId()));
                params.put("payment_infos", load_array_payment().toString());
                Log.d("supplier/payable/payment",""+ new Gson().toJson(params).toString());
                return params;
            }
        };
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        // Same single-attempt, 100000 ms policy as the payable POST.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(100000, 0, 1.0f));
        requestQueue.add(stringRequest);
    }


    /**
     * Builds an object with one key, info, whose array holds one element per entry of the static
     * list, in list order. Mobile entries carry user_mobile_id, bank entries carry user_bank_id,
     * and both carry account_sub_head_id and sub_head_code. An empty list gives an info array with
     * no elements.
     */
    public  JSONObject load_array_payment() {
        JSONObject json = new JSONObject();
        try {

            JSONObject jsonObject;
            JSONArray array = new JSONArray();
            for (int i = 0; i < Varibles.userpayablecashcollectorModelArrayList.size(); i++) {
                Userpayablecashcollector_Model bankkhata_details_model=Varibles.userpayablecashcollectorModelArrayList.get(i);
                jsonObject=new JSONObject();
                // getType() must be non-null, or contentEquals throws. A type other than mobile,
                // bank or cash matches no branch, and an empty object is still appended for it.
                if(bankkhata_details_model.getType().contentEquals("mobile")){
                    jsonObject.put("type",bankkhata_details_model.getType());
                    jsonObject.put("user_mobile_id",bankkhata_details_model.getUser_mobileaccountid_mobile());
                    jsonObject.put("account_sub_head_id",bankkhata_details_model.getAcccount_headsubid_mobile());
                    jsonObject.put("payment_date",bankkhata_details_model.getDate());
                    jsonObject.put("amount",bankkhata_details_model.getAmount());
                    jsonObject.put("sub_head_code",bankkhata_details_model.getAcccount_sub_head_code_mobile());
                }
                if(bankkhata_details_model.getType().contentEquals("bank")){

                    jsonObject.put("type",bankkhata_details_model.getType());
                    jsonObject.put("account_sub_head_id",bankkhata_details_model.getAcccount_headsubid_bank());
                    jsonObject.put("user_bank_id",bankkhata_details_model.getUser_bankaccountid_bank());
                    jsonObject.put("payment_date",bankkhata_details_model.getDate());
                    jsonObject.put("amount",bankkhata_details_model.getAmount());
                    jsonObject.put("sub_head_code",bankkhata_details_model.getAcccount_sub_head_code_bank());

                }
                // A cash entry becomes an object with only type, payment_date and amount, with no
                // account ids or sub head code.
                if(bankkhata_details_model.getType().contentEquals("cash")){
                    jsonObject.put("type",bankkhata_details_model.getType());
                    jsonObject.put("payment_date",bankkhata_details_model.getDate());
                    jsonObject.put("amount",bankkhata_details_model.getAmount());
                }
                array.put(jsonObject);

            }
            json.put("info", array);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Turns the boolean mode into the label "Receivable" or "Payable". It writes that label and
     * the given model to the static Varibles.Model and Varibles.payableList_model, then passes the
     * statement fragment's class name to Tools.Clear_backfragmentwithid as the back-stack name.
     */
    public void Mobile_fragment_Button_edit(PayableList_Model payableList_model1) {
        PlayableaccountStatement_fragemnt fragment;
        String Model;
        if (Model_fragment_Receivable) {
            Model="Receivable";
        }
        else{
            Model="Payable";
        }
        fragment = new PlayableaccountStatement_fragemnt();
        String myJson = Tools.gson.toJson(payableList_model1);
        Bundle args = new Bundle();
        args.putString("PayableList_Model", myJson);
        args.putString("Model",Model);
        Varibles.Model=Model;
        Varibles.payableList_model=payableList_model1;
        String backStateName = fragment.getClass().getName();
        Tools.Clear_backfragmentwithid(context,backStateName);
    }

}
