/*
 * Shows the quotation list on the shared checkout layout. CheckOut_View loads the quotations and
 * the title is set to "Quotations". Unlike the POS and online lists, this screen sets no Varibles
 * markers and attaches no back-icon listener.
 */
package com.QuareTo.fragment.OrderSelling;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.QuareTo.NetworkRequest.ECommerce.CheckOut_View;
import com.QuareTo.R;
import com.QuareTo.activity.MenuDrawerAdmin;

public class QuotationsOrding_Fragment extends Fragment {


    public QuotationsOrding_Fragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
         View view= inflater.inflate(R.layout.fragment_check_out_vieworder, container, false) ;
        MenuDrawerAdmin.searcher.setVisibility(View.GONE);


        new CheckOut_View(getActivity(), view).Quatation_SellerOderget();


        TextView title;
        title=view.findViewById(R.id.title);
        title.setText("Quotations");

        return view;
    }
}
