package com.QuareTo.pos;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.QuareTo.AppTest;
import com.QuareTo.R;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Issue 9's tests start from a seller with one warehouse holding 10 bags of one rice variant. */
public abstract class PosTest extends AppTest {
    protected Map<String, Object> seller, warehouse, product, stock;
    protected AppCompatActivity home;

    /** Seeds the seller's warehouse, product and stock, then starts the app signed in. */
    protected void start() {
        // the home screen's category images go through Picasso, whose context comes from its provider
        Robolectric.setupContentProvider(PicassoProvider.class);
        seller = signIn("Ali", "03001234567", "Seller");
        warehouse = row("warehouses", "user_id", seller.get("id"), "name", "Main Store", "address", "Mall Road", "phone", "03001234567");
        Map<String, Object> variant = new LinkedHashMap<>();
        variant.put("id", 11);
        variant.put("value", "5");
        variant.put("unit", "kg");
        variant.put("actual_price", 250);
        variant.put("total_qty", "10");
        variant.put("status", "1");
        variant.put("sub_variants", new ArrayList<>());
        List<Object> variants = new ArrayList<>();
        variants.add(variant);
        product = row("products", "user_id", seller.get("id"), "name", "Basmati Rice", "image", "rice.png", "status", "1", "variant", variants);
        variant.put("product_id", product.get("id"));
        stock = row("stock", "product_id", product.get("id"), "variant_id", 11, "warehouse_id", warehouse.get("id"), "quantity", 10);
        home = launch();
    }

    protected static Map<String, Object> row(String table, Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return server.store.insert(table, r);
    }

    /** Taps a view of the screen shown in the frame container. */
    protected void tap(int id) {
        click(screen().getView().findViewById(id));
    }

    protected Fragment screen() {
        return shown(home, R.id.frame_container);
    }

    /** Waits until the shown screen holds the text. */
    protected void waitFor(String text) {
        waitUntil(() -> screen().getView() != null && texts(screen().getView()).stream().anyMatch(t -> t.contains(text)));
    }
}
