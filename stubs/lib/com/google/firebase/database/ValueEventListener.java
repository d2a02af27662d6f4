// Stand-in for com.google.firebase.database.ValueEventListener (firebase-database is not served
// here): receives the value of a query.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
