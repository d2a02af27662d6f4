/*
 * Shows a list of ordered products, one row per PosOrding_Model, each with the product image, name
 * and a nested list of its variants. For each bound row, offerList_make copies the entry's
 * variants into fresh MainVarients_Model objects, dropping fields stored as the text "null". The
 * copies go to a new SellerOrder_SubSub_Adapter together with the row position. That nested
 * adapter also gets the outer view passed to the constructor and a price TextView found in that
 * outer view.
 */
package com.QuareTo.adapter.SellerOrder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.activity.Home.HomeActivity;
import com.QuareTo.model.AddPoduct.MainVarients_Model;
import com.QuareTo.model.POs.PosOrding_Model;
import com.QuareTo.utils.Tools;
import com.google.gson.Gson;

import java.util.ArrayList;

public class SellerOrder_Sub_Adapter extends RecyclerView.Adapter<SellerOrder_Sub_Adapter.CheckoutViewHolder> {
    Context context;
    /**
     * Held by reference from the constructor; getItemCount and every bind read it directly, so the
     * caller's later edits show up after a notify.
     */
    ArrayList<PosOrding_Model> checkOut_modelArrayList;
    /**
     * The outer view from the constructor, not a row view; each bind looks up tvItemPricetest
     * here, so all rows hand the same TextView to their nested adapters.
     */
    View view;


    public SellerOrder_Sub_Adapter(View view, Context context, ArrayList<PosOrding_Model> checkOut_modelArrayList1) {
        this.context = context;
        this.checkOut_modelArrayList = checkOut_modelArrayList1;
        this.view=view;
    }

    @NonNull
    @Override
    public CheckoutViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.checkout_list_layout, parent, false);
        return new CheckoutViewHolder(view);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull CheckoutViewHolder holder, int position) {
        PosOrding_Model checkOut_model = checkOut_modelArrayList.get(position);

        // A null entry, or one without a model, clears the row's image, name and nested list.
        if (checkOut_model != null && checkOut_model.getModel() != null) {
            // If getImage returns null, String.valueOf yields the text "null", so the URL ends in
            // "null" instead of the call throwing.
            String image = String.valueOf(checkOut_model.getModel().getImage());
            String imageurl = WebLink.PRODUCT_IMAGE_URL + image;

            Tools.displayImageOriginal(context, holder.imgProduct, imageurl);
            holder.tvItem.setText(checkOut_model.getModel().getName());

          TextView tvItemPricetest=(TextView) view.findViewById(R.id.tvItemPricetest);

            // The nested list gets copies rather than the stored models, so "null" ids and values
            // never reach it.
            ArrayList<MainVarients_Model>  mainVarients_modelArrayList1 =offerList_make(checkOut_model.getMainVarients_modelArrayList());

            // A new nested adapter and layout manager are built on every bind; the position tells
            // the nested adapter which outer row it belongs to.
            SellerOrder_SubSub_Adapter checkout_productItemAdapter = new SellerOrder_SubSub_Adapter(view,position,context,mainVarients_modelArrayList1,tvItemPricetest);
            holder.orderItemsrecycler.setLayoutManager(new LinearLayoutManager(context));
            holder.orderItemsrecycler.setAdapter(checkout_productItemAdapter);

        } else {
            // Rows are recycled, so without these resets a null entry would keep the previous
            // entry's image, name and variants.
            holder.imgProduct.setImageDrawable(null);
            holder.tvItem.setText("");
            holder.orderItemsrecycler.setAdapter(null);
        }
    }


    private void Delete_item(int position) {

        checkOut_modelArrayList.remove(position);
        Tools.addtochat(HomeActivity.bottomNavigationView, checkOut_modelArrayList.size());
        String json = new Gson().toJson(checkOut_modelArrayList);
        Tools.SaveOrder_status(context, json);
    }

    private void SaveData() {
        String json = new Gson().toJson(checkOut_modelArrayList);
        Tools.SaveOrderchartdata(context, json);
    }


    @Override
    public int getItemCount() {
        return checkOut_modelArrayList.size();
    }


    /**
     * Looks up each row's views by id once, when the row is inflated, so binds reuse the
     * references.
     */
    public class CheckoutViewHolder extends RecyclerView.ViewHolder {
        ImageView ivbankIcon;
        TextView tvItem, tvItemSize, tvItemPrice, tvItemQRT,tvItemColor, tv_qty_cart;
        RelativeLayout deletebtn, editnww;

        ImageView imgProduct, fab_ic_add_cart, fab_ic_remove_cart;
        RecyclerView orderItemsrecycler;

        public CheckoutViewHolder(@NonNull View itemView) {
            super(itemView);
            orderItemsrecycler=itemView.findViewById(R.id.orderItemsrecycler);
            editnww = itemView.findViewById(R.id.editnww);
            tvItem = itemView.findViewById(R.id.tvItem);
            tvItemSize = itemView.findViewById(R.id.tvItemSize);
            tvItemPrice = itemView.findViewById(R.id.tvItemPrice);
            tvItemColor = itemView.findViewById(R.id.tvItemColor);
            tvItemQRT = itemView.findViewById(R.id.tvItemQRT);
            tv_qty_cart = itemView.findViewById(R.id.tv_qty_cart);
            deletebtn = itemView.findViewById(R.id.deletebtn);
            imgProduct = itemView.findViewById(R.id.imgProduct);
            fab_ic_add_cart = itemView.findViewById(R.id.fab_ic_add_cart);
            fab_ic_remove_cart = itemView.findViewById(R.id.fab_ic_remove_cart);


        }
    }

    // Copies the variants, leaving out ids and values stored as the text "null"
    public ArrayList<MainVarients_Model> offerList_make(ArrayList<MainVarients_Model> mainVarients_modelArrayList) {
        ArrayList<MainVarients_Model> jsonArray = new ArrayList<>();

        // The input list must be non-null, and each variant's three id getters must return
        // non-null, since contentEquals is called on them directly. Unit and attribute values are
        // null-checked first.
        for (int i = 0; i < mainVarients_modelArrayList.size(); i++) {
            // A fresh model for every input entry, so a skipped field keeps MainVarients_Model's
            // default. Entries are never dropped, so the output has the same size and order as the
            // input; e.g. a variant whose sub_variant_id is "null" comes out with that id unset.
            MainVarients_Model mainVarients_model1 = new MainVarients_Model();
            MainVarients_Model mainVarients_model = mainVarients_modelArrayList.get(i);

            if (!mainVarients_model.getVariant_id().contentEquals("null")) {
                mainVarients_model1.setVariant_id(mainVarients_model.getVariant_id());
            }


            if (!mainVarients_model.getSub_variant_id().contentEquals("null")) {
                mainVarients_model1.setSub_variant_id(mainVarients_model.getSub_variant_id());
            }


            if (!mainVarients_model.getSub_sub_variant_id().contentEquals("null")) {
                mainVarients_model1.setSub_sub_variant_id(mainVarients_model.getSub_sub_variant_id());
            }


            // Quantity, price and total are copied with no check, whatever their values.
            mainVarients_model1.setQrtorder(mainVarients_model.getQrtorder());
            mainVarients_model1.setPrice(mainVarients_model.getPrice());
            mainVarients_model1.setTotatqrt(mainVarients_model.getTotatqrt());


            if (mainVarients_model.getWarehouseStockItemarayy() != null) {
                mainVarients_model1.setWarehouseStockItemarayy(mainVarients_model.getWarehouseStockItemarayy());
            }


            if (mainVarients_model.getUnitValue() != null) {
                if (!mainVarients_model.getUnitValue().contentEquals("null")) {
                    mainVarients_model1.setUnitValue(mainVarients_model.getUnitValue());
                }
            }

            if (mainVarients_model.getAttributeValue() != null) {
                if (!mainVarients_model.getAttributeValue().contentEquals("null")) {
                    mainVarients_model1.setAttributeValue(mainVarients_model.getAttributeValue());
                }
            }

            if (mainVarients_model.getColor() != null) {
                // Concatenating with "" stores the color as its text form.
                mainVarients_model1.setColor(""+mainVarients_model.getColor());
            }


            jsonArray.add(mainVarients_model1);
        }

        return jsonArray;
    }

}
