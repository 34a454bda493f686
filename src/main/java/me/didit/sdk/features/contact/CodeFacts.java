/*
 * Holds the limits and timestamps of a verification code as Gson reads them from
 * attempts_remaining, sends_remaining, resend_after and code_expires_at. Every field is nullable,
 * is set once in a constructor and is read only through getters.
 */
package me.didit.sdk.features.contact;

import com.google.gson.annotations.SerializedName;

import unnamed.DefaultsMarker;

public class CodeFacts {
    public static final int $stable = 0;

    @SerializedName("attempts_remaining")
    private final Integer attemptsRemaining;

    @SerializedName("code_expires_at")
    private final String codeExpiresAt;

    @SerializedName("resend_after")
    private final String resendAfter;

    @SerializedName("sends_remaining")
    private final Integer sendsRemaining;

    public CodeFacts(Integer attemptsRemaining, Integer sendsRemaining, String resendAfter, String codeExpiresAt) {
        this.attemptsRemaining = attemptsRemaining;
        this.sendsRemaining = sendsRemaining;
        this.resendAfter = resendAfter;
        this.codeExpiresAt = codeExpiresAt;
    }

    // Each set bit in mask replaces the matching argument with null.
    public CodeFacts(Integer attemptsRemaining, Integer sendsRemaining, String resendAfter, String codeExpiresAt, int mask, DefaultsMarker defaultsMarker) {
        // Mask 15 (bits 1, 2, 4 and 8) nulls all four arguments, which is how the no-argument
        // constructor builds an all-null instance. Mask 4 keeps every argument except resendAfter.
        // The DefaultsMarker argument is ignored.
        this((mask & 1) != 0 ? null : attemptsRemaining, (mask & 2) != 0 ? null : sendsRemaining, (mask & 4) != 0 ? null : resendAfter, (mask & 8) != 0 ? null : codeExpiresAt);
    }

    public final Integer getAttemptsRemaining() {
        return this.attemptsRemaining;
    }

    public final String getCodeExpiresAt() {
        return this.codeExpiresAt;
    }

    public final String getResendAfter() {
        return this.resendAfter;
    }

    public final Integer getSendsRemaining() {
        return this.sendsRemaining;
    }

    public CodeFacts() {
        this(null, null, null, null, 15, null);
    }
}
