// Backend replacement for the app's server (the real one is not to be had):
// The in-memory tables, the seed data and uploaded files.
package com.QuareTo.backend;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The backend's in-memory data: named tables of rows (Map<String,Object>) with integer auto ids,
 * and uploaded files. reset() empties everything and loads the reference data of seed.json into
 * tables again: every list under "settings" (banks, mobile_money, locations, user_types,
 * seller_sub_types, staff_sub_types, colors, variant_unit_types, variant_packagings, modules)
 * and every other top-level list (categories, brands, banners) becomes a table of that name.
 * Rows handed out are the live rows: copy them (Json.copy) before decorating a reply.
 */
public class Store {
    public static final String SEED_FILE = "stubs/server/seed.json";
    private static final DateTimeFormatter ISO =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final List<String> settingsKeys = new ArrayList<>();
    private volatile String base = "http://127.0.0.1:8089/";

    public Store() {
        reset();
    }

    /** The current time as the app parses it: yyyy-MM-dd'T'HH:mm:ss.SSS'Z' (UTC). */
    public static String now() {
        return ISO.format(Instant.now());
    }

    /** True when both are null or have the same text (so 3, 3.0 and "3" match). */
    public static boolean same(Object a, Object b) {
        if (a == null || b == null) return a == b;
        Integer ia = Params.toInt(a), ib = Params.toInt(b);
        if (ia != null && ib != null) return ia.equals(ib);
        return String.valueOf(a).equals(String.valueOf(b));
    }

    /** Forgets all data and uploads, then loads seed.json again. */
    @SuppressWarnings("unchecked")
    public synchronized void reset() {
        tables.clear();
        lastIds.clear();
        uploads.clear();
        settingsKeys.clear();
        String text = seedText();
        if (text.toLowerCase().contains("empty"))
            throw new IllegalStateException("seed.json must not contain the text 'empty' (the app's cache sentinel)");
        Map<String, Object> seed = Json.object(text);
        if (seed == null) throw new IllegalStateException("seed.json is not a JSON object");
        for (Map.Entry<String, Object> e : seed.entrySet()) {
            if (e.getKey().equals("settings") && e.getValue() instanceof Map) {
                for (Map.Entry<String, Object> s : ((Map<String, Object>) e.getValue()).entrySet()) {
                    settingsKeys.add(s.getKey());
                    load(s.getKey(), s.getValue());
                }
            } else {
                load(e.getKey(), e.getValue());
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void load(String name, Object rows) {
        List<Map<String, Object>> t = table(name);
        if (!(rows instanceof List)) return;
        for (Object o : (List<Object>) rows) {
            Map<String, Object> row = (Map<String, Object>) o;
            Integer id = Params.toInt(row.get("id"));
            if (id == null) row.put("id", id = nextId(name));
            lastIds.merge(name, id, Math::max);
            t.add(row);
        }
    }

    /** The names of the seed's "settings" lists, in file order (the GET settings reply keys). */
    public synchronized List<String> settingsKeys() {
        return new ArrayList<>(settingsKeys);
    }

    /** The live rows of a table, created empty on first use. */
    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A new id for the table: one above the largest handed out or loaded. */
    public synchronized int nextId(String table) {
        return lastIds.merge(table, 1, Integer::sum);
    }

    /**
     * Adds a copy of row (id first). Gives it an auto "id" when it has none (a numeric id given is
     * kept as an Integer), and "created_at"/"updated_at" = now() when absent. Returns the stored row.
     */
    public synchronized Map<String, Object> insert(String table, Map<String, Object> row) {
        Integer id = Params.toInt(row.get("id"));
        if (id == null) id = nextId(table);
        else lastIds.merge(table, id, Math::max);
        Map<String, Object> stored = new LinkedHashMap<>();
        stored.put("id", id);
        stored.putAll(row);
        stored.put("id", id);
        String t = now();
        stored.putIfAbsent("created_at", t);
        stored.putIfAbsent("updated_at", t);
        table(table).add(stored);
        return stored;
    }

    /** The row whose "id" is id (compared as text), or null. */
    public synchronized Map<String, Object> get(String table, Object id) {
        for (Map<String, Object> r : table(table)) if (same(r.get("id"), id)) return r;
        return null;
    }

    /** The rows that match, in insertion order (a new list of live rows). */
    public synchronized List<Map<String, Object>> find(String table, Predicate<Map<String, Object>> where) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : table(table)) if (where.test(r)) out.add(r);
        return out;
    }

    /** The rows whose key equals value (see {@link #same}). */
    public List<Map<String, Object>> findBy(String table, String key, Object value) {
        return find(table, r -> same(r.get(key), value));
    }

    /** Puts changes into the row with this id (its id is kept) and sets "updated_at"; null when none. */
    public synchronized Map<String, Object> update(String table, Object id, Map<String, Object> changes) {
        Map<String, Object> r = get(table, id);
        if (r == null) return null;
        Object keep = r.get("id");
        r.putAll(changes);
        r.put("id", keep);
        r.put("updated_at", now());
        return r;
    }

    /** Removes the row with this id; false when there is none. */
    public synchronized boolean delete(String table, Object id) {
        return table(table).removeIf(r -> same(r.get("id"), id));
    }

    /** Removes every matching row; returns how many. */
    public synchronized int deleteWhere(String table, Predicate<Map<String, Object>> where) {
        int before = table(table).size();
        table(table).removeIf(where);
        return before - table(table).size();
    }

    /** The server's own address, e.g. "http://127.0.0.1:8089/" (set by BackendServer.start). */
    public String base() {
        return base;
    }

    public void setBase(String base) {
        this.base = base.endsWith("/") ? base : base + "/";
    }

    /** The full URL of an image this server serves: base + "uploads/" + folder + "/" + name. */
    public String url(String folder, String name) {
        return base + "uploads/" + folder + "/" + name;
    }

    /**
     * Keeps an uploaded image or document sent as a data URI ("data:image/png;base64,...") or as
     * bare base64 (line breaks allowed) and returns the file name it is served under
     * (GET /uploads/folder/name). An http URL gives back its last path part (already stored).
     * null, "", "null" or text that is not base64 give null.
     */
    public synchronized String saveUpload(String folder, String data) {
        if (data == null) return null;
        data = data.trim();
        if (data.isEmpty() || data.equals("null")) return null;
        if (data.startsWith("http://") || data.startsWith("https://")) return data.substring(data.lastIndexOf('/') + 1);
        String mime = null;
        if (data.startsWith("data:")) {
            int comma = data.indexOf(',');
            if (comma < 0) return null;
            mime = data.substring(5, comma);
            data = data.substring(comma + 1);
        }
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(data);
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (bytes.length == 0) return null;
        String ext = mime != null && mime.contains("pdf") ? "pdf"
                : bytes.length > 3 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' ? "png"
                : (bytes[0] & 0xff) == 0xFF && (bytes[1] & 0xff) == 0xD8 ? "jpg"
                : mime != null && mime.contains("png") ? "png" : "jpg";
        String name = folder.replace('/', '-') + "-" + nextId("uploads/" + folder) + "." + ext;
        uploads.put(folder + "/" + name, bytes);
        return name;
    }

    /** Stores bytes under folder/name (e.g. for tests). */
    public synchronized void putUpload(String folder, String name, byte[] bytes) {
        uploads.put(folder + "/" + name, bytes);
    }

    /** The bytes stored under "folder/name" (the path after /uploads/), or null. */
    public synchronized byte[] upload(String path) {
        return uploads.get(path);
    }

    /**
     * seed.json: the file named by the system property quareto.seed, else stubs/server/seed.json
     * under the working dir, else beside the compiled classes' project, else on the class path.
     */
    private static String seedText() {
        List<File> files = new ArrayList<>();
        String prop = System.getProperty("quareto.seed");
        if (prop != null) files.add(new File(prop));
        files.add(new File(SEED_FILE));
        try {
            File classes = new File(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (File d = classes; d != null; d = d.getParentFile()) files.add(new File(d, SEED_FILE));
        } catch (URISyntaxException | RuntimeException ignored) {
            // no code source: only the other places are tried
        }
        for (File f : files) {
            if (f.isFile()) {
                try {
                    return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
                } catch (IOException e) {
                    throw new IllegalStateException("cannot read " + f, e);
                }
            }
        }
        for (String r : new String[]{"seed.json", "com/QuareTo/backend/seed.json"}) {
            try (InputStream in = Store.class.getClassLoader().getResourceAsStream(r)) {
                if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + r, e);
            }
        }
        throw new IllegalStateException("seed.json not found (looked for " + files + " and on the class path)");
    }
}
