/*
 * Shows the saved checkout cart in a RecyclerView, one row per CheckOut_Model, each with a nested
 * list of that product's chosen variants built by offerList_make. Row price and quantity are sums
 * over the row's variant list. The plus and minus buttons change only the first variant's
 * quantity, within its stock and MOQ bounds, and the delete button removes the row. After each
 * change the whole list is saved as Gson JSON through Tools.SaveOrderchartdata. The cart total in
 * the host view is then recomputed from Tools.loadcheckoutdata rather than from the in-memory
 * list.
 */
package com.QuareTo.adapter.Checkout;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.activity.Home.HomeActivity;
import com.QuareTo.fragment.Product.ProductDetails_Fragment;
import com.QuareTo.model.AddPoduct.MainVarients_Model;
import com.QuareTo.model.CheckOut.CheckOut_Model;
import com.QuareTo.model.MainUser.ProductsItem;
import com.QuareTo.model.ProductDetails.VariantsColor_Model;
import com.QuareTo.utils.Tools;
import com.google.gson.Gson;

import java.util.ArrayList;

public class CheckoutAdapter extends RecyclerView.Adapter<CheckoutAdapter.CheckoutViewHolder> {
    /**
     * The caller's list object itself; delete and quantity changes mutate it in place, and each
     * save serializes all of it.
     */
    ArrayList<CheckOut_Model> checkOut_modelArrayList;
    Context context;
    /**
     * Host screen view, used only to find the cart-total TextView tvItemPricetest, which lies
     * outside the row layouts.
     */
    View view;

    public CheckoutAdapter(View view, Context context, ArrayList<CheckOut_Model> checkOut_modelArrayList) {
        this.context = context;
        this.checkOut_modelArrayList = checkOut_modelArrayList;
        this.view = view;
    }



    @Override
    public CheckoutViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.checkout_list_layout, parent, false);
        return new CheckoutViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CheckoutViewHolder holder, final int position) {

        final CheckOut_Model checkOut_model = checkOut_modelArrayList.get(position);

        if (checkOut_model != null) {

            // Image, texts and the nested list are filled only when a product model is present;
            // the click listeners below are attached either way.
            if (checkOut_model.getProductList_modeledit() != null) {
                String productimage = String.valueOf(checkOut_model.getProductList_modeledit().getImage());
                String imageeorder = WebLink.PRODUCT_IMAGE_URL + productimage;
                Tools.displayImageOriginal(context, holder.imgProduct, imageeorder);
                holder.tvItem.setText(checkOut_model.getProductList_modeledit().getName());
                // Price is the sum of price × qrt over the variants, e.g. variants (price "100",
                // qrt "2") and ("50", "3") show "Rs 350", while QRT and the counter show 5.
                holder.tvItemPrice.setText("Rs " + Priceee(checkOut_model.getArrayListfinaltest()));
                holder.tvItemQRT.setText("QRT : " + Qrty(checkOut_model.getArrayListfinaltest()));
                holder.tv_qty_cart.setText("" + (Qrty(checkOut_model.getArrayListfinaltest())));



                // Passed into the nested adapter so that it can write to the same cart-total view
                // this adapter updates.
                TextView cartPrice = view.findViewById(R.id.tvItemPricetest);

                // Each variant becomes one MainVarients_Model row of the nested list.
                ArrayList<MainVarients_Model> offerList_Arraylist = offerList_make(checkOut_model.getArrayListfinaltest());

                Order_SubCart_Adapter order_subCart_adapter = new Order_SubCart_Adapter(view, position,
                        context, offerList_Arraylist, cartPrice);
                holder.orderItemsrecycler.setHasFixedSize(true);
                holder.orderItemsrecycler.setLayoutManager(new LinearLayoutManager(context));
                holder.orderItemsrecycler.setAdapter(order_subCart_adapter);
            }
        }


        holder.deletebtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Delete_item saves before the total is recomputed below from the stored cart.
                Delete_item(position);
                notifyDataSetChanged();
                toatlitemprice(Tools.loadcheckoutdata(context));
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens product details in "order" mode for this cart entry.
                openActivty(checkOut_model, checkOut_model.getProductList_modeledit());
            }
        });

        holder.fab_ic_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Bind passes this row's own getArrayListfinaltest(), so the quantity change lands
                // on the model that SaveData serializes.
                Add_Click(holder, position, checkOut_model.getArrayListfinaltest());
                notifyDataSetChanged();
                toatlitemprice(Tools.loadcheckoutdata(context));
            }
        });
        holder.fab_ic_remove_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sub_Click may also delete the whole row when the quantity reaches zero.
                Sub_Click(holder, position, checkOut_model.getArrayListfinaltest());
                notifyDataSetChanged();
                toatlitemprice(Tools.loadcheckoutdata(context));
            }
        });

    }

    /**
     * Serializes both the product and the cart entry to JSON, adds type "order" to the Bundle, and
     * loads ProductDetails_Fragment through Tools.simpleloadFragment.
     */
    public void openActivty(CheckOut_Model checkOut_model, ProductsItem productList_modeledit) {
        String product_json = Tools.gson.toJson(productList_modeledit);
        String checkoutitem = Tools.gson.toJson(checkOut_model);
        Bundle b = new Bundle();
        b.putString("productList_model", product_json);
        b.putString("checkOut_model", checkoutitem);
        b.putString("type", "order");
        ProductDetails_Fragment fragment_product = new ProductDetails_Fragment();
        Tools.simpleloadFragment(context, fragment_product, b);
    }

    /**
     * Removes the row, passes the new row count to Tools.addtochat for the bottom navigation, and
     * persists the shortened list. position must be a valid index, since ArrayList.remove throws
     * otherwise.
     */
    private void Delete_item(int position) {
        checkOut_modelArrayList.remove(position);
        Tools.addtochat(HomeActivity.bottomNavigationView, checkOut_modelArrayList.size());
        Gson gson = new Gson();
        String json = gson.toJson(checkOut_modelArrayList);
        Tools.SaveOrderchartdata(context, json);
    }

    /**
     * The same persistence as Delete_item, without removing anything; it is used after an in-place
     * quantity change.
     */
    private void SaveData() {
        Gson gson = new Gson();
        String json = gson.toJson(checkOut_modelArrayList);
        Tools.SaveOrderchartdata(context, json);
    }

    @Override
    public int getItemCount() {
        return checkOut_modelArrayList.size();
    }

    /**
     * Adds price × qrt for each variant. An entry whose price or qrt is not an integer string is
     * logged and skipped, so ("120", "3") and ("abc", "2") give "360". An empty list gives "0".
     */
    public String Priceee(ArrayList<VariantsColor_Model> sizeandColor) {

        int images = 0;
        for (int i = 0; i < sizeandColor.size(); i++) {
            VariantsColor_Model sizeandColor_model = sizeandColor.get(i);
            String your_values = sizeandColor_model.getPrice();
            String your_qrt = sizeandColor_model.getQrt();
            try {
                int i1 = Integer.parseInt(your_values);
                int images_int = Integer.parseInt(your_qrt) * i1;
                images = images + images_int;
            } catch (NumberFormatException nfe) {
                System.out.println("Could not parse " + nfe);
            }

        }

        return String.valueOf(images);
    }

    /**
     * Adds up qrt over the variants and skips unparseable entries, e.g. "2", "x", "4" give "6";
     * price is read but does not affect the result.
     */
    public String Qrty(ArrayList<VariantsColor_Model> sizeandColor) {

        int images = 0;
        for (int i = 0; i < sizeandColor.size(); i++) {
            VariantsColor_Model sizeandColor_model = sizeandColor.get(i);
            String your_values = sizeandColor_model.getPrice();
            String your_qrt = sizeandColor_model.getQrt();
            try {
                int i1 = Integer.parseInt(your_qrt);
                images = i1 + images;
            } catch (NumberFormatException nfe) {
                System.out.println("Could not parse " + nfe);
            }

        }

        return String.valueOf(images);
    }

    /**
     * Computes the same qrt sum as Qrty.
     */
    public String Qrty_add(ArrayList<VariantsColor_Model> sizeandColor) {

        int images = 0;
        for (int i = 0; i < sizeandColor.size(); i++) {
            VariantsColor_Model sizeandColor_model = sizeandColor.get(i);
            String your_values = sizeandColor_model.getPrice();
            String your_qrt = sizeandColor_model.getQrt();
            try {
                int i1 = Integer.parseInt(your_qrt);
                images = i1 + images;
            } catch (NumberFormatException nfe) {
                System.out.println("Could not parse " + nfe);
            }

        }

        return String.valueOf(images);
    }

    /**
     * Returns the sizes in list form, e.g. sizes M and L give "[M, L]"; a null size appears as
     * "null".
     */
    public String Numberofsize(ArrayList<VariantsColor_Model> sizeandColor) {
        ArrayList<String> getSizee = new ArrayList<String>();
        for (int j = 0; j < sizeandColor.size(); j++) {
            VariantsColor_Model sizeandColors_model = sizeandColor.get(j);

            String size = sizeandColors_model.getSize();
            getSizee.add(size);
        }
        return getSizee.toString();
    }

    /**
     * Returns the color names in the same bracketed list form as Numberofsize.
     */
    public String NumberofColor(ArrayList<VariantsColor_Model> sizeandColor) {
        ArrayList<String> getColor = new ArrayList<String>();
        for (int j = 0; j < sizeandColor.size(); j++) {
            VariantsColor_Model sizeandColors_model = sizeandColor.get(j);
            String color = sizeandColors_model.getColorname();
            getColor.add(color);
        }


        return getColor.toString();
    }

    /**
     * Sums Priceee over every cart row and writes "Rs <total>" into the host view's
     * tvItemPricetest.
     */
    public void toatlitemprice(ArrayList<CheckOut_Model> checkOutModelArrayList) {
        int totalprice = 0;
        for (int j = 0; j < checkOutModelArrayList.size(); j++) {
            CheckOut_Model sizeandColor_model = checkOutModelArrayList.get(j);

            String totlprriceitem = Priceee(sizeandColor_model.getArrayListfinaltest());
            // Priceee returns only String.valueOf(int), so this parse always receives digits, with
            // a possible leading minus sign.
            int price = Integer.parseInt(totlprriceitem);
            totalprice = totalprice + price;

            String qrty = Qrty(sizeandColor_model.getArrayListfinaltest());
            int qrt = Integer.parseInt(qrty);

        }


        TextView tv = view.findViewById(R.id.tvItemPricetest);
        tv.setText("Rs " + totalprice);
    }

    /**
     * Raises the first variant's qrt by one only while the result stays within its full quantity
     * (stock). With stock "10" and qrt "10", the new value 11 fails the check, so the message is
     * shown and nothing is saved. The row needs at least one variant, as get(0) throws on an empty
     * list.
     */
    public void Add_Click(CheckoutViewHolder holder, int adapterPosition, ArrayList<VariantsColor_Model> variantsColor_modelArrayList) {
        String moqavailable = checkOut_modelArrayList.get(adapterPosition).getArrayListfinaltest().get(0).getFullQrt();
        String qrty = checkOut_modelArrayList.get(adapterPosition).getArrayListfinaltest().get(0).getQrt();
        int moq = Tools.ConvertString(moqavailable);
        Integer qrty_int = Tools.ConvertString(qrty) + 1;
        if (qrty_int <= moq) {
            variantsColor_modelArrayList.get(0).setQrt(qrty_int + "");
            SaveData();
        } else {
            Tools.ShowMessage(context, "Product Quantity Not Available");
        }

    }


    /**
     * Lowers the first variant's qrt by one only if the result is still at least the MOQ total,
     * then saves. With MOQ "5" and qrt "5", the new value 4 is rejected and the message is shown.
     */
    public void Sub_Click(CheckoutViewHolder holder, int adapterPosition, ArrayList<VariantsColor_Model> variantsColor_modelArrayList) {

        String moqavailable = checkOut_modelArrayList.get(adapterPosition).getArrayListfinaltest().get(0).getFullQrt();
        String qrty = checkOut_modelArrayList.get(adapterPosition).getArrayListfinaltest().get(0).getQrt();
        String realtimemaxiMoqvalues = checkOut_modelArrayList.get(adapterPosition).getArrayListfinaltest().get(0).getMOQtotla();
        Integer moqtally = Tools.ConvertString(realtimemaxiMoqvalues);
        Integer qrty_int = Tools.ConvertString(qrty) - 1;

        if (qrty_int >= moqtally) {
            variantsColor_modelArrayList.get(0).setQrt(qrty_int + "");
            SaveData();
        } else {

            Tools.ShowMessage(context, "Product Quantity Must be As per MoQ ");
        }
        // This check runs whichever branch above was taken. With qrt "1" and MOQ "0" the value 0
        // is saved and the row is then deleted; with a positive MOQ the message is shown and the
        // row is still deleted.
        if (qrty_int == 0) {
            Delete_item(adapterPosition);
            notifyDataSetChanged();
        }
    }

    /**
     * Builds one MainVarients_Model per variant, copying qrt, price, full qrt and MOQ, then adds
     * ids and labels from the variant, sub-variant and sub-sub-variant when each is present.
     */
    public ArrayList<MainVarients_Model> offerList_make(ArrayList<VariantsColor_Model> sizeandColor) {

        ArrayList<MainVarients_Model> nameValues = new ArrayList<MainVarients_Model>();
        for (int i = 0; i < sizeandColor.size(); i++) {

            MainVarients_Model offerListModel_tally = new MainVarients_Model();
            VariantsColor_Model realtime_offML = sizeandColor.get(i);
            offerListModel_tally.setQrtorder(realtime_offML.getQrt());
            offerListModel_tally.setPrice(realtime_offML.getPrice());
            offerListModel_tally.setTotatqrt(realtime_offML.getFullQrt());
            offerListModel_tally.setMoqorder(realtime_offML.getMOQtotla());


            if (realtime_offML.getVariantItem() != null) {
                offerListModel_tally.setVariant_id("" + realtime_offML.getVariantItem().getId());

                if (realtime_offML.getVariantItem().getUnit() != null) {
                    if (realtime_offML.getVariantItem().getValue() != null) {
                        // The unit and value are joined with no separator, e.g. unit "kg" and
                        // value "2" give "kg2".
                        offerListModel_tally.setUnitValue(realtime_offML.getVariantItem().getUnit() + realtime_offML.getVariantItem().getValue());
                        offerListModel_tally.setVariant_id(String.valueOf(realtime_offML.getVariantItem().getId()));
                    }
                }
            }

            if (realtime_offML.getSubVariantsItem() != null) {
                if (realtime_offML.getSubVariantsItem().getCustomUnit() != null)
                    if (realtime_offML.getSubVariantsItem().getCustomValue() != null) {
                        offerListModel_tally.setAttributeValue(realtime_offML.getSubVariantsItem().getCustomUnit() + realtime_offML.getSubVariantsItem().getCustomValue());
                    }
                // The sub-variant id is set whenever a sub-variant exists, even without a custom
                // unit or value.
                offerListModel_tally.setSub_variant_id(String.valueOf(realtime_offML.getSubVariantsItem().getId()));
            }
            if (realtime_offML.getSubSubVariantsItem() != null) {
                if (realtime_offML.getSubSubVariantsItem().getColor() != null) {
                    offerListModel_tally.setColor(realtime_offML.getSubSubVariantsItem().getColor());
                    // The sub-sub-variant id is set only when that sub-sub-variant has a color.
                    offerListModel_tally.setSub_sub_variant_id(String.valueOf(realtime_offML.getSubSubVariantsItem().getId()));
                }
            }

            // Set after the sub-sub-variant color, so a non-null color name replaces it.
            if (realtime_offML.getColorname() != null) {
                if (realtime_offML.getColorname() != null) {
                    offerListModel_tally.setColor(realtime_offML.getColorname());
                }
            }

            nameValues.add(offerListModel_tally);

        }

        return nameValues;
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class CheckoutViewHolder extends RecyclerView.ViewHolder {
        ImageView ivbankIcon;
        RelativeLayout editnww;
        TextView tvItem;
        TextView tvItemSize;
        TextView tvItemPrice;
        ImageView fab_ic_add_cart, fab_ic_remove_cart;

        TextView tvItemColor, tvItemQRT, tv_qty_cart;
        ImageView imgProduct;
        RecyclerView orderItemsrecycler;
        RelativeLayout deletebtn;

        /**
         * Looks up the row's child views once per inflated layout; ivbankIcon is not looked up
         * here and stays null.
         */
        public CheckoutViewHolder(View v) {
            super(v);
            orderItemsrecycler = v.findViewById(R.id.orderItemsrecycler);
            editnww = v.findViewById(R.id.editnww);

            tvItem = v.findViewById(R.id.tvItem);
            tvItemSize = v.findViewById(R.id.tvItemSize);
            tvItemPrice = v.findViewById(R.id.tvItemPrice);

            tvItemColor = v.findViewById(R.id.tvItemColor);
            tvItemQRT = v.findViewById(R.id.tvItemQRT);
            tv_qty_cart = v.findViewById(R.id.tv_qty_cart);

            deletebtn = v.findViewById(R.id.deletebtn);
            imgProduct = v.findViewById(R.id.imgProduct);

            fab_ic_add_cart = v.findViewById(R.id.fab_ic_add_cart);
            fab_ic_remove_cart = v.findViewById(R.id.fab_ic_remove_cart);
        }
    }


}
