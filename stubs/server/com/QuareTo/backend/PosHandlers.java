// Backend replacement for the app's server (the real one is not to be had):
// POS bills, quotations and the seller's order steps.
package com.QuareTo.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * POS, quotations and the seller's order steps.
 * <ul>
 * <li>POST pos/product_filter: user_id → ok + products:[the seller's products (ProductsItem shape)], each
 * variant level with warehouse_stock:[{id, p_id, variant_id, sub_variant_id, sub_sub_variant_id,
 * warehouse_id, warehouse_name, stock:"n"}] and total_qty:"n" from table "stock", and the product with
 * warehouse_stock:[{warehouse_id, warehouse_name, stock:"n"}] summed per warehouse.</li>
 * <li>POST quotation: action=add|edit (buyer_id or customer_name/number, seller_id, products, total_amount,
 * discount, net_amount, validity_type, validity_time; edit also id)|view (seller_id). Table "quotations" in the
 * Quotations_Model shape: buyer, seller, amounts as text, status "Pending", quotation_products[quotation_variants[
 * lines as OrderHandlers makes them]]; view and edit reply with each line's warehouse_stock and total_qty.</li>
 * <li>POST order action=inprocess (a Pending order): order_id, products[info[warehouse_stock_id, qty]], payment_infos, note,
 * balance_amount → takes each qty out of that "stock" row, adds the payments, order_status "In Process".</li>
 * <li>POST order action=complete (an order not yet Completed): order_id, payment_methods, balance_amount →
 * order_status "Completed".</li>
 * </ul>
 * Stock is table "stock" of InventoryHandlers; {@link #sell} takes a POS bill's lines out of it (called by
 * OrderHandlers' confirm).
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

    static Object productFilter(Map<String, String> p, Store s) {
        Object seller = Params.id(p, "user_id");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : s.find("products", r -> Store.same(r.get("user_id"), seller) && !Store.same(r.get("status"), 0))) {
            Map<String, Object> prod = Json.copy(row);
            Map<Object, Map<String, Object>> perWarehouse = new LinkedHashMap<>();
            for (Map<String, Object> v : list(prod, "variant")) {
                withStock(s, v, v.get("id"), null, null, perWarehouse);
                for (Map<String, Object> sv : list(v, "sub_variants")) {
                    withStock(s, sv, null, sv.get("id"), null, perWarehouse);
                    for (Map<String, Object> ssv : list(sv, "sub_sub_variants")) withStock(s, ssv, null, null, ssv.get("id"), perWarehouse);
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

    /** Puts warehouse_stock and total_qty on one variant level and adds its stock to the product's per-warehouse sums. */
    private static void withStock(Store s, Map<String, Object> level, Object v, Object sv, Object ssv, Map<Object, Map<String, Object>> perWarehouse) {
        List<Map<String, Object>> ws = warehouseStock(s, v, sv, ssv);
        int total = 0;
        for (Map<String, Object> w : ws) {
            int qty = Params.toInt(w.get("stock"));
            total += qty;
            Map<String, Object> sum = perWarehouse.computeIfAbsent(Params.toInt(w.get("warehouse_id")), k -> {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("warehouse_id", w.get("warehouse_id"));
                m.put("warehouse_name", w.get("warehouse_name"));
                m.put("p_id", w.get("p_id"));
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

    /**
     * The "stock" rows of the variant level named by the ids (the deepest one given), each as
     * {id (the stock row's), p_id, variant_id, sub_variant_id, sub_sub_variant_id, warehouse_id,
     * warehouse_name, name, stock:"n"}: the shape of the products' and orders' warehouse_stock and of
     * StocksItems_Model.
     */
    public static List<Map<String, Object>> warehouseStock(Store s, Object v, Object sv, Object ssv) {
        List<Map<String, Object>> ws = new ArrayList<>();
        InventoryHandlers.Level l = InventoryHandlers.level(s, v, sv, ssv);
        if (l == null) return ws;
        for (Map<String, Object> st : s.find("stock", l::matches)) {
            Map<String, Object> w = new LinkedHashMap<>();
            w.put("id", st.get("id"));
            w.put("p_id", st.get("product_id"));
            w.put("variant_id", st.get("variant_id"));
            w.put("sub_variant_id", st.get("sub_variant_id"));
            w.put("sub_sub_variant_id", st.get("sub_sub_variant_id"));
            w.put("warehouse_id", st.get("warehouse_id"));
            Map<String, Object> warehouse = s.get("warehouses", st.get("warehouse_id"));
            w.put("warehouse_name", warehouse == null ? null : warehouse.get("name"));
            w.put("name", w.get("warehouse_name"));
            w.put("stock", String.valueOf(st.get("quantity")));
            ws.add(w);
        }
        return ws;
    }

    /**
     * Checks that each stock row holds its line's quantity, then takes them all out (through
     * InventoryHandlers.adjust, which also keeps the level's total_qty).
     */
    static void takeOut(Store s, List<Map<String, Object>> rows, List<Integer> qtys) {
        for (int k = 0; k < rows.size(); k++) {
            if (rows.get(k) == null) throw new Reply.Fail("Select WareHouse");
            if (qtys.get(k) == null || qtys.get(k) <= 0 || Params.toInt(rows.get(k).get("quantity")) < qtys.get(k)) throw new Reply.Fail("Stock not available");
        }
        for (int k = 0; k < rows.size(); k++) {
            Map<String, Object> r = rows.get(k);
            InventoryHandlers.adjust(s, InventoryHandlers.level(s, r.get("variant_id"), r.get("sub_variant_id"), r.get("sub_sub_variant_id")), r.get("warehouse_id"), -qtys.get(k));
        }
    }

    /** A POS sale: takes each order line's qty out of the stock of its level in its warehouse_id. */
    public static void sell(Store s, List<Map<String, Object>> orderProducts) {
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Integer> qtys = new ArrayList<>();
        for (Map<String, Object> prod : orderProducts) {
            for (Map<String, Object> line : list(prod, "order_variants")) {
                InventoryHandlers.Level l = InventoryHandlers.level(s, line.get("variant_id"), line.get("sub_variant_id"), line.get("sub_sub_variant_id"));
                Map<String, Object> row = null;
                for (Map<String, Object> r : s.findBy("stock", "warehouse_id", line.get("warehouse_id"))) if (l != null && l.matches(r)) row = r;
                rows.add(row);
                qtys.add(Params.toInt(line.get("order_qty")));
            }
        }
        takeOut(s, rows, qtys);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Map<String, Object> m, String key) {
        return (List<Map<String, Object>>) (List<?>) CatalogueHandlers.list(m.get(key));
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
        row.put("quotation_products", lines(s, products));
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
     * The products param ([{p_id, info:[{v_id, sub_v_id, sub_sub_v_id, qty, price}]}]) as
     * quotation_products:[{id, product_id, name, image, desc, features, quotation_variants:[order lines
     * (OrderHandlers.line) with id and quotation_products_map_id]}].
     */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> lines(Store s, List<Object> products) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : products) {
            Map<String, Object> entry = (Map<String, Object>) o;
            Map<String, Object> prod = s.get("products", entry.get("p_id"));
            if (prod == null) throw new Reply.Fail("Product not found");
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("id", s.nextId("quotation_products"));
            line.put("product_id", prod.get("id"));
            for (String k : new String[]{"name", "image", "desc", "features"}) line.put(k, prod.get(k));
            List<Map<String, Object>> variants = new ArrayList<>();
            for (Object i : CatalogueHandlers.list(entry.get("info"))) {
                Map<String, Object> v = OrderHandlers.line(prod, (Map<String, Object>) i);
                v.remove("warehouse_id");
                v.put("id", s.nextId("quotation_variants"));
                v.put("quotation_products_map_id", line.get("id"));
                variants.add(v);
            }
            line.put("quotation_variants", variants);
            out.add(line);
        }
        return out;
    }

    /** A copy of a quotation with each line's warehouse_stock and total_qty (the stock of its level). */
    private static Map<String, Object> withWarehouses(Store s, Map<String, Object> q) {
        Map<String, Object> c = Json.copy(q);
        for (Map<String, Object> line : list(c, "quotation_products")) {
            for (Map<String, Object> v : list(line, "quotation_variants")) withWarehouseStock(s, v);
        }
        return c;
    }

    /** Puts warehouse_stock and total_qty on an order or quotation line from its level's stock. */
    public static void withWarehouseStock(Store s, Map<String, Object> line) {
        List<Map<String, Object>> ws = warehouseStock(s, line.get("variant_id"), line.get("sub_variant_id"), line.get("sub_sub_variant_id"));
        int total = 0;
        for (Map<String, Object> w : ws) total += Params.toInt(w.get("stock"));
        line.put("warehouse_stock", ws);
        line.put("total_qty", String.valueOf(total));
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
        if (!"Pending".equals(o.get("order_status"))) throw new Reply.Fail("This order is " + o.get("order_status"));
        List<Object> payments = payments(p);
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Integer> qtys = new ArrayList<>();
        for (Object e : CatalogueHandlers.list(Json.array(p.get("products")))) {
            for (Object i : CatalogueHandlers.list(((Map<String, Object>) e).get("info"))) {
                Map<String, Object> info = (Map<String, Object>) i;
                rows.add(s.get("stock", Params.toInt(info.get("warehouse_stock_id"))));
                qtys.add(Params.toInt(info.get("qty")));
            }
        }
        takeOut(s, rows, qtys);
        // the gate passes: each line with the quantities taken from each warehouse
        Map<String, Object> taken = Json.copy(o);
        for (Object po : CatalogueHandlers.list(taken.get("order_products"))) {
            for (Object lo : CatalogueHandlers.list(((Map<String, Object>) po).get("order_variants"))) {
                Map<String, Object> line = (Map<String, Object>) lo;
                InventoryHandlers.Level level = InventoryHandlers.level(s, line.get("variant_id"), line.get("sub_variant_id"), line.get("sub_sub_variant_id"));
                List<Object> from = new ArrayList<>();
                for (int k = 0; k < rows.size(); k++) {
                    if (level != null && level.matches(rows.get(k))) {
                        Map<String, Object> w = new LinkedHashMap<>();
                        w.put("warehouse_id", rows.get(k).get("warehouse_id"));
                        w.put("stock", qtys.get(k));
                        from.add(w);
                    }
                }
                line.put("warehouse_stock", from);
            }
        }
        WarehouseHandlers.makeGatePass(s, taken);
        Map<String, Object> change = new LinkedHashMap<>();
        change.put("order_status", "In Process");
        change.put("note", Params.text(p, "note"));
        change.put("balance_amount", Params.integer(p, "balance_amount", 0));
        List<Object> all = new ArrayList<>(CatalogueHandlers.list(o.get("payment_infos")));
        all.addAll(payments);
        change.put("payment_infos", all);
        s.update("orders", o.get("id"), change);
        return Reply.ok("Order in process");
    }

    static Object complete(Map<String, String> p, Store s) {
        Map<String, Object> o = order(p, s);
        if ("Completed".equals(o.get("order_status"))) throw new Reply.Fail("This order is Completed");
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
