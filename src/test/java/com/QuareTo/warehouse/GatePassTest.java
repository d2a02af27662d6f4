/*
 * Builds one completed POS order before each test and passes the stored row to
 * WarehouseHandlers.makeGatePass, which writes gate passes into server.store. The order's single
 * product takes 3 bags from one warehouse and 2 from another. Each test opens Home's inventory hub
 * and its Gate Pass list, then waits for two rows, because the list fills asynchronously. The
 * tests check search by pass number and the detail fragment's lines and pandi name. They also
 * check that Dispatched changes only pass 1's status on the server and hides the button, and that
 * the button stays hidden for an already dispatched pass.
 */
package com.QuareTo.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.QuareTo.AppTest;
import com.QuareTo.R;
import com.QuareTo.activity.Home.HomeActivity;
import com.QuareTo.backend.WarehouseHandlers;
import com.QuareTo.fragment.GatePass.GatePass_Fragment;
import com.QuareTo.fragment.GatePass.GatePasslist_Fragment;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A POS bill's gate passes, listed, searched, shown and dispatched. */
public class GatePassTest extends AppTest {

    /**
     * The signed-in seller's record; its "id" owns both warehouses and the order.
     */
    Map<String, Object> seller;

    /** A POS bill of 3 bags of Rice from Main Store and 2 from Cold Store: two gate passes. */
    @Before
    public void bill() {
        seller = signIn("Ali", "03001234567", "seller");
        // Ids of the two warehouse rows, so each order line below can point at a different
        // warehouse.
        int main = warehouse("Main Store"), cold = warehouse("Cold Store");
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("order_id", "ORD-1");
        order.put("order_type", "pos");
        order.put("order_status", "Completed");
        // The order keeps both the seller's id and the whole seller map.
        order.put("seller_id", seller.get("id"));
        order.put("seller", seller);
        order.put("pandi_name", "Bashir");
        order.put("pandi_number", "03123123213");
        // One variant line per warehouse: the same 5 kg variant, 3 from main and 2 from cold,
        // which is what splits the bill into two passes.
        order.put("order_products", List.of(Map.of("product_id", 1, "name", "Rice",
                "order_variants", List.of(line(main, "3"), line(cold, "2")))));
        // insert returns the stored row with its id; the tests read gatepasses 1 and 2 afterwards,
        // so the passes are expected to take those ids.
        WarehouseHandlers.makeGatePass(server.store, server.store.insert("orders", order));
    }

    @Test
    public void gatePassesAreListedAndSearched() {
        View list = openGatePasses();
        // The list loads asynchronously, so the assertions wait for both rows first.
        waitUntil(() -> WarehouseTest.rows(list, R.id.recyclerviewGatePass).size() == 2);
        assertTrue(texts(list).contains("GatePass No: GP-2"));
        // The order type "pos" is shown on the rows.
        assertTrue(texts(list).contains("pos"));
        ((EditText) list.findViewById(R.id.search_product)).setText("GP-1");
        // Rows are read with no wait after setText, so the filter must apply as the text changes;
        // "GP-1" leaves one of the two.
        List<View> rows = WarehouseTest.rows(list, R.id.recyclerviewGatePass);
        assertEquals(1, rows.size());
        // A row's first text is its pass number.
        assertEquals("GatePass No: GP-1", texts(rows.get(0)).get(0));
    }

    @Test
    public void aGatePassShowsItsLinesAndIsMarkedDispatched() {
        HomeActivity home = launch();
        View list = openGatePasses(home);
        waitUntil(() -> WarehouseTest.rows(list, R.id.recyclerviewGatePass).size() == 2);
        click(WarehouseTest.rows(list, R.id.recyclerviewGatePass).get(1)); // newest first: GP-1
        assertTrue(shown(home, R.id.frame_container) instanceof GatePass_Fragment);
        View pass = shown(home, R.id.frame_container).getView();
        List<String> shown = texts(pass);
        assertTrue(shown.contains("GP-1"));
        // Product name, variant value and unit from line(), joined with slashes.
        assertTrue(shown.contains("Rice/5/kg"));
        // 3 is the quantity of the Main Store line.
        assertTrue(shown.contains("3"));
        assertTrue(shown.contains("Main Store"));
        assertTrue(shown.contains("Pandi Name: Bashir"));

        // Save PDF (PdfGeneratornew) is not clicked: android.graphics.pdf.PdfDocument has no native
        // part under Robolectric ("document is closed!").
        click(pass.findViewById(R.id.dispatched));
        // The dispatch reaches the server asynchronously; gate pass 1 is GP-1.
        waitUntil(() -> "Dispatched".equals(server.store.get("gatepasses", 1).get("status")));
        // Lets the view react to the reply before its button is checked.
        settle();
        assertEquals(View.GONE, pass.findViewById(R.id.dispatched).getVisibility());
        // Pass 2 keeps its status, so dispatch changes only the pass shown.
        assertEquals("Pending", server.store.get("gatepasses", 2).get("status"));
    }

    @Test
    public void aDispatchedGatePassOffersNoDispatch() {
        // Marks pass 1 dispatched in the store before launch, so the fragment reads that status
        // when it loads.
        Map<String, Object> done = new LinkedHashMap<>();
        done.put("status", "Dispatched");
        server.store.update("gatepasses", 1, done);
        HomeActivity home = launch();
        View list = openGatePasses(home);
        waitUntil(() -> WarehouseTest.rows(list, R.id.recyclerviewGatePass).size() == 2);
        // Index 1 is GP-1, as the list is newest first.
        click(WarehouseTest.rows(list, R.id.recyclerviewGatePass).get(1));
        View pass = shown(home, R.id.frame_container).getView();
        assertEquals(View.GONE, pass.findViewById(R.id.dispatched).getVisibility());
    }

    // ---------------------------------------------------------------- helpers

    View openGatePasses() {
        // A fresh HomeActivity each time.
        return openGatePasses(launch());
    }

    /** Home's inventory tile, then the hub's Gate Pass button. */
    static View openGatePasses(HomeActivity home) {
        click(home.findViewById(R.id.userproductinventory));
        click(shown(home, R.id.frame_container).getView().findViewById(R.id.GatePass));
        assertTrue(shown(home, R.id.frame_container) instanceof GatePasslist_Fragment);
        return shown(home, R.id.frame_container).getView();
    }

    /**
     * Inserts a warehouse owned by the seller and returns its id; the cast expects the store to
     * assign Integer ids.
     */
    int warehouse(String name) {
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("user_id", seller.get("id"));
        w.put("name", name);
        w.put("address", "Mall Road");
        w.put("phone", "03001112223");
        w.put("location_id", 1);
        w.put("city", "Lahore");
        return (Integer) server.store.insert("warehouses", w).get("id");
    }

    /** An order line of the 5 kg variant taken from one warehouse, as OrderHandlers keeps it. */
    static Map<String, Object> line(int warehouseId, String qty) {
        Map<String, Object> l = new LinkedHashMap<>();
        // A fixed variant id on every line, so both lines are the one 5 kg variant.
        l.put("variant_id", "11");
        l.put("value", "5");
        l.put("unit", "kg");
        l.put("order_qty", qty);
        l.put("warehouse_id", warehouseId);
        // No stock records are attached to the line.
        l.put("warehouse_stock", new ArrayList<>());
        return l;
    }
}
