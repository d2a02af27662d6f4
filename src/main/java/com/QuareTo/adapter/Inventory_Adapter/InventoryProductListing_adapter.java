/*
 * Shows inventory rows for products: name, stock summed over all variant levels, the first
 * variant's actual price and the image. Each row binds inside a try, so an exception while reading
 * a product prints and clears the row's count, price, image and click action. Tapping a bound row
 * turns the product into JSON and opens EditInventory_Fragment, passing along the stocktype flag
 * given to the adapter.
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

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.fragment.Inventory.EditInventory_Fragment;
import com.QuareTo.model.MainUser.ProductsItem;
import com.QuareTo.model.MainUser.SubSubVariantsItem;
import com.QuareTo.model.MainUser.SubVariantsItem;
import com.QuareTo.model.MainUser.VariantItem;
import com.QuareTo.utils.Tools;
import com.google.gson.Gson;

import java.util.ArrayList;

public class InventoryProductListing_adapter extends RecyclerView.Adapter<InventoryProductListing_adapter.MyViewHolder> {

Context context;
private ArrayList<ProductsItem> OfferList;
Gson gson = new Gson();

/**
 * Passed as the boolean "stocktype" to every edit screen this adapter opens; it must be non-null,
 * because putBoolean unboxes it when a row is tapped.
 */
Boolean stocktype;

public InventoryProductListing_adapter(Context context, ArrayList<ProductsItem> horizontalList,Boolean stocktype) {
        this.OfferList = horizontalList;
        this.context = context;
        this.stocktype = stocktype;


}

@Override
public InventoryProductListing_adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.inventory_main_item, parent, false);


        return new InventoryProductListing_adapter.MyViewHolder(itemView);

        }

@Override
public void onBindViewHolder(final InventoryProductListing_adapter.MyViewHolder holder, final int position) {

final ProductsItem productList_model = OfferList.get(position);
if (productList_model != null) {
        // Any exception while binding, such as a null variant list or a non-numeric quantity, is
        // printed. The count, price, image and click action of the row are then cleared.
        try {


        holder.title.setText(productList_model.getName()
        );


        // totalStock throws on a null or non-numeric quantity at a lower level, which sends
        // binding to the catch below.
        holder.numberofitems.setText("" +  totalStock(productList_model));


        // A null variant list throws here and ends in the catch, which clears the row and leaves
        // it not clickable.
        if (productList_model.getVariant().size()>0) {
        // Only the first variant's price is shown, even when the other variants are priced
        // differently.
        holder.pricee.setText("Price : " +productList_model.getVariant().get(0).getActualPrice());

        } else {
        holder.pricee.setText("");
        }



        String text = String.valueOf(productList_model.getImage());
        String urlitem = WebLink.PRODUCT_IMAGE_URL + text;
Tools.displayImageOriginal(context,holder.imgProduct,urlitem);

        if (productList_model.getVariant() != null) {
        // Set only once the steps above have succeeded; the catch drops it, so a row that failed
        // to bind cannot be opened.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {


        openActivty(productList_model,stocktype);

        }
        });
        }
        } catch (Exception e) {
        e.printStackTrace();
        holder.numberofitems.setText("");
        holder.pricee.setText("");
        holder.imgProduct.setImageDrawable(null);
        holder.itemView.setOnClickListener(null);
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
 * Bundles the product JSON, the mode "edit" and the stocktype flag, then opens
 * EditInventory_Fragment with the top-to-bottom animation.
 */
public void openActivty(ProductsItem productList_model,Boolean stocktype) {
        String obj_str = gson.toJson(productList_model);
        Bundle bundle = new Bundle();
        bundle.putString("productList_model", obj_str);
        bundle.putString("type", "edit");
        bundle.putBoolean("stocktype", stocktype);
        Fragment fragment = new EditInventory_Fragment();
        Tools.openfragmentanimationToptoBottom(context,fragment,bundle);


        }
    /**
     * Adds totalQty over the variant, sub-variant and sub-sub-variant levels; a variant with a
     * null totalQty is skipped along with its lower levels. Example: a variant with 10, its
     * sub-variants with 3 and 2, and one sub-sub-variant under the first with 1 gives "16". A null
     * or non-numeric quantity at a lower level throws NumberFormatException through String.valueOf
     * and parseInt, and that exception reaches the caller.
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
