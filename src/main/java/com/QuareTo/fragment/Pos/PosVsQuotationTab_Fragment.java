/*
 * Builds a two-tab bar and, whenever a tab is selected, swaps a new child fragment into
 * R.id.frame_posquotation, passing on the two arguments read in onCreate. The first tab is shown
 * explicitly only on a fresh start; after recreation the child fragment manager restores the child
 * that was showing. Each switch replaces the previous child without a back stack entry.
 */
package com.QuareTo.fragment.Pos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.QuareTo.R;
import com.QuareTo.activity.MenuDrawerAdmin;
import com.QuareTo.fragment.Quotaions.CreateQuotation_Fragment;
import com.google.android.material.tabs.TabLayout;

/**
 * Two tabs for one product picked from the POS list: add it to the POS bill (PosCreate_Fragment)
 * or to a quotation (CreateQuotation_Fragment). Both get this fragment's "productList_model" and
 * "type" arguments.
 */
public class PosVsQuotationTab_Fragment extends Fragment {

    View inflated;
    /**
     * Defaults for when there are no arguments; the children then receive "empty" instead of a
     * product.
     */
    String type = "edit";
    String productList_model_string = "empty";

    public PosVsQuotationTab_Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Missing keys fall back to the same defaults as the field initialisers.
            type = bundle.getString("type", "edit");
            productList_model_string = bundle.getString("productList_model", "empty");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflated = inflater.inflate(R.layout.pos_vs_quotation_tab_layout, container, false);
        MenuDrawerAdmin.searcher.setVisibility(View.GONE);

        TabLayout tabLayout = inflated.findViewById(R.id.tabs_posquotation);
        // Positions 0 and 1 match the branches in showTab, so inserting a tab before these would
        // shift that mapping.
        tabLayout.addTab(tabLayout.newTab().setText("POS"));
        tabLayout.addTab(tabLayout.newTab().setText("Quotation"));
        // Only selection matters; reselecting the current tab does nothing, so its child fragment
        // is kept.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The first addTab selects tab 0 before the listener exists, so no callback fires for it
        // and the form is shown here. On recreation this is skipped because the restored child
        // would otherwise be replaced by a fresh POS form.
        if (savedInstanceState == null) {
            showTab(0);
        }
        return inflated;
    }

    /**
     * Position 0 shows the POS bill form, 1 the quotation form, in the tab container.
     */
    public void showTab(int position) {
        Fragment fragment;
        // Any position other than 0 gives the quotation form.
        if (position == 0) {
            fragment = new PosCreate_Fragment();
        } else {
            fragment = new CreateQuotation_Fragment();
        }
        Bundle args = new Bundle();
        args.putString("productList_model", productList_model_string);
        args.putString("type", type);
        fragment.setArguments(args);
        // The replace adds no back stack entry, so Back does not return to the other tab; commit
        // applies the change asynchronously.
        getChildFragmentManager().beginTransaction().replace(R.id.frame_posquotation, fragment).commit();
    }

}
