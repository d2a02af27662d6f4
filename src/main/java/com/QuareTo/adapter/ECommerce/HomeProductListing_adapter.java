/*
 * Shows each product as a card with its name, image, a price range and a minimum order quantity,
 * and opens a product details screen when a card with variants is tapped. onBindViewHolder builds
 * the image URL from WebLink.PRODUCT_IMAGE_URL and asks Tools for the lowest and highest variant
 * prices. It calls minmaxlimitandpricetype for the smallest non-zero MOQ across the variant tree.
 * A tap serialises the product with the shared Gson instance and passes it to
 * ProductDetails_Fragment in a Bundle.
 */
package com.QuareTo.adapter.ECommerce;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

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

public class HomeProductListing_adapter extends RecyclerView.Adapter<HomeProductListing_adapter.MyViewHolder> {
    Context context;
    /**
     * One Gson instance serves every tap, since openActivty uses it each time a product is opened.
     */
    Gson gson=new Gson();
    /**
     * The list is stored as passed, and both getItemCount and onBindViewHolder read it directly,
     * so a caller that changes it must notify the adapter.
     */
    private List<ProductsItem> OfferList;

    public HomeProductListing_adapter(Context context, List<ProductsItem> OfferList) {
        this.OfferList = OfferList;
        this.context = context;
    }


    @Override
    public HomeProductListing_adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.eeproductlisting_vone, parent, false);
        return new HomeProductListing_adapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ProductsItem productList_model = OfferList.get(position);
        // Holders are recycled, so the old listener is removed first; otherwise a product without
        // a variant list would keep the tap target of the product bound before it.
        holder.itemView.setOnClickListener(null);

        if (productList_model != null) {


            holder.titlename.setText(productList_model.getName());
            if (productList_model.getUser() != null) {
                holder.shopenametile.setText(productList_model.getUser().getBussinessName());
                holder.shopenametile.setVisibility(View.GONE);
            }

            if (productList_model.getImage() != null) {


                // The URL is the base plus String.valueOf of the image value, so any image type is
                // turned into its string form before it is appended.
                String imagename = String.valueOf(productList_model.getImage());
                String imageurl = WebLink.PRODUCT_IMAGE_URL + imagename;
                Tools.displayImageOriginal(context, holder.mainphoto, imageurl);
            } else {
                // Clearing the drawable stops a recycled holder from showing the previous
                // product's photo behind the no_img background.
                holder.mainphoto.setImageDrawable(null);
                holder.mainphoto.setBackgroundResource(R.drawable.no_img);
            }
            // Both texts are blanked before the variant check, so a null variant list or a failed
            // parse never leaves a recycled holder's old price on screen.
            holder.pricee.setText("");
            holder.moqqqpricee.setText("");

            if (productList_model.getVariant() != null) {



                // A non-numeric price from the helpers is caught here. It only logs the position
                // and leaves the price and MOQ views cleared.
                try {
                    if (productList_model.getVariant().size() > 0) {
                        // The label starts as "0" and takes the minimum only if it parses above
                        // zero; for example, with min "0" and max "0" it shows "Rs: 0".
                        String min = "0";
                        if (Integer.parseInt(Tools.findminprice_new(productList_model.getVariant())) > 0)
                            min = Tools.findminprice_new(productList_model.getVariant());
                        // The maximum is appended only when it is positive and differs as text
                        // from the current label: min "100" and max "250" give "Rs: 100-250",
                        // while min and max both "300" give "Rs: 300".
                        if (Integer.parseInt(Tools.findmaxprice_new(productList_model.getVariant())) > 0 && !min.contentEquals(Tools.findmaxprice_new(productList_model.getVariant())))
                            min = min + "-" + Tools.findmaxprice_new(productList_model.getVariant());
                        holder.pricee.setText("Rs: " + min);
                        // The smallest non-zero MOQ is shown with a suffix, for example "5 (Min.
                        // Order)", or "0 (Min. Order)" when no MOQ is set.
                        holder.moqqqpricee.setText(minmaxlimitandpricetype(productList_model.getVariant())+" (Min. Order)");
                        holder.pricee.setVisibility(View.VISIBLE);
                    }
                } catch (NumberFormatException e) {
                    Log.i("eeror","homeproductlist_adapter"+position);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // getVariant() cannot be null here because this listener is only attached
                        // inside the null check; an empty list shows a message instead of opening
                        // details.
                        if (productList_model.getVariant().size() >= 1) {
                            openActivty(productList_model);
                        } else {
                            Tools.ShowMessage(context, "Product Have not Any Variant");
                        }

                    }
                });


            }
        }

    }

    @Override
    public int getItemCount() {
        return OfferList.size();
    }

    /**
     * Looks up the card's child views once per holder so that binding only sets values on them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView mainphoto;

        LinearLayout colorlayout;
        LinearLayout sizelayout;
        TextView size, pricee, moqqqpricee,titlename,shopenametile;

        RecyclerView RecyclerViewcolor;

        public MyViewHolder(View view) {
            super(view);
            mainphoto = (ImageView) view.findViewById(R.id.mainphoto);
            RecyclerViewcolor = (RecyclerView) view.findViewById(R.id.RecyclerViewcolor);
            colorlayout = (LinearLayout) view.findViewById(R.id.colorlayout);
            sizelayout = (LinearLayout) view.findViewById(R.id.sizelayout);
            size = (TextView) view.findViewById(R.id.size);
            pricee = (TextView) view.findViewById(R.id.pricee);
            mainphoto = (ImageView) view.findViewById(R.id.mainphoto);

            titlename = (TextView) view.findViewById(R.id.titlename);
            moqqqpricee=(TextView) view.findViewById(R.id.moqqqpricee);
            shopenametile=(TextView) view.findViewById(R.id.shopenametile);
        }
    }

    /**
     * Collects every non-zero MOQ from variants, their sub-variants and their sub-sub-variants and
     * returns the smallest as a string, or "0" if there is none. For example, MOQs 10, 0 and 4
     * give "4". Any exception, such as a non-numeric MOQ or a null list, is printed and caught,
     * and because the result is only assigned after the loop, the method then returns "0".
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
                    // A null sub-variant or sub-sub-variant list is skipped.
                    for (int b = 0; variantItem1.getSubVariants() != null && b < variantItem1.getSubVariants().size(); b++) {
                        SubVariantsItem subCategory = variantItem1.getSubVariants().get(b);
                        if (subCategory.getMoq() != null) {
                            int max1 = Integer.parseInt(String.valueOf(subCategory.getMoq()));
                            if (max1 != 0) {
                                list.add(max1);
                            }
                        }
                        for (int c = 0; subCategory.getSubSubVariants() != null && c < subCategory.getSubSubVariants().size(); c++) {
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
                    // Collections.min picks the lowest collected value; zeros were never added, so
                    // they cannot win.
                    maxlimit = "" + String.valueOf(Collections.min(list));


                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return maxlimit + "";
    }

    /**
     * Serialises the product to JSON under "productList_model" with type "edit" and loads the
     * details fragment with back navigation.
     */
    public void openActivty(ProductsItem productList_model) {
        String json = gson.toJson(productList_model);
        ProductDetails_Fragment productDetails_fragment = new ProductDetails_Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("productList_model", json);
        bundle.putString("type", "edit");
        Tools.simpleloadFragment_withback(context,productDetails_fragment, bundle);
    }

    /**
     * Replaces whatever is in frame_container with a new StoreProfileFragment and records it on
     * the back stack under "tag" so that Back returns here; context must be an AppCompatActivity
     * or the cast throws ClassCastException.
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
