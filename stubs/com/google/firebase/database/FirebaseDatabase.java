/*
 * Stands in for Firebase's Realtime Database (com.google.firebase.database), which no registry here
 * serves: one JSON-like tree in memory, with only the members that the app calls.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final Map<String, Object> root = new TreeMap<>();
    private final List<Map.Entry<Query, ValueEventListener>> listeners = new ArrayList<>();
    private long pushes;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** The segments of a slash-separated path; "" names the node itself. */
    static List<String> join(List<String> path, String more) {
        List<String> joined = new ArrayList<>(path);
        for (String segment : more.split("/")) {
            if (!segment.isEmpty()) {
                joined.add(segment);
            }
        }
        return joined;
    }

    /** Keys that sort after every earlier one, so children list in the order they were pushed. */
    synchronized String nextPushKey() {
        return String.format(Locale.ROOT, "-P%012d", ++pushes);
    }

    /** A copy of the value at path: maps of children in key order, leaves as written, null where nothing is. */
    synchronized Object read(List<String> path) {
        return tree(at(root, path));
    }

    /** The value that keys lead to from node, or null where nothing is. */
    static Object at(Object node, List<String> keys) {
        for (String key : keys) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    /** Sets the value at path (null removes it), drops nodes left empty and tells the listeners concerned. */
    synchronized void write(List<String> path, Object value) {
        Object data = tree(value);
        if (path.isEmpty()) {
            root.clear();
            if (data instanceof Map) {
                root.putAll(castMap(data));
            }
        } else {
            put(root, path, data);
        }
        for (Map.Entry<Query, ValueEventListener> entry : new ArrayList<>(listeners)) {
            List<String> listened = entry.getKey().path;
            if (startsWith(path, listened) || startsWith(listened, path)) {
                entry.getKey().deliver(entry.getValue());
            }
        }
    }

    synchronized void listen(Query query, ValueEventListener listener) {
        listeners.add(new AbstractMap.SimpleEntry<>(query, listener));
    }

    synchronized void unlisten(ValueEventListener listener) {
        listeners.removeIf(entry -> entry.getValue() == listener);
    }

    /** Listeners are called on the main thread, with the data as it is when they run. */
    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static void put(Map<String, Object> node, List<String> path, Object data) {
        String key = path.get(0);
        if (path.size() == 1) {
            if (data == null) {
                node.remove(key);
            } else {
                node.put(key, data);
            }
            return;
        }
        Object child = node.get(key);
        if (!(child instanceof Map)) {
            if (data == null) {
                return;
            }
            child = new TreeMap<String, Object>();
            node.put(key, child);
        }
        put(castMap(child), path.subList(1, path.size()), data);
        if (castMap(child).isEmpty()) {
            node.remove(key);
        }
    }

    /** A deep copy with string keys in order; an empty map is no value at all. */
    private static Object tree(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> copy = new TreeMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            Object child = tree(entry.getValue());
            if (child != null) {
                copy.put(String.valueOf(entry.getKey()), child);
            }
        }
        return copy.isEmpty() ? null : copy;
    }

    private static boolean startsWith(List<String> path, List<String> prefix) {
        return path.size() >= prefix.size() && path.subList(0, prefix.size()).equals(prefix);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> castMap(Object map) {
        return (Map<String, Object>) map;
    }
}
