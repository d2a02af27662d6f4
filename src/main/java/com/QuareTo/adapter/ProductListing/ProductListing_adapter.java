/*
 * Binds products into productlisting rows showing the name, SKU, a price range, a minimum order
 * quantity and an image. It wires a delete button to the Delete_click callback and an edit button
 * that opens ADD_Product_Activity with the product as Gson JSON. Its helpers walk each product's
 * three-level variant tree, from variant to sub-variant to sub-sub-variant, collecting SKUs,
 * actual prices or MoQ values from every level. Binding runs inside one try block, so an exception
 * in any helper or parse leaves that row with blanked fields and no delete or edit action.
 */
package com.QuareTo.adapter.ProductListing;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.activity.Product.Add_Product.ADD_Product_Activity;
import com.QuareTo.fragment.Inventory.EditInventory_Fragment;
import com.QuareTo.model.MainUser.ProductsItem;
import com.QuareTo.model.MainUser.SubSubVariantsItem;
import com.QuareTo.model.MainUser.SubVariantsItem;
import com.QuareTo.model.MainUser.VariantItem;
import com.QuareTo.utils.FileUtils;
import com.QuareTo.utils.Tools;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProductListing_adapter extends RecyclerView.Adapter<ProductListing_adapter.MyViewHolder> {
    /**
     * Products shown, read by position in onBindViewHolder; the adapter keeps the caller's list
     * reference rather than a copy.
     */
    private ArrayList<ProductsItem> OfferList;
    Context context;
    /**
     * Host callback for delete taps, called with the row position and the product id.
     */
    private Delete_click mdeleter;


    /**
     * Serializes a product to JSON for the edit button and for openActivty.
     */
    Gson gson = new Gson();

    public ProductListing_adapter(Context context, ArrayList<ProductsItem> OfferList, Delete_click mdeleter) {
        this.OfferList = OfferList;
        this.context = context;
        this.mdeleter = mdeleter;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.productlisting, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ProductsItem productList_model = OfferList.get(position);
        if (productList_model != null) {

            // Any exception while binding is printed; the SKU, price, MoQ, image and the delete and
            // edit actions of the row are then cleared.
            try {


                holder.title.setText(productList_model.getName());
                // findsubkunit throws if the variant list or any nested list is null, and that
                // lands in the catch below.
                holder.sku.setText(findsubkunit(productList_model.getVariant()));


                if (productList_model.getVariant() != null) {

                    if (productList_model.getVariant() == null) {
                        holder.stockavable.setVisibility(View.GONE);
                    }
                    if (productList_model.getVariant().size() != 0 && productList_model.getVariant() != null) {
                        String price = "0";
                        // The minimum and maximum come back from Tools as strings, and
                        // Integer.parseInt throws on any non-integer text, including an empty
                        // string, after which the catch blanks the row. A minimum that is not
                        // positive is shown as 0.
                        if (Integer.parseInt(Tools.findminprice_new(productList_model.getVariant())) > 0) {
                            price = Tools.findminprice_new(productList_model.getVariant());
                        }
                        String maxprice = "";
                        // The label becomes "min-max" only when the maximum is positive and
                        // differs from the shown minimum. For example, min 100 and max 250 give
                        // "Rs: 100-250", while min and max both 100, or a max of 0, give "Rs:
                        // 100".
                        if (Integer.parseInt(Tools.findmaxprice_new(productList_model.getVariant())) > 0) {
                            if (!price.contentEquals(Tools.findmaxprice_new(productList_model.getVariant()))) {
                                maxprice = Tools.findmaxprice_new(productList_model.getVariant());
                                maxprice = price + "-" + maxprice;
                            } else {
                                maxprice = price;
                            }

                        } else {
                            maxprice = price;
                        }

                        holder.pricee.setText("Rs: " + maxprice);


                        // The MoQ text is the smallest non-zero MoQ across all variant levels, or
                        // 0.
                        holder.orderlimit.setText("MoQ: " + minmaxlimitandpricetype(productList_model.getVariant()));


                    } else {
                        // An empty variant list clears both texts so a recycled row keeps no
                        // earlier product's price.
                        holder.pricee.setText("");
                        holder.orderlimit.setText("");
                    }


                    // The image field is appended to WebLink.PRODUCT_IMAGE_URL to form the remote
                    // address; when the field is null, no load is started here.
                    if (productList_model.getImage() != null) {
                        String url = String.valueOf(productList_model.getImage());
                        url = WebLink.PRODUCT_IMAGE_URL + url;
                        Tools.displayImageOriginal(context, holder.imgProduct, url);
                    }


                    if (productList_model.getAdd_images_product() != null) {
                        // With two or more additional images, the second one is also loaded into
                        // the same ImageView as the remote image.
                        if(productList_model.getAdd_images_product().size()>= 2)
                        {
                            // the second additional image is a local file path or a content uri
                            File f = new File( productList_model.getAdd_images_product().get(1));
                            String stringpath = productList_model.getAdd_images_product().get(1);
                            if (f.exists()) {
                                BitmapFactory.decodeFile(f.getAbsolutePath());
                                Tools.displayImageOriginal_local(context, holder.imgProduct, f);
                            } else {
                                // A path that is not an existing file is treated as a uri and
                                // turned into a readable file path by FileUtils before loading.
                                Uri picUri = Uri.parse(stringpath);
                                String readablePath = FileUtils.getReadablePathFromUri(context, picUri);
                                Tools.displayImageOriginal_local(context, holder.imgProduct, new File(readablePath));
                            }

                        }

                    }


                    holder.deletebtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // The position is the one captured when this row was bound, and the id
                            // becomes a string by concatenation; notifyDataSetChanged then rebinds
                            // every row.
                            mdeleter.onclikcdelete_click(position, productList_model.getId() + "");


                            notifyDataSetChanged();
                        }
                    });

                    holder.cardviewwww.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });

                    holder.editnww.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // The whole product, including its variant tree, is passed as JSON in
                            // the intent extra productList_model, with type set to edit.
                            String bb = gson.toJson(productList_model);
                            Intent intent_main = new Intent(context, ADD_Product_Activity.class);
                            intent_main.putExtra("type", "edit");
                            intent_main.putExtra("productList_model", bb);
                            context.startActivity(intent_main);


                        }
                    });


                }
            } catch (Exception e) {
                e.printStackTrace();
                holder.sku.setText("");
                holder.pricee.setText("");
                holder.orderlimit.setText("");
                holder.imgProduct.setImageResource(R.drawable.no_img);
                holder.deletebtn.setOnClickListener(null);
                holder.editnww.setOnClickListener(null);
            }

        }


    }

    @Override
    public int getItemCount() {
        return OfferList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title, pricee, orderlimit, stockavable, color, size, sku;
        ImageView imgProduct;
        CardView cardviewwww;
        /**
         * These layouts act as buttons; their listeners are set during binding and removed in the
         * catch block.
         */
        RelativeLayout editnww, deletebtn;

        public MyViewHolder(View view) {
            super(view);

            deletebtn = view.findViewById(R.id.deletebtn);
            orderlimit = view.findViewById(R.id.orderlimit);
            stockavable = view.findViewById(R.id.stockavable);
            size = view.findViewById(R.id.size);
            color = view.findViewById(R.id.color);
            sku = view.findViewById(R.id.sku);
            pricee = view.findViewById(R.id.pricee);
            title = view.findViewById(R.id.title);
            imgProduct = view.findViewById(R.id.imgProduct);
            cardviewwww = view.findViewById(R.id.cardviewwww);
            editnww = view.findViewById(R.id.editnww);

        }

    }

    /**
     * Opens the inventory editor for this product.
     */
    public void openActivty(ProductsItem productList_model) {
        String productlistmodel = gson.toJson(productList_model);
        Bundle bundle = new Bundle();
        bundle.putString("productList_model", productlistmodel);
        bundle.putString("type", "edit");
        // Unlike the row's edit button, which starts ADD_Product_Activity, this passes the JSON in
        // a Bundle and shows EditInventory_Fragment through Tools' top-to-bottom animated fragment
        // load.
        Tools.openfragmentanimationToptoBottom(context, new EditInventory_Fragment(), bundle);
    }


    /**
     * Walks every variant, sub-variant and sub-sub-variant in order and overwrites the result at
     * each non-null SKU, so the last one found wins: a variant with SKU A whose sub-variant has
     * SKU B gives "Sku: B". Returns an empty string when no level has a SKU. Null variants are
     * skipped, but the variant list and the nested lists must not be null.
     */
    public String findsubkunit(List<VariantItem> variants) {
        String skun = "";
        for (int i = 0; i < variants.size(); i++) {
            final VariantItem variantsItem = variants.get(i);
            if (variantsItem != null) {
                if (variantsItem.getSku() != null) {
                    skun = "Sku: " + variantsItem.getSku();
                }
                for (int o = 0; o < variantsItem.getSubVariants().size(); o++) {
                    final SubVariantsItem subVariantsItemm = variantsItem.getSubVariants().get(o);
                    if (subVariantsItemm.getSku() != null) {
                        skun = "Sku: " + subVariantsItemm.getSku();
                    }


                    for (int p = 0; p < subVariantsItemm.getSubSubVariants().size(); p++) {
                        final SubSubVariantsItem subSubVariantsItemmmm = subVariantsItemm.getSubSubVariants().get(p);
                        if (subSubVariantsItemmmm.getSku() != null) {
                            skun = "Sku: " + subSubVariantsItemmmm.getSku();
                        }

                    }
                }
            }
        }

        return skun;
    }

    /**
     * Collects every non-null actual price from all three levels as ints and returns the smallest
     * as a string, replacing a zero minimum with the second smallest distinct value. Prices 0, 50
     * and 20 give "20", and a lone 0 gives "0" because print2Smallest returns 0 for fewer than two
     * values. An empty collection, or any exception such as a null list or a non-integer price,
     * returns an empty string.
     */
    public String findminprice(List<VariantItem> variants) {

        List<Integer> pricemain = new ArrayList<Integer>();

        String actualmain1 = "";


        try {


            for (int i = 0; i < variants.size(); i++) {
                final VariantItem variantsItem = variants.get(i);
                if (variantsItem != null) {

                if (variantsItem.getActualPrice() != null) {


                    int priceslist = Integer.parseInt(String.valueOf(variantsItem.getActualPrice()));
                    pricemain.add(priceslist);
                }


                for (int o = 0; o < variantsItem.getSubVariants().size(); o++) {
                    final SubVariantsItem subVariantsItemm = variantsItem.getSubVariants().get(o);

                    if (subVariantsItemm.getActualPrice() != null) {

                        int priceslist = Integer.parseInt(String.valueOf(subVariantsItemm.getActualPrice()));
                        pricemain.add(priceslist);
                    }


                    for (int p = 0; p < subVariantsItemm.getSubSubVariants().size(); p++) {
                        final SubSubVariantsItem subSubVariantsItemmmm = subVariantsItemm.getSubSubVariants().get(p);


                        if (subSubVariantsItemmmm.getActualPrice() != null) {
                            int priceslist = Integer.parseInt(String.valueOf(subSubVariantsItemmmm.getActualPrice()));
                            pricemain.add(priceslist);
                        }


                    }
                }
            }


            }


            if (variants != null) {

                if (pricemain.size() != 0) {
                    actualmain1 = "" + Collections.min(pricemain);
                    // a zero price falls back to the second smallest one
                    if (actualmain1.contentEquals("0")) {
                        actualmain1 = "" + print2Smallest(pricemain);
                        // When every price is zero, print2Smallest leaves second at
                        // Integer.MAX_VALUE, and that result is mapped back to 0, so prices 0 and
                        // 0 give "0".
                        if (actualmain1.contentEquals("2147483647")) {
                            actualmain1 = "0";
                        }
                    }
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "" + actualmain1;
    }

    /**
     * Returns the second smallest distinct value in one pass, keeping the two lowest values seen.
     * For 5, 3, 3, 8 it sets first to 5, then first to 3 and second to 5, skips the repeated 3
     * because it equals first, ignores 8, and returns 5. With fewer than two values it prints a
     * message and returns 0; when all values are equal, second stays Integer.MAX_VALUE.
     */
    static int print2Smallest(List<Integer> arr) {
        // There should be atleast two elements
        int arr_size = arr.size();
        if (arr_size < 2) {
            System.out.println(" Invalid Input ");
            return 0;
        }
        int first = Integer.MAX_VALUE, second = Integer.MAX_VALUE;
        for (int i = 0; i < arr_size; i++) {
            // If current element is smaller than first
            if (arr.get(i) < first) {
                second = first;
                first = arr.get(i);
            }
            // If arr[i] is in between first and second then
            // update second
            else if (arr.get(i) < second && arr.get(i) != first)
                second = arr.get(i);
        }
        return second;
    }

    /**
     * Collects actual prices from all three variant levels the same way findminprice does and
     * returns the largest as a string, with no zero handling: prices 0, 50 and 20 give "50". An
     * empty collection or any exception returns an empty string.
     */
    public String findmaxprice(List<VariantItem> variants) {

        List<Integer> pricemain = new ArrayList<Integer>();

        String actualmain1 = "";


        try {


            for (int i = 0; i < variants.size(); i++) {
                final VariantItem variantsItem = variants.get(i);
                if (variantsItem != null) {

                if (variantsItem.getActualPrice() != null) {


                    int priceslist = Integer.parseInt(String.valueOf(variantsItem.getActualPrice()));
                    pricemain.add(priceslist);
                }


                for (int o = 0; o < variantsItem.getSubVariants().size(); o++) {
                    final SubVariantsItem subVariantsItemm = variantsItem.getSubVariants().get(o);

                    if (subVariantsItemm.getActualPrice() != null) {
                        int priceslist = Integer.parseInt(String.valueOf(subVariantsItemm.getActualPrice()));
                        pricemain.add(priceslist);
                    }


                    for (int p = 0; p < subVariantsItemm.getSubSubVariants().size(); p++) {
                        final SubSubVariantsItem subSubVariantsItemmmm = subVariantsItemm.getSubSubVariants().get(p);


                        if (subSubVariantsItemmmm.getActualPrice() != null) {

                            int priceslist = Integer.parseInt(String.valueOf(subSubVariantsItemmmm.getActualPrice()));
                            pricemain.add(priceslist);
                        }
                    }


                }
            }

            }

            if (variants != null) {

                if (pricemain.size() != 0) {
                    actualmain1 = "" + Collections.max(pricemain);
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "" + actualmain1;
    }


    /**
     * Each level's own MoQ is read, gated on that level's non-null actual price, and zero values
     * are left out. Returns the smallest as a string, or "0" when none is found or a value fails
     * to parse.
     */
    public String minmaxlimitandpricetype(List<VariantItem> variants) {

        List<Integer> orderlimittt = new ArrayList<Integer>();

        String actualmain1 = "0";


        try {


            for (int i = 0; i < variants.size(); i++) {
                final VariantItem variantsItem = variants.get(i);
                if (variantsItem != null) {

                if (variantsItem.getActualPrice() != null) {


                    // String.valueOf turns a null MoQ into the text null, which Integer.parseInt
                    // rejects; the scan then ends and the initial 0 is returned, discarding any
                    // values gathered before it.
                    int priceslist = Integer.parseInt(String.valueOf(variantsItem.getMoq()));
                    if (priceslist != 0) {
                        orderlimittt.add(priceslist);
                    }
                }


                for (int o = 0; o < variantsItem.getSubVariants().size(); o++) {
                    final SubVariantsItem subVariantsItemm = variantsItem.getSubVariants().get(o);

                    if (subVariantsItemm.getActualPrice() != null) {

                        int priceslist = Integer.parseInt(String.valueOf(subVariantsItemm.getMoq()));
                        if (priceslist != 0) {
                            orderlimittt.add(priceslist);
                        }
                    }


                    for (int p = 0; p < subVariantsItemm.getSubSubVariants().size(); p++) {
                        final SubSubVariantsItem subSubVariantsItemmmm = subVariantsItemm.getSubSubVariants().get(p);


                        if (subSubVariantsItemmmm.getActualPrice() != null) {


                            int priceslist = Integer.parseInt(String.valueOf(subSubVariantsItemmmm.getMoq()));
                            if (priceslist != 0) {
                                orderlimittt.add(priceslist);
                            }
                        }


                    }
                }
            }

            }


            if (variants != null) {

                if (orderlimittt.size() != 0) {
                    // Example: MoQs 10, 0 and 5 at priced levels leave 10 and 5 in the list,
                    // giving "5".
                    actualmain1 = "" + Collections.min(orderlimittt);
                    if (actualmain1.contentEquals("0")) {
                        actualmain1 = String.valueOf(print2Smallest(orderlimittt));
                        if (actualmain1.contentEquals("2147483647")) {
                            actualmain1 = "0";
                        }
                    }
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "" + actualmain1;
    }

    /**
     * Implemented by the host to act on a delete tap; it receives the bound row position and the
     * product id as text.
     */
    public interface Delete_click {
        void onclikcdelete_click(int position, String id);
    }
}
