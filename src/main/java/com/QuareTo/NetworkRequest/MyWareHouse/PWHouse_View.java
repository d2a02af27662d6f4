/*
 * Shows the stock lines of one warehouse. InventoryProductlistingWithwarehouse posts action stock
 * with the warehouse id to store/warehouse_filter and parses warehouse_stocks into
 * WarehouseFilter_Model items. It then hands them to one of the two loaddata overloads, which
 * toggle the empty-state view, bind the RecyclerView and show the summed stock from Total_Itmshow.
 * The constructor looks up noproductl and the listing RecyclerView, so the given view must contain
 * both before any loader runs.
 */
package com.QuareTo.NetworkRequest.MyWareHouse;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.adapter.Inventory_Adapter.WareHouseProductListing_Adapter;
import com.QuareTo.model.WareHouse.WarehouseFilter_Model;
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
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PWHouse_View {
    Dialog progressDialog;
    View view;
    Context context;
    CardView  cardviealter;
    NestedScrollView ScrollView;
    RelativeLayout noproductl;
    RecyclerView recyclerView;
    public PWHouse_View(View view, Context context) {
        this.view = view;
        this.context = context;
        noproductl=view.findViewById(R.id.noproductl);
        recyclerView = view.findViewById(R.id.productlisting);
    }

    /**
     * Replaces the adapter and layout manager on each call, so the list always shows exactly the
     * items passed in.
     */
    public void loaddata_Inventoryproduct_simple_Warehouse(ArrayList<WarehouseFilter_Model> modelArrayList) {
        // The empty-state view is shown for an empty list and hidden otherwise.
        if (modelArrayList.size() == 0) {
            noproductl.setVisibility(View.VISIBLE);
        } else {
            noproductl.setVisibility(View.GONE);
        }
        // Declares that adapter changes do not alter the RecyclerView's own size.
        recyclerView.setHasFixedSize(true);
        WareHouseProductListing_Adapter producyadopcar_adapter = new WareHouseProductListing_Adapter(context, modelArrayList);
        LinearLayoutManager linearLayoutManagerlink = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManagerlink);
        recyclerView.setAdapter(producyadopcar_adapter);
        TextView textView=view.findViewById(R.id.totalstockk);
        // totalstockk is looked up on every call rather than held in a field.
        textView.setText(Total_Itmshow(modelArrayList));
    }
    /**
     * Sums every item's stock parsed as an int; for example, stocks "5", "12" and "0" give "17". A
     * null or non-integer stock is left out of the sum, and a total above Integer.MAX_VALUE
     * wraps to a negative value.
     */
    public String Total_Itmshow(ArrayList<WarehouseFilter_Model> modelArrayList) {
        int quantities=0;
        for(int i = 0 ;i<modelArrayList.size();i++){
            WarehouseFilter_Model warehouseFilterModel=modelArrayList.get(i);
            int stock = Tools.ConvertString(warehouseFilterModel.getStock());
            quantities+=stock;
        }
        return String.valueOf(quantities);
    }


    public void loaddata_Inventoryproduct_simple_Warehouse(ArrayList<WarehouseFilter_Model> modelArrayList, boolean Checkland) {
        // Applies the same empty-state rule as the one-argument overload: an empty list shows
        // noproductl and any other list hides it.
        if (modelArrayList.size()==0) {
            noproductl.setVisibility(View.VISIBLE);
        } else {
            noproductl.setVisibility(View.GONE);
        }
        recyclerView.setHasFixedSize(true);
        WareHouseProductListing_Adapter producyadopcar_adapter = new WareHouseProductListing_Adapter(context, modelArrayList);
        LinearLayoutManager linearLayoutManagerlink = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManagerlink);
        recyclerView.setAdapter(producyadopcar_adapter);
        TextView textView=view.findViewById(R.id.totalstockk);
        textView.setText(Total_Itmshow(modelArrayList));
    }
    /**
     * Inside this method, the Boolean parameter view hides the View field, so the view tested
     * below is that flag. True selects the one-argument loader and false the two-argument one,
     * which receives checkland. scrollView is hidden only when the server answers status_code 200
     * with Boolean false.
     */
    public void InventoryProductlistingWithwarehouse(NestedScrollView scrollView, Boolean checkland, Boolean view, String Warehouse_id) {
        // A new list is made for each request, so results from earlier calls never mix in.
        ArrayList<WarehouseFilter_Model> modelArrayList=new ArrayList<>();
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        String url = WebLink.Web_link + "store/warehouse_filter";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int statuscode = jsonObject.optInt("status_code");
                            if (statuscode == 200) {

                                boolean success = jsonObject.getBoolean("Boolean");
                              // On false, the scroll view is hidden but the loader below still
                              // runs with the empty list, which shows the empty-state view and a
                              // total of "0".
                              if(success==true){
                                  JSONArray MyOrderArray = jsonObject.optJSONArray("warehouse_stocks");
                                  for (int i = 0; i < MyOrderArray.length(); i++) {
                                      JSONObject jsonArray = MyOrderArray.getJSONObject(i);
                                      WarehouseFilter_Model item = new GsonBuilder()
                                              .registerTypeAdapter(int.class, new IntTypeAdapter())
                                              .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                              .create().fromJson(jsonArray.toString(), WarehouseFilter_Model.class);
                                      // Gson results that come back null are left out, so they
                                      // neither appear in the list nor count toward the total.
                                      if (item != null) {
                                          modelArrayList.add(item);
                                      }
                                  }
                              }else{
                                  scrollView.setVisibility(View.GONE);
                              }

                            }
                            // Reached for any status_code, so a non-200 answer also binds the
                            // empty list and shows the empty state.
                            if (view) {
                                loaddata_Inventoryproduct_simple_Warehouse(modelArrayList);
                            } else {
                              loaddata_Inventoryproduct_simple_Warehouse(modelArrayList, checkland);
                            }
                        } catch (JSONException e) {
                            Log.d("Productlisting","" + e.getMessage().toString());
                            Tools.ShowMessage(context, e.getMessage().toString());
                        }
                        Log.d("Productlisting","" + response);
                        // Runs after the catch as well, so a malformed response still closes the
                        // spinner.
                        progressDialog.dismiss();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Uses error.toString(), which in Java never returns null, for the message
                        // shown to the user.
                        Tools.ShowMessage(context, error.toString());
                        System.out.println("VolleyError " + error.getMessage());
                        progressDialog.dismiss();


                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> userpara = new HashMap<>();
                        // Only the action and the warehouse id are sent; no user_id is included in
                        // this request.
                        userpara.put("action", "stock");
                        userpara.put("warehouse_id", Warehouse_id);
                        Log.d("userpara.Response", new Gson().toJson(userpara).toString());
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
                // The policy above sets a 100000 ms timeout with one retry and a backoff
                // multiplier of 1.0, so this stock request may be sent twice.
                queue.add(stringRequest);


    }
}
