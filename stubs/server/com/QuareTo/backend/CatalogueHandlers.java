// Backend replacement for the app's server (the real one is not to be had):
// The buyer's catalogue: product lists and filters, wishlist, reports, brands.
package com.QuareTo.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The buyer's catalogue: product lists with filters, a product's related items, the
 * wishlist, reports and the paged brand list.
 * <ul>
 * <li>POST products_filter and products_filter2: action=view, any of user_id (the seller),
 * brand_id, cat_main_id, cat_sub_id, cat_sub_sub_id, location_id, key_words (in the name or
 * description), min_price, max_price (0 or absent = no upper bound), start, end (the slice
 * [start, end) of the matches, newest first), wishlist_user_id → ok + products:[products rows with
 * "user" and wish_active (whether wishlist_user_id wished it)]. Unset values are "", "null" or "0".
 * A product is in a price range when one of its buyable prices (variant, sub variant or sub sub
 * variant actual_price) is.</li>
 * <li>POST product action=view, p_id → ok + related_items:[up to {@link #RELATED} other shown
 * products of its category].</li>
 * <li>POST wishlist: action add / del with product_id, user_id; action view with user_id → ok +
 * wishlist:[{id, user_id, product_id, product}]. Table "wishlist" {id, user_id, product_id}.</li>
 * <li>POST report: from_user_id, to_user_id (a user or "null"), p_id (a product or "null"), type,
 * reason, message → ok. Table "reports" holds what was sent.</li>
 * <li>POST brands/pagination: start, end → ok + brands:[the slice of GET brands].</li>
 * </ul>
 */
public final class CatalogueHandlers {
    static final int RELATED = 10;

    private CatalogueHandlers() {
    }

    public static void register(BackendServer server) {
        server.register("products_filter", CatalogueHandlers::productsFilter);
        server.register("products_filter2", CatalogueHandlers::productsFilter);
        server.register("product", "view", CatalogueHandlers::related);
        server.register("wishlist", CatalogueHandlers::wishlist);
        server.register("report", CatalogueHandlers::report);
        server.register("brands/pagination", CatalogueHandlers::brands);
    }

    static Object productsFilter(Map<String, String> p, Store s) {
        Object seller = id(p, "user_id");
        Object brand = id(p, "brand_id");
        Object main = id(p, "cat_main_id");
        Object sub = id(p, "cat_sub_id");
        Object subSub = id(p, "cat_sub_sub_id");
        String words = Params.text(p, "key_words");
        int min = Params.integer(p, "min_price", 0);
        int max = Params.integer(p, "max_price", 0);
        List<Map<String, Object>> matches = new ArrayList<>();
        for (Map<String, Object> prod : HomeHandlers.shownProducts(s, id(p, "location_id"))) {
            if (seller != null && !Store.same(prod.get("user_id"), seller)) continue;
            if (brand != null && !Store.same(prod.get("brand_id"), brand)) continue;
            if (main != null && !Store.same(prod.get("cat_main_id"), main)) continue;
            if (sub != null && !Store.same(prod.get("cat_sub_id"), sub)) continue;
            if (subSub != null && !Store.same(prod.get("cat_sub_sub_id"), subSub)) continue;
            if (words != null && !(contains(prod.get("name"), words) || contains(prod.get("desc"), words))) continue;
            if ((min > 0 || max > 0) && !inRange(prod, min, max)) continue;
            matches.add(prod);
        }
        int start = Math.max(0, Params.integer(p, "start", 0));
        int end = Params.integer(p, "end", -1);
        if (end < start) end = start + HomeHandlers.PAGE;
        List<Map<String, Object>> page = matches.subList(Math.min(start, matches.size()), Math.min(end, matches.size()));
        Map<String, Object> r = Reply.ok(matches.isEmpty() ? "No products found" : "Products");
        r.put("products", withWish(s, HomeHandlers.withUser(s, page), Params.id(p, "wishlist_user_id")));
        return r;
    }

    static Object related(Map<String, String> p, Store s) {
        Map<String, Object> prod = s.get("products", Params.need(p, "p_id", "Product id is missing"));
        if (prod == null) throw new Reply.Fail("Product not found");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> other : HomeHandlers.shownProducts(s, null)) {
            if (out.size() < RELATED && !Store.same(other.get("id"), prod.get("id"))
                    && Store.same(other.get("cat_main_id"), prod.get("cat_main_id"))) out.add(other);
        }
        Map<String, Object> r = Reply.ok("Related items");
        r.put("related_items", HomeHandlers.withUser(s, out));
        return r;
    }

    static Object wishlist(Map<String, String> p, Store s) {
        Object user = Params.need(p, "user_id", "Please sign in first");
        String action = Params.text(p, "action", "view");
        if (action.equals("view")) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> w : s.findBy("wishlist", "user_id", user)) {
                Map<String, Object> prod = s.get("products", w.get("product_id"));
                if (prod == null) continue;
                Map<String, Object> row = Json.copy(w);
                Map<String, Object> shown = HomeHandlers.withUser(s, List.of(prod)).get(0);
                shown.put("wish_active", true);
                row.put("product", shown);
                rows.add(row);
            }
            Map<String, Object> r = Reply.ok(rows.isEmpty() ? "Your wishlist has no products" : "Wishlist");
            r.put("wishlist", rows);
            return r;
        }
        Object product = Params.need(p, "product_id", "Product id is missing");
        if (s.get("products", product) == null) throw new Reply.Fail("Product not found");
        boolean wished = !s.find("wishlist", w -> Store.same(w.get("user_id"), user) && Store.same(w.get("product_id"), product)).isEmpty();
        switch (action) {
            case "add": {
                if (!wished) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("user_id", Params.toInt(user));
                    row.put("product_id", Params.toInt(product));
                    s.insert("wishlist", row);
                }
                return Reply.ok("Added to your wishlist");
            }
            case "del":
                s.deleteWhere("wishlist", w -> Store.same(w.get("user_id"), user) && Store.same(w.get("product_id"), product));
                return Reply.ok("Removed from your wishlist");
            default:
                return Reply.fail("Unknown action " + action);
        }
    }

    static Object report(Map<String, String> p, Store s) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("from_user_id", Params.id(p, "from_user_id"));
        row.put("to_user_id", Params.id(p, "to_user_id"));
        row.put("p_id", Params.id(p, "p_id"));
        row.put("type", Params.text(p, "type", "report"));
        row.put("reason", Params.need(p, "reason", "Select a reason"));
        row.put("message", Params.need(p, "message", "Write a message"));
        if (row.get("to_user_id") == null && row.get("p_id") == null) throw new Reply.Fail("Nothing to report");
        s.insert("reports", row);
        return Reply.ok("Thank you, your report has been sent");
    }

    static Object brands(Map<String, String> p, Store s) {
        List<Map<String, Object>> all = SettingsHandlers.brandList(s);
        int start = Math.max(0, Params.integer(p, "start", 0));
        int end = Params.integer(p, "end", -1);
        if (end < start) end = start + HomeHandlers.PAGE;
        Map<String, Object> r = Reply.ok("Brands");
        r.put("brands", new ArrayList<>(all.subList(Math.min(start, all.size()), Math.min(end, all.size()))));
        return r;
    }

    /** An id param, null when unset ("", "null" or "0": no row has id 0). */
    private static Object id(Map<String, String> p, String key) {
        Object v = Params.id(p, key);
        return Store.same(v, 0) ? null : v;
    }

    private static boolean contains(Object text, String words) {
        return text != null && String.valueOf(text).toLowerCase().contains(words.toLowerCase());
    }

    /** Whether a buyable price of the product (any level's actual_price) is in [min, max] (max 0: no bound). */
    @SuppressWarnings("unchecked")
    private static boolean inRange(Map<String, Object> prod, int min, int max) {
        List<Object> prices = new ArrayList<>();
        for (Object v : list(prod.get("variant"))) {
            Map<String, Object> variant = (Map<String, Object>) v;
            prices.add(variant.get("actual_price"));
            for (Object sv : list(variant.get("sub_variants"))) {
                Map<String, Object> subVariant = (Map<String, Object>) sv;
                prices.add(subVariant.get("actual_price"));
                for (Object ssv : list(subVariant.get("sub_sub_variants"))) prices.add(((Map<String, Object>) ssv).get("actual_price"));
            }
        }
        for (Object price : prices) {
            Integer v = Params.toInt(price);
            if (v != null && v >= min && (max <= 0 || v <= max)) return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) {
        return o instanceof List ? (List<Object>) o : List.of();
    }

    /** The products with wish_active set for the user (false when no user). */
    private static List<Map<String, Object>> withWish(Store s, List<Map<String, Object>> products, Object user) {
        for (Map<String, Object> prod : products) {
            prod.put("wish_active", user != null && !s.find("wishlist", w -> Store.same(w.get("user_id"), user)
                    && Store.same(w.get("product_id"), prod.get("id"))).isEmpty());
        }
        return products;
    }
}
