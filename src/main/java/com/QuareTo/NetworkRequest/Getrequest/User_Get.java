/*
 * Fetches catalogue data from the server with Volley and caches each raw response through Tools
 * helpers in the shared preferences file that every constructor opens. Categories, brands and the
 * user's payment accounts each have their own request. runrequest_splash chains two of them, so
 * brands are fetched only after categories arrive. All requests go to the Tools request queue with
 * the same long retry policy, log their failures, and most also pass the error to
 * Tools.ShowMessage. runactit reads the stored login flag to choose between the registration and
 * home screens.
 */
package com.QuareTo.NetworkRequest.Getrequest;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.activity.Home.HomeActivity;
import com.QuareTo.activity.Home.MainActivityRegisterNew;
import com.QuareTo.model.Home.Brand.Brands_Model;
import com.QuareTo.utils.Tools;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class User_Get implements User_Get_interface{
    Context context;
    RecyclerView recyclerView;
    RecyclerView recyclerhomebrand;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    String MyPREFERENCES = "MyPrefs" ;

    public User_Get(Context context){
        this.context=context;
        // Mode 0 is MODE_PRIVATE. All constructors open Tools.namemyMyPref, the file that Tools writes the "login"
        // flag and the cached responses to.
        sharedPreferences = context.getSharedPreferences(Tools.namemyMyPref, Context.MODE_PRIVATE);

    }
    /**
     * Also keeps a brands RecyclerView reference; preferences are opened the same way as in the
     * one-argument constructor.
     */
    public User_Get(Context context, RecyclerView recyclerhomebrand){
        this.context=context;
        this.recyclerhomebrand=recyclerhomebrand;
        sharedPreferences = context.getSharedPreferences(Tools.namemyMyPref, Context.MODE_PRIVATE);

    }
    /**
     * Keeps both RecyclerView references; preferences are opened as in the other constructors.
     */
    public User_Get(Context context, RecyclerView recyclerView, RecyclerView recyclerhomebrand){
        this.context=context;
        this.recyclerView=recyclerView;
        this.recyclerhomebrand=recyclerhomebrand;
        sharedPreferences = context.getSharedPreferences(Tools.namemyMyPref, Context.MODE_PRIVATE);

    }


    @Override
    public void send_brand_request() {
        // Delegates to the parsing variant, so callers through the interface get brands cached and
        // parsed, not only cached.
        Brands_Fragment_request_brand();
    }

    @Override
    public void category_send_Request() {
        // A missing key falls back to "empty". Both branches below call request(), so a fetch is
        // sent whether or not categories were cached.
        String response=sharedPreferences.getString("responsecategories", "empty");
        if (response.contains("empty")){
            request();
        }
        else {
            request();
        }
    }
    /**
     * Parses both strings as 24-hour HH:mm times. Every comparison result (later, earlier or
     * equal) starts runrequest_splash, so "09:30" against "18:00" sends the request just as equal
     * times do. A ParseException, for example from "9.30", is printed and no request is sent. The
     * method returns false in every case.
     */
    public boolean time_compera2(String time1, String time2) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        try {
            Date date1 = sdf.parse(time1);
            Date date2 = sdf.parse(time2);
            if(date1.compareTo(date2)>0) {
                runrequest_splash();
            } else if(date1.compareTo(date2)<0) {
                runrequest_splash();
            } else if(date1.compareTo(date2)==0) {
                runrequest_splash();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sends a GET for categories and only caches the raw body through Tools.Savecategories;
     * nothing is parsed here.
     */
    public void request() {
        StringRequest stringreqtst;
        RequestQueue rq = Tools.getRequestQueue(context);
        stringreqtst = new StringRequest(Request.Method.GET,
                WebLink.Web_link+"categories",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Responseresponse_hotel", response);
                        Tools.Savecategories(context,response);
                    }

                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.i(VolleyLog.TAG, "Error :" + error.toString());
                        // Every failure, whether a timeout or an HTTP error, shows the same fixed
                        // text instead of the error detail.
                        Tools.ShowMessage(context,"error 500");

                    }
                });

        RequestQueue queue = Tools.getRequestQueue(context);
        // The first attempt times out after 100000 ms, and one retry is allowed. With a multiplier
        // of 1, Volley raises the retry's timeout to 200000 ms, so about 300 s can pass before the
        // error listener runs. Every request in this class uses this policy.
        stringreqtst.setRetryPolicy(new DefaultRetryPolicy(100000, 1, 1f));
        queue.add(stringreqtst);
    }

    @Override
    public void request_register_activity() {
        // No request is sent; this only picks the next screen from the stored login flag.
        runactit();

    }
    public void runrequest_splash(){
        StringRequest stringreqtst;
        RequestQueue rq = Tools.getRequestQueue(context);
        stringreqtst = new StringRequest(Request.Method.GET,
                WebLink.Web_link+"categories",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Responseresponse_hotel", response);
                        Tools.Savecategories(context,response);
                        // Brands are requested only after categories succeed; if the categories
                        // request fails, brands are not fetched.
                        UserProductListingbrands();

                    }

                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.i(VolleyLog.TAG, "Error :" + error.toString());
                        Tools.ShowMessage(context,""+error.toString());


                    }
                });

        RequestQueue queue = Tools.getRequestQueue(context);
        stringreqtst.setRetryPolicy(new DefaultRetryPolicy(100000, 1, 1f));
        queue.add(stringreqtst);

    }

    /**
     * Caches the brands response, then parses each array element into a Brands_Model in a list
     * local to this call.
     */
    public void Brands_Fragment_request_brand() {
        StringRequest stringreqtst;
        String url=WebLink.Web_link+"brands";
        ArrayList<Brands_Model> brands_modelArrayList=new ArrayList<>();
        stringreqtst = new StringRequest(Request.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Responseresponse_brands", response);

                        try {
                            // Saving comes before parsing, so a body that is not a JSON array is
                            // still cached, and only the JSONException is printed.
                            Tools.Savebrands(context,response);

                            JSONArray jsonArray = new JSONArray(response);
                            // An empty array adds nothing to the list, and the body stays cached
                            // as received.
                            if (jsonArray.length() == 0) {

                            }
                            else {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject_get =jsonArray.getJSONObject(i);
                                    Gson gson = new GsonBuilder()
                                            .serializeNulls()
                                            .create();
                                    // Gson maps the JSON text of each element onto Brands_Model
                                    // fields.
                                    Brands_Model brands_modeleitemdata = gson.fromJson(""+jsonObject_get, Brands_Model.class);
                                    brands_modelArrayList.add(brands_modeleitemdata);

                                }

                            }
                        }
                            catch (JSONException e) {
                                e.printStackTrace();
                            }

                    }

                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.i(VolleyLog.TAG, "Error :" + error.toString());

                        Tools.ShowMessage(context,""+error.toString());
                    }
                });

        RequestQueue queue = Tools.getRequestQueue(context);
        stringreqtst.setRetryPolicy(new DefaultRetryPolicy(100000, 1, 1f));
        queue.add(stringreqtst);


    }

    @Override
    public void UserProductListingcategories() {
        StringRequest stringreqtst;
        RequestQueue rq = Tools.getRequestQueue(context);
        stringreqtst = new StringRequest(Request.Method.GET,
                WebLink.Web_link+"categories",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Responseresponse_hotel", response);
                        Tools.Savecategories(context,response);

                    }

                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.i(VolleyLog.TAG, "Error :" + error.toString());
                        Tools.ShowMessage(context,""+error.toString());


                    }
                });

        RequestQueue queue = Tools.getRequestQueue(context);
        stringreqtst.setRetryPolicy(new DefaultRetryPolicy(100000, 1, 1f));
        queue.add(stringreqtst);
    }

    @Override
    public void UserProductListingbrands() {
        StringRequest stringreqtst;
        String url=WebLink.Web_link+"brands";
        stringreqtst = new StringRequest(Request.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Tools.Savebrands(context,response);
                    }

                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.i(VolleyLog.TAG, "Error :" + error.toString());

                        Tools.ShowMessage(context,""+error.toString());
                    }
                });

        RequestQueue queue = Tools.getRequestQueue(context);
        stringreqtst.setRetryPolicy(new DefaultRetryPolicy(100000, 1, 1f));
        queue.add(stringreqtst);
    }

    /**
     * POSTs form fields to user/payment_accounts and caches the raw reply through
     * Tools.SaveUserBanks.
     */
    public void View_load_BankseList() {
        String url = WebLink.Web_link + "user/payment_accounts";
        StringRequest stringreqtst = null;
        stringreqtst = new StringRequest(Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Tools.SaveUserBanks(context,response);

                    }

                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Failures are only printed. No message is shown, and any bank data cached
                        // earlier is left as it is.
                        System.out.println("VolleyError " + error);


                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("id", Varibles.user_id);
                params.put("action", "bank");

                return params;
            }
        };
        RequestQueue queue = Tools.getRequestQueue(context);
        stringreqtst.setRetryPolicy(new DefaultRetryPolicy(100000, 1, 1f));
        queue.add(stringreqtst);
    }

    public void runactit() {
        // A missing "login" key defaults to false, so when no flag is stored the registration
        // screen opens.
        Boolean yes_no=sharedPreferences.getBoolean("login", false);

        if (!yes_no){
            Intent intent = new Intent(context, MainActivityRegisterNew.class);
            context.startActivity(intent);
        }
        else {
            Intent intent = new Intent(context, HomeActivity.class);
            context.startActivity(intent);
        }
    }







}
