/*
 * Adds a product to the wishlist with the heart on its page and finds it in My wishlist from the
 * drawer. It then opens the product from that list and removes it with the heart, checking each
 * step on the backend's wishlist rows for the buyer.
 */
package com.QuareTo.buying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.activity.Home.HomeActivity;

import org.junit.Test;

/** Job 6: the heart on a product page, and My wishlist. */
public class WishlistTest extends BuyingTest {

    @Test
    public void aWishlistAddShowsInTheList() {
        Object ali = seller("Ali", "tokAli").get("id");
        product(ali, "Basmati Rice", 1, 11, 111, 1, 250);
        Object bilal = buyer("Bilal", "tokBilal").get("id");
        HomeActivity home = launch();
        View page = openProduct(home, 0);
        click(page.findViewById(R.id.newwwimagefavvvv));
        // One wishlist row for the buyer means the heart's add reached the backend.
        waitUntil(() -> server.store.findBy("wishlist", "user_id", bilal).size() == 1);

        click(home.findViewById(R.id.drawer_wishlist));
        waitUntil(() -> texts(shown(home, R.id.frame_container).getView()).contains("Basmati Rice"));

        // the product opens from the list as wished: the heart now takes it out
        RecyclerView list = shown(home, R.id.frame_container).getView().findViewById(R.id.recyclerwishlist);
        click(list.getChildAt(0));
        settle();
        click(shown(home, R.id.frame_container).getView().findViewById(R.id.newwwimagefavvvv));
        // An empty result shows that the second tap deleted the row rather than adding a
        // duplicate.
        waitUntil(() -> server.store.findBy("wishlist", "user_id", bilal).isEmpty());
    }
}
