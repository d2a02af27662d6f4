// Stand-in for com.google.firebase.database.DatabaseError (firebase-database is not served here):
// only named as a parameter type; the in-memory database never cancels a listener.
package com.google.firebase.database;

public class DatabaseError {

    DatabaseError() {
    }
}
