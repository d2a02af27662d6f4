/*
 * Shows SubSubCatItem entries as tiles, each with a name and an optional image that Picasso loads
 * at 120 by 120 pixels. Tapping the row, its lyt_parent layout or its title goes through
 * openActivty. openActivty serialises the item to JSON, stores its id in the shared static
 * Varibles.sub_sub_idnew, and opens SubSubSubCategory_Fragment with the JSON and the name as
 * arguments. Views are looked up once per holder, and each bind refills text, image and listeners
 * for the item at that position.
 */
package com.QuareTo.adapter.SubSubCategory;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.R;
import com.QuareTo.fragment.MainFragment.SubSubSubCategory_Fragment;
import com.QuareTo.model.MainUser.SubSubCatItem;
import com.QuareTo.utils.Tools;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SubSubCategory_adapter extends RecyclerView.Adapter<SubSubCategory_adapter.MyViewHolder> {
    Context context;
    Gson gson = new Gson();// initialize the gson
    private List<SubSubCatItem> OfferList;


    /**
     * The list is stored by reference, not copied; getItemCount and onBindViewHolder read the
     * caller's list directly.
     */
    public SubSubCategory_adapter(Context c1, List<SubSubCatItem> multiplecard) {
        this.OfferList = multiplecard;

        this.context = c1;
    }

   // intialize the home categry view id
    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * The title, image and parent layout are found once in the holder constructor, so binding
         * does no view lookups.
         */
        TextView title;
        RelativeLayout lyt_parent;
        ImageView imageView;
        public MyViewHolder(View view) {
            super(view);
            title= view.findViewById(R.id.title);
            imageView=view.findViewById(R.id.imageView);
            lyt_parent=view.findViewById(R.id.lyt_parent);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each tile is inflated from homecategry_desgn_itm without attaching it, because
        // RecyclerView adds it to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.homecategry_desgn_itm, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // here get the model details according to the position
        final SubSubCatItem lists = OfferList.get(position);

        // A null entry is skipped, so its recycled holder keeps the previous row's text, image and
        // listeners.
        if(lists!= null) {
            // Exceptions raised while binding are printed and swallowed, leaving the row as far as
            // it got.
            try{

                // set the  main category title
                holder.title.setText(lists.getName());
                // set the main category image using the picasso
                if(lists.getImg() != null && lists.getImg().length() !=0){
                        // Picasso loads only when the image URL is non-null and non-empty, scaled
                        // to exactly 120 by 120 pixels before it is shown.
                        Picasso.get()
                                .load(lists.getImg())
                                .resize(120,120)
                                .into(holder.imageView);

                } else {
                        // With no image, any pending Picasso request on this recycled ImageView is
                        // cancelled and the drawable is cleared. Otherwise an earlier row's
                        // download could finish into this tile, or its old picture could stay
                        // visible.
                        Picasso.get().cancelRequest(holder.imageView);
                        holder.imageView.setImageDrawable(null);
                }


                // go to the next page on item click
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row, lyt_parent and title each get a listener that calls openActivty
                        // with the same captured item, so a tap anywhere on the tile opens the
                        // same screen.
                        openActivty(lists);
                    }
                });
                // go to the next page on item click
                holder.lyt_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openActivty(lists);
                    }
                });

                // go to the next page on item click
                holder.title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openActivty(lists);
                    }
                });

            }catch (Exception e){
                e.printStackTrace();
            }
        }
        }


    @Override
    public int getItemCount() {
        //return getItem mail category and subcategory.
        return OfferList.size();
    }

    /**
     * Mirrors the subcategory step one level down. The item travels as JSON under "Category_Model"
     * and its name under "Categryname".
     */
    public void openActivty(SubSubCatItem model) {
        String ids = gson.toJson(model);
        // Its id is written as a String (id 7 becomes "7") into the static Varibles.sub_sub_idnew,
        // where it stays until the next tap overwrites it.
        Varibles.sub_sub_idnew=model.getId()+"";
        SubSubSubCategory_Fragment subSubSubCategory = new SubSubSubCategory_Fragment();
        Bundle args = new Bundle();
        args.putString("Category_Model", ids);
        args.putString("Categryname",model.getName());
        subSubSubCategory.setArguments(args);
        Tools.openfragmentanimationToptoBottom(context,subSubSubCategory,args);

    }








}
