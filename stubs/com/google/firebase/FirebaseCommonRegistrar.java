// Stand-in for firebase-common's registrar (not served here): its helper that makes a value safe
// for a library-version header (spaces and slashes become underscores).
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {}

    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
