// Backend replacement for the app's server (the real one is not to be had):
// The khata: payment accounts, expenses, payables, receivables and the ledger.
package com.QuareTo.backend;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Khata: the seller's bank and mobile-money accounts, expenses, and a ledger computed
 * from what the other parts store.
 * <p>
 * Own tables:
 * <ul>
 * <li>"payment_accounts" {id, seller_id, type "bank"/"mobile", account_sub_head_id (the settings
 * bank or mobile_money id), account_number, title, branch (bank only), bankname, bank_info{id,
 * name, code}, created_at, updated_at}: the rows of user/payment_accounts as they are.</li>
 * <li>"expenses" {id, seller_id, type, account_head_id, account_sub_head_id, sub_head_code,
 * user_bank_id, user_mobile_money_id, debit, credit 0, note, payment_date, voucher_no, ...}: the
 * shape of AccountSubHeadList_Model.</li>
 * <li>"khata_payments" {id, seller_id, party "supplier"/"customer", party_id, inv_id (an
 * inventory_transactions id) or order_row_id (an orders id), type, user_bank_id, user_mobile_id,
 * amount, payment_date, voucher_no, ...}: payments made to suppliers and received from
 * customers.</li>
 * </ul>
 * Read: "expense_heads" (seed: heads with their account_sub_head list), "banks" and
 * "mobile_money" (settings), "inventory_transactions" (a stock in, stock_status "in", from a
 * supplier is owed to that supplier), "orders" (a bill is owed by its customer, less the payments
 * in its payment_infos).
 * <p>
 * A party (supplier or customer) is known by its phone number (else its name); its id is the id of
 * its first stock in (suppliers) or order (customers). Every bill, payment and expense becomes an
 * entry in the shape of PayableStatementRecords_Model / AllVouchers_Model; payments and expenses
 * carry a voucher_no ending in its type: BPV/MPV/CPV for money paid (bank, mobile, cash) and
 * BRV/MRV/CRV for money received. head_code "107" marks stock bought (credit to the supplier),
 * "203" a payment to a supplier (debit), "105" a customer's bill (debit) or receipt (credit);
 * an expense carries its head's code. Account head 14 is Accounts Payable.
 */
public final class KhataHandlers {
    static final int PAYABLE_HEAD = 14;
    static final int RECEIVABLE_HEAD = 13;
    private static final DateTimeFormatter APP_DATE = DateTimeFormatter.ofPattern("y-M-d");

    private KhataHandlers() {
    }

    public static void register(BackendServer server) {
        server.register("user/payment_accounts", KhataHandlers::paymentAccounts);
        server.register("khata/user/bank", KhataHandlers::bank);
        server.register("khata/user/mobile_money", KhataHandlers::mobileMoney);
        server.register("khata/expense/heads", KhataHandlers::expenseHeads);
        server.register("khata/seller/expenses", KhataHandlers::expenses);
        server.register("khata/add/expense", KhataHandlers::addExpense);
        server.register("khata/seller/payable", (p, s) -> parties(p, s, "supplier", "seller_payables"));
        server.register("khata/seller/receivable", (p, s) -> parties(p, s, "customer", "seller_receivables"));
        server.register("khata/supplier/payable/records", (p, s) -> records(p, s, "supplier", "supplier_id"));
        server.register("khata/customer/receivable/records", (p, s) -> records(p, s, "customer", "customer_id"));
        server.register("khata/supplier/payable/payment", KhataHandlers::supplierPayment);
        server.register("khata/customer/receivable/payment", KhataHandlers::customerPayment);
        server.register("khata/seller/ledger", KhataHandlers::ledger);
        server.register("khata/seller/all/vouchers", KhataHandlers::allVouchers);
        server.register("khata/seller/single/voucher", KhataHandlers::singleVoucher);
    }

    // ---------------------------------------------------------------- payment accounts

    /** id (seller) → ok + bank_accounts, mobile_accounts (both always present: the app caches the reply). */
    static Object paymentAccounts(Map<String, String> p, Store s) {
        Object seller = Params.need(p, "id", "Sign in first");
        Map<String, Object> r = Reply.ok("Payment accounts");
        r.put("bank_accounts", Json.copy(accounts(s, seller, "bank")));
        r.put("mobile_accounts", Json.copy(accounts(s, seller, "mobile")));
        return r;
    }

    static Object bank(Map<String, String> p, Store s) {
        return account(p, s, "bank", "banks", "bank_infos", "user_bank_id");
    }

    static Object mobileMoney(Map<String, String> p, Store s) {
        return account(p, s, "mobile", "mobile_money", "mobile_infos", "user_mobile_id");
    }

    /**
     * action=add: seller_id, &lt;infos&gt; = {"info":[{account_sub_head_id, account_number, title,
     * branch}]} (one row each); action=edit: seller_id, idKey, account_sub_head_id, account_number,
     * title, branch.
     */
    static Object account(Map<String, String> p, Store s, String type, String providers, String infos, String idKey) {
        String seller = Params.need(p, "seller_id", "Sign in first");
        String action = Params.text(p, "action", "add");
        if (action.equals("edit")) {
            Map<String, Object> row = s.get("payment_accounts", Params.need(p, idKey, "Account id is missing"));
            if (row == null || !Store.same(row.get("seller_id"), seller) || !type.equals(row.get("type")))
                throw new Reply.Fail("Account not found");
            Map<String, Object> changes = accountRow(s, type, providers, Params.text(p, "account_sub_head_id"),
                    Params.text(p, "account_number"), Params.text(p, "title"), Params.text(p, "branch"));
            s.update("payment_accounts", row.get("id"), changes);
            return Reply.ok("Account updated");
        }
        List<Map<String, Object>> lines = lines(p.get(infos));
        if (lines.isEmpty()) throw new Reply.Fail("Add an account to the list first");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> line : lines) {
            rows.add(accountRow(s, type, providers, text(line.get("account_sub_head_id")),
                    text(line.get("account_number")), text(line.get("title")), text(line.get("branch"))));
        }
        for (Map<String, Object> row : rows) {
            row.put("seller_id", Params.toInt(seller) != null ? Params.toInt(seller) : seller);
            s.insert("payment_accounts", row);
        }
        return Reply.ok(rows.size() == 1 ? "Account added" : rows.size() + " accounts added");
    }

    private static Map<String, Object> accountRow(Store s, String type, String providers, String providerId,
                                                  String number, String title, String branch) {
        Map<String, Object> provider = providerId == null ? null : s.get(providers, providerId);
        if (provider == null) throw new Reply.Fail(type.equals("bank") ? "Select Bank" : "Select Mobile Bank");
        if (number == null) throw new Reply.Fail("Enter the account number");
        if (title == null) throw new Reply.Fail("Enter the account title");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("type", type);
        row.put("account_sub_head_id", provider.get("id"));
        row.put("account_number", number);
        row.put("title", title);
        if (type.equals("bank")) row.put("branch", branch == null ? "" : branch);
        row.put("bankname", provider.get("name"));
        row.put("bank_info", Json.copy(provider));
        return row;
    }

    static List<Map<String, Object>> accounts(Store s, Object seller, String type) {
        return s.find("payment_accounts", r -> Store.same(r.get("seller_id"), seller) && type.equals(r.get("type")));
    }

    /** The seller's account of this type whose id is id, or null. */
    static Map<String, Object> account(Store s, Object seller, String type, Object id) {
        for (Map<String, Object> a : accounts(s, seller, type)) if (Store.same(a.get("id"), id)) return a;
        return null;
    }

    // ---------------------------------------------------------------- expenses

    /** seller_id → ok + expense_heads: [{id, name, code, account_type_id, status, account_sub_head:[...]}]. */
    static Object expenseHeads(Map<String, String> p, Store s) {
        Map<String, Object> r = Reply.ok("Expense heads");
        r.put("expense_heads", Json.copy(s.table("expense_heads")));
        return r;
    }

    /** seller_id, account_head_id → ok + expenses: the seller's expenses under that head, oldest first. */
    static Object expenses(Map<String, String> p, Store s) {
        String seller = Params.need(p, "seller_id", "Sign in first");
        Object head = Params.id(p, "account_head_id");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : s.find("expenses", r -> Store.same(r.get("seller_id"), seller)
                && Store.same(r.get("account_head_id"), head))) {
            Map<String, Object> row = Json.copy(e);
            row.put("account_sub_head", Json.copy(subHead(s, e.get("account_sub_head_id"))));
            out.add(row);
        }
        Map<String, Object> r = Reply.ok("Expenses");
        r.put("expenses", out);
        return r;
    }

    /**
     * seller_id, payment_infos = {"info":[{type, account_head_id, account_sub_head_id, sub_head_code,
     * payment_date, amount, note, user_bank_id | user_mobile_id}]}: one expense (and voucher) a line.
     */
    static Object addExpense(Map<String, String> p, Store s) {
        String seller = Params.need(p, "seller_id", "Sign in first");
        List<Map<String, Object>> lines = lines(p.get("payment_infos"));
        if (lines.isEmpty()) throw new Reply.Fail("Add a payment first");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> line : lines) {
            Map<String, Object> sub = subHead(s, line.get("account_sub_head_id"));
            if (sub == null) throw new Reply.Fail("Select_Expense_Type");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("seller_id", Params.toInt(seller));
            row.put("account_head_id", sub.get("account_head_id"));
            row.put("account_sub_head_id", sub.get("id"));
            row.put("sub_head_code", sub.get("code"));
            money(s, seller, line, row, "user_mobile_money_id");
            row.put("debit", row.remove("amount"));
            row.put("credit", 0);
            row.put("note", text(line.get("note")));
            rows.add(row);
        }
        for (Map<String, Object> row : rows) {
            row.put("voucher_no", voucherNo(s, (String) row.get("type"), "PV"));
            s.insert("expenses", row);
        }
        return Reply.ok("Expense saved");
    }

    /** The expense sub-head with this id (with account_head_id and code), or null. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> subHead(Store s, Object id) {
        for (Map<String, Object> head : s.table("expense_heads")) {
            Object subs = head.get("account_sub_head");
            if (subs instanceof List) for (Map<String, Object> sub : (List<Map<String, Object>>) subs)
                if (Store.same(sub.get("id"), id)) return sub;
        }
        return null;
    }

    static Map<String, Object> head(Store s, Object id) {
        return s.get("expense_heads", id);
    }

    // ---------------------------------------------------------------- payments

    /** seller_id, supplier_id, inv_tr_id (the stock in paid for), payment_infos → one payment a line. */
    static Object supplierPayment(Map<String, String> p, Store s) {
        String seller = Params.need(p, "seller_id", "Sign in first");
        Party party = party(s, seller, "supplier", Params.id(p, "supplier_id"));
        if (party == null) throw new Reply.Fail("Supplier not found");
        return pay(p, s, seller, party, "inv_id", Params.id(p, "inv_tr_id"), "PV");
    }

    /** seller_id, customer_id, order_id (the orders row collected for), payment_infos. */
    static Object customerPayment(Map<String, String> p, Store s) {
        String seller = Params.need(p, "seller_id", "Sign in first");
        Party party = party(s, seller, "customer", Params.id(p, "customer_id"));
        if (party == null) throw new Reply.Fail("Customer not found");
        return pay(p, s, seller, party, "order_row_id", Params.id(p, "order_id"), "RV");
    }

    private static Object pay(Map<String, String> p, Store s, String seller, Party party, String billKey, Object bill, String kind) {
        List<Map<String, Object>> lines = lines(p.get("payment_infos"));
        if (lines.isEmpty()) throw new Reply.Fail("Select Payment");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> line : lines) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("seller_id", Params.toInt(seller));
            row.put("party", party.kind);
            row.put("party_id", party.id);
            row.put(billKey, bill);
            money(s, seller, line, row, "user_mobile_id");
            rows.add(row);
        }
        for (Map<String, Object> row : rows) {
            row.put("voucher_no", voucherNo(s, (String) row.get("type"), kind));
            s.insert("khata_payments", row);
        }
        return Reply.ok(kind.equals("PV") ? "Payment saved" : "Payment received");
    }

    /**
     * Checks one payment line and puts type, amount, payment_date and the bank (user_bank_id) or
     * mobile account (user_mobile_id, under mobileKey) into row.
     */
    private static void money(Store s, String seller, Map<String, Object> line, Map<String, Object> row, String mobileKey) {
        String type = text(line.get("type"));
        if (type == null || !(type.equals("cash") || type.equals("bank") || type.equals("mobile")))
            throw new Reply.Fail("Select a payment method");
        Integer amount = Params.toInt(text(line.get("amount")));
        if (amount == null || amount <= 0) throw new Reply.Fail("Enter Blance Amount");
        row.put("type", type);
        if (type.equals("bank")) {
            Map<String, Object> a = account(s, seller, "bank", line.get("user_bank_id"));
            if (a == null) throw new Reply.Fail("Select Bank");
            row.put("user_bank_id", a.get("id"));
        }
        if (type.equals("mobile")) {
            Map<String, Object> a = account(s, seller, "mobile", line.get("user_mobile_id"));
            if (a == null) throw new Reply.Fail("Select Mobile Bank");
            row.put(mobileKey, a.get("id"));
        }
        row.put("amount", amount);
        row.put("payment_date", text(line.get("payment_date")));
    }

    /** A new voucher number ending in its code, e.g. "0007BPV" (B/M/C by type, then PV or RV). */
    static String voucherNo(Store s, String type, String kind) {
        return String.format("%04d", s.nextId("vouchers")) + type.substring(0, 1).toUpperCase() + kind;
    }

    // ---------------------------------------------------------------- parties and entries

    /** A supplier or customer of the seller. */
    static final class Party {
        String kind;
        int id;
        String key;
        String name;
        String phone;
    }

    /** The seller's stock ins from a supplier, oldest first. */
    static List<Map<String, Object>> stockIns(Store s, Object seller) {
        List<Map<String, Object>> out = s.find("inventory_transactions", r -> "in".equals(String.valueOf(r.get("stock_status")))
                && (Store.same(r.get("seller_id"), seller) || r.get("seller_id") == null && Store.same(r.get("user_id"), seller))
                && partyKey(r.get("supplier_number"), r.get("supplier_name")) != null);
        out.sort(Comparator.comparing(r -> String.valueOf(r.get("created_at"))));
        return out;
    }

    /** The seller's bills that name a customer (a marketplace order once it is no longer Pending), oldest first. */
    static List<Map<String, Object>> sales(Store s, Object seller) {
        List<Map<String, Object>> out = s.find("orders", r -> Store.same(r.get("seller_id"), seller) && customerKey(r) != null
                && !List.of("pending", "cancelled").contains(String.valueOf(r.get("order_status")).toLowerCase()));
        out.sort(Comparator.comparing(r -> String.valueOf(r.get("created_at"))));
        return out;
    }

    @SuppressWarnings("unchecked")
    static String customerKey(Map<String, Object> order) {
        Object buyer = order.get("buyer");
        Map<String, Object> b = buyer instanceof Map ? (Map<String, Object>) buyer : Map.of();
        return partyKey(first(order.get("customer_number"), b.get("phone")), first(order.get("customer_name"), b.get("name")));
    }

    @SuppressWarnings("unchecked")
    static String customerName(Map<String, Object> order) {
        Object buyer = order.get("buyer");
        Map<String, Object> b = buyer instanceof Map ? (Map<String, Object>) buyer : Map.of();
        return text(first(order.get("customer_name"), b.get("name")));
    }

    @SuppressWarnings("unchecked")
    static String customerPhone(Map<String, Object> order) {
        Object buyer = order.get("buyer");
        Map<String, Object> b = buyer instanceof Map ? (Map<String, Object>) buyer : Map.of();
        return text(first(order.get("customer_number"), b.get("phone")));
    }

    /** The phone's digits, else the lower-case name, else null. */
    static String partyKey(Object phone, Object name) {
        String digits = phone == null ? "" : String.valueOf(phone).replaceAll("\\D", "");
        if (!digits.isEmpty()) return digits;
        String n = text(name);
        return n == null ? null : n.toLowerCase();
    }

    /** The seller's parties of this kind ("supplier" or "customer"), in order of first business. */
    static List<Party> parties(Store s, Object seller, String kind) {
        Map<String, Party> byKey = new LinkedHashMap<>();
        boolean suppliers = kind.equals("supplier");
        for (Map<String, Object> r : suppliers ? stockIns(s, seller) : sales(s, seller)) {
            String key = suppliers ? partyKey(r.get("supplier_number"), r.get("supplier_name")) : customerKey(r);
            Party party = byKey.get(key);
            if (party == null) {
                party = new Party();
                party.kind = kind;
                party.id = Params.toInt(r.get("id"));
                party.key = key;
                byKey.put(key, party);
            }
            // the latest name and number given stand
            String name = suppliers ? text(r.get("supplier_name")) : customerName(r);
            String phone = suppliers ? text(r.get("supplier_number")) : customerPhone(r);
            if (name != null) party.name = name;
            if (phone != null) party.phone = phone;
        }
        return new ArrayList<>(byKey.values());
    }

    static Party party(Store s, Object seller, String kind, Object id) {
        for (Party party : parties(s, seller, kind)) if (Store.same(party.id, id)) return party;
        return null;
    }

    /**
     * Every entry of the seller: stock ins and the payments to their suppliers, orders with the
     * payments made with them and later, and expenses; oldest first. A payment or expense is dated
     * (created_at) by the day the app sent with it (payment_date). Each entry keeps its party in
     * "_party" (kind + ":" + id; dropped from replies).
     */
    static List<Map<String, Object>> entries(Store s, Object seller) {
        List<Map<String, Object>> out = new ArrayList<>();
        Map<String, Party> partyOf = new LinkedHashMap<>();
        for (Party party : parties(s, seller, "supplier")) partyOf.put("supplier:" + party.key, party);
        for (Party party : parties(s, seller, "customer")) partyOf.put("customer:" + party.key, party);

        for (Map<String, Object> in : stockIns(s, seller)) {
            Party party = partyOf.get("supplier:" + partyKey(in.get("supplier_number"), in.get("supplier_name")));
            Map<String, Object> e = entry(in.get("id"), in.get("created_at"), party);
            e.put("account_head_id", PAYABLE_HEAD);
            e.put("head_code", "107");
            e.put("credit", amount(first(in.get("total_amount"), in.get("net_amount"))));
            e.put("inv_tr_id", in.get("id"));
            e.put("inventory", inventory(in));
            out.add(e);
        }
        for (Map<String, Object> order : sales(s, seller)) {
            Party party = partyOf.get("customer:" + customerKey(order));
            Map<String, Object> e = entry(order.get("id"), order.get("created_at"), party);
            e.put("account_head_id", RECEIVABLE_HEAD);
            e.put("head_code", "105");
            e.put("debit", amount(first(order.get("net_amount"), order.get("total_amount"))));
            e.put("order", order(order));
            e.put("order_id", order.get("id"));
            out.add(e);
            List<Map<String, Object>> paid = orderPayments(order);
            for (int i = 0; i < paid.size(); i++) {
                Map<String, Object> line = paid.get(i);
                Integer amount = Params.toInt(text(line.get("amount")));
                String type = text(line.get("type"));
                if (amount == null || amount <= 0 || type == null || !List.of("cash", "bank", "mobile").contains(type)) continue;
                Map<String, Object> r = entry(order.get("id"), dated(line.get("payment_date"), order.get("created_at")), party);
                r.put("account_head_id", RECEIVABLE_HEAD);
                r.put("head_code", "105");
                r.put("credit", amount);
                r.put("order", order(order));
                r.put("order_id", order.get("id"));
                r.put("voucher_no", "S" + order.get("id") + "-" + (i + 1) + type.substring(0, 1).toUpperCase() + "RV");
                Map<String, Object> bankRow = account(s, seller, "bank", line.get("user_bank_id"));
                Map<String, Object> mobileRow = account(s, seller, "mobile", line.get("user_mobile_id"));
                if (type.equals("bank")) bankOn(r, bankRow);
                if (type.equals("mobile")) mobileOn(r, mobileRow);
                out.add(r);
            }
        }
        for (Map<String, Object> pay : s.findBy("khata_payments", "seller_id", seller)) {
            boolean supplier = "supplier".equals(pay.get("party"));
            Party party = null;
            for (Party x : partyOf.values())
                if (x.kind.equals(pay.get("party")) && Store.same(x.id, pay.get("party_id"))) party = x;
            Map<String, Object> e = entry(pay.get("id"), dated(pay.get("payment_date"), pay.get("created_at")), party);
            e.put("voucher_no", pay.get("voucher_no"));
            if (supplier) {
                e.put("account_head_id", PAYABLE_HEAD);
                e.put("head_code", "203");
                e.put("debit", pay.get("amount"));
                Map<String, Object> in = s.get("inventory_transactions", pay.get("inv_id"));
                if (in != null) {
                    e.put("inv_tr_id", in.get("id"));
                    e.put("inventory", inventory(in));
                }
            } else {
                e.put("account_head_id", RECEIVABLE_HEAD);
                e.put("head_code", "105");
                e.put("credit", pay.get("amount"));
                Map<String, Object> order = s.get("orders", pay.get("order_row_id"));
                if (order != null) {
                    e.put("order", order(order));
                    e.put("order_id", order.get("id"));
                }
            }
            bankOn(e, account(s, seller, "bank", pay.get("user_bank_id")));
            mobileOn(e, account(s, seller, "mobile", pay.get("user_mobile_id")));
            out.add(e);
        }
        for (Map<String, Object> x : s.findBy("expenses", "seller_id", seller)) {
            Map<String, Object> e = entry(x.get("id"), dated(x.get("payment_date"), x.get("created_at")), null);
            Map<String, Object> head = head(s, x.get("account_head_id"));
            Map<String, Object> sub = subHead(s, x.get("account_sub_head_id"));
            e.put("voucher_no", x.get("voucher_no"));
            e.put("account_head_id", x.get("account_head_id"));
            e.put("account_sub_head_id", x.get("account_sub_head_id"));
            e.put("head_code", head == null ? "" : String.valueOf(head.get("code")));
            e.put("sub_head_code", x.get("sub_head_code"));
            e.put("debit", x.get("debit"));
            e.put("account_head", head == null ? null : Map.of("name", head.get("name")));
            e.put("account_sub_head", Json.copy(sub));
            e.put("note", x.get("note"));
            bankOn(e, account(s, seller, "bank", x.get("user_bank_id")));
            mobileOn(e, account(s, seller, "mobile", x.get("user_mobile_money_id")));
            out.add(e);
        }
        out.sort(Comparator.comparing(e -> String.valueOf(e.get("created_at"))));
        return out;
    }

    private static Map<String, Object> entry(Object id, Object createdAt, Party party) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("id", id);
        e.put("debit", 0);
        e.put("credit", 0);
        e.put("balance", 0);
        e.put("supplier_id", 0);
        e.put("customer_id", 0);
        e.put("created_at", createdAt);
        e.put("updated_at", createdAt);
        if (party != null) {
            e.put("_party", party.kind + ":" + party.id);
            e.put(party.kind + "_id", party.id);
            e.put(party.kind, Map.of("name", party.name == null ? "" : party.name));
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("name", party.name == null ? "" : party.name);
            user.put("phone", party.phone == null ? "" : party.phone);
            e.put("user", user);
        }
        return e;
    }

    private static Map<String, Object> inventory(Map<String, Object> in) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", in.get("id"));
        m.put("inv_tr_id", String.valueOf(first(in.get("inv_tr_id"), in.get("id"))));
        return m;
    }

    private static Map<String, Object> order(Map<String, Object> order) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", order.get("id"));
        m.put("order_id", String.valueOf(first(order.get("order_id"), order.get("id"))));
        return m;
    }

    private static void bankOn(Map<String, Object> e, Map<String, Object> a) {
        if (a == null) return;
        Map<String, Object> bank = new LinkedHashMap<>();
        bank.put("id", a.get("id"));
        bank.put("account_number", a.get("account_number"));
        bank.put("bank_name", a.get("bankname"));
        bank.put("title", a.get("title"));
        bank.put("branch", a.get("branch"));
        e.put("user_bank", bank);
        e.put("user_bank_id", a.get("id"));
    }

    private static void mobileOn(Map<String, Object> e, Map<String, Object> a) {
        if (a == null) return;
        Map<String, Object> mobile = new LinkedHashMap<>();
        mobile.put("id", a.get("id"));
        mobile.put("account_number", a.get("account_number"));
        mobile.put("mobile_name", a.get("bankname"));
        mobile.put("title", a.get("title"));
        mobile.put("account_sub_head_id", a.get("account_sub_head_id"));
        mobile.put("seller_id", a.get("seller_id"));
        e.put("user_mobile", mobile);
        e.put("user_mobile_money_id", a.get("id"));
    }

    /** The payment lines an order was paid with when it was made: payment_infos ({"info":[...]}, as sent) or payments. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> orderPayments(Map<String, Object> order) {
        Object v = first(order.get("payment_infos"), order.get("payments"));
        if (v instanceof String) v = Json.read((String) v);
        if (v instanceof Map) v = ((Map<String, Object>) v).get("info");
        List<Map<String, Object>> out = new ArrayList<>();
        if (v instanceof List) for (Object o : (List<Object>) v) if (o instanceof Map) out.add((Map<String, Object>) o);
        return out;
    }

    // ---------------------------------------------------------------- replies

    /** seller_id, from_date, to_date → ok + listKey: parties with business in the range, each with its balance up to to_date. */
    static Object parties(Map<String, String> p, Store s, String kind, String listKey) {
        String seller = Params.need(p, "seller_id", "Sign in first");
        LocalDate from = date(Params.text(p, "from_date")), to = date(Params.text(p, "to_date"));
        List<Map<String, Object>> entries = entries(s, seller);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Party party : parties(s, seller, kind)) {
            String tag = kind + ":" + party.id;
            boolean active = false;
            int balance = 0;
            for (Map<String, Object> e : entries) {
                if (!tag.equals(e.get("_party"))) continue;
                LocalDate day = day(e.get("created_at"));
                if (to != null && day.isAfter(to)) continue;
                if (from == null || !day.isBefore(from)) active = true;
                balance += owed(e, kind);
            }
            if (!active) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", party.id);
            row.put("name", party.name);
            row.put("phone", party.phone);
            row.put("balance", balance);
            out.add(row);
        }
        Map<String, Object> r = Reply.ok(out.isEmpty() ? "Nothing in these dates" : kind.equals("supplier") ? "Payables" : "Receivables");
        r.put(listKey, out);
        return r;
    }

    /** What an entry adds to a party's balance: a supplier is owed credit − debit, a customer owes debit − credit. */
    static int owed(Map<String, Object> e, String kind) {
        int debit = Params.toInt(e.get("debit")), credit = Params.toInt(e.get("credit"));
        return kind.equals("supplier") ? credit - debit : debit - credit;
    }

    /** seller_id, idKey → ok + data: the party's entries with the running balance, total_balance, credit_sum, debit_sum. */
    static Object records(Map<String, String> p, Store s, String kind, String idKey) {
        String seller = Params.need(p, "seller_id", "Sign in first");
        Party party = party(s, seller, kind, Params.id(p, idKey));
        if (party == null) throw new Reply.Fail(kind.equals("supplier") ? "Supplier not found" : "Customer not found");
        List<Map<String, Object>> data = new ArrayList<>();
        int balance = 0, credit = 0, debit = 0;
        for (Map<String, Object> e : entries(s, seller)) {
            if (!(kind + ":" + party.id).equals(e.get("_party"))) continue;
            balance += owed(e, kind);
            credit += Params.toInt(e.get("credit"));
            debit += Params.toInt(e.get("debit"));
            e.put("balance", balance);
            data.add(reply(e));
        }
        Map<String, Object> r = Reply.ok(party.name);
        r.put("data", data);
        r.put("total_balance", balance);
        r.put("credit_sum", credit);
        r.put("debit_sum", debit);
        return r;
    }

    /** seller_id, from_date, to_date → ok + seller_ledger: every entry in the range with its running balance, credit_sum, debit_sum. */
    static Object ledger(Map<String, String> p, Store s) {
        String seller = Params.need(p, "seller_id", "Sign in first");
        LocalDate from = date(Params.text(p, "from_date")), to = date(Params.text(p, "to_date"));
        List<Map<String, Object>> out = new ArrayList<>();
        int balance = 0, credit = 0, debit = 0;
        for (Map<String, Object> e : entries(s, seller)) {
            balance += Params.toInt(e.get("credit")) - Params.toInt(e.get("debit"));
            e.put("balance", balance);
            if (!within(e, from, to)) continue;
            credit += Params.toInt(e.get("credit"));
            debit += Params.toInt(e.get("debit"));
            out.add(reply(e));
        }
        Map<String, Object> r = Reply.ok("Ledger");
        r.put("seller_ledger", out);
        r.put("credit_sum", credit);
        r.put("debit_sum", debit);
        return r;
    }

    /** seller_id, from_date, to_date, type (BRV, BPV, MRV, MPV, CRV, CPV) → ok + vouchers of that type in the range. */
    static Object allVouchers(Map<String, String> p, Store s) {
        String seller = Params.need(p, "seller_id", "Sign in first");
        String type = Params.need(p, "type", "Select a voucher type");
        LocalDate from = date(Params.text(p, "from_date")), to = date(Params.text(p, "to_date"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : entries(s, seller)) {
            Object no = e.get("voucher_no");
            if (no != null && String.valueOf(no).endsWith(type) && within(e, from, to)) out.add(reply(e));
        }
        Map<String, Object> r = Reply.ok(out.isEmpty() ? "No vouchers in these dates" : "Vouchers");
        r.put("vouchers", out);
        return r;
    }

    /**
     * seller_id, voucher_no → ok + voucher: its two lines. The party or expense line carries the
     * amount as debit (money paid) or credit (money received); the money line the other side, with
     * the bank or mobile account.
     */
    static Object singleVoucher(Map<String, String> p, Store s) {
        String seller = Params.need(p, "seller_id", "Sign in first");
        String no = Params.need(p, "voucher_no", "Voucher not found");
        for (Map<String, Object> e : entries(s, seller)) {
            if (!no.equals(String.valueOf(e.get("voucher_no")))) continue;
            Map<String, Object> party = reply(e);
            Map<String, Object> money = reply(e);
            party.remove("user_bank");
            party.remove("user_mobile");
            boolean paid = Params.toInt(e.get("debit")) != 0;
            int amount = paid ? Params.toInt(e.get("debit")) : Params.toInt(e.get("credit"));
            money.put("debit", paid ? 0 : amount);
            money.put("credit", paid ? amount : 0);
            Map<String, Object> r = Reply.ok("Voucher " + no);
            r.put("voucher", List.of(party, money));
            return r;
        }
        throw new Reply.Fail("Voucher not found");
    }

    private static Map<String, Object> reply(Map<String, Object> e) {
        Map<String, Object> r = Json.copy(e);
        r.remove("_party");
        return r;
    }

    // ---------------------------------------------------------------- helpers

    /** The JSON text {"info":[...]} (or a bare array) as a list of lines; empty when none. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> lines(String json) {
        Object v = json == null ? null : Json.read(json);
        if (v instanceof Map) v = ((Map<String, Object>) v).get("info");
        List<Map<String, Object>> out = new ArrayList<>();
        if (v instanceof List) for (Object o : (List<Object>) v) if (o instanceof Map) out.add((Map<String, Object>) o);
        return out;
    }

    static String text(Object o) {
        if (o == null) return null;
        String t = String.valueOf(o).trim();
        return t.isEmpty() || t.equals("null") ? null : t;
    }

    static Object first(Object a, Object b) {
        return text(a) != null ? a : b;
    }

    static int amount(Object o) {
        String t = text(o);
        if (t == null) return 0;
        t = t.replace("Rs", "").replace(":", "").replace(",", "").trim();
        try {
            return (int) Math.round(Double.parseDouble(t));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** An app date ("2024-3-5"), or null when unset or not a date. */
    static LocalDate date(String text) {
        if (text == null) return null;
        try {
            return LocalDate.parse(text.trim(), APP_DATE);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** The day of payment_date (an app date) at the time of createdAt; createdAt when none was sent. */
    static Object dated(Object paymentDate, Object createdAt) {
        LocalDate day = date(text(paymentDate));
        return day == null ? createdAt : day + String.valueOf(createdAt).substring(10);
    }

    static LocalDate day(Object createdAt) {
        return LocalDate.parse(String.valueOf(createdAt).substring(0, 10));
    }

    /** created_at's day lies from..to (both included; an unset end is open). */
    static boolean within(Map<String, Object> e, LocalDate from, LocalDate to) {
        LocalDate day = day(e.get("created_at"));
        return (from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to));
    }
}
