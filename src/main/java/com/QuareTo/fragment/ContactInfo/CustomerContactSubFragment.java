/*
 * Lets the user pick a contact from the device's address book. onCreateView sets the title from
 * type and stores viewtype in Varibles.Viewtype. It then loads contacts at once if READ_CONTACTS
 * is granted, or asks for the permission and loads in onRequestPermissionsResult. loadContacts
 * turns each phone row into a ContactsDataItem and hands the list, with type, to
 * ContactInfo_Adapter. type and viewtype are saved and restored across recreation.
 */
package com.QuareTo.fragment.ContactInfo;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.R;
import com.QuareTo.activity.MenuDrawerAdmin;
import com.QuareTo.adapter.ContactInfo.ContactInfo_Adapter;
import com.QuareTo.model.ContactsList.ContactsDataItem;
import com.QuareTo.utils.Tools;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the phone contacts of the device (the contacts provider) for picking a supplier or
 * customer; ContactInfo_Adapter stores the tapped one in Varibles and reopens the Viewtype screen.
 */
public class CustomerContactSubFragment extends Fragment {

    /**
     * Identifies this fragment's permission request in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_READ_CONTACTS = 1;
    String type, viewtype;
    View view;

    /**
     * type "pandi" fills Varibles.DisplayName_pandi/contactNumber_pandi, any other the general
     * DisplayName/contactNumber; viewtype names the screen to reopen after a tap.
     */
    public CustomerContactSubFragment(String type, String viewtype) {
        this.type = type;
        this.viewtype = viewtype;
    }

    public CustomerContactSubFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreation by the system uses the empty constructor, so type and viewtype must be
        // restored here or they would be null.
        if (savedInstanceState != null) {
            type = savedInstanceState.getString("type");
            viewtype = savedInstanceState.getString("viewtype");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("type", type);
        outState.putString("viewtype", viewtype);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.contact_info_fragment, container, false);
        // The shared search view on the admin drawer is hidden while contacts are listed.
        MenuDrawerAdmin.searcher.setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.title)).setText(type.contentEquals("supplier") ? "Select Supplier" : "Select Contact");
        // The adapter opens the screen Varibles.Viewtype names.
        Varibles.Viewtype = viewtype;
        // With the permission already granted, contacts load at once; otherwise loading waits for
        // the answer to the request.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        } else {
            // The fragment's own requestPermissions routes the answer to this fragment's
            // onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CODE_READ_CONTACTS);
        }
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_READ_CONTACTS) {
            // grantResults can be empty when the request is interrupted, and that case is treated
            // as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadContacts();
            } else {
                Tools.ShowMessage(getContext(), "Permission to read contacts is needed");
            }
        }
    }

    /**
     * One row per phone number, sorted by name.
     */
    public void loadContacts() {
        ArrayList<ContactsDataItem> contacts = new ArrayList<>();
        Gson gson = new Gson();
        // Queries phone-number rows rather than contacts, so a contact with two numbers appears
        // twice.
        Cursor cursor = getContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    // Each row is built as JSON and decoded by Gson, so the "name" and "phone"
                    // keys must match ContactsDataItem's field names.
                    JSONObject contact = new JSONObject();
                    contact.put("name", cursor.getString(0));
                    contact.put("phone", cursor.getString(1));
                    contacts.add(gson.fromJson(contact.toString(), ContactsDataItem.class));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // The cursor is closed whatever happens in the loop.
                cursor.close();
            }
        }
        // The empty message also shows when the query returns no cursor.
        view.findViewById(R.id.nocontacts).setVisibility(contacts.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerContacts);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // type is passed so the adapter knows which Varibles fields to fill with the tapped
        // contact.
        recyclerView.setAdapter(new ContactInfo_Adapter(getContext(), contacts, type));
    }
}
