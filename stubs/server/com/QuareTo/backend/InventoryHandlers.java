// Backend replacement for the app's server (the real one is not to be had):
// The seller's stock, stock movements and inventory reports.
package com.QuareTo.backend;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Inventory: a seller's stock per variant level per warehouse, the stock movements and
 * what is computed from them.
 * <p>
 * A variant level is named the way the app's MainVarients_Model names it: the triple variant_id,
 * sub_variant_id, sub_sub_variant_id with one real id (the deepest level the stock is kept on)
 * and the others unset ("null"). Tables:
 * <ul>
 * <li>{@code stock} {id, product_id, variant_id, sub_variant_id, sub_sub_variant_id (one set,
 * the others null), warehouse_id, quantity (int)}: one row per level per warehouse. Every change
 * goes through {@link #adjust}, which also keeps that level's {@code total_qty} in the
 * {@code products} row (the text of the sum over the warehouses).</li>
 * <li>{@code inventory_transactions}: rows in the shape inventory_transactions/view parses
 * (Inventorytransaction_Model): id, inv_tr_id, user_id (the seller), stock_status "in", "out" or
 * "transfer", type, p_id and the level triple, supplier_name/number/address, customer_name/number/
 * address, unit_cost, sale_price, total_amount, freight_charges, tax, note, stock_quantiy (texts as
 * sent), pandi_name/number, from_warehouse_id/to_warehouse_id (transfers), created_at, items
 * [{id, inv_map_id, p_id, variant_id, sub_variant_id, sub_sub_variant_id, qty (text),
 * unit_cost, sale_price, warehouse_id (int), warehouse_name, product {id, name}, variant {id, value,
 * unit}|null, sub_variants {id, custom_value, custom_unit, color}|null, sub_sub_variant {id,
 * color}|null}]. A transfer has one item (the source warehouse); supplier_name is the source's
 * name and customer_name the destination's.</li>
 * </ul>
 * Endpoints: variants (edit, del), inventory_transaction (add: in, out, and the generic form),
 * inventory_transaction/item, inventory_transactions/view, inventory_transactions/stock/report,
 * store/item/warehouse, warehouse/transfer.
 */
public final class InventoryHandlers {
    private InventoryHandlers() {
    }

    public static void register(BackendServer server) {
        server.register("variants", InventoryHandlers::variants);
        server.register("store/item/warehouse", InventoryHandlers::itemWarehouses);
        server.register("inventory_transaction", InventoryHandlers::transaction);
        server.register("warehouse/transfer", InventoryHandlers::transfer);
        server.register("inventory_transactions/view", InventoryHandlers::view);
        server.register("inventory_transaction/item", InventoryHandlers::variantTransactions);
        server.register("inventory_transactions/stock/report", InventoryHandlers::report);
    }

    // ---------------------------------------------------------------- variant levels

    /** One variant level of a product: its rows in the products table and the id triple. */
    public static final class Level {
        public Map<String, Object> product, variant, sub, subSub;
        public Integer variantId, subId, subSubId;

        /** The row the stock is kept on (the deepest one named). */
        public Map<String, Object> row() {
            return subSub != null ? subSub : sub != null ? sub : variant;
        }

        public int productId() {
            return Params.toInt(product.get("id"));
        }

        /** True when a row carrying the triple (stock, transaction item) is of this level. */
        public boolean matches(Map<String, Object> r) {
            return Store.same(r.get("variant_id"), variantId) && Store.same(r.get("sub_variant_id"), subId)
                    && Store.same(r.get("sub_sub_variant_id"), subSubId);
        }
    }

    /**
     * The level named by the ids (the deepest one given wins, the others are dropped as the app
     * leaves them "null"); null when no product has it.
     */
    @SuppressWarnings("unchecked")
    public static Level level(Store s, Object variantId, Object subId, Object subSubId) {
        Integer v = Params.toInt(variantId), sv = Params.toInt(subId), ssv = Params.toInt(subSubId);
        if (v == null && sv == null && ssv == null) return null;
        for (Map<String, Object> p : s.table("products")) {
            for (Map<String, Object> vr : list(p.get("variant"))) {
                if (ssv == null && sv == null && Store.same(vr.get("id"), v)) return level(p, vr, null, null);
                for (Map<String, Object> sr : list(vr.get("sub_variants"))) {
                    if (ssv == null && Store.same(sr.get("id"), sv)) return level(p, vr, sr, null);
                    for (Map<String, Object> ssr : list(sr.get("sub_sub_variants")))
                        if (Store.same(ssr.get("id"), ssv)) return level(p, vr, sr, ssr);
                }
            }
        }
        return null;
    }

    private static Level level(Map<String, Object> p, Map<String, Object> v, Map<String, Object> sv, Map<String, Object> ssv) {
        Level l = new Level();
        l.product = p;
        l.variant = v;
        l.sub = sv;
        l.subSub = ssv;
        if (ssv != null) l.subSubId = Params.toInt(ssv.get("id"));
        else if (sv != null) l.subId = Params.toInt(sv.get("id"));
        else l.variantId = Params.toInt(v.get("id"));
        return l;
    }

    /** The level of the request's variant_id, sub_variant_id, sub_sub_variant_id. */
    private static Level needLevel(Map<String, String> p, Store s) {
        Level l = level(s, Params.text(p, "variant_id"), Params.text(p, "sub_variant_id"), Params.text(p, "sub_sub_variant_id"));
        if (l == null) throw new Reply.Fail("Variant not found");
        return l;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Object o) {
        return o instanceof List ? (List<Map<String, Object>>) o : new ArrayList<>();
    }

    // ---------------------------------------------------------------- stock

    /** The quantity of the level in the warehouse (0 when none was ever stocked). */
    public static int quantity(Store s, Level l, Object warehouseId) {
        for (Map<String, Object> r : s.findBy("stock", "warehouse_id", warehouseId))
            if (l.matches(r)) return Params.toInt(r.get("quantity"));
        return 0;
    }

    /**
     * Adds delta (negative to take away) to the level's stock in the warehouse and sets the level's
     * total_qty in its products row to the sum over the warehouses.
     */
    public static synchronized void adjust(Store s, Level l, Object warehouseId, int delta) {
        Map<String, Object> row = null;
        for (Map<String, Object> r : s.findBy("stock", "warehouse_id", warehouseId)) if (l.matches(r)) row = r;
        if (row == null) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("product_id", l.productId());
            r.put("variant_id", l.variantId);
            r.put("sub_variant_id", l.subId);
            r.put("sub_sub_variant_id", l.subSubId);
            r.put("warehouse_id", Params.toInt(warehouseId));
            r.put("quantity", delta);
            s.insert("stock", r);
        } else {
            Map<String, Object> change = new LinkedHashMap<>();
            change.put("quantity", Params.toInt(row.get("quantity")) + delta);
            s.update("stock", row.get("id"), change);
        }
        int total = 0;
        for (Map<String, Object> r : s.table("stock")) if (l.matches(r)) total += Params.toInt(r.get("quantity"));
        l.row().put("total_qty", String.valueOf(total));
    }

    /** The seller's warehouse named by id, or a Fail. */
    private static Map<String, Object> warehouse(Store s, Object seller, String id, String message) {
        Map<String, Object> w = id == null ? null : s.get("warehouses", id);
        if (w == null || !Store.same(w.get("user_id"), seller)) throw new Reply.Fail(message);
        return w;
    }

    /** POST store/item/warehouse action=view: every warehouse of the seller with this level's stock there. */
    static Object itemWarehouses(Map<String, String> p, Store s) {
        Object seller = Params.id(p, "seller_id");
        Level l = needLevel(p, s);
        List<Map<String, Object>> stocks = new ArrayList<>();
        for (Map<String, Object> w : s.findBy("warehouses", "user_id", seller)) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("id", w.get("id"));
            r.put("name", w.get("name"));
            r.put("stock", String.valueOf(quantity(s, l, w.get("id"))));
            r.put("warehouse_id", w.get("id"));
            r.put("warehouse_name", w.get("name"));
            stocks.add(r);
        }
        if (stocks.isEmpty()) throw new Reply.Fail("Add a warehouse first");
        Map<String, Object> r = Reply.ok("Warehouses");
        r.put("item_stocks", stocks);
        return r;
    }

    // ---------------------------------------------------------------- variants

    /**
     * POST variants: action=edit sets packaging, no_of_items, actual_price, moq, sku, low_qty_alert,
     * reserved_qty of the level; action=del switches its status between "1" and "0".
     */
    static Object variants(Map<String, String> p, Store s) {
        Level l = needLevel(p, s);
        Map<String, Object> row = l.row();
        String action = Params.text(p, "action", "");
        if (action.equals("edit")) {
            row.put("packaging", Params.need(p, "packaging", "Add Packaging"));
            row.put("no_of_items", Params.need(p, "no_of_items", "Add item"));
            row.put("actual_price", Params.need(p, "actual_price", "Add Buying Cost"));
            row.put("moq", Params.need(p, "moq", "Add MoQ"));
            for (String key : new String[]{"sku", "low_qty_alert", "reserved_qty"})
                row.put(key, Params.text(p, key));
            row.put("updated_at", Store.now());
            return Reply.ok("Variant updated");
        }
        if (action.equals("del")) {
            boolean enabled = "1".equals(String.valueOf(row.get("status")));
            row.put("status", enabled ? "0" : "1");
            Map<String, Object> r = Reply.ok(enabled ? "Variant disabled" : "Variant enabled");
            r.put("status", row.get("status"));
            return r;
        }
        return Reply.fail("Unknown action " + action);
    }

    // ---------------------------------------------------------------- movements

    /**
     * POST inventory_transaction action=add. stock_status=in: warehouse_id is the JSON text
     * [{"id","qty","name"}] whose quantities must add up to stock_quantiy; stock_status=out:
     * warehouse_id is one id and stock_quantiy may not exceed the stock there. The generic form
     * sends update_stock, buying_rate, shipment_charges and tax instead (and for "out" the
     * customer in supplier_name/number).
     */
    static Object transaction(Map<String, String> p, Store s) {
        if (!Params.text(p, "action", "add").equals("add")) return Reply.fail("Unknown action " + p.get("action"));
        Object seller = Params.id(p, "seller_id");
        if (seller == null) throw new Reply.Fail("Sign in first");
        String status = Params.text(p, "stock_status", "");
        if (!status.equals("in") && !status.equals("out")) throw new Reply.Fail("Unknown stock status");
        Level l = needLevel(p, s);
        boolean generic = p.containsKey("update_stock");
        String qtyText = generic ? Params.text(p, "update_stock") : Params.text(p, "stock_quantiy");
        int qty = positive(qtyText);

        // Where the quantity goes (in) or comes from (out): warehouse → qty.
        Map<Map<String, Object>, Integer> split = new LinkedHashMap<>();
        String warehouses = Params.need(p, "warehouse_id", "Select Warehouse");
        if (status.equals("in") && warehouses.startsWith("[")) {
            List<Object> rows = Json.array(warehouses);
            if (rows == null || rows.isEmpty()) throw new Reply.Fail("Add Warehouses");
            int sum = 0;
            for (Object o : rows) {
                @SuppressWarnings("unchecked") Map<String, Object> r = (Map<String, Object>) o;
                Map<String, Object> w = warehouse(s, seller, r.get("id") == null ? null : String.valueOf(r.get("id")), "Select the warehouse of every row");
                int q = positive(r.get("qty") == null ? null : String.valueOf(r.get("qty")));
                split.merge(w, q, Integer::sum);
                sum += q;
            }
            if (sum != qty)
                throw new Reply.Fail("The warehouse quantities (" + sum + ") must add up to the total quantity (" + qty + ")");
        } else {
            Map<String, Object> w = warehouse(s, seller, warehouses, "Select Warehouse");
            split.put(w, qty);
        }
        if (status.equals("out")) {
            for (Map.Entry<Map<String, Object>, Integer> e : split.entrySet()) {
                int have = quantity(s, l, e.getKey().get("id"));
                if (e.getValue() > have) throw new Reply.Fail(have + " available only in " + e.getKey().get("name"));
            }
        }

        Map<String, Object> t = new LinkedHashMap<>();
        t.put("stock_status", status);
        t.put("type", status.equals("in") ? "purchase" : "sale");
        String price = generic ? Params.text(p, "buying_rate") : Params.text(p, status.equals("in") ? "unit_cost" : "sale_price");
        String freight = generic ? Params.text(p, "shipment_charges") : Params.text(p, "freight_charges");
        if (status.equals("in") || generic) {
            t.put(status.equals("in") ? "supplier_name" : "customer_name", Params.text(p, "supplier_name"));
            t.put(status.equals("in") ? "supplier_number" : "customer_number", Params.text(p, "supplier_number"));
        }
        if (status.equals("in")) {
            t.put("supplier_address", Params.text(p, "supplier_address"));
            t.put("unit_cost", price);
        } else {
            if (!generic) {
                t.put("customer_name", Params.text(p, "customer_name"));
                t.put("customer_number", Params.text(p, "customer_number"));
                t.put("customer_address", Params.text(p, "customer_address"));
                t.put("pandi_name", Params.text(p, "pandi_name"));
                t.put("pandi_number", Params.text(p, "pandi_number"));
            }
            t.put("sale_price", price);
        }
        t.put("freight_charges", freight == null ? "0" : freight);
        t.put("tax", Params.text(p, "tax"));
        String total = Params.text(p, "total_amount");
        if (total == null) total = amount(number(price) * qty + number(freight) + number(Params.text(p, "tax")));
        t.put("total_amount", total);
        t.put("note", Params.text(p, "note"));
        t.put("stock_quantiy", String.valueOf(qty));

        for (Map.Entry<Map<String, Object>, Integer> e : split.entrySet())
            adjust(s, l, e.getKey().get("id"), status.equals("in") ? e.getValue() : -e.getValue());
        Map<String, Object> row = record(s, seller, l, t, split, price);
        Map<String, Object> r = Reply.ok(status.equals("in") ? "Stock added" : "Stock out saved");
        r.put("inv_tr_id", row.get("inv_tr_id"));
        return r;
    }

    /**
     * POST warehouse/transfer: moves stock_quantiy of the level from from_warehouse_id to
     * to_warehouse_id (both the user's, not the same, and no more than the source holds).
     */
    static Object transfer(Map<String, String> p, Store s) {
        Object seller = Params.id(p, "user_id");
        if (seller == null) throw new Reply.Fail("Sign in first");
        Level l = needLevel(p, s);
        Map<String, Object> from = warehouse(s, seller, Params.text(p, "from_warehouse_id"), "Add From Warehouse");
        Map<String, Object> to = warehouse(s, seller, Params.text(p, "to_warehouse_id"), "Add to Warehouse");
        if (Store.same(from.get("id"), to.get("id"))) throw new Reply.Fail("Warehouse's Both Same");
        int qty = positive(Params.text(p, "stock_quantiy"));
        int have = quantity(s, l, from.get("id"));
        if (qty > have) throw new Reply.Fail(have + " available only in " + from.get("name"));

        adjust(s, l, from.get("id"), -qty);
        adjust(s, l, to.get("id"), qty);
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("stock_status", "transfer");
        t.put("type", "transfer");
        t.put("supplier_name", from.get("name"));
        t.put("customer_name", to.get("name"));
        t.put("from_warehouse_id", from.get("id"));
        t.put("to_warehouse_id", to.get("id"));
        t.put("pandi_name", Params.text(p, "pandi_name"));
        t.put("pandi_number", Params.text(p, "pandi_number"));
        t.put("note", Params.text(p, "note"));
        t.put("stock_quantiy", String.valueOf(qty));
        Map<Map<String, Object>, Integer> split = new LinkedHashMap<>();
        split.put(from, qty);
        record(s, seller, l, t, split, null);
        return Reply.ok("Stock transferred");
    }

    /** Stores the transaction t (adding ids, level, and one item per warehouse of split). */
    private static Map<String, Object> record(Store s, Object seller, Level l, Map<String, Object> t,
                                              Map<Map<String, Object>, Integer> split, String price) {
        int id = s.nextId("inventory_transactions");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", id);
        row.put("inv_tr_id", "TR" + (1000 + id));
        row.put("user_id", seller);
        row.put("p_id", l.productId());
        row.put("variant_id", l.variantId);
        row.put("sub_variant_id", l.subId);
        row.put("sub_sub_variant_id", l.subSubId);
        row.putAll(t);
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map.Entry<Map<String, Object>, Integer> e : split.entrySet()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", s.nextId("inventory_items"));
            item.put("inv_map_id", id);
            item.put("p_id", l.productId());
            item.put("variant_id", l.variantId);
            item.put("sub_variant_id", l.subId);
            item.put("sub_sub_variant_id", l.subSubId);
            item.put("qty", String.valueOf(e.getValue()));
            item.put("unit_cost", t.get("unit_cost"));
            item.put("sale_price", t.get("sale_price"));
            item.put("warehouse_id", e.getKey().get("id"));
            item.put("warehouse_name", e.getKey().get("name"));
            item.put("product", pick(l.product, "id", "name"));
            item.put("variant", pick(l.variant, "id", "value", "unit"));
            item.put("sub_variants", l.sub == null ? null : pick(l.sub, "id", "custom_value", "custom_unit", "color"));
            item.put("sub_sub_variant", l.subSub == null ? null : pick(l.subSub, "id", "color"));
            items.add(item);
        }
        row.put("items", items);
        return s.insert("inventory_transactions", row);
    }

    private static Map<String, Object> pick(Map<String, Object> from, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) m.put(k, from.get(k));
        return m;
    }

    private static int positive(String text) {
        Integer q = Params.toInt(text);
        if (q == null || q <= 0) throw new Reply.Fail("Add Quantity");
        return q;
    }

    private static double number(Object o) {
        try {
            return o == null ? 0 : Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String amount(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    // ---------------------------------------------------------------- history

    /**
     * POST inventory_transactions/view: the seller's transactions from `from` to `to` (days as
     * "Y-M-D", both included; unset = open), optionally of one product, level and warehouse,
     * newest first.
     */
    static Object view(Map<String, String> p, Store s) {
        Object seller = Params.id(p, "seller_id");
        LocalDate from = day(Params.text(p, "from")), to = day(Params.text(p, "to"));
        Integer product = Params.integer(p, "p_id");
        Integer v = Params.integer(p, "variant_id"), sv = Params.integer(p, "sub_variant_id"), ssv = Params.integer(p, "sub_sub_variant_id");
        Integer warehouse = Params.integer(p, "warehouse_id");
        List<Map<String, Object>> rows = s.find("inventory_transactions", t -> {
            if (!Store.same(t.get("user_id"), seller)) return false;
            LocalDate d = date(t);
            if (from != null && d.isBefore(from) || to != null && d.isAfter(to)) return false;
            if (product != null && !Store.same(t.get("p_id"), product)) return false;
            if (v != null && !Store.same(t.get("variant_id"), v)) return false;
            if (sv != null && !Store.same(t.get("sub_variant_id"), sv)) return false;
            if (ssv != null && !Store.same(t.get("sub_sub_variant_id"), ssv)) return false;
            return warehouse == null || touches(t, warehouse);
        });
        Map<String, Object> r = Reply.ok("Transactions");
        r.put("inventory_transactions", newestFirst(rows));
        return r;
    }

    /** POST inventory_transaction/item action=view: every transaction of the user on one level. */
    static Object variantTransactions(Map<String, String> p, Store s) {
        Object user = Params.id(p, "user_id");
        Level l = needLevel(p, s);
        List<Map<String, Object>> rows = s.find("inventory_transactions",
                t -> Store.same(t.get("user_id"), user) && l.matches(t));
        Map<String, Object> r = Reply.ok("Transactions");
        r.put("variant_transactions", newestFirst(rows));
        return r;
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = Json.copy(rows);
        out.sort(Comparator.comparing((Map<String, Object> t) -> Params.toInt(t.get("id"))).reversed());
        return out;
    }

    private static boolean touches(Map<String, Object> t, Object warehouse) {
        if (Store.same(t.get("to_warehouse_id"), warehouse)) return true;
        for (Map<String, Object> i : list(t.get("items"))) if (Store.same(i.get("warehouse_id"), warehouse)) return true;
        return false;
    }

    /** "2024-3-5" → that day; null for unset or unreadable text. */
    private static LocalDate day(String text) {
        if (text == null) return null;
        String[] ymd = text.trim().split("-");
        if (ymd.length != 3) return null;
        Integer y = Params.toInt(ymd[0]), m = Params.toInt(ymd[1]), d = Params.toInt(ymd[2]);
        if (y == null || m == null || d == null) return null;
        try {
            return LocalDate.of(y, m, d);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The day of created_at on this machine's clock (the app's dates are the device's days). */
    private static LocalDate date(Map<String, Object> t) {
        return Instant.parse(String.valueOf(t.get("created_at"))).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    // ---------------------------------------------------------------- report

    /**
     * POST inventory_transactions/stock/report: per product of the seller, per variant level,
     * initial (stock before `from`), stock_in and stock_out (within from..to) and final, of all
     * warehouses or of warehouse_id. Transfers count only when one warehouse is asked for. level is
     * the product's deepest variant level: "L1", "L2" or "L3".
     */
    static Object report(Map<String, String> p, Store s) {
        Object seller = Params.id(p, "seller_id");
        LocalDate from = day(Params.text(p, "from")), to = day(Params.text(p, "to"));
        Integer warehouse = Params.integer(p, "warehouse_id");
        List<Map<String, Object>> moves = s.findBy("inventory_transactions", "user_id", seller);
        List<Map<String, Object>> report = new ArrayList<>();
        for (Map<String, Object> product : s.findBy("products", "user_id", seller)) {
            String level = "L1";
            List<Map<String, Object>> variants = new ArrayList<>();
            for (Map<String, Object> v : list(product.get("variant"))) {
                Map<String, Object> ve = counts(moves, level(product, v, null, null), from, to, warehouse);
                ve.put("value", v.get("value"));
                ve.put("unit", v.get("unit"));
                List<Map<String, Object>> subs = new ArrayList<>();
                for (Map<String, Object> sv : list(v.get("sub_variants"))) {
                    if (level.equals("L1")) level = "L2";
                    Map<String, Object> se = counts(moves, level(product, v, sv, null), from, to, warehouse);
                    se.put("custom_value", sv.get("custom_value"));
                    se.put("custom_unit", sv.get("custom_unit"));
                    se.put("color", sv.get("color"));
                    List<Map<String, Object>> subSubs = new ArrayList<>();
                    for (Map<String, Object> ssv : list(sv.get("sub_sub_variants"))) {
                        level = "L3";
                        Map<String, Object> sse = counts(moves, level(product, v, sv, ssv), from, to, warehouse);
                        sse.put("color", ssv.get("color"));
                        subSubs.add(sse);
                    }
                    se.put("sub_sub_variants", subSubs);
                    subs.add(se);
                }
                ve.put("sub_variants", subs);
                variants.add(ve);
            }
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("id", product.get("id"));
            e.put("user_id", product.get("user_id"));
            e.put("name", product.get("name"));
            e.put("level", level);
            e.put("variant", variants);
            report.add(e);
        }
        Map<String, Object> r = Reply.ok("Stock report");
        r.put("stock_report", report);
        return r;
    }

    /** {initial, stock_in, stock_out, final} of one level from the moves. */
    private static Map<String, Object> counts(List<Map<String, Object>> moves, Level l, LocalDate from, LocalDate to, Integer warehouse) {
        int initial = 0, in = 0, out = 0;
        for (Map<String, Object> t : moves) {
            if (!l.matches(t)) continue;
            int delta = 0;
            String status = String.valueOf(t.get("stock_status"));
            for (Map<String, Object> i : list(t.get("items"))) {
                int q = Params.toInt(i.get("qty"));
                boolean here = warehouse == null || Store.same(i.get("warehouse_id"), warehouse);
                if (status.equals("in") && here) delta += q;
                if (status.equals("out") && here) delta -= q;
                if (status.equals("transfer") && warehouse != null) {
                    if (here) delta -= q;
                    if (Store.same(t.get("to_warehouse_id"), warehouse)) delta += q;
                }
            }
            LocalDate d = date(t);
            if (from != null && d.isBefore(from)) initial += delta;
            else if (to == null || !d.isAfter(to)) {
                if (delta > 0) in += delta;
                else out -= delta;
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("initial", initial);
        m.put("stock_in", in);
        m.put("stock_out", out);
        m.put("final", initial + in - out);
        return m;
    }
}
