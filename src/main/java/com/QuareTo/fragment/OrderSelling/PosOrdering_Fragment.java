/*
 * Shows the POS sales list. It inflates the same checkout layout that the online and quotation
 * lists use and hides the shared search view. Intlu then sets three shared Varibles markers, sets
 * the title and wires the back icon. Last, it asks CheckOut_View to load orders with the flag
 * true.
 */
package com.QuareTo.fragment.OrderSelling;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.QuareTo.Content.Varibles;
import com.QuareTo.NetworkRequest.ECommerce.CheckOut_View;
import com.QuareTo.R;
import com.QuareTo.activity.MenuDrawerAdmin;
import com.QuareTo.fragment.Home.Home_Fragment;
import com.QuareTo.utils.Tools;

public class PosOrdering_Fragment extends Fragment {


    public PosOrdering_Fragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_check_out_vieworder, container, false);

        MenuDrawerAdmin.searcher.setVisibility(View.GONE);
        Intlu(view);

        return view;
    }

    public void Intlu(View view) {
        // Unlike the online list, this list also sets Viewtype_posMOdel, so code that reads that
        // marker can tell the two lists apart.
        Varibles.Viewtype = "ALLSell_Tab";
        Varibles.Viewtype_posMOdel = "PosOrdering_Fragment";

        Varibles.Viewtype_selles = "SellerVieworders";


        TextView title;
        title = view.findViewById(R.id.title);
        title.setText("Pos Sales");
        ImageView back = view.findViewById(R.id.backicon);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Back goes to Home_Fragment with a left-to-right animation, not to the tab that
                // opened this list.
                Fragment history = new Home_Fragment();
                Bundle args1 = new Bundle();
                Tools.openfragmentanimationlefttoright(getContext(), history, args1);

            }
        });

        // The flag is the only difference from the online-sales call in SellerVieworders_Fragment,
        // which passes false on the same layout.
        new CheckOut_View(getActivity(), view).SellerOderget(true);
    }
}
