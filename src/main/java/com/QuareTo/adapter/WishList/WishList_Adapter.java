/*
 * Lists the user's wishlist entries with each product's name and picture, and opens the product
 * details screen when an entry is tapped. onBindViewHolder builds the image address from
 * WebLink.PRODUCT_IMAGE_URL plus the product's image value and loads it through Tools. When that
 * value is empty, it also sets a no_img background. openActivty passes on only the product part of
 * the entry, not the wishlist wrapper around it.
 */
package com.QuareTo.adapter.WishList;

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
import com.QuareTo.fragment.Product.ProductDetails_Fragment;
import com.QuareTo.model.UserWishList.UserWishlist_Model;
import com.QuareTo.utils.Tools;

import java.util.List;

public class WishList_Adapter

        extends RecyclerView.Adapter<WishList_Adapter.MyOrdersViewHolder> {

    List<UserWishlist_Model> modelArrayList;
    Context context;

    public WishList_Adapter(Context context, List<UserWishlist_Model> wishlist_models) {
        this.modelArrayList = wishlist_models;
        this.context = context;
    }

    @Override
    public MyOrdersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.wishlist_item, parent, false);

        return new MyOrdersViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyOrdersViewHolder holder, int position) {

        final UserWishlist_Model ordersItem = modelArrayList.get(position);
        if (ordersItem != null) {

            holder.name.setText(ordersItem.getProduct().getName());
            // The recycled view is reset before it is filled, so a previous row's picture or
            // no_img background does not carry over to this one.
            holder.mainphoto.setImageDrawable(null);
            holder.mainphoto.setBackgroundResource(0);

            if (ordersItem.getProduct().getImage() != null) {
                String temp = String.valueOf(ordersItem.getProduct().getImage());
                // For an image value "a.jpg", the address is the base URL followed directly by
                // "a.jpg", with no separator added here. A null image skips loading, and the
                // cleared view stays blank.
                String photo = WebLink.PRODUCT_IMAGE_URL + temp;

                Tools.displayImageOriginal(context, holder.mainphoto, photo);

            }
            String defultimage = WebLink.PRODUCT_IMAGE_URL;
            // An empty image value leaves only the bare base URL, and sets no_img as the background
            // behind the image view. A null image becomes "null" here and never matches.
            if ((defultimage + String.valueOf(ordersItem.getProduct().getImage())).contentEquals(defultimage)) {

                holder.mainphoto.setBackgroundResource(R.drawable.no_img);
            }

            // Only the whole row is clickable; the name and photo have no listeners of their own.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openActivty(ordersItem);

                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return modelArrayList.size();
    }

    public class MyOrdersViewHolder extends RecyclerView.ViewHolder {
        ImageView mainphoto;

        TextView name;
        TextView address;
        TextView phone;

        public MyOrdersViewHolder(View view) {
            super(view);

            name = view.findViewById(R.id.name);
            mainphoto = view.findViewById(R.id.mainphoto);

        }
    }

    /**
     * The product is sent as JSON marked with type "wish_active".
     */
    public void openActivty(UserWishlist_Model ordersItem) {

        // Only getProduct() is serialized, so the details screen gets the product JSON without the
        // wishlist entry that wrapped it.
        String json = Tools.gson.toJson(ordersItem.getProduct());

        Fragment productlist = new ProductDetails_Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("productList_model", json);
        bundle.putString("type", "wish_active");
        // The Bundle is handed to Tools.simpleloadFragment as a separate argument; it is not
        // attached to the fragment here.
        Tools.simpleloadFragment(context, productlist, bundle);


    }
}
