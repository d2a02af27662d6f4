/*
 * Sends one POST form with action "view" and the user id to the wishlist endpoint, then turns each
 * object in the reply's "wishlist" array into a UserWishlist_Model. A spinner is shown before the
 * request is queued, and both the success listener and the error listener dismiss it. On success
 * the list gets a new adapter, even when the reply is not 200, "Boolean" is false, or parsing
 * stops part way. In those cases the adapter holds only the rows parsed so far, and it may hold
 * none. On a network error the list is left as it was.
 */
package com.QuareTo.NetworkRequest.ECommerce;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.adapter.WishList.WishList_Adapter;
import com.QuareTo.model.UserWishList.UserWishlist_Model;
import com.QuareTo.utils.IntTypeAdapter;
import com.QuareTo.utils.Tools;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the signed-in user's wishlist (POST wishlist, action view) into the recyclerwishlist list
 * of the wishlist screen.
 */
public class WishList_View {
    Context context;
    View view;
    Dialog progressDialog;

    public WishList_View(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    public void loadwishlist() {
        // This list is filled only inside onResponse, and whatever it holds there becomes the
        // adapter's data.
        List<UserWishlist_Model> myList = new ArrayList<UserWishlist_Model>();
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        String url = WebLink.Web_link + "wishlist";
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String strResponse) {
                Log.d("wishlist", "" + strResponse);
                try {
                    JSONObject object = new JSONObject(strResponse);
                    // A reply with any other status_code adds no rows and shows no message, so an
                    // empty list is shown.
                    if (object.optInt("status_code") == 200) {
                        if (object.optBoolean("Boolean")) {
                            JSONArray jsonArray = object.optJSONArray("wishlist");
                            // The empty-list label is only ever made visible here and is never
                            // hidden again by this class.
                            if (jsonArray.length() == 0) {
                                view.findViewById(R.id.noproducttext).setVisibility(View.VISIBLE);
                            }
                            // The same adapter is registered for both int and Integer, so model
                            // fields of either type are read through it.
                            Gson gson = new GsonBuilder()
                                    .registerTypeAdapter(int.class, new IntTypeAdapter())
                                    .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                    .create();
                            // Each array element is turned back into a JSON string and parsed on
                            // its own, so one bad element throws out of the loop and the rows
                            // after it are left out.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                myList.add(gson.fromJson(jsonArray.getJSONObject(i).toString(), UserWishlist_Model.class));
                            }
                        } else {
                            Tools.ShowMessage(context, object.optString("message"));
                        }
                    }
                } catch (JSONException e) {
                    // After a parse error, execution still falls through to the adapter setup
                    // below, so the rows parsed before the error are shown.
                    Log.d("wishlist", "" + e.getMessage());
                    Tools.ShowMessage(context, e.getMessage());
                }
                // This runs after every success path, including a rejected reply, and replaces any
                // earlier adapter.
                RecyclerView recyclerView = view.findViewById(R.id.recyclerwishlist);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                recyclerView.setAdapter(new WishList_Adapter(context, myList));
                progressDialog.dismiss();
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The list is not touched here, so rows from an earlier load stay on
                        // screen.
                        Tools.ShowMessage(context, error.toString());
                        progressDialog.dismiss();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // For a POST, Volley sends these pairs as the form-encoded body.
                Map<String, String> params = new HashMap<String, String>();
                params.put("action", "view");
                params.put("user_id", Varibles.user_id);
                Log.d("wishlist", new Gson().toJson(params));
                return params;
            }
        };
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        // The first try times out after 100 s and there is one retry. Volley grows the timeout by
        // timeout × 1.0, so the retry waits 200 s.
        request.setRetryPolicy(new DefaultRetryPolicy(100000, 1, 1.0f));
        requestQueue.add(request);
    }
}
