/*
 * Shows a searchable, de-duplicated list of subcategories or sub-subcategories inside the
 * layout_stub view. The level comes from the launching intent's extras, and the parent id comes
 * from static models held by ADD_Product_Activity. intl loads the rows through Tools into a
 * working list, a filter source and a full list, and records the level in sub_convert. Typing runs
 * exampleFilter over the filter source, and data_redraw sends every redraw to the loader for the
 * current level, which builds a new SubCategoryName_Adapter over the list with name duplicates
 * removed.
 */
package com.QuareTo.activity.Product.Add_Product;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.Filter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.activity.MenuDrawerAdmin;
import com.QuareTo.adapter.AddProduct.SubCategoryName_Adapter;
import com.QuareTo.model.Home.Category_Model;
import com.QuareTo.utils.Tools;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class SearchnameSubCategry_Activity extends MenuDrawerAdmin {
    EditText editText;

    View inflated;
    RecyclerView recyclercat;
    SubCategoryName_Adapter hotel_listing_adapter;
    public static Category_Model model_new;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewStub stub = findViewById(R.id.layout_stub);
        stub.setLayoutResource(R.layout.activity_search_categories_activty);
        inflated = stub.inflate();
        // Uses the context field, which already refers to this activity because field initializers
        // run at construction, before onCreate.
        sharedPreferences = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        intl(inflated);

    }

    String MyPREFERENCES = "MyPrefs";
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    Gson gson = new Gson();
    ArrayList<Category_Model> Citysearch_modelArrayListfull = new ArrayList<>();
    ArrayList<Category_Model> Citysearch_modelArrayList = new ArrayList<>();

    public void intl(View view) {
        recyclercat = view.findViewById(R.id.recentlysearch_listing);
        Bundle bundle_cat = getIntent().getExtras();
        if (bundle_cat != null) {
            // Only the exact type "subcategry" selects the subcategory level; any other value,
            // including the "empty" default for a missing type, falls to the sub-subcategory
            // branch.
            String type = bundle_cat.getString("type", "empty");
            if (type.contentEquals("subcategry")) {
                String Objectjson = bundle_cat.getString("objectarray", "empty");
                // The extra's text is only compared with "empty" to decide whether to load. The
                // rows come from Tools, keyed by the id of ADD_Product_Activity.category_model,
                // which must be set before this screen opens.
                if (!Objectjson.contentEquals("empty")) {
                    ArrayList<Category_Model> cloth_model = Tools.Loaddatafromcashe_sub(context, ADD_Product_Activity.category_model.getId() + "");
                    exampleList.addAll(cloth_model);
                    exampleListFull.addAll(cloth_model);
                    Citysearch_modelArrayListfull.addAll(cloth_model);
                    data_subCatrgry(cloth_model);
                }
            } else {
                // Set before the extra is checked, so redraws stay at the sub-subcategory level
                // even when nothing was loaded.
                sub_convert = true;
                String Objectjson = bundle_cat.getString("sub_sub_cat", "empty");
                if (!Objectjson.contentEquals("empty")) {
                    // ADD_Product_Activity.sub_category_model must be non-null here, or the getId
                    // call throws.
                    ArrayList<Category_Model> cloth_model = Tools.Loaddatafromcashe_subsub(context, ADD_Product_Activity.sub_category_model.getId() + "");
                    exampleList.addAll(cloth_model);
                    exampleListFull.addAll(cloth_model);
                    Citysearch_modelArrayListfull.addAll(cloth_model);
                    data_loaddata_subsubcategry(cloth_model);
                }
            }
        }
        editText = findViewById(R.id.search_product);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // The filtered rows replace this list when publishResults runs. Whatever the mode,
                // the watcher redraws in the current mode.
                if (!s.toString().isEmpty()) {
                    getFilter().filter(s);
                    data_redraw(exampleList);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field redraws the full loaded list at the current level. exampleList is
                // not reset, so it holds the last matches until the next filter pass.
                if (editable.length() == 0) {
                    data_redraw(Citysearch_modelArrayListfull);
                }
            }
        });
    }

    //load categories Recycler/////////
    private ArrayList<Category_Model> exampleList = new ArrayList<>();
    private ArrayList<Category_Model> exampleListFull = new ArrayList<>();
    Context context = this;

    boolean sub_convert = false;

    /**
     * Duplicates are removed only for display: the three lists keep them, so the filter still
     * searches every loaded row.
     */
    public void data_subCatrgry(List<Category_Model> arrayList_list) {
        recyclercat.setHasFixedSize(true);
        // The only difference from data_loaddata_subsubcategry is the last adapter argument, which
        // is false here and true there.
        hotel_listing_adapter = new SubCategoryName_Adapter(context, removeDuplicates(arrayList_list), true, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclercat.setLayoutManager(layoutManager);
        recyclercat.setAdapter(hotel_listing_adapter);
    }

    /**
     * Keeps rows whose name contains the lower-cased, trimmed pattern: "jean" keeps "Jeans" and
     * "Slim Jeans". Text of only spaces trims to an empty pattern and keeps every row.
     */
    private Filter exampleFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<Category_Model> filteredList = new ArrayList<>();
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(exampleListFull);
            } else {
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (Category_Model item : exampleListFull) {
                    if (item.name.toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            exampleList.clear();
            exampleList.addAll((List) results.values);
            // Notifies the adapter that is about to be replaced; data_redraw then builds a fresh
            // one for the level chosen in intl.
            hotel_listing_adapter.notifyDataSetChanged();
            data_redraw(exampleList);
        }
    };

    public Filter getFilter() {
        return exampleFilter;
    }

    /**
     * This is the one place that maps sub_convert to a loader, so the watcher and the filter draw
     * at the same level intl did.
     */
    private void data_redraw(List<Category_Model> list) {
        if (sub_convert) {
            data_loaddata_subsubcategry(list);
        } else {
            data_subCatrgry(list);
        }
    }

    public void data_loaddata_subsubcategry(List<Category_Model> categry_model_list) {
        recyclercat.setHasFixedSize(true);
        hotel_listing_adapter = new SubCategoryName_Adapter(context, removeDuplicates(categry_model_list), true, true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclercat.setLayoutManager(layoutManager);
        recyclercat.setAdapter(hotel_listing_adapter);
    }

    //remove duplicates
    public List<Category_Model> removeDuplicates(List<Category_Model> list) {

        // Entries whose names match ignoring case are treated as the same; the earlier of two
        // matching names survives, and the rows keep their cached order.
        return Tools.distinct(list, new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {

                // Returns zero for "Shirts" and "shirts", so those two rows count as one entry.
                return ((Category_Model) o1).name
                        .compareToIgnoreCase(((Category_Model) o2).name);
            }
        });
    }
}
