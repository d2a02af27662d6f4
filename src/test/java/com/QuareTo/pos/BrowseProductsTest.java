package com.QuareTo.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.QuareTo.R;

import org.junit.Test;

/** Job 1: the POS tile lists the seller's products with their stock, and the search filters them. */
public class BrowseProductsTest extends PosTest {
    @Test
    public void posTileListsProductsAndSearchFilters() {
        start();
        tap(R.id.userpos);
        waitFor("1 Products");
        assertTrue(texts(screen().getView()).contains("Basmati Rice"));
        assertTrue(texts(screen().getView()).contains("Items : 10"));

        ((EditText) screen().getView().findViewById(R.id.search_product)).setText("sugar");
        assertEquals("0 Products", ((TextView) screen().getView().findViewById(R.id.Products_total)).getText().toString());
    }
}
