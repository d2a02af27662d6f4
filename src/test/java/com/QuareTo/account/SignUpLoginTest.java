/*
 * Drives the launcher's registration activity through its fragment container, then reads what the
 * backend replacement stored or texted and which toasts the app showed. The static helpers are
 * shared: OnboardingTest calls startSignUp, smsCode, PHONE and waitOpened, and ProfileEditTest
 * calls smsCode and waitOpened. They must therefore keep the behaviour those tests rely on.
 */
package com.QuareTo.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.QuareTo.AppTest;
import com.QuareTo.Content.Varibles;
import com.QuareTo.R;
import com.QuareTo.activity.Home.HomeActivity;
import com.QuareTo.activity.Home.MainActivityRegisterNew;
import com.QuareTo.fragment.register.TermsandConditions_Fragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Sign-up and log-in with a phone number and the code the backend texts to it. */
public class SignUpLoginTest extends AppTest {

    /**
     * This is the number's local form, typed in the tests as 3001234567; backend rows and the SMS
     * outbox are searched by this form.
     */
    static final String PHONE = "03001234567";

    /** The code in the last SMS the backend sent to the phone. */
    static String smsCode(String phone) {
        // The test waits for the backend to record the SMS first, so the list read below is not
        // empty.
        waitUntil(() -> !server.store.findBy("sms_outbox", "to", phone).isEmpty());
        // the app has the reply too before the code is typed
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("A code has been sent"));
        List<Map<String, Object>> sms = server.store.findBy("sms_outbox", "to", phone);
        // The last entry is taken, so after a resend the newest code is used.
        return String.valueOf(sms.get(sms.size() - 1).get("code"));
    }

    /** A buyer account of PHONE in the backend, as sign-up stores it (not signed in on the phone); its id. */
    static Object storeAccount() {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("name", "Ali Raza");
        row.put("phone", PHONE);
        row.put("user_type", "Buyer");
        row.put("password", PHONE);
        // insert returns the stored row, including the id the store assigned.
        return server.store.insert("users", row).get("id");
    }

    /** Waits until the app starts an activity of class c. */
    static void waitOpened(Class<?> c) {
        waitUntil(() -> {
            Intent i;
            // getNextStartedActivity removes each intent it returns, so intents for other classes
            // that were started earlier are used up while waiting.
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                // Intents without a component are skipped.
                if (i.getComponent() != null && c.getName().equals(i.getComponent().getClassName())) return true;
            }
            return false;
        });
    }

    /** From the launcher: Register as (the button), name and phone, accept the terms, verify. */
    static AppCompatActivity startSignUp(String name, int registerAs) {
        // The cast holds only when the launcher opens the registration screen, so no login may be
        // saved beforehand.
        MainActivityRegisterNew a = launch();
        click(a.findViewById(registerAs));
        // shown runs the pending fragment transaction, so the form's fields exist before
        // findViewById looks for them.
        shown(a, R.id.frame_containerr);
        ((EditText) a.findViewById(R.id.Name)).setText(name);
        ((EditText) a.findViewById(R.id.phone)).setText("3001234567");
        // A click toggles the box, so clicking twice would leave it unticked.
        click(a.findViewById(R.id.checkbox_id));
        click(a.findViewById(R.id.verify_phone));
        // Verification replaces the form with the code screen, whose otp_view the callers fill in.
        shown(a, R.id.frame_containerr);
        return a;
    }

    @Test
    public void signUpStoresTheAccountAndOpensHome() {
        AppCompatActivity a = startSignUp("Ali Raza", R.id.RegisterAsBuyer);
        ((EditText) a.findViewById(R.id.otp_view)).setText(smsCode(PHONE));
        click(a.findViewById(R.id.resetpassword_button));
        // The user row is expected to appear only after the correct code has been checked.
        waitUntil(() -> !server.store.findBy("users", "phone", PHONE).isEmpty());
        Map<String, Object> user = server.store.findBy("users", "phone", PHONE).get(0);
        assertEquals("Ali Raza", user.get("name"));
        assertEquals("Buyer", user.get("user_type"));
        waitOpened(HomeActivity.class);
    }

    @Test
    public void aWrongCodeIsRefused() {
        AppCompatActivity a = startSignUp("Ali Raza", R.id.RegisterAsBuyer);
        String code = smsCode(PHONE);
        // The first four characters are kept and the fifth is changed to another digit: a code of
        // 48215 becomes 48219, and 48219 becomes 48210.
        String wrong = code.substring(0, 4) + (code.endsWith("9") ? "0" : "9");
        ((EditText) a.findViewById(R.id.otp_view)).setText(wrong);
        click(a.findViewById(R.id.resetpassword_button));
        settle();
        assertEquals("OTP not vaild", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.findBy("users", "phone", PHONE).isEmpty());
    }

    @Test
    public void aRegisteredNumberGetsNoSignUpCode() {
        // The account exists before sign-up starts, so the backend is expected to refuse to send a
        // code.
        storeAccount();
        startSignUp("Someone Else", R.id.RegisterAsBuyer);
        settle();
        assertEquals("The number " + PHONE + " is already registered", ShadowToast.getTextOfLatestToast());
        // Nothing is texted here, so calling smsCode would wait until it timed out.
        assertTrue(server.store.findBy("sms_outbox", "to", PHONE).isEmpty());
    }

    @Test
    public void logInWithTheCodeOpensHomeAsThatUser() {
        // A buyer is stored but no login is saved, so the launcher shows the registration screen
        // and entering the phone leads to a log-in.
        Object id = storeAccount();
        MainActivityRegisterNew a = launch();
        ((EditText) a.findViewById(R.id.phone)).setText("3001234567");
        click(a.findViewById(R.id.registeras));
        shown(a, R.id.frame_containerr);
        ((EditText) a.findViewById(R.id.otp_view)).setText(smsCode(PHONE));
        click(a.findViewById(R.id.resetpassword_button));
        // Varibles.user_id is a String; String.valueOf turns the store's id, whatever its type,
        // into text so the two can be compared.
        waitUntil(() -> String.valueOf(id).equals(Varibles.user_id));
        waitOpened(HomeActivity.class);
    }

    @Test
    public void theTermsOpenFromTheSignUpForm() {
        MainActivityRegisterNew a = launch();
        click(a.findViewById(R.id.RegisterAsBuyer));
        shown(a, R.id.frame_containerr);
        click(a.findViewById(R.id.TermsandConditions));
        assertTrue(shown(a, R.id.frame_containerr) instanceof TermsandConditions_Fragment);
        // The terms fragment replaces the form in the same container, and its title must be among
        // the visible texts, so it has to be laid out as visible.
        assertTrue(texts(a.findViewById(R.id.frame_containerr)).contains(a.getString(R.string.terms_title)));
    }
}
