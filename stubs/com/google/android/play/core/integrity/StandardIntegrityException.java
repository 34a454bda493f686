// Stands for Google Play Integrity's StandardIntegrityException: a failed request with its error code.
package com.google.android.play.core.integrity;

public class StandardIntegrityException extends Exception {
    private final int statusCode;

    public StandardIntegrityException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
