/*
 * Lists categories, each with a name and an 80×80 rounded thumbnail, and turns a tap into a
 * category choice for the add-product flow. On a tap, the row's Category_Model is written into
 * static fields of ADD_Product_Activity and Varibles, and the sub-category flags there are reset.
 * The hosting activity is then finished and SearchnameSubCategry_Activity is started with the
 * tapped category's sub categories serialised to JSON. The list is held by reference, so the
 * caller owns it and must notify the adapter after changing it.
 */
package com.QuareTo.adapter.AddProduct;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.R;
import com.QuareTo.activity.Product.Add_Product.ADD_Product_Activity;
import com.QuareTo.activity.Product.Add_Product.SearchnameSubCategry_Activity;
import com.QuareTo.model.Home.Category_Model;
import com.QuareTo.model.Register.Register_cat_model;
import com.QuareTo.utils.RoundedCornersTransformation;
import com.QuareTo.utils.Tools;
import com.QuareTo.utils.ViewAnimation;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CategorySearchName_Adapter extends RecyclerView.Adapter<CategorySearchName_Adapter.MyViewHolder> {

    private List<Category_Model> OfferList;
    Context context;
    Gson gson = new Gson();
    ArrayList<Integer> seriesOfNumbers_clik = new ArrayList<>();
    /**
     * When true, every bound row hides its thumbnail; the image is still loaded into the hidden
     * view first.
     */
    Boolean showimage = false;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView imageView;
        RelativeLayout mainlayout;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            imageView = (ImageView) view.findViewById(R.id.imageView);
            mainlayout = (RelativeLayout) view.findViewById(R.id.mainlayout);
        }
    }


    public CategorySearchName_Adapter(Context context, List<Category_Model> horizontalList, Boolean showimage) {
        this.OfferList = horizontalList;
        this.context = context;
        this.showimage = showimage;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.resgister_desgn_itm_new, parent, false);

        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final Category_Model lists = OfferList.get(position);
        holder.title.setText(lists.getName());
        RoundedCornersTransformation transformation = new RoundedCornersTransformation(10, 0);

        // An empty image string falls back to a fixed placeholder image; getImg must not return
        // null, since length() is called on it.
        if (lists.getImg().length() != 0) {
            Picasso.get().load(lists.getImg()).transform(transformation).resize(80, 80).
                    into(holder.imageView);
        } else {
            Picasso.get().load("https://api.shop.example/public/uploads/no_img.jpg").transform(transformation).resize(80, 80).
                    into(holder.imageView);
        }


        if (showimage) {
            holder.imageView.setVisibility(View.GONE);
        }


        // The listener captures this row's model, so a recycled view gets a fresh listener for the
        // item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.mainlayout.setBackgroundResource(R.color.colorPrimaryDark);
                ADD_Product_Activity.category_model = lists;
                ((Activity) context).finish();
                // Marks a category as chosen and clears the sub and sub-sub flags so they start
                // unset for the newly chosen category.
                ADD_Product_Activity.check_statue = true;
                ADD_Product_Activity.check_statue_sub = false;
                ADD_Product_Activity.check_statue_sub_sub = false;

                Varibles.category_model = lists;

                // The sub categories travel as a JSON string extra under objectarray, alongside
                // type set to subcategry, because the intent carries them as text rather than as
                // objects.
                String test = gson.toJson(lists.getSub_cat());
                Log.d("testing", "herhe=> " + test);
                context.startActivity(new Intent(context, SearchnameSubCategry_Activity.class).putExtra("type", "subcategry").putExtra("objectarray", test));


            }
        });

    }


    @Override
    public int getItemCount() {
        return OfferList.size();
    }

    /**
     * Rotates the arrow view and expands or collapses lyt_expand to match show, then returns show
     * unchanged so a caller can store it as the new state.
     */
    private boolean toggleLayoutExpand(boolean show, View view, View lyt_expand) {
        Tools.toggleArrow(show, view);
        if (show) {
            ViewAnimation.expand(lyt_expand);
        } else {
            ViewAnimation.collapse(lyt_expand);
        }
        return show;
    }

    /**
     * Returns true when any entry in Varibles.register_cat_Select has a p_id equal to a. The loop
     * does not stop at the first match, so the whole list is always scanned, and an empty list
     * gives false.
     */
    public Boolean checkkk(int a) {
        Boolean if_boolean = false;
        for (int i = 0; i < Varibles.register_cat_Select.size(); i++) {
            Register_cat_model obj = Varibles.register_cat_Select.get(i);
            if (a == (new Integer(obj.getP_id()))) {
                if_boolean = true;
            }
        }
        return if_boolean;
    }


}
