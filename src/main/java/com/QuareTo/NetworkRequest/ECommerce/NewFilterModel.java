package com.QuareTo.NetworkRequest.ECommerce;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.R;
import com.QuareTo.adapter.Home.NewFilter_SubSub_Adapter;
import com.QuareTo.adapter.Home.NewFilter_Sub_Adapter;
import com.QuareTo.model.Filter.Filter_Model;
import com.QuareTo.model.Register.SubCatTest;
import com.QuareTo.model.Register.SubSubCatTest;

import java.util.ArrayList;
import java.util.List;

/**
 * Form of the filter screen of a category's product list (Productfilter_New, opened from
 * MoreProduct_Fragment, which puts the category in Varibles.category_model): radio lists of that
 * category's sub-categories and of the picked one's sub-sub-categories, the city list, and
 * "Apply Filter", as in FilterModel.
 */
public class NewFilterModel extends FilterModel {

    RecyclerView recyclersub, recyclersubsub;
    List<SubCatTest> subcategories = new ArrayList<>();
    List<SubSubCatTest> subsubcategories = new ArrayList<>();

    /**
     * The category is the list's own, so there is no category picker here. The sub-category list
     * is shown only when Varibles.category_model holds sub-categories.
     */
    public NewFilterModel(Context context, View view) {
        super(context, view, false);
        // A sub level left over from an earlier screen does not belong to this category.
        Varibles.sub_category_model = null;
        Varibles.sub_sub_category_model = null;
        if (Varibles.category_model != null && Varibles.category_model.getSub_cat() != null
                && Varibles.category_model.getSub_cat().size() != 0) {
            subcategories.addAll(Varibles.category_model.getSub_cat());
            recyclersub = new RecyclerView(context);
            recyclersub.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclersub.setAdapter(new NewFilter_Sub_Adapter(context, subcategories, new NewFilter_Sub_Adapter.Select_Sub_Catrgy() {
                @Override
                public void onClickAtOKButtonnew(int id_pos) {
                    select_subcategory(id_pos);
                }
            }));
            addtoroot(recyclersub, false);
            recyclersubsub = new RecyclerView(context);
            recyclersubsub.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclersubsub.setAdapter(new NewFilter_SubSub_Adapter(context, subsubcategories));
            addtoroot(recyclersubsub, false);
        }
    }

    /**
     * Stores the picked sub-category in Varibles, shows its name and lists its sub-sub-categories
     * with nothing picked.
     */
    void select_subcategory(int position) {
        if (position < 0 || position >= subcategories.size()) {
            return;
        }
        SubCatTest subCatTest = subcategories.get(position);
        Varibles.sub_category_model = subCatTest;
        Varibles.sub_sub_category_model = null;
        settext(R.id.subcate, subCatTest.getName());
        settext(R.id.subsubcate, "");
        subsubcategories.clear();
        if (subCatTest.getSub_sub_cat() != null) {
            subsubcategories.addAll(subCatTest.getSub_sub_cat());
        }
        // A new adapter so that no radio of the previous sub-category stays checked.
        recyclersubsub.setAdapter(new NewFilter_SubSub_Adapter(context, subsubcategories));
    }

    /**
     * NewFilter_SubSub_Adapter keeps its pick to itself, so the sub-sub-category is the shown row
     * whose radio is checked; it is stored in Varibles before the filter is built.
     */
    @Override
    protected Filter_Model make_filter() {
        int position = checked_position(recyclersubsub, R.id.radioButton);
        if (position >= 0 && position < subsubcategories.size()) {
            Varibles.sub_sub_category_model = subsubcategories.get(position);
        }
        return super.make_filter();
    }
}
