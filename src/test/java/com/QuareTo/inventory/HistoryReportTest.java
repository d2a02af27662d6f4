/*
 * Drives the transaction history and stock report screens through the UI after seeding moves
 * through the backend, then checks what they render as joined text. Each test starts with
 * inThenOut, so the store holds one stock in of 10 split 6 to Main and 4 to Shop, and one stock
 * out of 6 from Main. openHistory walks from the hub to the records list and waits until a Rice
 * row is laid out, and history then finds rows by their text. Filters, the invoice and both report
 * tables are read back row by row.
 */
package com.QuareTo.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.QuareTo.R;

import org.junit.Test;

/** The transaction history with its filter and invoice, and the stock report. */
public class HistoryReportTest extends InventoryTest {

    /** 10 in (6 Main, 4 Shop), then 6 out of Main. */
    private void inThenOut() throws Exception {
        // For a stock in, the warehouse argument is a JSON split whose quantities, 6 + 4, add up
        // to the total of 10.
        move("in", "[{\"id\":\"" + main + "\",\"qty\":\"6\"},{\"id\":\"" + shop + "\",\"qty\":\"4\"}]", 10);
        // A stock out names one warehouse id as plain text; taking 6 from Main leaves Main at 0
        // and Shop at 4.
        move("out", String.valueOf(main), 6);
    }

    /** Hub → Stock In list → Transactions → View Records (today). */
    private AppCompatActivity openHistory() {
        AppCompatActivity activity = openHub();
        click(screen(activity).findViewById(R.id.stockin));
        click(screen(activity).findViewById(R.id.view_transaction));
        click(screen(activity).findViewById(R.id.btn_Submit));
        // The records list fills asynchronously, so this wait keeps the later lookups from running
        // before the rows are bound.
        waitUntil(() -> row(screen(activity).findViewById(R.id.Transhisinventoryrecyleview), "Rice") != null);
        return activity;
    }

    private View history(AppCompatActivity activity, String text) {
        return row(screen(activity).findViewById(R.id.Transhisinventoryrecyleview), text);
    }

    @Test
    public void historyShowsTheDaysMovesAndFiltersThem() throws Exception {
        inThenOut();
        AppCompatActivity activity = openHistory();
        // move puts the same supplier and customer names on every transaction, so the stock in is
        // found by its supplier and the stock out by its customer.
        assertTrue(all(history(activity, "Hamza Mills")).contains("Quantity: 10"));
        assertTrue(all(history(activity, "Bilal Store")).contains("Quantity: 6"));

        // The filter panel is reopened before each option; choosing status_in keeps only stock in
        // rows, so the customer's row must vanish.
        click(screen(activity).findViewById(R.id.filter_click));
        click(screen(activity).findViewById(R.id.status_in));
        waitUntil(() -> history(activity, "Hamza Mills") != null);
        assertNull(history(activity, "Bilal Store"));

        click(screen(activity).findViewById(R.id.filter_click));
        click(screen(activity).findViewById(R.id.today));
        waitUntil(() -> history(activity, "Hamza Mills") != null);
        assertNull(history(activity, "Bilal Store"));

        click(screen(activity).findViewById(R.id.filter_click));
        // Clearing brings both rows back, and waiting on the stock-out row makes sure the reload
        // has finished before checking the other one.
        click(screen(activity).findViewById(R.id.clearsearch));
        waitUntil(() -> history(activity, "Bilal Store") != null);
        assertTrue(history(activity, "Hamza Mills") != null);
    }

    @Test
    public void aTransactionOpensAsAnInvoice() throws Exception {
        inThenOut();
        AppCompatActivity activity = openHistory();
        click(history(activity, "Hamza Mills"));
        String invoice = all(screen(activity));
        // The test expects the first stored transaction to carry the id TR1001 and the supplier
        // typed by move.
        assertTrue(invoice, invoice.contains("Stock In") && invoice.contains("TRxId: TR1001") && invoice.contains("Supplier: Hamza Mills"));
        // Each invoice line is expected to show product, warehouse, quantity, unit cost and their
        // product: 6 × 100 = 600 for Main and 4 × 100 = 400 for Shop.
        assertTrue(invoice, invoice.contains("Rice 5 kg | Main | 6 | 100 | 600") && invoice.contains("Rice 5 kg | Shop | 4 | 100 | 400"));
    }

    @Test
    public void reportOfAllProducts() throws Exception {
        inThenOut();
        AppCompatActivity activity = openHub();
        click(screen(activity).findViewById(R.id.ViewReports));
        click(screen(activity).findViewById(R.id.btn_Allproduct));
        click(screen(activity).findViewById(R.id.btn_Submit));
        ViewGroup table = screen(activity).findViewById(R.id.datatableview);
        // Child 0 is not checked; children 1 and 2 hold the product and its variant, and their
        // figures agree with 0 + 10 − 6 = 4.
        waitUntil(() -> table.getChildCount() == 3);
        assertEquals("Rice | 0 | 10 | 6 | 4", all(table.getChildAt(1)));
        assertEquals("5 kg | 0 | 10 | 6 | 4", all(table.getChildAt(2)));
        // Save PDF (PdfGeneratornew) is not clicked: android.graphics.pdf.PdfDocument has no native
        // part under Robolectric.
    }

    @Test
    public void reportOfOneWarehouse() throws Exception {
        inThenOut();
        AppCompatActivity activity = openHub();
        click(screen(activity).findViewById(R.id.ViewReports));
        click(screen(activity).findViewById(R.id.btn_AllWarehouse));
        pick(screen(activity), R.id.warehouse, "Shop");
        click(screen(activity).findViewById(R.id.btn_Submit));
        ViewGroup table = screen(activity).findViewById(R.id.datatableview);
        waitUntil(() -> table.getChildCount() == 3);
        // Only Shop's moves count here: 4 came in and nothing went out, so the variant row ends at
        // 4 and Main's stock out of 6 is absent.
        assertEquals("5 kg | 0 | 4 | 0 | 4", all(table.getChildAt(2)));
    }
}
