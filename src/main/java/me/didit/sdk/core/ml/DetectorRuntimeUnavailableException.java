/*
 * Checked exception whose message and optional cause tell callers that no detector runtime could
 * be used.
 */
package me.didit.sdk.core.ml;

import unnamed.DefaultConstructorMarker;

/** Thrown when no detector runtime is available. */
public final class DetectorRuntimeUnavailableException extends Exception {

    public DetectorRuntimeUnavailableException(
        String message,
        Throwable cause,
        int mask,
        DefaultConstructorMarker defaultConstructorMarker
    ) {
        // Bit 2 of mask set means no cause was given, so null replaces the cause argument; other
        // bits and the marker are ignored.
        this(message, (mask & 2) != 0 ? null : cause);
    }

    public DetectorRuntimeUnavailableException(String message, Throwable cause) {
        super(message, cause);
    }

    public static final int $stable = 0;

}
