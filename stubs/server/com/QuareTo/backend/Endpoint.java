// Backend replacement for the app's server (the real one is not to be had):
// One endpoint's handler.
package com.QuareTo.backend;

import java.util.Map;

/**
 * One backend endpoint. params holds the query string and the form body, URL-decoded (a JSON
 * object body is accepted too; nested values arrive as JSON text). The returned object is written
 * as JSON (a Map, a List, ...); a returned String is written as it is. Throw {@link Reply.Fail} to
 * answer {"status_code":200,"Boolean":false,"message":...}.
 */
public interface Endpoint {
    Object handle(Map<String, String> params, Store store) throws Exception;
}
