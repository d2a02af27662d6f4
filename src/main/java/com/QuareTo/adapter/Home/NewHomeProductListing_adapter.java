/*
 * Binds home-screen product rows that show a name, an image, a price range and a minimum order
 * quantity worked out from each product's variant tree. onBindViewHolder takes one ProductsItem
 * per position, loads its image from PRODUCT_IMAGE_URL or falls back to a placeholder, and builds
 * the price text from the Tools min/max helpers. minmaxlimitandpricetype walks variants,
 * sub-variants and sub-sub-variants to find the smallest non-zero moq. Tapping a row that has at
 * least one variant turns the product into JSON with Gson and opens ProductDetails_Fragment
 * through Tools.
 */
package com.QuareTo.adapter.Home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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

public class NewHomeProductListing_adapter extends RecyclerView.Adapter<NewHomeProductListing_adapter.MyViewHolder> {

    /**
     * Used for image loading, messages and fragment navigation; StoreProfileFragmentn casts it to
     * AppCompatActivity, so on that path it must be one.
     */
    Context context;
    /**
     * Held by reference and read directly by getItemCount, so it must not be null; changes to the
     * caller's list show after the adapter is notified.
     */
    private List<ProductsItem> OfferList;
    Gson gson = new Gson();

    public NewHomeProductListing_adapter(Context context, List<ProductsItem> horizontalList) {
        this.OfferList = horizontalList;
        this.context = context;
    }

    @Override
    public NewHomeProductListing_adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.eeproductlisting_newone, parent, false);


        return new NewHomeProductListing_adapter.MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final NewHomeProductListing_adapter.MyViewHolder holder, final int position) {

        // A null item skips all binding, so a recycled row keeps the text, image and click
        // listener of whatever it showed last.
        final ProductsItem productList_model = OfferList.get(position);
        if (productList_model != null) {
            holder.titlename.setText(productList_model.getName()
            );


            if (productList_model.getUser() != null) {
                // The business name is written but the view is then hidden, so it never shows in
                // this row.
                holder.shopenametile.setText(productList_model.getUser().getBussinessName());
                holder.shopenametile.setVisibility(View.GONE);

            }
            if(productList_model.getImage()!=null)
            {
                String text = String.valueOf(productList_model.getImage());
                String urlitem = WebLink.PRODUCT_IMAGE_URL + text;
                Tools.displayImageOriginal(context,holder.mainphoto,urlitem);

            }else {
                // The drawable is cleared first so an image from a recycled row does not cover the
                // no_img background.
                holder.mainphoto.setImageDrawable(null);
                holder.mainphoto.setBackgroundResource(R.drawable.no_img);
            }
            // Both price views are blanked before any work, so rows with a null or empty variant
            // list, or prices that won't parse, show nothing stale.
            holder.pricee.setText("");
            holder.moqqqpricee.setText("");




            if (productList_model.getVariant() != null) {



                if ( productList_model.getVariant().size()>0) {
                    int minprice = 0;
                    int maxprice = 0;
                    String minprice_string = "0";

                    try {
                        // The helper strings are parsed only to compare them with zero; text that
                        // isn't a number throws NumberFormatException and skips the rest of the
                        // block.
                        minprice = Integer.parseInt(Tools.findminprice_new( productList_model.getVariant()));
                        maxprice = Integer.parseInt(Tools.findmaxprice_new( productList_model.getVariant()));

                        // Example: min "120" and max "150" give "120-150"; min and max both "200"
                        // give "200"; min 0 and max "150" give "0-150", because minprice_string
                        // keeps its "0" default.
                        if (minprice > 0) {
                            minprice_string = Tools.findminprice_new( productList_model.getVariant());
                        }
                        if (maxprice > 0) {
                            String maxprice_string = Tools.findmaxprice_new( productList_model.getVariant());
                            if (!minprice_string.contentEquals(maxprice_string)) {
                                minprice_string = minprice_string+"-"+maxprice_string;
                            }
                        }


                        holder.pricee.setText("Rs: " + minprice_string);
                        // Shows the smallest non-zero moq across all variant levels, e.g. "5 (Min.
                        // Order)", or "0 (Min. Order)" when none is set.
                        holder.moqqqpricee.setText(minmaxlimitandpricetype(productList_model.getVariant()) +" (Min. Order)");
                        holder.pricee.setVisibility(View.VISIBLE);

                    } catch (NumberFormatException nfe) {
                        // unparsable prices leave the price views cleared
                    }
                }



                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // The variant count is read again at tap time, so an empty list shows a
                        // message instead of opening the details screen.
                        if (productList_model.getVariant().size() >= 1) {
                            openActivty(productList_model);
                        } else {
                            Tools.ShowMessage(context, "Product Have not Any Variant");
                        }
                    }
                });
            } else {
                // Rows without a variant list drop any listener left over from a recycled row,
                // which makes them not clickable.
                holder.itemView.setOnClickListener(null);
            }

        }
    }

    @Override
    public int getItemCount() {
        return OfferList.size();
    }

    /**
     * Looks up the row's child views once per inflated row so that binding does not search the
     * hierarchy each time.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView mainphoto;
        RecyclerView RecyclerViewcolor;
        LinearLayout colorlayout;
        LinearLayout sizelayout;
        TextView size;
        TextView pricee;
        TextView titlename,moqqqpricee,shopenametile;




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
            moqqqpricee = (TextView) view.findViewById(R.id.moqqqpricee);
            shopenametile = (TextView) view.findViewById(R.id.shopenametile);


        }

    }

    static int print2Smallest(List<Integer> arr) {
        int first, second, arr_size = arr.size();

        if (arr_size < 2) {
            System.out.println(" Invalid Input ");
            return 0;
        }
        second = first = Integer.MAX_VALUE;
        for (int i = 0; i < arr_size; i++) {
            if (arr.get(i) < first) {
                second = first;
                first = arr.get(i);
            } else if (arr.get(i) < second &&
                    arr.get(i) != first)
                second = arr.get(i);
        }
        return second;
    }


    /**
     * Collects every non-null, non-zero moq from the variant, sub-variant and sub-sub-variant
     * levels and returns the smallest as text. Example: variant moq 10, sub-variant moqs 0 and 4,
     * sub-sub moq 6 give the list [10, 4, 6] and the result "4". If the list is null, a nested
     * list is null or an moq is not numeric, the exception is printed and "0" is returned, because
     * the result is only assigned after the loops finish.
     */
    public String minmaxlimitandpricetype(List<VariantItem> variantItemList) {


        List<Integer> totalprice = new ArrayList();
        String maxPrice = "0";

        try {

            for (int pos = 0; pos < variantItemList.size();
                 pos++) {

                VariantItem variantItem = variantItemList.get(pos);
                if (variantItem != null) {


                    if (variantItem.getMoq() != null) {
                        // Zero is left out so that an unset quantity cannot become the minimum.
                        int qty = Integer.parseInt(String.valueOf(variantItem.getMoq()));
                        if (qty != 0) {
                            totalprice.add(qty);

                        }

                    }


                    //side variant

                    for (int i = 0; i < variantItem.getSubVariants().size(); i++) {

                        SubVariantsItem subVariantsItem = variantItem.getSubVariants().get(i);
                        if (subVariantsItem.getMoq() != null) {
                            int qty = Integer.parseInt(String.valueOf(subVariantsItem.getMoq()));
                            if (qty != 0) {
                                totalprice.add(qty);

                            }

                        }
                        for (int subsubpos = 0; subsubpos < subVariantsItem.getSubSubVariants().size();
                             subsubpos++) {


                            SubSubVariantsItem subSubVariantsItem = subVariantsItem.getSubSubVariants().get(subsubpos);

                            if (subSubVariantsItem.getMoq() != null) {
                                int subqty = Integer.parseInt(String.valueOf(subSubVariantsItem.getMoq()));
                                if (subqty != 0) {
                                    totalprice.add(subqty);

                                }

                            }
                        }


                    }

                }


            }




            if (variantItemList != null)
                if (totalprice.size() == 0) {
                    maxPrice = "0";
                } else {


                    // Collections.min picks the smallest quantity, whatever the variable name
                    // says.
                    maxPrice = "" + Collections.min(totalprice);
                }

        } catch (Exception e) {
            e.printStackTrace();
        }


        return "" + maxPrice;
    }

    /**
     * The receiving fragment gets the whole product under "productList_model" and the mode string
     * "edit".
     */
    public void openActivty(ProductsItem productList_model) {
        // The product goes to the details screen as a JSON string.
        String obj_str = gson.toJson(productList_model);
        Bundle bundle = new Bundle();
        bundle.putString("productList_model", obj_str);
        bundle.putString("type", "edit");
        Fragment fragment = new ProductDetails_Fragment();
        Tools.simpleloadFragment_withback(context,fragment,bundle);

    }

    /**
     * Replaces the content of R.id.frame_container with a new StoreProfileFragment and puts the
     * change on the back stack, so Back returns to the listing; the context must be an
     * AppCompatActivity that hosts that container.
     */
    public void StoreProfileFragmentn() {

        StoreProfileFragment home_fragment = new StoreProfileFragment();

        // create a FragmentManager
        FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
        // create a FragmentTransaction to begin the transaction and replace the Fragment
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // replace the FrameLayout with new Fragment
        fragmentTransaction.replace(R.id.frame_container, home_fragment);
        fragmentTransaction.addToBackStack("tag");
        fragmentTransaction.commit(); // save the changes
    }


}
