/*
 * Tests the inventory hub and the variant editor reached through Products in Inventory, reading
 * results both from the rendered views and from the product record in the backend store. openForm
 * with the addProduct button stops at the editor without tapping a variant row. From the editor,
 * the move and history buttons lead to the transfer form and the variant's own transaction list.
 * variant() reads the first variant of product 1 straight from the store after each save.
 */
package com.QuareTo.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.QuareTo.R;
import com.QuareTo.backend.Json;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** The hub, the products in inventory and, from there, one variant's editor and its buttons. */
public class VariantEditorTest extends InventoryTest {

    @Test
    public void hubOffersTheSixJobs() {
        String hub = all(screen(openHub()));
        // Each label is checked on its own, and the whole hub text is the failure message, so a
        // missing button is easy to spot.
        for (String button : new String[]{"Stock In", "Stock Out", "Products in Inventory", "Warehouses", "Gate Pass", "Stock Reports"})
            assertTrue(hub, hub.contains(button));
    }

    @Test
    public void productsInInventoryShowTheirStock() throws Exception {
        // Only Main gets stock here, all 7 of the total.
        move("in", "[{\"id\":\"" + main + "\",\"qty\":\"7\"}]", 7);
        AppCompatActivity activity = openHub();
        click(screen(activity).findViewById(R.id.addProduct));
        View[] rice = new View[1];
        waitUntil(() -> (rice[0] = row(screen(activity).findViewById(R.id.productlisting), "Rice")) != null);
        // The row must show both the stocked 7 and the seeded actual_price of 150.
        assertTrue(all(rice[0]), all(rice[0]).contains("7") && all(rice[0]).contains("Price : 150"));
    }

    @Test
    public void editAndDisableAVariant() {
        AppCompatActivity activity = openHub();
        View editor = openForm(activity, R.id.addProduct);
        assertEquals("Bag", ((TextView) editor.findViewById(R.id.Packaging)).getText().toString());
        type(editor, R.id.BuyingCost, "160");
        type(editor, R.id.MoQ, "5");
        type(editor, R.id.Skutv, "RICE-5");
        click(editor.findViewById(R.id.savevariants));
        // Saving is asynchronous, so the test waits for the new price to reach the store before
        // checking the other fields saved with it.
        waitUntil(() -> "160".equals(variant().get("actual_price")));
        assertEquals("5", variant().get("moq"));
        assertEquals("RICE-5", variant().get("sku"));

        TextView disable = editor.findViewById(R.id.dslbvariant);
        click(disable);
        // The one button toggles: its label turns to Enable once the stored status is "0", and
        // back to Disable at "1".
        waitUntil(() -> "Enable".contentEquals(disable.getText()));
        assertEquals("0", variant().get("status"));
        click(disable);
        waitUntil(() -> "Disable".contentEquals(disable.getText()));
        assertEquals("1", variant().get("status"));
    }

    @Test
    public void transferMovesStockBetweenWarehouses() throws Exception {
        move("in", "[{\"id\":\"" + main + "\",\"qty\":\"6\"}]", 6);
        AppCompatActivity activity = openHub();
        click(openForm(activity, R.id.addProduct).findViewById(R.id.move));
        View form = screen(activity);
        // Entries show current stock, Main holding 6 and Shop none, so both prefixes need the
        // bracketed counts.
        pick(form, R.id.from_warehouse_id, "Main ( 6 )");
        pick(form, R.id.to_warehouse_id, "Shop ( 0 )");
        type(form, R.id.stock_quantiy, "2");
        type(form, R.id.note, "for the shop");
        click(form.findViewById(R.id.submit));
        // The wait ends when Shop holds the 2; Main keeps 6 − 2 = 4.
        waitUntil(() -> stock(shop) == 2);
        assertEquals(4, stock(main));
        settle();
        // Back on the variant editor, the transfer done.
        assertTrue(screen(activity).findViewById(R.id.savevariants) != null);
    }

    @Test
    public void historyOfOneVariant() throws Exception {
        move("in", "[{\"id\":\"" + main + "\",\"qty\":\"6\"}]", 6);
        move("out", String.valueOf(main), 2);
        AppCompatActivity activity = openHub();
        click(openForm(activity, R.id.addProduct).findViewById(R.id.historyy));
        View[] out = new View[1];
        // The variant's history lists the stock out of 2 under its customer, Bilal Store, and the
        // stock in under its supplier, Hamza Mills.
        waitUntil(() -> (out[0] = row(screen(activity).findViewById(R.id.Transhisinventoryrecyleview), "Bilal Store")) != null);
        assertTrue(all(out[0]), all(out[0]).contains("Rice 5 kg") && all(out[0]).contains("Quantity: 2"));
        assertTrue(row(screen(activity).findViewById(R.id.Transhisinventoryrecyleview), "Hamza Mills") != null);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> variant() {
        // The unchecked cast expects product 1 to keep its variants as a list with the seeded
        // variant first.
        return ((List<Map<String, Object>>) server.store.get("products", 1).get("variant")).get(0);
    }
}
