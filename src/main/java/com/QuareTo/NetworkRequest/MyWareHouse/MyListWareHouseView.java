/*
 * Lists the user's warehouses with text search and per-item delete. The constructor only wires the
 * back and add buttons, so the caller must call LoadViewdata to fill the list. LoadViewdata either
 * posts action view to store/warehouse or reads a stored copy, depending on
 * Varibles.Checknetworkconnection. Either way, the results go into the shared modelArrayList,
 * which is then bound to the RecyclerView and to the search box. A delete posts action del and, on
 * success, loads a fresh MyWareHouse_Fragment in place of this screen.
 */
package com.QuareTo.NetworkRequest.MyWareHouse;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.adapter.WareHouse_Adapter;
import com.QuareTo.fragment.WareHouse.AddWareHouse_Fragment;
import com.QuareTo.fragment.WareHouse.MyWareHouse_Fragment;
import com.QuareTo.model.Setting.Warehouses_Model;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyListWareHouseView  {
    Context context;
    View view;
    /**
     * Master list shared by the loaders, the search filter and the reset on empty search; entries
     * are only added here, so each LoadViewdata call on one instance appends to what is already
     * present.
     */
    List<Warehouses_Model> modelArrayList=new ArrayList<>();
    Dialog progressDialog;

    public MyListWareHouseView(Context context, View view) {
        this.context = context;
        this.view = view;

        Click();
    }
    public void Click(){

        /****backNavigationBar***back Navigation Bar ********/
        ImageView imageView=view.findViewById(R.id.backicon);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.backFrgamnet(context);
            }
        });


        AppCompatButton add_warehouse_click= view.findViewById(R.id.add_warehouse_click);
        add_warehouse_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add screen with an empty Bundle.
                Bundle bundle=new Bundle();
                AddWareHouse_Fragment addWareHouse_fragment=new AddWareHouse_Fragment();
                Tools.openfragmentanimationToptoBottom(context,addWareHouse_fragment,bundle);
            }
        });
    }
    public void LoadViewdata(){
        // The global connectivity flag chooses between a network fetch and the warehouses read
        // from Tools.Setting_Warehouses.
        if(Varibles.Checknetworkconnection){
            Warehouse_List();
        }else{
            modelArrayList.addAll(Tools.Setting_Warehouses(context));
            // Binds the search box before filling the list, the same order as the network path.
            Data_filter(modelArrayList);
            loaddata_trabsaction(modelArrayList);
        }

    }
    public void Warehouse_List() {
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        String url = WebLink.Web_link + "store/warehouse";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("store/warehouse","" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int statuscode = jsonObject.optInt("status_code");
                    if (statuscode == 200) {
                        boolean success = jsonObject.getBoolean("Boolean");
                        if (success == true) {
                            // Stores the whole raw response through Tools before parsing it.
                            Tools.SavewarehousesSetting(context,response);
                            JSONArray MyOrderArray = jsonObject.optJSONArray("warehouses");
                            for (int i = 0; i < MyOrderArray.length(); i++) {
                                JSONObject jsonArray = MyOrderArray.getJSONObject(i);
                                // A Gson instance is built per element, with IntTypeAdapter
                                // registered for both int and Integer fields.
                                Warehouses_Model warehouses_model = new GsonBuilder()
                                        .registerTypeAdapter(int.class, new IntTypeAdapter())
                                        .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                        .create().fromJson(jsonArray.toString(), Warehouses_Model.class);
                                modelArrayList.add(warehouses_model);
                            }
                        } else {
                            Tools.ShowMessage(context, jsonObject.optString("message"));
                        }
                    }
                } catch (JSONException e) {
                    Log.d("store/warehouse","" + e.getMessage().toString());
                    Tools.ShowMessage(context, e.getMessage().toString());
                }
                // Runs whatever the outcome above, so after a non-200 status or a parse error the
                // screen shows whatever modelArrayList held before this response.
                Data_filter(modelArrayList);
                loaddata_trabsaction(modelArrayList);
                Log.d("store/warehouse","" + response);
                // Dismissing here, after binding, keeps the spinner up until the list is attached.
                progressDialog.dismiss();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Tools.ShowMessage(context, error.getMessage());
                System.out.println("VolleyError " + error);
                progressDialog.dismiss();

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> userpara = new HashMap<>();
                // The server reads action view with user_id as a list request on the same endpoint
                // used for add, edit and delete.
                userpara.put("action", "view");
                userpara.put("user_id", Varibles.user_id);


                Log.d("store/warehouse", new Gson().toJson(userpara).toString());
                return userpara;
            }
        };
        // Instantiate the RequestQueue.
        RequestQueue queue = Tools.getRequestQueue(context);

        // Add the request to the RequestQueue.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                100000,
                1,
                1.0f));
        // The policy above sets a 100000 ms timeout with one retry and a backoff multiplier of
        // 1.0, so this POST can reach the server twice.
        queue.add(stringRequest);

    }

    /**
     * Each call builds a new layout manager and adapter for the given list. The delete callback
     * indexes that same list, so while a search is active, position refers to the filtered list.
     */
    public void loaddata_trabsaction( List<Warehouses_Model> modelArrayList) {
        if (modelArrayList != null) {
           RecyclerView recyclewarehouse = view.findViewById(R.id.recyclerMyWarehouses);
            RecyclerView.LayoutManager LayoutManagereceide = new LinearLayoutManager(context);
            recyclewarehouse.setLayoutManager(LayoutManagereceide);
            recyclewarehouse.setAdapter(new WareHouse_Adapter(context, view, modelArrayList,new WareHouse_Adapter.Detailswarehosue_mListener(){

                @Override
                public void onClickAtOKButtonnew(int position) {
                    Warehouses_Model warehouses_model=modelArrayList.get(position);
                    // Deletes immediately on the adapter's callback; this class shows no
                    // confirmation of its own.
                    Warehouse_Delete(warehouses_model);
                }
            }) );


        }
    }
    /**
     * Posts action del for one warehouse. On success, it replaces the screen with a new
     * MyWareHouse_Fragment so the list is fetched again rather than edited in place.
     */
    public void Warehouse_Delete(Warehouses_Model warehouses_model) {
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        String url = WebLink.Web_link + "store/warehouse";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("store/warehouse", "" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int statuscode = jsonObject.optInt("status_code");
                    if (statuscode == 200) {
                        boolean success = jsonObject.getBoolean("Boolean");
                        if (success == true) {
                            // Both branches show the server's message; optString gives an empty
                            // string when it is missing.
                            Tools.ShowMessage(context, jsonObject.optString("message"));
                            MyWareHouse_Fragment myWareHouse_fragment = new MyWareHouse_Fragment();
                            Bundle bundle = new Bundle();
                            Tools.simpleloadFragment(context, myWareHouse_fragment, bundle);
                        } else {
                            Tools.ShowMessage(context, jsonObject.optString("message"));
                        }
                    }
                } catch (JSONException e) {
                    Log.d("store/warehouse", "" + e.getMessage().toString());
                    Tools.ShowMessage(context, e.getMessage().toString());
                }
                Log.d("store/warehouse", "" + response);
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Tools.ShowMessage(context, error.getMessage());
                System.out.println("VolleyError " + error);
                progressDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> userpara = new HashMap<>();
                userpara.put("action", "del");
                userpara.put("user_id", Varibles.user_id);
                // Sends the id of the model the adapter callback resolved.
                userpara.put("warehouse_id", String.valueOf(warehouses_model.getId()));
                Log.d("store/warehouse", new Gson().toJson(userpara).toString());
                return userpara;
            }
        };
        // Instantiate the RequestQueue.
        RequestQueue queue = Tools.getRequestQueue(context);
        // Add the request to the RequestQueue.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                100000,
                1,
                1.0f));
        // Same one-retry policy as the list request, so a delete can be sent twice when the first
        // attempt times out.
        queue.add(stringRequest);
    }

    /*Search Filter*****Search Filter*******************************/
    public void Data_filter(final List<Warehouses_Model> modelArrayList) {
        // Each call adds another TextWatcher to the search box, so every bound watcher runs on
        // each edit.
        final EditText search_item = view.findViewById(R.id.search_product);
        search_item.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                //after the change calling the method and passing the search input
                ArrayList<Warehouses_Model> newArrayList = new ArrayList<>();
                // The input is lowercased and trimmed; for example, "  Depot " becomes "depot",
                // which is then matched as a substring of the lowercased name, address or phone.
                String findstr = s.toString().toLowerCase().trim();
                // The length is taken before trimming, so input of only spaces becomes "" and
                // every item matches, since any string contains "".
                if (s.length() >= 1) {
                    for (Warehouses_Model item : modelArrayList) {
                        if (item.getName().toLowerCase().contains(String.valueOf(findstr))||
                                item.getAddress().toLowerCase().contains(String.valueOf(findstr))||
                                item.getPhone().toLowerCase().contains(String.valueOf(findstr))
                       ) {
                            newArrayList.add(item);
                        }
                    }
                    loaddata_trabsaction(newArrayList);
                } else {
                    // Clearing the box restores the full master field list rather than the
                    // parameter, though callers in this class pass that same field.
                    loaddata_trabsaction(MyListWareHouseView.this.modelArrayList);
                }
            }
        });
    }

}
