package com.QuareTo.NetworkRequest.ECommerce;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.R;
import com.QuareTo.activity.Product.Add_Product.SearchCategories_Activty;
import com.QuareTo.adapter.Filter.Cityname_adapter;
import com.QuareTo.fragment.MainFragment.SubSubSubCategory_Fragment;
import com.QuareTo.model.Filter.Filter_Model;
import com.QuareTo.model.Register.Cityname_Model;
import com.QuareTo.utils.Tools;

import java.util.ArrayList;

/**
 * Form of the product filter screen (FilterProduct_Fragment): the category path is picked through
 * the category pickers, a city from the cached settings locations, and "Apply Filter" opens the
 * filtered product list (SubSubSubCategory_Fragment, type "filter_serach").
 * The screen's layout holds only the three category labels, so the city list and the button are
 * added to its root here.
 */
public class FilterModel {

    Context context;
    View view;
    RecyclerView recyclerlocation;
    Button applybutton;
    /**
     * Row 0 is the "All cities" entry (any location), the row Cityname_adapter highlights first.
     */
    ArrayList<Cityname_Model> arrayList_city = new ArrayList<>();

    public FilterModel(Context context, View view) {
        this(context, view, true);
    }

    /**
     * With categorypicker true, a tap on any category label opens the category picker chain
     * (category, then sub-category, then sub-sub-category). Each picker stores its choice in
     * Varibles, and the fragment shows it again in onResume.
     */
    protected FilterModel(Context context, View view, boolean categorypicker) {
        this.context = context;
        this.view = view;
        if (categorypicker) {
            View.OnClickListener openpicker = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open_categorypicker();
                }
            };
            setclick(R.id.maincattext, openpicker);
            setclick(R.id.subcate, openpicker);
            setclick(R.id.subsubcate, openpicker);
        }
    }

    /**
     * Fills the city list from the cached settings (Tools.setting_locations) and adds the apply
     * button below it. A second call only refreshes the list.
     */
    public void load_locationslist() {
        arrayList_city.clear();
        arrayList_city.add(new Cityname_Model(0, "All cities"));
        arrayList_city.addAll(Tools.setting_locations(context));
        if (recyclerlocation == null) {
            recyclerlocation = new RecyclerView(context);
            recyclerlocation.setLayoutManager(new LinearLayoutManager(context));
            addtoroot(recyclerlocation, true);
            applybutton = new Button(context);
            applybutton.setText("Apply Filter");
            applybutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open_filterresult(make_filter());
                }
            });
            addtoroot(applybutton, false);
        }
        recyclerlocation.setAdapter(new Cityname_adapter(context, arrayList_city));
    }

    /**
     * The category ids come from the picks held in Varibles ("0" when a level is not picked),
     * the location from the highlighted city row.
     */
    protected Filter_Model make_filter() {
        Filter_Model filter_model = new Filter_Model();
        if (Varibles.category_model != null) {
            filter_model.setCat_main_id(String.valueOf(Varibles.category_model.getId()));
        }
        if (Varibles.sub_category_model != null) {
            filter_model.setCat_sub_id(String.valueOf(Varibles.sub_category_model.getId()));
        }
        if (Varibles.sub_sub_category_model != null) {
            filter_model.setCat_sub_sub_id(String.valueOf(Varibles.sub_sub_category_model.getId()));
        }
        // Cityname_adapter keeps its pick to itself, so the picked row is the one whose tick
        // (clickableimage) is shown. A pick scrolled out of sight counts as no pick.
        int position = checked_position(recyclerlocation, R.id.clickableimage);
        if (position > 0 && position < arrayList_city.size()) {
            filter_model.setLocation_id(String.valueOf(arrayList_city.get(position).getId()));
        }
        return filter_model;
    }

    /**
     * Opens the product list that SubSubSubCategory_Fragment loads through
     * EcommerceView.Find_sub_productsid_newfilter.
     */
    protected void open_filterresult(Filter_Model filter_model) {
        SubSubSubCategory_Fragment filter_fragment = new SubSubSubCategory_Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "filter_serach");
        bundle.putString("filterModel_string", Tools.gson.toJson(filter_model));
        Tools.simpleloadFragment(context, filter_fragment, bundle);
    }

    /**
     * Starts a new category path: the earlier sub levels are dropped so that a new category does
     * not keep the old category's sub-categories.
     */
    protected void open_categorypicker() {
        Varibles.sub_category_model = null;
        Varibles.sub_sub_category_model = null;
        settext(R.id.subcate, "");
        settext(R.id.subsubcate, "");
        context.startActivity(new Intent(context, SearchCategories_Activty.class).putExtra("type", "maincategry"));
    }

    /**
     * Returns the adapter position of the shown row whose view viewid is checked (a
     * CompoundButton) or visible (any other view), or -1 when no shown row has it.
     */
    protected int checked_position(RecyclerView list, int viewid) {
        if (list == null) {
            return -1;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            View mark = row.findViewById(viewid);
            if (mark == null) {
                continue;
            }
            boolean checked = (mark instanceof CompoundButton)
                    ? ((CompoundButton) mark).isChecked()
                    : mark.getVisibility() == View.VISIBLE;
            if (checked) {
                return list.getChildAdapterPosition(row);
            }
        }
        return -1;
    }

    /**
     * Adds a view at the end of the screen's root. In a vertical LinearLayout a filling view
     * takes the height left over, so a long list scrolls and the views after it stay on screen.
     */
    protected void addtoroot(View child, boolean fill) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        if (view instanceof LinearLayout) {
            LinearLayout.LayoutParams params = fill
                    ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((LinearLayout) view).addView(child, params);
        } else {
            ((ViewGroup) view).addView(child, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    protected void settext(int viewid, String text) {
        View label = view.findViewById(viewid);
        if (label instanceof TextView) {
            ((TextView) label).setText(text);
        }
    }

    private void setclick(int viewid, View.OnClickListener listener) {
        View label = view.findViewById(viewid);
        if (label != null) {
            label.setOnClickListener(listener);
        }
    }
}
