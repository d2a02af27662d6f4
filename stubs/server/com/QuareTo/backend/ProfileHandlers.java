// Backend replacement for the app's server (the real one is not to be had):
// The seller's own products and the store and user profiles.
package com.QuareTo.backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The seller's own products and the store and user profiles.
 * <ul>
 * <li>POST product action=add (Product.Add_Product): user_id, name, desc, cat_main_id, cat_sub_id,
 * cat_sub_sub_id, brand_id, sku, qty_low_alert, images (JSON array of data URIs or "null"),
 * products_variants (JSON [{unit, value:[..], custom_unit, custom_value:[..]|"null",
 * colors:[..]|"null"}] or "null"), features (JSON array or "null") → a row of table "products"
 * in the ProductsItem shape: one variant per unit value, under it one sub-variant per custom
 * value (or per colour when there is none), under that one sub-sub-variant per colour. New
 * variants have price "0", moq "1" and stock "0": prices and stock are set in inventory.</li>
 * <li>action=edit (Product.Product_update): p_id and the same fields without sku and variants,
 * images (new pictures), deleted_images (JSON array of file names or "null").</li>
 * <li>action=del: p_id, user_id → the product and its stock rows are removed.</li>
 * <li>add/edit/del answer {status_code, Boolean, message}; a refusal has status_code 400, which
 * Product shows as a message without leaving the form.</li>
 * <li>POST generic_products: action latest / view (p_name) → generic_products:[table
 * "generic_products" rows, with cat, sub_cat, sub_sub_cat names]; action add (gp_id, seller_id)
 * copies one into the seller's products (g_variants → variant, g_subvariants → sub_variants,
 * g_subsubvariants → sub_sub_variants, new ids).</li>
 * <li>POST seller/store: seller_id → store_profile = the users row (no passwords) + documents
 * [{id, seller_id, document}] of table "documents".</li>
 * <li>POST store/profile action=edit: user_id, user_sub_type, city, bussiness_detail,
 * bussiness_year, bussiness_name, whatsapp_number, website, address, landline, profile_image,
 * cover_image (data URI, or ""/"null" = unchanged), documents (JSON array of data URIs or
 * "null"), document_delete (JSON array of document file names or ids, or "null").</li>
 * <li>POST user: id → user (the users row, no passwords).</li>
 * <li>POST accounts action=customer_edit: user_id, name, phone, seller_sub_type, email,
 * bussiness_name, address, city, whatsapp_number, website, profile_image → the users row
 * changed, reply with user.</li>
 * </ul>
 * Variant ids come from the counters "variants", "sub_variants" and "sub_sub_variants"
 * (Store.nextId), so every part that makes variants shares them.
 */
public final class ProfileHandlers {
    private ProfileHandlers() {
    }

    public static void register(BackendServer server) {
        server.register("product", "add", ProfileHandlers::productAdd);
        server.register("product", "edit", ProfileHandlers::productEdit);
        server.register("product", "del", ProfileHandlers::productDel);
        server.register("generic_products", ProfileHandlers::genericProducts);
        server.register("seller/store", ProfileHandlers::sellerStore);
        server.register("store/profile", ProfileHandlers::storeProfile);
        server.register("user", ProfileHandlers::user);
        server.register("accounts", "customer_edit", ProfileHandlers::customerEdit);
    }

    /** A refusal Product shows without leaving the form (it treats any status_code 200 as done). */
    static Map<String, Object> refuse(String message) {
        return Reply.of(400, false, message);
    }

    // ---- product ----

    static Object productAdd(Map<String, String> p, Store s) {
        Object user = Params.id(p, "user_id");
        if (user == null) return refuse("Sign in again");
        Map<String, Object> row = new LinkedHashMap<>();
        Map<String, Object> refused = productFields(p, s, row);
        if (refused != null) return refused;
        Map<String, Object> owner = s.get("users", user);
        row.put("user_id", user);
        row.put("city", owner == null ? null : owner.get("city"));
        row.put("status", "1");
        row.put("wish_active", false);
        List<Object> images = new ArrayList<>();
        addImages(s, p.get("images"), images);
        row.put("images", images);
        row.put("image", images.isEmpty() ? null : ((Map<?, ?>) images.get(0)).get("image"));
        row.put("warehouse_stock", new ArrayList<>());
        row.put("variant", new ArrayList<>());
        Map<String, Object> stored = s.insert("products", row);
        stored.put("variant", variants(s, stored.get("id"), p));
        Map<String, Object> r = Reply.ok("Product added");
        r.put("product", Json.copy(stored));
        return r;
    }

    static Object productEdit(Map<String, String> p, Store s) {
        Map<String, Object> product = own(p, s);
        if (product == null) return refuse("Product not found");
        Map<String, Object> changes = new LinkedHashMap<>();
        Map<String, Object> refused = productFields(p, s, changes);
        if (refused != null) return refused;
        List<Object> images = new ArrayList<>();
        if (product.get("images") instanceof List) images.addAll((List<?>) product.get("images"));
        List<Object> deleted = Json.array(p.get("deleted_images"));
        if (deleted != null) images.removeIf(i -> deleted.contains(((Map<?, ?>) i).get("image")));
        addImages(s, p.get("images"), images);
        changes.put("images", images);
        changes.put("image", images.isEmpty() ? null : ((Map<?, ?>) images.get(0)).get("image"));
        Map<String, Object> r = Reply.ok("Product updated");
        r.put("product", Json.copy(s.update("products", product.get("id"), changes)));
        return r;
    }

    static Object productDel(Map<String, String> p, Store s) {
        Map<String, Object> product = own(p, s);
        if (product == null) return refuse("Product not found");
        s.delete("products", product.get("id"));
        s.deleteWhere("stock", row -> Store.same(row.get("product_id"), product.get("id")));
        return Reply.ok("Product deleted");
    }

    /** The product p_id of user_id, or null. */
    private static Map<String, Object> own(Map<String, String> p, Store s) {
        Map<String, Object> product = s.get("products", Params.id(p, "p_id"));
        if (product == null || !Store.same(product.get("user_id"), Params.id(p, "user_id"))) return null;
        return product;
    }

    /** Puts the form's text fields into row; a refusal when one the form requires is missing. */
    private static Map<String, Object> productFields(Map<String, String> p, Store s, Map<String, Object> row) {
        String name = Params.text(p, "name");
        if (name == null) return refuse("Enter Product Name");
        String desc = Params.text(p, "desc");
        if (desc == null) return refuse("Enter Product Description");
        Integer cat = Params.integer(p, "cat_main_id");
        if (cat == null || s.get("categories", cat) == null) return refuse("Select Category");
        row.put("name", name);
        row.put("desc", desc);
        row.put("cat_main_id", cat);
        row.put("cat_sub_id", Params.integer(p, "cat_sub_id", 0));
        row.put("cat_sub_sub_id", Params.integer(p, "cat_sub_sub_id", 0));
        row.put("brand_id", Params.integer(p, "brand_id"));
        List<Object> features = Json.array(p.get("features"));
        List<String> names = new ArrayList<>();
        if (features != null) for (Object f : features) if (f != null && !String.valueOf(f).trim().isEmpty()) names.add(String.valueOf(f).trim());
        row.put("features", names.isEmpty() ? null : String.join(",", names));
        return null;
    }

    /** Saves each data URI of the JSON array text under uploads/products and adds {image} to images. */
    private static void addImages(Store s, String json, List<Object> images) {
        List<Object> data = Json.array(json);
        if (data == null) return;
        for (Object d : data) {
            String name = s.saveUpload("products", String.valueOf(d));
            if (name != null) {
                Map<String, Object> image = new LinkedHashMap<>();
                image.put("image", name);
                images.add(image);
            }
        }
    }

    /** The variant tree of products_variants, in the VariantItem / SubVariantsItem / SubSubVariantsItem shape. */
    @SuppressWarnings("unchecked")
    private static List<Object> variants(Store s, Object productId, Map<String, String> p) {
        List<Object> out = new ArrayList<>();
        List<Object> groups = Json.array(p.get("products_variants"));
        if (groups == null) return out;
        String sku = Params.text(p, "sku");
        String lowAlert = Params.text(p, "qty_low_alert");
        for (Object g : groups) {
            Map<String, Object> group = (Map<String, Object>) g;
            String customUnit = text(group.get("custom_unit"));
            List<Object> customValues = group.get("custom_value") instanceof List ? (List<Object>) group.get("custom_value") : List.of();
            List<Object> colors = group.get("colors") instanceof List ? (List<Object>) group.get("colors") : List.of();
            List<Object> values = group.get("value") instanceof List ? (List<Object>) group.get("value") : List.of();
            for (Object value : values) {
                Map<String, Object> variant = leaf(s.nextId("variants"), sku, lowAlert);
                variant.put("product_id", productId);
                variant.put("unit", text(group.get("unit")));
                variant.put("value", text(value));
                List<Object> subs = new ArrayList<>();
                if (!customValues.isEmpty()) {
                    for (Object cv : customValues) {
                        Map<String, Object> sub = leaf(s.nextId("sub_variants"), sku, lowAlert);
                        sub.put("variant_id", variant.get("id"));
                        sub.put("custom_unit", customUnit);
                        sub.put("custom_value", text(cv));
                        sub.put("color", null);
                        List<Object> subsubs = new ArrayList<>();
                        for (Object color : colors) {
                            Map<String, Object> subsub = leaf(s.nextId("sub_sub_variants"), sku, lowAlert);
                            subsub.put("sub_variant_id", sub.get("id"));
                            subsub.put("color", text(color));
                            subsubs.add(subsub);
                        }
                        sub.put("sub_sub_variants", subsubs);
                        subs.add(sub);
                    }
                } else {
                    for (Object color : colors) {
                        Map<String, Object> sub = leaf(s.nextId("sub_variants"), sku, lowAlert);
                        sub.put("variant_id", variant.get("id"));
                        sub.put("custom_unit", null);
                        sub.put("custom_value", null);
                        sub.put("color", text(color));
                        sub.put("sub_sub_variants", new ArrayList<>());
                        subs.add(sub);
                    }
                }
                variant.put("sub_variants", subs);
                out.add(variant);
            }
        }
        return out;
    }

    /** The fields every variant level has; numbers as integer strings, as the app parses them. */
    private static Map<String, Object> leaf(int id, String sku, String lowAlert) {
        Map<String, Object> v = new LinkedHashMap<>();
        String now = Store.now();
        v.put("id", id);
        v.put("actual_price", "0");
        v.put("moq", "1");
        v.put("packaging", null);
        v.put("no_of_items", "1");
        v.put("sku", sku);
        v.put("total_qty", "0");
        v.put("min_price", "0");
        v.put("max_price", "0");
        v.put("reserved_qty", "0");
        v.put("low_qty_alert", lowAlert == null ? "0" : lowAlert);
        v.put("last_buying_rate", "0");
        v.put("status", "1");
        v.put("warehouse_stock", new ArrayList<>());
        v.put("created_at", now);
        v.put("updated_at", now);
        return v;
    }

    private static String text(Object o) {
        if (o == null) return null;
        String t = String.valueOf(o).trim();
        return t.isEmpty() || t.equals("null") ? null : t;
    }

    // ---- generic catalogue ----

    static Object genericProducts(Map<String, String> p, Store s) {
        String action = Params.text(p, "action", "latest");
        if (action.equals("add")) return genericAdd(p, s);
        String name = action.equals("view") ? Params.text(p, "p_name", "").toLowerCase() : "";
        List<Map<String, Object>> rows = s.find("generic_products", g -> String.valueOf(g.get("name")).toLowerCase().contains(name));
        Collections.reverse(rows);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : rows) {
            Map<String, Object> c = Json.copy(g);
            c.put("cat", categoryName(s, g.get("cat_main_id"), null, null));
            c.put("sub_cat", categoryName(s, g.get("cat_main_id"), g.get("cat_sub_id"), null));
            c.put("sub_sub_cat", categoryName(s, g.get("cat_main_id"), g.get("cat_sub_id"), g.get("cat_sub_sub_id")));
            out.add(c);
        }
        Map<String, Object> r = Reply.ok("Generic products");
        r.put("generic_products", out);
        return r;
    }

    @SuppressWarnings("unchecked")
    static Object genericAdd(Map<String, String> p, Store s) {
        Map<String, Object> g = s.get("generic_products", Params.need(p, "gp_id", "Select a product"));
        if (g == null) throw new Reply.Fail("Product not found");
        Object seller = Params.id(p, "seller_id");
        if (seller == null) throw new Reply.Fail("Sign in again");
        Map<String, Object> owner = s.get("users", seller);
        Map<String, Object> row = new LinkedHashMap<>();
        for (String k : new String[]{"name", "desc", "features", "image", "images", "cat_main_id", "cat_sub_id", "cat_sub_sub_id", "brand_id"})
            row.put(k, Json.copy(g.get(k)));
        row.put("user_id", seller);
        row.put("city", owner == null ? Params.text(p, "city") : owner.get("city"));
        row.put("status", "1");
        row.put("wish_active", false);
        row.put("warehouse_stock", new ArrayList<>());
        Map<String, Object> stored = s.insert("products", row);
        List<Object> variants = new ArrayList<>();
        for (Object gv : listOf(g.get("g_variants"))) {
            Map<String, Object> v = copyLeaf((Map<String, Object>) gv, s.nextId("variants"), "g_subvariants");
            v.put("product_id", stored.get("id"));
            List<Object> subs = new ArrayList<>();
            for (Object gs : listOf(((Map<String, Object>) gv).get("g_subvariants"))) {
                Map<String, Object> sub = copyLeaf((Map<String, Object>) gs, s.nextId("sub_variants"), "g_subsubvariants");
                sub.put("variant_id", v.get("id"));
                List<Object> subsubs = new ArrayList<>();
                for (Object gss : listOf(((Map<String, Object>) gs).get("g_subsubvariants"))) {
                    Map<String, Object> subsub = copyLeaf((Map<String, Object>) gss, s.nextId("sub_sub_variants"), null);
                    subsub.put("sub_variant_id", sub.get("id"));
                    subsubs.add(subsub);
                }
                sub.put("sub_sub_variants", subsubs);
                subs.add(sub);
            }
            v.put("sub_variants", subs);
            variants.add(v);
        }
        stored.put("variant", variants);
        return Reply.ok("Product added to your products");
    }

    private static Map<String, Object> copyLeaf(Map<String, Object> g, int id, String childKey) {
        Map<String, Object> v = Json.copy(g);
        v.remove(childKey);
        v.put("id", id);
        v.put("status", "1");
        v.put("warehouse_stock", new ArrayList<>());
        String now = Store.now();
        v.put("created_at", now);
        v.put("updated_at", now);
        return v;
    }

    private static List<?> listOf(Object o) {
        return o instanceof List ? (List<?>) o : List.of();
    }

    /** The name of the category, sub-category (sub given) or sub-sub-category (subsub given), or null. */
    @SuppressWarnings("unchecked")
    private static String categoryName(Store s, Object main, Object sub, Object subsub) {
        Map<String, Object> cat = s.get("categories", main);
        if (cat == null) return null;
        if (sub == null) return (String) cat.get("name");
        for (Object c : listOf(cat.get("sub_cat"))) {
            Map<String, Object> subCat = (Map<String, Object>) c;
            if (!Store.same(subCat.get("id"), sub)) continue;
            if (subsub == null) return (String) subCat.get("name");
            for (Object cc : listOf(subCat.get("sub_sub_cat")))
                if (Store.same(((Map<String, Object>) cc).get("id"), subsub)) return (String) ((Map<String, Object>) cc).get("name");
        }
        return null;
    }

    // ---- store and user profiles ----

    static Object sellerStore(Map<String, String> p, Store s) {
        Map<String, Object> u = s.get("users", Params.id(p, "seller_id"));
        if (u == null) throw new Reply.Fail("Store not found");
        Map<String, Object> profile = HomeHandlers.publicUser(u);
        profile.put("documents", Json.copy(s.findBy("documents", "seller_id", u.get("id"))));
        Map<String, Object> r = Reply.ok("Store");
        r.put("store_profile", profile);
        return r;
    }

    static Object storeProfile(Map<String, String> p, Store s) {
        Map<String, Object> u = s.get("users", Params.id(p, "user_id"));
        if (u == null) throw new Reply.Fail("User not found");
        Map<String, Object> changes = new LinkedHashMap<>();
        changes.put("seller_sub_type", Params.text(p, "user_sub_type"));
        for (String k : new String[]{"city", "bussiness_detail", "bussiness_year", "bussiness_name", "whatsapp_number", "website", "address", "landline"})
            changes.put(k, Params.text(p, k));
        String profile = s.saveUpload("users", p.get("profile_image"));
        if (profile != null) changes.put("profile_image", profile);
        String cover = s.saveUpload("covers", p.get("cover_image"));
        if (cover != null) changes.put("cover_image", cover);
        s.update("users", u.get("id"), changes);
        List<Object> deleted = Json.array(p.get("document_delete"));
        if (deleted != null) {
            s.deleteWhere("documents", d -> Store.same(d.get("seller_id"), u.get("id"))
                    && deleted.stream().anyMatch(x -> Store.same(x, d.get("id")) || Store.same(x, d.get("document"))));
        }
        List<Object> documents = Json.array(p.get("documents"));
        if (documents != null) {
            for (Object d : documents) {
                String name = s.saveUpload("documents", String.valueOf(d));
                if (name == null) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("seller_id", u.get("id"));
                row.put("document", name);
                s.insert("documents", row);
            }
        }
        return Reply.ok("Store profile updated");
    }

    static Object user(Map<String, String> p, Store s) {
        Map<String, Object> u = s.get("users", Params.id(p, "id"));
        if (u == null) throw new Reply.Fail("User not found");
        Map<String, Object> r = Reply.ok("User");
        r.put("user", HomeHandlers.publicUser(u));
        return r;
    }

    static Object customerEdit(Map<String, String> p, Store s) {
        Map<String, Object> u = s.get("users", Params.id(p, "user_id"));
        if (u == null) throw new Reply.Fail("User not found");
        Map<String, Object> changes = new LinkedHashMap<>();
        for (String k : new String[]{"name", "phone", "seller_sub_type", "email", "bussiness_name", "address", "city", "whatsapp_number", "website"})
            changes.put(k, Params.text(p, k));
        String profile = s.saveUpload("users", p.get("profile_image"));
        if (profile != null) changes.put("profile_image", profile);
        Map<String, Object> r = Reply.ok("Profile updated");
        r.put("user", HomeHandlers.publicUser(s.update("users", u.get("id"), changes)));
        return r;
    }
}
