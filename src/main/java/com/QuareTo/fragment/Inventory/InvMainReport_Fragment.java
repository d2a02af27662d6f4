/*
 * Entry menu for inventory reports. Each of its two buttons opens ReportingFilter_Fragment for the
 * current user through Tools.simpleloadFragment with an empty bundle. The two calls differ only in
 * the last constructor argument.
 */
package com.QuareTo.fragment.Inventory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.QuareTo.Content.Varibles;
import com.QuareTo.R;
import com.QuareTo.activity.MenuDrawerAdmin;
import com.QuareTo.utils.Tools;

public class InvMainReport_Fragment extends Fragment {


    public InvMainReport_Fragment() {
        // Required empty public constructor
    }


    @Override
    public View
    onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.inv_rprtmain, container, false);
        // Listeners are attached before the view is returned, so both buttons work as soon as the
        // screen appears.
        clicking(view);
        MenuDrawerAdmin.searcher.setVisibility(View.GONE);
        return view;
    }


    public void clicking(View view) {
        view.findViewById(R.id.btn_Allproduct).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The literal string "null", not a Java null, fills the filters this report does
                // not set. The last argument is "null" here.
                ReportingFilter_Fragment inventoryprdSigle = new ReportingFilter_Fragment(
                        Varibles.user_id, "null", "null",
                        "null", "null", "null");

                Tools.simpleloadFragment(
                        getContext(), inventoryprdSigle, bundle);
            }
        });


        view.findViewById(R.id.btn_AllWarehouse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Identical to the product button except for the last argument, "warehosue", which
                // is kept exactly as written.
                ReportingFilter_Fragment inventoryprdSigle = new ReportingFilter_Fragment(
                        Varibles.user_id, "null", "null",
                        "null", "null", "warehosue");

                Tools.simpleloadFragment(
                        getContext(), inventoryprdSigle, bundle);
            }
        });

    }

}
