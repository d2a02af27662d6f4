/*
 * Shows generic product search results as cards, each with a name, three category levels, an image
 * and a count of variants. Tapping a card opens a product view by id. Products carry a three-level
 * tree of variants, subvariants and sub-subvariants, and the helpers here walk that tree. They
 * count its leaf entries, pick the last SKU found, or find the smallest nonzero minimum order
 * quantity. The context and parent view given at construction are handed to
 * GenericProduct_list_View on each tap.
 */
package com.QuareTo.adapter.GenericProduct;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.NetworkRequest.Genericproduct.GenericProduct_list_View;
import com.QuareTo.R;
import com.QuareTo.fragment.Inventory.EditInventory_Fragment;
import com.QuareTo.model.GenericProduct.GSubsubvariantsItem;
import com.QuareTo.model.GenericProduct.GSubvariantsItem;
import com.QuareTo.model.GenericProduct.GVariantsItem;
import com.QuareTo.model.GenericProduct.GenericProduct_Model;
import com.QuareTo.utils.Tools;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GenericProduct_Adapter extends RecyclerView.Adapter<GenericProduct_Adapter.MyViewHolder> {
    /**
     * The product list is held by reference; a null entry leaves its row's views as they were, and
     * tapping that row does nothing.
     */
    private ArrayList<GenericProduct_Model> OfferList;
    Gson gson = new Gson();

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title,textView2,textView4,textView5
                ,customunit
                ;
        ImageView imgProduct;
        CardView cardviewwww;

        public MyViewHolder(View view) {
            super(view);
            cardviewwww = (CardView) view.findViewById(R.id.cardviewwww);
            title = (TextView) view.findViewById(R.id.title);
            customunit = (TextView) view.findViewById(R.id.customunit);
            imgProduct = (ImageView) view.findViewById(R.id.imgProduct);
            textView2 = (TextView) view.findViewById(R.id.maincatgry);
            textView4 = (TextView) view.findViewById(R.id.subcatgry);
            textView5 = (TextView) view.findViewById(R.id.subsubcatgry);
        }
    }

    public GenericProduct_Adapter(Context mcontext, ArrayList<GenericProduct_Model> unittypesget, View view) {
        this.OfferList = unittypesget;
        this.context = mcontext;
        this.parent_view=view;

    }

    Context context;
    /**
     * Passed from the constructor to GenericProduct_list_View on every tap, together with the
     * context.
     */
    View parent_view;
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.searchproductcard, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final GenericProduct_Model productList_model = OfferList.get(position);
        if (productList_model != null) {
            holder.title.setText(productList_model.getName());

            holder.textView2.setText(""+productList_model.getCat());
            holder.textView4.setText(""+productList_model.getSub_cat());
            holder.textView5.setText(""+ productList_model.getSub_sub_cat());
            // Unit text and image are reset first because holders are reused; without this a
            // recycled card would keep the previous product's variant count or picture.
            holder.customunit.setText("");
            holder.imgProduct.setImageResource(R.drawable.no_img);

            // The variant count, image and card tap are set up only when the variant list is
            // non-null; a product with a null list keeps the blank unit text and the placeholder
            // image.
            if (productList_model.getGVariants()!=null) {

                if (productList_model.getGVariants()!=null&&productList_model.getGVariants().size()!=0) {
                    if (productList_model.getGVariants() != null) {
                        // Shows the leaf count from the helper below, for example "Variants: 5".
                        holder.customunit.setText("Variants: "+minmaxlimitandpricetype_custom_unit(productList_model.getGVariants()));
                    }
                }
                if (productList_model.getImage() != null) {
                    String image = String.valueOf(productList_model.getImage());
                    // The image field is appended to the base product image URL.
                    String imageUrl = WebLink.PRODUCT_IMAGE_URL + image;
                    Tools.displayImageOriginal(context, holder.imgProduct, imageUrl);
                }

                holder.cardviewwww.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        GenericProduct_list_View edit_productList_Network = new GenericProduct_list_View(context, parent_view);
                        // The product id is passed as a string.
                        edit_productList_Network.View_Progress(context,""+productList_model.getId());
                    }
                });
            }
        }
        // Set for every row, including products with a null variant list, so any non-null product
        // opens by id; the card listener above does the same thing when it is attached.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (productList_model == null) return;
                GenericProduct_list_View edit_productList_Network = new GenericProduct_list_View(context, parent_view);
                edit_productList_Network.View_Progress(context,""+productList_model.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return OfferList.size();
    }

    /**
     * Opens the editor with the product JSON and type "edit".
     */
    public void openActivty(GenericProduct_Model productList_model) {
        String myJson = gson.toJson(productList_model);
        Bundle bundle = new Bundle();
        bundle.putString("productList_model", myJson);
        bundle.putString("type", "edit");
        Tools.openfragmentanimationToptoBottom(context, new EditInventory_Fragment(), bundle);
    }

    /**
     * Walks variants, then their subvariants, then their sub-subvariants, overwriting the result
     * each time a non-null SKU is seen, so the last SKU in that order wins. For a variant with SKU
     * A and one subvariant with SKU B, the result is "Sku: B". It returns an empty string when no
     * SKU is found or the list is empty.
     */
    public String findsubkunit(List<GVariantsItem> Variantslist) {
        String test = "";
        for (int i = 0; i < Variantslist.size(); i++) {
            GVariantsItem unitypemodel = Variantslist.get(i);
            if (unitypemodel != null) {
                if (unitypemodel.getSku() != null) {
                    test = "Sku: " + unitypemodel.getSku();
                }

                for (int j = 0; j < unitypemodel.getGSubvariants().size(); j++) {
                    GSubvariantsItem subvariantsItem = unitypemodel.getGSubvariants().get(j);
                    if (subvariantsItem.getSku() != null) {
                        test = "Sku: " + subvariantsItem.getSku();
                    }


                    for (int k = 0; k < subvariantsItem.getGSubsubvariants().size(); k++) {

                        GSubsubvariantsItem subsubvariants = subvariantsItem.getGSubsubvariants().get(k);
                        if (subsubvariants.getSku() != null) {
                            test = "Sku: " + subsubvariants.getSku();
                        }
                    }
                }
            }
        }

        return test
                ;
    }


    /**
     * Returns the second smallest distinct value by tracking the two lowest values in one pass.
     * For [4, 1, 4, 2], first ends at 1 and second at 2, so 2 is returned. With fewer than two
     * elements it prints a message and returns 0. A list whose values are all equal returns
     * Integer.MAX_VALUE, because second never moves.
     */
    static int print2Smallest(List<Integer> arr) {
        int arr_size = arr.size();
        int i, first, second;

        /* There should be atleast two elements */
        if (arr_size < 2) {
            System.out.println(" Invalid Input ");
            return 0;
        }

        first = second = Integer.MAX_VALUE;
        for (i = 0; i < arr_size; i++) {
            // If current element is
            // smaller than first
            if (arr.get(i) < first) {
                second = first;
                first = arr.get(i);
            }

            // If arr[i] is in between first
            // and second then update second
            else if (arr.get(i) < second &&
                    arr.get(i) != first)
                second = arr.get(i);
        }

        return second;

    }

    /**
     * Collects the MOQ of every variant, subvariant and sub-subvariant that has a non-null actual
     * price, skipping zero MOQs, and returns the smallest as a string. For MOQs 10, 0 and 4, the
     * zero is dropped and the result is "4". It returns "0" when nothing qualifies.
     */
    public String minmaxlimitandpricetype(List<GVariantsItem> Variantslist) {
        String min_price = "0";
        List<Integer> averageList = new ArrayList<>();
        try {
            for (int i = 0; i < Variantslist.size(); i++) {
                GVariantsItem unitypemodel = Variantslist.get(i);
                if (unitypemodel != null) {
                    if (unitypemodel.getActualPrice() != null) {
                        String moq = String.valueOf(unitypemodel.getMoq());

                        // The MOQ is parsed through its string form; a value that is not an
                        // integer throws and lands in the catch below.
                        int finalmoqtest = Integer.parseInt(moq);
                        if (finalmoqtest != 0) {
                            averageList.add(Integer.parseInt(moq));
                        }
                    }
                    for (int j = 0; j < unitypemodel.getGSubvariants().size(); j++) {
                        GSubvariantsItem subvariantsItem = unitypemodel.getGSubvariants().get(j);
                        if (subvariantsItem.getActualPrice() != null) {
                            String moq = String.valueOf(subvariantsItem.getMoq());

                            int finalmoqtest = Integer.parseInt(moq);
                            if (finalmoqtest != 0) {
                                averageList.add(Integer.parseInt(moq));
                            }
                        }

                        for (int k = 0; k < subvariantsItem.getGSubsubvariants().size(); k++) {
                            GSubsubvariantsItem subsubvariantsItem = subvariantsItem.getGSubsubvariants().get(k);
                            if (subsubvariantsItem.getActualPrice() != null) {
                                String moq = String.valueOf(subsubvariantsItem.getMoq());

                                int finalmoqtest = Integer.parseInt(moq);
                                if (finalmoqtest != 0) {
                                    averageList.add(Integer.parseInt(moq));
                                }
                            }
                        }
                    }
                }
            }


            // Collections.min runs only on a non-empty list, since it throws on an empty one.
            if (Variantslist != null && averageList.size() != 0) {
                min_price="" + Collections.min(averageList);
                // A zero minimum falls back to the second smallest distinct value, and the
                // Integer.MAX_VALUE text that print2Smallest returns for all-equal input is mapped
                // back to "0".
                if (min_price.contentEquals("0")){
                    int min_price_int = print2Smallest(averageList);
                    min_price= String.valueOf(min_price_int);
                    if (min_price.contentEquals("2147483647")){
                        min_price="0";
                    }
                }
            }

        } catch (Exception e) {
            // Any exception is printed, and the result stays "0", because the minimum is assigned
            // only after the loop finishes.
            e.printStackTrace();

        }
        return min_price + "";
    }

    /**
     * Counts the leaf entries of the variant tree. A variant with no subvariants counts once, a
     * subvariant with no sub-subvariants counts once, and each sub-subvariant counts once. For
     * variant A without subvariants, and variant B with subvariants B1 (no children) and B2 (three
     * children), the count is 1 + 1 + 3 = 5.
     */
    public String minmaxlimitandpricetype_custom_unit(List<GVariantsItem> Variantslist) {

        int count_item=0;
        try {
            for (int i = 0; i < Variantslist.size(); i++) {
                GVariantsItem unitypemodel = Variantslist.get(i);
                if (unitypemodel.getGSubvariants().size()==0){
                    count_item++;
                }
                if (unitypemodel != null) {

                    for (int j = 0; j < unitypemodel.getGSubvariants().size(); j++) {
                        GSubvariantsItem subvariantsItem = unitypemodel.getGSubvariants().get(j);
                        if (subvariantsItem.getGSubsubvariants().size()==0){
                            count_item++;
                        }
                        for (int k = 0; k < subvariantsItem.getGSubsubvariants().size(); k++) {
                            GSubsubvariantsItem subsubvariantsItem = subvariantsItem.getGSubsubvariants().get(k);
                            count_item++;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // An exception is printed, and the count reached so far is returned.
            e.printStackTrace();

        }
        return count_item + "";
    }
}
