package com.QuareTo.fragment.CheckOut;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.QuareTo.NetworkRequest.ECommerce.CheckOut_View;
import com.QuareTo.R;

/**
 * The cart (bottom bar's cart item): the saved cart entries with their total, placed as one
 * marketplace order by CheckOut_View.
 */
public class CheckOut_Fragment extends Fragment {

    public CheckOut_Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_check_out, container, false);
        new CheckOut_View(getActivity(), view).loadRecyleview();
        return view;
    }
}
