// Stand-in for com.google.firebase.database.Query (firebase-database is not served here): a view
// of one path of the in-memory FirebaseDatabase, optionally narrowed by orderByKey().equalTo(key)
// to the single child with that key.
package com.google.firebase.database;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Query {

    final FirebaseDatabase database;
    final List<String> path;
    private final boolean byKey;
    private final String equalToKey;

    Query(FirebaseDatabase database, List<String> path, boolean byKey, String equalToKey) {
        this.database = database;
        this.path = path;
        this.byKey = byKey;
        this.equalToKey = equalToKey;
    }

    public Query orderByKey() {
        return new Query(database, path, true, equalToKey);
    }

    /** Keeps only the child whose key equals value (children are compared by key). */
    public Query equalTo(String value) {
        return new Query(database, path, byKey, value);
    }

    /**
     * The listener is called on the main looper with the current value, and again each time the
     * value seen by this query changes. It stays attached.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addValueListener(this, listener);
        return listener;
    }

    /** The listener is no longer called. */
    public void removeEventListener(ValueEventListener listener) {
        database.removeValueListener(listener);
    }

    /** The listener is called once on the main looper with the current value; it is not kept. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.readOnce(this, listener);
    }

    String key() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    @SuppressWarnings("unchecked")
    Object currentValue() {
        Object value = database.read(path);
        if (equalToKey == null) {
            return value;
        }
        if (!(value instanceof Map) || !((Map<String, Object>) value).containsKey(equalToKey)) {
            return null;
        }
        Map<String, Object> one = new TreeMap<>();
        one.put(equalToKey, ((Map<String, Object>) value).get(equalToKey));
        return one;
    }
}
