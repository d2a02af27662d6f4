// Stand-in for com.google.firebase.database.FirebaseDatabase (firebase-database is not served
// here): a small working in-memory database. Values are kept as a tree of maps (keys sorted),
// written through DatabaseReference.setValue, and handed to value listeners on the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final Map<String, Object> root = new TreeMap<>();
    private final List<Registration> registrations = new ArrayList<>();

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** path is slash-separated, e.g. "Users" or "Users/abc". */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, splitPath(Collections.<String>emptyList(), path));
    }

    static List<String> splitPath(List<String> base, String path) {
        List<String> out = new ArrayList<>(base);
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                out.add(part);
            }
        }
        return out;
    }

    /** Replaces the value (a String or a map of those) at path, then tells listeners whose view changed. */
    @SuppressWarnings("unchecked")
    synchronized void write(List<String> path, Object value) {
        Map<String, Object> node = root;
        for (String part : path.subList(0, path.size() - 1)) {
            Object next = node.get(part);
            if (!(next instanceof Map)) {
                next = new TreeMap<String, Object>();
                node.put(part, next);
            }
            node = (Map<String, Object>) next;
        }
        node.put(path.get(path.size() - 1), copy(value));
        for (Registration r : registrations) {
            Object now = r.query.currentValue();
            if (!Objects.equals(now, r.lastValue)) {
                r.lastValue = now;
                deliver(r, now);
            }
        }
    }

    /** A deep copy of the value at path, or null. */
    @SuppressWarnings("unchecked")
    synchronized Object read(List<String> path) {
        Object node = root;
        for (String part : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<String, Object>) node).get(part);
        }
        return copy(node);
    }

    /** The listener gets the current value at once (posted), then again after each change. */
    synchronized void addValueListener(Query query, ValueEventListener listener) {
        Registration r = new Registration(query, listener);
        r.lastValue = query.currentValue();
        registrations.add(r);
        deliver(r, r.lastValue);
    }

    synchronized void removeValueListener(ValueEventListener listener) {
        registrations.removeIf(r -> r.listener == listener);
    }

    /** The listener gets the current value once (posted) and is not kept. */
    synchronized void readOnce(Query query, ValueEventListener listener) {
        deliver(new Registration(query, listener), query.currentValue());
    }

    private static void deliver(Registration r, Object value) {
        final DataSnapshot snapshot = new DataSnapshot(r.query.key(), value);
        final ValueEventListener listener = r.listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    private static final class Registration {
        final Query query;
        final ValueEventListener listener;
        Object lastValue;

        Registration(Query query, ValueEventListener listener) {
            this.query = query;
            this.listener = listener;
        }
    }

    /** Maps become sorted copies with String keys; other values stay as they are. */
    static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> out = new TreeMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                out.put(String.valueOf(e.getKey()), copy(e.getValue()));
            }
            return out;
        }
        return value;
    }
}
