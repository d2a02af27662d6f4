/*
 * Reports a product from its page through a dialog. A message that is too short is refused with a
 * toast; a longer one is then sent, and the stored report row must carry the chosen reason, the
 * buyer and the product.
 */
package com.QuareTo.buying;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.QuareTo.R;
import com.QuareTo.activity.Home.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Job 7: reporting a product from its page, and the short message it refuses. */
public class ReportTest extends BuyingTest {

    @Test
    public void aReportIsSentWithItsReasonAndMessage() {
        Object ali = seller("Ali", "tokAli").get("id");
        Map<String, Object> rice = product(ali, "Basmati Rice", 1, 11, 111, 1, 250);
        Object bilal = buyer("Bilal", "tokBilal").get("id");
        HomeActivity home = launch();
        click(openProduct(home, 0).findViewById(R.id.report));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The root of the radio group is the dialog's content, where the radio buttons, the
        // message field and the OK button are looked up.
        View form = dialog.findViewById(R.id.radiogroup).getRootView();
        click(form.findViewById(R.id.radio_1));
        ((EditText) form.findViewById(R.id.Message)).setText("no");
        // "no" has 2 characters, under the minimum of 4, so OK must refuse it with the toast
        // checked next.
        click(form.findViewById(R.id.buttonOk));
        assertEquals("Enter Message Minimum 4 Characters", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.Message)).setText("Not basmati at all");
        click(form.findViewById(R.id.buttonOk));
        waitUntil(() -> "Thank you, your report has been sent".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.store.table("reports").size());
        Map<String, Object> report = server.store.table("reports").get(0);
        // radio_1 is expected to map to the reason Fake.
        assertEquals("Fake", report.get("reason"));
        assertEquals(bilal, report.get("from_user_id"));
        // from_user_id and p_id tie the report to the signed-in buyer and the opened product.
        assertEquals(rice.get("id"), report.get("p_id"));
    }
}
