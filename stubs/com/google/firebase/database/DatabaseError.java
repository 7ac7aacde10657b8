/*
 * Stands in for Firebase's Realtime Database DatabaseError. The in-memory tree in FirebaseDatabase
 * cancels no listener, so none is ever made.
 */
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public RuntimeException toException() {
        return new RuntimeException(message);
    }
}
