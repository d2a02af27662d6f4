/*
 * Shows top-level categories as rows and opens the sub-category picker for a tapped category. Rows
 * of categories the user has already picked sub-categories from are highlighted. Checkmatch_id
 * decides the highlight for each row by checking the selections loaded through
 * Tools.Load_Setting_user_register. SelectFavSubCat_Adapter writes to that same store through
 * Tools.SaveSetting_user_register, so the borders show choices made on the next screen once this
 * list is bound again. loadFragment passes the category as JSON, plus its id as a string, to
 * Select_favSubCat_Fragment.
 */
package com.QuareTo.adapter.customizesetup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.adapter.Register.UserCategories_Model;
import com.QuareTo.fragment.customizesetup.Select_favSubCat_Fragment;
import com.QuareTo.model.MainUser.CategoriesItem;
import com.QuareTo.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class SelectFavCatAdapter extends RecyclerView.Adapter<SelectFavCatAdapter.ViewHolder> {


    Context context;
    Activity activity;
    List<CategoriesItem> Categories_modelArrayList;

    public SelectFavCatAdapter(Context context, ArrayList<CategoriesItem> Categories_model) {
        this.context = context;
        this.Categories_modelArrayList = Categories_model;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_business_list, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CategoriesItem model = Categories_modelArrayList.get(position);

        holder.title.setText(model.getName());

        // The whole row is the tap target, and the JSON and id are built at tap time from the item
        // bound to this row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String full = Tools.gson.toJson(model);
                String Categories_id = ""+model.getId();
                loadFragment(full,Categories_id,context);



            }
        });

        // The id is turned into a string, so 5 becomes "5", because stored selections are compared
        // as strings.
        String Categories_id = ""+model.getId();
        // Both branches set a background, so a recycled row never keeps the look of the item it
        // showed before. For example, a stored pair ("5","11") gives category 5 the sizenameborder
        // outline and category 6 the grey rounded background.
        if(Checkmatch_id(Categories_id)){
            holder.mainlayout.setBackgroundResource(R.drawable.sizenameborder);

        }else {

            holder.mainlayout.setBackgroundResource(R.drawable.rounded_edit_text_gry);

        }

    }


    @Override
    public int getItemCount() {
        return Categories_modelArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView ivImage;
        LinearLayout mainlayout;

        public ViewHolder(View itemView) {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.title);
            mainlayout = (LinearLayout) itemView.findViewById(R.id.mainlayout);

        }
    }


    public static void loadFragment(String full ,String Categories_id, Context mcontext) {
        // create a FragmentManager

        Fragment fragment = new Select_favSubCat_Fragment();

        Bundle args = new Bundle();
        args.putString("CategoriesItem", full);
        args.putString("Categories_id", Categories_id);



        fragment.setArguments(args);
        // The context must be an AppCompatActivity for this cast. The transaction replaces
        // frame_containerr and goes on the back stack, so back returns to the category list.
        FragmentManager fm = ((AppCompatActivity) mcontext).getSupportFragmentManager();
        // create a FragmentTransaction to begin the transaction and replace the Fragment
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // replace the FrameLayout with new Fragment
        fragmentTransaction.replace(R.id.frame_containerr, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit(); // save the changes
    }


    /**
     * Loads the whole stored selection list on every call, which happens once per bound row.
     * Returns true if any stored entry has this category id, whatever its sub-category. An empty
     * store gives false, and the loop keeps scanning after a match.
     */
    public Boolean Checkmatch_id(String Categories_id) {
        Boolean Ckeck_item = false;
        ArrayList<UserCategories_Model> modelArrayList = new
                ArrayList<>();
         modelArrayList =   Tools.Load_Setting_user_register(context);

        for(int i = 0; i<modelArrayList.size(); i++)
        {
            UserCategories_Model userCategories_model = modelArrayList.get(i);
            if(Categories_id.contentEquals(userCategories_model.getCategories_id()) )
            {
                Ckeck_item = true;
            }


        }


        return Ckeck_item;
    }


}
