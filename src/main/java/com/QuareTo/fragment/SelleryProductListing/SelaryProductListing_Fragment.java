/*
 * Shows the seller's product list screen and lets the seller pick how to add a product.
 * onCreateView inflates the layout and wires the add buttons through intlload, and onResume hands
 * that same kept view to a new SelaryProductListing_View and calls init_ProductList on it. When
 * Varibles.Checknetworkconnection is true, intlload first fires the category, brand and setting
 * requests. Both add buttons open Add_Product_dialogbox, which either starts ADD_Product_Activity
 * or opens Genericproduct_Fragments through Tools.openfilterFragment.
 */
package com.QuareTo.fragment.SelleryProductListing;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.QuareTo.Content.Varibles;
import com.QuareTo.NetworkRequest.Getrequest.SettingView;
import com.QuareTo.NetworkRequest.Getrequest.User_Get;
import com.QuareTo.NetworkRequest.Postrequest.SelaryProductListing_View;
import com.QuareTo.R;
import com.QuareTo.activity.Product.Add_Product.ADD_Product_Activity;
import com.QuareTo.utils.Tools;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class SelaryProductListing_Fragment extends Fragment {

    /**
     * Replaced with a new instance on each onResume; only the latest one is kept.
     */
    SelaryProductListing_View selaryProductListing_view;
    /**
     * Root view kept from onCreateView so onResume, which the fragment lifecycle always runs
     * later, can build the list holder on it.
     */
    View view;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view   =   inflater.inflate(R.layout.activity_user_product_listing, container, false);
        // onResume builds a fresh list holder from the same view, so the list is loaded there on
        // every return to the foreground, including the first display (not here as well).
        intlload(view);
        // Paired with Tools.Make_Top_Heading_Clear in onDestroy.
        Tools.Make_Top_Heading("My Products");
        return view;
    }

    public void intlload(View view ){

        // When the flag is false the three requests are skipped, but the add buttons below are
        // still wired.
        if (Varibles.Checknetworkconnection) {
            User_Get user_get   =   new User_Get(getContext());
            user_get.UserProductListingcategories();
            user_get.UserProductListingbrands();
            new SettingView(getContext()).GetSetting();
        }
        FloatingActionButton fab_addproduct = view.findViewById(R.id.fab_addproduct);
        // One listener shared by both add buttons, so they always open the same dialog.
        View.OnClickListener add = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Add_Product_dialogbox(getContext());
            }
        };
        fab_addproduct.setOnClickListener(add);
        // the empty list's add button (looked up by SelaryProductListing_View) opens the same choice
        view.findViewById(R.id.add_product).setOnClickListener(add);

    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the heading set in onCreateView.
        Tools.Make_Top_Heading_Clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        selaryProductListing_view   =   new SelaryProductListing_View(getContext(),view);
        selaryProductListing_view.init_ProductList();
    }


    /**
     * Static, so it needs only a Context; that context must be able to start an activity, and it
     * is also handed to Tools.openfilterFragment for the generic choice.
     */
    public static void Add_Product_dialogbox(Context context) {
        Dialog alertDialog = new Dialog(context);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with a null parent, so layout attributes on the root of add_product_dialogue
        // are not applied by the inflater.
        View view = LayoutInflater.from(context).inflate(R.layout.add_product_dialogue, null);
        alertDialog.setContentView(view);
        // The transparent window background lets the layout's own background show instead of the
        // dialog's default frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        // The buttons are looked up on the inflated view, not through the dialog, so finding them
        // after show() works the same as before it.
        alertDialog.show();
        AppCompatButton NewProduct  =   view.findViewById(R.id.NewProduct);
        AppCompatButton genericproduct  =   view.findViewById(R.id.genericproduct);


        NewProduct.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records this screen's name in the shared Varibles.Viewtype before the activity
                // starts.
                Varibles.Viewtype = "SelaryProductListing_Fragment";
                Intent intent = new Intent(context, ADD_Product_Activity.class);
                context.startActivity(intent);
                // Dismissed after each choice so the dialog does not stay over the next screen.
                alertDialog.dismiss();
            }
        });

        genericproduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.openfilterFragment(context, new Genericproduct_Fragments());
                alertDialog.dismiss();
            }
        });
    }

}
