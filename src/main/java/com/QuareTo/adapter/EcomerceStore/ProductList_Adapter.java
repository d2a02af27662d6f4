/*
 * Shows product cards with a name and image and opens ProductDetails_Fragment when a product with
 * a variant list is tapped. The row, the image, the title and the card each get the same listener,
 * which calls openActivty to serialise the product with the shared Gson instance. Products whose
 * variant list is null have all four listeners cleared. The class also has an MOQ helper and a
 * store-profile navigation method that work like those in the home listing adapter.
 */
package com.QuareTo.adapter.EcomerceStore;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.fragment.EcomerceStoreFragment.StoreProfileFragment;
import com.QuareTo.fragment.Product.ProductDetails_Fragment;
import com.QuareTo.model.MainUser.ProductsItem;
import com.QuareTo.model.MainUser.SubSubVariantsItem;
import com.QuareTo.model.MainUser.SubVariantsItem;
import com.QuareTo.model.MainUser.VariantItem;
import com.QuareTo.utils.Tools;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProductList_Adapter extends RecyclerView.Adapter<ProductList_Adapter.MyViewHolder> {
    Context context;
    /**
     * The list is kept as passed and read on every bind and count, so changes to it need a notify
     * call on the adapter.
     */
    private List<ProductsItem> OfferList;
    Gson gson=new Gson();

    public ProductList_Adapter(Context context, List<ProductsItem> OfferList) {
        this.OfferList = OfferList;
        this.context = context;
    }

    @Override
    public ProductList_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.eeproductlisting_voneneww, parent, false);
        return new ProductList_Adapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder( ProductList_Adapter.MyViewHolder holder, int position) {
        final ProductsItem productList_model = OfferList.get(position);
        if (productList_model != null) {
            holder.titlename.setText(productList_model.getName());
            if (productList_model.getImage() != null) {
                String imagename = String.valueOf(productList_model.getImage());
                String imageurl = WebLink.PRODUCT_IMAGE_URL + imagename;
                Tools.displayImageOriginal(context, holder.mainphoto, imageurl);
            } else {
                holder.mainphoto.setImageDrawable(null);
                holder.mainphoto.setBackgroundResource(R.drawable.no_img);
            }

            // Only a null variant list blocks navigation; an empty list still opens the details
            // screen.
            if (productList_model.getVariant() != null) {


                // Setting a click listener makes a view clickable so that it handles its own taps,
                // which is why the image, title and card each get the same handler as the row.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openActivty(productList_model);

                    }
                });
                holder.mainphoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openActivty(productList_model);

                    }
                });
                holder.titlename.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openActivty(productList_model);

                    }
                });
                holder.upcard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openActivty(productList_model);

                    }
                });


            } else {
                // Recycled holders would otherwise keep a previous product's listeners, so all
                // four are cleared for a product without variants.
                holder.itemView.setOnClickListener(null);
                holder.mainphoto.setOnClickListener(null);
                holder.titlename.setOnClickListener(null);
                holder.upcard.setOnClickListener(null);
            }

        }

    }

    @Override
    public int getItemCount() {
        return OfferList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView mainphoto;

        TextView  titlename;
        CardView upcard;

        public MyViewHolder(View view) {
            super(view);
            mainphoto = (ImageView) view.findViewById(R.id.mainphoto);
            mainphoto = (ImageView) view.findViewById(R.id.mainphoto);

            titlename=(TextView) view.findViewById(R.id.titlename);
            upcard= (CardView) view.findViewById(R.id.upcard);



        }
    }
    /**
     * Gathers the non-zero MOQs of variants, sub-variants and sub-sub-variants and returns the
     * smallest as a string, defaulting to "0". The sub-lists are read without null checks, so a
     * null sub-variant or sub-sub-variant list throws inside the try. The exception is printed and
     * the method returns "0", even if some MOQs had already been collected.
     */
    public String minmaxlimitandpricetype(List<VariantItem> variantItem ) {
        String maxlimit = "0";
        List<Integer> list = new ArrayList<Integer>();
        try {
            for (int i = 0; i < variantItem.size(); i++) {
                VariantItem variantItem1 = variantItem.get(i);
                if (variantItem1 != null) {
                    if (variantItem1.getMoq() != null) {
                        int max = Integer.parseInt(String.valueOf(variantItem1.getMoq()));
                        if (max != 0) {
                            list.add(max);
                        }
                    }
                    for (int b = 0; b < variantItem1.getSubVariants().size(); b++) {
                        SubVariantsItem subCategory = variantItem1.getSubVariants().get(b);
                        if (subCategory.getMoq() != null) {
                            int max1 = Integer.parseInt(String.valueOf(subCategory.getMoq()));
                            if (max1 != 0) {
                                list.add(max1);
                            }
                        }
                        for (int c = 0; c < subCategory.getSubSubVariants().size(); c++) {
                            SubSubVariantsItem subSubCategory = subCategory.getSubSubVariants().get(c);
                            if ( subSubCategory.getMoq() != null) {
                                int max2 = Integer.parseInt(String.valueOf(subSubCategory.getMoq()));
                                if (max2 != 0) {
                                    list.add(max2);
                                }
                            }
                        }

                    }
                }
            }
            if (variantItem != null) {
                if (list.size() != 0) {
                    // For collected MOQs 12, 6 and 20, Collections.min returns 6, so the result is
                    // "6".
                    maxlimit = "" + String.valueOf(Collections.min(list));


                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return maxlimit + "";
    }

    /**
     * Serialises the product to JSON with type "edit" and shows the details fragment.
     */
    public void openActivty(ProductsItem productList_model) {
        String json = gson.toJson(productList_model);
        ProductDetails_Fragment productDetails_fragment = new ProductDetails_Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("productList_model", json);
        bundle.putString("type", "edit");
        Tools.simpleloadFragment(context,productDetails_fragment, bundle);
    }

    /**
     * Swaps frame_container to a new StoreProfileFragment and adds it to the back stack under
     * "tag"; the cast throws ClassCastException if context is not an AppCompatActivity.
     */
    public void StoreProfileFragmentn() {
        StoreProfileFragment myFragM = new StoreProfileFragment();
        Fragment fragment = myFragM;
        AppCompatActivity activity = (AppCompatActivity) context;
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, fragment);
        transaction.addToBackStack("tag");
        transaction.commit();
    }




}
