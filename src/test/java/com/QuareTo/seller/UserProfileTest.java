/*
 * Tests the profile screen reached from a seller's online order: the buyer's details and call
 * button, and the edit form for the signed-in seller's own profile. order() signs the seller in
 * and stores a product and a buyer row. It then posts an order for the product's first variant and
 * fills the shared fields me and buyer, which the tests read later. buyersProfile() opens Sales,
 * Online orders and the single order's Profile button, then waits for the profile layout.
 */
package com.QuareTo.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.R;
import com.QuareTo.activity.Home.HomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Jobs 7 and 8: a buyer's profile opened from the seller's order row, and the seller's own profile edited. */
public class UserProfileTest extends SellerTest {

    /**
     * These are set by order(), so each test must call it before reading them.
     */
    private Map<String, Object> me, buyer;

    /** A buyer's order for the seller's product, placed as the cart places it. */
    private void order() throws Exception {
        me = signIn("Ali", "03001234567", "Seller");
        Map<String, Object> rice = product(me.get("id"), "Basmati Rice");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("name", "Kamran");
        row.put("phone", "03331112222");
        row.put("email", "kamran@example.com");
        row.put("city", "Karachi");
        row.put("firebase_token", "token-kamran");
        buyer = server.store.insert("users", row);
        // The order names a real variant id, taken from the first variant that product() stored
        // for the rice.
        Object variant = ((Map<?, ?>) ((List<?>) rice.get("variant")).get(0)).get("id");
        Map<String, String> p = new HashMap<>();
        p.put("action", "confirm");
        p.put("buyer_id", String.valueOf(buyer.get("id")));
        p.put("customer_name", "Kamran");
        p.put("customer_number", "03331112222");
        // Quantity 2 at price 250 of that one variant, with both sub-variant ids sent as the
        // string "null".
        p.put("products", "[{\"p_id\":" + rice.get("id") + ",\"info\":[{\"v_id\":" + variant + ",\"sub_v_id\":\"null\",\"sub_sub_v_id\":\"null\",\"qty\":\"2\",\"price\":\"250\"}]}]");
        server.call("order", p);
    }

    /** Home, Sales, Online orders, the order's Profile button. */
    private HomeActivity buyersProfile() {
        HomeActivity home = launch();
        click(home.findViewById(R.id.salesseller));
        settle();
        click(home.findViewById(R.id.OnlineOrder));
        RecyclerView orders = home.findViewById(R.id.recyclerviewMyorders);
        // Exactly one order row is expected, the one that order() placed.
        waitUntil(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == 1);
        click(row(orders, 0).findViewById(R.id.Profilenow));
        waitUntil(() -> home.findViewById(R.id.mainlayout) != null && home.findViewById(R.id.mainlayout).getVisibility() == View.VISIBLE);
        return home;
    }

    // (the PDF card is not clicked: Robolectric has no PdfDocument)
    @Test
    public void theBuyersProfileShowsWithCallAndKeepsTheSignedInUser() throws Exception {
        order();
        HomeActivity home = buyersProfile();
        List<String> shown = texts(home.findViewById(R.id.mainlayout));
        assertTrue(shown.contains("Kamran"));
        assertTrue(shown.contains("03331112222"));
        assertTrue(shown.contains("kamran@example.com"));
        // viewing someone else's profile leaves the signed-in user as it was
        assertEquals("Ali", Varibles.registerUserModel.getName());

        click(home.findViewById(R.id.callnow));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The call button starts a dial intent with the buyer's number rather than placing the
        // call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:03331112222", dial.getData().toString());
    }

    @Test
    public void theSellerEditsTheirOwnProfile() throws Exception {
        order();
        HomeActivity home = buyersProfile();
        click(home.findViewById(R.id.btneditProfile));
        settle();
        // The edit form opens filled with the signed-in seller's details, whose name is Ali, not
        // with those of the buyer whose profile was on screen.
        assertEquals("Ali", ((TextView) home.findViewById(R.id.businessnameiiuu)).getText().toString());
        type(home.findViewById(R.id.businessname), "Ali Rice Traders");
        type(home.findViewById(R.id.Descriptiondd), "Akbari Mandi, Lahore");
        type(home.findViewById(R.id.Enteremaily), "ali@example.com");
        type(home.findViewById(R.id.wtappNumber), "03001234567");
        type(home.findViewById(R.id.wbstuuii), "www.alirice.pk");
        pick((AutoCompleteTextView) home.findViewById(R.id.slct_Cityss), 0);
        pick((AutoCompleteTextView) home.findViewById(R.id.slct_bssines), 0);
        click(home.findViewById(R.id.proceederrr));
        // Waits until the saved email reaches the store, then reads the rest of the row once.
        waitUntil(() -> "ali@example.com".equals(server.store.get("users", me.get("id")).get("email")));
        Map<String, Object> user = server.store.get("users", me.get("id"));
        assertEquals("Ali Rice Traders", user.get("bussiness_name"));
        assertEquals("Lahore", user.get("city"));
        // The seller's edit must leave the buyer's row untouched.
        assertEquals("Kamran", server.store.get("users", buyer.get("id")).get("name"));
        // The success message is read through dialogMessages(), which collects the show_message
        // text of every shown dialog.
        waitUntil(() -> dialogMessages().contains("Profile updated"));
        // the signed-in user now carries the new details
        assertEquals("Ali Rice Traders", Varibles.registerUserModel.getBussinessName());
    }
}
