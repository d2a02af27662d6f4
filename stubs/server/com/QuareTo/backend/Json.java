// Backend replacement for the app's server (the real one is not to be had):
// JSON reading and writing (Gson).
package com.QuareTo.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * JSON in and out with Gson. Reading gives plain Java values: LinkedHashMap, ArrayList, String,
 * Boolean, Integer (Long when too big) for whole numbers, Double otherwise, null. Writing leaves
 * null map values out.
 */
public final class Json {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {
    }

    public static String write(Object value) {
        return GSON.toJson(value);
    }

    /** Parses JSON text; null for null or blank text. Throws on malformed JSON. */
    public static Object read(String text) {
        if (text == null || text.trim().isEmpty()) return null;
        return plain(JsonParser.parseString(text));
    }

    /** Parses a JSON object text, or null when the text is not a JSON object. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> object(String text) {
        try {
            Object o = read(text);
            return o instanceof Map ? (Map<String, Object>) o : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Parses a JSON array text (e.g. a param sent as JSON), or null when it is not an array. */
    @SuppressWarnings("unchecked")
    public static List<Object> array(String text) {
        try {
            Object o = read(text);
            return o instanceof List ? (List<Object>) o : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) m.put(x.getKey(), plain(x.getValue()));
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) l.add(plain(x));
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isString()) return p.getAsString();
        BigDecimal d = p.getAsBigDecimal();
        try {
            long l = d.longValueExact();
            return l == (int) l ? (Object) (int) l : (Object) l;
        } catch (ArithmeticException notWhole) {
            return d.doubleValue();
        }
    }

    /** A deep copy of maps and lists (other values are shared). */
    @SuppressWarnings("unchecked")
    public static <T> T copy(T value) {
        if (value instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, Object> x : ((Map<String, Object>) value).entrySet()) m.put(x.getKey(), copy(x.getValue()));
            return (T) m;
        }
        if (value instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object x : (List<Object>) value) l.add(copy(x));
            return (T) l;
        }
        return value;
    }
}
