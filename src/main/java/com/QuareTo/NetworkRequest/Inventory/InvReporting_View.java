/*
 * Fetches a seller's inventory transactions for a date range, narrowed by product, variant,
 * sub-variant, sub-sub-variant and warehouse ids, and gives each a searchable display name.
 * inventory_transaction posts the filters with Volley, parses each entry of the
 * inventory_transactions array into an Inventorytransaction_Model with Gson, sets its name from
 * getNamemake and adds it to modelArrayList_orgianl, then passes that list to
 * loaddata_trabsaction. click is separate from the constructor and wires the back and filter icons
 * to fragment navigation.
 */
package com.QuareTo.NetworkRequest.Inventory;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.fragment.Inventory.FilterTransactions_Fragment;
import com.QuareTo.fragment.Inventory.InventoryStockInOut_Fragment;
import com.QuareTo.model.Inventory.Inventorytransaction_Model;
import com.QuareTo.model.Inventory.TransactionSearchFilter_Model;
import com.QuareTo.model.Inventory.Variant;
import com.QuareTo.model.MainUser.SubVariantsItem;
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

public class InvReporting_View {


    Context context;
    View view;
    Dialog progressDialog;
    /**
     * The default instance is replaced by the constructor's argument.
     */
    TransactionSearchFilter_Model searchFilter_model = new TransactionSearchFilter_Model();

    public InvReporting_View(Context context, View view,TransactionSearchFilter_Model searchFilter_model) {
        this.context = context;
        this.view = view;
        this.searchFilter_model=searchFilter_model;
    }

    /**
     * A field, so each call to inventory_transaction appends to the same list and the whole
     * accumulated list is handed on again.
     */
    List<Inventorytransaction_Model> modelArrayList_orgianl = new ArrayList<>();
    List<Inventorytransaction_Model> modelArrayList = new ArrayList<>();

    /**
     * The filter arguments are captured by the anonymous request and read later when Volley calls
     * getParams.
     */
    public void inventory_transaction(String currentDatefrom,String currentDateto,String seller_id
    ,String p_id,String variant_id, String sub_variant_id, String sub_sub_variant_id, String warehouse_id) {
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        String stock_url= WebLink.Web_link+"inventory_transactions/view";

        StringRequest request=new StringRequest(Request.Method.POST, stock_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("userpara.transaction", "" + response);

                try {
                    JSONObject object = new JSONObject(response);
                    // Only an explicit status_code of 200 is parsed; a missing code reads as 0 and
                    // is skipped with no message.
                    if (object.optInt("status_code") == 200) {
                        if (object.getBoolean("Boolean")) {

                            JSONArray array = object.optJSONArray("inventory_transactions");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object1 = array.getJSONObject(i);
                                // Every int and Integer field of the model is read through
                                // IntTypeAdapter.
                                Gson gsonBuilder = new GsonBuilder()
                                        .registerTypeAdapter(int.class, new IntTypeAdapter())
                                        .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                        .create();

                                Inventorytransaction_Model stoke =
                                        gsonBuilder.fromJson(object1.toString(), Inventorytransaction_Model.class);
                                // An empty item list gives an empty name, and a first item
                                // without a product gives a name without the product part.
                                String name= getNamemake(stoke);
                                stoke.setNameofsearch(name);

                                modelArrayList_orgianl.add(stoke);

                            }
                        } else {

                            String string = object.optString("message");
                            Tools.ShowMessage(context, string);

                        }
                    }
                } catch (JSONException e) {
                    Log.d("userpara.transaction", "" + e.getMessage().toString());
                    Tools.ShowMessage(context, "" + e.getMessage().toString());
                }

                // Called whether parsing succeeded or threw, so a partly filled list is still
                // passed on.
                loaddata_trabsaction(modelArrayList_orgianl);

                Log.d("userpara.transaction", "" + response);
                progressDialog.dismiss();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Tools.ShowMessage(context, error.getMessage());
                System.out.println("VolleyError "+error);
                // Dismissing in the error path as well keeps the spinner from staying up when the
                // request fails.
                progressDialog.dismiss();

            }
        }){
            @Override
            protected Map<String, String> getParams() {
                // All eight filters go as form fields in the POST body.
                Map<String, String> params = new HashMap<>();
                params.put("from", currentDatefrom);
                params.put("to", currentDateto);
                params.put("seller_id",seller_id);
                params.put("p_id",p_id);
                params.put("variant_id",variant_id);
                params.put("sub_variant_id",sub_variant_id);
                params.put("sub_sub_variant_id",sub_sub_variant_id);
                params.put("warehouse_id",warehouse_id);
                Log.d("userpara.transaction", "" + new Gson().toJson(params).toString());
                return params;
            }
        };

        RequestQueue requestQueue= Tools.getRequestQueue(context);
        // The first attempt may wait 100 seconds before Volley's default retries and backoff
        // apply.
        request.setRetryPolicy(new DefaultRetryPolicy(100000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);

    }


    public void loaddata_trabsaction(List<Inventorytransaction_Model> modelArrayList) {


    }

    /**
     * Not called by the constructor; the owner must call it before the back and filter icons
     * respond.
     */
    public void click() {

        ImageView backicon = view.findViewById(R.id.backicon);
        backicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back loads a new InventoryStockInOut_Fragment through Tools.simpleloadFragment
                // with an empty Bundle.
                InventoryStockInOut_Fragment inventoryCategory_fragment = new InventoryStockInOut_Fragment();
                Tools.simpleloadFragment(context, inventoryCategory_fragment, new Bundle());
            }
        });

        ImageView filter_click = view.findViewById(R.id.filter_click);
        filter_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tools.openfilterFragmentAdd(context, new FilterTransactions_Fragment(), new Bundle());
            }
        });
    }

    /**
     * Builds the same text as getNamemake but reads the first item and its product directly, so it
     * needs a non-empty item list whose first item has a product.
     */
    public String getName(Inventorytransaction_Model inventorytransaction_model) {

        String name = inventorytransaction_model.getItems().get(0).getProduct().getName();

        String add = "";
        if (inventorytransaction_model.getItems().get(0).getVariant() != null) {
            Variant variant = inventorytransaction_model.getItems().get(0).getVariant();
            add = variant.getValue() + " " + variant.getUnit();
        }

        if (inventorytransaction_model.getItems().get(0).getSub_variants() != null) {
            if (inventorytransaction_model.getItems().get(0).getSub_variants().getCustomUnit() != null) {
                SubVariantsItem sub_variants = inventorytransaction_model.getItems().get(0).getSub_variants();
                add = sub_variants.getCustomUnit() + " " + sub_variants.getCustomValue();
            } else {
                add = String.valueOf(inventorytransaction_model.getItems().get(0).getSub_variants().getColor());
            }
        }

        if (inventorytransaction_model.getItems().get(0).getSubSubVariant() != null) {
            add = String.valueOf(inventorytransaction_model.getItems().get(0).getSubSubVariant().getColor());

        }
        return name + " " + add;
    }


    /**
     * Only the first item of the transaction names it. The product name is followed by one detail
     * part, and each later check overwrites the part before it, so the deepest level present wins:
     * sub-sub-variant colour over sub-variant over variant.
     */
    public String getNamemake(Inventorytransaction_Model inventorytransaction_model) {

        if (inventorytransaction_model.getItems() == null || inventorytransaction_model.getItems().isEmpty()) {
            return "";
        }
        String name = inventorytransaction_model.getItems().get(0).getProduct() != null
                ? inventorytransaction_model.getItems().get(0).getProduct().getName() : "";

        // Stays empty when the first item has no variant, sub-variant or sub-sub-variant, which
        // leaves the name with a trailing space.
        String add = "";
        if (inventorytransaction_model.getItems().get(0).getVariant() != null) {
            Variant variant = inventorytransaction_model.getItems().get(0).getVariant();
            add = variant.getValue() + " " + variant.getUnit();
        }


        if (inventorytransaction_model.getItems().get(0).getSub_variants() != null) {
            // A custom unit puts the unit before the value: product Tea with custom unit box and
            // value 2 gives Tea box 2. Without a custom unit the sub-variant's colour is used
            // instead.
            if (inventorytransaction_model.getItems().get(0).getSub_variants().getCustomUnit() != null) {
                SubVariantsItem sub_variants = inventorytransaction_model.getItems().get(0).getSub_variants();
                add = sub_variants.getCustomUnit() + " " + sub_variants.getCustomValue();
            } else {
                add = String.valueOf(inventorytransaction_model.getItems().get(0).getSub_variants().getColor());
            }
        }

        // A sub-sub-variant replaces any variant or sub-variant text with its colour alone.
        if (inventorytransaction_model.getItems().get(0).getSubSubVariant() != null) {
            add = String.valueOf(inventorytransaction_model.getItems().get(0).getSubSubVariant().getColor());

        }
        return name + " " + add;
    }

}
