package com.QuareTo.chatapp.Notifications;

/**
 * A user's messaging token, as stored in the Realtime Database under Tokens/<uid> with the
 * key "token".
 */
public class Token {

    private String token;

    /** Needed by Firebase to read a Token from a DataSnapshot. */
    public Token() {
    }

    public Token(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
