/*
 * Runs an add-expense screen inside an existing view. It wires three payment-type radio buttons,
 * three dropdowns (bank accounts, mobile accounts, expense sub-heads), a date field, an amount
 * field and a notes field. A click on a dropdown item copies ids from the chosen model into string
 * fields. The add-amount text checks the inputs and appends a UserExpencePay_Model to an in-memory
 * list shown in a RecyclerView. The proceed button turns that list into JSON and posts it with the
 * seller id through Volley; on a success reply it stores the expense model in Varibles and asks
 * Tools to clear the back stack.
 */
package com.QuareTo.NetworkRequest.Khata;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.adapter.Khata.Expencecashcollector_Adapter;
import com.QuareTo.adapter.Register.ArrayAdapterUsertype;
import com.QuareTo.fragment.Khata.ExpenseSubAccountheadList_Fragment;
import com.QuareTo.model.Khata.AccountSubHeadItem;
import com.QuareTo.model.Khata.Expences_Model;
import com.QuareTo.model.Khata.UserBanklist_Model;
import com.QuareTo.model.Khata.UserExpencePay_Model;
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
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no Activity or Fragment of its own; the given view must already contain every id that
 * clicking() looks up, since all wiring happens in the constructor.
 */
public class AddExpense_View {

    Context context;
    View view;
    ImageView IVcalender;
    TextView Dateselect;
    TextInputEditText blncAmount, Notes;

    /**
     * Lists of models loaded for the dropdowns; the three load_ methods fill them.
     */
    List<UserBanklist_Model> userBanklist_models = new ArrayList<>();
    List<UserBanklist_Model> userMobilelist_models = new ArrayList<>();
    List<AccountSubHeadItem> accountSubHead_expences = new ArrayList<>();
    MaterialAutoCompleteTextView slct_banks_payment_method;
    MaterialAutoCompleteTextView slct_mobile_method_account;
    MaterialAutoCompleteTextView Select_Expense_Type;
    /**
     * Bank selection state, set only by a bank dropdown click; it stays empty until an item is
     * picked and keeps its value across later entries.
     */
    String acccount_headsubid_bank = "";
    String user_bankaccountid_bank = "";
    String acccount_namemainString_bank = "";

    /**
     * Mobile account selection state, filled the same way from the mobile dropdown.
     */
    String user_mobileaccountid_mobile = "";
    String acccount_headsubid_mobile = "";
    String acccount_namemainString_mobile = "";

    /**
     * Expense sub-head selection state; the add-amount check treats an empty
     * acccount_subheadid_expence as "no expense type picked".
     */
    String acccount_headid_expence = "";
    String acccount_subheadid_expence = "";
    String acccount_name_expence = "";
    String account_sub_head_Code_expence = "";

    /**
     * One of "cash", "mobile" or "bank", set only by the radio group listener; it picks which
     * account check runs and which JSON keys are written.
     */
    String payment_type = "";
    Expences_Model expences_model;

    Expencecashcollector_Adapter expencecashcollector_adapter;
    /**
     * Entries gathered before submission; makearraydata appends to it, and it is read when the
     * POST body is built.
     */
    List<UserExpencePay_Model> userExpencePayModelArrayList = new ArrayList<>();


    public AddExpense_View(Context context, View view, Expences_Model expences_model) {
        this.context = context;
        this.view = view;
        this.expences_model = expences_model;

        // All view lookups and listeners are set up here, so the object is ready to use as soon as
        // it is built.
        clicking();
    }

    public void clicking() {

        IVcalender = view.findViewById(R.id.IVcalender);
        TextInputLayout slct_banks_payment_method_layout = view.findViewById(R.id.slct_banks_payment_method_layout);
        TextInputLayout slct_mobile_method_account_layout = view.findViewById(R.id.slct_mobile_method_account_layout);
        slct_banks_payment_method = view.findViewById(R.id.slct_banks_payment_method);
        slct_mobile_method_account = view.findViewById(R.id.slct_mobile_method_account);
        Select_Expense_Type = view.findViewById(R.id.Select_Expense_Type);

        RadioGroup radioGroup;
        radioGroup = view.findViewById(R.id.radiogroup);
        // Each branch shows at most one account dropdown; cash hides both, because a cash entry
        // carries no account id.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.radio_1) {
                    payment_type = "cash";
                    slct_banks_payment_method_layout.setVisibility(View.GONE);
                    slct_mobile_method_account_layout.setVisibility(View.GONE);
                } else if (checkedId == R.id.radio_2) {

                    slct_banks_payment_method_layout.setVisibility(View.GONE);
                    slct_mobile_method_account_layout.setVisibility(View.VISIBLE);
                    payment_type = "mobile";
                } else if (checkedId == R.id.radio_3) {

                    slct_banks_payment_method_layout.setVisibility(View.VISIBLE);
                    slct_mobile_method_account_layout.setVisibility(View.GONE);
                    payment_type = "bank";
                }
            }
        });
        // The listener is registered first so that this setChecked call runs through it, which
        // makes "bank" the starting payment_type and shows the bank dropdown.
        RadioButton radioButton = view.findViewById(R.id.radio_3);
        radioButton.setChecked(true);


        // The dropdowns are filled before any click can happen, so the selection fields are
        // written only through their item listeners.
        load_Banklist(slct_banks_payment_method);
        load_Mobilelist(slct_mobile_method_account);
        load_ExpenseList(Select_Expense_Type);

        Dateselect = view.findViewById(R.id.Dateselect);
        // Pre-fills today's date, so the date check passes unless the field is later emptied.
        autodateselectfrom();
        blncAmount = view.findViewById(R.id.blncAmount);
        IVcalender = view.findViewById(R.id.IVcalender);
        Notes = view.findViewById(R.id.Notes);


        Dateselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showcalcander();
            }
        });

        IVcalender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showcalcander();
            }
        });

        TextView tv_addAmount = view.findViewById(R.id.tv_addAmount);
        tv_addAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The account selectors are checked only by text length (at least 2), not by
                // whether an item was picked. The expense type must be picked from its list. Cash
                // needs no account selection.
                if (Select_Expense_Type.getText().length() < 2 || acccount_subheadid_expence.isEmpty()) {
                    Tools.ShowMessage(context, "Select_Expense_Type");
                } else if (Dateselect.getText().length() < 1) {
                    Tools.ShowMessage(context, "Enter Date");
                } else if (blncAmount.getText().length() < 1) {
                    Tools.ShowMessage(context, "Enter Blance Amount");
                } else if (Notes.getText().length() < 1) {
                    Tools.ShowMessage(context, "Enter Notes");
                } else if (payment_type.contentEquals("cash")) {
                    makearraydata(payment_type);
                } else if (payment_type.contentEquals("mobile")) {

                    if (slct_mobile_method_account.getText().toString().length() < 2) {
                        Tools.ShowMessage(context, "Select Mobile Bank");
                    } else {
                        makearraydata(payment_type);
                    }
                } else if (payment_type.contentEquals("bank")) {

                    if (slct_banks_payment_method.getText().toString().length() < 2) {
                        Tools.ShowMessage(context, "Select Bank");
                    } else {
                        makearraydata(payment_type);
                    }
                }

            }
        });

        // Proceed does not check whether any entries were added; with an empty list the request
        // still goes out with an empty info array.
        AppCompatButton btn_ProceedeExpense = view.findViewById(R.id.btn_ProceedeExpense);
        btn_ProceedeExpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Receiveablelist_Expences();
            }
        });
    }

    public void showcalcander() {

        // The picker opens on today's date, not on the date already in the field.
        final Calendar c = Calendar.getInstance();
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        int mMonth = c.get(Calendar.MONTH);
        int mYear = c.get(Calendar.YEAR);

        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, so index 2 becomes 3; there is no zero
                        // padding, so day 5 of that month is written as year-3-5.
                        Dateselect.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    public void load_Banklist(MaterialAutoCompleteTextView slct_item) {
        List<String> bankname = new ArrayList<>();
        List<UserBanklist_Model> bankmodels = new ArrayList<>();
        // This appends to the list rather than replacing it, so it is meant to run once per
        // instance.
        userBanklist_models.addAll(Tools.Load_user_bank_accounts(context));
        // Accounts without bank info are skipped in both lists together, so bankname and
        // bankmodels keep matching indices.
        for (int i = 0; i < userBanklist_models.size(); i++) {

            if (userBanklist_models.get(i).getBankInfo() != null) {
                // Label format is "Name ( accountNumber )"; for example a name X with account 123
                // gives "X ( 123 )".
                bankname.add(userBanklist_models.get(i).getBankInfo().getName() + " ( " + userBanklist_models.get(i).getAccountNumber() + " )");
                bankmodels.add(userBanklist_models.get(i));
            }
        }
        ArrayAdapterUsertype adapter = new ArrayAdapterUsertype(
                context, R.layout.activity_account_register, R.id.checkbox, bankname, null
        );
        slct_item.setAdapter(adapter);
        slct_item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // The chosen text is looked up by label rather than by the position argument; if
                // two accounts share a label, indexOf returns the first, so that account's ids are
                // used.
                int index = bankname.indexOf(slct_item.getText().toString());
                // A text with no matching label leaves the previous selection fields unchanged.
                if (index < 0) {
                    return;
                }
                acccount_headsubid_bank = String.valueOf(bankmodels.get(index).getAccountSubHeadId());
                user_bankaccountid_bank = String.valueOf(bankmodels.get(index).getId());
                acccount_namemainString_bank = slct_item.getText().toString();

            }
        });
    }

    public void load_Mobilelist(MaterialAutoCompleteTextView slct_item) {
        List<String> bankname = new ArrayList<>();
        List<UserBanklist_Model> mobilemodels = new ArrayList<>();
        // Like the bank list, this appends to the field, and skipping entries without bank info
        // keeps the two local lists aligned.
        userMobilelist_models.addAll(Tools.Load_user_Mobile_accounts(context));
        for (int i = 0; i < userMobilelist_models.size(); i++) {

            if (userMobilelist_models.get(i).getBankInfo() != null) {
                bankname.add(userMobilelist_models.get(i).getBankInfo().getName() + " ( " + userMobilelist_models.get(i).getAccountNumber() + " )");
                mobilemodels.add(userMobilelist_models.get(i));
            }
        }
        ArrayAdapterUsertype adapter = new ArrayAdapterUsertype(
                context, R.layout.activity_account_register, R.id.checkbox, bankname, null
        );
        slct_item.setAdapter(adapter);
        slct_item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // Same label lookup as the bank dropdown; duplicate labels resolve to the first
                // match.
                int index = bankname.indexOf(slct_item.getText().toString());
                if (index < 0) {
                    return;
                }
                acccount_headsubid_mobile = String.valueOf(mobilemodels.get(index).getAccountSubHeadId());
                acccount_namemainString_mobile = slct_item.getText().toString();
                user_mobileaccountid_mobile = String.valueOf(mobilemodels.get(index).getId());

            }
        });
    }

    public void load_ExpenseList(MaterialAutoCompleteTextView slct_item) {
        List<String> accountSubheadname = new ArrayList<>();
        List<AccountSubHeadItem> subheadmodels = new ArrayList<>();
        // Sub-heads come from the Expences_Model passed to the constructor; entries with a null
        // name are left out of both lists together.
        accountSubHead_expences.addAll(expences_model.getAccountSubHead());
        for (int i = 0; i < accountSubHead_expences.size(); i++) {

            if (accountSubHead_expences.get(i).getName() != null) {
                accountSubheadname.add(accountSubHead_expences.get(i).getName());
                subheadmodels.add(accountSubHead_expences.get(i));
            }
        }
        ArrayAdapterUsertype adapter = new ArrayAdapterUsertype(
                context, R.layout.activity_account_register, R.id.checkbox, accountSubheadname, null
        );
        slct_item.setAdapter(adapter);
        slct_item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // Sets all four expense fields from one model, so head id, sub-head id, name and
                // code always come from the same item.
                int index = accountSubheadname.indexOf(slct_item.getText().toString());
                if (index < 0) {
                    return;
                }
                acccount_headid_expence = String.valueOf(subheadmodels.get(index).getAccountHeadId());
                acccount_subheadid_expence = String.valueOf(subheadmodels.get(index).getId());
                acccount_name_expence = String.valueOf(subheadmodels.get(index).getName());
                account_sub_head_Code_expence = String.valueOf(subheadmodels.get(index).getCode());


            }
        });
    }

    /**
     * Every selection field is copied whatever the payment type, so bank and mobile values from
     * earlier picks are also stored on cash entries; load_array_payment reads only the keys that
     * match the type.
     */
    public void makearraydata(String payment_type) {

        UserExpencePay_Model userExpencePay_model = null;
        String Date = Dateselect.getText().toString();
        String blanceamount = blncAmount.getText().toString();
        String notes = Notes.getText().toString();
        userExpencePay_model = new UserExpencePay_Model(
                acccount_headsubid_bank,
                user_bankaccountid_bank,
                acccount_namemainString_bank,
                user_mobileaccountid_mobile,
                acccount_headsubid_mobile,
                acccount_namemainString_mobile,
                acccount_headid_expence,
                acccount_subheadid_expence,
                acccount_name_expence,
                payment_type,
                Date,
                blanceamount,
                notes,
                account_sub_head_Code_expence);
        // Each tap adds a new entry, so tapping twice with the same inputs stores two identical
        // entries.
        userExpencePayModelArrayList.add(userExpencePay_model);

        RecyclerView rvPayment_Method_details = view.findViewById(R.id.rvPayment_Method_details);

        // A new adapter is built over the same list on every add, so the RecyclerView always shows
        // the full list.
        expencecashcollector_adapter = new Expencecashcollector_Adapter(context, userExpencePayModelArrayList, false);

        rvPayment_Method_details.setLayoutManager(new LinearLayoutManager(context));
        rvPayment_Method_details.setAdapter(expencecashcollector_adapter);
        expencecashcollector_adapter.notifyDataSetChanged();

        // Only the amount is cleared; the date, notes and selections stay, so the next entry can
        // reuse them.
        blncAmount.getText().clear();
        Tools.ShowMessage(context, "Done");

    }

    /**
     * Builds {"info":[...]}, one object per entry in list order; an empty list gives {"info":[]}.
     */
    public JSONObject load_array_payment(List<UserExpencePay_Model> userExpencePayModelArrayList) {

        JSONArray userExpencePay_Model_json_array = null;

        JSONObject Main_obj = new JSONObject();

        try {
            userExpencePay_Model_json_array = new JSONArray();
            for (int i = 0; i < userExpencePayModelArrayList.size(); i++) {

                UserExpencePay_Model userExpencePay_model = userExpencePayModelArrayList.get(i);
                JSONObject final_event_json_array_obj = new JSONObject();

                // The three branches share the common keys. Mobile adds user_mobile_id, bank adds
                // user_bank_id and cash adds neither. A type outside the three leaves an empty
                // object that is still added to the array.
                if (userExpencePay_model.getType().contentEquals("mobile")) {

                    final_event_json_array_obj.put("type", userExpencePay_model.getType());
                    final_event_json_array_obj.put("account_sub_head_id", userExpencePay_model.getAcccount_subheadid_expence());
                    final_event_json_array_obj.put("account_head_id", userExpencePay_model.getAcccount_headid_expence());
                    final_event_json_array_obj.put("user_mobile_id", userExpencePay_model.getUser_mobileaccountid_mobile());
                    final_event_json_array_obj.put("payment_date", userExpencePay_model.getDate());
                    final_event_json_array_obj.put("amount", userExpencePay_model.getAmount());
                    final_event_json_array_obj.put("note", userExpencePay_model.getNotes_text());
                    final_event_json_array_obj.put("sub_head_code", userExpencePay_model.getAccount_sub_head_Code());
                }

                if (userExpencePay_model.getType().contentEquals("bank")) {

                    final_event_json_array_obj.put("type", userExpencePay_model.getType());
                    final_event_json_array_obj.put("account_sub_head_id", userExpencePay_model.getAcccount_subheadid_expence());
                    final_event_json_array_obj.put("account_head_id", userExpencePay_model.getAcccount_headid_expence());
                    final_event_json_array_obj.put("user_bank_id", userExpencePay_model.getUser_bankaccountid_bank());
                    final_event_json_array_obj.put("payment_date", userExpencePay_model.getDate());
                    final_event_json_array_obj.put("amount", userExpencePay_model.getAmount());
                    final_event_json_array_obj.put("note", userExpencePay_model.getNotes_text());
                    final_event_json_array_obj.put("sub_head_code", userExpencePay_model.getAccount_sub_head_Code());
                }


                if (userExpencePay_model.getType().contentEquals("cash")) {

                    final_event_json_array_obj.put("type", userExpencePay_model.getType());
                    final_event_json_array_obj.put("account_sub_head_id", userExpencePay_model.getAcccount_subheadid_expence());
                    final_event_json_array_obj.put("account_head_id", userExpencePay_model.getAcccount_headid_expence());
                    final_event_json_array_obj.put("payment_date", userExpencePay_model.getDate());
                    final_event_json_array_obj.put("amount", userExpencePay_model.getAmount());
                    final_event_json_array_obj.put("note", userExpencePay_model.getNotes_text());
                    final_event_json_array_obj.put("sub_head_code", userExpencePay_model.getAccount_sub_head_Code());
                }
                userExpencePay_Model_json_array.put(final_event_json_array_obj);
            }
            // If a JSONException is thrown before this line, "info" is never set, and the method
            // returns an empty object instead of throwing.
            Main_obj.put("info", userExpencePay_Model_json_array);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return Main_obj;
    }

    /**
     * Set when a submission starts and dismissed by either Volley callback.
     */
    Dialog progressDialog;

    public void Receiveablelist_Expences() {

        // The spinner is shown before the request is queued, and each response path below
        // dismisses it.
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        String url = WebLink.Web_link + "khata/add/expense";


        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d("khata/add/expense", "" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // optInt returns 0 when status_code is missing, so any reply other
                            // than 200 skips both messages and only dismisses the spinner.
                            int status_code = jsonObject.optInt("status_code");
                            if (status_code == 200) {
                                // getBoolean throws when "Boolean" is missing or not a boolean;
                                // the catch below then shows the exception message.
                                boolean boolean_message = jsonObject.getBoolean("Boolean");
                                if (boolean_message) {
                                    Tools.ShowMessage(context, jsonObject.optString("message"));
                                    // Navigation runs only when the server reports success, so a
                                    // failed save keeps the entered list on screen.
                                    Mobile_fragment_Button_edit(expences_model);
                                } else {
                                    Tools.ShowMessage(context, jsonObject.optString("message"));
                                }

                            }
                        } catch (JSONException e) {
                            Log.d("khata/add/expense", "" + e.getMessage().toString());
                            Tools.ShowMessage(context, e.getMessage().toString());
                        }

                        Log.d("khata/add/expense", "" + response);
                        progressDialog.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        Tools.ShowMessage(context, error.getMessage());
                        System.out.println("VolleyError " + error);
                        progressDialog.dismiss();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                params.put("seller_id", Varibles.user_id);
                // The whole JSON object is sent as one form field string next to seller_id.
                params.put("payment_infos", load_array_payment(userExpencePayModelArrayList).toString());

                Log.d("khata/add/expense", new Gson().toJson(params).toString());
                return params;
            }
        };

        RequestQueue requestQueue = Tools.getRequestQueue(context);
        // The timeout is 100 * 1000 = 100000 ms, with no retry, so a POST reaches the server at
        // most once.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(100 * 1000, 0, 1.0f));
        requestQueue.add(stringRequest);
    }

    /**
     * Stores the expense model in Varibles.expences_model before the back-stack call, so the
     * screen it returns to can read it there. The fragment's class name is what gets passed as the
     * back-stack name to Tools.Clear_backfragmentwithid.
     */
    public void Mobile_fragment_Button_edit(Expences_Model productEventscategory) {

        String RecyclEvent = Tools.gson.toJson(productEventscategory);
        Bundle args = new Bundle();
        args.putString("Expences_Model", RecyclEvent);
        ExpenseSubAccountheadList_Fragment fmg = new ExpenseSubAccountheadList_Fragment();

        Varibles.expences_model = productEventscategory;
        String backStateName = fmg.getClass().getName();
        Tools.Clear_backfragmentwithid(context, backStateName);
    }

    /**
     * Uses the same unpadded year-month-day format as the date picker, so both sources fill the
     * date field alike.
     */
    public void autodateselectfrom() {

        String Date = null;
        final Calendar c = Calendar.getInstance();
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        int mMonth = c.get(Calendar.MONTH);
        int mYear = c.get(Calendar.YEAR);

        Date = mYear + "-" + (mMonth + 1) + "-" + mDay;

        Dateselect.setText(Date);
    }
}
