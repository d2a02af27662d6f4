// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth is not served here): a local,
// in-memory sign-in service. createUserWithEmailAndPassword makes a user with a fresh uid, signs
// it in and returns an already-completed Task; getCurrentUser() is null until then.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    // accounts by lower-cased email
    private final Map<String, FirebaseUser> accounts = new HashMap<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Fails (the task holds an exception) for an empty email or password, or an email already
     * registered. Otherwise the new user becomes the current user. Completion listeners added to
     * the returned task run on the main thread.
     */
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (email == null || email.trim().isEmpty() || password == null || password.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("email and password must not be empty"));
        }
        String key = email.trim().toLowerCase();
        if (accounts.containsKey(key)) {
            return Tasks.forException(new IllegalStateException("email already in use: " + email));
        }
        FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""));
        accounts.put(key, user);
        currentUser = user;
        return Tasks.forResult(new AuthResult() {
        });
    }
}
