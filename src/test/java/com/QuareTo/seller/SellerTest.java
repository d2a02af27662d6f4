package com.QuareTo.seller;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.AppTest;

import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** What the seller's tests share: typing, picking from lists and dropdowns, dialogs. */
public abstract class SellerTest extends AppTest {

    /** Builds the activity that the app started last and keeps its controller (to resume it later). */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> ActivityController<T> nextController() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            Class<T> c = (Class<T>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(c, next).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void type(View field, String text) {
        ((TextView) field).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row view at position of a list, after laying the list out. */
    protected static View row(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks the dropdown entry at position, as a tap on it in the open list does. */
    protected static void pick(AutoCompleteTextView field, int position) {
        field.setText(String.valueOf(field.getAdapter().getItem(position)), false);
        if (field.getOnItemClickListener() != null) {
            field.getOnItemClickListener().onItemClick(null, null, position, position);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A product of the user, stored as the product form stores it: Grocery / Rice, 1 kg and 5 kg. */
    protected static Map<String, Object> product(Object userId, String name) {
        Map<String, String> p = new HashMap<>();
        p.put("action", "add");
        p.put("user_id", String.valueOf(userId));
        p.put("name", name);
        p.put("desc", name + " of good quality");
        p.put("cat_main_id", "1");
        p.put("cat_sub_id", "11");
        p.put("cat_sub_sub_id", "111");
        p.put("products_variants", "[{\"unit\":\"kg\",\"value\":[\"1\",\"5\"],\"custom_unit\":\"null\",\"custom_value\":\"null\",\"colors\":\"null\"}]");
        p.put("features", "null");
        p.put("images", "null");
        try {
            server.call("product", p);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        List<Map<String, Object>> rows = server.store.findBy("products", "name", name);
        return rows.get(rows.size() - 1);
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The messages of the success and error dialogs (Tools) shown so far. */
    protected static List<String> dialogMessages() {
        List<String> out = new java.util.ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView message = d.findViewById(com.QuareTo.R.id.show_message);
            if (message != null) {
                out.add(message.getText().toString());
            }
        }
        return out;
    }
}
