// Backend replacement for the app's server (the real one is not to be had):
// Reference data: settings, categories, brands.
package com.QuareTo.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reference data (seed.json) that the app caches raw in its prefs: GET settings, GET categories,
 * GET brands. None of these bodies may contain the text "empty" (the cache's "absent" sentinel);
 * Store checks the seed for it.
 */
public final class SettingsHandlers {
    private SettingsHandlers() {
    }

    public static void register(BackendServer server) {
        server.register("settings", SettingsHandlers::settings);
        server.register("categories", SettingsHandlers::categories);
        server.register("brands", SettingsHandlers::brands);
    }

    /** {status_code, Boolean, message, modules, banks, mobile_money, locations, ..., variant_packagings}. */
    static Object settings(Map<String, String> p, Store s) {
        Map<String, Object> r = Reply.ok("Settings");
        for (String key : s.settingsKeys()) r.put(key, Json.copy(s.table(key)));
        return r;
    }

    /** {status_code, Boolean, message, response:{data:[category with sub_cat[ with sub_sub_cat[]]]}}. */
    static Object categories(Map<String, String> p, Store s) {
        Map<String, Object> r = Reply.ok("Categories");
        r.put("response", Map.of("data", categoryTree(s)));
        return r;
    }

    /** {status_code, Boolean:true, message, brands:[{id, name, img (file name), cat_ids:"1,4"}]}. */
    static Object brands(Map<String, String> p, Store s) {
        Map<String, Object> r = Reply.ok("Brands");
        r.put("brands", brandList(s));
        return r;
    }

    /**
     * The categories table with every level's img made a full URL of this server
     * (uploads/categories/&lt;file&gt;; "" stays ""), every category given a sub_cat list and every
     * sub category a sub_sub_cat list. Also the "categories" of POST home.
     */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> categoryTree(Store s) {
        List<Map<String, Object>> cats = Json.copy(s.table("categories"));
        for (Map<String, Object> c : cats) {
            fullImg(c, s);
            List<Map<String, Object>> subs = (List<Map<String, Object>>) c.computeIfAbsent("sub_cat", k -> new ArrayList<>());
            for (Map<String, Object> sub : subs) {
                fullImg(sub, s);
                List<Map<String, Object>> subsubs = (List<Map<String, Object>>) sub.computeIfAbsent("sub_sub_cat", k -> new ArrayList<>());
                for (Map<String, Object> ss : subsubs) fullImg(ss, s);
            }
        }
        return cats;
    }

    /** The brands table, each with a cat_ids text ("" when none). Also the "brands" of POST home. */
    public static List<Map<String, Object>> brandList(Store s) {
        List<Map<String, Object>> brands = Json.copy(s.table("brands"));
        for (Map<String, Object> b : brands) {
            Object ids = b.get("cat_ids");
            if (ids instanceof List) {
                StringBuilder t = new StringBuilder();
                for (Object id : (List<?>) ids) t.append(t.length() == 0 ? "" : ",").append(id);
                b.put("cat_ids", t.toString());
            } else {
                b.put("cat_ids", ids == null ? "" : String.valueOf(ids));
            }
            b.putIfAbsent("img", "");
        }
        return brands;
    }

    private static void fullImg(Map<String, Object> row, Store s) {
        Object img = row.get("img");
        String name = img == null ? "" : String.valueOf(img);
        row.put("img", name.isEmpty() || name.startsWith("http") ? name : s.url("categories", name));
    }
}
