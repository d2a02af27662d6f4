/*
 * Shows a list of products, each with its name, its image and an item count added up from its
 * warehouse stock entries. Tapping a row opens an edit screen for that product. openActivty turns
 * the tapped product into Gson JSON inside a Bundle, and two shared static values in Varibles
 * decide which fragment receives it.
 */
package com.QuareTo.adapter.Pos;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.fragment.Pos.PosVsQuotationTab_Fragment;
import com.QuareTo.fragment.Quotaions.CreateQuotation_Fragment;
import com.QuareTo.model.MainUser.ProductsItem;
import com.QuareTo.model.MainUser.WarehousestockItem;
import com.QuareTo.utils.Tools;
import com.google.gson.Gson;

import java.util.ArrayList;

public class POSlist_View extends RecyclerView.Adapter<POSlist_View.MyViewHolder> {

    Context context;
    Gson gson = new Gson();
    String type_new;
    private ArrayList<ProductsItem> OfferList;

    public POSlist_View(Context context, ArrayList<ProductsItem> horizontalList, String type) {
        this.OfferList = horizontalList;
        this.context = context;
        this.type_new = type;
    }

    /**
     * Looks up the name, count and image views of one pos_main_screen_listui_item row once, so
     * binding can reuse them on recycled rows.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView titlename;

        TextView numberofitems,pricee;
        LinearLayout gotopos;
        public ImageView imgProductnewwwww;

        public MyViewHolder(View view) {
            super(view);
            titlename = view.findViewById(R.id.title);
            numberofitems = view.findViewById(R.id.numberofitems);
            imgProductnewwwww = view.findViewById(R.id.imgProductnewwwww);

        }
    }


    @Override
    public POSlist_View.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pos_main_screen_listui_item, parent, false);
        return new POSlist_View.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final ProductsItem productList_model = OfferList.get(position);
        // The listener captures the product bound right now, and each bind sets a new listener. A
        // recycled row therefore opens the product it currently shows, not the one it held before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivty(productList_model);
            }
        });



        // The count comes from totalt's sum, so a product with stocks "3" and "5" shows "Items :
        // 8".
        holder.numberofitems.setText("Items : " + totalt(productList_model));
        holder.titlename.setText(productList_model.getName());
        String images = String.valueOf(productList_model.getImage());
        // The full image address is the shared product-image base URL followed by the product's
        // image value.
        String Real_images = WebLink.PRODUCT_IMAGE_URL + images;
        Log.d("productttdjvndnv", "  asd " + Real_images);
        Tools.displayImageOriginal(context, holder.imgProductnewwwww, Real_images);

    }


    @Override
    public int getItemCount() {
        return OfferList.size();
    }


    /**
     * The product goes in as JSON under "productList_model", with "type" set to "edit". When
     * Viewtype_Qutation equals "Quotation_Fragment", the quotation creator gets it. Otherwise
     * USer_Quationway picks the target: false sends it to the POS-versus-quotation tab screen and
     * true to the quotation creator.
     */
    public void openActivty(ProductsItem model) {
        String Modeltostring = gson.toJson(model);
        Bundle extras = new Bundle();
        extras.putString("productList_model", Modeltostring);
        extras.putString("type", "edit");

        // Viewtype_Qutation must be set before any row is tapped, because contentEquals is called
        // on it.
        if (Varibles.Viewtype_Qutation.contentEquals("Quotation_Fragment")) {

            Tools.simpleloadFragment_without_back(context, new CreateQuotation_Fragment(), extras);

        } else {

            if (Varibles.USer_Quationway == false) {
                Tools.simpleloadFragment_without_back(context, new PosVsQuotationTab_Fragment(), extras);

            } else {
                Tools.simpleloadFragment_without_back(context, new CreateQuotation_Fragment(), extras);

            }
        }

    }




    /**
     * Adds up the stock strings of every warehouse entry, so "3" and "5" give 8. An empty list
     * gives 0. A null or non-numeric stock is left out of the sum.
     */
    public Integer totalt(ProductsItem productsItem) {

        int total = 0;
        // Each entry's stock is a string, so it is turned into a number before it is added. The
        // product's warehouse stock list must be non-null for the loop to start.
        for (int i = 0; i < productsItem.getWarehouse_stock().size(); i++) {
            WarehousestockItem docver_model = productsItem.getWarehouse_stock().get(i);
            int totaldoc = Tools.ConvertString(docver_model.getStock());
            total = total + totaldoc;
        }

        return total;
    }

}
