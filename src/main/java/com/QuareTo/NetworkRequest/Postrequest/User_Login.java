/*
 * Signs a user in by posting phone and password to the signin endpoint with Volley, then stores
 * the returned user and opens HomeActivity in a fresh task. request_login is the interactive path:
 * it hides the given layout and shows a spinner while waiting, and brings the layout back on
 * failure, so it needs the five-argument constructor that sets that layout. Driect_request_login
 * sends the same request with no spinner or layout changes and only shows a message on failure.
 * Both parse the user with IntTypeAdapter registered for int and Integer, save it through
 * sava_user_id and finish the calling context, which must be an Activity.
 */
package com.QuareTo.NetworkRequest.Postrequest;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.QuareTo.Content.WebLink;
import com.QuareTo.activity.Home.HomeActivity;
import com.QuareTo.model.Register.RegisterUserModel;
import com.QuareTo.utils.IntTypeAdapter;
import com.QuareTo.utils.Tools;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class User_Login {

    Context context;
    String phone, name;
    String password;
    RelativeLayout mainnnnlayout;
    String User_Type = "";
    FirebaseAuth auth;

    /**
     * Leaves mainnnnlayout null; request_login calls setVisibility on it, so only
     * Driect_request_login fits this constructor.
     */
    public User_Login(Context context, String phone, String password) {
        this.context = context;
        this.phone = phone;
        this.password = password;
    }

    public User_Login(String user_type, RelativeLayout mainnnnlayout, Context context, String phone, String password) {
        this.mainnnnlayout = mainnnnlayout;
        this.context = context;
        this.phone = phone;
        this.password = password;
        User_Type = user_type;
    }

    Dialog progressDialog;

    /**
     * Hides the login layout while the request runs. It is shown again when the server
     * answers 200 with Boolean false, or when the request or the response parsing fails.
     */
    public void request_login() {

        auth = FirebaseAuth.getInstance();

        mainnnnlayout.setVisibility(View.GONE);
        progressDialog = Tools.showPopupProgressSpinner_Looding(this.context, true);
        String webLeink = WebLink.Web_link + "signin";
        // for Request Send to Server
        StringRequest reqeust_Login = new StringRequest(Request.Method.POST, webLeink, new Response.Listener<String>() {
            @Override
            public void onResponse(String response_registersucces) {
                Log.d("responsesignin", "" + response_registersucces);
                try {
                    JSONObject dataobject = new JSONObject(response_registersucces);
                    int state = dataobject.getInt("status_code");
                    if (state == 200) {

                        // optBoolean yields false when the key is missing or is not a boolean, so
                        // such a reply is handled as a refused login.
                        if (dataobject.optBoolean("Boolean")) {
                            JSONObject userobject = dataobject.optJSONObject("user");

                            // IntTypeAdapter is registered for both int and Integer, so either
                            // field type in RegisterUserModel is read through it.
                            RegisterUserModel Userlocalmodel = new GsonBuilder()
                                    .registerTypeAdapter(int.class, new IntTypeAdapter())
                                    .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                    .create().fromJson(userobject.toString(), RegisterUserModel.class);
                            String user_id = userobject.optString("id");

                            sava_user_id(user_id, Userlocalmodel);

                            // Local data saved

                            Tools.showPopupProgressSpinner_Looding(context, false);

                            progressDialog.dismiss();
                            Tools.ShowMessage(context, dataobject.getString("message"));
                            // Starts HomeActivity in a cleared task and finishes the current
                            // activity.
                            runactivity();
                        } else {
                            progressDialog.dismiss();
                            mainnnnlayout.setVisibility(View.VISIBLE);
                            Tools.showPopupProgressSpinner_Looding(context, false);
                            Tools.ShowMessage(context, dataobject.getString("message"));
                        }
                    }
                } catch (JSONException e) {
                    Log.d("responsesignin", "" + e.getMessage().toString());
                    mainnnnlayout.setVisibility(View.VISIBLE);
                    Tools.ShowMessage(context, e.toString());
                }
                Log.d("responsesignin", "" + response_registersucces);
                // Runs on every path, including after the catch, which does not dismiss the
                // spinner by itself.
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Tools.ShowMessage(context, error.toString());
                System.out.println("VolleyError " + error.getMessage());
                Tools.showPopupProgressSpinner_Looding(context, false);
                progressDialog.dismiss();
                mainnnnlayout.setVisibility(View.VISIBLE);

            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> userparam = new HashMap<String, String>();
                userparam.put("phone", phone);
                userparam.put("password", password);

                // Logs only the key names, not the phone or password values.
                Log.d("userpara.Response", new Gson().toJson(userparam.keySet()).toString());
                return userparam;
            }
        };


        RequestQueue queue_Cholleti = Tools.getRequestQueue(this.context);
        // Uses the same 100,000 ms timeout per attempt as the store profile request, with Volley's
        // default retry count and backoff.
        reqeust_Login.setRetryPolicy(new DefaultRetryPolicy(100000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue_Cholleti.add(reqeust_Login);

    }

    /**
     * The user_id is only written to the log; the whole model is what Tools.SaveUserdatalogin
     * persists.
     */
    public void sava_user_id(String user_id, RegisterUserModel Userlocalmodel) {
        Tools.SaveUserdatalogin(context, Userlocalmodel);
        Log.d("user_iduser_id", user_id);
    }

    /**
     * NEW_TASK together with CLEAR_TASK makes HomeActivity the only activity in a new task, so
     * pressing back does not return to login. The cast requires context to be an Activity;
     * otherwise it throws ClassCastException after HomeActivity has already been started.
     */
    public void runactivity() {
        Intent i = new Intent(context, HomeActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(i);
        ((Activity) context).finish();
    }

    /**
     * Needs no layout or dialog, so it works with either constructor; failures show a message, and
     * JSON errors are only logged.
     */
    public void Driect_request_login() {
        String webLeink = WebLink.Web_link + "signin";
        // for Request Send to Server
        StringRequest reqeust_Login = new StringRequest(Request.Method.POST, webLeink, new Response.Listener<String>() {
            @Override
            public void onResponse(String response_registersucces) {
                Log.d("responsesignin", "" + response_registersucces);
                try {
                    JSONObject dataobject = new JSONObject(response_registersucces);
                    int state = dataobject.getInt("status_code");
                    if (state == 200 && dataobject.optBoolean("Boolean")) {

                        // Here "user" is read as an array and its first element is used; an
                        // object is also accepted, as request_login reads it.
                        JSONArray arrays = dataobject.optJSONArray("user");
                        // An empty array makes getJSONObject(0) throw, and the catch only logs it,
                        // so the user sees no message.
                        JSONObject userobject = arrays != null ? arrays.getJSONObject(0) : dataobject.getJSONObject("user");
                        RegisterUserModel Userlocalmodel = new GsonBuilder()
                                .registerTypeAdapter(int.class, new IntTypeAdapter())
                                .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                .create().fromJson(userobject.toString(), RegisterUserModel.class);
                        String user_id = userobject.optString("id");

                        sava_user_id(user_id, Userlocalmodel);

                        // Local data saved
                        runactivity();
                    } else {
                        // Covers both a non-200 code and Boolean false; a missing message key
                        // throws and is only logged.
                        Tools.ShowMessage(context, dataobject.getString("message"));
                    }
                } catch (JSONException e) {
                    Log.d("responsesignin", "" + e.getMessage().toString());
                }
                Log.d("responsesignin", "" + response_registersucces);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Tools.ShowMessage(context, error.toString());
                System.out.println("VolleyError " + error.getMessage());
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> userparam = new HashMap<String, String>();
                userparam.put("phone", phone);
                userparam.put("password", password);

                Log.d("userpara.Response", new Gson().toJson(userparam.keySet()).toString());
                return userparam;
            }
        };


        RequestQueue queue_Cholleti = Tools.getRequestQueue(context);
        reqeust_Login.setRetryPolicy(new DefaultRetryPolicy(100000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue_Cholleti.add(reqeust_Login);

    }
}
