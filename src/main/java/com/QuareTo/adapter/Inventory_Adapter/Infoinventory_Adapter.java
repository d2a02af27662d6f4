/*
 * Lists one product's variant combinations for inventory editing, each row showing unit value,
 * attribute and color with its item count. The product given to the constructor is shared by all
 * rows. Tapping a row's edit label turns that product and the row's MainVarients_Model into JSON
 * and opens SingleInvertoryitem_Fragment with Tools' top-to-bottom animation.
 */
package com.QuareTo.adapter.Inventory_Adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.fragment.Inventory.SingleInvertoryitem_Fragment;
import com.QuareTo.model.AddPoduct.MainVarients_Model;
import com.QuareTo.model.MainUser.ProductsItem;
import com.QuareTo.utils.Tools;
import com.google.gson.Gson;

import java.util.List;

public class Infoinventory_Adapter extends RecyclerView.Adapter<Infoinventory_Adapter.MyViewHolder> {

    Context context;
    private List<MainVarients_Model> OfferList;
    Gson gson = new Gson();
    private producthighlights_mListener Producthighlights_mListener;
    /**
     * The same product goes to the fragment opened from every row, whichever variant row is
     * tapped.
     */
    ProductsItem productList_modeledit;


    /**
     * Holds only the row's label and its edit trigger; the row itself is not clickable.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout layout;

        TextView title;
        TextView Editsation;


        public MyViewHolder(View view) {
            super(view);

            title = (TextView) view.findViewById(R.id.title);
            Editsation = (TextView) view.findViewById(R.id.Editsation);


        }

    }


    public Infoinventory_Adapter(Context context, List<MainVarients_Model> horizontalList, ProductsItem productList_modeledit) {
        this.OfferList = horizontalList;
        this.context = context;
        this.productList_modeledit = productList_modeledit;


    }

    public interface producthighlights_mListener {
        void onClickAtOKButtonnew(int productpos);

    }

    @Override
    public Infoinventory_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.variant_inventory_edit_item, parent, false);


        return new Infoinventory_Adapter.MyViewHolder(itemView);

    }


    @Override
    public void onBindViewHolder(final Infoinventory_Adapter.MyViewHolder holder, final int position) {


        final MainVarients_Model unittype_model = OfferList.get(position);
        // Used as the fragment title, with spaces between parts; the row label below joins the
        // same parts with no separators. Example: "1", "kg", "Red" and 12 items give the title "1
        // kg Red" and the label "1kgRed ( 12 Items ) "; a null part shows as "null".
        final String text = "" + unittype_model.getUnitValue() + " " + unittype_model.getAttributeValue() + " " + unittype_model.getColor();


        holder.title.setText(unittype_model.getUnitValue() + unittype_model.getAttributeValue() + unittype_model.getColor() + " ( " + unittype_model.getTotatqrt() + " Items ) ");

        // The listener is replaced on every bind and captures this bind's model, so a recycled row
        // opens the variant it shows now.
        holder.Editsation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fragmentopen(unittype_model, text);


            }
        });


    }

    @Override
    public int getItemCount() {
        return OfferList.size();
    }


    /**
     * Sends the product and variant as JSON strings made with the shared Tools.gson, plus the mode
     * "edit" and the display title, under fixed bundle keys.
     */
    public void fragmentopen(MainVarients_Model mainVarients_model, String text) {
        String productlistnew = Tools.gson.toJson(productList_modeledit);
        String MainVarients_Modell = Tools.gson.toJson(mainVarients_model);
        Bundle bundle = new Bundle();
        bundle.putString("productList_model", productlistnew);
        bundle.putString("type", "edit");
        bundle.putString("MainVarients_Model", MainVarients_Modell);
        bundle.putString("title", text);
        Fragment fragment = new SingleInvertoryitem_Fragment();
        Tools.openfragmentanimationToptoBottom(context,fragment,bundle);
    }


}
