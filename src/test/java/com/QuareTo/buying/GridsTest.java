/*
 * Seeds three products over two categories and two brands. It then checks the grid opened from a
 * home brand tile and the grid opened from the first home row's "more", each count following from
 * how the products were seeded.
 */
package com.QuareTo.buying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.activity.Home.HomeActivity;

import org.junit.Test;

/** Job 2: the product grids of a brand and of a home row's "more". */
public class GridsTest extends BuyingTest {

    @Test
    public void aBrandAndAHomeRowOpenTheirProducts() {
        Object ali = seller("Ali", "tokAli").get("id");
        product(ali, "Basmati Rice", 1, 11, 111, 1, 250);
        product(ali, "Daal", 1, 12, 121, 2, 150);
        product(ali, "Sugar", 2, 21, 211, 2, 90);
        buyer("Bilal", "tokBilal");
        HomeActivity home = launch();
        waitUntil(() -> ((RecyclerView) home.findViewById(R.id.recyclerhomebrand)).getChildCount() > 0);

        // brand 1 ("Guard", the first brand) has only the rice
        click(((RecyclerView) home.findViewById(R.id.recyclerhomebrand)).getChildAt(0).findViewById(R.id.imageView));
        waitUntil(() -> texts(shown(home, R.id.frame_container).getView()).contains("Basmati Rice"));
        View brand = shown(home, R.id.frame_container).getView();
        // Daal and Sugar carry brand 2, so only the rice matches brand 1.
        assertEquals(1, ((RecyclerView) brand.findViewById(R.id.recyclerhomeproduct)).getAdapter().getItemCount());

        // "more" of the first home row (Grocery) lists the whole category
        home.onBackPressed();
        settle();
        RecyclerView rows = home.findViewById(R.id.recyclerhomeproduct_Catgry);
        click(rows.getChildAt(0).findViewById(R.id.more));
        waitUntil(() -> texts(shown(home, R.id.frame_container).getView()).contains("Daal"));
        View more = shown(home, R.id.frame_container).getView();
        assertTrue(texts(more).contains("Basmati Rice"));
        // Category 1 holds the rice and Daal; Sugar is in category 2, so the count is 2.
        assertEquals(2, ((RecyclerView) more.findViewById(R.id.recyclerhomeproduct)).getAdapter().getItemCount());
    }
}
