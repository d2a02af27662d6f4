// Backend replacement for the app's server (the real one is not to be had):
// Reading request params.
package com.QuareTo.backend;

import java.util.Map;

/** Reading request params. The app sends unset values as "", or as the text "null". */
public final class Params {
    private Params() {
    }

    /** The trimmed value, or null when it is missing, blank or the text "null". */
    public static String text(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null) return null;
        v = v.trim();
        return v.isEmpty() || v.equals("null") ? null : v;
    }

    public static String text(Map<String, String> p, String key, String dflt) {
        String v = text(p, key);
        return v == null ? dflt : v;
    }

    /** The value as an int (a numeric text like "3" or "3.0"), else dflt. */
    public static int integer(Map<String, String> p, String key, int dflt) {
        Integer v = toInt(text(p, key));
        return v == null ? dflt : v;
    }

    /** The value as an Integer when numeric, else null. */
    public static Integer integer(Map<String, String> p, String key) {
        return toInt(text(p, key));
    }

    /** An id as the app sends it: Integer when numeric, else the text itself, null when unset. */
    public static Object id(Map<String, String> p, String key) {
        String v = text(p, key);
        Integer i = toInt(v);
        return i != null ? i : v;
    }

    /** The value, or a {@link Reply.Fail} carrying message when it is unset. */
    public static String need(Map<String, String> p, String key, String message) {
        String v = text(p, key);
        if (v == null) throw new Reply.Fail(message);
        return v;
    }

    public static Integer toInt(Object o) {
        if (o == null) return null;
        if (o instanceof Number) return ((Number) o).intValue();
        try {
            double d = Double.parseDouble(String.valueOf(o).trim());
            return d == Math.rint(d) && Math.abs(d) < Integer.MAX_VALUE ? (int) d : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
