/*
 * Registers or edits a user account by sending form-encoded POST requests to the server's
 * "accounts" endpoint, then stores the returned user and opens the home screen. Each of the three
 * request methods shows a progress popup, hides the form layout and queues a Volley StringRequest.
 * Its getParams reads the instance fields, the shared static bitmaps and the category selection in
 * Varibles. On success the "user" JSON object is parsed with Gson into RegisterUserModel, saved
 * through sava_user_id, and HomeActivity is started as a fresh task. A separate Firebase path
 * creates an auth account and writes a chat user record; which fields are set depends on the
 * constructor used.
 */
package com.QuareTo.NetworkRequest.Postrequest;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.activity.Home.HomeActivity;
import com.QuareTo.chatapp.Utils.Utils;
import com.QuareTo.model.Register.RegisterUserModel;
import com.QuareTo.model.Register.Register_cat_model;
import com.QuareTo.utils.IntTypeAdapter;
import com.QuareTo.utils.Tools;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class User_register implements Send_Reauest_interface {
    /**
     * Used for the progress popups, messages, the shared request queue and starting HomeActivity,
     * so it must stay valid until the network callbacks have run.
     */
    Context context;
    String name;
    String email;
    String user_type;
    String password;
    String bussiness_name;
    String profile_image;
    String long_cords;
    String late_cords;
    String phone;
    String address;
    String city;
    /**
     * Each request method replaces this popup, and the listeners read the field only when they
     * run, so they dismiss whichever popup was stored last.
     */
    Dialog progressDialog;
    Gson gson = new Gson();
    /**
     * Hidden while a request is in flight and made visible again on each failure path so the user
     * can retry.
     */
    RelativeLayout mainnnnlayout;
    /**
     * Only the ten-argument constructor assigns this, and register dereferences it, so register
     * needs an object built with that constructor.
     */
    FirebaseAuth auth;
    /**
     * Points at the new user's node under "Users" once a Firebase sign-up succeeds.
     */
    DatabaseReference reference;
    /**
     * Loader for the Firebase sign-up only, kept apart from progressDialog so the two flows do not
     * dismiss each other's popup.
     */
    ProgressDialog dialog;

    /**
     * Leaves bussiness_name, address and city null, which suits create_data because it sends fixed
     * values for those keys instead of the fields.
     */
    public User_register(RelativeLayout linearLayout4, Context context, String name, String email, String password, String type_user_name, String profile_image, String long_cords, String late_cords, String conactnumber) {
        this.mainnnnlayout = linearLayout4;
        this.name = name;
        this.email = email;
        this.password = password;
        this.user_type = type_user_name;
        this.profile_image = profile_image;
        this.long_cords = long_cords;
        this.late_cords = late_cords;
        this.phone = conactnumber;
        this.context = context;
        auth= FirebaseAuth.getInstance();
    }

    /**
     * Supplies the business name, city and address that Seller_account and Update_Profile send;
     * city comes before address in the argument order. This overload does not obtain FirebaseAuth.
     */
    public User_register(RelativeLayout linearLayout4, Context context, String name, String email, String password, String type_user_name, String bussiness_bane, String profile_image, String long_cords, String late_cords, String conactnumber, String city, String address) {
        this.mainnnnlayout = linearLayout4;
        this.name = name;
        this.email = email;
        this.password = password;
        this.user_type = type_user_name;
        this.bussiness_name = bussiness_bane;
        this.profile_image = profile_image;
        this.long_cords = long_cords;
        this.late_cords = late_cords;
        this.phone = conactnumber;
        this.address = address;
        this.city = city;
        this.context = context;

    }

    /**
     * Seller registration is the only interface call that sends a request; it posts an "add"
     * action with the field values.
     */
    @Override
    public void send_Request_seller() {
        Seller_account();
    }

    @Override
    public void send_Request_user() {

    }

    /**
     * Posts an "add" request where success is judged by the "status_code" value inside the JSON
     * body, so an HTTP 200 whose body carries, say, 422 still takes the else branch and only shows
     * the server's message.
     */
    public void create_data() {
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        mainnnnlayout.setVisibility(View.GONE);
        String URL = WebLink.Web_link + "accounts";
        // StringRequest delivers the body as a String, so toString() hands the raw JSON text to
        // the parser.
        StringRequest sr = new StringRequest(Request.Method.POST, URL, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    int statuse_code = jsonObject.getInt("status_code");
                    if (statuse_code == 200) {
                        Tools.ShowMessage(context, "" + jsonObject.getString("message"));
                        Toast.makeText(context, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                        // The new user is nested as response.data.user; if any level is missing
                        // getJSONObject throws and the catch block restores the form.
                        JSONObject jsonObject2 = jsonObject.getJSONObject("response");
                        JSONObject jsonObject3 = jsonObject2.getJSONObject("data");
                        JSONObject jsonObject5 = jsonObject3.getJSONObject("user");
                        RegisterUserModel registerUserModel = gson.fromJson("" + jsonObject5.toString(), RegisterUserModel.class);
                        // optString yields an empty string instead of throwing when "id" is
                        // absent; the id is only logged.
                        String user_id = jsonObject5.optString("id");
                        sava_user_id(user_id, registerUserModel);
                        mainnnnlayout.setVisibility(View.VISIBLE);
                        progressDialog.dismiss();
                        runactiy();
                        Tools.ShowMessage(context, "" + jsonObject.getString("message"));

                    } else {
                        mainnnnlayout.setVisibility(View.VISIBLE);
                        progressDialog.dismiss();

                        Tools.ShowMessage(context, "" + jsonObject.getString("message"));

                    }

                } catch (JSONException e) {
                    mainnnnlayout.setVisibility(View.VISIBLE);
                    progressDialog.dismiss();
                    // A parse failure shows the exception text to the user rather than a server
                    // message.
                    Tools.ShowMessage(context, "" + e.getMessage().toString());

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley errors cover timeouts, lost connections and non-2xx HTTP replies alike.
                Tools.ShowMessage(context, "" + error.toString());
                mainnnnlayout.setVisibility(View.VISIBLE);
                progressDialog.dismiss();

                // errors without a server reply (timeouts, no connection) carry no body
                if (error.networkResponse != null) {
                    try {
                        // Decoding or parsing failures of the error body are swallowed, so the
                        // error listener cannot throw after the form has been restored.
                        String responseBody = new String(error.networkResponse.data, "utf-8");
                        JSONObject jsonobject = new JSONObject(responseBody);
                    } catch (JSONException | UnsupportedEncodingException jsonException) {
                    }
                }

            }
        }) {

            // Volley calls getParams when it builds the request body, which happens when the
            // request is performed and again on a retry. The bitmaps and category selection are
            // read then, not when create_data is called.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<String, String>();
                MyData.put("name", name);
                MyData.put("email", email);
                MyData.put("password", password);
                // The same password fills the confirmation key, spelled exactly as the server
                // field "passowrd_confirmation", and "real_password".
                MyData.put("passowrd_confirmation", password);
                MyData.put("real_password", password);
                MyData.put("user_type", "buyer");
                MyData.put("bussiness_name", "SpaceX ");
                MyData.put("long_cords", long_cords);
                MyData.put("late_cords", late_cords);
                MyData.put("phone", phone);
                MyData.put("address", "12 sample road");
                MyData.put("action", "add");
                MyData.put("city", "lahore");
                // The category array is sent as its JSON text, e.g. one selection becomes
                // [{"p_id":…,"sub_id":…,"sub_sub":"-1"}], and no selection becomes "[]".
                MyData.put("user_categories", "" + load_object_categry());
                MyData.put("user_id", "66");


                // Each image goes out as a data-URI string; a missing bitmap sends the literal
                // text "null" rather than omitting the key, so the server always receives all five
                // image keys.
                if (Varibles.P_bitmap != null) {
                    MyData.put("profile_image", "data:image/png;base64," + make_64bit(Varibles.P_bitmap));
                } else {
                    MyData.put("profile_image", "null");

                }
                if (Varibles.Bf_bitmap != null) {
                    MyData.put("business_card_front_img", "data:image/png;base64," + make_64bit(Varibles.Bf_bitmap));
                } else {
                    MyData.put("business_card_front_img", "null");

                }
                if (Varibles.BB_bitmap != null) {
                    MyData.put("business_card_back_img", "data:image/png;base64," + make_64bit(Varibles.BB_bitmap));
                } else {
                    MyData.put("business_card_back_img", "null");

                }
                if (Varibles.OD_bitmap != null) {
                    MyData.put("business_outdoor_img", "data:image/png;base64," + make_64bit(Varibles.OD_bitmap));
                } else {
                    MyData.put("business_outdoor_img", "null");

                }
                if (Varibles.ID_bitmap != null) {
                    MyData.put("business_indoor_img", "data:image/png;base64," + make_64bit(Varibles.ID_bitmap));
                } else {
                    MyData.put("business_indoor_img", "null");

                }

                // Only a copy without the password keys reaches the log; MyData itself is returned
                // unchanged.
                Log.d("userpara.Response", new Gson().toJson(withoutPasswords(MyData)).toString());
                return MyData;
            }
        };
        RequestQueue queue = Tools.getRequestQueue(context);
        // Initial timeout is 100000 ms (100 s); with Volley's default of one retry and backoff
        // multiplier 1, the retry waits 100 + 100×1 = 200 s.
        sr.setRetryPolicy(new DefaultRetryPolicy(
                100000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(sr);

    }

    /**
     * Sends an "edit" request for the user named by Varibles.user_id. Success is read from a
     * boolean "Boolean" key and the user object sits at the top level of the reply, not under
     * response.data as in create_data.
     */
    public void Update_Profile() {
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        mainnnnlayout.setVisibility(View.GONE);
        String URL = WebLink.Web_link + "accounts";
        StringRequest sr = new StringRequest(Request.Method.POST, URL, new Response.Listener() {
            @Override
            public void onResponse(Object response) {

                Log.d("ErrorsignupResponse", response.toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // optBoolean returns false when the key is missing or not a boolean, so such a
                    // reply falls into the else branch instead of throwing.
                    Boolean statuse_code = jsonObject.optBoolean("Boolean");
                    if (statuse_code == true) {
                        // A true flag without a "user" object throws here and ends in the catch
                        // block, which restores the form.
                        JSONObject jsonObject5 = jsonObject.getJSONObject("user");
                        RegisterUserModel registerUserModel = gson.fromJson("" + jsonObject5.toString(), RegisterUserModel.class);
                        String user_id = jsonObject5.optString("id");
                        sava_user_id(user_id, registerUserModel);
                        mainnnnlayout.setVisibility(View.VISIBLE);
                        progressDialog.dismiss();
                        // Replaces the task with HomeActivity exactly as runactiy does.
                        productactivyt();
                        Tools.ShowMessage(context, "" + jsonObject.getString("message"));

                    } else {
                        // the form comes back so that the refused edit can be corrected
                        mainnnnlayout.setVisibility(View.VISIBLE);
                        progressDialog.dismiss();

                        Tools.ShowMessage(context, "" + jsonObject.getString("message"));

                    }

                } catch (JSONException e) {
                    mainnnnlayout.setVisibility(View.VISIBLE);
                    progressDialog.dismiss();
                    Log.d("ErrorsignupResponse", e.getMessage().toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mainnnnlayout.setVisibility(View.VISIBLE);
                progressDialog.dismiss();

                Log.d("ErrorsignupResponse", error.toString());
                Tools.ShowMessage(context, "" + error.toString());


            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // The edit omits email and phone, sends the stored user_id to pick the account,
                // and sends categories and payment_info as the text "null".
                Map<String, String> MyData = new HashMap<String, String>();
                MyData.put("name", name);
                MyData.put("password", password);
                MyData.put("bussiness_name", bussiness_name);
                MyData.put("long_cords", long_cords);
                MyData.put("late_cords", late_cords);
                MyData.put("address", address);
                MyData.put("action", "edit");
                MyData.put("user_type", user_type);
                MyData.put("city", city);
                MyData.put("user_categories", "null");
                MyData.put("user_id", Varibles.user_id);
                MyData.put("payment_info", "null");
                if (Varibles.P_bitmap != null) {
                    MyData.put("profile_image", "data:image/png;base64," + make_64bit(Varibles.P_bitmap));
                } else {
                    MyData.put("profile_image", "null");

                }
                if (Varibles.Bf_bitmap != null) {
                    MyData.put("business_card_front_img", "data:image/png;base64," + make_64bit(Varibles.Bf_bitmap));
                } else {
                    MyData.put("business_card_front_img", "null");

                }
                if (Varibles.BB_bitmap != null) {
                    MyData.put("business_card_back_img", "data:image/png;base64," + make_64bit(Varibles.BB_bitmap));
                } else {
                    MyData.put("business_card_back_img", "null");

                }
                if (Varibles.OD_bitmap != null) {
                    MyData.put("business_outdoor_img", "data:image/png;base64," + make_64bit(Varibles.OD_bitmap));
                } else {
                    MyData.put("business_outdoor_img", "null");

                }
                if (Varibles.ID_bitmap != null) {
                    MyData.put("business_indoor_img", "data:image/png;base64," + make_64bit(Varibles.ID_bitmap));
                } else {
                    MyData.put("business_indoor_img", "null");

                }
                Log.d("ErrorsignupResponse", new Gson().toJson(withoutPasswords(MyData)).toString());
                return MyData;
            }
        };
        RequestQueue queue = Tools.getRequestQueue(context);
        // 1000000 ms gives a first attempt of 1000 s and, with the default single retry and
        // multiplier 1, a retry of 2000 s.
        sr.setRetryPolicy(new DefaultRetryPolicy(
                1000000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(sr);


    }

    /**
     * Posts an "add" request using the constructor's user type, business name, address and city.
     * getBoolean requires the "Boolean" key, so a reply without it goes to the catch block, which
     * logs the error and shows no message.
     */
    public void Seller_account() {
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        mainnnnlayout.setVisibility(View.GONE);
        String URL = WebLink.Web_link + "accounts";

        StringRequest sr = new StringRequest(Request.Method.POST, URL, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.d("ErrorsignupResponse", response.toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    Boolean statuse_code = jsonObject.getBoolean("Boolean");
                    if (statuse_code == true) {
                        Tools.ShowMessage(context, "" + jsonObject.getString("message"));

                        JSONObject jsonObject2 = jsonObject.getJSONObject("response");
                        JSONObject jsonObject3 = jsonObject2.getJSONObject("data");
                        JSONObject jsonObject5 = jsonObject3.getJSONObject("user");
                        // IntTypeAdapter is registered for both the primitive and boxed int types
                        // so the same rule applies to every int field of RegisterUserModel;
                        // create_data and Update_Profile parse with the plain Gson field instead.
                        GsonBuilder gsonBuilder = new GsonBuilder()
                                .registerTypeAdapter(int.class, new IntTypeAdapter())
                                .registerTypeAdapter(Integer.class, new IntTypeAdapter());
                        RegisterUserModel registerUserModel = gsonBuilder.create().fromJson(jsonObject5.toString(), RegisterUserModel.class);

                        String user_id = jsonObject5.optString("id");
                        sava_user_id(user_id, registerUserModel);

                        // The form stays hidden here because HomeActivity is about to clear the
                        // task that holds it.
                        progressDialog.dismiss();
                        runactiy();
                        Tools.ShowMessage(context, "" + jsonObject.getString("message"));

                    } else {
                        mainnnnlayout.setVisibility(View.VISIBLE);
                        progressDialog.dismiss();

                        Tools.ShowMessage(context, "" + jsonObject.getString("message"));

                    }

                } catch (JSONException e) {
                    mainnnnlayout.setVisibility(View.VISIBLE);
                    progressDialog.dismiss();
                    Log.d("Error.Response", e.getMessage().toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mainnnnlayout.setVisibility(View.VISIBLE);
                progressDialog.dismiss();

                Log.d("sddfdsfsdf", "" + error.toString());
                Tools.ShowMessage(context, "" + error.toString());

            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Compared with create_data, this sends the real field values and no
                // "real_password" or "user_id" keys.
                Map<String, String> MyData = new HashMap<String, String>();
                MyData.put("name", name);
                MyData.put("email", email);
                MyData.put("password", password);
                MyData.put("passowrd_confirmation", password);
                MyData.put("user_type", user_type);

                MyData.put("bussiness_name", bussiness_name);
                MyData.put("long_cords", long_cords);
                MyData.put("late_cords", late_cords);
                MyData.put("phone", phone);
                MyData.put("address", address);
                MyData.put("action", "add");
                MyData.put("city", city);
                MyData.put("user_categories", "" + load_object_categry());

                if (Varibles.P_bitmap != null) {
                    MyData.put("profile_image", "data:image/png;base64," + make_64bit(Varibles.P_bitmap));
                } else {
                    MyData.put("profile_image", "null");

                }
                if (Varibles.Bf_bitmap != null) {
                    MyData.put("business_card_front_img", "data:image/png;base64," + make_64bit(Varibles.Bf_bitmap));
                } else {
                    MyData.put("business_card_front_img", "null");

                }
                if (Varibles.BB_bitmap != null) {
                    MyData.put("business_card_back_img", "data:image/png;base64," + make_64bit(Varibles.BB_bitmap));
                } else {
                    MyData.put("business_card_back_img", "null");

                }
                if (Varibles.OD_bitmap != null) {
                    MyData.put("business_outdoor_img", "data:image/png;base64," + make_64bit(Varibles.OD_bitmap));
                } else {
                    MyData.put("business_outdoor_img", "null");

                }
                if (Varibles.ID_bitmap != null) {
                    MyData.put("business_indoor_img", "data:image/png;base64," + make_64bit(Varibles.ID_bitmap));
                } else {
                    MyData.put("business_indoor_img", "null");

                }

                Log.d("userpara.Response", new Gson().toJson(withoutPasswords(MyData)).toString());
                return MyData;
            }
        };
        RequestQueue queue = Tools.getRequestQueue(context);
        sr.setRetryPolicy(new DefaultRetryPolicy(
                1000000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(sr);


    }

    // copy of the request parameters that is safe to write to the log
    private Map<String, String> withoutPasswords(Map<String, String> params) {
        // Removal works on a copy so the map Volley sends still carries the passwords.
        Map<String, String> logged = new HashMap<String, String>(params);
        logged.remove("password");
        logged.remove("passowrd_confirmation");
        logged.remove("real_password");
        return logged;
    }

    /**
     * Builds one JSON object per entry in Varibles.register_cat_Select, keeping list order;
     * "sub_sub" is always the string "-1". Two selections give a two-element array, an empty list
     * gives an empty array.
     */
    public JSONArray load_object_categry() {

        JSONArray array = new JSONArray();
        for (int a = 0; a < Varibles.register_cat_Select.size(); a++) {
            JSONObject jsonObjects = new JSONObject();
            Register_cat_model registercatmodel = Varibles.register_cat_Select.get(a);
            try {
                jsonObjects.put("p_id", registercatmodel.getP_id());
                jsonObjects.put("sub_id", registercatmodel.getSub_id());
                jsonObjects.put("sub_sub", "-1");
                array.put(jsonObjects);

            } catch (JSONException e) {
                // If a put fails, array.put is not reached, so that category is left out and the
                // loop continues with the next one.
                e.printStackTrace();
            }

        }


        return array;
    }

    /**
     * Compresses at JPEG quality 100 and encodes with Base64.DEFAULT, which wraps the text with a
     * newline every 76 characters; those newlines become part of the sent value.
     */
    public String make_64bit(Bitmap bmp) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);

        return encodedImage;
    }


    /**
     * Saves the user through Tools first, then publishes it in the static
     * Varibles.registerUserModel; user_id is only written to the log.
     */
    public void sava_user_id(String user_id, RegisterUserModel registerUserModel) {

        Tools.SaveUserdatalogin(context, registerUserModel);
        // keeps the signed-in user that the other screens read up to date
        Varibles.registerUserModel = registerUserModel;
        Log.d("user_iduser_id", user_id);
    }

    public void runactiy() {
        Intent i = new Intent(context, HomeActivity.class);
        // NEW_TASK lets a non-Activity context start the screen, and CLEAR_TASK removes the
        // existing back stack so Back does not return to the registration form.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(i);

    }

    /**
     * Same navigation as runactiy, used after a successful profile edit.
     */
    public void productactivyt() {
        Intent i = new Intent(context, HomeActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(i);

    }

    /**
     * Returns a fixed two-element array with p_id and sub_id both "1", independent of the user's
     * selection.
     */
    public JSONArray load_object_categrytesting() {

        JSONArray array = new JSONArray();
        for (int a = 0; a < 2; a++) {
            JSONObject jsonObjects = new JSONObject();
            try {
                jsonObjects.put("p_id", "1");
                jsonObjects.put("sub_id", "1");
                jsonObjects.put("sub_sub", "-1");
                array.put(jsonObjects);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }


        return array;
    }

    // creates the Firebase account and the chat user record under "Users"
    private void register(String username, String email, String pass) {
        // The loader is created before the call so each branch of the completion callback can
        // dismiss it.
        dialog = Utils.showLoader(context);
        auth.createUserWithEmailAndPassword(email, pass).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    // After a successful createUserWithEmailAndPassword, the new account is the
                    // signed-in user, so its uid keys the database record.
                    String userid = auth.getCurrentUser().getUid();

                    reference = FirebaseDatabase.getInstance().getReference("Users").child(userid);

                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("id", userid);
                    hashMap.put("username", username);
                    // "default" stands in for a profile image URL and "offline" is the starting
                    // presence status.
                    hashMap.put("imageURL", "default");
                    hashMap.put("status", "offline");
                    hashMap.put("bio", "");
                    // A lowercase copy of the name is stored for searching, e.g. "Sam" is stored
                    // as "sam".
                    hashMap.put("search", username.toLowerCase());


                    // The loader closes before the database write finishes; the write's outcome is
                    // reported only by the success toast below.
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    reference.setValue(hashMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            if (task.isSuccessful()) {
                                Toast.makeText(context, "register", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                } else {
                    // Any sign-up failure gives the same generic message, whatever the Firebase
                    // reason was.
                    Toast.makeText(context, "You can't register with this email or password", Toast.LENGTH_SHORT).show();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }
        });

    }
}
