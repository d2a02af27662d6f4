/*
 * Fetches app-wide settings and warehouse data from the server and hands each raw response string
 * to a Tools save method. Both methods queue a Volley request on the shared queue from Tools, with
 * a 100000 ms timeout and default retries. Neither method returns anything; their only effects are
 * the Tools calls, the log output and the warehouse error message.
 */
package com.QuareTo.NetworkRequest.Getrequest;

import android.content.Context;
import android.util.Log;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.utils.Tools;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class SettingView {
    Context context;

    public SettingView(Context context) {
        this.context = context;
    }

    /**
     * Sends a GET to the settings endpoint with no parameters. Failures are only logged, so
     * nothing is saved and the caller is not told.
     */
    public void GetSetting() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, WebLink.Web_link + "settings", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i(VolleyLog.TAG, "SaveSettingError :" + response);

                Tools.SaveSetting(context, response);
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Log.i(VolleyLog.TAG, "SaveSettingError :" + error.toString());
            }
        });
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        int socketTimeout = 100000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
    }

    /**
     * Posts action=view with the current user id to store/warehouse and passes the response to
     * Tools.SavewarehousesSetting. On error, the Volley message is shown to the user and printed
     * to standard output.
     */
    public void Warehouse_save_fatch() {
        String webaddress = WebLink.Web_link + "store/warehouse";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, webaddress, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("store/warehouse", "" + response);
                Tools.SavewarehousesSetting(context, response);
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Tools.ShowMessage(context, volleyError.getMessage());
                System.out.println("VolleyError " + volleyError);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> userpara = new HashMap<>();
                userpara.put("action", "view");
                userpara.put("user_id", Varibles.user_id);
                Log.d("store/warehouse", new Gson().toJson(userpara).toString());
                return userpara;
            }
        };
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        int socketTimeout = 100000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
    }
}
