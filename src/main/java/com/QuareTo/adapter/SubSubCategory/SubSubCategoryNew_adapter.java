package com.QuareTo.adapter.SubSubCategory;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.R;
import com.QuareTo.fragment.MainFragment.SubSubCategory_Fragment;
import com.QuareTo.model.MainUser.SubCatItem;
import com.QuareTo.model.MainUser.SubSubCatItem;
import com.QuareTo.utils.Tools;
import com.google.gson.Gson;

import java.util.List;

/**
 * A single-selection list of SubSubCatItem: index marks the highlighted row, and taps are reported
 * to the caller.
 */
public class SubSubCategoryNew_adapter extends RecyclerView.Adapter<SubSubCategoryNew_adapter.MyViewHolder> {
    private clickbutton_Maincategrory_Select buttonmaincatrgry;
    Context context;
    Gson gson = new Gson();// initialize the gson
    private List<SubSubCatItem> OfferList;
    /**
     * Starts at 0, so the first row is highlighted before any tap. With an empty list, no row
     * matches.
     */
    int index=0;


    // To give onclick anywhere click listener
    public interface clickbutton_Maincategrory_Select {
        void onClickAtOKButtbusinessAdapter(int position, SubSubCatItem model);
    }

    // To give onclick anywhere click listener
    public SubSubCategoryNew_adapter(Context context1, List<SubSubCatItem> moviesList, clickbutton_Maincategrory_Select buttoroption) {
        this.context = context1;
        this.OfferList = moviesList;
        this.buttonmaincatrgry = buttoroption;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // infalte the layout main category and subcategory
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.subcategory_desgn_itm, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * There is no null check here, unlike the sibling adapters, so a null entry throws when its
     * name is read.
     */
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // here get the model details according to the position
        final SubSubCatItem lists = OfferList.get(position);

          // set the  main category title
            holder.title.setText(lists.getName());

            // select this item and notify the listener on item click
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection is stored before the callback and the refresh.
                    // notifyDataSetChanged then rebinds every row, so the previous selection turns
                    // black again.
                    index=position;
                    buttonmaincatrgry.onClickAtOKButtbusinessAdapter(position, lists);

                    // The tapped title is colored at once, before the rebind triggered by the next
                    // line repaints it.
                    holder.title.setTextColor(context.getColorStateList(R.color.colorPrimary));
                    notifyDataSetChanged();

                }
            });

            // select this item and notify the listener on title click
            holder.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    index=position;
                    buttonmaincatrgry.onClickAtOKButtbusinessAdapter(position, lists);

                    holder.title.setTextColor(context.getColorStateList(R.color.colorPrimary));
                    notifyDataSetChanged();
                }
            });


            // highlight the selected item
            if(index==position){
                holder.title.setTextColor(context.getColorStateList(R.color.colorPrimary));
            }else {
                holder.title.setTextColor(context.getColorStateList(R.color.black));
            }
    }

    @Override
    public int getItemCount() {
        //return getItem mail category and subcategory.
        return OfferList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public MyViewHolder(View view) {
            super(view);

           //  intinialize the main category and subcategory views id
            title = view.findViewById(R.id.title);
        }

    }


    /**
     * Takes a SubCatItem, not this adapter's SubSubCatItem rows. It writes Varibles.sub_cat_idnew
     * and opens SubSubCategory_Fragment.
     */
    public void openActivty(SubCatItem model) {

        // here moder changed to the string format.
        String ids = gson.toJson(model);
        Varibles.sub_cat_idnew=model.getId()+"";
        SubSubCategory_Fragment subSubCategoryFragment = new SubSubCategory_Fragment();

        Bundle args = new Bundle();
        args.putString("Category_Model", ids);
        args.putString("Categryname",model.getName());
        subSubCategoryFragment.setArguments(args);
        Tools.openfragmentanimationToptoBottom(context,subSubCategoryFragment,args);
    }

}
