/*
 * Feeds the auto image slider with one page per SliderItem. Each page inflates
 * image_slider_banner_layout_item, and onBindViewHolder loads the item's image URL into the page's
 * ImageView through Tools.displayImageOriginal. The context given to the constructor is kept for
 * that image loading, and getCount is the list size.
 */
package com.QuareTo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.QuareTo.R;
import com.QuareTo.model.SliderItem;
import com.QuareTo.utils.Tools;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.List;

/**
 * The image slider of the product page: one page per product image URL.
 */
public class SliderAdapterExample extends SliderViewAdapter<SliderAdapterExample.SliderAdapterVH> {

    private Context context;
    /**
     * Kept by reference, so the slider reflects the caller's list as it stands when a page is
     * bound.
     */
    private List<SliderItem> mSliderItems;

    public SliderAdapterExample(Context context, List<SliderItem> sliderItemList) {
        this.context = context;
        mSliderItems = sliderItemList;
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // Inflated with a null parent, so layout parameters from the slider's container are not
        // applied to the page root.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_banner_layout_item, null);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, int position) {
        SliderItem sliderItem = mSliderItems.get(position);
        // Uses the constructor's context, not the parent's, to load the image.
        Tools.displayImageOriginal(context, viewHolder.imageViewBackground, sliderItem.getImageUrl());
    }

    @Override
    public int getCount() {
        return mSliderItems.size();
    }

    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        ImageView imageViewBackground;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            imageViewBackground = itemView.findViewById(R.id.iv_auto_image_slider);
        }
    }
}
