/*
 * Process-wide switch for SDK logging under the tag "DiditSDK". Each method takes a callback, so a
 * message string is only built when logging is on.
 */
package me.didit.sdk.core.utils;

import android.util.Log;

import unnamed.ActionCallback;

/**
 * Debug-only SDK logger. No-op when disabled (default).
 *
 * Usage:
 *   SdkLogger.INSTANCE.setEnabled(true);                     // enable
 *   SdkLogger.INSTANCE.info(() -> "Session created: " + id);   // safe, lazy string
 */
public final class SdkLogger {
    public static final String TAG = "DiditSDK";
    public static final SdkLogger INSTANCE = new SdkLogger();
    /**
     * Public and static, so it can be changed without calling setEnabled, and it affects every
     * caller.
     */
    public static boolean isEnabled = false;

    private SdkLogger() {}

    public static boolean isEnabled() { return isEnabled; }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public void debug(ActionCallback message) {
        // The callback runs only when enabled, and its result must be a String or the cast throws.
        if (isEnabled()) Log.d(TAG, (String) message.invoke());
    }

    public void info(ActionCallback message) {
        if (isEnabled()) Log.i(TAG, (String) message.invoke());
    }

    public void warning(ActionCallback message) {
        if (isEnabled()) Log.w(TAG, (String) message.invoke());
    }

    public void error(ActionCallback message) {
        if (isEnabled()) Log.e(TAG, (String) message.invoke());
    }

    public static final int $stable = 8;
}
