/*
 * Inflates the wishlist layout and hands it to a WishList_View that loads the list at once; the
 * helper is not kept. Unlike the warehouse screens, this one does not touch the searcher or the
 * top heading.
 */
package com.QuareTo.fragment.WishList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.QuareTo.NetworkRequest.ECommerce.WishList_View;
import com.QuareTo.R;

/**
 * The signed-in user's wishlist (WishList_View); a row opens its product.
 */
public class WishList_Fragment extends Fragment {

    public WishList_Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wishlist, container, false);
        new WishList_View(getContext(), view).loadwishlist();
        return view;
    }
}
