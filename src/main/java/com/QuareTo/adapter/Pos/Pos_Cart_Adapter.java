/*
 * Lists the products of a saved POS or quotation cart. Each row shows the product's name and image
 * above a nested list of its chosen variants. Every bind builds a Pos_SubCart_Adapter for that
 * row's variants and passes it the row position, the parent view, the grand-total view and the
 * cart type. With these the nested rows can rewrite the saved cart, update the total and rebuild
 * this list after a delete.
 */
package com.QuareTo.adapter.Pos;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.model.POs.PosOrding_Model;
import com.QuareTo.utils.Tools;
import com.google.gson.Gson;

import java.util.ArrayList;

public class Pos_Cart_Adapter extends RecyclerView.Adapter<Pos_Cart_Adapter.MyViewHolder> {




    Gson gson = new Gson();
    /**
     * This is the screen view that the nested adapters search for the cart list and the total view
     * when they rebuild after a delete.
     */
    View viewnewwwww_parent;
    TextView textView_main_pos;
    Context context;
    /**
     * A value of "pos" makes the nested adapters use the POS cart; any other value makes them use
     * the quotation cart.
     */
    String type_view;
    private ArrayList<PosOrding_Model> OfferList;

    public Pos_Cart_Adapter(View v,Context context, ArrayList<PosOrding_Model> horizontalList, TextView textView_main_pos, String type_view) {
        this.OfferList = horizontalList;
        this.context = context;
        this.textView_main_pos = textView_main_pos;
        this.type_view = type_view;
        this.viewnewwwww_parent = v;
    }


    public  class MyViewHolder extends RecyclerView.ViewHolder {
        TextView  numberofitems,pricee;
        public TextView titlename;
        RecyclerView pos_sub_cartrecyelview;

        public ImageView mainphoto;
        public MyViewHolder(View view) {
            super(view);
            titlename = view.findViewById(R.id.titlename);
           pos_sub_cartrecyelview = view.findViewById(R.id.pos_sub_cartrecyelview);
            mainphoto = view.findViewById(R.id.mainphoto);
        }
    }



    @Override
    public Pos_Cart_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pos_cart_screen_item, parent, false);
        return new Pos_Cart_Adapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final PosOrding_Model productList_model = OfferList.get(position);
        if (productList_model != null){
            // A failure while showing the name or image is only printed, so the variant list below
            // is still built for the row.
            try {

                holder.titlename.setText(productList_model.getModel().getName());
                String images = String.valueOf(productList_model.getModel().getImage());
                // An image value that already contains the base URL is loaded as it is. A value
                // without it is prefixed and shown.
                if (images.contains(WebLink.PRODUCT_IMAGE_URL)){
                    Tools.displayImageOriginal(context, holder.mainphoto, images);
                }else {
                    String Real_images = WebLink.PRODUCT_IMAGE_URL + images;
                    Log.d("productttdjvndnv", "  asd " + Real_images);
                    Tools.displayImageOriginal(context, holder.mainphoto, Real_images);

                }




            }catch (Exception e){
                e.printStackTrace();
            }

        }



            // The row position is the index the nested adapter uses to find this product in the
            // saved cart. This list must therefore follow the saved cart's order. A fresh nested
            // adapter is made on each bind, so its running total starts again at 0.
            Pos_SubCart_Adapter pos_subCart_adapter = new Pos_SubCart_Adapter(position,viewnewwwww_parent,context, productList_model.getMainVarients_modelArrayList(),textView_main_pos,type_view);
            holder.pos_sub_cartrecyelview.setHasFixedSize(true);
            // Each nested list gets its own vertical layout manager, as the one holder may be
            // rebound to different products.
            holder.pos_sub_cartrecyelview.setLayoutManager(new LinearLayoutManager(context));
            holder.pos_sub_cartrecyelview.setAdapter(pos_subCart_adapter);


    }


    @Override
    public int getItemCount() {
        return OfferList.size();
    }







}
