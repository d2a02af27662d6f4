/*
 * Supplies mTotalTabs pages, each a new ProductDetails_VariantView built by getItem with the same
 * product JSON and type plus its own page index.
 */
package com.QuareTo.adapter.ECommerce;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.QuareTo.fragment.Product.ProductDetails_VariantView;

public class TabLayoutAdapter extends FragmentPagerAdapter {
    Context mContext;
    /**
     * The page count is fixed when the adapter is built; getCount returns it unchanged.
     */
    int mTotalTabs;
    String productList_model_string, type;

    public TabLayoutAdapter(String type, String productList_model_string, Context context, FragmentManager fm, int totalTabs) {
        super(fm);
        mContext = context;
        mTotalTabs = totalTabs;
        this.productList_model_string = productList_model_string;
        this.type = type;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("productList_model", productList_model_string);
        bundle.putString("type", type);
        // The index is stored under the key spelled "postion", so whatever reads the arguments
        // must use that exact spelling.
        bundle.putInt("postion", (position));
        Fragment fragment1 = new ProductDetails_VariantView();
        fragment1.setArguments(bundle);
        return fragment1;
    }


    @Override
    public int getCount() {
        return mTotalTabs;
    }
}
