/*
 * Seeds 14 products over two categories and walks one category's screen: the first page, the next
 * page loaded by scrolling, the sub-sub-category strip and the second sub-category tab. Every grid
 * count traces back to the seeded rows, and Sugar, in category 2, must never appear.
 */
package com.QuareTo.buying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.activity.Home.HomeActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** Job 1: a category's products, paged on scroll, by sub-category tab and sub-sub-category strip. */
public class BrowseTest extends BuyingTest {

    @Test
    public void aCategoryShowsItsProductsPageByPage() {
        Object ali = seller("Ali", "tokAli").get("id");
        // Even i goes to sub-sub-category 111 and odd i to 112, giving 6 each (odd: 1, 3, 5, 7, 9,
        // 11); all 12 share sub-category 11, while Daal is alone in sub-category 12.
        for (int i = 1; i <= 12; i++) product(ali, "Rice " + i, 1, 11, i % 2 == 0 ? 111 : 112, 1, 200 + i);
        product(ali, "Daal", 1, 12, 121, 1, 150);
        product(ali, "Sugar", 2, 21, 211, 2, 90);
        buyer("Bilal", "tokBilal");
        HomeActivity home = launch();
        View screen = openCategory(home);
        RecyclerView grid = screen.findViewById(R.id.recyclerhomeproduct);
        // Only 10 of the 12 rice products show before any scroll, so the grid loads pages of 10.
        assertEquals(10, grid.getAdapter().getItemCount());

        NestedScrollView scroll = screen.findViewById(R.id.myScroll);
        // Scrolling to the content's bottom minus the viewport height puts the view at the very
        // end, the point that should request the next page.
        scroll.scrollTo(0, scroll.getChildAt(0).getBottom() - scroll.getHeight());
        // a device tells the scroll listeners when it draws the next frame; Robolectric draws none
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
        waitUntil(() -> grid.getAdapter().getItemCount() == 12);

        // the strip's "Sella Rice" (sub-sub-category 112) narrows the grid to its 6
        RecyclerView strip = screen.findViewById(R.id.recyclersubcategry);
        click(strip.getChildAt(2));
        waitUntil(() -> grid.getAdapter().getItemCount() == 6);

        TabLayout tabs = screen.findViewById(R.id.sliding_tabsproductdetails);
        // Tab 1 is the second sub-category, 12, which holds only Daal.
        tabs.getTabAt(1).select();
        waitUntil(() -> texts(grid).contains("Daal"));
        assertEquals(1, grid.getAdapter().getItemCount());
        assertFalse(texts(screen).contains("Sugar"));
    }
}
