package me.didit.sdk.features.bank;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import me.didit.sdk.R;
import me.didit.sdk.core.network.ApiException;

import unnamed.BitmapIdentityChecker;
import unnamed.CollectionSizes;
import unnamed.EmptyLists;
import unnamed.ErrorCode;
import unnamed.MapFactory;
import unnamed.SetFactory;
import unnamed.StringUtils;

/**
 * The dynamic credential fields a session asks for, parsed from the session's
 * `credential_fields` descriptor.
 */
public final class BankCredentialFields {

    /** Languages in which the backend's own field label is used as is. */
    private static final Set<String> BANK_LABEL_LANGUAGES = SetFactory.setOf("es", "en");

    /**
     * The short labels this build ships for known field keys. The wire label
     * overrides one only when the backend ships it and the presenting language
     * is in [BANK_LABEL_LANGUAGES].
     */
    private static final Map<String, Integer> OWN_LABELS =
            MapFactory.<String, Integer>fromPairs(
                    new ErrorCode("username", R.string.bank_credentials_field_username),
                    new ErrorCode("password", R.string.bank_credentials_field_password),
                    new ErrorCode("otp", R.string.bank_credentials_field_otp),
                    new ErrorCode("client", R.string.bank_credentials_field_client)
            );

    public static final BankCredentialFields INSTANCE = new BankCredentialFields();

    private BankCredentialFields() {
    }

    /**
     * The fields the session asked for, in order. Empty when `credential_fields`
     * is absent, not an array or empty; null when any field cannot be parsed or
     * a key repeats.
     */
    public List<BankCredentialField> of(JsonObject session) {
        JsonElement answer = session.get("credential_fields");
        // A credential_fields value that is not an array is treated as absent, not as malformed.
        JsonArray raw = answer != null && answer.isJsonArray() ? answer.getAsJsonArray() : null;
        if (raw == null || raw.size() <= 0) {
            return EmptyLists.INSTANCE;
        }

        List<BankCredentialField> fields = new ArrayList<>(CollectionSizes.defaultCapacity(raw));
        for (JsonElement element : raw) {
            BankCredentialField definition = definition(element);
            // One unparseable entry rejects the whole descriptor rather than being skipped.
            if (definition == null) {
                return null;
            }
            fields.add(definition);
        }

        // Two renderings of one key would make a value's destination ambiguous.
        Set<String> seen = new HashSet<>();
        // Keeps each distinct key once. A count below the field count means a key repeated, for
        // example otp, otp gives 1 against 2 and returns null.
        List<String> keys = new ArrayList<>();
        for (BankCredentialField field : fields) {
            if (seen.add(field.getKey())) {
                keys.add(field.getKey());
            }
        }
        if (keys.size() != fields.size()) {
            return null;
        }
        return fields;
    }

    /** Whether any of the fields is a challenge. */
    public static boolean isChallenge(List<BankCredentialField> fields) {
        if (fields.isEmpty()) {
            return false;
        }
        for (BankCredentialField field : fields) {
            if (field.getChallenge()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The short label this build ships for a field. Null when the field carries
     * its own label and either the presenting language is one the backend labels
     * in or no own label exists; otherwise the own label, or the generic answer
     * label for unknown keys.
     *
     * @param language The language the SDK is presenting in.
     */
    @Nullable
    public static Integer ownLabel(BankCredentialField field, String language) {
        Integer own = OWN_LABELS.get(field.getKey());
        // Only the part before '-' counts, so es-MX is treated as es. Locale.ROOT keeps the
        // lowercasing the same on every device locale.
        String bundled = StringUtils.substringBefore(language, '-').toLowerCase(Locale.ROOT);
        boolean shipped = BANK_LABEL_LANGUAGES.contains(bundled);
        // With a wire label: language es keeps the wire label, and an unknown key keeps it in any
        // language. With language de and key username, the own label wins. Without a wire label,
        // an unknown key falls back to the generic answer label.
        if (field.getLabel().length() > 0 && (shipped || own == null)) {
            return null;
        }
        return own != null ? own : R.string.bank_credentials_field_answer;
    }

    /**
     * Classifies a credentials submit that did not stand: 409 is a conflict, a
     * 400 with code `invalid_credentials` or any other status is a plain failure,
     * and any other 400 is a rejection carrying its reason and field.
     */
    public BankCredentialSubmitError submitError(@NonNull Throwable error) {
        // Anything other than an API error, for example a transport failure, is a plain failure.
        ApiException api = error instanceof ApiException ? (ApiException) error : null;
        if (api == null) return new BankCredentialSubmitError.Failed();
        if (api.getStatusCode() == 409) return BankCredentialSubmitError.Conflict.INSTANCE;
        if (api.getStatusCode() != 400) return new BankCredentialSubmitError.Failed();

        JsonObject body = api.getResponseBody();
        JsonElement code = body != null ? body.get("code") : null;
        // Wrong credentials are a plain failure, not a field rejection.
        if (BitmapIdentityChecker.isEqual(text(code), "invalid_credentials")) {
            return new BankCredentialSubmitError.Failed();
        }

        JsonElement reason = body != null ? body.get("reason") : null;
        // Only the required and rejected reasons are recognised. Any other or missing reason still
        // gives Invalid, with a null reason.
        BankAccountProblem problem = BitmapIdentityChecker.isEqual(text(reason), BankAccountProblem.REQUIRED.getWire())
                ? BankAccountProblem.REQUIRED
                : BitmapIdentityChecker.isEqual(text(reason), BankAccountProblem.REJECTED.getWire())
                ? BankAccountProblem.REJECTED
                : null;
        JsonElement field = body != null ? body.get("field") : null;
        // The field is null when the body has none or it is blank.
        return new BankCredentialSubmitError.Invalid(text(field), problem);
    }

    @Nullable
    private BankCredentialField definition(JsonElement raw) {
        if (!raw.isJsonObject()) return null;
        JsonObject field = raw.getAsJsonObject();

        // text() returns null for a missing, non-string or blank key, and that rejects the field.
        String key = text(field.get("key"));
        if (key == null) return null;

        BankCredentialKind kind = null;
        for (BankCredentialKind candidate : BankCredentialKind.values()) {
            // A missing or unknown kind matches no candidate, and the field is rejected.
            if (BitmapIdentityChecker.isEqual(candidate.getWire(), text(field.get("kind")))) {
                kind = candidate;
                break;
            }
        }
        if (kind == null) return null;

        List<BankCredentialChoice> choices = choices(field.get("choices"));
        // Malformed choices reject the field even when the kind is not CHOICE.
        if (choices == null) {
            return null;
        }
        // A choice field needs at least one option. Other kinds may carry an empty list.
        if (kind == BankCredentialKind.CHOICE && choices.isEmpty()) {
            return null;
        }

        String label = text(field.get("label"));
        // required defaults to true unless it is explicitly the boolean false. challenge is set
        // only when it is explicitly true. A missing label becomes an empty string.
        return new BankCredentialField(
                key,
                kind,
                label != null ? label : "",
                !BitmapIdentityChecker.isEqual(flag(field.get("required")), Boolean.FALSE),
                choices,
                text(field.get("prompt")),
                BitmapIdentityChecker.isEqual(flag(field.get("challenge")), Boolean.TRUE)
        );
    }

    /** The field's choices; empty when absent or not an array, null when any entry is malformed. */
    @Nullable
    private List<BankCredentialChoice> choices(JsonElement raw) {
        if (raw == null) {
            return EmptyLists.INSTANCE;
        }
        JsonArray array = raw.isJsonArray() ? raw.getAsJsonArray() : null;
        if (array == null) {
            return EmptyLists.INSTANCE;
        }

        List<BankCredentialChoice> choices = new ArrayList<>(CollectionSizes.defaultCapacity(array));
        for (JsonElement entry : array) {
            JsonObject choice = entry.isJsonObject() ? entry.getAsJsonObject() : null;
            if (choice == null) {
                return null;
            }

            JsonElement value = choice.get("value");
            // The value must be a JSON string. Numbers and booleans make the whole list malformed.
            if (value == null || !value.isJsonPrimitive()
                    || !value.getAsJsonPrimitive().isString()) {
                return null;
            }

            String answer = value.getAsString();
            if (answer == null) {
                return null;
            }
            // The value itself is kept untrimmed. A missing label falls back to the value.
            String label = text(choice.get("label"));
            choices.add(new BankCredentialChoice(answer, label != null ? label : answer));
        }
        return choices;
    }

    @Nullable
    private Boolean flag(JsonElement raw) {
        if (raw == null) return null;
        JsonPrimitive value = raw.isJsonPrimitive() ? raw.getAsJsonPrimitive() : null;
        // Only a real JSON boolean counts. The string "true" gives null.
        return value != null && value.isBoolean() ? value.getAsBoolean() : null;
    }

    @Nullable
    private String text(JsonElement raw) {
        if (raw == null) return null;
        JsonPrimitive value = raw.isJsonPrimitive() ? raw.getAsJsonPrimitive() : null;
        // Numbers are not converted to text and count as absent.
        if (value == null || !value.isString()) return null;
        String text = value.getAsString();
        if (text == null) return null;
        String trimmed = StringUtils.trim(text).toString();
        // Whitespace-only text counts as absent, so "  " behaves like a missing value.
        return (trimmed.length() > 0) ? trimmed : null;
    }
}
