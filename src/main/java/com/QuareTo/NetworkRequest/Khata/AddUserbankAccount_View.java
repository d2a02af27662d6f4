/*
 * Runs a form for a user's bank accounts in one of two modes, chosen by the constructor flag. In
 * add mode, the small add control checks the form and appends an entry to a local list shown in
 * the RecyclerView; the main button then posts that whole list as one JSON field with action
 * "add". In edit mode, the add control is hidden, the form is filled from the given model, and the
 * main button posts the form fields once with action "edit" and the model's id. Both paths read
 * the bank id and name stored when a dropdown item is picked. Both requests go to the same
 * endpoint and handle the reply the same way: a progress dialog shows until the reply or error
 * arrives.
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
import com.QuareTo.adapter.Khata.BankAccountAdapter;
import com.QuareTo.adapter.Register.ArrayAdapterUsertype;
import com.QuareTo.model.Khata.UserBanklist_Model;
import com.QuareTo.model.Setting.BanksAccounts_Model;
import com.QuareTo.utils.Tools;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddUserbankAccount_View {
    Context context;
    View view;
    TextInputEditText bank_account_number,banl_account_title,BranchName;
    Dialog progressDialog;
    MaterialAutoCompleteTextView Select_Bank;
    BankAccountAdapter bankMobileAccountAdapter;
    /**
     * True selects edit mode; it changes which control is shown and which request the main button
     * sends.
     */
    Boolean editactive=false;
    /**
     * Id and name of the chosen bank, empty until a dropdown item is picked or edit mode matches
     * the model's bank.
     */
    String acccount_mainid="",acccount_mainString="";
    /**
     * Source list for the bank dropdown; a dropdown position is used directly as an index into it.
     */
    ArrayList<BanksAccounts_Model> BanksAccounts_Model_array = new ArrayList<>();
    /**
     * Accounts queued in add mode; each tap on the add control appends one, and the add request
     * sends them all.
     */
    ArrayList<UserBanklist_Model> BanksAccounts_Model_array_user = new ArrayList<>();
    RecyclerView listofAccount;
    /**
     * The account being edited; only the edit path reads it.
     */
    UserBanklist_Model warehouse_model;

    /**
     * Click() runs right away, so the view passed in must already hold every widget id that Click
     * looks up.
     */
    public AddUserbankAccount_View(Context context, View view, Boolean editactive,UserBanklist_Model warehouse_model) {
        this.context = context;
        this.view = view;
        this.editactive = editactive;
        this.warehouse_model = warehouse_model;
        // Looks up the widgets, fills the dropdown and wires both buttons before the constructor
        // returns.
        Click();
    }

    public void Click() {
        listofAccount = view.findViewById(R.id.listofAccount);
        banl_account_title = view.findViewById(R.id.banl_account_title);
        bank_account_number = view.findViewById(R.id.bank_account_number);
        BranchName = view.findViewById(R.id.BranchName);
        Select_Bank = view.findViewById(R.id.Select_Bank);

        load_locationslist(Select_Bank);


        TextView addunitt = view.findViewById(R.id.addunitt);
        // Views are looked up above before editfu runs, since editfu writes into them.
        if (editactive){
            addunitt.setVisibility(View.GONE);
            editfu();
        }
        addunitt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each check stops at the first failure, so only one message shows; the bank check
                // also needs a picked id, because typed text alone leaves acccount_mainid empty.
                if (banl_account_title.getText().length() < 3) {
                    Tools.ShowMessage(context, "Enter Account Title " + " " + "atleast 4 Characters");
                } else if (bank_account_number.getText().length() < 3) {
                    Tools.ShowMessage(context, "Enter bank_account_numbers");
                }else if (Select_Bank.getText().length() <2 || acccount_mainid.isEmpty()) {
                    Tools.ShowMessage(context, "Select Bank");
                } else {
                    makearraydata();
                }
            }
        });
        AppCompatButton Add_New_Account = view.findViewById(R.id.Add_New_Account);
        Add_New_Account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In edit mode the queued list is never filled, because the add control is hidden,
                // so only the form fields are sent.
                if (editactive){
                    Updatebanks();
                }else {
                    AddWareHouse();
                }
            }
        });
    }



    /**
     * Prefills the form from the model and finds its bank in the dropdown list by id, which also
     * sets the stored bank id and name used by Updatebanks.
     */
    public void editfu(){
        banl_account_title.setText(warehouse_model.getTitle());
        bank_account_number.setText(warehouse_model.getAccountNumber());
        BranchName.setText(warehouse_model.getBranch());
        update_Dropdown(Select_Bank,String.valueOf(warehouse_model.getBankInfo().getId()));

    }
    /**
     * The validation in Click ensures acccount_mainid is not empty; it always comes from
     * String.valueOf of an id, so parseInt gets a number. Duplicate entries are not checked, so
     * tapping twice queues the same account twice.
     */
    public void makearraydata(){
        int main_id = Integer.parseInt(acccount_mainid);
        UserBanklist_Model bstModel = new UserBanklist_Model(acccount_mainString,bank_account_number.getText().toString(),main_id,banl_account_title.getText().toString(),BranchName.getText().toString());
        BanksAccounts_Model_array_user.add(bstModel);
        // A new adapter is built over the same list each time, so the list always shows every
        // queued entry.
        bankMobileAccountAdapter = new BankAccountAdapter(context,BanksAccounts_Model_array_user,false);
        listofAccount.setLayoutManager(new LinearLayoutManager(context));
        listofAccount.setAdapter(bankMobileAccountAdapter);
        bankMobileAccountAdapter.notifyDataSetChanged();
        Tools.ShowMessage(context,"Done");
    }
    public void Updatebanks() {
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        final String Web_link = WebLink.Web_link + "khata/user/bank";
        StringRequest request = new StringRequest(Request.Method.POST, Web_link,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("user/bank", "" + response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            // A reply whose status_code is not 200 shows no message; only the
                            // dialog is dismissed.
                            if (obj.optInt("status_code") == 200) {
                                // getBoolean throws if the key is missing, which lands in the
                                // catch below and shows the exception text.
                                if (obj.getBoolean("Boolean")){
                                    Tools.ShowMessage(context, obj.optString("message"));
                                    // On success the screen goes back to the previous fragment.
                                    Tools.backFrgamnet(context);
                                }else {
                                    Tools.ShowMessage(context, obj.optString("message"));
                                }
                            }
                        } catch (JSONException e) {
                            Log.d("user/bank", "" + e.getMessage().toString());
                            Tools.ShowMessage(context, e.getMessage().toString());
                        }
                        Log.d("user/bank", "" + response);
                        // The dialog is dismissed after both a parsed and a failed reply, and the
                        // error listener below dismisses it too.
                        progressDialog.dismiss();
                    }
                }, error -> {
            Tools.ShowMessage(context, error.getMessage());
            System.out.println("VolleyError " + error);

            progressDialog.dismiss();

        }) {
            @Override
            protected Map<String, String> getParams() {
                banl_account_title = view.findViewById(R.id.banl_account_title);
                bank_account_number = view.findViewById(R.id.bank_account_number);
                BranchName = view.findViewById(R.id.BranchName);
                Map<String, String> map = new HashMap<>();

                map.put("seller_id", Varibles.user_id);
                map.put("action", "edit");
                map.put("account_sub_head_id",acccount_mainid );
                map.put("account_number", bank_account_number.getText().toString());
                map.put("title", banl_account_title.getText().toString());
                map.put("branch", BranchName.getText().toString());
                // Identifies which saved account the server should change.
                map.put("user_bank_id", String.valueOf(warehouse_model.getId()));
                Log.d("user/bank", new Gson().toJson(map).toString());
                return map;
            }
        };
        RequestQueue queue = Tools.getRequestQueue(context);
        // The add waits 100000 ms (100 s) and is not retried, so the accounts are created once.
        request.setRetryPolicy(new DefaultRetryPolicy(100000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }

    /**
     * Sends every queued account in one request; an empty queue still sends a payload with an
     * empty "info" array.
     */
    public void AddWareHouse() {
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        final String Web_link = WebLink.Web_link + "khata/user/bank";
        StringRequest request = new StringRequest(Request.Method.POST, Web_link,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("user/bank", "" + response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (obj.optInt("status_code") == 200) {
                                if (obj.getBoolean("Boolean")){
                                    Tools.ShowMessage(context, obj.optString("message"));
                                    Tools.backFrgamnet(context);
                                }else {
                                    Tools.ShowMessage(context, obj.optString("message"));
                                }
                            }
                        } catch (JSONException e) {
                            Log.d("user/bank", "" + e.getMessage().toString());
                            Tools.ShowMessage(context, e.getMessage().toString());
                        }
                        Log.d("user/bank", "" + response);
                        progressDialog.dismiss();
                    }
                }, error -> {
            Tools.ShowMessage(context, error.getMessage());
            System.out.println("VolleyError " + error);

            progressDialog.dismiss();

        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();

                map.put("seller_id", Varibles.user_id);
                map.put("action", "add");
                // The JSON object is sent as its string form inside a normal form field, for
                // example {"info":[{"account_sub_head_id":3,...}]}.
                map.put("bank_infos", load_array_payment().toString());
                Log.d("user/bank", new Gson().toJson(map).toString());
                return map;
            }
        };
        RequestQueue queue = Tools.getRequestQueue(context);
        // Unlike the edit request, this one keeps Volley's default retry count and backoff with
        // the same 100 s timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(100000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }
    /**
     * Fills the dropdown with bank names in the same order as BanksAccounts_Model_array, so a
     * picked position i maps to the bank at index i.
     */
    public void load_locationslist(MaterialAutoCompleteTextView areaList) {
        List<String> accountSubHeadId = new ArrayList<>();
        BanksAccounts_Model_array.addAll(Tools.BanksAccounts_Model_array(context));
        for (int i = 0; i < BanksAccounts_Model_array.size(); i++) {
            accountSubHeadId.add(BanksAccounts_Model_array.get(i).getName());
        }
        ArrayAdapterUsertype adapter = new ArrayAdapterUsertype(context, R.layout.activity_account_register, R.id.checkbox, accountSubHeadId, null);
        areaList.setAdapter(adapter);
        areaList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the id and name as strings; makearraydata later parses the id back into
                // an int.
                acccount_mainid = String.valueOf(BanksAccounts_Model_array.get(i).getId());
                acccount_mainString =String.valueOf(BanksAccounts_Model_array.get(i).getName());
            }
        });

    }
    /**
     * Builds {"info":[...]} with one object per queued account, holding sub head id, number, title
     * and branch in that order of keys.
     */
    public JSONObject load_array_payment() {
        JSONObject payloadObject = new JSONObject();

        try {
            JSONArray array = new JSONArray();
            for (int i = 0; i < BanksAccounts_Model_array_user.size(); i++) {
                UserBanklist_Model bstModel = BanksAccounts_Model_array_user.get(i);
                JSONObject obj = new JSONObject();
                obj.put("account_sub_head_id", bstModel.getAccountSubHeadId());
                obj.put("account_number", bstModel.getAccountNumber());
                obj.put("title", bstModel.getTitle());
                obj.put("branch", bstModel.getBranch());
                array.put(obj);
            }

            payloadObject.put("info", array);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        return payloadObject;
    }
    /**
     * Compares ids as strings against the given id. When nothing matches, the text and stored id
     * stay as they were. When several entries match, the last one sets the values.
     */
    public void update_Dropdown(MaterialAutoCompleteTextView areaList,String id) {
        List<String> accountSubHeadId = new ArrayList<>();
        BanksAccounts_Model_array.addAll(Tools.BanksAccounts_Model_array(context));
        for (int i = 0; i < BanksAccounts_Model_array.size(); i++) {
            BanksAccounts_Model bankInfo = BanksAccounts_Model_array.get(i);
            if (String.valueOf(bankInfo.getId()).contentEquals(id)) {
                acccount_mainString = bankInfo.getName();
                acccount_mainid = String.valueOf(bankInfo.getId());
                // The false argument sets the text without filtering, so the suggestion list does
                // not open for the prefilled name.
                areaList.setText(bankInfo.getName() + "", false);
                areaList.setFocusable(true);
                areaList.setClickable(true);
            }
        }

    }
    /**
     * Prints the list wrapped in one more bracket pair; for example, a list of "a" and "b" prints
     * [[a, b]]. The joined buffer is built but not printed.
     */
    public void makearray(List<String> list) {
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i));
        }

        String main = Arrays.toString(new List[]{list});
        System.out.println(main);
    }
}
