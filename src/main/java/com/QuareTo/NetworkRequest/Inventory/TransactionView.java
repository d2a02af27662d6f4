/*
 * Loads the inventory transaction history from the server, keeps every row in one list, and shows
 * it in a RecyclerView with an optional search box and a saved filter. The constructor wires the
 * back button, the filter button and the search watcher; the caller then runs
 * inventory_transaction, whose response fills modelArrayList_orgianl and draws it. Every draw goes
 * through loaddata_trabsaction. It applies filterfactory whenever the filter model's flag is set,
 * so the search text and the saved filter act together. The search watcher holds the same list
 * object the request later fills, so rows that arrive after setup can be searched.
 */
package com.QuareTo.NetworkRequest.Inventory;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.adapter.Inventory_Adapter.TransactionView_Adapter;
import com.QuareTo.fragment.Inventory.FilterTransactions_Fragment;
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

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransactionView {
    View view;
    Context context;
    Dialog progressDialog;
    /**
     * Replaced by the constructor argument; filterfactory and loaddata_trabsaction read its flags
     * and keyword on every draw.
     */
    TransactionSearchFilter_Model searchFilter_model = new TransactionSearchFilter_Model();
    /**
     * Holds all rows from every response. It is only appended to here and is never cleared, so a
     * second request adds its rows after the first ones.
     */
    List<Inventorytransaction_Model> modelArrayList_orgianl = new ArrayList<>();
    List<Inventorytransaction_Model> modelArrayList = new ArrayList<>();

    /**
     * Binds click handlers right away, so the view must already contain backicon, filter_click and
     * search_product.
     */
    public TransactionView(Context context, View view, TransactionSearchFilter_Model searchFilter_model) {
        this.context = context;
        this.view = view;
        this.searchFilter_model = searchFilter_model;
        click();
    }

    public void click() {
        ImageView iv = view.findViewById(R.id.backicon);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.backFrgamnet(context);
            }
        });
        ImageView filter_click = view.findViewById(R.id.filter_click);
        filter_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment is opened with an empty bundle; the filter choices come back
                // through the filter model and not through arguments.
                FilterTransactions_Fragment fragment = new FilterTransactions_Fragment();
                Bundle bundle = new Bundle();
                Tools.openfilterFragmentAdd(context, fragment, bundle);
            }
        });
        // One search watcher for the screen, over every row loaded.
        Data_filter_new(modelArrayList_orgianl);

    }

    /**
     * Sends one POST with the date range and id filters. Rows are added to modelArrayList_orgianl
     * only when status_code is 200 and "Boolean" is true; otherwise the server message is shown.
     */
    public void inventory_transaction(final String currentDatefrom, final String currentDateto, final String seller_id, final String p_id, final String variant_id, final String sub_variant_id, final String sub_sub_variant_id, final String warehouse_id) {
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        String url = WebLink.Web_link + "inventory_transactions/view";

        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("userpara.transaction", "" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // With any other status code nothing is parsed or shown, but the list
                            // is still drawn below with whatever it already holds.
                            if (jsonObject.optInt("status_code") == 200) {
                                boolean Boolean = jsonObject.getBoolean("Boolean");
                                if (Boolean) {
                                    JSONArray array = jsonObject.optJSONArray("inventory_transactions");
                                    for (int i = 0; array != null && i < array.length(); i++) {
                                        JSONObject jsonObject2 = array.getJSONObject(i);
                                        // IntTypeAdapter is registered for both int and Integer,
                                        // so numeric fields in the JSON are read through it rather
                                        // than by Gson's default reading.
                                        Inventorytransaction_Model model = new GsonBuilder()
                                                .registerTypeAdapter(int.class, new IntTypeAdapter())
                                                .registerTypeAdapter(Integer.class, new IntTypeAdapter()).create()
                                                .fromJson(jsonObject2.toString(), Inventorytransaction_Model.class);
                                      // The search name is built once, here, from the first item;
                                      // a transaction with an empty items list gets an empty
                                      // name.
                                      model.setNameofsearch(model.getItems().isEmpty() ? "" : getNamemake(model));

                                        modelArrayList_orgianl.add(model);

                                    }

                                } else {
                                    Tools.ShowMessage(context, jsonObject.optString("message"));
                                }
                            }
                        } catch (JSONException e) {
                            Log.d("userpara.transaction", "" + e.getMessage().toString());
                            Tools.ShowMessage(context, e.getMessage().toString());
                        }
                        // Runs after a successful parse and also after a caught JSONException, so
                        // the screen is always redrawn and the spinner always closed on a
                        // response.
                        loaddata_trabsaction(modelArrayList_orgianl);
                        Log.d("userpara.transaction", "" + response);
                        progressDialog.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network or HTTP error the list is not redrawn; only the message is
                        // shown and the spinner is closed.
                        Tools.ShowMessage(context, error.getMessage());

                        System.out.println("VolleyError " + error);
                        progressDialog.dismiss();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {

                // Volley sends this map as the form body; the names are the keys the endpoint
                // reads.
                Map<String, String> params = new HashMap<>();
                params.put("from", currentDatefrom);
                params.put("to", currentDateto);
                params.put("seller_id", seller_id);
                params.put("p_id", p_id);
                params.put("variant_id", variant_id);
                params.put("sub_variant_id", sub_variant_id);
                params.put("sub_sub_variant_id", sub_sub_variant_id);
                params.put("warehouse_id", warehouse_id);
                // The JSON string is built only for the log line; the request itself still sends
                // form fields.
                Gson gson = new Gson();
                String gsonx = gson.toJson(params);
                Log.d("userpara.transaction", gsonx.toString());
                return params;
            }

        };

        //Creating a Request Queue
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        // The timeout is 100000 ms with one retry and a backoff multiplier of 1.0, so a slow call
        // can wait about 200 seconds in total.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(100000,
                1,
                1.0f));
        //Adding request to the queue
        requestQueue.add(postRequest);


    }

    /**
     * When the filter flag is set, the list is replaced by the filterfactory result. The layout
     * manager and adapter are rebuilt on every call.
     */
    public void loaddata_trabsaction(List<Inventorytransaction_Model> modelArrayList) {

        // The parameter shadows the field of the same name. The filtered list is a new one, so the
        // caller's list is left unchanged.
        if (searchFilter_model.getFilter()) {
            modelArrayList = filterfactory(modelArrayList);
        }
        if (modelArrayList != null) {
            RecyclerView recyclerView = view.findViewById(R.id.Transhisinventoryrecyleview);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            TransactionView_Adapter adapter = new TransactionView_Adapter(context, view, modelArrayList);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Keeps the rows that pass every filter set: stock status (null = any, true = "out", false =
     * "in"), the day shown on the row (today, yesterday, this or last month) and the keyword (in
     * the TRxId or the product name).
     */
    public List<Inventorytransaction_Model> filterfactory(List<Inventorytransaction_Model> modelList) {
        List<Inventorytransaction_Model> transactionModels = new ArrayList<>();
        String today = Today_date();
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, -1);
        // Calendar.add rolls the year, so in January this gives 12 and the previous year.
        String lastMonth = new SimpleDateFormat("MM/yyyy").format(month.getTime());
        // An empty keyword matches every row, because contains("") is always true.
        String keyword = searchFilter_model.getKeyword().toLowerCase().trim();
        for (Inventorytransaction_Model model : modelList) {
            String day = Tools.date(model.getCreatedAt());
            Boolean out = searchFilter_model.getStockStatus();
            // A null status keeps rows of any stock status; true keeps only "out" rows and false
            // only "in" rows, ignoring case.
            if (out != null && !model.getStockStatus().equalsIgnoreCase(out ? "out" : "in")) continue;
            // These are plain string matches, so a row only passes when Tools.date returns the
            // same dd/MM/yyyy form. Setting both today and yesterday leaves no rows.
            if (searchFilter_model.getToday() && !Datecompera_Today(day, today)) continue;
            if (searchFilter_model.getYesterday() && !Datecompera_yestday(day, Date_yestday())) continue;
            // today.substring(3) drops the leading "dd/" and leaves "MM/yyyy", so a row passes
            // when it falls in the current month and year.
            if (searchFilter_model.getIsmonth() && !day.endsWith(today.substring(3))) continue;
            if (searchFilter_model.getLastmoth() && !day.endsWith(lastMonth)) continue;
            if (model.getInvTrId().toLowerCase().contains(keyword) || model.getNameofsearch().toLowerCase().contains(keyword)) {
                transactionModels.add(model);
            }
        }

        return transactionModels;
    }


    /**
     * Formats the device's current local date as dd/MM/yyyy and prints the full current time to
     * standard output.
     */
    public static String Today_date() {
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Calendar cal = Calendar.getInstance();
        String date = dateFormat.format(cal.getTime());
        Date date1 = cal.getTime();
        System.out.println("Current time => " + date1);

        return date;
    }

    /**
     * Returns true only when both strings are exactly equal, character for character.
     */
    public Boolean Datecompera_Today(String dateSale, String datetoday) {

        if (dateSale.compareTo(datetoday) == 0) {

            return true;
        }
        return false;
    }

    /**
     * Calendar.add moves back one day and rolls over month and year ends, so the first of a month
     * gives the last day of the month before.
     */
    private String Date_yestday() {
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return dateFormat.format(cal.getTime());
    }

    public Boolean Datecompera_yestday(String yestday, String dateYestday) {

        if (yestday.compareTo(dateYestday) == 0) {

            return true;
        }

        return false;
    }

    /**
     * Called once from click(); each text change redraws the list through loaddata_trabsaction,
     * which still applies the saved filter.
     */
    public void Data_filter_new(List<Inventorytransaction_Model> saleModels) {

        // This is the same list object, not a copy, so rows added to it after setup are included
        // in later searches.
        final List<Inventorytransaction_Model> saleModels_copy = saleModels;


        EditText editText = (EditText) view.findViewById(R.id.search_product);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                List<Inventorytransaction_Model> filterModelList = new ArrayList<>();

                String newText = s.toString().toLowerCase().trim();
                // The length check uses the untrimmed text, so input of only spaces becomes ""
                // after trim and matches every row.
                if (s.length() >= 1) {

                    for (Inventorytransaction_Model model : saleModels_copy) {

                        // The id is tested first and the name only in the else branch, so a row
                        // matching both is added once.
                        if (model.getInvTrId().toLowerCase().contains(String.valueOf(newText))) {
                            filterModelList.add(model);

                        } else if (model.getNameofsearch().toLowerCase().contains(newText)) {
                            filterModelList.add(model);
                        }
                    }

                    loaddata_trabsaction(filterModelList);


                } else {

                    // Clearing the box redraws the full list, still passed through filterfactory
                    // when the filter flag is set.
                    loaddata_trabsaction(modelArrayList_orgianl);
                }


            }
        });
    }

    /**
     * Needs a non-empty items list, since it reads index 0 without a check. Its result is the same
     * as getNamemake's.
     */
    public String getName(Inventorytransaction_Model model) {
        String name = "";
        String nasme_product = "";


        name = model.getItems().get(0).getProduct().getName();
        if (model.getItems().get(0).getVariant() != null) {
            Variant variant = model.getItems().get(0).getVariant();
            String value = variant.getValue();
            String unit = variant.getUnit();
            nasme_product = String.valueOf(value + " " + unit);
        }

        if (model.getItems().get(0).getSub_variants() != null) {

            if (model.getItems().get(0).getSub_variants().getCustomUnit() != null) {
                SubVariantsItem subVariantsItem = model.getItems().get(0).getSub_variants();
                String customValue = subVariantsItem.getCustomValue();
                String cu = subVariantsItem.getCustomUnit();
                nasme_product = String.valueOf(cu + " " + customValue);

            } else {
                nasme_product = String.valueOf(model.getItems().get(0).getSub_variants().getColor());
            }
        }

        if (model.getItems().get(0).getSubSubVariant() != null) {
            nasme_product = String.valueOf(model.getItems().get(0).getSubSubVariant().getColor());

        }
        return name + " " + nasme_product;
    }

    public String getNamemake(Inventorytransaction_Model model) {
        String name = "";
        String nasme_product = "";


        // Uses only the first item's product name. Each later non-null part replaces the suffix,
        // so the sub-sub-variant color wins over the sub-variant, which wins over the variant.
        name = model.getItems().get(0).getProduct().getName();
        if (model.getItems().get(0).getVariant() != null) {
            Variant variant = model.getItems().get(0).getVariant();
            String value = variant.getValue();
            String unit = variant.getUnit();
            // The variant gives "value unit", for example "Rice 500 g".
            nasme_product = String.valueOf(value + " " + unit);
        }

        if (model.getItems().get(0).getSub_variants() != null) {

            if (model.getItems().get(0).getSub_variants().getCustomUnit() != null) {
                SubVariantsItem subVariantsItem = model.getItems().get(0).getSub_variants();
                String customValue = subVariantsItem.getCustomValue();
                String cu = subVariantsItem.getCustomUnit();
                // A sub-variant with a custom unit puts the unit first, "unit value", which is the
                // reverse of the variant order.
                nasme_product = String.valueOf(cu + " " + customValue);

            } else {
                // A null color here becomes the text "null" in the name, and so in the searchable
                // text.
                nasme_product = String.valueOf(model.getItems().get(0).getSub_variants().getColor());
            }
        }

        if (model.getItems().get(0).getSubSubVariant() != null) {
            nasme_product = String.valueOf(model.getItems().get(0).getSubSubVariant().getColor());

        }
        return name + " " + nasme_product;
    }
}
