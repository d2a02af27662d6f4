/*
 * Shows one product's variants as tabs over a ViewPager. onCreate reads the launch mode ("edit",
 * "order" or "wish_active") and the product JSON from the arguments, then parses the JSON with
 * Gson. In "order" mode it also fills the shared Varibles.arrayListfinaltest from a checkout
 * model; in the other modes it clears that list. onCreateView builds the tabs through loadTables,
 * which passes the raw JSON string and the tab count to TabLayoutAdapter. The mode and the JSON
 * string go into the saved instance state and are read back from it.
 */
package com.QuareTo.fragment.Product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.QuareTo.Content.Varibles;
import com.QuareTo.R;
import com.QuareTo.adapter.ECommerce.TabLayoutAdapter;
import com.QuareTo.model.CheckOut.CheckOut_Model;
import com.QuareTo.model.MainUser.ProductsItem;
import com.QuareTo.model.MainUser.VariantItem;
import com.QuareTo.utils.IntTypeAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

public class ProductDetails_Fragment extends Fragment {


    View inflated;
    TabLayoutAdapter adapter;
    String type="view";
    String productList_model_string;
    ProductsItem productList_modeledit;

 TextView noVariants;
@Override
public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance across configuration changes, so fields such as
        // productList_modeledit survive a rotation without being parsed again.
        setRetainInstance(true);
        Bundle args = getArguments();
        if (args != null) {
            // The "edit" default applies only when an argument bundle exists but has no "type"
            // key. With no arguments the field keeps "view", and none of the branches below run.
            type = args.getString("type","edit");
        }

    if (args != null) {

    // "edit" mode parses the product and clears the shared selection list, so entries from an
    // earlier screen do not carry over. The "empty" default marks a missing product.
    if(type.contentEquals("edit")){

        productList_model_string= args.getString("productList_model","empty");
        if (!productList_model_string.contentEquals("empty")) {
            // The IntTypeAdapter is registered for both int and Integer, so primitive and boxed
            // int fields parse the same way.
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(int.class, new IntTypeAdapter())
                    .registerTypeAdapter(Integer.class, new IntTypeAdapter()).create();
            productList_modeledit = gson.fromJson(productList_model_string.toString(), ProductsItem.class);
            Varibles.arrayListfinaltest.clear();
        }

    }

    // "order" mode clears the shared list only when product JSON is present. If it is, the list
    // ends up holding exactly the checkout model's items. If the product is "empty", those items
    // are appended to whatever the list already held.
    if(type.contentEquals("order")) {

        productList_model_string = args.getString("productList_model", "empty");
        if (!productList_model_string.contentEquals("empty")) {
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(int.class, new IntTypeAdapter())
                    .registerTypeAdapter(Integer.class, new IntTypeAdapter()).create();
            productList_modeledit = gson.fromJson(productList_model_string.toString(), ProductsItem.class);
            Varibles.arrayListfinaltest.clear();
        }
        String checkOut_model_string = args.getString("checkOut_model", "empty");
        if (!checkOut_model_string.contentEquals("empty")) {
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(int.class, new IntTypeAdapter())
                    .registerTypeAdapter(Integer.class, new IntTypeAdapter()).create();
            CheckOut_Model checkOut_model1 = gson.fromJson(checkOut_model_string.toString(), CheckOut_Model.class);
            Varibles.arrayListfinaltest.addAll(checkOut_model1.getArrayListfinaltest());

        }

    }

    // "wish_active" mode works like "edit" but also marks the parsed product as wish-active before
    // any tabs are built.
    if(type.contentEquals("wish_active")){

        productList_model_string= args.getString("productList_model","empty");
        if (!productList_model_string.contentEquals("empty")) {
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(int.class, new IntTypeAdapter())
                    .registerTypeAdapter(Integer.class, new IntTypeAdapter()).create();
            productList_modeledit = gson.fromJson(productList_model_string.toString(), ProductsItem.class);
            productList_modeledit.setWishActive(true);
            Varibles.arrayListfinaltest.clear();

        }

    }

    }

}


   @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

       inflated = inflater.inflate(R.layout.activity_mian_product_details, container, false);

      // This overwrites the mode and the JSON string from the saved state. productList_modeledit
      // is not parsed again, so the tabs still come from the field set in onCreate.
      onRestoreInstanceState(savedInstanceState);

       // Tabs are built only when both the product and its variant list are non-null. An empty
       // list still goes through loadTables, which adds no tabs, and then reveals the noVariants
       // label.
       if(productList_modeledit!=null && productList_modeledit.getVariant()!=null) {

           loadTables(productList_modeledit.getVariant());
       if(productList_modeledit.getVariant()!= null&& productList_modeledit.getVariant().size()==0){

           noVariants =(TextView)inflated.findViewById(R.id.noVariants);
           noVariants.setVisibility(View.VISIBLE);
       }

       }

        return inflated;

    }

    /**
     * Adds one tab per variant that has a non-null unit, labelled value plus unit (value 500 and
     * unit "kg" give "500 kg"). A "Standard" unit adds a blank tab and hides the whole strip. A
     * variant with a null unit adds no tab, so the tab count can be lower than the list size.
     */
    public void loadTables(List<VariantItem>variantItemList){

        final TabLayout tabLayout =(TabLayout)inflated.findViewById(R.id.sliding_tabsproductdetails);

        for(int i =0;i<variantItemList.size();i++){
            VariantItem variantItem=variantItemList.get(i);
            String text_value;
            String Unit=variantItem.getUnit();

            if(Unit!=null)

            {

            if(Unit.contentEquals("Standard")){

                variantItem.getUnit();
                tabLayout.addTab(tabLayout.newTab().setText(""));

                tabLayout.setVisibility(View.GONE);


            }
            else{
                text_value=variantItem.getValue()+" "+Unit;

                tabLayout.addTab(tabLayout.newTab().setText(text_value));
            }

        }

        }

        final ViewPager viewPager = (ViewPager) inflated.findViewById(R.id.viewPagerproductdetails);
        // The adapter's page count comes from the tab count, so pages line up with tabs. It
        // receives the JSON string rather than the parsed object.
        adapter = new TabLayoutAdapter(type,productList_model_string,getContext(), getChildFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Only the tab-to-pager direction is wired here: selecting a tab moves the pager to the
        // same position.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });



    }

    /**
     * getString with no default returns null when a key is missing from the saved bundle.
     */
    private void onRestoreInstanceState(Bundle savedInstanceState) {

        if (savedInstanceState != null) {

            type = savedInstanceState.getString("type");
            productList_model_string = savedInstanceState.getString("productList_model");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The saved type is the mode the fragment was opened in.
        outState.putString("type", type);
        // The JSON string is saved rather than the parsed product.
        outState.putString("productList_model",productList_model_string);
    }


}
