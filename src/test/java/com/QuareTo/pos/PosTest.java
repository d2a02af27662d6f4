package com.QuareTo.pos;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.AppTest;
import com.QuareTo.Content.WebLink;
import com.QuareTo.R;

import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The POS tests start from a seller with one warehouse holding 10 bags of one rice variant (Rs 250). */
public abstract class PosTest extends AppTest {
    protected Map<String, Object> seller, warehouse, product;
    protected AppCompatActivity home;

    /** Seeds the seller's warehouse, product and stock, then starts the app signed in. */
    protected void start() {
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
        row("stock", "product_id", product.get("id"), "variant_id", 11, "warehouse_id", warehouse.get("id"), "quantity", 10);
        home = launch();
    }

    protected static Map<String, Object> row(String table, Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return server.store.insert(table, r);
    }

    /** Posts a form to the backend replacement, as another device would (e.g. a buyer placing an order). */
    protected static void post(String suffix, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2)
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(WebLink.Web_link + suffix).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (!new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"Boolean\":true"))
            throw new AssertionError(suffix + " refused");
    }

    /** A buyer's marketplace order of qty bags, as the buyer's app places it. */
    protected void onlineOrder(int qty) throws Exception {
        Map<String, Object> buyer = row("users", "name", "Bilal", "phone", "03009876543");
        post("order", "action", "confirm", "buyer_id", String.valueOf(buyer.get("id")), "customer_name", "Bilal",
                "customer_number", "03009876543", "delivery_address", "Shop 4", "order_type", "marketplace",
                "products", "[{\"p_id\":\"" + product.get("id") + "\",\"info\":[{\"v_id\":\"11\",\"sub_v_id\":\"null\",\"sub_sub_v_id\":\"null\",\"qty\":\"" + qty + "\"}]}]");
    }

    /** Taps a view of the screen shown in the frame container. */
    protected void tap(int id) {
        click(view(id));
    }

    protected View view(int id) {
        return screen().getView().findViewById(id);
    }

    protected void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    /** Taps a dropdown field, which opens its list, and picks the entry at position. */
    protected void pick(View dropdown, int position) {
        AutoCompleteTextView v = (AutoCompleteTextView) dropdown;
        touch(v);
        if (!v.isPopupShowing()) throw new AssertionError("a tap opened no list");
        v.setListSelection(position);
        v.performCompletion();
        settle();
    }

    /** The row view at position of a list of the shown screen. */
    protected View item(int list, int position) {
        settle();
        return ((RecyclerView) view(list)).getChildAt(position);
    }

    protected Fragment screen() {
        return shown(home, R.id.frame_container);
    }

    /** Waits until the shown screen holds the text. */
    protected void waitFor(String text) {
        waitUntil(() -> screen().getView() != null && texts(screen().getView()).stream().anyMatch(t -> t.contains(text)));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** From the home tile (userpos or cvquotationclick) to the product's form of that mode. */
    protected void openProduct(int tile) {
        tap(tile);
        waitFor("1 Products");
        click(item(R.id.productlisting, 0).findViewById(R.id.gotopos));
    }

    /** From the home screen to one of the sales lists (OnlineOrder, PosOders, Quotation). */
    protected void openList(int button) {
        home.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        tap(R.id.salesseller);
        tap(button);
    }

    /** Puts qty bags from the Main Store on the POS bill, through the product's form. */
    protected void addToBill(int qty) {
        openProduct(R.id.userpos);
        pick(view(R.id.Variant_id), 0);
        pick(view(R.id.warehouse_id), 0);
        for (int i = 0; i < qty; i++) tap(R.id.fab_ic_add);
        tap(R.id.submit);
    }
}
