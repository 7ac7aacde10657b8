/*
 * Stands in for Firebase's Realtime Database Query: reads of one node of the in-memory tree in
 * FirebaseDatabase, optionally keeping only the children whose given child equals a value.
 */
package com.google.firebase.database;

import java.util.List;
import java.util.Map;

public class Query {
    final FirebaseDatabase db;
    final List<String> path;
    private final String orderBy;
    private final String equalTo;

    Query(FirebaseDatabase db, List<String> path, String orderBy, String equalTo) {
        this.db = db;
        this.path = path;
        this.orderBy = orderBy;
        this.equalTo = equalTo;
    }

    public Query orderByChild(String key) {
        return new Query(db, path, key, equalTo);
    }

    public Query equalTo(String value) {
        return new Query(db, path, orderBy, value);
    }

    /** Called with the current data, then again after every change at or under this node. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.listen(this, listener);
        deliver(listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        db.unlisten(listener);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        deliver(listener);
    }

    void deliver(ValueEventListener listener) {
        FirebaseDatabase.post(() -> listener.onDataChange(snapshot()));
    }

    private DataSnapshot snapshot() {
        Object value = db.read(path);
        if (equalTo != null && value instanceof Map) {
            Map<String, Object> children = FirebaseDatabase.castMap(value);
            children.values().removeIf(child ->
                    !(child instanceof Map) || !equalTo.equals(((Map<?, ?>) child).get(orderBy)));
            value = children.isEmpty() ? null : children;
        }
        return new DataSnapshot(db, path, value);
    }
}
