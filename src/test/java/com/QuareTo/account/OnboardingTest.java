/*
 * Runs onboarding from start to finish: a seller signs up through SignUpLoginTest's helpers, then
 * the test walks the setup screens inside one activity's fragment container and checks the user
 * row that the backend replacement stored. After each screen change it calls shown() and settle(),
 * so the next fragment is attached and its requests have been answered before the test searches
 * its text.
 */
package com.QuareTo.account;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.QuareTo.AppTest;
import com.QuareTo.Content.Varibles;
import com.QuareTo.R;
import com.QuareTo.activity.Home.HomeActivity;
import com.QuareTo.activity.Home.MainActivityCustom;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** A new seller picks a city, a business type and the sub-categories they trade in. */
public class OnboardingTest extends AppTest {

    /** The view under root whose text is text. */
    static View withText(View root, String text) {
        // The search is depth-first with children in order, so the first match in layout order
        // wins; contentEquals compares the characters of any CharSequence.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        // The result is null when nothing matches, so callers that call getParent() or
        // findViewById on it fail with a NullPointerException if the text is missing.
        return null;
    }

    @Test
    public void aNewSellerStoresCityBusinessTypeAndCategories() {
        AppCompatActivity a = SignUpLoginTest.startSignUp("Ali Raza", R.id.status_upseller);
        ((EditText) a.findViewById(R.id.otp_view)).setText(SignUpLoginTest.smsCode(SignUpLoginTest.PHONE));
        click(a.findViewById(R.id.resetpassword_button));
        // resetState empties Varibles.user_id before each test, so it becomes non-empty only once
        // the verification reply has been handled.
        waitUntil(() -> !Varibles.user_id.isEmpty());
        MainActivityCustom c = nextActivity();

        click(c.findViewById(R.id.btngetstarted));
        shown(c, R.id.frame_containerr);
        MaterialAutoCompleteTextView city = c.findViewById(R.id.Usercity);
        city.showDropDown();
        // settle lets any request that the drop-down starts finish before a row is chosen.
        settle();
        // Row index 1 is chosen, and the assertion below expects that row to be Karachi.
        city.setListSelection(1);
        city.performCompletion();
        settle();
        click(withText(c.findViewById(R.id.frame_containerr), "Retailer"));
        shown(c, R.id.frame_containerr);
        settle();
        click((View) withText(c.findViewById(R.id.frame_containerr), "Grocery").getParent());
        shown(c, R.id.frame_containerr);
        settle();
        // The checkbox is looked up inside the row that holds "Rice", so only that sub-category is
        // ticked.
        click(((ViewGroup) withText(c.findViewById(R.id.frame_containerr), "Rice").getParent()).findViewById(R.id.checkbox));
        // Back leaves the sub-category list; the save button clicked next is on the screen it
        // returns to.
        c.onBackPressed();
        shown(c, R.id.frame_containerr);
        settle();
        click(c.findViewById(R.id.email_sign_in_button));
        waitUntil(() -> ((List<?>) server.store.findBy("users", "phone", SignUpLoginTest.PHONE).get(0).get("user_categories")).size() > 0);

        Map<String, Object> user = server.store.findBy("users", "phone", SignUpLoginTest.PHONE).get(0);
        assertEquals("Karachi", user.get("city"));
        assertEquals("Retailer", user.get("seller_sub_type"));
        // Rice is expected to be stored as sub-category 11 of category 1.
        assertEquals(List.of(Map.of("cat_id", 1, "sub_id", 11)), user.get("user_categories"));
        SignUpLoginTest.waitOpened(HomeActivity.class);
    }
}
