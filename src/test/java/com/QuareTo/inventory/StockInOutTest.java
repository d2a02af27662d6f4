/*
 * Exercises the stock in and stock out forms of Rice 5 kg through the UI, then checks the
 * backend's stock table as well as the screen. The stock-in tests type a supplier and quantities
 * and split the total over warehouses with the dropdown and the add button, or fill the supplier
 * from a fake contacts provider. The stock-out tests first seed a 6 and 4 stock in with move, then
 * fill the form that stockOutForm prepares. Warehouse entries carry their current stock in
 * brackets, and refusals show up as toasts that the tests read.
 */
package com.QuareTo.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.QuareTo.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Stock in across warehouses, stock out from one, and their limits. */
public class StockInOutTest extends InventoryTest {

    @Test
    public void stockInSplitsTheQuantityOverWarehouses() {
        AppCompatActivity activity = openHub();
        View form = openForm(activity, R.id.stockin);
        type(form, R.id.SupplierName, "Hamza Mills");
        type(form, R.id.SupplierNumberstockin, "03211234567");
        type(form, R.id.TotalQuantity, "10");
        type(form, R.id.UnitCost, "50");
        type(form, R.id.FreightCharges, "20");
        // The total is quantity times unit cost plus freight: 10 × 50 + 20 = 520.
        assertEquals("520", ((TextView) form.findViewById(R.id.TotalAmount)).getText().toString());
        pick(form, R.id.Warehouse_dropdown, "Main");
        type(form, R.id.WarehouseQuantity, "6");
        click(form.findViewById(R.id.add_Warehouse));
        pick(form, R.id.Warehouse_dropdown, "Shop");
        type(form, R.id.WarehouseQuantity, "5");
        // With 6 already assigned to Main, adding 5 would place 11 of the 10, so the form refuses
        // with a toast.
        click(form.findViewById(R.id.add_Warehouse));
        assertEquals("full Qtry", ShadowToast.getTextOfLatestToast());
        // 6 + 4 equals the total of 10, so this add is accepted and the split is complete.
        type(form, R.id.WarehouseQuantity, "4");
        click(form.findViewById(R.id.add_Warehouse));
        click(form.findViewById(R.id.btnFinishneww));

        // Back on the stock-in list, which now shows the 10.
        waitUntil(() -> row(screen(activity).findViewById(R.id.productlisting), "Rice") != null);
        assertTrue(all(row(screen(activity).findViewById(R.id.productlisting), "Rice")).contains("10"));
        // The split is checked in the store as well, so each warehouse's share must reach the
        // stock table separately.
        assertEquals(6, stock(main));
        assertEquals(4, stock(shop));
    }

    @Test
    public void supplierPickedFromThePhonesContacts() {
        // The contact picker reads through ContactsContract, so the permission is granted and the
        // fake provider is registered under that authority before the app starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        AppCompatActivity activity = openHub();
        click(openForm(activity, R.id.stockin).findViewById(R.id.SupplierContactNumber));
        tapRow(activity, R.id.recyclerContacts, "Hamza Mills");
        settle();

        View form = screen(activity);
        assertEquals("Hamza Mills", ((TextView) form.findViewById(R.id.SupplierName)).getText().toString());
        // The provider gives "0321 1234567", and the form is expected to hold it without the
        // space.
        assertEquals("03211234567", ((TextView) form.findViewById(R.id.SupplierNumberstockin)).getText().toString());
        // After the picker closes, the stock-in form for Rice must be the screen again.
        assertTrue(all(form), all(form).contains("Rice"));
    }

    /** The phone's contacts: two people with a number each. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The two values per row fit only a projection of exactly two columns, name then
            // number; the URI, selection, arguments and sort order are ignored.
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{"Bilal Store", "0333 1234567"});
            c.addRow(new Object[]{"Hamza Mills", "0321 1234567"});
            return c;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as ready; the remaining methods return null or
            // 0, as the tests only query.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void stockOutOfExactlyWhatTheWarehouseHolds() throws Exception {
        // Seeding Main with 6 makes its dropdown entry read "Main ( 6 )", which stockOutForm
        // picks.
        move("in", "[{\"id\":\"" + main + "\",\"qty\":\"6\"},{\"id\":\"" + shop + "\",\"qty\":\"4\"}]", 10);
        AppCompatActivity activity = openHub();
        View form = stockOutForm(activity);
        type(form, R.id.Quantity, "6");
        click(form.findViewById(R.id.submit));

        waitUntil(() -> row(screen(activity).findViewById(R.id.productlisting), "Rice") != null);
        // The list row now shows the remaining total of 4, all of it in Shop.
        assertTrue(all(row(screen(activity).findViewById(R.id.productlisting), "Rice")).contains("4"));
        assertEquals(0, stock(main));
        assertEquals(4, stock(shop));
    }

    @Test
    public void stockOutOfMoreThanThereIsIsRefused() throws Exception {
        move("in", "[{\"id\":\"" + main + "\",\"qty\":\"6\"},{\"id\":\"" + shop + "\",\"qty\":\"4\"}]", 10);
        AppCompatActivity activity = openHub();
        View form = stockOutForm(activity);
        type(form, R.id.Quantity, "7");
        click(form.findViewById(R.id.submit));
        settle();

        // Asking 7 of a warehouse holding 6 is refused with the available amount; stock stays at 6
        // and the only transaction is the seeded stock in.
        assertEquals("6 available only ", ShadowToast.getTextOfLatestToast());
        assertEquals(6, stock(main));
        assertEquals(1, server.store.table("inventory_transactions").size());
    }

    /** The stock-out form opens at the variant's price, so a quantity alone gives the total. */
    @Test
    public void stockOutIsTotalledAtTheShownPrice() {
        View form = openForm(openHub(), R.id.stockout);
        type(form, R.id.Quantity, "2");
        // The seeded variant's actual_price is 150, so a quantity of 2 totals 2 × 150 = 300.
        assertEquals("300", ((TextView) form.findViewById(R.id.TotalAmount)).getText().toString());
    }

    /** The stock-out form of Rice 5 kg from Main, filled but for the quantity. */
    private View stockOutForm(AppCompatActivity activity) {
        View form = openForm(activity, R.id.stockout);
        // The entry's label includes Main's current quantity, so the prefix given to pick must
        // include the bracketed 6.
        pick(form, R.id.Warehouse_dropdown, "Main ( 6 )");
        type(form, R.id.SupplierName, "Bilal Store");
        type(form, R.id.stockout_number, "03331234567");
        type(form, R.id.CustomerAddress, "Anarkali");
        type(form, R.id.SalePrice, "150");
        type(form, R.id.Notes, "cash sale");
        return form;
    }
}
