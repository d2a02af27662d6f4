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
import com.QuareTo.utils.Tools;
import com.google.gson.Gson;

import java.util.List;

/**
 * Shows SubCatItem names and passes taps to the caller's listener. The adapter does not open any
 * screen itself.
 */
public class CategoryMain_adapter extends RecyclerView.Adapter<CategoryMain_adapter.MyViewHolder> {
    private clickbutton_Maincategrory_Select buttonmaincatrgry;// on click interface
    Context context;
    Gson gson = new Gson();// initialize the gson
    private List<SubCatItem> OfferList;


    // To give onclick anywhere click listener
    public interface clickbutton_Maincategrory_Select {
        /**
         * Receives the position the row was bound at and the item shown there.
         */
        void onClickAtOKButtbusinessAdapter(int position, SubCatItem model);
    }

    // To give onclick anywhere click listener
    public CategoryMain_adapter(Context context1, List<SubCatItem> moviesList, clickbutton_Maincategrory_Select buttoroption) {
        // The caller's list is kept by reference, not copied. Later changes to it show up only
        // after a notify call.
        this.context = context1;
        this.OfferList = moviesList;
        this.buttonmaincatrgry = buttoroption;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // infalte the layout main category and subcategory
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.subcategory_new_desgn_itm, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {

        // here get the model details according to the position
        final SubCatItem lists = OfferList.get(position);

        // A null entry is skipped: its row gets no title or click listeners, so it keeps whatever
        // the recycled holder last had.
        if (lists != null) {

            try {

                // set the main category title
                holder.titletext.setText(lists.getName()); // set the category name

                // notify the listener on item click
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        buttonmaincatrgry.onClickAtOKButtbusinessAdapter(position, lists);
                    }
                });

                 // notify the listener on title click
                holder.titletext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This uses the same callback as the row, so a tap on the title acts like
                        // a tap anywhere else on the row.
                        buttonmaincatrgry.onClickAtOKButtbusinessAdapter(position, lists);
                    }
                });
            } catch (Exception e) {
                // A failure while binding is only logged, and the row stays as far as it got.
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        //return getItem mail category and subcategory.
        return OfferList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView titletext;




        public MyViewHolder(View view) {
            super(view);

           //  intinialize the main category and subcategory views id
            titletext = view.findViewById(R.id.titletext);
        }

    }


    public void openActivty(SubCatItem model) {

        // here moder changed to the string format.
        String ids = gson.toJson(model);
        // The id is also stored as a shared string, so 42 becomes "42". The receiving fragment
        // must read the exact keys "Category_Model" (the whole item as JSON) and "Categryname".
        Varibles.sub_cat_idnew=model.getId()+"";
        SubSubCategory_Fragment subSubCategoryFragment = new SubSubCategory_Fragment();

        Bundle args = new Bundle();
        args.putString("Category_Model", ids);
        args.putString("Categryname",model.getName());
        subSubCategoryFragment.setArguments(args);
        Tools.openfragmentanimationToptoBottom(context,subSubCategoryFragment,args);
    }

}
