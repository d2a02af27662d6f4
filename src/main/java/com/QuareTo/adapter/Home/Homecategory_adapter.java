/*
 * Shows home categories as circular images with titles; a tap on the image, the title or the whole
 * row opens SubCategory_Fragment for that category. openActivty serialises the tapped category and
 * the full category list to JSON with Gson, stores the id in the static Varibles.cat_idnew, and
 * opens the fragment through Tools.openfragmentanimationToptoBottom.
 */
package com.QuareTo.adapter.Home;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.R;
import com.QuareTo.fragment.MainFragment.SubCategory_Fragment;
import com.QuareTo.model.MainUser.CategoriesItem;
import com.QuareTo.utils.Tools;
import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class Homecategory_adapter extends RecyclerView.Adapter<Homecategory_adapter.MyViewHolder> {

    private List<CategoriesItem> OfferList;
    Context context;

    Gson gson = new Gson();

    public Homecategory_adapter(Context context, List<CategoriesItem> OfferList) {
        this.OfferList = OfferList;
        this.context = context;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.homecategry_desgn_itm, viewGroup, false);
        return new MyViewHolder(v);

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final CategoriesItem lists = OfferList.get(position);
        // A null entry binds nothing, so a recycled holder keeps the title, image and listeners of
        // its previous item.
        if(lists!=null) {
            holder.title.setText(lists.getName());
            // getImg must be non-null because length() is called on it; an empty string skips
            // loading, and the image view then keeps whatever it showed before.
            if(lists.getImg().length()!=0) {
                String imageurl= lists.getImg();
                // Logs at verbose level with the position in the tag, e.g. "imagestagging 3".
                Log.v("imagestagging "+position,imageurl);
                Picasso.get().load(lists.getImg()).into(holder.imageView);
            }
            // The image, the title and the row each get a listener calling openActivty, so a tap
            // on any of them opens the same category.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openActivty(lists);
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openActivty(lists);
                }
            });
            holder.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openActivty(lists);
                }
            });

        }
    }
    @Override
    public int getItemCount() {
        return OfferList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        CircularImageView imageView;
        RelativeLayout lyt_parent;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            imageView = view.findViewById(R.id.image);
            lyt_parent = view.findViewById(R.id.lyt_parent);

        }
    }



    public void openActivty(CategoriesItem categorydata) {
        String category_Model = gson.toJson(categorydata);
        // Serialises the whole category list, including the tapped category, for the Categrylist
        // argument.
        String remaining_category_list = gson.toJson(OfferList);

        // Static shared field, overwritten on each tap, so it holds the id of the latest category
        // opened.
        Varibles.cat_idnew = ""+categorydata.getId();

        SubCategory_Fragment subCategoryFragment = new SubCategory_Fragment();
        final Bundle args = new Bundle();
        args.putString("Category_Model", category_Model);
        args.putString("Categryname", categorydata.getName());
        args.putString("Categrylist", remaining_category_list);
        subCategoryFragment.setArguments(args);
        // The Bundle is set on the fragment and also passed to the helper that shows it.
        Tools.openfragmentanimationToptoBottom(context, subCategoryFragment, args);

    }


}
