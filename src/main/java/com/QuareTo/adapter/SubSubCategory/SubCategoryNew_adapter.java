/*
 * Shows a list of SubCatItem names, one text row each, and turns a tap into navigation one level
 * deeper. Tapping a row or its title serialises that item to JSON with Gson, writes its id into
 * the shared static Varibles.sub_cat_idnew, and opens SubSubCategory_Fragment through
 * Tools.openfragmentanimationToptoBottom with the JSON and the name as arguments. getItemCount and
 * onBindViewHolder both read the list passed to the constructor.
 */
package com.QuareTo.adapter.SubSubCategory;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.R;
import com.QuareTo.fragment.MainFragment.SubSubCategory_Fragment;
import com.QuareTo.model.MainUser.SubCatItem;
import com.QuareTo.utils.Tools;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SubCategoryNew_adapter extends RecyclerView.Adapter<SubCategoryNew_adapter.MyViewHolder> {
    Context context;
    Gson gson = new Gson();// initialize the gson
    private List<SubCatItem> OfferList;


    /**
     * The list is kept as given, not copied, so getItemCount and onBindViewHolder read the
     * caller's list directly, and a null list makes getItemCount throw.
     */
    public SubCategoryNew_adapter(Context c1, List<SubCatItem> multiplecard) {
        this.OfferList = multiplecard;

        this.context = c1;
    }

   // intialize the subcategory view id
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        public MyViewHolder(View view) {
            super(view);
            // The view is looked up once per holder here, so each bind only sets text and
            // listeners.
            title= view.findViewById(R.id.title);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.subcategory_desgn_itm, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // here get the model details according to the position
        final SubCatItem lists = OfferList.get(position);

        // A null entry still takes a row, but it keeps whatever text and click listeners the
        // recycled holder had from its previous bind.
        if(lists!= null) {
            // Any exception while binding is printed and swallowed, so one bad item leaves a
            // partly bound row instead of breaking the whole list.
            try{

                // set the subcategory title
                holder.title.setText(lists.getName());

                // go to the next page on item click
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row and the title both call openActivty with the same captured item,
                        // so a tap on either opens the same screen.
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
     * The fragment gets the whole item as JSON under "Category_Model" and its name under
     * "Categryname". The id also goes into a static field, so the last opened subcategory is what
     * other readers of Varibles.sub_cat_idnew see.
     */
    public void openActivty(SubCatItem model) {
        String ids = gson.toJson(model);
        // Appending "" turns the id into a String; for example, id 42 is stored as "42".
        Varibles.sub_cat_idnew=model.getId()+"";
        SubSubCategory_Fragment subSubCategoryFragment = new SubSubCategory_Fragment();

        Bundle args = new Bundle();
        args.putString("Category_Model", ids);
        args.putString("Categryname",model.getName());
        subSubCategoryFragment.setArguments(args);
        // The same Bundle is attached to the fragment and also handed to Tools along with it.
        Tools.openfragmentanimationToptoBottom(context,subSubCategoryFragment,args);
    }



    public List<SubCatItem> mainviewchange(List<SubCatItem> multipleIteamModellList) {
        List<SubCatItem> returnvalusess=new ArrayList<>();
        for (int i = 0; i<multipleIteamModellList.size(); i++){
            SubCatItem list = multipleIteamModellList.get(i);
        }

        return multipleIteamModellList;
    }


}
