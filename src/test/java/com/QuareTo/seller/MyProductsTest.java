/*
 * Drives the seller's product list, reached from the home screen, against the test server. Each
 * test seeds rows with product(), which posts to the server as the product form does. It then
 * opens the list through myProducts() and taps views by id. One test checks that only the
 * signed-in seller's rows are listed, that the search narrows them and that a confirmed delete
 * removes the row; the other saves the edit form and checks the stored row and the refreshed list.
 * titles() reads the title of every adapter row, laying the list out first.
 */
package com.QuareTo.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.QuareTo.R;
import com.QuareTo.activity.Home.HomeActivity;
import com.QuareTo.activity.Product.Add_Product.ADD_Product_Activity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** Jobs 1 and 4: the seller's own products, searched, deleted and edited. */
public class MyProductsTest extends SellerTest {

    private HomeActivity myProducts() {
        HomeActivity home = launch();
        click(home.findViewById(R.id.userproductlist));
        // Waits for the adapter because the list is filled after the tile click; titles() would
        // fail on a null adapter.
        waitUntil(() -> ((androidx.recyclerview.widget.RecyclerView) home.findViewById(R.id.productlisting)).getAdapter() != null);
        return home;
    }

    @Test
    public void myProductsAreListedSearchedAndDeleted() {
        Map<String, Object> me = signIn("Ali", "03001234567", "Seller");
        product(99, "Sella Rice"); // another seller's
        product(me.get("id"), "Basmati Rice");
        Map<String, Object> flour = product(me.get("id"), "Wheat Flour");
        HomeActivity home = myProducts();
        View list = home.findViewById(R.id.productlisting);
        List<String> shown = titles(list);
        // Three rows exist, but the one for user 99 belongs to another seller, so two are
        // expected.
        assertEquals(2, shown.size());
        assertTrue(shown.contains("Basmati Rice"));
        assertTrue(shown.contains("Wheat Flour"));

        type(home.findViewById(R.id.search_product), "flour");
        // Lower-case "flour" must still match "Wheat Flour", so the search is expected to ignore
        // case.
        assertEquals(List.of("Wheat Flour"), titles(list));

        click(row(list, 0).findViewById(R.id.deletebtn));
        click(home.findViewById(R.id.delete));
        // The list is read again only once the row is gone from the store, with settle() run in
        // between.
        waitUntil(() -> server.store.get("products", flour.get("id")) == null);
        settle();
        type(home.findViewById(R.id.search_product), "");
        assertEquals(List.of("Basmati Rice"), titles(list));
    }

    @Test
    public void anEditChangesTheProduct() {
        Map<String, Object> me = signIn("Ali", "03001234567", "Seller");
        Map<String, Object> rice = product(me.get("id"), "Basmati Rice");
        HomeActivity home = myProducts();
        click(row(home.findViewById(R.id.productlisting), 0).findViewById(R.id.editnww));
        ADD_Product_Activity form = nextActivity();
        assertTrue(texts(form.findViewById(R.id.addproduct_scroll)).contains("Grocery / Rice / Basmati Rice"));
        type(form.findViewById(R.id.productname), "Basmati Rice Extra Long");
        type(form.findViewById(R.id.features), "Extra long grain");
        click(form.findViewById(R.id.saveproduct));
        waitUntil(() -> "Basmati Rice Extra Long".equals(server.store.get("products", rice.get("id")).get("name")));
        assertEquals("Extra long grain", server.store.get("products", rice.get("id")).get("features"));
        // Still one row, so the edit updates the product in place rather than adding another.
        assertEquals(1, server.store.table("products").size());

        HomeActivity again = nextActivity();
        waitUntil(() -> texts(again.findViewById(R.id.productlisting)).contains("Basmati Rice Extra Long"));
    }

    /** The product names the list shows. */
    private static List<String> titles(View list) {
        List<String> out = new java.util.ArrayList<>();
        androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) list;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(((android.widget.TextView) row(list, i).findViewById(R.id.title)).getText().toString());
        }
        return out;
    }
}
