/*
 * Opens the seller's gate pass list: it hides the drawer's shared search box, lets
 * GatePass_ListView build the list in the inflated view, and sets the heading, which onDestroy
 * clears.
 */
package com.QuareTo.fragment.GatePass;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.QuareTo.NetworkRequest.Gatepass.GatePass_ListView;
import com.QuareTo.R;
import com.QuareTo.activity.MenuDrawerAdmin;
import com.QuareTo.utils.Tools;

/** The seller's gate pass list screen; GatePass_ListView loads and searches it. */
public class GatePasslist_Fragment extends Fragment {

    public GatePasslist_Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gatepass_list, container, false);
        // MenuDrawerAdmin.searcher is a static view shared across screens, so each screen sets its
        // visibility itself.
        MenuDrawerAdmin.searcher.setVisibility(View.GONE);
        new GatePass_ListView(getContext(), view);
        Tools.Make_Top_Heading("Gate Passes");
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Tools.Make_Top_Heading_Clear();
    }
}
