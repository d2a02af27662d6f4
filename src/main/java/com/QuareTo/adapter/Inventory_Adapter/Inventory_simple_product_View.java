/*
 * Shows inventory rows for simple products: name, stock summed over all variant levels, first
 * variant price and image. Each bind first clears the count, price, image and click action, then
 * fills them inside a try, so a failure leaves the rest of the row empty and not clickable.
 * Tapping a row that has variants takes the first model from Tools.make_Virent_Level and opens
 * SingleInvertoryitem_Fragment directly with the product, that model and the product name as
 * title.
 */
package com.QuareTo.adapter.Inventory_Adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.fragment.Inventory.SingleInvertoryitem_Fragment;
import com.QuareTo.model.AddPoduct.MainVarients_Model;
import com.QuareTo.model.MainUser.ProductsItem;
import com.QuareTo.model.MainUser.SubSubVariantsItem;
import com.QuareTo.model.MainUser.SubVariantsItem;
import com.QuareTo.model.MainUser.VariantItem;
import com.QuareTo.utils.Tools;
import com.google.gson.Gson;

import java.util.ArrayList;

public class Inventory_simple_product_View extends RecyclerView.Adapter<Inventory_simple_product_View.MyViewHolder> {

Context context;
private ArrayList<ProductsItem> OfferList;
Gson gson = new Gson();

public Inventory_simple_product_View(Context context, ArrayList<ProductsItem> horizontalList) {
        this.OfferList = horizontalList;
        this.context = context;
}

@Override
public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.inventory_main_item, parent, false);


        return new MyViewHolder(itemView);

        }

@Override
public void onBindViewHolder(final Inventory_simple_product_View.MyViewHolder holder, final int position) {

final ProductsItem productList_model = OfferList.get(position);
if (productList_model != null) {
        // Any exception while binding is printed, and the views not yet set stay cleared.
        holder.numberofitems.setText("");
        holder.pricee.setText("");
        holder.imgProduct.setImageDrawable(null);
        holder.itemView.setOnClickListener(null);
        try {


        holder.title.setText(productList_model.getName()
        );

        // If totalStock throws, the catch is reached with the price, image and click action still
        // cleared.
        holder.numberofitems.setText("" +  totalStock(productList_model));



        // A null variant list throws here, so the row stays not clickable; an empty list leaves
        // the price blank.
        if (productList_model.getVariant().size()>0) {
        holder.pricee.setText("Price : " +productList_model.getVariant().get(0).getActualPrice());

        }



        String text = String.valueOf(productList_model.getImage());
        String urlitem = WebLink.PRODUCT_IMAGE_URL + text;
Tools.displayImageOriginal(context,holder.imgProduct,urlitem);

        if (productList_model.getVariant() != null) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        // The count is checked again when the row is tapped; an empty list shows a message instead
        // of navigating.
        if (productList_model.getVariant().size()>=1) {
        openActivty(productList_model);

        } else {
        Tools.ShowMessage(context, "Product have not Variant");
        }
        }
        });
        }
        } catch (Exception e) {
        e.printStackTrace();
        }
        }
        }

@Override
public int getItemCount() {
        return OfferList.size();
        }

public class MyViewHolder extends RecyclerView.ViewHolder {
    ImageView imgProduct;
    TextView title;
    TextView pricee;
    TextView numberofitems;
    public MyViewHolder(View view) {
        super(view);


        title = (TextView) view.findViewById(R.id.title);

        pricee = (TextView) view.findViewById(R.id.pricee);
        numberofitems = (TextView) view.findViewById(R.id.numberofitems);
        imgProduct = (ImageView) view.findViewById(R.id.imgProduct);


    }

}

/**
 * Uses the same bundle keys as the variant row adapter, but the title is the product name and the
 * variant is the first level-one model.
 */
public void openActivty(ProductsItem productList_model) {
    String productlistnew = Tools.gson.toJson(productList_model);
    String MainVarients_Modell = Tools.gson.toJson(mainVarients_modelArrayListmake(productList_model));

    Bundle bundle = new Bundle();
    bundle.putString("productList_model", productlistnew);
    bundle.putString("type", "edit");
    bundle.putString("MainVarients_Model", MainVarients_Modell);
    bundle.putString("title", productList_model.getName());
    Fragment fragment = new SingleInvertoryitem_Fragment();
    Tools.openfragmentanimationToptoBottom(context,fragment,bundle);

}
/**
 * Copies the result of Tools.make_Virent_Level and returns its first model; when that list is
 * empty, a new MainVarients_Model is returned instead, so the bundle always has a model to turn
 * into JSON.
 */
public MainVarients_Model mainVarients_modelArrayListmake(ProductsItem productList) {
    MainVarients_Model mainVarients_model = new MainVarients_Model();
    ArrayList<MainVarients_Model> main_newlist = new ArrayList<>();
    main_newlist.addAll(Tools.make_Virent_Level(productList));

    if (main_newlist.size()>=1) {
        return ((MainVarients_Model) main_newlist.get(0));
    } else {
        return mainVarients_model;
    }


    }
/**
 * Adds totalQty over all three variant levels, skipping a variant whose own totalQty is null
 * together with its lower levels. Example: 10 plus sub-variants 3 and 2 plus one sub-sub-variant 1
 * gives "16". A null or non-numeric lower-level quantity throws NumberFormatException, and
 * onBindViewHolder catches it.
 */
public String  totalStock(ProductsItem productList) {
        int total = 0;

        for (int pos = 0;
        pos < productList.getVariant().size(); pos++) {


        VariantItem variantItem = productList.getVariant().get(pos);


        if (variantItem != null) {
        if (variantItem.getTotalQty() != null) {
        int qty = Integer.parseInt(String.valueOf(variantItem.getTotalQty()));


        total = total + qty;
        if (variantItem.getSubVariants().size() != 0) {
        for (int i = 0; i < variantItem.getSubVariants().size(); i++) {
        total += Integer.parseInt(String.valueOf(variantItem.getSubVariants().get(i).getTotalQty()));


        if (variantItem.getSubVariants().get(i).getSubSubVariants().size() != 0) {
        for (int subsubpos = 0; subsubpos < variantItem.getSubVariants().get(i).getSubSubVariants().size();
        subsubpos++) {
        int subcat = Integer.parseInt(String.valueOf(variantItem.getSubVariants().get(i).getSubSubVariants().get(subsubpos).getTotalQty()));
        total += subcat;

        }
        }


        }
        }


        }

        }


        }
        return String.valueOf(total);

        }


}
