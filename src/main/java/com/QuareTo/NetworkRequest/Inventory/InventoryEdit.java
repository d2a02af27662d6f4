/*
 * Sets up the inventory detail screen for one product from a view that is already inflated. The
 * constructor first wires the back arrow and the title and hides the transaction button, then
 * fills the variants list. load_recyleview turns the product into variant rows with
 * Tools.make_Virent_Level and passes them, with the product and stocktype, to
 * Variantsinventory_Adapter. The ids backicon, title, view_transaction and Virentsrecyleview must
 * exist in the view, because the lookups are used without null checks.
 */
package com.QuareTo.NetworkRequest.Inventory;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.R;
import com.QuareTo.adapter.Inventory_Adapter.Variantsinventory_Adapter;
import com.QuareTo.fragment.Inventory.TransactionsFilter_Fragment;
import com.QuareTo.model.AddPoduct.MainVarients_Model;
import com.QuareTo.model.MainUser.ProductsItem;
import com.QuareTo.utils.Tools;

import java.util.ArrayList;

public class InventoryEdit {

    Context context;
    ProductsItem productList_modeledit;
    View view;
    Boolean stocktype;

    public InventoryEdit(Context context, View view, ProductsItem productList_modeledit, Boolean stocktype) {
        this.context = context;
        this.view = view;
        this.productList_modeledit = productList_modeledit;
        this.stocktype = stocktype;
        click();
        load_recyleview(productList_modeledit);
    }

    public void click() {
        ImageView backicon = view.findViewById(R.id.backicon);
        backicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Tools.backFrgamnet(context);
            }
        });
        TextView title = view.findViewById(R.id.title);
        title.setText(productList_modeledit.getName());

        AppCompatButton view_transaction = view.findViewById(R.id.view_transaction);
        // The button is hidden, so this listener can fire only if other code makes it visible. The
        // listener shows a message and opens transactions for this product's id, with every other
        // filter passed as "null".
        view_transaction.setVisibility(View.GONE);
        view_transaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Tools.ShowMessage(context, "EditInventory_Fragment");
                TransactionsFilter_Fragment transactions_fragment = new TransactionsFilter_Fragment(Varibles.user_id, "" + productList_modeledit.getId(), "null", "null", "null", "null");
                Bundle args = new Bundle();
                Tools.simpleloadFragment(context, transactions_fragment, args);

            }
        });
    }

    /**
     * The rows are built from the parameter, but the adapter gets the field. When called from the
     * constructor they are the same object.
     */
    public void load_recyleview(ProductsItem productList_modeledit) {
        RecyclerView Virentsrecyleview = view.findViewById(R.id.Virentsrecyleview);
        ArrayList<MainVarients_Model> arrayList = new ArrayList<>();
        arrayList.addAll(Tools.make_Virent_Level(productList_modeledit));

        Variantsinventory_Adapter variantslist_adapter = new Variantsinventory_Adapter(context, arrayList, this.productList_modeledit, stocktype);
        Virentsrecyleview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        Virentsrecyleview.setAdapter(variantslist_adapter);


    }

}
