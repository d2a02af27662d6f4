// Backend replacement for the app's server (the real one is not to be had):
// Placing orders, reordering, and the buyer's and seller's order lists.
package com.QuareTo.backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Orders: placing marketplace orders from the cart and POS bills, reordering, and the
 * buyer's and seller's order lists.
 * <p>
 * Table "orders": rows in the shape of com.QuareTo.model.POs.OrderitemModel: {id, order_id
 * ("ORD-&lt;id&gt;"), ref_no ("REF-&lt;id&gt;"), order_status ("Pending" for a marketplace order,
 * "Completed" for a POS bill), order_type ("marketplace"/"pos"), order_from, buyer_id (null for a
 * walk-in POS customer), seller_id, buyer {users row or null}, seller {users row}, customer_name,
 * customer_number, delivery_address, buyer_ip, payment_method, payment_infos (the POS payment
 * lines as sent), pandi_name, pandi_number, total_amount (sum of qty × price), freight_charges,
 * discount, net_amount (total + freight − discount), balance_amount, payment_methods [],
 * order_products [{id, orders_map_id, product_id, name, image, desc, features, order_variants
 * [{id, orders_products_map_id, variant_id, sub_variant_id, sub_sub_variant_id, unit, value,
 * custom_unit, custom_value, color, moq, packaging, sku, price ("250"), order_qty ("3"),
 * warehouse_id (POS), warehouse_stock []}]}], created_at, updated_at}.
 * <ul>
 * <li>POST order action=confirm: products = JSON text [{p_id, info:[{v_id, sub_v_id,
 * sub_sub_v_id, qty, price[, warehouse_id]}]}] where only the deepest id of a line may be set;
 * marketplace: buyer_id, customer_name, customer_number, delivery_address, order_from,
 * payment_method, buyer_ip → one order per seller of the products; pos: seller_id (the one seller),
 * buyer_id "null", customer_*, pandi_*, payment_infos {"info":[...]}, freight_charges, discount;
 * each POS line's qty is taken out of the stock of its warehouse_id (PosHandlers.sell).
 * A line's price is the one sent, else the catalogue's. Reply ok + orders:[the new rows].</li>
 * <li>POST order action=reorder: order_id (an orders id), user_ip → a new Pending copy; ok + orders.</li>
 * <li>POST orders/buyer: buyer_id[, order_type] → ok + orders (newest first).</li>
 * <li>POST orders/seller: seller_id[, order_type] → ok + orders (newest first).</li>
 * <li>POST testingnotificaation: title, body, Type, userfrom, userto, firebaseToken → kept in table
 * "notifications"; ok.</li>
 * </ul>
 */
public final class OrderHandlers {
    private OrderHandlers() {
    }

    public static void register(BackendServer server) {
        server.register("order", "confirm", OrderHandlers::confirm);
        server.register("order", "reorder", OrderHandlers::reorder);
        server.register("orders/buyer", (p, s) -> list(s, "buyer_id", Params.need(p, "buyer_id", "Please sign in first"), p));
        server.register("orders/seller", (p, s) -> list(s, "seller_id", Params.need(p, "seller_id", "Please sign in first"), p));
        server.register("testingnotificaation", OrderHandlers::notification);
    }

    @SuppressWarnings("unchecked")
    static Object confirm(Map<String, String> p, Store s) {
        boolean pos = "pos".equals(Params.text(p, "order_type"));
        Object buyerId = Params.id(p, "buyer_id");
        if (!pos && buyerId == null) throw new Reply.Fail("Please sign in first");
        List<Object> products = Json.array(p.get("products"));
        if (products == null || products.isEmpty()) throw new Reply.Fail("Your cart is empty");

        // the lines of each seller's order, in cart order
        Map<Object, List<Map<String, Object>>> perSeller = new LinkedHashMap<>();
        for (Object e : products) {
            Map<String, Object> entry = (Map<String, Object>) e;
            Map<String, Object> prod = s.get("products", entry.get("p_id"));
            if (prod == null) throw new Reply.Fail("Product not found");
            List<Map<String, Object>> lines = new ArrayList<>();
            for (Object i : CatalogueHandlers.list(entry.get("info"))) lines.add(line(prod, (Map<String, Object>) i));
            if (lines.isEmpty()) continue;
            Object seller = pos ? Params.need(p, "seller_id", "Seller id is missing") : prod.get("user_id");
            Map<String, Object> orderProduct = new LinkedHashMap<>();
            orderProduct.put("product_id", prod.get("id"));
            for (String k : new String[]{"name", "image", "desc", "features"}) orderProduct.put(k, prod.get(k));
            orderProduct.put("order_variants", lines);
            perSeller.computeIfAbsent(Params.toInt(seller), k -> new ArrayList<>()).add(orderProduct);
        }
        if (perSeller.isEmpty()) throw new Reply.Fail("Your cart is empty");

        List<Map<String, Object>> made = new ArrayList<>();
        for (Map.Entry<Object, List<Map<String, Object>>> e : perSeller.entrySet()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("order_type", pos ? "pos" : "marketplace");
            row.put("order_from", Params.text(p, "order_from", "mob"));
            row.put("order_status", pos ? "Completed" : "Pending");
            row.put("buyer_id", Params.toInt(buyerId));
            row.put("seller_id", e.getKey());
            row.put("customer_name", Params.text(p, "customer_name"));
            row.put("customer_number", Params.text(p, "customer_number"));
            row.put("delivery_address", Params.text(p, "delivery_address"));
            row.put("buyer_ip", Params.text(p, "buyer_ip"));
            row.put("payment_method", Params.text(p, "payment_method"));
            row.put("pandi_name", Params.text(p, "pandi_name"));
            row.put("pandi_number", Params.text(p, "pandi_number"));
            Map<String, Object> infos = Json.object(p.get("payment_infos"));
            row.put("payment_infos", infos == null ? new ArrayList<>() : CatalogueHandlers.list(infos.get("info")));
            row.put("payment_methods", new ArrayList<>());
            row.put("freight_charges", Params.integer(p, "freight_charges", 0));
            row.put("discount", Params.integer(p, "discount", 0));
            row.put("order_products", e.getValue());
            if (pos) PosHandlers.sell(s, e.getValue());
            made.add(save(s, row));
            if (pos) WarehouseHandlers.makeGatePass(s, row);
        }
        Map<String, Object> r = Reply.ok(made.size() == 1 ? "Your order has been placed" : "Your " + made.size() + " orders have been placed");
        r.put("orders", Json.copy(made));
        return r;
    }

    static Object reorder(Map<String, String> p, Store s) {
        Map<String, Object> old = s.get("orders", Params.need(p, "order_id", "Order id is missing"));
        if (old == null) throw new Reply.Fail("Order not found");
        Map<String, Object> row = Json.copy(old);
        for (String k : new String[]{"id", "order_id", "ref_no", "created_at", "updated_at"}) row.remove(k);
        row.put("order_status", "Pending");
        row.put("order_from", Params.text(p, "order_from", "mob"));
        row.put("buyer_ip", Params.text(p, "user_ip"));
        row.put("payment_methods", new ArrayList<>());
        Map<String, Object> r = Reply.ok("Your order has been placed again");
        r.put("orders", List.of(Json.copy(save(s, row))));
        return r;
    }

    @SuppressWarnings("unchecked")
    static Object list(Store s, String key, Object who, Map<String, String> p) {
        String type = Params.text(p, "order_type");
        List<Map<String, Object>> rows = Json.copy(s.find("orders", o -> Store.same(o.get(key), who)
                && (type == null || type.equals(o.get("order_type")))));
        Collections.reverse(rows);
        // each line with the stock of its level per warehouse, from which the seller picks (order action=inprocess)
        for (Map<String, Object> o : rows)
            for (Object prod : CatalogueHandlers.list(o.get("order_products")))
                for (Object line : CatalogueHandlers.list(((Map<String, Object>) prod).get("order_variants")))
                    ((Map<String, Object>) line).put("warehouse_stock", PosHandlers.warehouseStock(s, ((Map<String, Object>) line).get("variant_id"),
                            ((Map<String, Object>) line).get("sub_variant_id"), ((Map<String, Object>) line).get("sub_sub_variant_id")));
        Map<String, Object> r = Reply.ok(rows.isEmpty() ? "No orders yet" : "Orders");
        r.put("orders", rows);
        return r;
    }

    static Object notification(Map<String, String> p, Store s) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String k : new String[]{"title", "body", "Type", "userfrom", "userto", "firebaseToken"}) row.put(k, Params.text(p, k));
        s.insert("notifications", row);
        return Reply.ok("Notification sent");
    }

    /**
     * Stores the order with its ids, numbers the product and variant lines, adds buyer and seller
     * and works out the amounts from the lines.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> save(Store s, Map<String, Object> row) {
        int id = s.nextId("orders");
        row.put("id", id);
        row.put("order_id", "ORD-" + id);
        row.put("ref_no", "REF-" + id);
        Map<String, Object> buyer = row.get("buyer_id") == null ? null : s.get("users", row.get("buyer_id"));
        Map<String, Object> seller = s.get("users", row.get("seller_id"));
        row.put("buyer", buyer == null ? null : HomeHandlers.publicUser(buyer));
        row.put("seller", seller == null ? null : HomeHandlers.publicUser(seller));
        int total = 0;
        for (Object po : CatalogueHandlers.list(row.get("order_products"))) {
            Map<String, Object> prod = (Map<String, Object>) po;
            prod.put("id", s.nextId("order_products"));
            prod.put("orders_map_id", id);
            for (Object vo : CatalogueHandlers.list(prod.get("order_variants"))) {
                Map<String, Object> line = (Map<String, Object>) vo;
                line.put("id", s.nextId("order_variants"));
                line.put("orders_products_map_id", prod.get("id"));
                total += Params.toInt(line.get("order_qty")) * Params.toInt(line.get("price"));
            }
        }
        int net = total + Params.toInt(row.get("freight_charges")) - Params.toInt(row.get("discount"));
        int paid = 0;
        for (Object pay : CatalogueHandlers.list(row.get("payment_infos"))) {
            Integer amount = pay instanceof Map ? Params.toInt(((Map<String, Object>) pay).get("amount")) : null;
            if (amount != null) paid += amount;
        }
        row.put("total_amount", total);
        row.put("net_amount", net);
        row.put("balance_amount", net - paid);
        return s.insert("orders", row);
    }

    /**
     * One order line from a cart line: the variant level named by its deepest id (sub_sub_v_id,
     * else sub_v_id, else v_id) with the ids of the levels above it; qty and price as integer text.
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> line(Map<String, Object> prod, Map<String, Object> info) {
        Integer qty = Params.toInt(info.get("qty"));
        if (qty == null || qty <= 0) throw new Reply.Fail("Enter the quantity of " + prod.get("name"));
        Integer vId = Params.toInt(info.get("v_id")), subId = Params.toInt(info.get("sub_v_id")), subSubId = Params.toInt(info.get("sub_sub_v_id"));
        Map<String, Object> variant = null, sub = null, subSub = null;
        for (Object v : CatalogueHandlers.list(prod.get("variant"))) {
            Map<String, Object> vr = (Map<String, Object>) v;
            if (subSubId == null && subId == null && Store.same(vr.get("id"), vId)) variant = vr;
            for (Object sv : CatalogueHandlers.list(vr.get("sub_variants"))) {
                Map<String, Object> svr = (Map<String, Object>) sv;
                if (subSubId == null && subId != null && Store.same(svr.get("id"), subId)) {
                    variant = vr;
                    sub = svr;
                }
                for (Object ssv : CatalogueHandlers.list(svr.get("sub_sub_variants"))) {
                    Map<String, Object> ssvr = (Map<String, Object>) ssv;
                    if (subSubId != null && Store.same(ssvr.get("id"), subSubId)) {
                        variant = vr;
                        sub = svr;
                        subSub = ssvr;
                    }
                }
            }
        }
        if (variant == null) throw new Reply.Fail(prod.get("name") + " is no longer available");
        Map<String, Object> leaf = subSub != null ? subSub : sub != null ? sub : variant;
        Integer price = Params.toInt(info.get("price"));
        if (price == null) price = Params.toInt(leaf.get("actual_price"));
        if (price == null) throw new Reply.Fail(prod.get("name") + " has no price");

        Map<String, Object> line = new LinkedHashMap<>();
        line.put("variant_id", variant.get("id"));
        line.put("sub_variant_id", sub == null ? null : sub.get("id"));
        line.put("sub_sub_variant_id", subSub == null ? null : subSub.get("id"));
        line.put("unit", variant.get("unit"));
        line.put("value", variant.get("value"));
        line.put("custom_unit", sub == null ? null : sub.get("custom_unit"));
        line.put("custom_value", sub == null ? null : sub.get("custom_value"));
        line.put("color", subSub != null ? subSub.get("color") : sub == null ? null : sub.get("color"));
        line.put("moq", Params.toInt(leaf.get("moq")));
        line.put("packaging", leaf.get("packaging"));
        line.put("sku", leaf.get("sku"));
        line.put("price", String.valueOf(price));
        line.put("order_qty", String.valueOf(qty));
        line.put("total_qty", String.valueOf(qty));
        line.put("warehouse_id", Params.toInt(info.get("warehouse_id")));
        line.put("warehouse_stock", new ArrayList<>());
        return line;
    }
}
