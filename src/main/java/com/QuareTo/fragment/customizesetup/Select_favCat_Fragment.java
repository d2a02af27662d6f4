/*
 * Shows the favourite category step: a vertical list of categories from Tools.categoriesAll in a
 * SelectFavCatAdapter, with a CreateUSerEdit built on the same view.
 */
package com.QuareTo.fragment.customizesetup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.NetworkRequest.Postrequest.CreateUSerEdit;
import com.QuareTo.R;
import com.QuareTo.adapter.customizesetup.SelectFavCatAdapter;
import com.QuareTo.utils.Tools;

public class Select_favCat_Fragment extends Fragment {

    RecyclerView recyclefavcat;
    Button btngetstarted;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.costomize_screen_stepsecond_layout, container, false);
        intlload(view);
        return view;
    }

    public void intlload(View view) {

        recyclefavcat   =   view.findViewById(R.id.recyclefavcat);
        LinearLayoutManager  addresslisstLayoutManager  = new LinearLayoutManager(view.getContext());
        addresslisstLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclefavcat.setLayoutManager(addresslisstLayoutManager);

        SelectFavCatAdapter selectFavCatAdapter  =    new SelectFavCatAdapter(getContext(), Tools.categoriesAll(getContext()));
        recyclefavcat.setAdapter(selectFavCatAdapter);
        // The instance is not kept, so whatever CreateUSerEdit needs from this layout it takes in
        // its constructor; it runs only after the list already has its adapter.
        new CreateUSerEdit(getContext(),view);

    }

}
