/*
 * Binds the khata menu buttons to their screens. Clickingbutton must be called after the view is
 * inflated. Each tap builds a new fragment and a new Bundle and passes them to
 * Tools.simpleloadFragment. Receivable and Payable open the same fragment class and differ only in
 * the "Model" string.
 */
package com.QuareTo.NetworkRequest.Khata;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.QuareTo.R;
import com.QuareTo.fragment.Khata.ExpenseList_Fragment;
import com.QuareTo.fragment.Khata.Ledger_fragment;
import com.QuareTo.fragment.Khata.PayableAndReceivable_fragment;
import com.QuareTo.fragment.Khata.UserAccountMain_Fragment;
import com.QuareTo.fragment.Khata.Vouchers_fragment;
import com.QuareTo.utils.Tools;

/**
 * Khata menu: wires the buttons of khata_main_menu_fragment to the khata screens (accounts,
 * receivables, payables, expenses, ledger, vouchers), as the home screen's khata buttons do.
 */
public class KhataHome_View {
    /**
     * Handed to Tools.simpleloadFragment for every navigation.
     */
    Context context;
    View view;

    public KhataHome_View(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Every id below must exist in the view: findViewById returns null for a missing id, and the
     * setOnClickListener call that follows then throws. Calling this again replaces the listeners.
     */
    public void Clickingbutton() {
        AppCompatButton btn_AddBank = view.findViewById(R.id.btn_AddBank);
        btn_AddBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty Bundle is passed where the screen takes no arguments.
                Tools.simpleloadFragment(context, new UserAccountMain_Fragment(), new Bundle());
            }
        });

        AppCompatButton btn_Receivable = view.findViewById(R.id.btn_Receivable);
        btn_Receivable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Model" picks which list PayableAndReceivable_fragment shows.
                Bundle bundle = new Bundle();
                bundle.putString("Model", "Receivable");
                Tools.simpleloadFragment(context, new PayableAndReceivable_fragment(), bundle);
            }
        });

        AppCompatButton btn_Payable = view.findViewById(R.id.btn_Payable);
        btn_Payable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Same fragment class as the Receivable button; only this value differs.
                bundle.putString("Model", "Payable");
                Tools.simpleloadFragment(context, new PayableAndReceivable_fragment(), bundle);
            }
        });

        AppCompatButton btn_Expense = view.findViewById(R.id.btn_Expense);
        btn_Expense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the expense heads list.
                Tools.simpleloadFragment(context, new ExpenseList_Fragment(), new Bundle());
            }
        });

        AppCompatButton btn_Ledger = view.findViewById(R.id.btn_Ledger);
        btn_Ledger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the ledger screen with no arguments.
                Tools.simpleloadFragment(context, new Ledger_fragment(), new Bundle());
            }
        });

        AppCompatButton btn_Vouchers = view.findViewById(R.id.btn_Vouchers);
        btn_Vouchers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the vouchers screen with no arguments.
                Tools.simpleloadFragment(context, new Vouchers_fragment(), new Bundle());
            }
        });
    }
}
