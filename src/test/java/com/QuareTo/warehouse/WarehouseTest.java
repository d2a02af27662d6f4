/*
 * Signs a seller in before each test, seeds server.store directly or fills the warehouse form
 * through the UI, and drives HomeActivity from its warehouses tile. The tests check that a new
 * warehouse appears in the list and in Stock In's warehouse picker. They also check that editing
 * prefills the form and rewrites the server row, and that delete reloads the list from the server.
 * Further tests check that a row opens its stock and then the product's variants, that search
 * filters rows, and that a name under three characters is refused with a toast. The helpers open
 * the list, fill the form through its city dropdown, and insert warehouse and product rows shaped
 * as the app reads them.
 */
package com.QuareTo.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.AppTest;
import com.QuareTo.R;
import com.QuareTo.activity.Home.HomeActivity;
import com.QuareTo.fragment.Inventory.Stock_In_Fragmnet;
import com.QuareTo.fragment.WareHouse.AddWareHouse_Fragment;
import com.QuareTo.fragment.WareHouse.MyWareHouse_Fragment;
import com.QuareTo.fragment.WareHouse.WareHouseStock_Fragment;
import com.QuareTo.fragment.Inventory.infonventory_Fragment;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The seller's warehouses listed, added, edited, deleted, and one's stock. */
@SuppressWarnings("unchecked")
public class WarehouseTest extends AppTest {

    /**
     * The signed-in seller; its "id" owns every warehouse and product the helpers insert.
     */
    Map<String, Object> seller;

    @Before
    public void seller() {
        seller = signIn("Ali", "03001234567", "seller");
    }

    @Test
    public void addedWarehouseShowsInTheListAndTheStockInPicker() {
        // A product exists before launch so Stock In later has one row to pick.
        product(seller.get("id"), "Rice");
        HomeActivity home = launch();
        View list = openWarehouses(home);
        click(list.findViewById(R.id.add_warehouse_click));
        View form = shown(home, R.id.frame_container).getView();
        // City index 1 picks Karachi, as the assertion below shows; name, address and phone are
        // typed as given.
        fill(form, "Main Store", "Shah Alam Market", 1, "03211234567");
        click(form.findViewById(R.id.addwarehouseclick));
        // Saving returns to the list asynchronously; the wait covers both the fragment switch and
        // the reloaded name.
        waitUntil(() -> shown(home, R.id.frame_container) instanceof MyWareHouse_Fragment
                && texts(shown(home, R.id.frame_container).getView()).contains("Main Store"));
        // The seller has only this one warehouse, so the first match is it.
        Map<String, Object> w = server.store.findBy("warehouses", "user_id", seller.get("id")).get(0);
        assertEquals("Karachi", w.get("city"));

        // stock in: inventory hub → Stock In → the product → its variant → the warehouse picker
        HomeActivity again = launch();
        click(again.findViewById(R.id.userproductinventory));
        click(shown(again, R.id.frame_container).getView().findViewById(R.id.stockin));
        waitUntil(() -> rows(shown(again, R.id.frame_container).getView(), R.id.productlisting).size() == 1);
        click(rows(shown(again, R.id.frame_container).getView(), R.id.productlisting).get(0));
        // The click lands on the variant row's LinearLayout_stock, which opens Stock In for that
        // variant.
        click(rows(shown(again, R.id.frame_container).getView(), R.id.Virentsrecyleview).get(0)
                .findViewById(R.id.LinearLayout_stock));
        assertTrue(shown(again, R.id.frame_container) instanceof Stock_In_Fragmnet);
        MaterialAutoCompleteTextView picker = shown(again, R.id.frame_container).getView().findViewById(R.id.Warehouse_dropdown);
        // The picker's adapter is filled once warehouses load, so it may be null at first.
        waitUntil(() -> picker.getAdapter() != null && picker.getAdapter().getCount() == 1);
        // 0 items, since no stock row exists for Main Store.
        assertEquals("Main Store ( 0 ) Items", picker.getAdapter().getItem(0));
    }

    @Test
    public void editChangesTheWarehouse() {
        // The helper stores Lahore as the city, which the edit form must prefill.
        Map<String, Object> w = warehouse("Old Godown", "Ravi Road");
        HomeActivity home = launch();
        View list = openWarehouses(home);
        click(rows(list, R.id.recyclerMyWarehouses).get(0).findViewById(R.id.edit));
        assertTrue(shown(home, R.id.frame_container) instanceof AddWareHouse_Fragment);
        View form = shown(home, R.id.frame_container).getView();
        assertEquals("Lahore", ((EditText) form.findViewById(R.id.Warehouse_City)).getText().toString());
        // A null phone keeps the prefilled one; index 2 picks Islamabad.
        fill(form, "New Godown", "Ravi Road Block 2", 2, null);
        click(form.findViewById(R.id.addwarehouseclick));
        // The update reaches the server asynchronously; this waits until the stored name changes.
        waitUntil(() -> "New Godown".equals(server.store.get("warehouses", w.get("id")).get("name")));
        Map<String, Object> after = server.store.get("warehouses", w.get("id"));
        assertEquals("Ravi Road Block 2", after.get("address"));
        assertEquals("Islamabad", after.get("city"));
        // The list shown afterwards carries the new name.
        waitUntil(() -> texts(shown(home, R.id.frame_container).getView()).contains("New Godown"));
    }

    @Test
    public void deleteRemovesTheWarehouse() {
        warehouse("Old Godown", "Ravi Road");
        warehouse("Cold Store", "Canal Bank");
        HomeActivity home = launch();
        View list = openWarehouses(home);
        // Row 0 here is Old Godown, the one the final assertion expects gone.
        click(rows(list, R.id.recyclerMyWarehouses).get(0).findViewById(R.id.delete));
        waitUntil(() -> server.store.table("warehouses").size() == 1);
        // the list is opened again, from the server
        waitUntil(() -> shown(home, R.id.frame_container).getView() != list
                && texts(shown(home, R.id.frame_container).getView()).contains("Cold Store"));
        assertFalse(texts(shown(home, R.id.frame_container).getView()).contains("Old Godown"));
    }

    @Test
    public void aWarehouseRowShowsItsProductsAndStock() {
        Map<String, Object> w = warehouse("Main Store", "Shah Alam Market");
        Map<String, Object> rice = product(seller.get("id"), "Rice");
        Map<String, Object> stock = new LinkedHashMap<>();
        stock.put("product_id", rice.get("id"));
        // The product's only variant id ties the stock row to it.
        stock.put("variant_id", ((List<Map<String, Object>>) rice.get("variant")).get(0).get("id"));
        stock.put("warehouse_id", w.get("id"));
        // 7 is the single stock row, so the total shown is "7".
        stock.put("quantity", 7);
        server.store.insert("stock", stock);
        HomeActivity home = launch();
        View list = openWarehouses(home);
        click(rows(list, R.id.recyclerMyWarehouses).get(0));
        assertTrue(shown(home, R.id.frame_container) instanceof WareHouseStock_Fragment);
        View stockView = shown(home, R.id.frame_container).getView();
        waitUntil(() -> rows(stockView, R.id.productlisting).size() == 1);
        assertEquals("7", ((TextView) stockView.findViewById(R.id.totalstockk)).getText().toString());
        assertTrue(texts(rows(stockView, R.id.productlisting).get(0)).contains("Rice"));

        // Opening the product row shows its variants, one here.
        click(rows(stockView, R.id.productlisting).get(0));
        assertTrue(shown(home, R.id.frame_container) instanceof infonventory_Fragment);
        View variants = shown(home, R.id.frame_container).getView();
        assertEquals(1, rows(variants, R.id.Virentsrecyleview).size());
    }

    @Test
    public void searchFiltersTheList() {
        warehouse("Old Godown", "Ravi Road");
        warehouse("Cold Store", "Canal Bank");
        HomeActivity home = launch();
        View list = openWarehouses(home);
        ((EditText) list.findViewById(R.id.search_product)).setText("canal");
        // No wait after setText: the filter applies as the text changes.
        List<View> shownRows = rows(list, R.id.recyclerMyWarehouses);
        assertEquals(1, shownRows.size());
        assertTrue(texts(shownRows.get(0)).contains("Cold Store"));
    }

    @Test
    public void aTooShortNameIsRefused() {
        HomeActivity home = launch();
        View list = openWarehouses(home);
        click(list.findViewById(R.id.add_warehouse_click));
        View form = shown(home, R.id.frame_container).getView();
        // "AB" has two characters, one under the minimum; city index 0 only completes the form.
        fill(form, "AB", "Shah Alam Market", 0, "03211234567");
        click(form.findViewById(R.id.addwarehouseclick));
        settle();
        // The toast text is matched exactly, double space included.
        assertEquals("Enter Warehouse name  atleast 3 Characters", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(home, R.id.frame_container) instanceof AddWareHouse_Fragment);
        // Nothing reaches the server and the form stays open.
        assertTrue(server.store.table("warehouses").isEmpty());
    }

    // ---------------------------------------------------------------- helpers

    /** Home's warehouses tile, and the list it opens once loaded. */
    static View openWarehouses(HomeActivity home) {
        click(home.findViewById(R.id.shoplayout));
        assertTrue(shown(home, R.id.frame_container) instanceof MyWareHouse_Fragment);
        // Lets the warehouse list load before the view is handed back.
        settle();
        return shown(home, R.id.frame_container).getView();
    }

    /** Types the form's fields (null leaves one as it is) and picks the city at cityIndex from its list. */
    static void fill(View form, String name, String address, int cityIndex, String phone) {
        if (name != null) ((EditText) form.findViewById(R.id.Warehouse_name)).setText(name);
        if (address != null) ((EditText) form.findViewById(R.id.Warehouse_adress)).setText(address);
        if (phone != null) ((EditText) form.findViewById(R.id.warehouse_Contact_Number)).setText(phone);
        MaterialAutoCompleteTextView city = form.findViewById(R.id.Warehouse_City);
        // Touching opens the city dropdown; the assertion matters because setListSelection acts
        // only while the popup is showing.
        touch(city);
        assertTrue(city.isPopupShowing());
        city.setListSelection(cityIndex);
        // performCompletion takes the selected item as if it were tapped and writes it into the
        // field.
        city.performCompletion();
    }


    /**
     * Inserts a warehouse for the seller with a fixed phone, location and city Lahore, and returns
     * the whole stored row.
     */
    Map<String, Object> warehouse(String name, String address) {
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("user_id", seller.get("id"));
        w.put("name", name);
        w.put("address", address);
        w.put("phone", "03001112223");
        w.put("location_id", 1);
        w.put("city", "Lahore");
        return server.store.insert("warehouses", w);
    }

    /** A seller's product with one variant (5 kg), in the ProductsItem shape. */
    static Map<String, Object> product(Object sellerId, String name) {
        Map<String, Object> v = new LinkedHashMap<>();
        // The variant gets its id from the store's variants counter, though only the product row
        // is inserted.
        v.put("id", server.store.nextId("variants"));
        v.put("value", "5");
        v.put("unit", "kg");
        v.put("total_qty", "0");
        v.put("actual_price", "150");
        v.put("status", "1");
        v.put("sub_variants", new ArrayList<>());
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("user_id", sellerId);
        p.put("name", name);
        p.put("image", "rice.png");
        p.put("status", "1");
        p.put("images", new ArrayList<>());
        // A mutable list holding the single variant.
        p.put("variant", new ArrayList<>(List.of(v)));
        Map<String, Object> row = server.store.insert("products", p);
        // The product id exists only after insert, so it is set on the variant map afterwards.
        v.put("product_id", row.get("id"));
        return row;
    }
}
