/*
 * Fills an account statement screen for one supplier or customer: the constructor sets the title,
 * and the caller then runs either the payable or the receivable records fetch. Each fetch posts
 * the seller id and the account id, maps each element of the reply's "data" array to a
 * PayableStatementRecords_Model, and shows the balance, credit and debit sums. It also copies
 * those sums into the payableList_model passed in. The parsed rows then go through loadrecylview,
 * which sorts them and derives a date string per row with Tools.date. It drops repeated dates in
 * order and groups the rows under one DateSubHead per date for
 * HeadLedgerCustomerStatement_Adapter. Both fetches share the one spinner dialog field.
 */
package com.QuareTo.NetworkRequest.Khata;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.adapter.Khata.HeadLedgerCustomerStatement_Adapter;
import com.QuareTo.model.Khata.DateSubHead;
import com.QuareTo.model.Khata.PayableList_Model;
import com.QuareTo.model.Khata.PayableStatementRecords_Model;
import com.QuareTo.utils.IntTypeAdapter;
import com.QuareTo.utils.Tools;
import com.QuareTo.utils.sortItems;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayableaccountStatement_View {
    Context context;
    View view;


    PayableList_Model payableList_model;
    /**
     * Mode label handed unchanged to the statement adapter; this class never branches on it, since
     * the caller picks which records method to run.
     */
    String Model_fragment_Receivable;

    LinearLayout mainlayout;
    /**
     * Only sets the title; no request starts until the caller invokes
     * PlayableaccountStatement_Records or Receivable_bleaccountStatement_Records.
     */
    public PlayableaccountStatement_View(Context context, View view, PayableList_Model payableList_model, String Model_fragment_Receivable) {
        this.context = context;
        this.view = view;
        this.payableList_model=payableList_model;
        this.Model_fragment_Receivable=Model_fragment_Receivable;
        Textset();
    }

    public void Textset(){
        TextView title=view.findViewById(R.id.title);
        title.setText(payableList_model.getName());
    }

    Dialog progressDialog;
    /**
     * Loads supplier records from the payable records endpoint, keyed by supplier_id.
     */
    public void  PlayableaccountStatement_Records(){

        TextView blanceee=view.findViewById(R.id.blanceee);
        TextView Credittv=view.findViewById(R.id.Credittv);
        TextView Debittv=view.findViewById(R.id.Debittv);

        // The rows go into a local list that the response listener fills and then passes to
        // loadrecylview; each call starts with a new list.
        List<PayableStatementRecords_Model> payableList_models=new ArrayList<>();
        mainlayout=view.findViewById(R.id.mainlayout);
        progressDialog = Tools.showPopupProgressSpinner_Looding(context,true);
        String link=WebLink.Web_link+"khata/supplier/payable/records";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, link,  new Response.Listener<String>() {
            public void onResponse(String response) {
                Log.d("payable/records",""+response);
                try {

                    JSONObject responsejsonObject = new JSONObject(response);
                    int statu_code=responsejsonObject.optInt("status_code");
                    if(statu_code==200){
                        Boolean Boolean=responsejsonObject.getBoolean("Boolean");
                        if(Boolean){
                            // When Boolean is true and "data" is missing or not an array,
                            // optJSONArray returns null and no rows are added.
                            JSONArray jsonArray=responsejsonObject.optJSONArray("data");
                            for (int i=0; jsonArray != null && i<jsonArray.length(); i++){
                                JSONObject get = jsonArray.getJSONObject(i);
                                // Each row is mapped with IntTypeAdapter registered for both int
                                // and Integer fields, so both kinds of number field go through it.
                                Gson gson = new GsonBuilder()
                                        .registerTypeAdapter(int.class, new IntTypeAdapter())
                                        .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                        .create();
                                PayableStatementRecords_Model f = gson.fromJson(String.valueOf(get), PayableStatementRecords_Model.class);
                                payableList_models.add(f);
                            }
                            // optInt gives 0 when a key is missing and truncates decimals, so a
                            // total_balance of 150.75 shows as "Rs 150" and is stored as "150".
                            blanceee.setText("Rs "+responsejsonObject.optInt("total_balance"));
                            Credittv.setText("Rs "+responsejsonObject.optInt("credit_sum"));
                            Debittv.setText("Rs "+responsejsonObject.optInt("debit_sum"));

                            mainlayout.setVisibility(View.VISIBLE);
                            // The sums are written back as strings into payableList_model, the
                            // same instance later given to the adapter in loadrecylview.
                            payableList_model.setTotal_balance(String.valueOf(responsejsonObject.optInt("total_balance")));
                            payableList_model.setCredit_sum(String.valueOf(responsejsonObject.optInt("credit_sum")));
                            payableList_model.setDebit_sum(String.valueOf(responsejsonObject.optInt("debit_sum")));

                        }
                        else{
                            Tools.ShowMessage(context,responsejsonObject.optString("message"));
                        }
                    }

                } catch (JSONException e) {
                    Log.d("payable/records",""+e.getMessage().toString());
                    Tools.ShowMessage(context,e.getMessage().toString());

                }
                Log.d("payable/records",""+ response);
                // The list is rebuilt after non-200 replies and JSON errors too, with whatever
                // rows were parsed, possibly none. The error listener closes the spinner without
                // rebuilding it.
                progressDialog.dismiss();
                loadrecylview(payableList_models);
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
                params.put("supplier_id", String.valueOf(payableList_model.getId()));
                Log.d("payable/records",""+ new Gson().toJson(params).toString());
                return params;
            }
        };
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        // One retry is allowed. Volley's DefaultRetryPolicy adds timeout times multiplier on each
        // retry, so the first attempt waits 100000 ms and the retry waits 200000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(100000, 1, 1.0f));
        requestQueue.add(stringRequest);
    }


    /**
     * Same flow for customers: it posts customer_id to the receivable records endpoint and fills
     * the same views and model fields.
     */
    public void  Receivable_bleaccountStatement_Records(){

        TextView blanceee=view.findViewById(R.id.blanceee);
        TextView Credittv=view.findViewById(R.id.Credittv);
        TextView Debittv=view.findViewById(R.id.Debittv);

        List<PayableStatementRecords_Model> payableList_models=new ArrayList<>();
        mainlayout=view.findViewById(R.id.mainlayout);
        progressDialog = Tools.showPopupProgressSpinner_Looding(context,true);
        String link=WebLink.Web_link+"khata/customer/receivable/records";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, link,  new Response.Listener<String>() {
            public void onResponse(String response) {
                Log.d("receivable/records",""+response);
                try {

                    JSONObject responsejsonObject = new JSONObject(response);
                    int statu_code=responsejsonObject.optInt("status_code");
                    if(statu_code==200){
                        Boolean Boolean=responsejsonObject.getBoolean("Boolean");
                        if(Boolean){
                            JSONArray jsonArray=responsejsonObject.optJSONArray("data");
                            for (int i=0; jsonArray != null && i<jsonArray.length(); i++){
                                JSONObject get = jsonArray.getJSONObject(i);
                                Gson gson = new GsonBuilder()
                                        .registerTypeAdapter(int.class, new IntTypeAdapter())
                                        .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                        .create();
                                PayableStatementRecords_Model f = gson.fromJson(String.valueOf(get), PayableStatementRecords_Model.class);
                                payableList_models.add(f);
                            }


                            blanceee.setText("Rs "+responsejsonObject.optInt("total_balance"));
                            Credittv.setText("Rs "+responsejsonObject.optInt("credit_sum"));
                            Debittv.setText("Rs "+responsejsonObject.optInt("debit_sum"));

                            payableList_model.setTotal_balance(String.valueOf(responsejsonObject.optInt("total_balance")));
                            payableList_model.setCredit_sum(String.valueOf(responsejsonObject.optInt("credit_sum")));
                            payableList_model.setDebit_sum(String.valueOf(responsejsonObject.optInt("debit_sum")));

                            mainlayout.setVisibility(View.VISIBLE);

                        }
                        else{
                            Tools.ShowMessage(context,responsejsonObject.optString("message"));
                        }
                    }

                } catch (JSONException e) {
                    Log.d("receivable/records",""+e.getMessage().toString());
                    Tools.ShowMessage(context,e.getMessage().toString());

                }
                Log.d("receivable/records",""+ response);
                progressDialog.dismiss();
                loadrecylview(payableList_models);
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
                Log.d("receivable/records",""+ new Gson().toJson(params).toString());
                return params;
            }
        };
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        // Same one-retry policy as the supplier records fetch.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(100000, 1, 1.0f));
        requestQueue.add(stringRequest);
    }


    /**
     * Parses both strings with the pattern dd/MM/yyyy and returns true only when they give the
     * same instant. If either string fails to parse, the exception is printed and the result stays
     * false.
     */
    public Boolean stordarray(String opening_date,String payableStatementRecords_model){



        Boolean Check_sort=false;
        DateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy",Locale.ENGLISH);
        Date userDate = new Date();
        Date reloadDate = new Date();
        try {
            userDate=simpleDateFormat.parse(opening_date);
             reloadDate=simpleDateFormat.parse(payableStatementRecords_model);
            if(reloadDate.equals(userDate)){
                Check_sort=true;
            }
            else {
                Check_sort=false;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return Check_sort;
    }

    /**
     * Maps each record to Tools.date(getCreatedAt()), keeping order and duplicates; these strings
     * are the group keys that makeobject matches on.
     */
    public List<String> make_stringarry(List<PayableStatementRecords_Model> reloadrecords_model){
        List<String> make_stringarry=new ArrayList<>();
        for (int i=0; i<reloadrecords_model.size(); i++){
            PayableStatementRecords_Model payableStatementRecords_model=reloadrecords_model.get(i);
            make_stringarry.add(Tools.date(payableStatementRecords_model.getCreatedAt()));
        }
        return make_stringarry;
    }



    /**
     * Sorts the caller's list in place with sortItems and then reverses it, so rows end up in the
     * opposite of sortItems' order. Unique dates are taken in that order, so each group header
     * appears where its first row falls.
     */
    public void loadrecylview(List<PayableStatementRecords_Model> payableStatementRecords_models) {
        Collections.sort(payableStatementRecords_models, new sortItems());
        Collections.reverse(payableStatementRecords_models);
        List<String> rdate = new ArrayList<>();
        rdate.addAll(make_stringarry(payableStatementRecords_models));
        List<String> unique_rdate = new ArrayList<>();
        unique_rdate.addAll(remov_duplcate(rdate));
        RecyclerView rv = view.findViewById(R.id.rvcustomer_debitcredit_details);
        rv.setLayoutManager(new LinearLayoutManager(context));
        HeadLedgerCustomerStatement_Adapter notificationAdapters = new HeadLedgerCustomerStatement_Adapter(context, makeobject(unique_rdate, payableStatementRecords_models),payableList_model,Model_fragment_Receivable);
        rv.setAdapter(notificationAdapters);

    }

    public List<String> remov_duplcate(List<String> rdate) {
        List<String> unique_rdate = new ArrayList<>();
        // LinkedHashSet drops repeats but keeps first-seen order, so a, b, a, c becomes a, b, c.
        unique_rdate = new ArrayList<>(new LinkedHashSet<>(rdate));
        return unique_rdate;
    }

    /**
     * Builds one DateSubHead per unique date string, holding the records whose Tools.date string
     * equals it. The records keep their sorted order within each group. Each date scans all
     * records, so the work grows with dates times records. It copies the input first, so the
     * caller's list is not changed here.
     */
    public List<DateSubHead> makeobject(List<String> unique_rdate, List<PayableStatementRecords_Model> payableStatementRecords_modelsORG) {
        List<DateSubHead> loadpstmentarry = new ArrayList<>();
        List<PayableStatementRecords_Model> payableStatementRecords_models=new ArrayList<>();
        payableStatementRecords_models.addAll(payableStatementRecords_modelsORG);
        for (int u = 0; u < unique_rdate.size(); u++) {
            List<PayableStatementRecords_Model> tempdata1 = new ArrayList<>();
            String reloaddate = unique_rdate.get(u);
            for (int i = 0; i < payableStatementRecords_models.size(); i++) {
                PayableStatementRecords_Model payableStatementRecords_model = payableStatementRecords_models.get(i);
                // The keys come from the same Tools.date call used in make_stringarry, so each
                // record matches the group made from its own date string.
                if (reloaddate.contentEquals(Tools.date(payableStatementRecords_model.getCreatedAt()))) {
                    tempdata1.add(payableStatementRecords_model);
                }
            }
            // Every group header gets the same label "subhead" and the number 1; only the date
            // string differs.
            DateSubHead dateSubHead = new DateSubHead("subhead", reloaddate, 1);
            // tempdata1 is created as an ArrayList, so the raw cast always succeeds.
            dateSubHead.setPayableList_models((ArrayList) tempdata1);
            loadpstmentarry.add(dateSubHead);
        }
        return loadpstmentarry;
    }

}
