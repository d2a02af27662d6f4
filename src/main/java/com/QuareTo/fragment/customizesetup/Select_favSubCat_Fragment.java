/*
 * Parses the category passed as JSON under "CategoriesItem", titles the screen with its name and
 * lists its sub-categories in a vertical RecyclerView through SelectFavSubCat_Adapter. The
 * category id handed to the adapter comes from "Categories_id" when present and from the parsed
 * category otherwise.
 */
package com.QuareTo.fragment.customizesetup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.adapter.customizesetup.SelectFavSubCat_Adapter;
import com.QuareTo.model.MainUser.CategoriesItem;
import com.QuareTo.utils.Tools;

/** Setup step for ticking the favourite sub-categories of the category chosen in Select_favCat_Fragment. */
public class Select_favSubCat_Fragment extends Fragment {

    RecyclerView recyclefavsubcat;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.costomize_screen_stepsubcat_layout, container, false);
        intlload(view);
        return view;
    }

    public void intlload(View view) {
        // Arguments are required: if there are none, or "CategoriesItem" is absent so Gson returns
        // null, the next lines throw.
        Bundle bundle = getArguments();
        CategoriesItem categoriesItem = Tools.gson.fromJson(bundle.getString("CategoriesItem"), CategoriesItem.class);
        // SelectFavSubCat_Adapter.loadFragment passes no id, so it falls back to the category's own.
        String Categories_id = bundle.getString("Categories_id", "" + categoriesItem.getId());

        TextView title = view.findViewById(R.id.title);
        title.setText(categoriesItem.getName());

        recyclefavsubcat = view.findViewById(R.id.recyclefavsubcat);
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclefavsubcat.setLayoutManager(layoutManager);
        // The adapter receives the sub-category list exactly as getSubCat returns it, together
        // with the chosen id.
        recyclefavsubcat.setAdapter(new SelectFavSubCat_Adapter(getContext(), categoriesItem.getSubCat(), Categories_id));
    }

}
