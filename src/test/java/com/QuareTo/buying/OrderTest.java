/*
 * Drives an order from the product page through the cart to placement and checks what the backend
 * replacement stores: the order row, the seller's notification and the seller's order list. The
 * seller's push token is written under Tokens, keyed by the seller's chat token, and the
 * notification must carry that value. A second test checks that the notification is sent once, and
 * a third checks that an empty cart places nothing.
 */
package com.QuareTo.buying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.activity.Home.HomeActivity;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Jobs 8 and 9: a product put in the cart from its page, and the cart placed as an order. */
public class OrderTest extends BuyingTest {

    @Test
    public void anOrderPlacedFromTheCartIsStored() throws Exception {
        Object ali = seller("Ali", "tokAli").get("id");
        product(ali, "Basmati Rice", 1, 11, 111, 1, 250);
        Object bilal = buyer("Bilal", "tokBilal").get("id");
        // Stored under the seller's chat token, tokAli, so the notification written for this order
        // can be matched against the value push-Ali.
        FirebaseDatabase.getInstance().getReference("Tokens").child("tokAli").setValue(Collections.singletonMap("token", "push-Ali"));
        HomeActivity home = launch();
        View page = openProduct(home, 0);

        // the first "+" puts the minimum order (2 x Rs 250) in the cart
        RecyclerView rows = page.findViewById(R.id.Colorerecyclerview);
        click(rows.getChildAt(0).findViewById(R.id.fab_ic_add));
        home.findViewById(R.id.navigation_cart).performClick();
        settle();
        View cart = shown(home, R.id.frame_container).getView();
        // The cart total is 2 x Rs 250 = 500.
        assertTrue(texts(cart).contains("Rs :500"));

        click(cart.findViewById(R.id.createorderr));
        waitUntil(() -> texts(shown(home, R.id.frame_container).getView()).contains("Order No ORD-1"));

        List<Map<String, Object>> orders = server.store.table("orders");
        assertEquals(1, orders.size());
        assertEquals(bilal, orders.get(0).get("buyer_id"));
        assertEquals(ali, orders.get(0).get("seller_id"));
        // net_amount must be the number 500, stored as an Integer, for this equality with the
        // boxed int to pass.
        assertEquals(500, orders.get(0).get("net_amount"));
        assertEquals("push-Ali", server.store.table("notifications").get(0).get("firebaseToken"));
        // The seller's view of marketplace orders must list the same order id.
        assertTrue(server.call("orders/seller", Map.of("action", "view", "seller_id", "" + ali, "order_type", "marketplace"))
                .toString().contains("order_id=ORD-1"));
    }

    /** The seller is told of a new order once; a later change of the seller's token sends nothing more. */
    @Test
    public void theSellerIsToldOfAnOrderOnce() {
        Object ali = seller("Ali", "tokAli").get("id");
        product(ali, "Basmati Rice", 1, 11, 111, 1, 250);
        buyer("Bilal", "tokBilal");
        FirebaseDatabase.getInstance().getReference("Tokens").child("tokAli").setValue(Collections.singletonMap("token", "push-Ali"));
        HomeActivity home = launch();
        View page = openProduct(home, 0);
        click(((RecyclerView) page.findViewById(R.id.Colorerecyclerview)).getChildAt(0).findViewById(R.id.fab_ic_add));
        home.findViewById(R.id.navigation_cart).performClick();
        settle();
        click(shown(home, R.id.frame_container).getView().findViewById(R.id.createorderr));
        // Waiting on the notification table rather than the screen ties this step to the send
        // itself.
        waitUntil(() -> server.store.table("notifications").size() == 1);

        // Changing the seller's token after the order must not trigger another notification, so
        // the count is checked again after settle.
        FirebaseDatabase.getInstance().getReference("Tokens").child("tokAli").setValue(Collections.singletonMap("token", "push-Ali-2"));
        settle();
        assertEquals(1, server.store.table("notifications").size());
    }

    @Test
    public void anEmptyCartIsRefused() {
        // A seller exists but no product is stored, so the cart opened next holds nothing.
        seller("Ali", "tokAli");
        buyer("Bilal", "tokBilal");
        HomeActivity home = launch();
        home.findViewById(R.id.navigation_cart).performClick();
        settle();
        click(shown(home, R.id.frame_container).getView().findViewById(R.id.createorderr));
        settle();
        // Placement is refused with this toast, and no order row is written.
        assertEquals("empty cart", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.table("orders").isEmpty());
    }
}
