// Stand-in for com.google.firebase.auth.AuthResult (firebase-auth is not served here): the result
// type of a sign-in Task. The app only uses it as a type argument, so it has no members.
package com.google.firebase.auth;

public interface AuthResult {
}
