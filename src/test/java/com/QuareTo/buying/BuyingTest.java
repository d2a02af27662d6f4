package com.QuareTo.buying;

import com.QuareTo.AppTest;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.activity.Home.HomeActivity;
import com.QuareTo.backend.Json;
import com.QuareTo.model.Register.RegisterUserModel;
import com.QuareTo.utils.Tools;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/** Base of the buying part's tests: a seller's products in the backend replacement. */
public abstract class BuyingTest extends AppTest {

    /** A seller (a user with a chat token) stored in the backend replacement. */
    protected static Map<String, Object> seller(String name, String token) {
        Map<String, Object> row = new java.util.LinkedHashMap<>();
        row.put("name", name);
        row.put("phone", "0300" + Math.abs(token.hashCode() % 1000000));
        row.put("user_type", "Seller");
        row.put("bussiness_name", name + " Traders");
        row.put("firebase_token", token);
        return server.store.insert("users", row);
    }

    /** Signs in a buyer who, like every user the server makes, has a chat token. */
    protected static Map<String, Object> buyer(String name, String token) {
        Map<String, Object> row = signIn(name, "0311" + Math.abs(token.hashCode() % 10000000), "Buyer");
        row.put("firebase_token", token);
        Tools.SaveUserdatalogin(RuntimeEnvironment.getApplication(),
                Tools.gson.fromJson(Tools.gson.toJson(row), RegisterUserModel.class));
        return row;
    }

    /**
     * A product of the seller in category/sub/sub-sub, brand, with one variant (5 kg at price,
     * MOQ 2) that is bought directly.
     */
    @SuppressWarnings("unchecked")
    protected static Map<String, Object> product(Object sellerId, String name, int main, int sub, int subSub, int brand, int price) {
        Map<String, Object> row = (Map<String, Object>) Json.read("{\"desc\":\"Good " + name + "\",\"features\":\"Fresh, Clean\","
                + "\"image\":\"p.jpg\",\"images\":[{\"image\":\"p.jpg\"}],\"status\":\"1\",\"city\":\"Lahore\",\"warehouse_stock\":[],"
                + "\"variant\":[{\"unit\":\"kg\",\"value\":\"5\",\"actual_price\":\"" + price + "\",\"moq\":\"2\",\"total_qty\":\"100\","
                + "\"packaging\":\"Bag\",\"no_of_items\":\"1\",\"sub_variants\":[]}]}");
        row.put("user_id", sellerId);
        row.put("name", name);
        row.put("cat_main_id", main);
        row.put("cat_sub_id", sub);
        row.put("cat_sub_sub_id", subSub);
        row.put("brand_id", brand);
        Map<String, Object> stored = server.store.insert("products", row);
        ((Map<String, Object>) ((java.util.List<Object>) stored.get("variant")).get(0)).put("id", server.store.nextId("variants"));
        ((Map<String, Object>) ((java.util.List<Object>) stored.get("variant")).get(0)).put("product_id", stored.get("id"));
        return stored;
    }

    /** The id of the product's (first) variant. */
    @SuppressWarnings("unchecked")
    protected static Object variantId(Map<String, Object> product) {
        return ((Map<String, Object>) ((java.util.List<Object>) product.get("variant")).get(0)).get("id");
    }

    /** Opens the first category from the home hub and returns its screen. */
    protected static View openCategory(HomeActivity home) {
        waitUntil(() -> ((RecyclerView) home.findViewById(R.id.recyclerViewCate)).getChildCount() > 0);
        click(((RecyclerView) home.findViewById(R.id.recyclerViewCate)).getChildAt(0));
        settle();
        return shown(home, R.id.frame_container).getView();
    }

    /** Opens the first category, then its product at position in the grid; returns the product page. */
    protected static View openProduct(HomeActivity home, int position) {
        RecyclerView grid = openCategory(home).findViewById(R.id.recyclerhomeproduct);
        click(grid.getChildAt(position));
        settle();
        return shown(home, R.id.frame_container).getView();
    }

    /** Opens My orders from the drawer. */
    protected static void openOrders(HomeActivity home) {
        click(home.findViewById(R.id.drawer_orders));
        settle();
    }

    /** Opens the drop-down of a picker and taps its item at position. */
    protected static void pick(AutoCompleteTextView picker, int position) {
        picker.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = ((ListPopupWindow) ReflectionHelpers.getField(picker, "mPopup")).getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
