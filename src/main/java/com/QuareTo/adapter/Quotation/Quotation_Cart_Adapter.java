/*
 * Lists the products in a cart, each row showing the product name and image above a nested list of
 * the product's variants. Every bind builds a Quotation_SubCart_Adapter for the row's variants and
 * passes along the row position, the parent view, the shared total label and type_view. The nested
 * adapter uses type_view to pick which stored cart it reloads after a delete. All of a row's work
 * runs inside a single try block. If reading the name or image throws, the inner list is not given
 * a new adapter for that bind.
 */
package com.QuareTo.adapter.Quotation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.model.POs.PosOrding_Model;
import com.QuareTo.utils.Tools;
import com.google.gson.Gson;

import java.util.ArrayList;

public class Quotation_Cart_Adapter extends RecyclerView.Adapter<Quotation_Cart_Adapter.MyViewHolder> {

    Gson gson = new Gson();
    private ArrayList<PosOrding_Model> OfferList;
    Context context;

    TextView textView_main_pos;
    /**
     * Cart kind, passed unchanged to each nested adapter. The nested adapter compares it with
     * "pos".
     */
    String type_view;
    View viewnewwwww_parent;

    public Quotation_Cart_Adapter(View viewnewwwww_parent, Context context, ArrayList<PosOrding_Model>  OfferList
            , TextView textView_main_pos,String type_view) {


        this.OfferList = OfferList;
        this.context = context;
        this.textView_main_pos = textView_main_pos;
        this.type_view=type_view;
        this.viewnewwwww_parent=viewnewwwww_parent;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pos_cart_screen_item,parent, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final PosOrding_Model productList_model = OfferList.get(position);


        if (productList_model!=null){
            try {

                holder.titlename.setText(productList_model.getModel().getName());
                // String.valueOf turns the model's image value into text before the URL prefix is
                // put in front of it.
                String img_url= String.valueOf(productList_model.getModel().getImage());
                img_url = WebLink.PRODUCT_IMAGE_URL+ img_url;
                Tools.displayImageOriginal(context, holder.mainphoto, img_url);


                // The nested adapter receives this row's position and uses it to find this product
                // in the saved quotation cart.
                Quotation_SubCart_Adapter pos_cart_adapter = new Quotation_SubCart_Adapter(position,viewnewwwww_parent,context, productList_model.getMainVarients_modelArrayList(),textView_main_pos,type_view);
                // A fresh layout manager and adapter are set on every bind, replacing whatever the
                // recycled row held before.
                holder.pos_sub_cartrecyelview.setLayoutManager(new LinearLayoutManager(context));
                holder.pos_sub_cartrecyelview.setAdapter(pos_cart_adapter);




            }catch (Exception e){
                e.printStackTrace();
            }
        }


    }
    @Override
    public int getItemCount() {
        return OfferList.size();
    }



    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView titlename, numberofitems, pricee;
        RecyclerView pos_sub_cartrecyelview;
        ImageView mainphoto;

        public MyViewHolder(View view) {
            super(view);

            titlename = (TextView) view.findViewById(R.id.titlename);
            pos_sub_cartrecyelview = (RecyclerView) view.findViewById(R.id.pos_sub_cartrecyelview);
            mainphoto = (ImageView) view.findViewById(R.id.mainphoto);


        }


    }

}
