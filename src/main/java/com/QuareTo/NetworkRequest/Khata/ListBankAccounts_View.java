/*
 * Loads the user's saved payment accounts from user/payment_accounts and shows them in one of two
 * lists, bank or mobile, each with a text filter and an add button. View_load_BanksList and
 * View_load_MobileList post the same id and action form and cache the raw reply through
 * Tools.SaveUserBanks. They then read bank_accounts or mobile_accounts into UserBanklist_Model
 * objects. After parsing, each renders its list and attaches a search watcher that redraws a
 * filtered copy. The add button is one shared view, so whichever list was rendered last decides
 * which add-account fragment it opens.
 */
package com.QuareTo.NetworkRequest.Khata;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.adapter.Khata.BankAccountAdapter;
import com.QuareTo.adapter.Khata.MobileAccountAdapter;
import com.QuareTo.fragment.Khata.AddUserBank_Frgament;
import com.QuareTo.fragment.Khata.AddUserMobileBank_Frgament;
import com.QuareTo.model.Khata.UserBanklist_Model;
import com.QuareTo.utils.IntTypeAdapter;
import com.QuareTo.utils.Tools;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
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

public class ListBankAccounts_View {
    View view;
    Context context;
    /**
     * Shared by both loaders: a second load started before the first answers overwrites the field,
     * and both listeners then dismiss the newer dialog.
     */
    Dialog progressDialog;

    public ListBankAccounts_View(View view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * Binds the adapter first, then points the add-button click at the bank list.
     */
    public void banklistview(List<UserBanklist_Model> banklist_models) {
        RecyclerView recyclerstates = (RecyclerView) view.findViewById(R.id.recyclerBankAccount);
        // The true flag goes to the adapter as is; a new adapter and layout manager replace the
        // old ones on every render, including every filter keystroke.
        BankAccountAdapter adapter = new BankAccountAdapter(context, banklist_models, true);
        recyclerstates.setLayoutManager(new LinearLayoutManager(context));
        recyclerstates.setAdapter(adapter);
        Bank_fragment_Button_click();
    }

    /**
     * Replaces any earlier click listener on Add_New_Account, including one set by
     * Mobile_fragment_Button_click, since both look up the same view id.
     */
    public void Bank_fragment_Button_click() {
        AppCompatButton Add_New_Account = view.findViewById(R.id.Add_New_Account);
        Add_New_Account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle args = new Bundle();
                AddUserBank_Frgament userBank_frgament=new AddUserBank_Frgament();
                // An empty Bundle is passed, so the fragment receives no arguments from here.
                Tools.simpleloadFragment(context,userBank_frgament,args);
            }
        });
    }

    /**
     * The watcher keeps the list passed in here, so filtering works over the rows loaded when it
     * was attached, not over any later load.
     */
    public void Data_filter_Bank(List<UserBanklist_Model> banklist_models) {
        EditText search_product = (EditText) view.findViewById(R.id.search_product);
        search_product.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ArrayList<UserBanklist_Model> datamodel = new ArrayList<>();
                // Length is checked before trimming: input of only spaces passes, trims to "" and,
                // since every string contains "", shows every row in a new list.
                if (s.length() >= 1) {
                    // Example: typing " HB" gives "hb", which keeps a row named "HBL Bank" because
                    // "hbl bank".contains("hb") is true; String.valueOf just returns the same
                    // string.
                    String charString = s.toString().toLowerCase().trim();
                    for (UserBanklist_Model data : banklist_models) {
                        if (data.getBankname().toLowerCase().contains(String.valueOf(charString))) {
                            datamodel.add(data);
                        }
                    }
                    banklistview(datamodel);
                } else {
                    // Clearing the field redraws the original list object, not a copy.
                    banklistview(banklist_models);
                }
            }
        });
    }

    /**
     * Same filter rules as Data_filter_Bank, but over the mobile rows and redrawing
     * recyclerMobileAccount; it still matches on getBankname.
     */
    public void Data_filter_mobile(List<UserBanklist_Model> mobilemodel) {
        EditText search_product = (EditText) view.findViewById(R.id.search_product);
        search_product.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ArrayList<UserBanklist_Model> datamodel = new ArrayList<>();
                if (s.length() >= 1) {
                    String charString = s.toString().toLowerCase().trim();
                    for (UserBanklist_Model data : mobilemodel) {
                        if (data.getBankname().toLowerCase().contains(String.valueOf(charString))) {
                            datamodel.add(data);
                        }
                    }
                    Mobilelistview(datamodel);
                } else {
                    Mobilelistview(mobilemodel);
                }
            }
        });

    }

    /**
     * Binds the mobile recycler and points the add button at the mobile flow.
     */
    public void Mobilelistview(List<UserBanklist_Model> mobilemodel) {
        RecyclerView recyclerstates = (RecyclerView) view.findViewById(R.id.recyclerMobileAccount);
        MobileAccountAdapter adapter = new MobileAccountAdapter(context, mobilemodel, true);
        recyclerstates.setLayoutManager(new LinearLayoutManager(context));
        recyclerstates.setAdapter(adapter);
        // Resets the shared add button to the mobile flow on every render, filter redraws
        // included.
        Mobile_fragment_Button_click();
    }

    /**
     * Uses the same Add_New_Account id as the bank flow, so calling it overrides the bank click
     * target.
     */
    public void Mobile_fragment_Button_click() {
        AppCompatButton Add_New_Account = view.findViewById(R.id.Add_New_Account);
        Add_New_Account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle args = new Bundle();
                AddUserMobileBank_Frgament userBank_frgament=new AddUserMobileBank_Frgament();
                Tools.simpleloadFragment(context,userBank_frgament,args);
            }
        });
    }

    public void View_load_BanksList() {
        List<UserBanklist_Model> banklist_models = new ArrayList<>();
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);// progress bar show
        String url = WebLink.Web_link + "user/payment_accounts";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String str) {
                        Log.d("payment_accounts", "" + str);
                        // The raw reply is saved before parsing, so it is stored even when the
                        // status, the Boolean flag or the JSON itself is not as expected.
                        Tools.SaveUserBanks(context, str);
                        try {
                            JSONObject jsonObject = new JSONObject(str);
                            if (jsonObject.optInt("status_code") == 200) {
                                // The array is fetched before the Boolean check, so a reply
                                // without bank_accounts throws into the catch even when Boolean is
                                // false, and the exception text replaces the server message.
                                JSONArray jsonArray = jsonObject.getJSONArray("bank_accounts");
                                if (jsonObject.getBoolean("Boolean")) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);
                                        UserBanklist_Model model = new GsonBuilder().registerTypeAdapter(int.class, new IntTypeAdapter()).registerTypeAdapter(Integer.class, new IntTypeAdapter()).create().fromJson(String.valueOf(object), UserBanklist_Model.class);
                                        banklist_models.add(model);
                                        //add data
                                    }
                                } else {
                                    Tools.ShowMessage(context, jsonObject.optString("message"));
                                }
                            } else {
                                // Non-200 replies show the server message and still fall through
                                // to render an empty list and attach a filter.
                                Tools.ShowMessage(context, jsonObject.optString("message"));
                            }
                        } catch (JSONException e) {
                            Log.d("payment_accounts", "" + e.getMessage().toString());
                            Tools.ShowMessage(context, e.getMessage().toString());
                        }
                        // Reached after every non-network outcome, so a refusal or parse error
                        // still renders an empty bank list.
                        banklistview(banklist_models);
                        // One search watcher per load, over the loaded list; re-renders add none.
                        Data_filter_Bank(banklist_models);
                        Log.d("payment_accounts", "" + str);
                        progressDialog.dismiss();

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures render nothing and attach no watcher, so the previous list and
                // filter stay as they were.
                Tools.ShowMessage(context, error.getMessage());
                System.out.println("VolleyError " + error);
                progressDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> param = new HashMap<>();
                param.put("id", Varibles.user_id);
                // Both loaders send action "bank"; the mobile loader differs only in which array
                // it reads from the reply.
                param.put("action", "bank");
                Log.d("payment_accounts", new Gson().toJson(param).toString());
                return param;
            }
        };

        RequestQueue requestQueue = Tools.getRequestQueue(context);
        int socketTimeout = 100000;
        // One retry after a 100000 ms timeout, and with multiplier 1 the retry's timeout grows to
        // 200000 ms.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
    }

    /**
     * Sends the same request as View_load_BanksList, but keeps only the mobile_accounts array and
     * renders into the mobile recycler.
     */
    public void View_load_MobileList() {
        List<UserBanklist_Model> mobilemodel = new ArrayList<>();
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);// progress bar show
        String url = WebLink.Web_link + "user/payment_accounts";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String str) {
                        Tools.SaveUserBanks(context, str);
                        Log.d("payment_accounts", "" + str);
                        try {
                            JSONObject jsonObject = new JSONObject(str);
                            if (jsonObject.optInt("status_code") == 200) {
                                // A reply without mobile_accounts throws into the catch even when
                                // bank_accounts is present, leaving the mobile list empty.
                                JSONArray jsonArray = jsonObject.getJSONArray("mobile_accounts");
                                if (jsonObject.getBoolean("Boolean")) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);
                                        UserBanklist_Model model = new GsonBuilder().registerTypeAdapter(int.class, new IntTypeAdapter()).registerTypeAdapter(Integer.class, new IntTypeAdapter()).create().fromJson(String.valueOf(object), UserBanklist_Model.class);
                                        mobilemodel.add(model);
                                        //add data
                                    }
                                } else {
                                    Tools.ShowMessage(context, jsonObject.optString("message"));
                                }
                            } else {
                                Tools.ShowMessage(context, jsonObject.optString("message"));
                            }
                        } catch (JSONException e) {
                            Log.d("payment_accounts", "" + e.getMessage().toString());
                            Tools.ShowMessage(context, e.getMessage().toString());
                        }
                        // Rendering also points the shared add button at the mobile fragment,
                        // overriding any bank-flow listener.
                        Mobilelistview(mobilemodel);
                        Data_filter_mobile(mobilemodel);
                        Log.d("payment_accounts", "" + str);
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
                Map<String, String> param = new HashMap<>();
                // Varibles.user_id is read when Volley builds the request body, not when the
                // request object is created.
                param.put("id", Varibles.user_id);
                param.put("action", "bank");
                Log.d("payment_accounts", new Gson().toJson(param).toString());
                return param;
            }
        };

        RequestQueue requestQueue = Tools.getRequestQueue(context);
        int socketTimeout = 100000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
    }

}
