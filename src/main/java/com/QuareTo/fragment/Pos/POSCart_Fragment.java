/*
 * Hosts the POS cart screen. It reads a type_view argument, inflates the cart layout, hides the
 * search view, titles the screen and gives the view and type to POSCart_View.
 */
package com.QuareTo.fragment.Pos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.QuareTo.NetworkRequest.Pos.POSCart_View;
import com.QuareTo.R;
import com.QuareTo.activity.MenuDrawerAdmin;

public class POSCart_Fragment extends Fragment {

    View inflated;
    /**
     * Stays "" when the fragment has no arguments. It becomes "pos" only when arguments exist but
     * lack the type_view key.
     */
    String type_view = "";

    public POSCart_Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            type_view = bundle.getString("type_view", "pos");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        inflated = inflater.inflate(R.layout.pos_cart_view, container, false);

        MenuDrawerAdmin.searcher.setVisibility(View.GONE);
        TextView title = inflated.findViewById(R.id.titlecart);
        title.setText("Cart Pos");
        // The POSCart_View instance is not kept in a field. It receives the inflated view, the
        // context and type_view.
        new POSCart_View(inflated, getContext(), type_view);
        return inflated;
    }


}
