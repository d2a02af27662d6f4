/*
 * A RecyclerView adapter that lists the products of a warehouse filter result. Each row shows the
 * product name, the entry's stock count, the first variant's actual price, and an image loaded
 * from WebLink.PRODUCT_IMAGE_URL with the product's image name appended. A row is tappable only
 * when its product has a non-null variant list. A tap first stores the whole entry in the static
 * Varibles.warehouseFilter_Model and then opens infonventory_Fragment with the product as JSON and
 * the type "edit". totalStock sums the quantities of a product's variants into a string.
 */
package com.QuareTo.adapter.Inventory_Adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.fragment.Inventory.infonventory_Fragment;
import com.QuareTo.model.MainUser.ProductsItem;
import com.QuareTo.model.MainUser.VariantItem;
import com.QuareTo.model.WareHouse.WarehouseFilter_Model;
import com.QuareTo.utils.Tools;
import com.google.gson.Gson;

import java.util.ArrayList;

public class WareHouseProductListing_Adapter extends RecyclerView.Adapter<WareHouseProductListing_Adapter.MyViewHolder> {
    private ArrayList<WarehouseFilter_Model> OfferList;
    Context context;
    Gson gson = new Gson();

    public WareHouseProductListing_Adapter(Context context, ArrayList<WarehouseFilter_Model> moviesList ) {
        OfferList = moviesList;
        this.context = context;

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title,numberofitems,pricee;
        ImageView imgProduct;
        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            pricee = (TextView) view.findViewById(R.id.pricee);
            numberofitems = (TextView) view.findViewById(R.id.numberofitems);
            imgProduct = (ImageView) view.findViewById(R.id.imgProduct);


        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inventory_main_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final WarehouseFilter_Model productList_model = OfferList.get(position);
        if (productList_model != null) {
            // Any exception while binding, such as a null product, is caught and its stack trace
            // printed. The row then keeps whatever was set before the failure.
            try {
                holder.title.setText(productList_model.getProduct().getName());
                holder.numberofitems.setText(productList_model.getStock() + "" );
                // The price comes from the first variant only. A null or empty variant list clears
                // the price text, so a recycled row does not show a stale price.
                if (productList_model.getProduct().getVariant() != null && productList_model.getProduct().getVariant().size() > 0) {
                    holder.pricee.setText("Price : " + productList_model.getProduct().getVariant().get(0).getActualPrice());
                } else {
                    holder.pricee.setText("");
                }

                // String.valueOf turns a null image name into "null", which is then appended to
                // the base URL.
                String imageee = String.valueOf(productList_model.getProduct().getImage());
                String finalthumnails = (WebLink.PRODUCT_IMAGE_URL + imageee);
                Tools.displayImageOriginal(context, holder.imgProduct, finalthumnails);
                // Clearing the listener in the else branch removes a click handler left on a
                // recycled holder by an earlier row.
                if (productList_model.getProduct().getVariant() != null) {

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                          // The static field is assigned before the fragment is created, so it
                          // already holds this entry when the fragment opens.
                          Varibles.warehouseFilter_Model = productList_model ;
                            openActivty(productList_model.getProduct());

                        }
                    });
                } else {
                    holder.itemView.setOnClickListener(null);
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




    public void openActivty(ProductsItem item) {
        String myJson = gson.toJson(item);
        Bundle args = new Bundle();
        args.putString("productList_model", myJson);
        args.putString("type", "edit");
        Tools.openfragmentanimationToptoBottom(context, new infonventory_Fragment(), args);
    }

    /**
     * Adds each variant's totalQty, skipping nulls, by converting it to text and parsing it as an
     * int. For example, quantities 3, null and 7 give "10". A null variant list or a value that is
     * not a whole number throws.
     */
    public String totalStock(ProductsItem item) {
        int stock = 0;
        for (int i = 0; i < item.getVariant().size(); i++) {
            VariantItem c = item.getVariant().get(i);
            if (c.getTotalQty() != null) {
                stock = stock + Integer.parseInt(String.valueOf(c.getTotalQty()));
            }
        }

        return stock + "";
    }
}
