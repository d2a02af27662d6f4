/*
 * Gives one rice product a second, larger variant. The test then checks that its page shows a tab
 * per variant, the product's features, a related product from the same sub-category and, on the
 * second tab, the larger variant's price.
 */
package com.QuareTo.buying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.QuareTo.R;
import com.QuareTo.activity.Home.HomeActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** Job 5: a product's page, a tab a variant, with its features and related items. */
public class ProductPageTest extends BuyingTest {

    @Test
    @SuppressWarnings("unchecked")
    public void aProductShowsATabAVariantFeaturesAndRelatedItems() {
        Object ali = seller("Ali", "tokAli").get("id");
        product(ali, "Sella Rice", 1, 11, 112, 1, 200);
        Map<String, Object> rice = product(ali, "Basmati Rice", 1, 11, 111, 1, 250);
        // Copies the first variant's entries into a new map, so the second variant differs only in
        // id, size and price: 10 kg at Rs 480.
        Map<String, Object> big = new java.util.LinkedHashMap<>(((List<Map<String, Object>>) rice.get("variant")).get(0));
        big.put("id", server.store.nextId("variants"));
        big.put("value", "10");
        big.put("actual_price", "480");
        ((List<Map<String, Object>>) rice.get("variant")).add(big);
        buyer("Bilal", "tokBilal");
        HomeActivity home = launch();
        // Grid position 0 has to be Basmati Rice for the two-tab assertions below to hold.
        View screen = openProduct(home, 0);

        TabLayout tabs = screen.findViewById(R.id.sliding_tabsproductdetails);
        assertEquals(2, tabs.getTabCount());
        // The tab label joins the variant's value and unit, "10" and "kg".
        assertEquals("10 kg", tabs.getTabAt(1).getText().toString());
        // Fresh and Clean come from the product's comma-separated features, "Fresh, Clean".
        assertTrue(texts(screen).contains("Fresh"));
        assertTrue(texts(screen).contains("Clean"));
        // Sella Rice shares category 1 and sub-category 11 with the opened product, so it is
        // expected among the related items.
        waitUntil(() -> texts(screen).contains("Sella Rice"));

        tabs.getTabAt(1).select();
        settle();
        ViewPager pages = screen.findViewById(R.id.viewPagerproductdetails);
        // Selecting tab 1 moves the pager to page 1, whose view must show the Rs 480 price.
        assertEquals(1, pages.getCurrentItem());
        assertTrue(texts(pages.getChildAt(1)).contains("Rs 480"));
    }
}
