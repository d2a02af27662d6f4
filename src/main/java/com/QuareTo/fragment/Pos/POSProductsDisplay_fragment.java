/*
 * Shows the product grid for either POS selling or quotation building. onCreate reads the mode
 * from the arguments. onCreateView sets a shared quotation flag and the top heading from that
 * mode, then has PosView display the products. onDestroy clears the heading.
 */
package com.QuareTo.fragment.Pos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.QuareTo.Content.Varibles;
import com.QuareTo.NetworkRequest.Pos.PosView;
import com.QuareTo.R;
import com.QuareTo.activity.MenuDrawerAdmin;
import com.QuareTo.utils.Tools;

public class POSProductsDisplay_fragment extends Fragment {


    /**
     * Stays "" without arguments. It becomes "Pos" when arguments exist but lack the
     * Display_fragment key.
     */
    String type = "";

    public POSProductsDisplay_fragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            type = bundle.getString("Display_fragment", "Pos");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pos_main_screen_layout, container, false);
        MenuDrawerAdmin.searcher.setVisibility(View.VISIBLE);
        Varibles.Viewtype_posMOdel = "home";
        // Only the exact value "Quo" selects quotation mode. "Quo" sets USer_Quationway to true
        // and the heading to "<business> Quotation". Any other value, including "" and "Pos",
        // gives false and "<business> POS".
        if (type.contentEquals("Quo")) {
            Varibles.USer_Quationway = true;
            // Varibles.registerUserModel must be non-null here, or the heading call throws.
            Tools.Make_Top_Heading(Varibles.registerUserModel.getBussinessName() + " Quotation");
        } else {
            Varibles.USer_Quationway = false;
            Tools.Make_Top_Heading(Varibles.registerUserModel.getBussinessName() + " POS");
        }
        // The raw mode string is also passed to PosView, so it sees the same value that chose the
        // flag.
        new PosView(getContext(), view,type).makePRoductDisply();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the heading set in onCreateView, so it does not remain once this screen is
        // destroyed.
        Tools.Make_Top_Heading_Clear();
    }
}
