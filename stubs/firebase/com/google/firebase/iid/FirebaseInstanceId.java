/*
 * Stand-in for Firebase's FirebaseInstanceId, whose push service can't be reached from this build:
 * with no push service there is no instance token, so getToken() answers null.
 */
package com.google.firebase.iid;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return null;
    }
}
