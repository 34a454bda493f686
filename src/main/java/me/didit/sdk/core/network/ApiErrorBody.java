/*
 * Turns failed-response bodies into readable text. message parses the body into a map and tries
 * fixed keys in turn, then every field, falling back to status-based text on any failure;
 * uploadMessage recurses through a Gson tree for the first non-empty text under preferred keys;
 * attemptsRemaining reads a retry count or a can_retry flag.
 */
package me.didit.sdk.core.network;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.BitmapIdentityChecker;
import unnamed.CollectionJoiner;
import unnamed.EntryTransform;
import unnamed.ListFactory;
import unnamed.StringUtils;
import unnamed.ToStringFormatter;

/**
 * Reads human-readable error text out of a failed response body.
 */
public final class ApiErrorBody {
    public static final ApiErrorBody INSTANCE = new ApiErrorBody();
    public static final int $stable = 8;
    private static final Gson gson = new Gson();

    /**
     * Keys whose value holds a human-readable reason, in priority order.
     */
    private static final List<String> UPLOAD_MESSAGE_KEYS = ListFactory.listOf(new String[]{
            "error", "detail", "message", "non_field_errors", "document", "documents", "document_key", "locale"
    });

    private ApiErrorBody() {}

    public static CharSequence companyDataEntryText(Map.Entry entry) {
        return formatCompanyDataEntry(entry);
    }

    /**
     * Unlike the company-data form, the key is cast to String, so an entry with a non-string key
     * throws ClassCastException.
     */
    public static CharSequence fieldEntryText(Map.Entry entry) {
        return formatFieldEntry(entry);
    }

    /** "key: value", with list values joined by ", ". */
    private static CharSequence formatCompanyDataEntry(Map.Entry entry) {
        Object key = entry.getKey();
        Object value = entry.getValue();
        // Example: the entry ("tax_id", ["missing", "invalid"]) becomes "tax_id: missing,
        // invalid", and a null value becomes "null" through String.valueOf.
        String text = value instanceof List
                ? CollectionJoiner.joinToString((Iterable) value, ", ", null, null, null, 62)
                : String.valueOf(value);
        return key + ": " + text;
    }

    /** "key: value", with list values joined by ", ". */
    private static CharSequence formatFieldEntry(Map.Entry entry) {
        String key = (String) entry.getKey();
        Object value = entry.getValue();
        return ToStringFormatter.join(key, ": ",
                value instanceof List
                        ? CollectionJoiner.joinToString((Iterable) value, ", ", null, null, null, 62)
                        : String.valueOf(value));
    }

    /**
     * Best human-readable message for a failed response, or a generic
     * status-based fallback.
     */
    public static String message(String responseBody, int statusCode) {
        String fallback = ToStringFormatter.prefixed(statusCode, "Request failed with status ");

        try {
            // Gson returns null for a null body and throws for malformed JSON or a top-level
            // array, so both cases end in the fallback.
            Map json = ApiErrorBody.gson.fromJson(responseBody, Map.class);
            if (!(json instanceof Map)) return fallback;

            Map<?, ?> body = (Map<?, ?>) json;

            // Priority is non_field_errors, detail, message, company_data, then all fields;
            // {"detail":"Not found","message":"x"} returns "Not found", while a detail that is not
            // a string is skipped rather than stringified.
            Object nonFieldErrors = body.get("non_field_errors");
            if (nonFieldErrors instanceof List) {
                return CollectionJoiner.joinToString((List) nonFieldErrors, ", ", null, null, null, 62);
            }

            Object detail = body.get("detail");
            if (detail instanceof String) return (String) detail;

            Object message = body.get("message");
            if (message instanceof String) return (String) message;

            Object companyData = body.get("company_data");
            if (companyData instanceof Map) {
                // Company-data entries are joined with "; ", which keeps them apart from the ", "
                // used inside a list value.
                return CollectionJoiner.joinToString((Iterable) ((Map<?, ?>) companyData).entrySet(), "; ", null, null, new EntryTransform((byte) 2), 30);
            }

            // Last resort: join all key-value pairs
            String allFields = CollectionJoiner.joinToString((Iterable) body.entrySet(), "; ", null, null, new EntryTransform((byte) 3), 30);
            // A body of {} joins to an empty string, which is blank, so the status fallback is
            // returned instead.
            if (!StringUtils.isBlank(allFields)) return allFields;

        } catch (Exception ignored) {}

        return fallback;
    }

    /**
     * Human-readable reason off an upload 4xx body, or null when none can be
     * found.
     */
    public static String uploadMessage(String responseBody) {
        // Unlike message there is no status fallback: null means no text was found or the body
        // failed to parse.
        if (responseBody == null) return null;

        try {
            JsonElement root = JsonParser.parseString(responseBody);
            return firstMessage(root);
        } catch (Exception ignored) {
            return null;
        }
    }

    private static String firstMessage(JsonElement element) {
        if (element == null || element.isJsonNull()) return null;

        if (element.isJsonPrimitive()) {
            JsonPrimitive prim = element.getAsJsonPrimitive();
            // Numbers and booleans are not treated as reasons, and an empty string counts as no
            // text.
            if (!prim.isString()) {
                return null;
            }
            String value = prim.getAsString();
            return !value.isEmpty() ? value : null;
        }

        if (element.isJsonArray()) {
            Iterable<JsonElement> arr = element.getAsJsonArray();
            // Every element contributes, not just the first: ["Too blurry", 3, "Retake"] yields
            // "Too blurry Retake", and an array with no text yields null.
            ArrayList parts = new ArrayList();
            for (JsonElement e : arr) {
                String p = firstMessage(e);
                if (p != null) parts.add(p);
            }
            if (parts.isEmpty()) {
                parts = null;
            }
            return parts != null ? CollectionJoiner.joinToString(parts, " ", null, null, null, 62) : null;
        }

        JsonObject obj = element.getAsJsonObject();

        // Prefer the readable keys
        for (String key : UPLOAD_MESSAGE_KEYS) {
            // A key listed earlier wins wherever it sits in the body; a listed key whose value
            // yields no text falls through to the next key.
            JsonElement value = obj.get(key);
            String msg = value != null ? firstMessage(value) : null;
            if (msg != null) return msg;
        }

        // Fall back to any value that yields text
        Set<Map.Entry<String, JsonElement>> entries = obj.entrySet();

        // Follows Gson's entry order, which is the body's order; {"errors":{"document":["Too
        // blurry"]}} has no listed key at the top, so this loop recurses into errors and returns
        // "Too blurry".
        for (Map.Entry<String, JsonElement> entry : entries) {
            String msg = firstMessage(entry.getValue());
            if (msg != null) return msg;
        }
        return null;
    }

    /** Attempts left from a 400 body (0 == last attempt), or null if absent/unparseable. */
    public static Integer attemptsRemaining(String responseBody) {
        if (responseBody == null) return null;

        try {
            JsonElement root = JsonParser.parseString(responseBody);
            JsonObject obj = root.isJsonObject() ? root.getAsJsonObject() : null;
            if (obj == null) return null;

            Integer remaining = null;
            JsonElement rawRemaining = obj.get("attempts_remaining");
            if (rawRemaining != null) {
                // Only a JSON number counts; a quoted "2" is ignored.
                JsonElement prim = rawRemaining.isJsonPrimitive() && rawRemaining.getAsJsonPrimitive().isNumber() ? rawRemaining : null;
                if (prim != null) {
                    remaining = prim.getAsInt();
                }
            }

            Boolean canRetry = null;
            JsonElement rawCanRetry = obj.get("can_retry");
            if (rawCanRetry != null) {
                JsonElement prim2 = rawCanRetry.isJsonPrimitive() && rawCanRetry.getAsJsonPrimitive().isBoolean() ? rawCanRetry : null;
                if (prim2 != null) {
                    canRetry = prim2.getAsBoolean();
                }
            }

            // Examples: {"attempts_remaining":2} returns 2,
            // {"attempts_remaining":-1,"can_retry":false} returns 0, and {"can_retry":true}
            // returns null.
            if (remaining != null) {
                // A negative count is discarded, so it is handled as absent and can_retry decides.
                if (remaining.intValue() < 0) {
                    remaining = null;
                }
                if (remaining != null) {
                    return remaining;
                }
            }

            // No read count but the issuer says "no more tries" -> treat as the last attempt.
            if (BitmapIdentityChecker.areEqual(canRetry, Boolean.FALSE)) return 0;

        } catch (Exception ignored) {}

        return null;
    }
}
