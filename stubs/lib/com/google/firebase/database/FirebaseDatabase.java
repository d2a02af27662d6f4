// Stand-in for com.google.firebase.database.FirebaseDatabase (firebase-database is not served
// here): a small working in-memory database. Values are kept as a tree of maps (keys sorted),
// written through DatabaseReference.setValue, and handed to value listeners on the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private Object root;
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

    // ---- storage (package-private, used by Query / DatabaseReference) ----

    static List<String> splitPath(List<String> base, String path) {
        List<String> out = new ArrayList<>(base);
        if (path != null) {
            for (String part : path.split("/")) {
                if (!part.isEmpty()) {
                    out.add(part);
                }
            }
        }
        return out;
    }

    /** Replaces the value at path; null removes it. Then tells listeners whose view changed. */
    @SuppressWarnings("unchecked")
    synchronized void write(List<String> path, Object value) {
        Object stored = toStored(value);
        if (stored == null && rawGet(path) == null) {
            return; // nothing there to remove
        }
        if (path.isEmpty()) {
            root = stored;
        } else {
            if (!(root instanceof Map)) {
                root = new TreeMap<String, Object>();
            }
            // walk down, creating maps (and replacing leaf values) on the way
            List<Map<String, Object>> parents = new ArrayList<>();
            Map<String, Object> node = (Map<String, Object>) root;
            for (int i = 0; i < path.size() - 1; i++) {
                parents.add(node);
                Object next = node.get(path.get(i));
                if (!(next instanceof Map)) {
                    next = new TreeMap<String, Object>();
                    node.put(path.get(i), next);
                }
                node = (Map<String, Object>) next;
            }
            String last = path.get(path.size() - 1);
            if (stored == null) {
                node.remove(last);
            } else {
                node.put(last, stored);
            }
            // drop maps left empty by a removal
            for (int i = parents.size() - 1; i >= 0 && node.isEmpty(); i--) {
                parents.get(i).remove(path.get(i));
                node = parents.get(i);
            }
            if (((Map<String, Object>) root).isEmpty()) {
                root = null;
            }
        }
        for (Registration r : registrations) {
            Object now = r.query.currentValue();
            if (!Objects.equals(now, r.lastValue)) {
                r.lastValue = now;
                deliver(r, now);
            }
        }
    }

    /** A deep copy of the value at path, or null. */
    synchronized Object read(List<String> path) {
        return copy(rawGet(path));
    }

    @SuppressWarnings("unchecked")
    private Object rawGet(List<String> path) {
        Object node = root;
        for (String part : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<String, Object>) node).get(part);
        }
        return node;
    }

    /** The listener gets the current value at once (posted), then again after each change. */
    synchronized void addValueListener(Query query, ValueEventListener listener) {
        Registration r = new Registration(query, listener);
        r.lastValue = query.currentValue();
        registrations.add(r);
        deliver(r, r.lastValue);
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

    // ---- value conversion ----

    @SuppressWarnings("unchecked")
    static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> out = new TreeMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                out.put(e.getKey(), copy(e.getValue()));
            }
            return out;
        }
        return value;
    }

    /**
     * Turns a written value into the stored form: String, Boolean, Long, Double, or a sorted map
     * of those. Lists and arrays become maps keyed "0", "1", ...; other objects become maps of
     * their getters and public fields. Null entries and empty maps are dropped.
     */
    static Object toStored(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Double || value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof Character || value instanceof Enum) {
            return value.toString();
        }
        Map<String, Object> out = new TreeMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                put(out, String.valueOf(e.getKey()), e.getValue());
            }
        } else if (value instanceof Collection) {
            int i = 0;
            for (Object item : (Collection<?>) value) {
                put(out, String.valueOf(i++), item);
            }
        } else if (value.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(value); i++) {
                put(out, String.valueOf(i), Array.get(value, i));
            }
        } else {
            Class<?> cls = value.getClass();
            for (Method m : cls.getMethods()) {
                if (Modifier.isStatic(m.getModifiers()) || m.getParameterTypes().length != 0
                        || m.getDeclaringClass() == Object.class) {
                    continue;
                }
                String name = m.getName();
                String prop = null;
                if (name.startsWith("get") && name.length() > 3 && m.getReturnType() != void.class) {
                    prop = name.substring(3);
                } else if (name.startsWith("is") && name.length() > 2
                        && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) {
                    prop = name.substring(2);
                }
                if (prop != null) {
                    try {
                        put(out, Character.toLowerCase(prop.charAt(0)) + prop.substring(1), m.invoke(value));
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalArgumentException("cannot read " + cls.getName() + "." + name, e);
                    }
                }
            }
            for (Field f : cls.getFields()) {
                if (Modifier.isStatic(f.getModifiers()) || out.containsKey(f.getName())) {
                    continue;
                }
                try {
                    put(out, f.getName(), f.get(value));
                } catch (IllegalAccessException e) {
                    throw new IllegalArgumentException("cannot read " + cls.getName() + "." + f.getName(), e);
                }
            }
        }
        return out.isEmpty() ? null : out;
    }

    private static void put(Map<String, Object> out, String key, Object value) {
        Object stored = toStored(value);
        if (stored != null) {
            out.put(key, stored);
        }
    }
}
