// Stand-in for com.google.firebase.database.DataSnapshot (firebase-database is not served here):
// an immutable copy of the value at a path of the in-memory FirebaseDatabase. getValue(Class)
// maps a stored map onto a class with a no-arg constructor through setters or fields.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    private final Object value; // String, Boolean, Long, Double, Map<String, Object> or null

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

    /** null when nothing is stored here. */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return (T) convert(FirebaseDatabase.copy(value), valueType);
    }

    private static Object convert(Object v, Class<?> type) {
        if (v == null) {
            return null;
        }
        if (type.isPrimitive() || Number.class.isAssignableFrom(type) || type == Boolean.class) {
            Object n = convertScalar(v, type);
            if (n != null) {
                return n;
            }
        } else if (type.isInstance(v)) {
            return v;
        } else if (type.isEnum() && v instanceof String) {
            for (Object c : type.getEnumConstants()) {
                if (((Enum<?>) c).name().equals(v)) {
                    return c;
                }
            }
        } else if (v instanceof Map && type.isAssignableFrom(HashMap.class)) {
            return new HashMap<>((Map<?, ?>) v);
        } else if (v instanceof Map && !type.isInterface() && !Modifier.isAbstract(type.getModifiers())) {
            return toObject((Map<?, ?>) v, type);
        }
        throw new IllegalArgumentException("cannot convert " + v.getClass().getName() + " to " + type.getName());
    }

    private static Object convertScalar(Object v, Class<?> type) {
        if (type == boolean.class || type == Boolean.class) {
            return v instanceof Boolean ? v : null;
        }
        if (!(v instanceof Number)) {
            return null;
        }
        Number n = (Number) v;
        if (type == int.class || type == Integer.class) return n.intValue();
        if (type == long.class || type == Long.class) return n.longValue();
        if (type == double.class || type == Double.class) return n.doubleValue();
        if (type == float.class || type == Float.class) return n.floatValue();
        if (type == short.class || type == Short.class) return n.shortValue();
        if (type == byte.class || type == Byte.class) return n.byteValue();
        if (type.isInstance(n)) return n; // Number itself
        return null;
    }

    /** For each key: a public one-argument setter setKey(...), else a field named key. */
    private static Object toObject(Map<?, ?> map, Class<?> type) {
        Object obj;
        try {
            Constructor<?> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            obj = c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type.getName() + " needs a no-argument constructor", e);
        }
        for (Map.Entry<?, ?> e : map.entrySet()) {
            String name = String.valueOf(e.getKey());
            try {
                Method setter = findSetter(type, name);
                if (setter != null) {
                    setter.invoke(obj, convert(e.getValue(), setter.getParameterTypes()[0]));
                    continue;
                }
                Field field = findField(type, name);
                if (field != null) {
                    field.setAccessible(true);
                    field.set(obj, convert(e.getValue(), field.getType()));
                }
                // keys with no matching member are ignored
            } catch (ReflectiveOperationException ex) {
                throw new IllegalArgumentException("cannot set " + type.getName() + "." + name, ex);
            }
        }
        return obj;
    }

    private static Method findSetter(Class<?> type, String name) {
        if (name.isEmpty()) {
            return null;
        }
        String setterName = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method m : type.getMethods()) {
            if (m.getName().equals(setterName) && m.getParameterTypes().length == 1
                    && !Modifier.isStatic(m.getModifiers())) {
                return m;
            }
        }
        return null;
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                int mod = f.getModifiers();
                if (!Modifier.isStatic(mod) && !Modifier.isFinal(mod)) {
                    return f;
                }
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }
}
