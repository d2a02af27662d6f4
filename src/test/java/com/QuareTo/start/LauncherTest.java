/*
 * Checks which first screen the launcher opens: registration when nobody is signed in, or the home
 * screen for a saved user. For a saved user it also checks the user id every request sends, the
 * hub's tile labels and the cached reference data.
 */
package com.QuareTo.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.QuareTo.AppTest;
import com.QuareTo.Content.Varibles;
import com.QuareTo.R;
import com.QuareTo.activity.Home.HomeActivity;
import com.QuareTo.activity.Home.MainActivityRegisterNew;
import com.QuareTo.fragment.Home.Home_Fragment;
import com.QuareTo.fragment.register.RegisterAsFragment;
import com.QuareTo.utils.Tools;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** The launcher picks the first screen from the saved sign-in. */
public class LauncherTest extends AppTest {

    @Test
    public void opensRegistrationWhenNobodyIsSignedIn() {
        // There is no signIn() call here, so no saved user exists and the registration screen is
        // expected.
        MainActivityRegisterNew activity = launch();
        assertTrue(shown(activity, R.id.frame_containerr) instanceof RegisterAsFragment);
    }

    @Test
    public void opensTheHomeHubForTheSavedUser() {
        Map<String, Object> user = signIn("Ali", "03001234567", "Seller");
        HomeActivity activity = launch();
        assertTrue(shown(activity, R.id.frame_container) instanceof Home_Fragment);
        // the saved user is what every request then sends
        assertEquals(String.valueOf(user.get("id")), Varibles.user_id);
        assertTrue(texts(activity.getWindow().getDecorView()).containsAll(
                List.of("My Products", "Warehouses", "Inventory", "Calculator", "POS", "Quotation", "Sales", "Khata")));
        // the reference data that the screens read from the caches has been fetched
        assertEquals(server.store.table("categories").size(), Tools.categoriesAll(activity).size());
        // Each cache must hold as many entries as the matching server table, here brands and then
        // locations below.
        assertEquals(server.store.table("brands").size(), Tools.Loaddatafromcashe_brands_All(activity).size());
        assertEquals(server.store.table("locations").size(), Tools.setting_locations(activity).size());
    }
}
