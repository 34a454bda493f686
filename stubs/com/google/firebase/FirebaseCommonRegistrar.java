// Stands for firebase-common's FirebaseCommonRegistrar (not served here) as its version extractors call it: a
// (safeValue) makes a value fit a library version string, spaces and slashes becoming underscores.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {
    }

    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
