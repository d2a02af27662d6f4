/*
 * Wires a sign-in button that, once at least one registration category is stored locally, POSTs
 * the user's id, city, sub-type and chosen categories to the "accounts" endpoint with the action
 * "add_categories". The constructor wires the button at once, so the view passed in must already
 * contain it. A reply whose status_code is 200 shows the server message and opens HomeActivity as
 * the root of a fresh task. Other replies, bodies that are not JSON and network errors show a
 * message instead. Each of these paths dismisses progressDialog only when it is non-null.
 */
package com.QuareTo.NetworkRequest.Postrequest;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.activity.Home.HomeActivity;
import com.QuareTo.adapter.Register.UserCategories_Model;
import com.QuareTo.model.Register.RegisterUserModel;
import com.QuareTo.utils.Tools;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateUSerEdit {
    Context context;
    /**
     * Nothing in this class creates this dialog; it is only dismissed here, and each dismiss is
     * guarded by a null check.
     */
    Dialog progressDialog;
    View view;


    /**
     * Wiring happens inside the constructor, so creating the object is enough to activate the
     * button.
     */
    public CreateUSerEdit(Context context, View view) {
        this.context = context;
        this.view = view;
        Clicking();
    }



    public void Clicking() {
        AppCompatButton button = view.findViewById(R.id.email_sign_in_button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same stored list is read again in load_object_categrytesting when the body
                // is built, so one list decides both this check and what is sent.
                if (Tools.Load_Setting_user_register(context).size() > 0) {
                    createSUer();
                } else {
                    Tools.ShowMessage(context.getApplicationContext(), "Select Category");
                }

            }
        });
    }


    public void createSUer() {
        String URL = WebLink.Web_link + "accounts";
        // The raw Listener hands the body over as an Object, so it is turned back into text before
        // parsing.
        StringRequest request = new StringRequest(Request.Method.POST, URL, new Response.Listener() {
            @Override
            public void onResponse(Object response) {

                try {
                    JSONObject url = new JSONObject(response.toString());
                    // Success is decided by the status_code field inside the JSON body; an HTTP
                    // failure never reaches this listener and goes to onErrorResponse instead.
                    if (url.getInt("status_code") == 200) {

                        Tools.ShowMessage(context, url.getString("message"));
                        Intent intent =  new Intent(context, HomeActivity.class);
                        // NEW_TASK together with CLEAR_TASK makes HomeActivity the only activity
                        // in a new task, so Back cannot return to registration; NEW_TASK also lets
                        // a non-activity context start it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);


                    } else {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        Tools.ShowMessage(context, url.getString("message"));
                    }
                } catch (JSONException e) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    Tools.ShowMessage(context,e.getMessage().toString() );
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Tools.ShowMessage(context,"" + error.toString());
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // networkResponse is null when no HTTP reply arrived, for example on a timeout or
                // with no connection, so there is no body to read.
                if (error.networkResponse == null) {
                    return;
                }

                try {
                    String responseBody = new String(error.networkResponse.data, "utf-8");
                    JSONObject jsonObject = new JSONObject(responseBody);
                } catch (JSONException e) {
                } catch (UnsupportedEncodingException errorr) {
                }


            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put("user_id", Varibles.user_id);
                params.put("city", Varibles.User_citynew);
                params.put("action", "add_categories");
                params.put("user_sub_type", Varibles.User_type);
                // The array is sent as its JSON text, for example [{"cat_id":…,"sub_id":…}], in a
                // single form field.
                params.put("user_categories", "" + load_object_categrytesting());
                Log.d("userpara.Response", new Gson().toJson(params).toString());
                return params;
            }
        };


        RequestQueue requestQueueq = Tools.getRequestQueue(context);
        // The first attempt waits 100000 ms and one retry is allowed; with multiplier 1.0 the
        // retry's timeout doubles to 200000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(100000, 1, 1.0f));
        requestQueueq.add(request);
    }

    /**
     * Builds one {cat_id, sub_id} object per stored category in list order. An entry whose put
     * throws is skipped, and an empty list yields [].
     */
    public JSONArray load_object_categrytesting() {
        ArrayList<UserCategories_Model> catList = Tools.Load_Setting_user_register(context);
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < catList.size(); i++) {
            UserCategories_Model chat_model = catList.get(i);
            JSONObject jsonObject = new JSONObject();

            try {

                jsonObject.put("cat_id", chat_model.getCategories_id());
                jsonObject.put("sub_id", chat_model.getSub_categories_id());
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return jsonArray;
    }
    /**
     * Stores the model through Tools; user_id is only written to the log.
     */
    public void sava_user_id(String user_id, RegisterUserModel registerUserModel) {
        Tools.SaveUserdatalogin(context, registerUserModel);
        Log.d("user_iduser_id", user_id);

    }

}
