/*
 * Extracts the top-level code string from an error body and names the known codes as constants;
 * the insufficient-credits value is the one InsufficientCredits compares a parsed code against.
 */
package me.didit.sdk.core.network;

import com.google.gson.Gson;

import java.util.Map;

import unnamed.StringUtils;

/**
 * Decodes the machine-readable `code` from a structured API error body.
 */
public final class ApiErrorCodes {
    public static final ApiErrorCodes INSTANCE = new ApiErrorCodes();
    public static final int $stable = 8;
    private static final Gson gson = new Gson();

    public static final String QUESTIONNAIRE_UNAVAILABLE = "session_questionnaire_unavailable";

    /** Typed 403: not enough credits. */
    public static final String INSUFFICIENT_CREDITS = "insufficient_credits";

    public static final String BIOMETRIC_CONSENT_REQUIRED = "biometric_consent_required";

    public static final String KYB_REGISTRY_PROVIDER_UNAVAILABLE = "kyb_registry_provider_unavailable";

    public static final String KYB_REGISTRY_COUNTRY_UNSUPPORTED = "kyb_registry_country_unsupported";

    public static final String GEOLOCATION_CHALLENGE_EXPIRED = "geolocation_challenge_expired";

    private ApiErrorCodes() {}

    /** The top-level JSON `code` string, or null if absent / not JSON / not a string / blank. */
    public static String parse(String responseBody) {
        if (responseBody == null) return null;
        try {
            // A null body, JSON that is not an object, a non-string code (Gson reads numbers as
            // Double) or a blank one all give null; {"code":"insufficient_credits"} returns that
            // string.
            Map json = gson.fromJson(responseBody, Map.class);
            Object raw = json != null ? json.get("code") : null;
            String value = raw instanceof String ? (String) raw : null;
            if (value != null) {
                return StringUtils.isBlank(value) ? null : value;
            }
        } catch (Exception e) {}
        return null;
    }
}
