package com.QuareTo.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Slide-open and slide-closed animations for an expandable panel.
 */
public class ViewAnimation {

    /**
     * Shows v and grows its height from 0 to its wrapped height. The duration follows the height,
     * 1 ms per dp.
     */
    public static void expand(final View v) {
        int parentWidth = v.getParent() instanceof View ? ((View) v.getParent()).getWidth() : 0;
        int widthSpec = parentWidth > 0
                ? View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        // A view whose parent is not on screen would never run the animation: it is shown at once.
        boolean parentShown = v.getParent() instanceof View && ((View) v.getParent()).isShown();
        if (!parentShown || targetHeight == 0 || v.getLayoutParams() == null) {
            setHeight(v, ViewGroup.LayoutParams.WRAP_CONTENT);
            v.setVisibility(View.VISIBLE);
            return;
        }

        // Older versions of Android cancel the animation of a view with height 0, so it starts at 1.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(duration(v, targetHeight));
        v.startAnimation(animation);
    }

    /**
     * Shrinks v's height to 0, then hides it (GONE) and gives it back a wrapped height so a later
     * expand measures it afresh.
     */
    public static void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();

        // A view that is not on screen or has no height would never run the animation: it is
        // hidden at once.
        if (!v.isShown() || initialHeight == 0 || v.getLayoutParams() == null) {
            v.setVisibility(View.GONE);
            setHeight(v, ViewGroup.LayoutParams.WRAP_CONTENT);
            return;
        }

        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                    v.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                }
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(duration(v, initialHeight));
        v.startAnimation(animation);
    }

    /** Sets the view's layout height when it has layout params (a view outside a parent has none). */
    private static void setHeight(View v, int height) {
        if (v.getLayoutParams() != null) {
            v.getLayoutParams().height = height;
            v.requestLayout();
        }
    }

    private static long duration(View v, int heightPx) {
        return (long) (heightPx / v.getContext().getResources().getDisplayMetrics().density);
    }
}
