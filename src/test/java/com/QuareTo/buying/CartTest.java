package com.QuareTo.buying;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.activity.Home.HomeActivity;
import com.QuareTo.model.CheckOut.CheckOut_Model;
import com.QuareTo.utils.Tools;
import com.google.android.material.badge.BadgeDrawable;

import org.junit.Test;

import java.util.List;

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

        click(row.findViewById(R.id.fab_qty_sub));
        assertEquals(0, Tools.loadcheckoutdata(home).size());
        click(row.findViewById(R.id.fab_ic_add));
        click(row.findViewById(R.id.fab_ic_add));
        assertEquals("3", ((TextView) row.findViewById(R.id.tv_qty)).getText().toString());
        click(page.findViewById(R.id.buy_now_in_button));

        List<CheckOut_Model> cart = Tools.loadcheckoutdata(home);
        assertEquals(1, cart.size());
        assertEquals("3", cart.get(0).getArrayListfinaltest().get(0).getQrt());
        BadgeDrawable badge = home.bottomNavigationView.getBadge(R.id.navigation_cart);
        assertEquals(1, badge.getNumber());
    }
}
