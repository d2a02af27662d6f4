/*
 * Builds the sales bill screen. onCreate takes the bill price from the arguments. onCreateView
 * passes the inflated view and price to PosCreate_View, copies any discount argument into the
 * discount field and wires the customer fields. The customer number and name come from the shared
 * Varibles.contactNumber and Varibles.DisplayName. The contact button opens
 * CustomerContactSubFragment to pick a customer, and onResume copies those shared values into the
 * fields again. The top heading is set on view creation and cleared in onDestroy.
 */
package com.QuareTo.fragment.Pos;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.QuareTo.Content.Varibles;
import com.QuareTo.NetworkRequest.Pos.PosCreate_View;
import com.QuareTo.R;
import com.QuareTo.activity.MenuDrawerAdmin;
import com.QuareTo.fragment.ContactInfo.CustomerContactSubFragment;
import com.QuareTo.utils.PhoneTextFormatter;
import com.QuareTo.utils.Tools;
import com.google.android.material.textfield.TextInputEditText;

public class PosPaymentBil_Fragment extends Fragment {
    private static final int REQUEST_CODE_PICK_CONTACTS = 1;
    private Uri uriContact;
    private String contactID;
    TextInputEditText Supplierforposorder, SupplierName;
    View inflated;
    /**
     * "0" when arguments lack a price, and null when there are no arguments, in which case
     * PosCreate_View receives null.
     */
    String text_price;

    public PosPaymentBil_Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            text_price = bundle.getString("price", "0");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        inflated = inflater.inflate(R.layout.create_bill_view_layout, container, false);
        MenuDrawerAdmin.searcher.setVisibility(View.GONE);
        new PosCreate_View(inflated, getContext(), text_price);
        // A bill made from a quotation starts with the quotation's discount.
        if (getArguments() != null) {
            ((TextInputEditText) inflated.findViewById(R.id.discount)).setText(getArguments().getString("discount"));
        }
        // Runs after PosCreate_View has been given the view, so the customer fields are wired
        // last.
        Activtydinee(inflated);
        Tools.Make_Top_Heading("Create Sales Bill");
        return inflated;
    }

    public void Activtydinee(View view) {

        Supplierforposorder = view.findViewById(R.id.Supplierforposorder);
        // The formatter is attached before the number is filled in, so the prefilled number also
        // goes through the "03#########" pattern.
        Supplierforposorder.addTextChangedListener(new PhoneTextFormatter(Supplierforposorder, "03#########"));
        SupplierName = view.findViewById(R.id.SupplierName);

        Supplierforposorder.setText(Varibles.contactNumber);
        SupplierName.setText(Varibles.DisplayName);
        view.findViewById(R.id.SupplierContactNumber).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared marker and the constructor argument both carry
                // "PosCreateBil_Fragment" to the contact screen.
                Varibles.Viewtype = "PosCreateBil_Fragment";

                Fragment fragment = new CustomerContactSubFragment("customer","PosCreateBil_Fragment");
                Tools.simpleloadFragment_without_back(getContext(), fragment, new Bundle());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Copies the shared number and name again each time the screen resumes, which shows the
        // customer picked on the contact screen after returning.
        Supplierforposorder.setText(Varibles.contactNumber);
        SupplierName.setText(Varibles.DisplayName);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the "Create Sales Bill" heading set in onCreateView.
        Tools.Make_Top_Heading_Clear();
    }

}
