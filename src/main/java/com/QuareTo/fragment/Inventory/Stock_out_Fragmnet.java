/*
 * Opens a stock-out form for one product variant parsed from JSON arguments, binds it through
 * Stock_Out_View, and fills the name and number fields from Varibles. The pick button starts the
 * system contact picker. When it returns, retrieveContactNumber reads the chosen row and writes
 * the name and number into both Varibles and the two fields. The shared Varibles values carry a
 * chosen contact between this form, its picker and the stock-in form.
 */
package com.QuareTo.fragment.Inventory;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.QuareTo.Content.Varibles;
import com.QuareTo.NetworkRequest.Inventory.Stock_Out_View;
import com.QuareTo.R;
import com.QuareTo.activity.MenuDrawerAdmin;
import com.QuareTo.model.AddPoduct.MainVarients_Model;
import com.QuareTo.model.MainUser.ProductsItem;
import com.QuareTo.utils.IntTypeAdapter;
import com.QuareTo.utils.PhoneTextFormatter;
import com.QuareTo.utils.Tools;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class Stock_out_Fragmnet extends Fragment {

    private static final int REQUEST_CODE_PICK_CONTACTS = 1;
    View inflated;
    String type = "view";
    AppCompatButton addstock, outstock;
    String productList_model_string, mainVarients_model_string;
    ProductsItem productList_modeledit;
    MainVarients_Model mainVarients_modeledit;
    String tilte;
    int finalposition = 0;
    private Uri uriContact;
    private String contactID;
    TextInputEditText stockout_number, SupplierName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // A missing "type" counts as "edit". With no arguments nothing is parsed and the models
        // passed to Stock_Out_View stay null.
        String argType = bundle != null ? bundle.getString("type", "edit") : "view";
        if (bundle != null && argType.contentEquals("edit")) {
            productList_model_string = bundle.getString("productList_model", "empty");
            mainVarients_model_string = bundle.getString("MainVarients_Model", "empty");
            tilte = bundle.getString("title", "empty");
            finalposition = bundle.getInt("postion", 0);
            // Both JSON strings must be present, not the "empty" fallback, before either is
            // parsed.
            if (!productList_model_string.contentEquals("empty") && !mainVarients_model_string.contentEquals("empty")) {
                Gson gson = new GsonBuilder()
                        .registerTypeAdapter(int.class, new IntTypeAdapter())
                        .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                        .create();
                productList_modeledit = gson.fromJson(productList_model_string.toString(), ProductsItem.class);
                mainVarients_modeledit = gson.fromJson(mainVarients_model_string.toString(), MainVarients_Model.class);
                Varibles.arrayListfinaltest.clear();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view_main = inflater.inflate(R.layout.inventory_stock_out_fragment, container, false);
        MenuDrawerAdmin.searcher.setVisibility(View.GONE);
        new Stock_Out_View(getContext(), view_main, productList_modeledit,
                mainVarients_modeledit, tilte);
        // Runs after Stock_Out_View has been built over the same view.
        Activtydinee(view_main);
        return view_main;
    }

    public void Activtydinee(View view) {

        SupplierName = (TextInputEditText) view.findViewById(R.id.SupplierName);
        stockout_number = (TextInputEditText) view.findViewById(R.id.stockout_number);
        // The formatter is attached before the fields are filled, so the number prefilled from
        // Varibles already goes through it.
        stockout_number.addTextChangedListener(new PhoneTextFormatter(stockout_number, "03#########"));
        SupplierName.setText(Varibles.DisplayName);
        stockout_number.setText(Varibles.contactNumber);
        View getlast = view.findViewById(R.id.addunittnestockkingout);
        getlast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("SupplierContactNumbernewww", "Response123: " + stockout_number);
                Varibles.Viewtype = "Stock_out_Fragmnet";
                // The picker is asked for the phone content type, so it lists phone entries and
                // returns a URI to a phone row, whose columns the queries below read.
                Intent contactPickerIntent = new Intent(Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI);
                contactPickerIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                // 123 is the request code that onActivityResult checks.
                startActivityForResult(contactPickerIntent, 123);
            }
        });

    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // Cancelled picks and results for other request codes are ignored, and the fields keep
        // their values.
        if (resultCode == Activity.RESULT_OK
                && reqCode == 123) {
            data.getData();
            Log.d("PROGRESSCHECK", "Response123: " + data.toString());
            uriContact = data.getData();
            retrieveContactNumber();
        }
    }

    /**
     * Writes the picked name and number into Varibles and into the customer fields, and shows them
     * in a message.
     */
    private void retrieveContactNumber() {

        // getting contacts ID
        Cursor cursorID = getContext().getContentResolver().query(uriContact,
                new String[]{ContactsContract.Contacts._ID},
                null, null, null);

        // contactID is only logged. The second query below reads the same URI again to get the
        // name and number.
        if (cursorID.moveToFirst()) {

            contactID = cursorID.getString(cursorID.getColumnIndex(ContactsContract.Contacts._ID));
        }

        cursorID.close();

        Log.d("PROGRESSCHECK", "Contact ID: " + contactID);

        Cursor cursor = getContext().getContentResolver().query(uriContact, null, null, null, null);
        // Every row whose HAS_PHONE_NUMBER is above zero overwrites Varibles and both fields, so
        // with several rows the last one wins. Rows without a number are only logged.
        while (cursor.moveToNext()) {

            // HAS_PHONE_NUMBER is read as a string and parsed into an integer for the check below.
            Integer hasPhone = Integer.parseInt(cursor.getString(cursor.getColumnIndex(
                    ContactsContract.Contacts.HAS_PHONE_NUMBER)));
            Log.d("PROGRESSCHECK", "hasPhoneNumber = " + hasPhone);

            if (hasPhone > 0) {
                String displayName = cursor.getString(cursor.getColumnIndex(
                        ContactsContract.Contacts.DISPLAY_NAME));
                Log.d("PROGRESSCHECK", "Display Name = " + displayName);
                String contactNumebr = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                Log.d("PROGRESSCHECK", "contactNumber = " + contactNumebr);
                // These shared values outlive this fragment: Stock_In_Fragmnet reads them in
                // onResume, and Activtydinee reads them the next time this form is built.
                Varibles.DisplayName = displayName;
                Varibles.contactNumber = contactNumebr;
                SupplierName.setText(displayName);
                stockout_number.setText(contactNumebr);
                Tools.ShowMessage(getContext(), "" + displayName + " " + contactNumebr);

            } else {
                Log.d("PROGRESSCHECK", "No Phone number");
            }
        }

        cursor.close();
    }

}
