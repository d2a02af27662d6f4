/*
 * Shows a searchable list of either categories or the brands of one category, chosen by the "type"
 * extra of the launching intent, inside the layout_stub view. intl loads the rows through Tools,
 * keeps a working copy and full copies of them, and draws them in one shared RecyclerView. Typing
 * in the search field runs one of two Filter objects over a full copy, and each filter's
 * publishResults refills the working copy and rebuilds the adapter. The brandcheck flag, set in
 * intl before the watcher is attached, fixes which filter and loader the field uses for the life
 * of the screen.
 */
package com.QuareTo.activity.Product.Add_Product;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.Filter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.activity.MenuDrawerAdmin;
import com.QuareTo.adapter.AddProduct.Brand_Adapter;
import com.QuareTo.adapter.AddProduct.CategorySearchName_Adapter;
import com.QuareTo.model.Home.Brand.Brands_Model;
import com.QuareTo.model.Home.Category_Model;
import com.QuareTo.utils.Tools;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SearchCategories_Activty extends MenuDrawerAdmin {
    EditText editText;
    View inflated;
    RecyclerView recyclercat;
    CategorySearchName_Adapter hotel_listing_adapter;
    public static Category_Model model_new;
    Brand_Adapter brand_adapter;
    /**
     * Set only in the brand branch of intl; it stays false when the extras are missing or carry
     * any other type, so those screens get the category watcher over empty lists.
     */
    boolean brandcheck = false;
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewStub stub = findViewById(R.id.layout_stub);
        stub.setLayoutResource(R.layout.activity_search_categories_activty);
        inflated = stub.inflate();
        intl(inflated);

    }

    ArrayList<Category_Model> Citysearch_modelArrayListfull = new ArrayList<>();
    ArrayList<Category_Model> Citysearch_modelArrayList = new ArrayList<>();

    public void intl(View view) {
        recyclercat = view.findViewById(R.id.recentlysearch_listing);
        Bundle bundle_cat = getIntent().getExtras();
        if (bundle_cat != null) {
            // A missing "type" yields "empty", which matches neither branch and leaves the list
            // blank.
            String type = bundle_cat.getString("type", "empty");
            if (type.contentEquals("maincategry")) {
                ArrayList<Category_Model> arrayList_list = new ArrayList<>();
                // The loaded rows go into three lists: exampleList is the working copy the filter
                // rewrites, exampleListFull is what the filter searches, and
                // Citysearch_modelArrayListfull is what afterTextChanged redraws on empty text.
                arrayList_list.addAll(Tools.Loaddatafromcashe(context));
                exampleList.addAll(arrayList_list);
                exampleListFull.addAll(arrayList_list);
                Citysearch_modelArrayListfull.addAll(arrayList_list);
                loaddata_Catrgry(arrayList_list);
            } else if (type.contentEquals("SelectBrandclick")) {
                // Without a "categryid" extra, the brands for id "1" are loaded.
                String catrgriid = bundle_cat.getString("categryid", "1");
                ArrayList<Brands_Model> arrayList_list = Tools.Loaddatafromcashe_brands(context, catrgriid);

                exampleListFull_brand.addAll(arrayList_list);
                exampleList_brand.addAll(arrayList_list);
                brand_modelArrayListfull.addAll(arrayList_list);
                loaddata_Brands(arrayList_list);
                // Must be set before the watcher below is chosen; setting it later would leave the
                // category watcher attached.
                brandcheck = true;
            }
        }

        editText = findViewById(R.id.search_product);
        if (!brandcheck) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                    if (!s.toString().isEmpty()) {
                        // Filter.filter works asynchronously, so the redraw that follows still
                        // shows the previous matches, and publishResults redraws again once the
                        // new ones are ready. Text of only spaces passes this check, trims to an
                        // empty pattern and matches every row.
                        getFilter().filter(s);
                        loaddata_Catrgry(exampleList);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Clearing the field shows all categories again without running the filter, so
                    // exampleList keeps the last matches until the next search.
                    if (editable.length() == 0) {
                        loaddata_Catrgry(Citysearch_modelArrayListfull);
                    }
                }
            });
        } else {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                    if (!s.toString().isEmpty()) {
                        // Right after the brand filter starts, the full brand list is drawn; the
                        // filtered rows replace it when publishResults runs.
                        getFiltertest().filter(s);
                        loaddata_Brands(brand_modelArrayListfull);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.length() == 0) {
                        loaddata_Brands(brand_modelArrayListfull);
                    }
                }
            });
        }
    }

    //load categories Recycler/////////
    private ArrayList<Category_Model> exampleList = new ArrayList<>();
    private ArrayList<Category_Model> exampleListFull = new ArrayList<>();
    Context context = this;

    boolean sub_convert = false;

    /**
     * Each call builds a new adapter and a new layout manager instead of updating the old ones, so
     * every redraw starts at the top of the list. The whole list is also logged as JSON.
     */
    public void loaddata_Brands(ArrayList<Brands_Model> arrayList_list) {
        Log.d("branddddmodelArrayList", "modelArrayList /" + gson.toJson(arrayList_list));
        recyclercat.setHasFixedSize(true);
        brand_adapter = new Brand_Adapter(context, arrayList_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclercat.setLayoutManager(layoutManager);
        recyclercat.setAdapter(brand_adapter);
    }

    public void loaddata_Catrgry(ArrayList<Category_Model> arrayList_list) {
        recyclercat.setHasFixedSize(true);
        hotel_listing_adapter = new CategorySearchName_Adapter(context, arrayList_list, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclercat.setLayoutManager(layoutManager);
        recyclercat.setAdapter(hotel_listing_adapter);
    }

    /**
     * Keeps categories whose name contains the pattern, ignoring case: typing " Shi" gives "shi",
     * which keeps "Shirts" and "T-Shirt" but drops "Shoes". performFiltering runs on a worker
     * thread and only reads exampleListFull, which intl fills before the watcher is attached. The
     * empty-constraint branch returns every row, but the watchers never pass empty text.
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
            // Runs on the main thread: the old adapter is notified and then replaced by a fresh
            // one built over exampleList.
            exampleList.clear();
            exampleList.addAll((List) results.values);
            hotel_listing_adapter.notifyDataSetChanged();
            loaddata_Catrgry(exampleList);
        }
    };

    public Filter getFilter() {
        return exampleFilter;
    }

    private ArrayList<Brands_Model> exampleListFull_brand = new ArrayList<>();
    private ArrayList<Brands_Model> exampleList_brand = new ArrayList<>();
    ArrayList<Brands_Model> brand_modelArrayListfull = new ArrayList<>();

    private Filter getFiltertest = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<Brands_Model> filteredList = new ArrayList<>();
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(exampleListFull_brand);
            } else {
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (Brands_Model item : exampleListFull_brand) {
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
            // Filtering never changes the full lists, so a shorter later query can bring back rows
            // an earlier query dropped.
            exampleList_brand.clear();
            exampleList_brand.addAll((List) results.values);
            brand_adapter.notifyDataSetChanged();
            loaddata_Brands(exampleList_brand);
        }
    };

    public Filter getFiltertest() {
        return getFiltertest;
    }


}
