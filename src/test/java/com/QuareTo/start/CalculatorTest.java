/*
 * Opens the calculator from the home screen's calculator tile and checks one sum entered with its
 * buttons.
 */
package com.QuareTo.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.QuareTo.AppTest;
import com.QuareTo.Calculator_Activity;
import com.QuareTo.R;
import com.QuareTo.activity.Home.HomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The home hub's calculator tile opens a working calculator. */
public class CalculatorTest extends AppTest {

    @Test
    public void computesASum() {
        signIn("Ali", "03001234567", "Seller");
        HomeActivity home = launch();
        click(home.findViewById(R.id.cal));
        // Peeks rather than takes the started intent, so nextActivity() can still build the
        // activity from it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(Calculator_Activity.class.getName(), next.getComponent().getClassName());
        Calculator_Activity calculator = nextActivity();

        // The presses spell 12 + 30.5, so the result view must read 42.5.
        for (int id : new int[]{R.id.btn_1, R.id.btn_2, R.id.btn_add, R.id.btn_3, R.id.btn_0, R.id.btn_dot,
                R.id.btn_5, R.id.btn_equal}) {
            click(calculator.findViewById(id));
        }
        assertEquals("42.5", ((TextView) calculator.findViewById(R.id.result)).getText().toString());
    }
}
