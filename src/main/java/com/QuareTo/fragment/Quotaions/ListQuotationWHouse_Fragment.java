/*
 * Inflates the warehouse quotation list layout and hands it to ListQuotationWHouse_View, which
 * fills it; the fragment keeps no other state.
 */
package com.QuareTo.fragment.Quotaions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.QuareTo.NetworkRequest.Pos.ListQuotationWHouse_View;
import com.QuareTo.R;

public class ListQuotationWHouse_Fragment extends Fragment {

    View inflated;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflated = inflater.inflate(R.layout.quotation_cart_view_warehouse, container, false);

       new ListQuotationWHouse_View(inflated,getContext());

        return inflated;
    }

}
