// Stand-in for com.smarteist.autoimageslider.SliderView (the autoimageslider library is not
// served here): a FrameLayout that shows the current page of its SliderViewAdapter (page 0 unless
// changed). There is no swiping, animation, indicator or timer; those setters only store values.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SliderView extends FrameLayout {

    private SliderViewAdapter<?> adapter;
    private int currentPage;
    private boolean indicatorVisible = true;
    private SliderAnimations transformAnimation;
    private int autoCycleDirection;
    private int indicatorSelectedColor;
    private int indicatorUnselectedColor;
    private int scrollTimeInSec;
    private boolean autoCycling;

    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.detach(this);
        }
        this.adapter = adapter;
        currentPage = 0;
        if (adapter != null) {
            adapter.attach(this);
        }
        showCurrentPage();
    }

    public void setIndicatorVisibility(boolean visible) {
        indicatorVisible = visible;
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        transformAnimation = animation;
    }

    public void setAutoCycleDirection(int direction) {
        autoCycleDirection = direction;
    }

    public void setIndicatorSelectedColor(int color) {
        indicatorSelectedColor = color;
    }

    public void setIndicatorUnselectedColor(int color) {
        indicatorUnselectedColor = color;
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
    }

    /** Only records the request; pages do not change by themselves. */
    public void startAutoCycle() {
        autoCycling = true;
    }

    /** Rebuilds the shown page from the adapter; called on setSliderAdapter and data changes. */
    void showCurrentPage() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        if (count <= 0) {
            currentPage = 0;
            return;
        }
        if (currentPage >= count) {
            currentPage = count - 1;
        }
        addView(adapter.createPage(this, currentPage),
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
