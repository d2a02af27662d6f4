/*
 * Places an order through the backend replacement before launch, then checks the My orders list, a
 * reorder that adds a second order, and an order's invoice. The amounts follow from the single
 * order line of 3 at Rs 250.
 */
package com.QuareTo.buying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.activity.Home.HomeActivity;

import org.junit.Test;

import java.util.Map;

/** Job 10: the buyer's orders, a reorder and an order's invoice. */
public class MyOrdersTest extends BuyingTest {

    @Test
    public void myOrdersListReordersAndShowsTheInvoice() throws Exception {
        Object ali = seller("Ali", "tokAli").get("id");
        Map<String, Object> rice = product(ali, "Basmati Rice", 1, 11, 111, 1, 250);
        Object bilal = buyer("Bilal", "tokBilal").get("id");
        // The call goes straight to the backend, so no cart screen is involved; the ids are turned
        // into strings, and the products field is a JSON string holding one product with one
        // variant line.
        server.call("order", Map.of("action", "confirm", "buyer_id", "" + bilal, "order_type", "marketplace",
                "products", "[{\"p_id\":" + rice.get("id") + ",\"info\":[{\"v_id\":" + variantId(rice) + ",\"qty\":\"3\",\"price\":\"250\"}]}]"));
        HomeActivity home = launch();
        openOrders(home);
        waitUntil(() -> texts(shown(home, R.id.frame_container).getView()).contains("Order No ORD-1"));
        RecyclerView list = shown(home, R.id.frame_container).getView().findViewById(R.id.recyclerviewMyorders);

        // Reorder makes a new order from the first row, expected as ORD-2, so the buyer then has
        // two orders.
        click(list.getChildAt(0).findViewById(R.id.reorderitemtv));
        waitUntil(() -> texts(shown(home, R.id.frame_container).getView()).contains("Order No ORD-2"));
        assertEquals(2, server.store.findBy("orders", "buyer_id", bilal).size());

        // Going back and reopening My orders reloads the list so that it holds both orders.
        home.onBackPressed();
        openOrders(home);
        waitUntil(() -> texts(shown(home, R.id.frame_container).getView()).contains("Order No ORD-1"));
        list = shown(home, R.id.frame_container).getView().findViewById(R.id.recyclerviewMyorders);
        click(list.getChildAt(1).findViewById(R.id.detailsorder));
        settle();
        View invoice = shown(home, R.id.frame_container).getView();
        assertTrue(texts(invoice).contains("Ref #: REF-1"));
        // 3 x Rs 250 gives the total of 750.
        assertTrue(texts(invoice).contains("Rs :750"));
    }
}
