/*
 * Opens the search bottom sheet from the top bar, enters a keyword, picks a brand and searches.
 * The result grid must hold only the products that match both.
 */
package com.QuareTo.buying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.activity.Home.HomeActivity;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import org.junit.Test;

/** Job 3: the top bar's search with a keyword and a brand. */
public class SearchTest extends BuyingTest {

    @Test
    public void aKeywordAndABrandFindTheirProducts() {
        Object ali = seller("Ali", "tokAli").get("id");
        product(ali, "Basmati Rice", 1, 11, 111, 1, 250);
        product(ali, "Sella Rice", 1, 11, 112, 2, 200);
        product(ali, "Sugar", 2, 21, 211, 2, 90);
        buyer("Bilal", "tokBilal");
        HomeActivity home = launch();
        click(home.findViewById(R.id.searcher));
        // The sheet is a dialog fragment looked up by its tag, not part of the hub's frame
        // container.
        View sheet = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("BottomSheetDialogSearch")).getView();
        ((EditText) sheet.findViewById(R.id.et_search)).setText("rice");
        MaterialAutoCompleteTextView brand = sheet.findViewById(R.id.Brandstype);
        // the second brand, Shan (id 2)
        pick(brand, 1);
        // The lowercase keyword "rice" is expected to match the capitalised product names.
        click(sheet.findViewById(R.id.serachbt));
        waitUntil(() -> texts(shown(home, R.id.frame_container).getView()).contains("Sella Rice"));
        View results = shown(home, R.id.frame_container).getView();
        // "rice" matches Basmati Rice (brand 1) and Sella Rice (brand 2), while brand 2 matches
        // Sella Rice and Sugar; only Sella Rice meets both, hence a count of 1.
        assertEquals(1, ((RecyclerView) results.findViewById(R.id.recyclerhomeproduct)).getAdapter().getItemCount());
        assertFalse(texts(results).contains("Basmati Rice"));
    }
}
