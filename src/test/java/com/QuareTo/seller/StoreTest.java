/*
 * Checks a seller's store page as reached from the home feed. A buyer sees the store's name, type,
 * documents and products and can report it, and the owner can edit its profile. seller() inserts
 * the seller and one document straight into the store, and product() adds the only product, so the
 * first feed row leads to that seller's page. storeFromProductPage() waits for the feed, opens its
 * first product, taps Visit Store and waits for the page layout to show. The report and the
 * profile edit are checked in the server's rows, then in a toast or on the page itself.
 */
package com.QuareTo.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.activity.Home.HomeActivity;
import com.QuareTo.fragment.EcomerceStoreFragment.ImageView_Fragment;
import com.QuareTo.fragment.EcomerceStoreFragment.StoreProductFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/** Jobs 5, 6 and 9: a store page opened from a product page, edited by its owner, reported by a visitor. */
public class StoreTest extends SellerTest {

    private static Map<String, Object> seller() {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("name", "Bilal");
        row.put("phone", "03007654321");
        row.put("user_type", "Seller");
        row.put("bussiness_name", "Bilal Traders");
        row.put("seller_sub_type", "Wholesaler");
        row.put("city", "Lahore");
        row.put("firebase_token", "token-bilal");
        // insert returns the row with its new id, which the document row and the tests then use.
        row = server.store.insert("users", row);
        Map<String, Object> document = new LinkedHashMap<>();
        document.put("seller_id", row.get("id"));
        document.put("document", "licence.png");
        // This single document is why the store page's document list is expected to hold one
        // entry.
        server.store.insert("documents", document);
        return row;
    }

    /** Home, the first product of the feed, its page's Visit Store: the store page. */
    private static HomeActivity storeFromProductPage() {
        HomeActivity home = launch();
        // Row 0 can only be tapped after the feed's adapter holds at least one product.
        waitUntil(() -> {
            RecyclerView feed = home.findViewById(R.id.recyclerhomeproduct);
            return feed != null && feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0;
        });
        click(row(home.findViewById(R.id.recyclerhomeproduct), 0));
        settle();
        click(home.findViewById(R.id.Visit_Store));
        waitUntil(() -> home.findViewById(R.id.mainlayout) != null && home.findViewById(R.id.mainlayout).getVisibility() == View.VISIBLE);
        return home;
    }

    @Test
    public void aStorePageShowsTheStoreItsDocumentsAndAllItsProducts() {
        Map<String, Object> bilal = seller();
        product(bilal.get("id"), "Sella Rice");
        signIn("Ali", "03001234567", "Buyer");
        HomeActivity home = storeFromProductPage();
        assertEquals("Bilal Traders", ((TextView) home.findViewById(R.id.namestore)).getText().toString());
        assertEquals("Wholesaler", ((TextView) home.findViewById(R.id.bsnstyp)).getText().toString());
        // The signed-in buyer does not own the store, so the edit button is hidden. In
        // theOwnerEditsTheStoreProfile, the product belongs to the signed-in seller and the button
        // is tapped.
        assertEquals(View.GONE, home.findViewById(R.id.btnEditProfile).getVisibility());
        RecyclerView documents = home.findViewById(R.id.imageCertiFication_RecyclerView);
        assertEquals(1, documents.getAdapter().getItemCount());

        click(home.findViewById(R.id.btnAllProducts));
        waitUntil(() -> shown(home, R.id.frame_container) instanceof StoreProductFragment);
        RecyclerView all = home.findViewById(R.id.recyclerhomeproduct);
        waitUntil(() -> all.getAdapter() != null && all.getAdapter().getItemCount() == 1);
        assertEquals("Sella Rice", ((TextView) row(all, 0).findViewById(R.id.titlename)).getText().toString());

        // Popping the back stack leaves the all-products list and returns to the store page, so
        // the document row can be tapped.
        home.getSupportFragmentManager().popBackStackImmediate();
        settle();
        click(row(home.findViewById(R.id.imageCertiFication_RecyclerView), 0));
        assertTrue(shown(home, R.id.frame_container) instanceof ImageView_Fragment);
    }

    @Test
    public void aVisitorReportsTheStore() {
        Map<String, Object> bilal = seller();
        product(bilal.get("id"), "Sella Rice");
        Map<String, Object> me = signIn("Ali", "03001234567", "Buyer");
        HomeActivity home = storeFromProductPage();
        click(home.findViewById(R.id.report));
        Dialog report = dialog();
        // The first reason button is stored as "Fake", as asserted below.
        click(report.findViewById(R.id.radio_1));
        type(report.findViewById(R.id.Message), "No such shop at this address");
        click(report.findViewById(R.id.buttonOk));
        waitUntil(() -> !server.store.table("reports").isEmpty());
        Map<String, Object> row = server.store.table("reports").get(0);
        assertEquals(me.get("id"), row.get("from_user_id"));
        // The report links the signed-in buyer as sender and the store's seller as receiver.
        assertEquals(bilal.get("id"), row.get("to_user_id"));
        assertEquals("Fake", row.get("reason"));
        waitUntil(() -> "Thank you, your report has been sent".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theOwnerEditsTheStoreProfile() {
        Map<String, Object> me = signIn("Ali", "03001234567", "Seller");
        // The seller's own product is the one the feed shows first, so the store page that opens
        // is the seller's own and shows its edit button.
        product(me.get("id"), "Basmati Rice");
        HomeActivity home = storeFromProductPage();
        click(home.findViewById(R.id.btnEditProfile));
        settle();
        type(home.findViewById(R.id.businessname), "Ali Rice Traders");
        type(home.findViewById(R.id.Description), "Rice wholesale since 1990");
        type(home.findViewById(R.id.EnterYourBusinessAddress), "Akbari Mandi, Lahore");
        type(home.findViewById(R.id.EWhatsAppNumber), "03001234567");
        pick((android.widget.AutoCompleteTextView) home.findViewById(R.id.slct_businestype), 0);
        // Entry 0 of the city dropdown is expected to be Lahore, as the city assertion below
        // shows.
        pick((android.widget.AutoCompleteTextView) home.findViewById(R.id.slct_City), 0);
        click(home.findViewById(R.id.proceede));
        waitUntil(() -> "Ali Rice Traders".equals(server.store.get("users", me.get("id")).get("bussiness_name")));
        Map<String, Object> user = server.store.get("users", me.get("id"));
        // The Description field is stored in the bussiness_detail column, beside bussiness_name.
        assertEquals("Rice wholesale since 1990", user.get("bussiness_detail"));
        assertEquals("Lahore", user.get("city"));
        // back on the store page, which shows the new name
        waitUntil(() -> home.findViewById(R.id.namestore) != null
                && "Ali Rice Traders".equals(((TextView) home.findViewById(R.id.namestore)).getText().toString()));
    }
}
