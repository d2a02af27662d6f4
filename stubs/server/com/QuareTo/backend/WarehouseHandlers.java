// Backend replacement for the app's server (the real one is not to be had):
// The seller's warehouses.
package com.QuareTo.backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * POST store/warehouse: a seller's warehouses, table "warehouses" with rows
 * {id, user_id, name, address, phone, location_id, city, created_at, updated_at}.
 * <ul>
 * <li>action=view, user_id → ok + warehouses:[rows of that user] (always present; the app caches it)</li>
 * <li>action=add, warehouse_id="null", user_id, location_id, name, address, phone → ok + warehouse</li>
 * <li>action=edit, warehouse_id, the same fields → ok + warehouse</li>
 * <li>action=del, user_id, warehouse_id → ok</li>
 * </ul>
 * POST store/warehouse_filter: action=stock, warehouse_id → ok + warehouse_stocks:[{stock:"n",
 * product:{products row}}], one per product with stock there (InventoryHandlers' table "stock":
 * rows {product_id, variant_id, warehouse_id, quantity}).
 * <p>
 * POST order/gatepass: order_id, seller_id, gate_pass_id, of which one is set (the others "null"):
 * seller_id → ok + gatepass:[that seller's gate passes, newest first]; order_id (an orders row id)
 * → ok + gatepass:[that order's]; gate_pass_id → marks it "Dispatched". Table "gatepasses" holds
 * rows in the shape of com.QuareTo.model.GatePass.GatepassItem, made by {@link #makeGatePass}.
 */
public final class WarehouseHandlers {
    private WarehouseHandlers() {
    }

    public static void register(BackendServer server) {
        server.register("store/warehouse", WarehouseHandlers::warehouse);
        server.register("store/warehouse_filter", WarehouseHandlers::warehouseFilter);
        server.register("order/gatepass", WarehouseHandlers::gatepass);
    }

    static Object warehouse(Map<String, String> p, Store s) {
        String action = Params.text(p, "action", "view");
        Object user = Params.id(p, "user_id");
        switch (action) {
            case "view": {
                Map<String, Object> r = Reply.ok("Warehouses");
                r.put("warehouses", Json.copy(s.findBy("warehouses", "user_id", user)));
                return r;
            }
            case "add": {
                Map<String, Object> row = fields(p, s);
                row.put("user_id", user);
                Map<String, Object> r = Reply.ok("Warehouse added");
                r.put("warehouse", Json.copy(s.insert("warehouses", row)));
                return r;
            }
            case "edit": {
                Map<String, Object> w = own(p, s, user);
                Map<String, Object> r = Reply.ok("Warehouse updated");
                r.put("warehouse", Json.copy(s.update("warehouses", w.get("id"), fields(p, s))));
                return r;
            }
            case "del": {
                Map<String, Object> w = own(p, s, user);
                s.delete("warehouses", w.get("id"));
                return Reply.ok("Warehouse deleted");
            }
            default:
                return Reply.fail("Unknown action " + action);
        }
    }

    /** The warehouse named by warehouse_id, which must belong to user. */
    private static Map<String, Object> own(Map<String, String> p, Store s, Object user) {
        Map<String, Object> w = s.get("warehouses", Params.need(p, "warehouse_id", "Warehouse id is missing"));
        if (w == null || !Store.same(w.get("user_id"), user)) throw new Reply.Fail("Warehouse not found");
        return w;
    }

    /** name, address, phone and a known location_id (with its city name), checked as the form does. */
    private static Map<String, Object> fields(Map<String, String> p, Store s) {
        String name = Params.need(p, "name", "Enter the warehouse name");
        String address = Params.need(p, "address", "Enter the warehouse address");
        String phone = Params.need(p, "phone", "Enter the contact number");
        List<Map<String, Object>> loc = s.findBy("locations", "id", Params.need(p, "location_id", "Select the warehouse city"));
        if (loc.isEmpty()) throw new Reply.Fail("Select the warehouse city");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("name", name);
        row.put("address", address);
        row.put("phone", phone);
        row.put("location_id", loc.get(0).get("id"));
        row.put("city", loc.get(0).get("city"));
        return row;
    }

    static Object warehouseFilter(Map<String, String> p, Store s) {
        Map<String, Object> w = s.get("warehouses", Params.need(p, "warehouse_id", "Warehouse id is missing"));
        if (w == null) throw new Reply.Fail("Warehouse not found");
        Map<Object, Integer> perProduct = new LinkedHashMap<>();
        for (Map<String, Object> row : s.findBy("stock", "warehouse_id", w.get("id"))) {
            Integer q = Params.toInt(row.get("quantity"));
            perProduct.merge(Params.toInt(row.get("product_id")), q == null ? 0 : q, Integer::sum);
        }
        List<Map<String, Object>> stocks = new ArrayList<>();
        for (Map.Entry<Object, Integer> e : perProduct.entrySet()) {
            Map<String, Object> product = s.get("products", e.getKey());
            if (product == null || e.getValue() <= 0) continue;
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("stock", String.valueOf(e.getValue()));
            line.put("product", Json.copy(product));
            stocks.add(line);
        }
        Map<String, Object> r = Reply.ok("Warehouse stock");
        r.put("warehouse_stocks", stocks);
        return r;
    }

    static Object gatepass(Map<String, String> p, Store s) {
        Object passId = Params.id(p, "gate_pass_id");
        if (passId != null) {
            Map<String, Object> g = s.get("gatepasses", passId);
            if (g == null) throw new Reply.Fail("Gate pass not found");
            if ("Dispatched".equals(g.get("status"))) throw new Reply.Fail("Gate pass already dispatched");
            Map<String, Object> changes = new LinkedHashMap<>();
            changes.put("status", "Dispatched");
            s.update("gatepasses", g.get("id"), changes);
            return Reply.ok("Gate pass dispatched");
        }
        Object orderId = Params.id(p, "order_id");
        Object seller = Params.id(p, "seller_id");
        List<Map<String, Object>> rows;
        if (orderId != null) rows = s.findBy("gatepasses", "order_id", orderId);
        else if (seller != null) rows = s.findBy("gatepasses", "seller_id", seller);
        else throw new Reply.Fail("Seller id is missing");
        rows = Json.copy(rows);
        Collections.reverse(rows);
        Map<String, Object> r = Reply.ok(rows.isEmpty() ? "No gate passes" : "Gate passes");
        r.put("gatepass", rows);
        return r;
    }

    /**
     * For OrderHandlers / PosHandlers: makes the gate passes of an order (an "orders" row) whose
     * lines have been given warehouses (a POS bill confirmed, a pending order put in process), one
     * per warehouse, with status "Pending". Lines are order_products[] {product_id, name,
     * order_variants[] {variant_id, sub_variant_id, sub_sub_variant_id, order_qty, value, unit,
     * custom_value, custom_unit}}; a line's warehouses are its warehouse_stock[] {warehouse_id,
     * stock = the quantity taken there}, or else its own warehouse_id with order_qty. The order's
     * pandi_name / pandi_number go on each pass. Does nothing if the order already has gate passes.
     */
    @SuppressWarnings("unchecked")
    public static void makeGatePass(Store store, Map<String, Object> order) {
        Object orderRowId = order.get("id");
        if (!store.findBy("gatepasses", "order_id", orderRowId).isEmpty()) return;
        Map<Integer, List<Map<String, Object>>> perWarehouse = new LinkedHashMap<>();
        for (Object po : list(order.get("order_products"))) {
            Map<String, Object> prod = (Map<String, Object>) po;
            for (Object vo : list(prod.get("order_variants"))) {
                Map<String, Object> line = (Map<String, Object>) vo;
                List<Object> taken = list(line.get("warehouse_stock"));
                if (taken.isEmpty() && line.get("warehouse_id") != null) {
                    Map<String, Object> one = new LinkedHashMap<>();
                    one.put("warehouse_id", line.get("warehouse_id"));
                    one.put("stock", line.get("order_qty"));
                    taken = Collections.singletonList(one);
                }
                for (Object to : taken) {
                    Map<String, Object> t = (Map<String, Object>) to;
                    Integer wid = Params.toInt(t.get("warehouse_id"));
                    Integer qty = Params.toInt(t.get("stock"));
                    if (wid == null || qty == null || qty <= 0) continue;
                    perWarehouse.computeIfAbsent(wid, k -> new ArrayList<>()).add(item(prod, line, qty));
                }
            }
        }
        for (Map.Entry<Integer, List<Map<String, Object>>> e : perWarehouse.entrySet()) {
            Map<String, Object> w = store.get("warehouses", e.getKey());
            int id = store.nextId("gatepasses");
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("id", id);
            g.put("gate_pass_number", "GP-" + id);
            g.put("status", "Pending");
            g.put("seller_id", Params.toInt(order.get("seller_id")));
            g.put("order_id", Params.toInt(orderRowId));
            g.put("warehouse_id", e.getKey());
            Map<String, Object> ord = new LinkedHashMap<>();
            ord.put("order_type", order.get("order_type"));
            ord.put("order_id", order.get("order_id") == null ? String.valueOf(orderRowId) : String.valueOf(order.get("order_id")));
            g.put("order", ord);
            Map<String, Object> wh = new LinkedHashMap<>();
            wh.put("id", e.getKey());
            wh.put("name", w == null ? "" : w.get("name"));
            g.put("warehouse", wh);
            if (order.get("pandi_name") != null || order.get("pandi_number") != null) {
                Map<String, Object> inv = new LinkedHashMap<>();
                inv.put("pandi_name", order.get("pandi_name"));
                inv.put("pandi_number", order.get("pandi_number"));
                g.put("inventory", inv);
            }
            int n = 0;
            for (Map<String, Object> item : e.getValue()) {
                item.put("id", ++n);
                item.put("gate_pass_id", id);
            }
            g.put("items", e.getValue());
            store.insert("gatepasses", g);
        }
    }

    /** One gate pass line: product {name}, variant {id, value, unit} (sub-variant lines: their custom value and unit). */
    private static Map<String, Object> item(Map<String, Object> prod, Map<String, Object> line, int qty) {
        Map<String, Object> it = new LinkedHashMap<>();
        it.put("p_id", Params.toInt(prod.get("product_id")));
        it.put("variant_id", Params.toInt(line.get("variant_id")));
        it.put("sub_variant_id", Params.toInt(line.get("sub_variant_id")));
        it.put("sub_sub_variant_id", Params.toInt(line.get("sub_sub_variant_id")));
        it.put("qty", String.valueOf(qty));
        Map<String, Object> product = new LinkedHashMap<>();
        product.put("name", prod.get("name"));
        it.put("product", product);
        Object value = line.get("value") != null ? line.get("value") : line.get("custom_value");
        Object unit = line.get("value") != null ? line.get("unit") : line.get("custom_unit");
        if (value != null) {
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("id", Params.toInt(line.get("variant_id")));
            v.put("value", String.valueOf(value));
            v.put("unit", unit == null ? "" : String.valueOf(unit));
            it.put("variant", v);
        }
        return it;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object o) {
        return o instanceof List ? (List<Object>) o : Collections.emptyList();
    }
}
