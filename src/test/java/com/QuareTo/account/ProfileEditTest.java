/*
 * Creates an account directly through the backend replacement's accounts call, saves it as signed
 * in, and fakes both a GPS fix and an image-picker result so the profile screen has coordinates
 * and a picture to save. After checking the stored row, the test wipes the app's preferences and
 * logs in again with an SMS code. Because of that wipe, the password shown in the profile
 * afterwards can only come from the backend.
 */
package com.QuareTo.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.widget.EditText;

import com.QuareTo.AppTest;
import com.QuareTo.R;
import com.QuareTo.activity.Home.HomeActivity;
import com.QuareTo.activity.Home.MainActivityRegisterNew;
import com.QuareTo.activity.UserProfile.MyProfileSettings;
import com.QuareTo.backend.Json;
import com.QuareTo.model.Register.RegisterUserModel;
import com.QuareTo.utils.Tools;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Map;

/**
 * A signed-in trader opens "My profile" from the drawer, changes it and saves, then logs in again
 * with the code texted to the phone.
 */
public class ProfileEditTest extends AppTest {

    @Test
    @SuppressWarnings("unchecked")
    public void aProfileEditIsStoredAndTheUserLogsInAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The reply nests the new user under response.data.user, and the casts below follow that
        // shape.
        Map<String, Object> reply = (Map<String, Object>) server.call("accounts",
                Map.of("action", "add", "name", "Ali Raza", "phone", "03001234567", "user_type", "Seller"));
        Map<String, Object> me = (Map<String, Object>) ((Map<String, Object>) ((Map<String, Object>) reply.get("response")).get("data")).get("user");
        // The map goes through JSON into the app's model and is saved as a login would save it, so
        // launch() opens HomeActivity.
        Tools.SaveUserdatalogin(app, Tools.gson.fromJson(Json.write(me), RegisterUserModel.class));
        // Permissions are granted and the GPS provider is enabled before the fix is simulated; the
        // saved profile is expected to carry exactly these coordinates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.5204);
        here.setLongitude(74.3587);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);

        HomeActivity home = launch();
        click(home.findViewById(R.id.drawer_profile));
        MyProfileSettings p = nextActivity();
        // settle lets the profile screen's loading requests finish before its fields are changed.
        settle();

        click(p.findViewById(R.id.Profile_Image_click));
        Uri picked = Uri.parse("content://media/external/images/media/7");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The picked image is an 8x8 PNG that the shadow content resolver serves under a media
        // URI, so the app can open and decode it.
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        ShadowActivity sp = shadowOf(p);
        // Each call to getNextStartedActivityForResult takes one pending start-for-result, and
        // each of the two is answered with the same picked image.
        sp.receiveResult(sp.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
        sp.receiveResult(sp.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));

        ((EditText) p.findViewById(R.id.editnameName)).setText("Ali Raza Khan");
        ((EditText) p.findViewById(R.id.businessname)).setText("Raza Traders");
        ((EditText) p.findViewById(R.id.Address)).setText("12 Mall Road");
        ((EditText) p.findViewById(R.id.Password)).setText("secret12");
        click(p.findViewById(R.id.profileupdate));
        // The wait depends only on the name; the other fields are read after it, so the test needs
        // them stored in the same update.
        waitUntil(() -> "Ali Raza Khan".equals(server.store.get("users", me.get("id")).get("name")));

        Map<String, Object> row = server.store.get("users", me.get("id"));
        assertEquals("Raza Traders", row.get("bussiness_name"));
        assertEquals("12 Mall Road", row.get("address"));
        // Coordinates are stored as strings that carry the simulated fix's digits.
        assertEquals("31.5204", row.get("late_cords"));
        assertEquals("74.3587", row.get("long_cords"));
        assertNotEquals("", String.valueOf(row.get("profile_image")));
        // waitOpened also drains the queue of started activities, so the next launch() picks up
        // what the launcher starts rather than an older intent.
        SignUpLoginTest.waitOpened(HomeActivity.class);

        // the app's data cleared, as on a new phone
        app.getSharedPreferences(Tools.namemyMyPref, Context.MODE_PRIVATE).edit().clear().commit();
        // With the saved login cleared, the launcher is expected to open the registration activity
        // instead of home.
        MainActivityRegisterNew a = launch();
        ((EditText) a.findViewById(R.id.phone)).setText("3001234567");
        // This is the same log-in path for a number that already has an account as in
        // logInWithTheCodeOpensHomeAsThatUser.
        click(a.findViewById(R.id.registeras));
        shown(a, R.id.frame_containerr);
        ((EditText) a.findViewById(R.id.otp_view)).setText(SignUpLoginTest.smsCode("03001234567"));
        click(a.findViewById(R.id.resetpassword_button));
        SignUpLoginTest.waitOpened(HomeActivity.class);
        // The code check saved a login again, so a new launch opens home.
        home = launch();
        click(home.findViewById(R.id.drawer_profile));
        // Preferences were cleared before this login, so the password here comes from the account
        // the backend returned, which is the value the profile update stored.
        assertEquals("secret12", ((EditText) nextActivity().findViewById(R.id.Password)).getText().toString());
    }
}
