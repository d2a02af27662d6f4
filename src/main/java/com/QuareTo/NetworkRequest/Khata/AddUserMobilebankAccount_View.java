/*
 * Drives a form that adds or edits a user's mobile money accounts and posts them to the
 * khata/user/mobile_money endpoint. In add mode, the addunitt button checks the fields and appends
 * a UserBanklist_Model to a list shown in the RecyclerView. Add_New_Account then sends that whole
 * list as JSON with action "add". In edit mode the addunitt button is hidden, the fields are
 * prefilled from the passed model, and Add_New_Account sends one record with action "edit". The
 * chosen provider's id and name are shared state: the dropdown listener or update_Dropdown sets
 * them, and makearraydata and Updatebanks read them.
 */
package com.QuareTo.NetworkRequest.Khata;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.adapter.Khata.MobileAccountAdapter;
import com.QuareTo.adapter.Register.ArrayAdapterUsertype;
import com.QuareTo.model.Khata.UserBanklist_Model;
import com.QuareTo.model.Setting.BanksAccounts_Model;
import com.QuareTo.utils.Tools;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddUserMobilebankAccount_View {

    Context context;
    View view;
    RecyclerView listofAccount;
    TextInputEditText banl_account_title;
    TextInputEditText bank_account_number;
    MaterialAutoCompleteTextView Select_Bank;
    MobileAccountAdapter bankMobileAccountAdapter;
    Dialog progressDialog;
    UserBanklist_Model warehouse_model;
    /**
     * Picks the mode: true means edit the record in warehouse_model, false means collect new rows
     * and add them.
     */
    Boolean editactive=false;

    /**
     * Holds the selected provider id as text. It stays empty until a dropdown item is picked or
     * update_Dropdown finds a match, and makearraydata rejects the empty value.
     */
    String acccount_mainid="";
    String acccount_mainString="";

    /**
     * Holds the provider choices loaded from Tools. Dropdown positions are indexes into this list,
     * because the dropdown's name list is built in the same order.
     */
    ArrayList<BanksAccounts_Model> BanksAccounts_Model_array = new ArrayList<>();
    /**
     * Holds the rows entered in add mode. Each valid addunitt click appends one row, duplicates
     * are not checked, and load_array_payment serializes the whole list.
     */
    ArrayList<UserBanklist_Model> BanksAccounts_Model_array_user = new ArrayList<>();

    /**
     * When editactive is true, model must be non-null, because editfu reads its title, number and
     * bank info.
     */
    public AddUserMobilebankAccount_View(Context context, View view, Boolean editactive, UserBanklist_Model model) {
        this.context = context;
        this.view = view;
        this.editactive=editactive;
        this.warehouse_model=model;
        Click();
    }

    public void Click(){

        listofAccount=view.findViewById(R.id.listofAccount);
        banl_account_title=view.findViewById(R.id.banl_account_title);
        bank_account_number=view.findViewById(R.id.bank_account_number);
        Select_Bank=view.findViewById(R.id.Select_Bank);

        // The dropdown adapter and listener are set before editfu, so the prefilled text sits on a
        // populated dropdown.
        load_locationslist(Select_Bank);
        TextView addunitt=view.findViewById(R.id.addunitt);
        // Hiding the row-add button in edit mode means Updatebanks sends only the single prefilled
        // record.
        if(editactive){
            addunitt.setVisibility(View.GONE);
            editfu();
        }


        addunitt.setOnClickListener(v->{
            // The title and account number each need at least 3 characters, and the bank text at
            // least 2. The bank text alone does not prove an item was picked, so makearraydata
            // also checks the stored id.
            if(banl_account_title.getText().length()<3){
                Tools.ShowMessage(context,"Enter Account Title  atleast 4 Characters");
            }
            else if(bank_account_number.getText().length()<3){
                Tools.ShowMessage(context,"Enter bank_account_numbers");
            }
            else if(Select_Bank.getText().length()<2){
                Tools.ShowMessage(context,"Select Bank");
            }
            else {
                makearraydata();
            }

        });

        AppCompatButton Add_New_Account=view.findViewById(R.id.Add_New_Account);
        Add_New_Account.setOnClickListener(v->{
            // The same button either updates one record or submits every collected row, depending
            // on the mode.
            if(editactive){
                Updatebanks();
            }
            else {
                AddWareHouse();
            }
        });
    }

    public void makearraydata(){
        
        // Text typed without choosing a dropdown item leaves the id empty, so nothing is added.
        if(acccount_mainid.isEmpty()){
            Tools.ShowMessage(context,"Select Bank");
            return;
        }
        // The id text came from String.valueOf(getId()) of a dropdown entry.
        int accidnt=Integer.parseInt(acccount_mainid);
        UserBanklist_Model model=new UserBanklist_Model(acccount_mainString, bank_account_number.getText().toString(), accidnt, banl_account_title.getText().toString(),"empty");
        BanksAccounts_Model_array_user.add(model);

        // A new adapter is built over the same growing list each time, so the list shows every row
        // added so far. For example, after two adds it shows two rows.
        bankMobileAccountAdapter = new MobileAccountAdapter(context, BanksAccounts_Model_array_user,false);
        listofAccount.setLayoutManager(new LinearLayoutManager(context));
        listofAccount.setAdapter(bankMobileAccountAdapter);
        bankMobileAccountAdapter.notifyDataSetChanged();
        
        Tools.ShowMessage(context,"Done");
    }

    public void AddWareHouse(){

        // The spinner is shown before the request is queued and is dismissed in both the success
        // and error listeners.
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        String urllink = WebLink.Web_link+"khata/user/mobile_money";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, urllink, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("user/mobile_money", "" + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    // Only status_code 200 produces a message. Any other code just closes the
                    // spinner. A missing "Boolean" key makes getBoolean throw, which the catch
                    // below reports.
                    if (obj.optInt("status_code") == 200) {
                        Boolean boolean1 = obj.getBoolean("Boolean");
                        if (boolean1) {
                            Tools.ShowMessage(context, obj.optString("message"));
                            // On success, the screen leaves this form after showing the server
                            // message.
                            Tools.backFrgamnet(context);
                        } else {
                            Tools.ShowMessage(context, obj.optString("message"));
                        }
                    }
                } catch (JSONException e) {
                    Log.d("user/mobile_money", "" + e.getMessage().toString());
                    Tools.ShowMessage(context, e.getMessage().toString());
                }
                Log.d("user/mobile_money", "" + response);
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Tools.ShowMessage(context,error.getMessage());
                System.out.println("VolleyError " + error);
                progressDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> map = new HashMap<>();
                // Volley calls getParams when it builds the request body, so the row list is read
                // at send time. If no rows were added, "info" is sent as an empty array.
                map.put("seller_id", Varibles.user_id);
                map.put("action","add");
                // With two collected rows the value is {"info":[{...},{...}]}, sent as one form
                // string.
                map.put("mobile_infos",load_array_payment().toString());
                Gson gson = new Gson(); Log.d("user/mobile_money", gson.toJson(map).toString());
                return map;
            }
        };

        RequestQueue requestQueue = Tools.getRequestQueue(context);
        // With a 100000 ms timeout and no retry, a slow POST is sent only once and waits up to
        // 100000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(100000, 0, 1.0f));
        requestQueue.add(stringRequest);
    }


    public void load_locationslist(MaterialAutoCompleteTextView moundslist) {
        ArrayList<String> all = new ArrayList<>();
        // addAll appends to the field rather than replacing it, so every call adds another full
        // copy of the provider list.
        BanksAccounts_Model_array.addAll(Tools.MobileBanksAccounts_Model_array(context));
        for (int i = 0; i < BanksAccounts_Model_array.size(); i++) {
            all.add(BanksAccounts_Model_array.get(i).getName());
        }

        // The names are added in list order, so the clicked position lines up with
        // BanksAccounts_Model_array.
        ArrayAdapterUsertype arrayAdapterUNIT = new ArrayAdapterUsertype(context, R.layout.activity_account_register, R.id.checkbox, all, null);
        moundslist.setAdapter(arrayAdapterUNIT);
        moundslist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen entry's id and name are stored for makearraydata and Updatebanks.
                acccount_mainid=String.valueOf(BanksAccounts_Model_array.get(position).getId());
                acccount_mainString=String.valueOf(BanksAccounts_Model_array.get(position).getName());
            }
        });
    }

    /**
     * Builds {"info":[...]} with account_sub_head_id, account_number and title for each collected
     * row. A JSONException is only printed, so the object may be returned partly filled.
     */
    public JSONObject load_array_payment() {
        JSONObject paymentobject = new JSONObject();
        JSONArray zero_inventory = new JSONArray();
        try {
            for (int i = 0; i < BanksAccounts_Model_array_user.size(); i++) {
                final UserBanklist_Model user = BanksAccounts_Model_array_user.get(i);
                JSONObject obj3 = new JSONObject();

                obj3.put("account_sub_head_id", user.getAccountSubHeadId());
                obj3.put("account_number", user.getAccountNumber());
                obj3.put("title", user.getTitle());
                zero_inventory.put(obj3);
            }
            paymentobject.put("info", zero_inventory);
        } catch (JSONException e) {

            e.printStackTrace();
        }
        return paymentobject;
    }

    /**
     * Prefills the form from warehouse_model. getBankInfo() must be non-null to resolve the
     * provider.
     */
    public void editfu(){
        banl_account_title.setText(warehouse_model.getTitle());
        bank_account_number.setText(warehouse_model.getAccountNumber());
       update_Dropdown(Select_Bank,String.valueOf(warehouse_model.getBankInfo().getId()));
    }
    /**
     * Scans the provider list for an entry whose id text equals idwant. A match sets the shared id
     * and name and shows the name. With no match, acccount_mainid keeps its previous value, empty
     * at startup, and Updatebanks sends that.
     */
    public void update_Dropdown(MaterialAutoCompleteTextView moundslist,String idwant) {
        ArrayList<String> all = new ArrayList<>();
        BanksAccounts_Model_array.addAll(Tools.MobileBanksAccounts_Model_array(context));

        for (int i = 0; i < BanksAccounts_Model_array.size(); i++) {
            BanksAccounts_Model sub = BanksAccounts_Model_array.get(i);
            if(String.valueOf(sub.getId()).contentEquals(idwant)){
                acccount_mainString=sub.getName();
                acccount_mainid=String.valueOf(sub.getId());
                // Passing false to setText shows the name without filtering or opening the
                // dropdown.
                moundslist.setText(""+ sub.getName(), false);
                moundslist.setFocusable(true);
                moundslist.setClickable(true);
            }
        }
    }

    public void Updatebanks(){

        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        String urllink = WebLink.Web_link+"khata/user/mobile_money";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, urllink, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("user/mobile_money", "" + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.optInt("status_code") == 200) {
                        Boolean boolean1 = obj.getBoolean("Boolean");
                        if (boolean1) {
                            Tools.ShowMessage(context, obj.optString("message"));
                            Tools.backFrgamnet(context);
                        } else {
                            Tools.ShowMessage(context, obj.optString("message"));
                        }
                    }
                } catch (JSONException e) {
                    Log.d("user/mobile_money", "" + e.getMessage().toString());
                    Tools.ShowMessage(context, e.getMessage().toString());
                }
                Log.d("user/mobile_money", "" + response);
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Tools.ShowMessage(context,error.getMessage());
                System.out.println("VolleyError " + error);
                progressDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                // The fields are looked up again from the same view at send time, so the request
                // carries the current text.
                banl_account_title=view.findViewById(R.id.banl_account_title);
                bank_account_number=view.findViewById(R.id.bank_account_number);

                Map<String, String> map = new HashMap<>();
                map.put("seller_id", Varibles.user_id);
                map.put("action","edit");
                // The provider id comes from shared state, so choosing another dropdown item
                // before saving changes the record's provider.
                map.put("account_sub_head_id", acccount_mainid);
                map.put("account_number", bank_account_number.getText().toString());
                map.put("title", banl_account_title.getText().toString());
                // user_mobile_id tells the server which existing record to edit.
                map.put("user_mobile_id",String.valueOf(warehouse_model.getId()));
                Gson gson = new Gson(); Log.d("user/mobile_money", gson.toJson(map).toString());
                return map;
            }
        };

        RequestQueue requestQueue = Tools.getRequestQueue(context);
        // Unlike the add request, this allows one retry, so the POST can be sent twice. With a
        // backoff multiplier of 1.0, each attempt waits up to 100000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(100000, 1, 1.0f));
        requestQueue.add(stringRequest);
    }

}
