/*
 * Shows the online sales list on the shared checkout layout. Intlu sets two shared Varibles
 * markers and sends the back icon to Home_Fragment. It then titles the screen "Online Sales" and
 * asks CheckOut_View to load orders with the flag false.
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

public class SellerVieworders_Fragment extends Fragment {



    public SellerVieworders_Fragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_check_out_vieworder, container, false) ;
        MenuDrawerAdmin.searcher.setVisibility(View.GONE);
        Intlu(view);

        return view;

    }

    public void Intlu(View view){
            // Viewtype_posMOdel is not set here, so it keeps whatever value an earlier screen
            // left, such as "PosOrdering_Fragment".
            Varibles.Viewtype="ALLSell_Tab";
        Varibles.Viewtype_selles="SellerVieworders";
        ImageView back=view.findViewById(R.id.backicon);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Fragment history = new Home_Fragment();
                Bundle args1 = new Bundle();
                Tools.openfragmentanimationlefttoright(getContext(), history, args1);

            }
        });

        TextView title;
        title=view.findViewById(R.id.title);
        title.setText("Online Sales");
        // false here and true in PosOrdering_Fragment are the only change in how the two lists
        // call SellerOderget.
        new CheckOut_View(getActivity(), view).SellerOderget(false);
    }
}
