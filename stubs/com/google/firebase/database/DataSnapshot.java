/*
 * Stands in for Firebase's Realtime Database DataSnapshot: a copy of one node of the in-memory
 * tree, taken when a listener is called.
 */
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final FirebaseDatabase db;
    private final List<String> path;
    private final Object value;

    DataSnapshot(FirebaseDatabase db, List<String> path, Object value) {
        this.db = db;
        this.path = path;
        this.value = value;
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public Object getValue() {
        return value;
    }

    /**
     * An object of the class, made with its no-argument constructor, with each child set through
     * its setter (category_name: setCategory_name) or else its field of that name; children that
     * match neither are skipped.
     */
    public <T> T getValue(Class<T> type) {
        if (value == null || type.isInstance(value)) {
            return type.cast(value);
        }
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            for (Map.Entry<String, Object> child : FirebaseDatabase.castMap(value).entrySet()) {
                set(object, child.getKey(), child.getValue());
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Can't make a " + type.getName() + " of " + this, e);
        }
    }

    private static void set(Object object, String key, Object value) throws ReflectiveOperationException {
        String setter = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
        // Each setter gets the stored value as it is, with no conversion between number types,
        // unlike Firebase, which converts stored numbers to an int, long or double setter's type.
        for (Method method : object.getClass().getMethods()) {
            if (method.getName().equals(setter) && method.getParameterCount() == 1) {
                method.invoke(object, value);
                return;
            }
        }
        // Fields of any visibility, in the class or its superclasses, are set here, while Firebase
        // maps only public fields.
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(key);
                field.setAccessible(true);
                field.set(object, value);
                return;
            } catch (NoSuchFieldException ignored) {
                // try the superclass
            }
        }
    }

    public DataSnapshot child(String path) {
        List<String> childPath = FirebaseDatabase.join(this.path, path);
        return new DataSnapshot(db, childPath, FirebaseDatabase.at(value, childPath.subList(this.path.size(), childPath.size())));
    }

    /** The children in key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (String key : FirebaseDatabase.castMap(value).keySet()) {
                children.add(child(key));
            }
        }
        return children;
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    public boolean exists() {
        return value != null;
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(db, path);
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + value + " }";
    }
}
