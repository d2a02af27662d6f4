package com.QuareTo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.backend.BackendServer;
import com.QuareTo.model.Register.RegisterUserModel;
import com.QuareTo.utils.Tools;
import com.squareup.picasso.PicassoProvider;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: the backend replacement runs at the address that WebLink names, with
 * its seed data fresh for each test, and the app is started from its launcher.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer().start(URI.create(WebLink.Server).getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void resetState() {
        server.store.reset();
        // Robolectric creates none of the manifest's providers: Picasso takes its context from its own
        Robolectric.setupContentProvider(PicassoProvider.class);
        Varibles.user_id = "";
        Varibles.registerUserModel = null;
    }

    /** Runs the main looper until the condition holds (Volley's replies arrive there). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Lets the requests under way finish and their replies be handled: runs the main looper until
     * the backend has answered nothing for half a second (five seconds at most).
     */
    protected static void settle() {
        long start = System.currentTimeMillis();
        while (System.currentTimeMillis() - Math.max(start, server.lastExchange) < 500
                && System.currentTimeMillis() - start < 5000) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores a user in the backend replacement and saves it as signed in, as a login does. */
    protected static Map<String, Object> signIn(String name, String phone, String userType) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("name", name);
        row.put("phone", phone);
        row.put("user_type", userType);
        row.put("bussiness_name", name + " Traders");
        row.put("address", "Mall Road");
        row = server.store.insert("users", row);
        RegisterUserModel user = Tools.gson.fromJson(Tools.gson.toJson(row), RegisterUserModel.class);
        Tools.SaveUserdatalogin(RuntimeEnvironment.getApplication(), user);
        return row;
    }

    /** Creates the launcher and returns the activity that it opens. */
    protected static <T extends Activity> T launch() {
        Robolectric.buildActivity(com.QuareTo.activity.Home.Splash_Activity.class).setup();
        T activity = nextActivity();
        settle();
        return activity;
    }

    /** Builds the activity that the app started last. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T nextActivity() {
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return (T) Robolectric.buildActivity(classOf(next), next).setup().get();
    }

    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The fragment shown in the container, after pending transactions have run. */
    protected static Fragment shown(AppCompatActivity activity, int container) {
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(container);
    }

    /** Clicks a view and runs what the click posts. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view as a finger does (a touch down and up on it) and runs what the tap posts. */
    protected static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows of the list with that id, laid out as on a phone screen. */
    protected static List<View> rows(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        List<View> out = new ArrayList<>();
        if (rv == null || rv.getAdapter() == null) return out;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        for (int i = 0; i < rv.getChildCount(); i++) out.add(rv.getChildAt(i));
        return out;
    }

    /** The visible text of a view tree, one entry a TextView. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
