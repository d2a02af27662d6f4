/*
 * Exercises the product page's quantity controls against the locally saved cart, read back through
 * Tools.loadcheckoutdata. The first test uses a single-variant product and checks the quantity,
 * the cart entry and the bottom-bar badge. The second gives the variant two colours and checks
 * that clearing one colour keeps the other.
 */
package com.QuareTo.buying;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.activity.Home.HomeActivity;
import com.QuareTo.backend.Json;
import com.QuareTo.model.CheckOut.CheckOut_Model;
import com.QuareTo.utils.Tools;
import com.google.android.material.badge.BadgeDrawable;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** Job 8: a product's quantity put in the cart from its page, with the cart badge. */
public class CartTest extends BuyingTest {

    @Test
    public void plusPutsTheMinimumOrderInTheCartOnce() {
        Object ali = seller("Ali", "tokAli").get("id");
        product(ali, "Basmati Rice", 1, 11, 111, 1, 250);
        buyer("Bilal", "tokBilal");
        HomeActivity home = launch();
        View page = openProduct(home, 0);
        View row = ((RecyclerView) page.findViewById(R.id.Colorerecyclerview)).getChildAt(0);

        // Minus at quantity 0 must leave the cart empty rather than add a zero or negative line.
        click(row.findViewById(R.id.fab_qty_sub));
        assertEquals(0, Tools.loadcheckoutdata(home).size());
        // The variant's MOQ from product() is 2, so the first plus jumps from 0 to 2 and the
        // second adds one, giving the 3 asserted below.
        click(row.findViewById(R.id.fab_ic_add));
        click(row.findViewById(R.id.fab_ic_add));
        assertEquals("3", ((TextView) row.findViewById(R.id.tv_qty)).getText().toString());
        // Buy now after the plus clicks must not add a second entry: the cart stays at one product
        // whose line keeps quantity 3, and the badge counts 1.
        click(page.findViewById(R.id.buy_now_in_button));

        List<CheckOut_Model> cart = Tools.loadcheckoutdata(home);
        assertEquals(1, cart.size());
        assertEquals("3", cart.get(0).getArrayListfinaltest().get(0).getQrt());
        BadgeDrawable badge = home.bottomNavigationView.getBadge(R.id.navigation_cart);
        assertEquals(1, badge.getNumber());
    }

    /** A colour set to 0 leaves the cart, and the product's other colour stays. */
    @Test
    @SuppressWarnings("unchecked")
    public void aColourSetToZeroLeavesTheOtherColourInTheCart() {
        Object ali = seller("Ali", "tokAli").get("id");
        Map<String, Object> rice = product(ali, "Basmati Rice", 1, 11, 111, 1, 250);
        List<Object> colours = (List<Object>) ((Map<String, Object>) ((List<Object>) rice.get("variant")).get(0)).get("sub_variants");
        // Each colour gets its own sub-variant id, price 250 and MOQ 2, and each becomes a row of
        // the page's variant list, Red at 0 and Blue at 1.
        for (String colour : new String[]{"Red", "Blue"}) {
            colours.add(Json.read("{\"id\":" + server.store.nextId("sub_variants") + ",\"color\":\"" + colour
                    + "\",\"actual_price\":\"250\",\"moq\":\"2\",\"total_qty\":\"100\",\"sub_sub_variants\":[]}"));
        }
        buyer("Bilal", "tokBilal");
        HomeActivity home = launch();
        RecyclerView rows = openProduct(home, 0).findViewById(R.id.Colorerecyclerview);
        click(rows.getChildAt(0).findViewById(R.id.fab_ic_add));
        click(rows.getChildAt(1).findViewById(R.id.fab_ic_add));
        // Both colours sit in a single cart entry for the product, as two lines.
        assertEquals(2, Tools.loadcheckoutdata(home).get(0).getArrayListfinaltest().size());

        // Tapping the quantity opens a dialog; entering 0 there and pressing done must remove
        // Blue's line.
        click(rows.getChildAt(1).findViewById(R.id.tv_qty));
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvItemQRTnew)).setText("0");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.done));

        List<CheckOut_Model> cart = Tools.loadcheckoutdata(home);
        assertEquals(1, cart.size());
        assertEquals(1, cart.get(0).getArrayListfinaltest().size());
        assertEquals("Red", cart.get(0).getArrayListfinaltest().get(0).getColorname());
    }
}
