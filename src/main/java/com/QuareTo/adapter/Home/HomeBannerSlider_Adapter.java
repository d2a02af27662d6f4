/*
 * Feeds a list of banner items to an auto image slider, one image per page. renewItems, deleteItem
 * and addItem change the list and then call notifyDataSetChanged so the slider redraws every page.
 * getCount reports the current list size, and onBindViewHolder draws the item's image URL through
 * Tools.displayImageOriginal.
 */
package com.QuareTo.adapter.Home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.QuareTo.R;
import com.QuareTo.model.SliderItem;
import com.QuareTo.utils.Tools;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerSlider_Adapter extends SliderViewAdapter<HomeBannerSlider_Adapter.SliderAdapterVH> {

    private Context context;
    /**
     * The empty list set here is replaced in the constructor, so the adapter works on the caller's
     * list itself.
     */
    private List<SliderItem> mSliderItems = new ArrayList<>();

    public HomeBannerSlider_Adapter(Context context, List<SliderItem> sliderItemList) {
        this.context = context;
        mSliderItems = sliderItemList;
    }

    public void renewItems(List<SliderItem> sliderItems) {
        // Swaps in the new list by reference rather than copying it, so later edits by the caller
        // reach the slider.
        mSliderItems = sliderItems;
        notifyDataSetChanged();
    }

    public void deleteItem(int position) {
        // remove(int) removes by index; a position outside 0 to size minus 1 throws
        // IndexOutOfBoundsException.
        mSliderItems.remove(position);
        notifyDataSetChanged();
    }

    public void addItem(SliderItem sliderItem) {
        mSliderItems.add(sliderItem);
        notifyDataSetChanged();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // Inflated with a null parent, so layout params from the slider container are not applied
        // during inflation.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_banner_layout_item, null);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, int position) {

        final SliderItem sliderItem = mSliderItems.get(position);
        // The context passed to the constructor, not the parent view's, is used for image loading.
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
