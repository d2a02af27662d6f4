// Backend replacement for the app's server (the real one is not to be had):
// The home feed.
package com.QuareTo.backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * POST home (HomeRequest, MoreProduct_Fragment): start, end, location_id, user_id.
 * Reply {status_code:200, Boolean:true, message, categories:[as GET categories],
 * products:[the page start..end of the shown products, newest first],
 * categories2:[{id, name, img, products:[that category's newest, up to ROW]}],
 * banners:[{id, image}], brands:[as GET brands], featured_sellers:[users with featured "1"]}.
 * An empty products page tells the app that paging is over.
 * <p>
 * Products are the rows of table "products", stored in the shape of
 * com.QuareTo.model.MainUser.ProductsItem (id, user_id, name, desc, features, city, status,
 * cat_main_id, cat_sub_id, cat_sub_sub_id, brand_id, image (file name under uploads/products/),
 * images:[{image}], variant:[...sub_variants:[...sub_sub_variants:[...]]], warehouse_stock,
 * created_at, updated_at) and are returned as they are, plus "user" (the users row of user_id,
 * without passwords) when the row has none. Shown: rows whose status is not "0"; when
 * location_id names a known location, only rows of that city (or with no city).
 */
public final class HomeHandlers {
    static final int PAGE = 10, ROW = 10;

    private HomeHandlers() {
    }

    public static void register(BackendServer server) {
        server.register("home", HomeHandlers::home);
    }

    static Object home(Map<String, String> p, Store s) {
        int start = Math.max(0, Params.integer(p, "start", 0));
        int end = Params.integer(p, "end", -1);
        int size = end > start ? end - start : Params.integer(p, "limit", PAGE);
        List<Map<String, Object>> shown = shownProducts(s, Params.text(p, "location_id"));

        Map<String, Object> r = Reply.ok("Home");
        List<Map<String, Object>> categories = SettingsHandlers.categoryTree(s);
        r.put("categories", categories);
        r.put("products", withUser(s, shown.subList(Math.min(start, shown.size()), Math.min(start + size, shown.size()))));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : categories) {
            List<Map<String, Object>> inCat = new ArrayList<>();
            for (Map<String, Object> prod : shown) {
                if (inCat.size() < ROW && Store.same(prod.get("cat_main_id"), c.get("id"))) inCat.add(prod);
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", c.get("id"));
            row.put("name", c.get("name"));
            row.put("img", c.get("img"));
            row.put("products", withUser(s, inCat));
            rows.add(row);
        }
        r.put("categories2", rows);
        r.put("banners", Json.copy(s.table("banners")));
        r.put("brands", SettingsHandlers.brandList(s));
        List<Map<String, Object>> featured = new ArrayList<>();
        for (Map<String, Object> u : s.find("users", u -> Store.same(u.get("featured"), 1))) featured.add(publicUser(u));
        r.put("featured_sellers", featured);
        return r;
    }

    /** The products home shows, newest first (live rows). */
    public static List<Map<String, Object>> shownProducts(Store s, Object locationId) {
        List<Map<String, Object>> loc = locationId == null ? List.of() : s.findBy("locations", "id", locationId);
        Object city = loc.isEmpty() ? null : loc.get(0).get("city");
        List<Map<String, Object>> out = s.find("products", prod -> !Store.same(prod.get("status"), 0)
                && (city == null || prod.get("city") == null || String.valueOf(prod.get("city")).isEmpty()
                || String.valueOf(city).equalsIgnoreCase(String.valueOf(prod.get("city")))));
        Collections.reverse(out);
        return out;
    }

    /** Copies of the products, each with "user" filled from the users table when it has none. */
    public static List<Map<String, Object>> withUser(Store s, List<Map<String, Object>> products) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> prod : products) {
            Map<String, Object> c = Json.copy(prod);
            if (!(c.get("user") instanceof Map)) {
                Map<String, Object> u = s.get("users", c.get("user_id"));
                if (u != null) c.put("user", publicUser(u));
            }
            out.add(c);
        }
        return out;
    }

    /** A copy of a users row without its password fields. */
    public static Map<String, Object> publicUser(Map<String, Object> u) {
        Map<String, Object> c = Json.copy(u);
        c.remove("password");
        c.remove("real_password");
        return c;
    }
}
