/*
 * Opens the whole Grocery category from a home row's "more", opens its filter, picks the Pulses
 * sub-category and applies it, then expects only Daal in the grid. The button helper finds the
 * filter's apply button by its label.
 */
package com.QuareTo.buying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.activity.Home.HomeActivity;

import org.junit.Test;

/** Job 4: the filter of a category's list narrows its grid to a sub-category. */
public class FilterTest extends BuyingTest {

    @Test
    public void aFilterNarrowsTheGrid() {
        Object ali = seller("Ali", "tokAli").get("id");
        product(ali, "Basmati Rice", 1, 11, 111, 1, 250);
        product(ali, "Daal", 1, 12, 121, 2, 150);
        buyer("Bilal", "tokBilal");
        HomeActivity home = launch();
        waitUntil(() -> ((RecyclerView) home.findViewById(R.id.recyclerhomeproduct_Catgry)).getChildCount() > 0);
        // The first home row belongs to category 1, which holds both seeded products.
        click(((RecyclerView) home.findViewById(R.id.recyclerhomeproduct_Catgry)).getChildAt(0).findViewById(R.id.more));
        waitUntil(() -> texts(shown(home, R.id.frame_container).getView()).contains("Daal"));
        click(shown(home, R.id.frame_container).getView().findViewById(R.id.filterimage));
        settle();

        ViewGroup filter = (ViewGroup) shown(home, R.id.frame_container).getView();
        assertTrue(texts(filter).contains("Grocery"));
        // the sub-categories of Grocery: Rice, Pulses, Flour
        RecyclerView subs = (RecyclerView) filter.getChildAt(4);
        // Row 1 is Pulses, sub-category 12, whose only product is Daal.
        click(subs.getChildAt(1).findViewById(R.id.radioButton));
        assertTrue(texts(filter).contains("Pulses"));
        click(button(filter, "Apply Filter"));
        waitUntil(() -> texts(shown(home, R.id.frame_container).getView()).contains("Daal"));
        View results = shown(home, R.id.frame_container).getView();
        // Daal is the one product in sub-category 12; Basmati Rice, in 11, is filtered out.
        assertEquals(1, ((RecyclerView) results.findViewById(R.id.recyclerhomeproduct)).getAdapter().getItemCount());
    }

    /**
     * Searches only root's direct children, not nested layouts, and compares the label with
     * contentEquals so any CharSequence text matches; a missing button fails the test with its
     * label.
     */
    private static View button(ViewGroup root, String text) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof android.widget.Button && text.contentEquals(((android.widget.Button) child).getText())) return child;
        }
        throw new AssertionError("no button " + text);
    }
}
