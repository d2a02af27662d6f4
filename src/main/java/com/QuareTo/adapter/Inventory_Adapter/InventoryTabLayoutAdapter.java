/*
 * Gives a FragmentPagerAdapter a fixed number of pages, each a new SingleInvertoryitem_Fragment.
 * Every page gets the same product JSON and type and its own page index.
 */
package com.QuareTo.adapter.Inventory_Adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.QuareTo.fragment.Inventory.SingleInvertoryitem_Fragment;

public class InventoryTabLayoutAdapter extends FragmentPagerAdapter {
    int mTotalTabs;
    Context mContext;
    String type, productList_model_string;

    public InventoryTabLayoutAdapter(String type, String productList_model_string, Context context, @NonNull FragmentManager fm, int totalTabs) {
        super(fm);

        this.mContext = context;
        this.mTotalTabs = totalTabs;
        this.productList_model_string = productList_model_string;
        this.type = type;


    }

    @NonNull
    @Override
    public Fragment getItem(int position) {

        // FragmentPagerAdapter calls getItem only when no fragment exists yet for that position,
        // so each page gets its arguments once, when it is created.
        Fragment fragment = null;
        Bundle args = new Bundle();
        args.putString("productList_model", productList_model_string);
        args.putString("type", type);
        // The index is stored under the key "postion", spelled exactly that way, and runs from 0
        // to mTotalTabs - 1.
        args.putInt("postion", position);
        fragment = new SingleInvertoryitem_Fragment();
        fragment.setArguments(args);


        return fragment;
    }

    @Override
    public int getCount() {
        // Set by the caller; it must match the number of tabs shown, or pages and tabs get out of
        // step.
        return mTotalTabs;
    }
}
