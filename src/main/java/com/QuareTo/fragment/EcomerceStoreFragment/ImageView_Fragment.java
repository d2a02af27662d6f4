/*
 * Shows one image at full size. The image URL comes from the "url" argument and is loaded through
 * Tools.displayImageOriginal.
 */
package com.QuareTo.fragment.EcomerceStoreFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.QuareTo.R;
import com.QuareTo.utils.Tools;

/**
 * Shows one store document image full size (argument url).
 */
public class ImageView_Fragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_view, container, false);
        ImageView imageView = view.findViewById(R.id.imageView);
        Bundle bundle = getArguments();
        // Without arguments or a "url" value, the ImageView is left empty and no load is started.
        if (bundle != null && bundle.getString("url") != null) {
            Tools.displayImageOriginal(getContext(), imageView, bundle.getString("url"));
        }
        return view;
    }
}
