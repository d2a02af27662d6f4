/*
 * Signs in a seller and opens the generic catalogue from the add-product dialog. It waits for
 * three catalogue entries, searches "daal" down to one, and confirms it. Then it checks the store
 * holds a product owned by that seller, with the catalogue name and two variants, and that the
 * success message appeared.
 */
package com.QuareTo.seller;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.activity.Home.HomeActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** Job 2: a product taken from the generic catalogue into the seller's products. */
public class GenericProductsTest extends SellerTest {

    @Test
    public void aCatalogueProductFoundByNameIsAddedToMyProducts() {
        Map<String, Object> me = signIn("Ali", "03001234567", "Seller");
        HomeActivity home = launch();
        click(home.findViewById(R.id.userproductlist));
        settle();
        click(home.findViewById(R.id.fab_addproduct));
        click(dialog().findViewById(R.id.genericproduct));
        RecyclerView list = home.findViewById(R.id.productlisting);
        // The catalogue loads in the background, so the test waits for an adapter holding exactly
        // three rows before searching.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

        type(home.findViewById(R.id.search_product), "daal");
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        View first = row(list, 0);
        assertEquals("Daal Chana Premium", ((TextView) first.findViewById(R.id.title)).getText().toString());
        click(first);
        click(dialog().findViewById(R.id.confirmok));
        // The copy appears in the store only after the confirm request completes, so the test
        // waits before reading it.
        waitUntil(() -> !server.store.findBy("products", "user_id", me.get("id")).isEmpty());

        Map<String, Object> mine = server.store.findBy("products", "user_id", me.get("id")).get(0);
        assertEquals("Daal Chana Premium", mine.get("name"));
        assertEquals(2, ((List<?>) mine.get("variant")).size());
        waitUntil(() -> dialogMessages().contains("Product added to your products"));
    }
}
