/*
 * Shows a fixed customer transaction detail layout and hides the host's search view; it reads no
 * arguments and loads no data.
 */
package com.QuareTo.fragment.Khata;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.QuareTo.R;
import com.QuareTo.activity.MenuDrawerAdmin;

public class TransactionDetails_Ledger_fragment extends Fragment {
    AppCompatButton customerdummytext;
    Context context;
    View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.customer_trasaction_detail_ledger_khata_fragment, container, false);
        // The search view is reached through a static field on MenuDrawerAdmin, as on the other
        // screens in this group.
        MenuDrawerAdmin.searcher.setVisibility(View.GONE);

        return view;
    }


}
