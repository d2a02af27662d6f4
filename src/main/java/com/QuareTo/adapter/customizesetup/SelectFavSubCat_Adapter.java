/*
 * Lists the sub-categories of one category with a check box on each row and keeps the user's ticks
 * in persisted storage. Each tick or untick goes through saveregister or saveregister_remove. Both
 * load the stored list of (category id, sub-category id) pairs through
 * Tools.Load_Setting_user_register, change it, and write it back as JSON with
 * Tools.SaveSetting_user_register. When a row is bound, match_id reads the same list to set its
 * box, so the state of each box comes from storage, not from the views. The category id comes from
 * the constructor and is shared by every row.
 */
package com.QuareTo.adapter.customizesetup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.adapter.Register.UserCategories_Model;
import com.QuareTo.fragment.customizesetup.Select_favSubCat_Fragment;
import com.QuareTo.model.MainUser.SubCatItem;
import com.QuareTo.utils.Tools;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class SelectFavSubCat_Adapter extends RecyclerView.Adapter<SelectFavSubCat_Adapter.ViewHolder> {


    Context context;
    Activity activity;
    List<SubCatItem> Categories_modelArrayList;
    String Categories_id;

    public SelectFavSubCat_Adapter(Context context, List<SubCatItem> Categories_model, String Categories_id ) {
        this.context = context;
        this.Categories_modelArrayList = Categories_model;
        this.Categories_id = Categories_id;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_business_sub_list, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SubCatItem model = Categories_modelArrayList.get(position);

        holder.title.setText(model.getName());

        // The listener is attached before the box is set from storage below, so that later call
        // can fire it on a recycled row.
        holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {

                    saveregister(Categories_id,""+model.getId());
                    // Calling setChecked with the state the box already has does not notify again,
                    // so these calls cause no second save and no loop.
                    holder.checkbox.setChecked(true);

                }else {

                    saveregister_remove(Categories_id,""+model.getId());
                    holder.checkbox.setChecked(false);
                }
            }
        });

        // If a recycled box's state differs from what match_id returns, the listener above fires
        // for this row's item. If the pair is stored, saveregister adds it again and deduplication
        // drops the copy; if it is not stored, saveregister_remove finds nothing. Either way the
        // stored pairs stay the same.
        holder.checkbox.setChecked(match_id(Categories_id,""+model.getId()));
    }


    @Override
    public int getItemCount() {
        return Categories_modelArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        CheckBox checkbox;

        public ViewHolder(View itemView) {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.title);
            checkbox = (CheckBox) itemView.findViewById(R.id.checkbox);

        }
    }


    /**
     * Opens another Select_favSubCat_Fragment with the JSON under "CategoriesItem" only, without a
     * "Categories_id" entry. The context must be an AppCompatActivity, and the transaction
     * replaces frame_containerr and goes on the back stack.
     */
    public static void loadFragment(String full , Context mcontext) {
        // create a FragmentManager

        Fragment fragment = new Select_favSubCat_Fragment();

        Bundle args = new Bundle();
        args.putString("CategoriesItem", full);

        fragment.setArguments(args);
        FragmentManager fm = ((AppCompatActivity) mcontext).getSupportFragmentManager();
        // create a FragmentTransaction to begin the transaction and replace the Fragment
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // replace the FrameLayout with new Fragment
        fragmentTransaction.replace(R.id.frame_containerr, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit(); // save the changes
    }

    public void saveregister(String Categories_id,String sub_categories_id) {
        ArrayList<UserCategories_Model> modelArrayList_user = new ArrayList<>();

        modelArrayList_user = Tools.Load_Setting_user_register(context);
        // The new pair is appended before deduplication, so ticking a pair that is already stored
        // still leaves a single copy.
        modelArrayList_user.add(new UserCategories_Model(Categories_id,sub_categories_id));
         ArrayList<UserCategories_Model> Model_user = Removeduplicat(modelArrayList_user);
        // The deduplicated result is copied back into the same list, and that list is what gets
        // saved.
        modelArrayList_user.clear();
        modelArrayList_user.addAll(Model_user);
        Tools.SaveSetting_user_register(context, Tools.gson.toJson(modelArrayList_user));


    }

    public void saveregister_remove(String Categories_id,String sub_categories_id) {

        ArrayList<UserCategories_Model> modelArrayList_user = new ArrayList<>();

         modelArrayList_user = Tools.Load_Setting_user_register(context);
        for(int i = 0; i<modelArrayList_user.size(); i++) {

            UserCategories_Model model = modelArrayList_user.get(i);

            // Both ids must match, and contentEquals compares them case-sensitively, unlike the
            // comparator in Removeduplicat, which ignores case.
            if((Categories_id.contentEquals(model.getCategories_id())) && sub_categories_id.contentEquals(model.getSub_categories_id())){

                modelArrayList_user.remove(i);
                // Stepping the index back after a removal makes the next pass look at the element
                // that shifted into slot i. With [A, A, B] where A matches, both A entries are
                // removed rather than only the first.
                i--;

            }

        }

        // The list is written back even when nothing matched and nothing was removed.
        Tools.SaveSetting_user_register(context, Tools.gson.toJson(modelArrayList_user));


    }


    /**
     * Returns true when any stored pair has both this category id and this sub-category id; an
     * empty store gives false. Storage is reloaded on each call, which happens once per bound row.
     */
    public Boolean match_id(String Categories_id, String sub_categories_id) {
        Boolean Check_point_Productcat = false;
        ArrayList<UserCategories_Model> modelArrayList_user = new ArrayList<>();


        modelArrayList_user = Tools.Load_Setting_user_register(context);
        for(int i = 0; i<modelArrayList_user.size(); i++) {

            UserCategories_Model model = modelArrayList_user.get(i);

            if((Categories_id.contentEquals(model.getCategories_id())) && sub_categories_id.contentEquals(model.getSub_categories_id())){

                Check_point_Productcat = true;

            }

        }
        return Check_point_Productcat;

    }


    public ArrayList<UserCategories_Model> Removeduplicat(List<UserCategories_Model> newproductList) {

        // Tools.distinct receives a comparator that orders pairs by category id and then by
        // sub-category id, both ignoring case. Two pairs compare equal only when both ids match:
        // ("3","7") against ("3","7") gives 0, while ("3","7") against ("3","9") gives a negative
        // value from the second comparison.
        return Tools.distinct(newproductList, new Comparator<UserCategories_Model>() {
            @Override
            public int compare(UserCategories_Model o1, UserCategories_Model o2) {
                int c = o1.getCategories_id().compareToIgnoreCase(o2.getCategories_id());
                return c != 0 ? c : o1.getSub_categories_id().compareToIgnoreCase(o2.getSub_categories_id());
            }
        });
    }

}
