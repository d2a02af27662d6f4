// Stand-in for com.google.firebase.database.DataSnapshot (firebase-database is not served here):
// a copy of the value at a path of the in-memory FirebaseDatabase. getValue(Class) hands back a
// stored map as it is, or sets it onto a class with a no-arg constructor through its setters.
package com.google.firebase.database;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    private final Object value; // a String or a Map<String, Object> of those, or null

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /** One snapshot per child, in key order; empty when the value is not a map. */
    @SuppressWarnings("unchecked")
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                children.add(new DataSnapshot(e.getKey(), e.getValue()));
            }
        }
        return children;
    }

    /** The stored value: a String, a Map of those, or null. */
    public Object getValue() {
        return FirebaseDatabase.copy(value);
    }

    /** null when nothing is stored here; each key of a map goes to the setter of that name. */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        Object v = FirebaseDatabase.copy(value);
        if (v == null || valueType.isInstance(v)) {
            return (T) v;
        }
        try {
            T obj = valueType.getDeclaredConstructor().newInstance();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
                String name = e.getKey();
                Method setter = valueType.getMethod("set" + Character.toUpperCase(name.charAt(0)) + name.substring(1),
                        e.getValue().getClass());
                setter.invoke(obj, e.getValue());
            }
            return obj;
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalArgumentException("cannot convert the value at " + key + " to " + valueType.getName(), e);
        }
    }
}
