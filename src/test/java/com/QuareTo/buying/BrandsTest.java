/*
 * Seeds one seller with a brand-2 product and signs in a buyer, then checks two things: the
 * all-brands screen shows one row per stored brand, and tapping a brand leads to a screen listing
 * that product.
 */
package com.QuareTo.buying;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.activity.Home.HomeActivity;

import org.junit.Test;

/** Job 11: all brands from the home hub, and a brand's products from there. */
public class BrandsTest extends BuyingTest {

    @Test
    public void allBrandsListsTheBrandsAndOpensOne() {
        Object ali = seller("Ali", "tokAli").get("id");
        product(ali, "Shan Masala", 1, 12, 121, 2, 120);
        buyer("Bilal", "tokBilal");
        HomeActivity home = launch();
        // Waiting for a listener matters because a click on a view that has none does nothing.
        waitUntil(() -> home.findViewById(R.id.allbrand).hasOnClickListeners());
        click(home.findViewById(R.id.allbrand));
        settle();
        View screen = shown(home, R.id.frame_container).getView();
        RecyclerView brands = screen.findViewById(R.id.recyclerhomebrand);
        assertEquals(server.store.table("brands").size(), rows(screen, R.id.recyclerhomebrand).size());

        // Child 1 is the second brand row; the product was stored with brand 2, so this tap is
        // expected to bring up Shan Masala.
        click(brands.getChildAt(1).findViewById(R.id.imageView));
        waitUntil(() -> texts(shown(home, R.id.frame_container).getView()).contains("Shan Masala"));
    }
}
