/*
 * Loads a list of voucher types for a date range and mode taken from the arguments. The work is
 * done by VouchersListType_View.
 */
package com.QuareTo.fragment.Khata;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.QuareTo.NetworkRequest.Khata.VouchersListType_View;
import com.QuareTo.R;
import com.QuareTo.activity.MenuDrawerAdmin;

public class VouchersListType_Frgament extends Fragment {
    View view;
    String currentDatefrom;
    String currentDateto;
String Model="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // These keys match the ones Ledger_fragment.load_fragment writes. Each missing key
            // yields "empty". Without arguments the dates stay null and Model stays "".
            currentDatefrom = bundle.getString("Datefrom", "empty");
            currentDateto = bundle.getString("Dateto", "empty");
             Model = bundle.getString("Model", "empty");

        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.voucher_type_list_fragment, container, false);
        MenuDrawerAdmin.searcher.setVisibility(View.GONE);
        VouchersListType_View vouchersListType_view=new VouchersListType_View( view, currentDatefrom, currentDateto, Model,getContext());
        // The helper only receives the inflated view in its constructor; the list is filled by
        // this explicit call, before the view is returned.
        vouchersListType_view.View_load_Voucher_type_list();

        return view;
    }
}
