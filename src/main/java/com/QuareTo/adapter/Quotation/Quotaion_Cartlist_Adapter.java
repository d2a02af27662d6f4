/*
 * Lists the products in the quotation cart, each row showing the product name and image above a
 * nested list of that product's variants. Every bind builds a new Quotation_SubCartlist_Adapter
 * for the row's variants and attaches it to the row's inner RecyclerView with a vertical
 * LinearLayoutManager. The parent view and the total TextView are not used here; they are handed
 * on to each nested adapter along with the row position. A null entry skips the name and image and
 * gets an empty variant list, so its inner list shows no rows.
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

public class Quotaion_Cartlist_Adapter extends RecyclerView.Adapter<Quotaion_Cartlist_Adapter.MyViewHolder> {

    Gson gson = new Gson();
    private ArrayList<PosOrding_Model> OfferList;
    Context context;

    /**
     * Shared total label, passed unchanged to every nested adapter.
     */
    TextView textView_main_pos;
    /**
     * Parent view, passed unchanged to every nested adapter.
     */
    View viewnewwwww_parent;

    public Quotaion_Cartlist_Adapter(View viewnewwwww_parent, Context context, ArrayList<PosOrding_Model>  OfferList,
                                     TextView textView_main_pos) {


        this.OfferList = OfferList;
        this.context = context;
        this.textView_main_pos = textView_main_pos;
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
            // Any exception while reading the model or loading the image is printed, and binding
            // continues to the nested list.
            try {

                holder.titlename.setText(productList_model.getModel().getName());
                // The image URL is the fixed prefix WebLink.PRODUCT_IMAGE_URL followed by the
                // image name taken from the model.
                String img_url = WebLink.PRODUCT_IMAGE_URL + productList_model.getModel().getImage();
                Tools.displayImageOriginal(context, holder.mainphoto, img_url);
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        // A new nested adapter is made on each bind, so the inner list always reflects the variant
        // list this row holds now. It is given this row's position.
        Quotation_SubCartlist_Adapter pos_cart_adapter = new Quotation_SubCartlist_Adapter(position,viewnewwwww_parent,context, productList_model != null ? productList_model.getMainVarients_modelArrayList() : new ArrayList<>(),textView_main_pos);

        // The inner list gets a new LinearLayoutManager on each bind, together with the new
        // adapter.
        holder.pos_sub_cartrecyelview.setHasFixedSize(true);
        holder.pos_sub_cartrecyelview.setLayoutManager(new LinearLayoutManager(context));
        holder.pos_sub_cartrecyelview.setAdapter(pos_cart_adapter);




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
