package com.QuareTo.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * POS, quotations and the seller's order steps (issue 9).
 * <ul>
 * <li>POST pos/product_filter: user_id → ok + products:[the seller's products (ProductsItem shape)], each
 * variant level with warehouse_stock:[{id, p_id, variant_id, sub_variant_id, sub_sub_variant_id,
 * warehouse_id, warehouse_name, stock:"n"}] and total_qty:"n" from table "stock", and the product with
 * warehouse_stock:[{warehouse_id, warehouse_name, stock:"n"}] summed per warehouse.</li>
 * <li>POST quotation: action=add|edit|view. Table "quotations" in the Quotations_Model shape (buyer, seller,
 * quotation_products[quotation_variants[]]); view adds warehouse_stock:[{id, name, warehouse_id, warehouse_name,
 * stock}] to each line.</li>
 * <li>POST order action=inprocess: order_id, products[info[warehouse_stock_id, qty]], payment_infos, note,
 * balance_amount → takes each qty out of that "stock" row, order_status "In Process".</li>
 * <li>POST order action=complete: order_id, payment_methods, balance_amount → order_status "Completed".</li>
 * </ul>
 * Table "stock" (owned by the inventory part): one row per variant level per warehouse, {product_id,
 * variant_id, sub_variant_id, sub_sub_variant_id, warehouse_id, quantity}, the three ids as the app sends them
 * (one set, the others null).
 */
public final class PosHandlers {
    private PosHandlers() {
    }

    public static void register(BackendServer server) {
        server.register("pos/product_filter", PosHandlers::productFilter);
        server.register("quotation", PosHandlers::quotation);
        server.register("order", "inprocess", PosHandlers::inprocess);
        server.register("order", "complete", PosHandlers::complete);
    }

    // ---- products with their stock ----

    @SuppressWarnings("unchecked")
    static Object productFilter(Map<String, String> p, Store s) {
        Object seller = Params.id(p, "user_id");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : s.find("products", r -> Store.same(r.get("user_id"), seller) && !Store.same(r.get("status"), 0))) {
            Map<String, Object> prod = Json.copy(row);
            Map<Object, Map<String, Object>> perWarehouse = new LinkedHashMap<>();
            for (Map<String, Object> v : list(prod, "variant")) {
                withStock(s, prod, v, v.get("id"), null, null, perWarehouse);
                for (Map<String, Object> sv : list(v, "sub_variants")) {
                    withStock(s, prod, sv, null, sv.get("id"), null, perWarehouse);
                    for (Map<String, Object> ssv : list(sv, "sub_sub_variants")) withStock(s, prod, ssv, null, null, ssv.get("id"), perWarehouse);
                }
            }
            for (Map<String, Object> w : perWarehouse.values()) w.put("stock", String.valueOf(w.get("stock")));
            prod.put("warehouse_stock", new ArrayList<>(perWarehouse.values()));
            out.add(prod);
        }
        Map<String, Object> r = Reply.ok("Products");
        r.put("products", out);
        return r;
    }

    /** Puts warehouse_stock and total_qty on one variant level and adds its stock to the product's sums. */
    private static void withStock(Store s, Map<String, Object> prod, Map<String, Object> level, Object v, Object sv, Object ssv,
                                  Map<Object, Map<String, Object>> perWarehouse) {
        List<Map<String, Object>> ws = new ArrayList<>();
        int total = 0;
        for (Map<String, Object> st : stockRows(s, prod.get("id"), v, sv, ssv)) {
            int qty = quantity(st);
            Map<String, Object> w = new LinkedHashMap<>();
            w.put("id", st.get("id"));
            w.put("p_id", prod.get("id"));
            w.put("variant_id", v);
            w.put("sub_variant_id", sv);
            w.put("sub_sub_variant_id", ssv);
            w.put("warehouse_id", st.get("warehouse_id"));
            w.put("warehouse_name", warehouseName(s, st.get("warehouse_id")));
            w.put("stock", String.valueOf(qty));
            ws.add(w);
            total += qty;
            Map<String, Object> sum = perWarehouse.computeIfAbsent(idOrNull(st.get("warehouse_id")), k -> {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("warehouse_id", st.get("warehouse_id"));
                m.put("warehouse_name", w.get("warehouse_name"));
                m.put("p_id", prod.get("id"));
                m.put("stock", 0);
                return m;
            });
            sum.put("stock", (Integer) sum.get("stock") + qty);
        }
        level.put("warehouse_stock", ws);
        level.put("total_qty", String.valueOf(total));
        level.putIfAbsent("sub_variants", new ArrayList<>());
        level.putIfAbsent("sub_sub_variants", new ArrayList<>());
    }

    /** The "stock" rows of one variant level of a product (ids compared as text, null = unset). */
    public static List<Map<String, Object>> stockRows(Store s, Object productId, Object v, Object sv, Object ssv) {
        return s.find("stock", r -> Store.same(r.get("product_id"), productId) && Store.same(idOrNull(r.get("variant_id")), idOrNull(v))
                && Store.same(idOrNull(r.get("sub_variant_id")), idOrNull(sv)) && Store.same(idOrNull(r.get("sub_sub_variant_id")), idOrNull(ssv)));
    }

    public static int quantity(Map<String, Object> stockRow) {
        Integer q = Params.toInt(stockRow.get("quantity"));
        return q == null ? 0 : q;
    }

    /** Takes qty out of a "stock" row; refuses when the row holds less. */
    public static void takeOut(Store s, Map<String, Object> stockRow, int qty) {
        if (qty <= 0) throw new Reply.Fail("Enter a quantity");
        if (stockRow == null || quantity(stockRow) < qty) throw new Reply.Fail("Stock not available");
        Map<String, Object> change = new LinkedHashMap<>();
        change.put("quantity", quantity(stockRow) - qty);
        s.update("stock", stockRow.get("id"), change);
    }

    /** An id as the app sends it ("0", "null", "" = unset): Integer, or null. */
    static Integer idOrNull(Object o) {
        Integer i = Params.toInt(o);
        return i == null || i == 0 ? null : i;
    }

    static String warehouseName(Store s, Object warehouseId) {
        Map<String, Object> w = s.get("warehouses", warehouseId);
        return w == null ? null : String.valueOf(w.get("name"));
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Map<String, Object> m, String key) {
        Object o = m.get(key);
        return o instanceof List ? (List<Map<String, Object>>) o : new ArrayList<>();
    }

    // ---- quotations ----

    static Object quotation(Map<String, String> p, Store s) {
        String action = Params.text(p, "action", "view");
        Object seller = Params.id(p, "seller_id");
        switch (action) {
            case "view": {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> q : s.findBy("quotations", "seller_id", seller)) out.add(withWarehouses(s, q));
                Map<String, Object> r = Reply.ok("Quotations");
                r.put("quotations", out);
                return r;
            }
            case "add": {
                Map<String, Object> row = quotationFields(p, s);
                row.put("seller_id", seller);
                row.put("seller", party(s.get("users", seller)));
                row.put("status", "Pending");
                Map<String, Object> q = s.insert("quotations", row);
                q.put("quote_id", "Q-" + q.get("id"));
                return Reply.ok("Quotation created");
            }
            case "edit": {
                Map<String, Object> q = s.get("quotations", Params.need(p, "id", "Quotation id is missing"));
                if (q == null || !Store.same(q.get("seller_id"), seller)) throw new Reply.Fail("Quotation not found");
                Map<String, Object> r = Reply.ok("Quotation updated");
                r.put("quotation", withWarehouses(s, s.update("quotations", q.get("id"), quotationFields(p, s))));
                return r;
            }
            default:
                return Reply.fail("Unknown action " + action);
        }
    }

    /** buyer, amounts, validity and quotation_products from the form, as the add and edit forms send them. */
    private static Map<String, Object> quotationFields(Map<String, String> p, Store s) {
        List<Object> products = Json.array(p.get("products"));
        if (products == null || products.isEmpty()) throw new Reply.Fail("Add products to the quotation");
        Map<String, Object> row = new LinkedHashMap<>();
        Object buyerId = Params.id(p, "buyer_id");
        Map<String, Object> buyer = buyerId == null ? null : party(s.get("users", buyerId));
        if (buyer == null) {
            buyer = new LinkedHashMap<>();
            buyer.put("name", Params.need(p, "customer_name", "Enter Name"));
            buyer.put("phone", Params.need(p, "customer_number", "Enter number"));
        } else {
            row.put("buyer_id", buyer.get("id"));
        }
        row.put("buyer", buyer);
        row.put("total_amount", String.valueOf(Params.integer(p, "total_amount", 0)));
        row.put("discount", String.valueOf(Params.integer(p, "discount", 0)));
        row.put("net_amount", String.valueOf(Params.integer(p, "net_amount", 0)));
        row.put("validity_type", Params.text(p, "validity_type"));
        row.put("validity_time", Params.text(p, "validity_time"));
        row.put("quotation_products", lines(s, products, "quotation"));
        return row;
    }

    /** A users row as the Buyer/Seller models read it, or null. */
    static Map<String, Object> party(Map<String, Object> u) {
        if (u == null) return null;
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"id", "name", "phone", "email", "address", "city", "bussiness_name", "firebase_token"}) m.put(k, u.get(k));
        return m;
    }

    /**
     * The products param ([{p_id, info:[{v_id, sub_v_id, sub_sub_v_id, qty, price, ...}]}]) as
     * &lt;kind&gt;_products:[{id, product_id, name, image, desc, features, &lt;kind&gt;_variants:[{id, variant_id,
     * sub_variant_id, sub_sub_variant_id, unit, value, custom_unit, custom_value, color, price, order_qty,
     * total_qty}]}], prices and quantities as whole-number text ("150"), as the order and quotation lists parse.
     * A line sent with a warehouse_id (a POS bill) keeps it.
     */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> lines(Store s, List<Object> products, String kind) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : products) {
            Map<String, Object> entry = (Map<String, Object>) o;
            Map<String, Object> prod = s.get("products", entry.get("p_id"));
            if (prod == null) throw new Reply.Fail("Product not found");
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("id", s.nextId(kind + "_products"));
            line.put("product_id", prod.get("id"));
            for (String k : new String[]{"name", "image", "desc", "features"}) line.put(k, prod.get(k));
            List<Map<String, Object>> variants = new ArrayList<>();
            for (Object i : (List<Object>) entry.get("info")) {
                Map<String, Object> info = (Map<String, Object>) i;
                Integer v = idOrNull(info.get("v_id")), sv = idOrNull(info.get("sub_v_id")), ssv = idOrNull(info.get("sub_sub_v_id"));
                Integer qty = Params.toInt(info.get("qty")), price = Params.toInt(info.get("price"));
                if (qty == null || qty <= 0) throw new Reply.Fail("Enter a quantity for " + prod.get("name"));
                Map<String, Object> line2 = new LinkedHashMap<>();
                line2.put("id", s.nextId(kind + "_variants"));
                line2.put(kind + "_products_map_id", line.get("id"));
                line2.put("variant_id", v == null ? null : String.valueOf(v));
                line2.put("sub_variant_id", sv == null ? null : String.valueOf(sv));
                line2.put("sub_sub_variant_id", ssv);
                describe(prod, v, sv, ssv, line2);
                line2.put("price", String.valueOf(price == null ? 0 : price));
                line2.put("order_qty", String.valueOf(qty));
                int total = 0;
                for (Map<String, Object> st : stockRows(s, prod.get("id"), v, sv, ssv)) total += quantity(st);
                line2.put("total_qty", String.valueOf(total));
                if (info.get("warehouse_id") != null) line2.put("warehouse_id", Params.toInt(info.get("warehouse_id")));
                variants.add(line2);
            }
            line.put(kind + "_variants", variants);
            out.add(line);
        }
        return out;
    }

    /** Copies unit/value (variant), custom_unit/custom_value/color (sub) and color (sub-sub) of the level's path. */
    private static void describe(Map<String, Object> prod, Integer v, Integer sv, Integer ssv, Map<String, Object> into) {
        for (Map<String, Object> var : list(prod, "variant")) {
            for (Map<String, Object> sub : list(var, "sub_variants")) {
                for (Map<String, Object> subsub : list(sub, "sub_sub_variants")) {
                    if (ssv != null && Store.same(subsub.get("id"), ssv)) {
                        copy(var, into, "unit", "value");
                        copy(sub, into, "custom_unit", "custom_value");
                        copy(subsub, into, "color");
                        return;
                    }
                }
                if (ssv == null && sv != null && Store.same(sub.get("id"), sv)) {
                    copy(var, into, "unit", "value");
                    copy(sub, into, "custom_unit", "custom_value", "color");
                    return;
                }
            }
            if (sv == null && ssv == null && Store.same(var.get("id"), v)) {
                copy(var, into, "unit", "value");
                return;
            }
        }
    }

    private static void copy(Map<String, Object> from, Map<String, Object> to, String... keys) {
        for (String k : keys) to.put(k, from.get(k));
    }

    /** A copy of a quotation with warehouse_stock (StocksItems_Model shape) on each line. */
    private static Map<String, Object> withWarehouses(Store s, Map<String, Object> q) {
        Map<String, Object> c = Json.copy(q);
        for (Map<String, Object> line : list(c, "quotation_products")) {
            for (Map<String, Object> v : list(line, "quotation_variants")) {
                List<Map<String, Object>> ws = new ArrayList<>();
                for (Map<String, Object> st : stockRows(s, line.get("product_id"), v.get("variant_id"), v.get("sub_variant_id"), v.get("sub_sub_variant_id"))) {
                    Map<String, Object> w = new LinkedHashMap<>();
                    w.put("id", st.get("warehouse_id"));
                    w.put("name", warehouseName(s, st.get("warehouse_id")));
                    w.put("warehouse_id", st.get("warehouse_id"));
                    w.put("warehouse_name", w.get("name"));
                    w.put("stock", String.valueOf(quantity(st)));
                    ws.add(w);
                }
                v.put("warehouse_stock", ws);
            }
        }
        return c;
    }

    // ---- order steps ----

    private static Map<String, Object> order(Map<String, String> p, Store s) {
        Map<String, Object> o = s.get("orders", Params.need(p, "order_id", "Order id is missing"));
        if (o == null) throw new Reply.Fail("Order not found");
        return o;
    }

    /** The "info" list of a payment_infos param ({"info":[...]}); refused when it has none. */
    @SuppressWarnings("unchecked")
    public static List<Object> payments(Map<String, String> p) {
        Map<String, Object> infos = Json.object(p.get("payment_infos"));
        Object info = infos == null ? null : infos.get("info");
        if (!(info instanceof List) || ((List<Object>) info).isEmpty()) throw new Reply.Fail("Select Payment");
        return (List<Object>) info;
    }

    @SuppressWarnings("unchecked")
    static Object inprocess(Map<String, String> p, Store s) {
        Map<String, Object> o = order(p, s);
        List<Object> payments = payments(p);
        List<Object> products = Json.array(p.get("products"));
        if (products == null) throw new Reply.Fail("Select WareHouse");
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Integer> qtys = new ArrayList<>();
        for (Object e : products) {
            for (Object i : (List<Object>) ((Map<String, Object>) e).get("info")) {
                Map<String, Object> info = (Map<String, Object>) i;
                Map<String, Object> st = s.get("stock", Params.toInt(info.get("warehouse_stock_id")));
                Integer qty = Params.toInt(info.get("qty"));
                if (st == null) throw new Reply.Fail("Select WareHouse");
                if (qty == null || quantity(st) < qty) throw new Reply.Fail("Stock not available");
                rows.add(st);
                qtys.add(qty);
            }
        }
        for (int k = 0; k < rows.size(); k++) takeOut(s, rows.get(k), qtys.get(k));
        Map<String, Object> change = new LinkedHashMap<>();
        change.put("order_status", "In Process");
        change.put("note", Params.text(p, "note"));
        change.put("balance_amount", Params.integer(p, "balance_amount", 0));
        List<Object> all = new ArrayList<>(list(o, "payment_infos"));
        all.addAll(payments);
        change.put("payment_infos", all);
        s.update("orders", o.get("id"), change);
        return Reply.ok("Order in process");
    }

    static Object complete(Map<String, String> p, Store s) {
        Map<String, Object> o = order(p, s);
        List<Object> methods = Json.array(p.get("payment_methods"));
        if (methods == null || methods.isEmpty()) throw new Reply.Fail("Select Payment");
        Map<String, Object> change = new LinkedHashMap<>();
        change.put("order_status", "Completed");
        change.put("payment_methods", methods);
        change.put("balance_amount", Params.integer(p, "balance_amount", 0));
        s.update("orders", o.get("id"), change);
        return Reply.ok("Order completed");
    }
}
