package com.QuareTo.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.AppTest;
import com.QuareTo.R;
import com.QuareTo.activity.Home.HomeActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The home feed (POST home) shows what the backend holds. */
public class HomeFeedTest extends AppTest {

    @Test
    public void showsTheCategoriesAndProductsTheBackendHolds() {
        Map<String, Object> seller = signIn("Ali", "03001234567", "Seller");
        server.store.update("users", seller.get("id"), Map.of("featured", 1));
        Map<String, Object> category = server.store.table("categories").get(0);
        addProduct(seller, "Basmati Rice", category.get("id"), "250");
        HomeActivity activity = launch();
        View home = feed(activity);

        List<String> texts = texts(home);
        for (Map<String, Object> c : server.store.table("categories")) {
            assertTrue(texts.contains(String.valueOf(c.get("name"))));
        }
        // in its category's row and in the grid of all products
        assertEquals(2, Collections.frequency(texts, "Basmati Rice"));
        assertTrue(texts.contains("Rs: 250"));
        // the featured sellers
        assertTrue(texts.contains("Ali Traders"));
        // the banner slider shows a page of the stored banners
        assertEquals(1, ((ViewGroup) home.findViewById(R.id.imageSlider)).getChildCount());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        Map<String, Object> seller = signIn("Ali", "03001234567", "Seller");
        for (int i = 1; i <= 12; i++) {
            addProduct(seller, "Product " + i, 1, String.valueOf(100 + i));
        }
        HomeActivity activity = launch();
        View home = feed(activity);
        // the grid of all products (each category row holds a list of the same id)
        ViewGroup feed = home.findViewById(R.id.homeframentmainlayout);
        RecyclerView grid = null;
        for (int i = 0; i < feed.getChildCount(); i++) {
            if (feed.getChildAt(i).getId() == R.id.recyclerhomeproduct) grid = (RecyclerView) feed.getChildAt(i);
        }
        assertEquals(10, grid.getAdapter().getItemCount());

        NestedScrollView scroll = home.findViewById(R.id.myScroll);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        // a device tells the scroll listeners when it draws the next frame; Robolectric draws none
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
        RecyclerView products = grid;
        waitUntil(() -> products.getAdapter().getItemCount() == 12);
        assertTrue(texts(home).contains("Product 1"));
    }

    /** Runs the home screen's delayed request and waits until its feed is shown. */
    static View feed(HomeActivity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View home = activity.findViewById(R.id.frame_container);
        waitUntil(() -> home.findViewById(R.id.homeframentmainlayout).getVisibility() == View.VISIBLE);
        settle();
        return home;
    }

    static void addProduct(Map<String, Object> seller, String name, Object categoryId, String price) {
        Map<String, Object> variant = new LinkedHashMap<>();
        variant.put("id", server.store.nextId("variants"));
        variant.put("actual_price", price);
        variant.put("moq", "1");
        variant.put("sub_variants", List.of());
        Map<String, Object> product = new LinkedHashMap<>();
        product.put("user_id", seller.get("id"));
        product.put("name", name);
        product.put("cat_main_id", categoryId);
        product.put("status", "1");
        product.put("variant", List.of(variant));
        server.store.insert("products", product);
    }
}
