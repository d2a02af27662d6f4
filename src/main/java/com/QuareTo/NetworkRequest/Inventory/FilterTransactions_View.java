/*
 * Wires the controls of the transaction filter screen to the static
 * Transactions_Fragment.searchFilter_model, which the transactions list shares. Each button edits
 * that one object, sets its filter flag and then leaves through Tools.backFrgamnet, so one tap
 * applies one choice. Choices build up across visits: a date picked earlier stays set when a
 * status or keyword is chosen later, until Clear replaces the object.
 */
package com.QuareTo.NetworkRequest.Inventory;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.QuareTo.R;
import com.QuareTo.fragment.Inventory.Transactions_Fragment;
import com.QuareTo.model.Inventory.TransactionSearchFilter_Model;
import com.QuareTo.utils.Tools;
import com.google.android.material.textfield.TextInputEditText;

public class FilterTransactions_View {
    Context context;
    View view;


    public FilterTransactions_View(Context context, View view){
        this.context=context;
        this.view=view;
        // Listeners are attached here, so the view passed in must already contain every id that
        // click() looks up. If one is missing, findViewById returns null and the call that follows
        // throws.
        click();
    }
    public void click(){

        ((ImageView)view.findViewById(R.id.backicon)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.backFrgamnet(context);
            }
        });

        TextView searchdone=view.findViewById(R.id.searchdone);
        TextView clearsearch=view.findViewById(R.id.clearsearch);

        TextInputEditText keyword_search=view.findViewById(R.id.keyword_search);

        AppCompatButton status_in=view.findViewById(R.id.status_in);
        AppCompatButton status_out=view.findViewById(R.id.status_out);

        AppCompatButton today=view.findViewById(R.id.today);
        AppCompatButton yesterday=view.findViewById(R.id.yesterday);
        AppCompatButton Thismonth=view.findViewById(R.id.Thismonth);
        AppCompatButton lastmonth=view.findViewById(R.id.lastmonth);

        lastmonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local and Transactions_Fragment.searchFilter_model are the same object, so
                // setting through either one changes the shared filter.
                TransactionSearchFilter_Model searchFilter_model = Transactions_Fragment.searchFilter_model;
                // One date choice at a time: picking one clears the others.
                onlyDate(searchFilter_model);
                searchFilter_model.setLastmoth(true);
                Transactions_Fragment.searchFilter_model.setFilter(true);
                Tools.backFrgamnet(context);

            }
        });
        Thismonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onlyDate(Transactions_Fragment.searchFilter_model);
                Transactions_Fragment.searchFilter_model.setIsmonth(true);
                Transactions_Fragment.searchFilter_model.setFilter(true);
                Tools.backFrgamnet(context);

            }
        });
        yesterday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onlyDate(Transactions_Fragment.searchFilter_model);
                Transactions_Fragment.searchFilter_model.setYesterday(true);
                Transactions_Fragment.searchFilter_model.setFilter(true);
                Tools.backFrgamnet(context);

            }
        });
        today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onlyDate(Transactions_Fragment.searchFilter_model);
                Transactions_Fragment.searchFilter_model.setToday(true);
                Transactions_Fragment.searchFilter_model.setFilter(true);
                Tools.backFrgamnet(context);

            }
        });
        status_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stock status is a single boolean: "in" stores false and "out" stores true. Date
                // flags are left untouched.
                Transactions_Fragment.searchFilter_model.setStockStatus(false);
                Transactions_Fragment.searchFilter_model.setFilter(true);
                Tools.backFrgamnet(context);
            }
        });
        status_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Transactions_Fragment.searchFilter_model.setStockStatus(true);
                Transactions_Fragment.searchFilter_model.setFilter(true);
                Tools.backFrgamnet(context);

            }
        });

        searchdone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at tap time. An empty field stores an empty keyword and still
                // turns filtering on.
                Transactions_Fragment.searchFilter_model.setKeyword(keyword_search.getText().toString());
                Transactions_Fragment.searchFilter_model.setFilter(true);

                Tools.backFrgamnet(context);

            }
        });

        clearsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts from a fresh filter: no date, status or keyword, and the switch off.
                Transactions_Fragment.searchFilter_model = new TransactionSearchFilter_Model();
                Tools.backFrgamnet(context);

            }
        });

    }

    /**
     * Clears all four date flags. Each caller then sets exactly one, so at most one date range is
     * active.
     */
    private static void onlyDate(TransactionSearchFilter_Model searchFilter_model) {
        searchFilter_model.setToday(false);
        searchFilter_model.setYesterday(false);
        searchFilter_model.setIsmonth(false);
        searchFilter_model.setLastmoth(false);
    }
}
