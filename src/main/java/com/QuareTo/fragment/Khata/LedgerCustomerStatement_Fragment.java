/*
 * Shows a customer ledger statement for a date range taken from the Datefrom and Dateto arguments.
 * It then asks LedgerCustomerStatement_View to load all records for that range.
 */
package com.QuareTo.fragment.Khata;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.QuareTo.NetworkRequest.Khata.LedgerCustomerStatement_View;
import com.QuareTo.R;
import com.QuareTo.activity.MenuDrawerAdmin;

public class LedgerCustomerStatement_Fragment extends Fragment {
    View view;
    String currentDatefrom, currentDateto;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // A missing key gives "empty". With no arguments at all, both dates stay null and are
            // passed on as null.
            currentDatefrom = bundle.getString("Datefrom", "empty");
            currentDateto  = bundle.getString("Dateto", "empty");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.ledger_statement_khata_fragment, container, false);

        MenuDrawerAdmin.searcher.setVisibility(View.GONE);

        LedgerCustomerStatement_View statementView = new LedgerCustomerStatement_View(getContext() , view, currentDatefrom,  currentDateto);
        // The records are requested on every view creation, using whatever the two date fields
        // hold at that moment.
        statementView.LedgerCustomerStatement_ALL_Records();
        return view;
    }
}
