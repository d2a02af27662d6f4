// Backend replacement for the app's server (the real one is not to be had):
// Reply bodies in the form the app parses.
package com.QuareTo.backend;

import java.util.LinkedHashMap;
import java.util.Map;

/** Reply bodies in the form the app parses: status_code, "Boolean", message, then any data keys. */
public final class Reply {
    private Reply() {
    }

    public static Map<String, Object> of(int statusCode, boolean ok, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status_code", statusCode);
        m.put("Boolean", ok);
        m.put("message", message);
        return m;
    }

    /** {"status_code":200,"Boolean":true,"message":message}; add data with put(). */
    public static Map<String, Object> ok(String message) {
        return of(200, true, message);
    }

    /** {"status_code":200,"Boolean":false,"message":message}: the app shows the message. */
    public static Map<String, Object> fail(String message) {
        return of(200, false, message);
    }

    /** Thrown by a handler (or by {@link Params#need}) to answer {@link #fail(String)}. */
    public static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        public Fail(String message) {
            super(message);
        }
    }
}
