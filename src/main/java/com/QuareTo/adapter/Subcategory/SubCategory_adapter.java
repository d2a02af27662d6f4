/*
 * Shows sub-category items as rows of name and thumbnail, and opens a sub-sub-category screen when
 * an item is tapped. onCreateViewHolder inflates each row, and onBindViewHolder fills it and wires
 * the taps. Every tap goes through openActivty, which writes the chosen id into the shared static
 * Varibles.sub_cat_idnew. It then hands the serialized item to Tools for the fragment switch. The
 * list passed to the constructor is held by reference and not copied.
 */
package com.QuareTo.adapter.Subcategory;

import android.content.Context;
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
import com.QuareTo.R;
import com.QuareTo.fragment.MainFragment.SubSubCategory_Fragment;
import com.QuareTo.model.MainUser.SubCatItem;
import com.QuareTo.utils.Tools;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SubCategory_adapter extends RecyclerView.Adapter<SubCategory_adapter.MyViewHolder> {

    Gson gson=new Gson();
    private List<SubCatItem> OfferList;
    Context context;

    public SubCategory_adapter(Context context, List<SubCatItem> filterList) {
        this.OfferList = filterList;
        this.context=context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.subcategory_desgn_itm, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final SubCatItem lists = OfferList.get(position);
        if (lists != null) {

            try {
                holder.title.setText(lists.getName());
                // Rows are recycled, so any pending Picasso load for this ImageView is cancelled
                // and the old picture cleared first; otherwise a slow earlier request could paint
                // another item's image into this row. A null or empty image string leaves the
                // picture blank.
                Picasso.get().cancelRequest(holder.imageView);
                holder.imageView.setImageDrawable(null);
                if (lists.getImg() != null) {
                    if (lists.getImg().length() != 0) {

                        String image_thumbnail = String.valueOf(lists.getImg());
                        // Thumbnails are resized to 120 by 120 pixels whatever the source size.
                        Picasso.get().load(image_thumbnail).resize(120, 120).into(holder.imageView);


                    }
                }

                // The row, its lyt_parent layout and the title all call openActivty with the same
                // item, so a tap on any of them opens the same screen.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openActivty(lists);
                    }
                });
                holder.lyt_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openActivty(lists);
                    }
                });               holder.title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openActivty(lists);
                    }
                });


            } catch (Exception e) {


                // Any exception while binding is only printed, so the row can stay partly filled,
                // for example with its title set but no click handlers attached.
                e.printStackTrace();

            }




        }


    }


    @Override
    public int getItemCount() {
        return OfferList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        CardView cardstart;
        RelativeLayout mainlayouttt;

        ImageView imageView;
        RelativeLayout lyt_parent;

        TextView title;


        public MyViewHolder(View view) {
            super(view);

            title = view.findViewById(R.id.title);
            lyt_parent =  view.findViewById(R.id.lyt_parent);
            imageView = view.findViewById(R.id.imageView);

        }
    }

    public void openActivty(SubCatItem lists) {
        String full = gson.toJson(lists);
        // The id is stored as a string in the static Varibles.sub_cat_idnew, so id 12 becomes
        // "12". Screens opened later can read the current sub-category from there without the
        // bundle.
        Varibles.sub_cat_idnew=""+lists.getId();

        SubSubCategory_Fragment details_fragment = new SubSubCategory_Fragment();
        Bundle args = new Bundle();
        // The fragment receives the whole item as JSON under "Category_Model" and its display name
        // under "Categryname". The same Bundle is both attached with setArguments and passed to
        // Tools.openfragmentanimationToptoBottom.
        args.putString("Category_Model",full);
        args.putString("Categryname",lists.getName());

        details_fragment.setArguments(args);
        Tools.openfragmentanimationToptoBottom(context, details_fragment, args);
    }


    public List<SubCatItem> mainviewchange(List<SubCatItem> lists) {
        List<SubCatItem> flower = new ArrayList();
        for(int i=0;i<lists.size();i++)
        {
            lists.get(i);
        }


        return lists;
    }

}
