/*
 * Fills a product's inventory detail screen. It shows the product name as the title, a back
 * button, a vertical list of the variants built by Tools.make_Virent_Level, and a button that
 * opens the transactions filtered to this product. The constructor wires the controls first and
 * then fills the list. Both steps read the product passed in, so it must not be null.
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
import com.QuareTo.adapter.Inventory_Adapter.Infoinventory_Adapter;
import com.QuareTo.fragment.Inventory.TransactionsFilter_Fragment;
import com.QuareTo.model.AddPoduct.MainVarients_Model;
import com.QuareTo.model.MainUser.ProductsItem;
import com.QuareTo.utils.Tools;

import java.util.ArrayList;

public class Info_Inventory {
    Context context;
    View view;
    ProductsItem productList_modeledit;
    Boolean stocktype;


    public Info_Inventory(Context context, View view, ProductsItem productList_modeledit, Boolean stocktype){
        this.context=context;
        this.view=view;
        this.productList_modeledit=productList_modeledit;
        this.stocktype=stocktype;
        click();
        load_recyleview(productList_modeledit);
    }
    public void click(){
        ((ImageView)view.findViewById(R.id.backicon)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.backFrgamnet(context);

            }
        });
        ((TextView) view.findViewById(R.id.title)).setText(productList_modeledit.getName());
        ((AppCompatButton)view.findViewById(R.id.view_transaction)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                // Passes the current user id and this product's id as text. The other four
                // arguments are the literal string "null", not a null reference.
                TransactionsFilter_Fragment transactions_fragment=new TransactionsFilter_Fragment(Varibles.user_id,""+productList_modeledit.getId(),"null","null","null","null");
                // The bundle is empty; every filter value travels through the fragment
                // constructor.
                Tools.simpleloadFragment(context,transactions_fragment,bundle);
            }
        });

    }

    public void load_recyleview(ProductsItem item){
        RecyclerView Virentsrecyleview=view.findViewById(R.id.Virentsrecyleview);
        ArrayList<MainVarients_Model> main_variation_modelArrayList=new ArrayList<>();
        // Copies the variants into a new list, so the adapter holds its own list object and not
        // the one Tools returned.
        main_variation_modelArrayList.addAll(Tools.make_Virent_Level(item));
        Infoinventory_Adapter infoinventory_adapter=new Infoinventory_Adapter(context,main_variation_modelArrayList,productList_modeledit);
        Virentsrecyleview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        Virentsrecyleview.setAdapter(infoinventory_adapter);
    }
}
