/*
 * Builds a payment form against one party and one statement record, and queues the lines the user
 * adds. The constructor first lays out the form in setconentview, which finds the views that add
 * reads, and then wires the buttons in click. The radio group sets payment_type and shows the
 * matching account dropdown. A pick in a dropdown copies that account's sub-head id, id, shown
 * name and code into string fields. Each add checks the amount and the needed account, then stores
 * those fields together with the date and amount as a new line in payments. Proceed copies the
 * lines into the shared list and passes both models to the next screen as Gson JSON strings.
 */
package com.QuareTo.NetworkRequest.Khata;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.R;
import com.QuareTo.adapter.Khata.Payablecashcollector_Adapter;
import com.QuareTo.adapter.Register.ArrayAdapterUsertype;
import com.QuareTo.fragment.Khata.PayableCollectorTransList_fragment;
import com.QuareTo.model.Khata.PayableList_Model;
import com.QuareTo.model.Khata.PayableStatementRecords_Model;
import com.QuareTo.model.Khata.UserBanklist_Model;
import com.QuareTo.model.Khata.Userpayablecashcollector_Model;
import com.QuareTo.utils.Tools;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Form for paying a supplier or collecting from a customer against one statement record: each
 * "add" queues a cash, bank or mobile payment line (accounts from the cached user/payment_accounts
 * reply), and proceed hands the lines, through Varibles.userpayablecashcollectorModelArrayList, to
 * PayableCollectorTransList_fragment, which confirms them.
 */
public class CollectBlancePayble_View {
    Context context;
    View view;
    PayableList_Model payableList_model;
    PayableStatementRecords_Model payableStatementRecords_model;
    /**
     * This must not be null, because the title text and the proceed handler unbox it.
     */
    Boolean Model_fragment_Receivable;

    MaterialAutoCompleteTextView slct_banks_payment_method, slct_mobile_method_account;
    TextView Dateselect;
    TextInputEditText addpayment;
    /**
     * Each field stays empty until a dropdown pick sets it, and it keeps the last pick afterward.
     * Every line passes all eight fields to add, so a cash line also carries any bank or mobile
     * account that was picked earlier.
     */
    String acccount_headsubid_bank = "", user_bankaccountid_bank = "", acccount_namemainString_bank = "", acccount_sub_head_code_bank = "",
            user_mobileaccountid_mobile = "", acccount_headsubid_mobile = "", acccount_namemainString_mobile = "", acccount_sub_head_code_mobile = "";
    /**
     * Stays empty until the radio group fires. setconentview checks radio_3, which sets this to
     * "bank".
     */
    String payment_type = "";
    /**
     * These lists run in step with the names shown in their dropdowns: entry n here is the account
     * for name n there.
     */
    List<UserBanklist_Model> userBanklist_models = new ArrayList<>();
    List<UserBanklist_Model> userMobilelist_models = new ArrayList<>();
    /**
     * This is the list given to the adapter and appended to by add. Proceed requires it to hold at
     * least one line.
     */
    ArrayList<Userpayablecashcollector_Model> payments = new ArrayList<>();
    Payablecashcollector_Adapter payablecashcollector_adapter;

    public CollectBlancePayble_View(Context context, View view, PayableList_Model payableList_model, PayableStatementRecords_Model payableStatementRecords_model, Boolean Model_fragment_Receivable) {
        this.context = context;
        this.view = view;
        this.payableList_model = payableList_model;
        this.payableStatementRecords_model = payableStatementRecords_model;
        this.Model_fragment_Receivable = Model_fragment_Receivable;
        setconentview();
        click();
    }

    public void setconentview() {
        TextView title = view.findViewById(R.id.title);
        // For example, when Model_fragment_Receivable is true and the name is "Ali", the title
        // reads "Collect from Ali"; when it is false it reads "Pay to Ali".
        title.setText((Model_fragment_Receivable ? "Collect from " : "Pay to ") + payableList_model.getName());
        TextView blncAmount = view.findViewById(R.id.blncAmount);
        // When the balance is null, the label keeps whatever text the layout gave it.
        if (payableList_model.getBalance() != null) {
            blncAmount.setText("Balance: Rs " + payableList_model.getBalance());
        }

        TextInputLayout slct_banks_payment_method_layout = view.findViewById(R.id.slct_banks_payment_method_layout);
        TextInputLayout slct_mobile_method_account_layout = view.findViewById(R.id.slct_mobile_method_account_layout);
        slct_banks_payment_method = view.findViewById(R.id.slct_banks_payment_method);
        slct_mobile_method_account = view.findViewById(R.id.slct_mobile_method_account);
        RadioGroup radioGroup = view.findViewById(R.id.radiogroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id that matches none of the three radios leaves payment_type and both
                // dropdowns as they were.
                if (checkedId == R.id.radio_1) {
                    payment_type = "cash";
                    slct_banks_payment_method_layout.setVisibility(View.GONE);
                    slct_mobile_method_account_layout.setVisibility(View.GONE);
                } else if (checkedId == R.id.radio_2) {
                    payment_type = "mobile";
                    slct_banks_payment_method_layout.setVisibility(View.GONE);
                    slct_mobile_method_account_layout.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.radio_3) {
                    payment_type = "bank";
                    slct_banks_payment_method_layout.setVisibility(View.VISIBLE);
                    slct_mobile_method_account_layout.setVisibility(View.GONE);
                }
            }
        });
        // Checked after the listener is set, so bank is the starting type, as in the POS bill.
        RadioButton selected = view.findViewById(R.id.radio_3);
        selected.setChecked(true);
        // Both dropdowns are filled once here from the cached accounts, so accounts cached later
        // do not appear until the form is rebuilt.
        load_Banklist(slct_banks_payment_method);
        load_Mobilelist(slct_mobile_method_account);

        Dateselect = view.findViewById(R.id.Dateselect);
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so January gives 1. Parts are not zero-padded, so day 5
        // shows as "5", not "05". The date picker below writes the same format.
        Dateselect.setText(c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH));
        Dateselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showcalcander();
            }
        });
        // The calendar icon opens the same picker as a tap on the date text.
        view.findViewById(R.id.IVcalender).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showcalcander();
            }
        });

        addpayment = view.findViewById(R.id.addpayment);
        RecyclerView recyclerreceivedpayment = view.findViewById(R.id.recyclerreceivedpayment);
        payablecashcollector_adapter = new Payablecashcollector_Adapter(context, payments, false);
        recyclerreceivedpayment.setLayoutManager(new LinearLayoutManager(context));
        recyclerreceivedpayment.setAdapter(payablecashcollector_adapter);
    }

    public void click() {
        view.findViewById(R.id.addunitt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add();
            }
        });
        AppCompatButton btn_Proceede = view.findViewById(R.id.btn_Proceede);
        btn_Proceede.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no line has been added, only a message is shown and the screen stays.
                if (payments.size() == 0) {
                    Tools.ShowMessage(context, "Select Payment");
                } else {
                    // Clearing first makes sure the shared list holds only this form's lines and
                    // none left from an earlier visit.
                    Varibles.userpayablecashcollectorModelArrayList.clear();
                    Varibles.userpayablecashcollectorModelArrayList.addAll(payments);
                    Bundle bundle = new Bundle();
                    // The next screen receives "Receivable" or "Payable" under the key "Model",
                    // together with both models as JSON strings.
                    bundle.putString("Model", Model_fragment_Receivable ? "Receivable" : "Payable");
                    bundle.putString("PayableList_Model", Tools.gson.toJson(payableList_model));
                    bundle.putString("PayableStatementRecords_Model", Tools.gson.toJson(payableStatementRecords_model));
                    Tools.simpleloadFragment(context, new PayableCollectorTransList_fragment(), bundle);
                }
            }
        });
    }

    public void add() {
        // Only an empty field is rejected here; the amount text goes into the line exactly as
        // typed.
        if (addpayment.getText().length() < 1) {
            Tools.ShowMessage(context, "Enter Amount");
        } else if (payment_type.contentEquals("bank") && user_bankaccountid_bank.isEmpty()) {
            Tools.ShowMessage(context, "Select Bank");
        } else if (payment_type.contentEquals("mobile") && user_mobileaccountid_mobile.isEmpty()) {
            Tools.ShowMessage(context, "Select Mobile Bank");
        } else {
            // Argument order is the four bank fields, then the four mobile fields, then the type,
            // date and amount.
            payments.add(new Userpayablecashcollector_Model(acccount_headsubid_bank,
                    user_bankaccountid_bank,
                    acccount_namemainString_bank,
                    acccount_sub_head_code_bank,
                    user_mobileaccountid_mobile,
                    acccount_headsubid_mobile,
                    acccount_namemainString_mobile,
                    acccount_sub_head_code_mobile,
                    payment_type,
                    Dateselect.getText().toString(),
                    addpayment.getText().toString()));
            payablecashcollector_adapter.notifyDataSetChanged();
            // Only the amount is cleared, so the next line reuses the same type, date and accounts
            // unless the user changes them.
            addpayment.getText().clear();
            Tools.ShowMessage(context, "Successful Add");
        }
    }

    public void showcalcander() {
        Calendar c = Calendar.getInstance();
        // The picker always opens on today's date, not on the date currently shown in Dateselect.
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                Dateselect.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    public void load_Banklist(MaterialAutoCompleteTextView slct_item) {
        List<String> bankname = new ArrayList<>();
        for (UserBanklist_Model model : Tools.Load_user_bank_accounts(context)) {
            // Only rows with bank_info are offered, and the model list holds the same rows, so a
            // picked position names its account.
            if (model.getBankInfo() != null) {
                userBanklist_models.add(model);
                bankname.add(model.getBankInfo().getName() + " ( " + model.getAccountNumber() + " )");
            }
        }
        slct_item.setAdapter(new ArrayAdapterUsertype(context, R.layout.activity_account_register, R.id.checkbox, bankname, null));
        slct_item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View v, int i, long l) {
                // The clicked position counts rows of the dropdown as it may have been filtered by
                // typing, so the index is looked up again from the chosen text in the full name
                // list. If two accounts show the same text, indexOf returns the first one.
                i = bankname.indexOf(slct_item.getText().toString());
                // Text that matches no name keeps the previous pick unchanged.
                if (i < 0) {
                    return;
                }
                acccount_headsubid_bank = String.valueOf(userBanklist_models.get(i).getAccountSubHeadId());
                user_bankaccountid_bank = String.valueOf(userBanklist_models.get(i).getId());
                acccount_namemainString_bank = slct_item.getText().toString();
                // The account code is taken from the bank_info entry, which is non-null for every
                // row kept in the loop above.
                acccount_sub_head_code_bank = String.valueOf(userBanklist_models.get(i).getBankInfo().getCode());
            }
        });
    }

    /**
     * Works like load_Banklist, but fills the mobile account list and the mobile fields.
     */
    public void load_Mobilelist(MaterialAutoCompleteTextView slct_item) {
        List<String> bankname = new ArrayList<>();
        for (UserBanklist_Model model : Tools.Load_user_Mobile_accounts(context)) {
            if (model.getBankInfo() != null) {
                userMobilelist_models.add(model);
                bankname.add(model.getBankInfo().getName() + " ( " + model.getAccountNumber() + " )");
            }
        }
        slct_item.setAdapter(new ArrayAdapterUsertype(context, R.layout.activity_account_register, R.id.checkbox, bankname, null));
        slct_item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View v, int i, long l) {
                // As for banks, the index is taken from the chosen text rather than from the
                // clicked row of the filtered dropdown.
                i = bankname.indexOf(slct_item.getText().toString());
                if (i < 0) {
                    return;
                }
                acccount_headsubid_mobile = String.valueOf(userMobilelist_models.get(i).getAccountSubHeadId());
                user_mobileaccountid_mobile = String.valueOf(userMobilelist_models.get(i).getId());
                acccount_namemainString_mobile = slct_item.getText().toString();
                acccount_sub_head_code_mobile = String.valueOf(userMobilelist_models.get(i).getBankInfo().getCode());
            }
        });
    }
}
