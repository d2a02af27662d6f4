/*
 * Holds the notification details given at construction and, when sendNofication is called, shows a
 * progress spinner and POSTs those details as form fields to the "testingnotificaation" endpoint.
 * Constructing the object sends nothing, so the caller must invoke sendNofication. The reply is
 * only logged, never parsed. Both a reply and a Volley error close the spinner.
 */
package com.QuareTo.NetworkRequest.Postrequest;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.QuareTo.Content.WebLink;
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

public class NotficationSend {
    Context context;
    /**
     * Assigned in sendNofication before the request is queued; both callbacks dismiss it without a
     * null check and rely on that order.
     */
    Dialog progressDialog;
    View view;
    String title;
    String body;
    String Type;
    String userfrom;
    String userto;
    String firebaseToken;

    public NotficationSend(Context context, View view, String title, String body, String type, String userfrom, String userto, String firebaseToken) {
        this.context = context;
        this.view = view;
        this.title = title;
        this.body = body;
        Type = type;
        this.userfrom = userfrom;
        this.userto = userto;
        this.firebaseToken = firebaseToken;
    }

    public void sendNofication() {
        // The spinner must exist before the request is queued, because either callback may dismiss
        // it.
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        String url = WebLink.Web_link + "testingnotificaation";
        StringRequest sR = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String resp) {
                        Log.d("testingnotificaation", "" + resp);
                        Log.d("testingnotificaation", "" + resp);
                        progressDialog.dismiss();


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        System.out.println("VolleyError " + error);
                        progressDialog.dismiss();


                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("title", title);
                params.put("body", body);
                params.put("Type", Type);
                params.put("userfrom", userfrom);
                params.put("userto", userto);
                params.put("firebaseToken", firebaseToken);

                Log.d("testingnotificaation", new Gson().toJson(params).toString());
                return params;
            }
        };
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        // Allows two attempts in total: 100000 ms for the first, then 200000 ms for the retry,
        // since multiplier 1.0 doubles the timeout.
        sR.setRetryPolicy(new DefaultRetryPolicy(100000, 1, 1.0f));
        requestQueue.add(sR);
    }

}
