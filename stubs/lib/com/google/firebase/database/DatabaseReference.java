// Stand-in for com.google.firebase.database.DatabaseReference (firebase-database is not served
// here): a path in the in-memory FirebaseDatabase that can be extended with child() and written
// with setValue().
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path, false, null);
    }

    /** pathString may hold several segments, e.g. "a/b". */
    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, FirebaseDatabase.splitPath(path, pathString));
    }

    /**
     * Stores value (a String or a map of those) at this path at once and returns a completed Task; its completion listeners run on the main thread.
     */
    public Task<Void> setValue(Object value) {
        database.write(path, value);
        return Tasks.forResult((Void) null);
    }
}
