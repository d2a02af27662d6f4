/*
 * Collects a buyer's name and phone number for a final quotation. onCreateView passes the price to
 * QuotationBill_View, then Activtydinee fills the fields: first from the last picked contact
 * stored in Varibles, then from the current quotation's buyer when one exists. The contact button
 * opens the system picker with request code 123. onActivityResult keeps the returned URI, and
 * retrieveContactNumber queries it, writing the name and number into the shared Varibles fields
 * and onto the screen.
 */
package com.QuareTo.fragment.Quotaions;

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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.QuareTo.Content.Varibles;
import com.QuareTo.NetworkRequest.Pos.QuotationBill_View;
import com.QuareTo.R;
import com.QuareTo.utils.PhoneTextFormatter;
import com.QuareTo.utils.Tools;
import com.google.android.material.textfield.TextInputEditText;

public class finalQuotation_Fragment extends Fragment  {

    View inflated;
    String text_price;
    TextInputEditText qurtionNumber, qurtionName;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {

            text_price = args.getString("price", "0");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        inflated = inflater.inflate(R.layout.create_quoation_view_layout, container, false);


        new QuotationBill_View(inflated, getContext(), text_price);

        Activtydinee(inflated);


        return inflated;

    }

    public void Activtydinee(View inflated) {

        qurtionNumber = (TextInputEditText) inflated.findViewById(R.id.qurtionNumber);
        // The formatter reshapes typed input against the given mask.
        qurtionNumber.addTextChangedListener(new PhoneTextFormatter(qurtionNumber, "03#########"));
        qurtionName =
                (TextInputEditText) inflated.findViewById(R.id.qurtionName);


        // The last picked contact is set first; a buyer on the shared quotation model then
        // overwrites both fields.
        qurtionNumber.setText(Varibles.contactNumber);

        qurtionName.setText(Varibles.DisplayName);

        if (Varibles.Quotations_Model != null) {

            if (Varibles.Quotations_Model.getBuyer() != null) {



                qurtionNumber.setText(Varibles.Quotations_Model.getBuyer().getPhone());

                qurtionName.setText(Varibles.Quotations_Model.getBuyer().getName());

            }

        }

        // Varibles.Viewtype is set before the picker starts, so it names this screen while the
        // picker result is pending.
        inflated.findViewById(R.id.qurtionContactNumber).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("SupplierContactNumbernewww", "Response123: " + qurtionNumber);


                Varibles.Viewtype = "finalQuotation_Fragment";
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                // Restricting the type to phone entries makes the picker return a phone-data URI,
                // whose rows include the Phone.NUMBER column read later.
                intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                startActivityForResult(intent, 123);


            }
        });


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result with request code 123 is handled; cancelled picks change
        // nothing.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 123) {

                data.getData();
                Log.d("PROGRESSCHECK", "Response123: " + data.toString());

                uriContact = data.getData();


                retrieveContactNumber();

            }
        }
    }
    private static final int REQUEST_CODE_PICK_CONTACTS = 1;
    private Uri uriContact;
    private String contactID;
    /**
     * Queries the picked URI twice. The first query reads only _ID, which is logged. The second
     * reads every column and walks the rows; each row with HAS_PHONE_NUMBER above zero updates the
     * shared Varibles, both fields and a toast message. If several rows qualify, the last one
     * wins.
     */
    private void retrieveContactNumber() {

        Cursor cursorID = getContext().getContentResolver().query(uriContact,
                new String[]{ContactsContract.Contacts._ID},
                null, null, null);

        // contactID keeps its previous value when the cursor has no rows.
        if (cursorID.moveToFirst()) {

            contactID = cursorID.getString(cursorID.getColumnIndex(ContactsContract.Contacts._ID));
        }

        cursorID.close();

        Log.d("PROGRESSCHECK", "Contact ID: " + contactID);

        String contactNumber = null;
        String DisplayName=null;

        // Fetching the picked contact's rows
        Cursor cursorNums = getContext().getContentResolver().query(uriContact, null,
                null,
                null, null);
        while (cursorNums.moveToNext()) {
            // The HAS_PHONE_NUMBER column must hold a numeric string for parseInt; "1" gives 1 and
            // enters the branch below.
            Integer hasPhoneNumber = Integer.parseInt(cursorNums.getString(cursorNums.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)));

            Log.d("PROGRESSCHECK", "hasPhoneNumber = " + hasPhoneNumber);

            if (hasPhoneNumber > 0) {


                DisplayName = cursorNums.getString(cursorNums.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                Log.d("PROGRESSCHECK", "Display Name = " + DisplayName);

                contactNumber = cursorNums.getString(cursorNums.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                Log.d("PROGRESSCHECK", "contactNumber = " + contactNumber);

                // Stored for the next time Activtydinee fills the fields, and shown now.
                Varibles.DisplayName=DisplayName;
                Varibles.contactNumber=contactNumber;
                qurtionName.setText(DisplayName);
                qurtionNumber.setText(contactNumber);

                Tools.ShowMessage(getContext(), DisplayName+" "+contactNumber);


            } else {

                Log.d("PROGRESSCHECK", "No Phone number");

            }
        }
        cursorNums.close();
    }

}
