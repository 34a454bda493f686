/*
 * Carries a failed call's HTTP status and message, plus an optional machine code and parsed JSON
 * body; the shorter constructors fill the optional fields with null, and the predicates classify
 * by status, with isIncorrectCode also comparing the message.
 */
package me.didit.sdk.core.network;

import com.google.gson.JsonObject;

import unnamed.BitmapIdentityChecker;
import unnamed.ConstructorMarker;

/**
 * Exception thrown when API call fails.
 */
public final class ApiException extends Exception {
    public static final int $stable = 8;
    private final int statusCode;
    private final String message;
    private final String errorCode;
    private final JsonObject responseBody;

    // Default-argument form: bit 4 drops errorCode, bit 8 drops responseBody
    public ApiException(int statusCode, String message, String errorCode, JsonObject responseBody, int defaults, ConstructorMarker marker) {
        // Example: defaults 12 sets both bits, leaving only status and message, while defaults 4
        // keeps responseBody.
        this(statusCode, message, (defaults & 4) != 0 ? null : errorCode, (defaults & 8) != 0 ? null : responseBody);
    }

    public ApiException(int statusCode, String message) {
        this(statusCode, message, null, null);
    }

    public ApiException(int statusCode, String message, String errorCode) {
        this(statusCode, message, errorCode, null);
    }

    public ApiException(int statusCode, String message, String errorCode, JsonObject responseBody) {
        super(message);
        this.statusCode = statusCode;
        this.message = message;
        this.errorCode = errorCode;
        this.responseBody = responseBody;
    }

    @Override
    @androidx.annotation.NonNull
    public String getMessage() {
        return message;
    }

    /** True for a 400 whose message is "Invalid OTP". */
    public boolean isIncorrectCode() {
        // Exact, case-sensitive match, so a 400 with any other wording counts as refused but not
        // incorrect.
        return statusCode == 400 && BitmapIdentityChecker.areEqual(getMessage(), "Invalid OTP");
    }

    /** True when the server refused the code (400 or 403). */
    public boolean isRefusedCode() {
        // A 400 "Invalid OTP" satisfies both this and isIncorrectCode; a 403 also satisfies
        // isForbidden.
        return statusCode == 400 || statusCode == 403;
    }

    /** True for 403 Forbidden. */
    public boolean isForbidden() {
        return statusCode == 403;
    }

    public int getStatusCode() { return statusCode; }
    public String getErrorCode() { return errorCode; }
    public JsonObject getResponseBody() { return responseBody; }
}
