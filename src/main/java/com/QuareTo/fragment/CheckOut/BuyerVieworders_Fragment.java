/*
 * Shows the buyer's order list. onCreateView sets the title to "My Orders" and makes the back icon
 * open Home_Fragment. CheckOut_View.UserOderget then fills the inflated layout with the orders.
 */
package com.QuareTo.fragment.CheckOut;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.QuareTo.NetworkRequest.ECommerce.CheckOut_View;
import com.QuareTo.R;
import com.QuareTo.fragment.Home.Home_Fragment;
import com.QuareTo.utils.Tools;

/**
 * The signed-in buyer's marketplace orders (CheckOut_View.UserOderget), with reorder and invoice
 * per row.
 */
public class BuyerVieworders_Fragment extends Fragment {

    public BuyerVieworders_Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_check_out_vieworder, container, false);
        ImageView back = view.findViewById(R.id.backicon);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back opens a new Home_Fragment with left-to-right animation instead of popping
                // the back stack.
                Tools.openfragmentanimationlefttoright(getContext(), new Home_Fragment(), new Bundle());
            }
        });
        TextView title = view.findViewById(R.id.title);
        title.setText("My Orders");
        // Built with the activity rather than getContext, and a new instance is made on every
        // onCreateView, so the orders are fetched again each time.
        new CheckOut_View(getActivity(), view).UserOderget();
        return view;
    }
}
