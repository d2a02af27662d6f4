/*
 * Lists contacts with their name and phone number. A click copies the contact into static fields
 * on Varibles, choosing the "pandi" set or the plain set by Type. It then opens the screen named
 * by Varibles.Viewtype. The target screen reads the chosen contact from those static fields, since
 * the bundle passed to it is empty.
 */
package com.QuareTo.adapter.ContactInfo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.R;
import com.QuareTo.fragment.Inventory.Stock_In_Fragmnet;
import com.QuareTo.fragment.Pos.PosPaymentBil_Fragment;
import com.QuareTo.model.ContactsList.ContactsDataItem;
import com.QuareTo.utils.Tools;
import com.google.gson.Gson;

import java.util.List;

public class ContactInfo_Adapter extends RecyclerView.Adapter<ContactInfo_Adapter.MyViewHolder> {


    Context context;
    List<ContactsDataItem> Gatepass;
    Gson gson = new Gson();
    /**
     * Compared with "pandi" on every click, so it must not be null or the click throws
     * NullPointerException.
     */
    String Type;

    public ContactInfo_Adapter(Context context, List<ContactsDataItem> Gatepass, String Type) {
        this.context = context;
        this.Gatepass = Gatepass;
        this.Type = Type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_info_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final ContactsDataItem contact = Gatepass.get(position);
        // Concatenating with "" turns a null name or phone into the text "null" instead of
        // throwing.
        holder.name_tv.setText("" + contact.getName());

        holder.number_tv.setText("" + contact.getPhone());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (Type.contentEquals("pandi")) {
                    Varibles.DisplayName_pandi = contact.getName();
                    Varibles.contactNumber_pandi = contact.getPhone();
                } else {
                    Varibles.DisplayName = contact.getName();
                    Varibles.contactNumber = contact.getPhone();
                }

            // Runs for every click, after the contact has been stored, so the opened fragment can
            // read the new values.
            Vie_Fragment();
            }
        });

    }
    /**
     * Only "Stock_In_Fragmnet" and "PosCreateBil_Fragment" open a screen, through
     * Tools.simpleloadFragment_without_back. Viewtype is reset to "simple" first, so the second
     * check cannot also match and later clicks open nothing until Viewtype is set again. Any other
     * value opens nothing but keeps the stored contact.
     */
    public void Vie_Fragment(){
        if (Varibles.Viewtype.contentEquals("Stock_In_Fragmnet")) {
            Varibles.Viewtype = "simple";
            Stock_In_Fragmnet fragment = new Stock_In_Fragmnet();
            String tag = fragment.getClass().getName();
            Bundle bundle = new Bundle();
            Tools.simpleloadFragment_without_back(context, fragment, bundle);

        }
        if (Varibles.Viewtype.contentEquals("PosCreateBil_Fragment")) {
            Varibles.Viewtype = "simple";
            PosPaymentBil_Fragment fragment = new PosPaymentBil_Fragment();
            String tag = fragment.getClass().getName();
            Bundle bundle = new Bundle();
            Tools.simpleloadFragment_without_back(context, fragment, bundle);

        }
    }

    @Override
    public int getItemCount() {
        // Row count follows the contact list passed to the constructor.
        return Gatepass.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name_tv, number_tv;

        public MyViewHolder(View view) {
            super(view);
            name_tv = view.findViewById(R.id.name_tv);
            number_tv = view.findViewById(R.id.number_tv);

        }
    }
}
