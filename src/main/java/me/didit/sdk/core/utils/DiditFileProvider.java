/*
 * FileProvider subclass whose authority string is the app package name plus a fixed suffix; the
 * static authority method delegates to Companion.
 */
package me.didit.sdk.core.utils;

import unnamed.DefaultConstructorMarker;

public final class DiditFileProvider extends androidx.core.content.FileProvider {
    public static final int $stable = 0;
    public static final Companion Companion = new Companion(null);

    public static String authority(String packageName) { return Companion.authority(packageName); }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public String authority(String packageName) {
            // E.g. "com.example.app" gives "com.example.app.didit.fileprovider"; a null package
            // name throws.
            return packageName.concat(".didit.fileprovider");
        }
    }
}
