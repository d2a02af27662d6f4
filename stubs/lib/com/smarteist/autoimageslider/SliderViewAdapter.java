// Stand-in for com.smarteist.autoimageslider.SliderViewAdapter (the autoimageslider library is
// not served here): supplies the pages of a SliderView through onCreateViewHolder and
// onBindViewHolder; notifyDataSetChanged redraws the attached SliderViews.
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> {

    private final List<SliderView> views = new ArrayList<>();

    public abstract int getCount();

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH viewHolder, int position);

    public void notifyDataSetChanged() {
        for (SliderView view : new ArrayList<>(views)) {
            view.showCurrentPage();
        }
    }

    void attach(SliderView view) {
        if (!views.contains(view)) {
            views.add(view);
        }
    }

    void detach(SliderView view) {
        views.remove(view);
    }

    /** Creates and binds the holder for one page and returns its view. */
    View createPage(ViewGroup parent, int position) {
        VH holder = onCreateViewHolder(parent);
        onBindViewHolder(holder, position);
        return holder.itemView;
    }

    public abstract static class ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
