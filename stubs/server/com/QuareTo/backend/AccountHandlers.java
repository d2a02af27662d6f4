// Backend replacement for the app's server (the real one is not to be had):
// The accounts: sign-up, sign-in, one-time codes and the user's own profile.
package com.QuareTo.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Accounts: sign-up, sign-in, the one-time codes and the user's own profile. Table "users" holds
 * rows in the shape of com.QuareTo.model.Register.RegisterUserModel (id int; name, phone, email,
 * city, address, user_type (Seller/Buyer/Pandi), user_sub_type and seller_sub_type (the business
 * type), bussiness_name, long_cords, late_cords, img and profile_image (the same file name under
 * uploads/users/), business_card_front_img, business_card_back_img, business_outdoor_img,
 * business_indoor_img (file names, "" when none), real_password, website, whatsapp_number,
 * featured "0"/"1", status "1", daily_sales_notification, new_orders, user_categories
 * [{cat_id, sub_id}], created_at, updated_at) plus "password".
 * <ul>
 * <li>POST auth/otp: action "0" (sign-up) / "1" (log-in), Message (the code the app made), To
 * (phone). The SMS goes to table "sms_outbox" {id, to, action, code, message, created_at} and is
 * printed; nothing is checked here (the app compares the typed code). Sign-up codes are not sent to
 * a registered phone, log-in codes only to one. Reply {status_code, Boolean, message}.</li>
 * <li>POST signin: phone, password (the app's OTP log-in sends the phone as password)
 * → ok + user:{row}.</li>
 * <li>POST accounts action=add: name, phone, user_type → ok + response:{data:{user:{row}}}; the
 * password starts as the phone.</li>
 * <li>POST accounts action=edit: user_id, name, password (stored as real_password; "password",
 * which signin compares, stays the phone), bussiness_name, address, long_cords, late_cords,
 * user_type, city and the five images (data URI, or "null" to keep) → ok + user:{row}.</li>
 * <li>POST accounts action=add_categories: user_id, city, user_sub_type, user_categories
 * ([{"cat_id","sub_id"}] as JSON text) → ok.</li>
 * </ul>
 * Rows handed to other parts (home's sellers, product users) go without the password fields
 * (HomeHandlers.publicUser); the account's own replies keep real_password, which the profile shows.
 */
public final class AccountHandlers {
    static final String[] IMAGES = {"profile_image", "business_card_front_img", "business_card_back_img",
            "business_outdoor_img", "business_indoor_img"};

    private AccountHandlers() {
    }

    public static void register(BackendServer server) {
        server.register("auth/otp", AccountHandlers::otp);
        server.register("signin", AccountHandlers::signin);
        server.register("accounts", "add", AccountHandlers::add);
        server.register("accounts", "edit", AccountHandlers::edit);
        server.register("accounts", "add_categories", AccountHandlers::addCategories);
    }

    static Object otp(Map<String, String> p, Store s) {
        String to = Params.need(p, "To", "Enter your phone number");
        String code = Params.need(p, "Message", "No code to send");
        boolean login = "1".equals(Params.text(p, "action", "0"));
        boolean known = byPhone(s, to) != null;
        if (login && !known) return Reply.fail("No account with the number " + to);
        if (!login && known) return Reply.fail("The number " + to + " is already registered");
        Map<String, Object> sms = new LinkedHashMap<>();
        sms.put("to", to);
        sms.put("action", login ? "1" : "0");
        sms.put("code", code);
        sms.put("message", "Your QuareTo verification code is " + code);
        s.insert("sms_outbox", sms);
        System.out.println("SMS to " + to + ": " + sms.get("message"));
        return Reply.ok("A code has been sent to " + to);
    }

    static Object signin(Map<String, String> p, Store s) {
        String phone = Params.need(p, "phone", "Enter your phone number");
        Map<String, Object> u = byPhone(s, phone);
        if (u == null) return Reply.fail("No account with the number " + phone);
        if (!String.valueOf(u.get("password")).equals(Params.text(p, "password"))) return Reply.fail("Wrong password");
        Map<String, Object> r = Reply.ok("Welcome back, " + u.get("name"));
        r.put("user", own(u));
        return r;
    }

    static Object add(Map<String, String> p, Store s) {
        String name = Params.need(p, "name", "Enter your name");
        String phone = Params.need(p, "phone", "Enter your phone number");
        String type = userType(s, Params.need(p, "user_type", "Select an account type"));
        if (byPhone(s, phone) != null) return Reply.fail("The number " + phone + " is already registered");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("name", name);
        row.put("phone", phone);
        row.put("email", "");
        row.put("user_type", type);
        row.put("user_sub_type", null);
        row.put("seller_sub_type", "");
        for (String k : new String[]{"city", "address", "bussiness_name", "long_cords", "late_cords", "img",
                "firebase_token", "website", "whatsapp_number"}) row.put(k, "");
        for (String k : IMAGES) row.put(k, "");
        row.put("password", phone);
        row.put("real_password", phone);
        row.put("featured", "0");
        row.put("status", "1");
        row.put("daily_sales_notification", "0");
        row.put("new_orders", 0);
        row.put("user_categories", new ArrayList<>());
        Map<String, Object> u = s.insert("users", row);
        // each user's own chat and notification key
        u = s.update("users", u.get("id"), Map.of("firebase_token", "user-" + u.get("id")));
        Map<String, Object> r = Reply.ok("Account created");
        r.put("response", Map.of("data", Map.of("user", own(u))));
        return r;
    }

    static Object edit(Map<String, String> p, Store s) {
        Map<String, Object> u = user(p, s);
        Map<String, Object> changes = new LinkedHashMap<>();
        changes.put("name", Params.need(p, "name", "Enter your name"));
        String password = Params.text(p, "password");
        if (password != null) {
            if (password.length() < 6) return Reply.fail("The password needs at least 6 characters");
            changes.put("real_password", password);
        }
        for (String k : new String[]{"bussiness_name", "address", "long_cords", "late_cords", "city"}) {
            String v = Params.text(p, k);
            if (v != null) changes.put(k, v);
        }
        String type = Params.text(p, "user_type");
        if (type != null) changes.put("user_type", userType(s, type));
        for (String k : IMAGES) {
            String file = s.saveUpload("users", p.get(k));
            if (file != null) changes.put(k, file);
        }
        if (changes.containsKey("profile_image")) changes.put("img", changes.get("profile_image"));
        Map<String, Object> r = Reply.ok("Profile updated");
        r.put("user", own(s.update("users", u.get("id"), changes)));
        return r;
    }

    static Object addCategories(Map<String, String> p, Store s) {
        Map<String, Object> u = user(p, s);
        List<Object> picks = Json.array(Params.need(p, "user_categories", "Select Category"));
        if (picks == null || picks.isEmpty()) return Reply.fail("Select Category");
        List<Map<String, Object>> cats = new ArrayList<>();
        for (Object o : picks) {
            if (!(o instanceof Map)) continue;
            Map<?, ?> pick = (Map<?, ?>) o;
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("cat_id", Params.toInt(pick.get("cat_id")));
            c.put("sub_id", Params.toInt(pick.get("sub_id")));
            if (c.get("cat_id") != null && !cats.contains(c)) cats.add(c);
        }
        Map<String, Object> changes = new LinkedHashMap<>();
        changes.put("user_categories", cats);
        String city = Params.text(p, "city");
        if (city != null) changes.put("city", city);
        String subType = Params.text(p, "user_sub_type");
        if (subType != null) {
            changes.put("user_sub_type", subType);
            changes.put("seller_sub_type", subType);
        }
        s.update("users", u.get("id"), changes);
        return Reply.ok("Your business setup is saved");
    }

    /** The users row named by user_id. */
    private static Map<String, Object> user(Map<String, String> p, Store s) {
        Map<String, Object> u = s.get("users", Params.need(p, "user_id", "Sign in first"));
        if (u == null) throw new Reply.Fail("No such account");
        return u;
    }

    /** The users row with this phone, or null. */
    public static Map<String, Object> byPhone(Store s, String phone) {
        List<Map<String, Object>> found = s.find("users", u -> phone.equals(u.get("phone")));
        return found.isEmpty() ? null : found.get(0);
    }

    /** The user_types name that type matches (any case), else a Fail. */
    private static String userType(Store s, String type) {
        for (Map<String, Object> t : s.table("user_types"))
            if (type.equalsIgnoreCase(String.valueOf(t.get("name")))) return String.valueOf(t.get("name"));
        throw new Reply.Fail("Unknown account type " + type);
    }

    /** A copy of the row for its owner: without "password", with real_password (shown in the profile). */
    private static Map<String, Object> own(Map<String, Object> u) {
        Map<String, Object> c = Json.copy(u);
        c.remove("password");
        return c;
    }
}
