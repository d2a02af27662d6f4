/*
 * A RecyclerView adapter that lists one product's variants so that stock can be moved in or out.
 * The stocktype flag picks the direction for the whole list. True inflates the stock-out row
 * layout and sends taps to Stock_out_Fragmnet; false uses the stock-in layout and
 * Stock_In_Fragmnet. Each row shows the variant's unit value, attribute value, colour and total
 * quantity. Tapping the date text or the stock layout opens the chosen fragment with the product
 * and the variant as JSON, the type "edit", and a title made from the variant parts.
 */
package com.QuareTo.adapter.Inventory_Adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.fragment.Inventory.Stock_In_Fragmnet;
import com.QuareTo.fragment.Inventory.Stock_out_Fragmnet;
import com.QuareTo.model.AddPoduct.MainVarients_Model;
import com.QuareTo.model.MainUser.ProductsItem;
import com.QuareTo.utils.Tools;
import com.google.gson.Gson;

import java.util.List;

public class Variantsinventory_Adapter extends RecyclerView.Adapter<Variantsinventory_Adapter.MyViewHolder> {
    private List<MainVarients_Model> OfferList;
    Context context;
    ProductsItem productList_modeledit;
    /**
     * This is a boxed Boolean that is unboxed in onCreateViewHolder and in both click handlers, so
     * a null value throws there.
     */
    Boolean stocktype;


    public Variantsinventory_Adapter(Context context, List<MainVarients_Model> moviesList, ProductsItem productList_model, Boolean stocktype) {
        OfferList = moviesList;
        this.context = context;
        this.productList_modeledit= productList_model;
        this.stocktype= stocktype;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView Datetransation;
        RelativeLayout layout;
        LinearLayout LinearLayout_stock;
        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            Datetransation = (TextView) view.findViewById(R.id.Datetransation);
            LinearLayout_stock=(LinearLayout)view.findViewById(R.id.LinearLayout_stock);

        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The stock-in layout is inflated first and replaced when stocktype is true. Both layouts
        // must define title, Datetransation and LinearLayout_stock, because onBindViewHolder uses
        // them without null checks.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.variant_inventory_stock_item, parent, false);

        if (stocktype) {
             itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.variant_inventory_stock_item_out, parent, false);
        }
        return new MyViewHolder(itemView);
    }

    private Variantsinventory_Adapter.producthighlights_mListener Producthighlights_mListener;

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final MainVarients_Model catList = OfferList.get(position);
        // The fragment title joins the parts with spaces, but the row text below joins them
        // without spaces. For example, unit "500", attribute "ml", colour "Red" and a total of 4
        // show "500mlRed ( 4 Items )" on the row and send "500 ml Red" as the title. Null parts
        // appear as "null".
        String title1 = catList.getUnitValue() + " " + catList.getAttributeValue() + " " + catList.getColor();
        holder.title.setText(catList.getUnitValue()+ catList.getAttributeValue()+catList.getColor()+" ( "+catList.getTotatqrt()+" Items )");

        // Both tap targets run the same direction check and open the same fragment.
        holder.Datetransation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stocktype) {
                    Stock_out_enventory(catList, title1);
                } else {
                    Stock_In_enventory(catList, title1);
                }

            }
        });
        holder.LinearLayout_stock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                if (stocktype) {
                    Stock_out_enventory(catList, title1);
                } else {
                Stock_In_enventory(catList, title1);
                }

            }
        });
    }


    @Override
    public int getItemCount() {
        return OfferList.size();
    }

/**
 * Every row sends the same product passed to the constructor; only the variant JSON and the title
 * differ between rows.
 */
public void  Stock_In_enventory(MainVarients_Model catList, String varients)
{
    String myJson = Tools.gson.toJson(productList_modeledit);
    String myJson2 = Tools.gson.toJson(catList);
    Bundle args = new Bundle();
    args.putString("productList_model", myJson);
    args.putString("type", "edit");
    args.putString("MainVarients_Model", myJson2);
    args.putString("title", varients);
    Tools.simpleloadFragment(context, new Stock_In_Fragmnet(), args);
}
    /**
     * Uses the same argument keys and values as Stock_In_enventory; only the opened fragment
     * differs.
     */
    public void  Stock_out_enventory(MainVarients_Model catList, String varients)
    {
        String myJson = Tools.gson.toJson(productList_modeledit);
        String myJson2 = Tools.gson.toJson(catList);
        Bundle args = new Bundle();
        args.putString("productList_model", myJson);
        args.putString("type", "edit");
        args.putString("MainVarients_Model", myJson2);
        args.putString("title", varients);
        Tools.simpleloadFragment(context, new Stock_out_Fragmnet(), args);
    }
    Gson gson = new Gson();

    public interface producthighlights_mListener {
        void onClickAtOKButtonnew(int position);
    }


}
