/*
 * Shows products as cards with a name, an image, a stock count and an action label, and sends a
 * tapped product to a bill screen or a quotation screen. The whole card and its gotopos view both
 * call openActivty. openActivty turns the product into Gson JSON and picks the target fragment
 * from two static values in Varibles. The type given to the constructor changes only the action
 * label.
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
import com.QuareTo.fragment.Pos.PosCreate_Fragment;
import com.QuareTo.fragment.Quotaions.CreateQuotation_Fragment;
import com.QuareTo.model.MainUser.ProductsItem;
import com.QuareTo.model.MainUser.WarehousestockItem;
import com.QuareTo.utils.Tools;
import com.google.gson.Gson;

import java.util.ArrayList;

public class PosProduct_Adapter extends RecyclerView.Adapter<PosProduct_Adapter.MyViewHolder> {

    Context context;
    Gson gson = new Gson();
    String type_new;
    private ArrayList<ProductsItem> OfferList;

    public PosProduct_Adapter(Context context, ArrayList<ProductsItem> horizontalList, String type) {
        this.OfferList = horizontalList;
        this.context = context;
        this.type_new = type;
    }

    /**
     * Looks up all five card views once per holder, including the gotopos action area and the
     * label inside it.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView titlename;
        TextView numberofitems,maincattext;
        LinearLayout gotopos;
        public ImageView mainphoto;

        public MyViewHolder(View view) {
            super(view);
            titlename = view.findViewById(R.id.titlename);
            numberofitems = view.findViewById(R.id.numberofitems);
            gotopos = view.findViewById(R.id.gotopos);
            mainphoto = view.findViewById(R.id.mainphoto);
            maincattext = view.findViewById(R.id.maincattext);

        }
    }


    @Override
    public PosProduct_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pos_main_screen_item, parent, false);
        return new PosProduct_Adapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final ProductsItem productList_model = OfferList.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivty(productList_model);
            }
        });

        // The action area does exactly what a tap on the whole card does, so either spot opens the
        // same product.
        holder.gotopos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivty(productList_model);
            }

        });

        // Only a type of exactly "Quo" gives "Add to Quote". Any other type, such as "pos", gives
        // "Add to Bill". The type must be non-null because contentEquals is called on it.
        if (type_new.contentEquals("Quo")){
            holder.maincattext.setText("Add to Quote");
        }else {
            holder.maincattext.setText("Add to Bill");

        }

        if (productList_model != null) {
            // The count is cleared first. If the try block below fails, a recycled card then shows
            // no count instead of the previous product's count.
            holder.numberofitems.setText("");
            try {


                holder.titlename.setText(productList_model.getName());
                String images = String.valueOf(productList_model.getImage());
                String Real_images = WebLink.PRODUCT_IMAGE_URL + images;
                Log.d("productttdjvndnv", "  asd " + Real_images);
                Tools.displayImageOriginal(context, holder.mainphoto, Real_images);
                // The count is set last. If totalt throws on a stock value, the catch leaves the
                // name and image already shown and the count empty.
                holder.numberofitems.setText("Items : " + totalt(productList_model));

            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }


    @Override
    public int getItemCount() {
        return OfferList.size();
    }


    /**
     * Routes like the list view's openActivty, except that a POS user with USer_Quationway false
     * goes to the bill creator. The JSON product and "type" "edit" travel in the Bundle.
     */
    public void openActivty(ProductsItem model) {
        String Modeltostring = gson.toJson(model);
        Bundle extras = new Bundle();
        extras.putString("productList_model", Modeltostring);
        extras.putString("type", "edit");

        // Viewtype_Qutation must be non-null before a tap, since contentEquals is called on it.
        if (Varibles.Viewtype_Qutation.contentEquals("Quotation_Fragment")) {

            Tools.simpleloadFragment_without_back(context, new CreateQuotation_Fragment(), extras);

        } else {

            if (Varibles.USer_Quationway == false) {
                Tools.simpleloadFragment_without_back(context, new PosCreate_Fragment(), extras);

            } else {
                Tools.simpleloadFragment_without_back(context, new CreateQuotation_Fragment(), extras);
            }
        }

    }




    /**
     * Adds each warehouse stock string parsed with Integer.parseInt, so "3" and "5" give 8 and an
     * empty list gives 0. A null or non-numeric stock, such as "2.5", throws
     * NumberFormatException, which onBindViewHolder catches.
     */
    public Integer totalt(ProductsItem productsItem) {

        int total = 0;
        for (int i = 0; i < productsItem.getWarehouse_stock().size(); i++) {
            WarehousestockItem docver_model = productsItem.getWarehouse_stock().get(i);
            int totaldoc = Integer.parseInt(docver_model.getStock());
            total = total + totaldoc;
        }

        return total;
    }
}
