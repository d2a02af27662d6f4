package com.QuareTo.inventory;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.AppTest;
import com.QuareTo.R;
import com.QuareTo.backend.Json;
import com.QuareTo.fragment.Inventory.Transactions_Fragment;
import com.QuareTo.model.Inventory.TransactionSearchFilter_Model;

import org.junit.Before;

import java.util.HashMap;
import java.util.Map;

/**
 * What the inventory tests share: a signed-in seller with the warehouses Main and Shop and the
 * product Rice (one variant, 5 kg, id 11), the app opened on the inventory hub, and the ways a
 * person fills the forms.
 */
public abstract class InventoryTest extends AppTest {

    protected Map<String, Object> seller;
    protected int main, shop;

    @Before
    public void freshState() {
        Transactions_Fragment.searchFilter_model = new TransactionSearchFilter_Model();
        seller = signIn("Ali", "03001234567", "seller");
        main = warehouse("Main");
        shop = warehouse("Shop");
        server.store.insert("products", Json.object("{\"id\":1,\"user_id\":" + seller.get("id") + ",\"name\":\"Rice\",\"status\":\"1\","
                + "\"image\":\"rice.png\",\"variant\":[{\"id\":11,\"product_id\":1,\"value\":\"5\",\"unit\":\"kg\",\"actual_price\":\"150\","
                + "\"total_qty\":\"0\",\"moq\":\"1\",\"no_of_items\":\"1\",\"packaging\":\"Bag\",\"status\":\"1\",\"sub_variants\":[]}]}"));
    }

    /** Starts the app and taps the home tile of the inventory hub. */
    protected AppCompatActivity openHub() {
        AppCompatActivity activity = launch();
        click(activity.findViewById(R.id.userproductinventory));
        return activity;
    }

    /** The hub's button, then the product in the list, then (for stock in/out) the variant row. */
    protected View openForm(AppCompatActivity activity, int hubButton) {
        click(screen(activity).findViewById(hubButton));
        tapRow(activity, R.id.productlisting, "Rice");
        if (hubButton != R.id.addProduct) tapRow(activity, R.id.Virentsrecyleview, "5");
        settle();
        return screen(activity);
    }

    protected int warehouse(String name) {
        return (Integer) server.store.insert("warehouses", Json.object("{\"user_id\":" + seller.get("id") + ",\"name\":\"" + name
                + "\",\"address\":\"Mall Road\",\"phone\":\"03001234567\",\"location_id\":1,\"city\":\"Lahore\"}")).get("id");
    }

    /** A stock in or out of Rice 5 kg stored through the backend (warehouse: id, or the in-split JSON). */
    protected void move(String status, String warehouse, int qty) throws Exception {
        Map<String, String> p = new HashMap<>();
        p.put("action", "add");
        p.put("stock_status", status);
        p.put("seller_id", String.valueOf(seller.get("id")));
        p.put("p_id", "1");
        p.put("variant_id", "11");
        p.put("sub_variant_id", "null");
        p.put("sub_sub_variant_id", "null");
        p.put("stock_quantiy", String.valueOf(qty));
        p.put("warehouse_id", warehouse);
        p.put("supplier_name", "Hamza Mills");
        p.put("customer_name", "Bilal Store");
        p.put("unit_cost", "100");
        p.put("sale_price", "150");
        Map<?, ?> reply = (Map<?, ?>) server.call("inventory_transaction", p);
        if (!Boolean.TRUE.equals(reply.get("Boolean"))) throw new AssertionError(reply);
    }

    /** What the stock table holds for Rice 5 kg in the warehouse. */
    protected int stock(int warehouse) {
        for (Map<String, Object> r : server.store.findBy("stock", "warehouse_id", warehouse))
            if (Integer.valueOf(11).equals(r.get("variant_id"))) return (Integer) r.get("quantity");
        return 0;
    }

    /** The view of the fragment now shown in the home container. */
    protected static View screen(AppCompatActivity activity) {
        Fragment f = shown(activity, R.id.frame_container);
        return f.getView();
    }

    /** Waits for the list row that shows text, then taps it. */
    protected static void tapRow(AppCompatActivity activity, int list, String text) {
        View[] row = new View[1];
        waitUntil(() -> (row[0] = row(screen(activity).findViewById(list), text)) != null);
        click(row[0]);
    }

    /** The row of the list that shows text (laid out as on a phone screen), or null. */
    protected static View row(RecyclerView list, String text) {
        if (list == null) return null;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++)
            if (all(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        return null;
    }

    protected static void type(View screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Opens the dropdown and taps the entry that starts with label. */
    protected static void pick(View screen, int id, String label) {
        AutoCompleteTextView field = screen.findViewById(id);
        waitUntil(() -> field.getAdapter() != null);
        ListAdapter adapter = field.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (String.valueOf(adapter.getItem(i)).startsWith(label)) {
                field.showDropDown();
                settle();
                field.setListSelection(i);
                field.performCompletion();
                settle();
                if (!String.valueOf(field.getText()).startsWith(label)) throw new AssertionError("could not pick " + label);
                return;
            }
        }
        throw new AssertionError("no " + label + " in the dropdown");
    }

    /** The visible texts of the tree, joined by " | ". */
    protected static String all(View root) {
        return String.join(" | ", texts(root));
    }
}
