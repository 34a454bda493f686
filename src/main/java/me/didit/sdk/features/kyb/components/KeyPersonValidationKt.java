/*
 * Validates one key person's form input and resolves field labels. It returns a map from field key
 * to a localized error message, and the map is empty when the input is valid. validateKeyPerson
 * checks the fixed fields first, then every configured field descriptor, and sends the text checks
 * through checkField. The LinkedHashMap keeps errors in check order, and a later check on the same
 * key replaces the earlier message. keyPersonFieldLabel supplies the label placed inside the
 * required and too-long messages for descriptor fields.
 */
package me.didit.sdk.features.kyb.components;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.didit.sdk.R;
import me.didit.sdk.models.kyb.KybKeyPeopleFieldDescriptor;
import me.didit.sdk.models.kyb.KybKeyPersonInput;
import me.didit.sdk.models.kyb.KybModelsKt;
import me.didit.sdk.models.kyb.KybRoleSettingRaw;

import unnamed.BitmapIdentityChecker;
import unnamed.RegexWrapper;
import unnamed.ListUtils;
import unnamed.StringUtils;

public final class KeyPersonValidationKt {
    private static final RegexWrapper EMAIL_PATTERN = new RegexWrapper("^[^\\s@]+@[^\\s@]+\\.[^\\s@]+$");

    /**
     * A non-blank descriptor label wins. Otherwise date_of_birth, phone_number and position map to
     * built-in strings, and any other key, e.g. tax_id, is returned as is.
     */
    public static final String keyPersonFieldLabel(Context context, KybKeyPeopleFieldDescriptor kybKeyPeopleFieldDescriptor) {
        context.getClass();
        kybKeyPeopleFieldDescriptor.getClass();
        String label = kybKeyPeopleFieldDescriptor.getLabel();
        if (label != null) {
            if (StringUtils.isBlank(label)) {
                label = null;
            }
            if (label != null) {
                return label;
            }
        }
        String string = null;
        String key = kybKeyPeopleFieldDescriptor.getKey();
        // The switch on the hash narrows the candidates, and equals then confirms the match, so a
        // colliding key cannot pick the wrong string.
        switch (key.hashCode()) {
            case -1181815352:
                if (key.equals("date_of_birth")) {
                    string = context.getString(R.string.kyb_editor_date_of_birth);
                    break;
                }
                break;
            case -612351174:
                if (key.equals("phone_number")) {
                    string = context.getString(R.string.kyb_editor_phone);
                    break;
                }
                break;
            case 747804969:
                if (key.equals("position")) {
                    string = context.getString(R.string.kyb_editor_position);
                    break;
                }
                break;
        }
        return string == null ? kybKeyPeopleFieldDescriptor.getKey() : string;
    }

    public static final Map<String, String> validateKeyPerson(Context context, KybKeyPersonInput kybKeyPersonInput,
            List<KybRoleSettingRaw> roleSettings, boolean ownershipRequired,
            List<KybKeyPeopleFieldDescriptor> fieldDescriptors) {
        context.getClass();
        kybKeyPersonInput.getClass();
        fieldDescriptors.getClass();
        LinkedHashMap<String, String> errors = new LinkedHashMap<>();
        boolean isCompany = BitmapIdentityChecker.areEqual(kybKeyPersonInput.getEntityType(), "company");
        // The name is always required, up to 255 characters, and is read from the company name or
        // the full name depending on entity type.
        checkField(errors, context, "name", isCompany ? kybKeyPersonInput.getCompanyName() : kybKeyPersonInput.getFullName(), context.getString(isCompany ? R.string.kyb_editor_company_name : R.string.kyb_editor_full_name), true, 255);
        String email = kybKeyPersonInput.getEmail();
        String string = context.getString(isCompany ? R.string.kyb_editor_contact_email : R.string.kyb_editor_email);
        string.getClass();
        // Email is required only when KybModelsKt.partyRequiresEmail says so for this person and
        // these role settings; the limit is 254.
        checkField(errors, context, "email", email, string, KybModelsKt.partyRequiresEmail(kybKeyPersonInput, roleSettings), 254);
        String email2 = kybKeyPersonInput.getEmail();
        // A non-blank email is then format-checked after trimming. Because this runs after
        // checkField, an invalid format replaces a too-long message under the same key.
        if (email2 != null && !StringUtils.isBlank(email2) && !EMAIL_PATTERN.matches2(StringUtils.trim(kybKeyPersonInput.getEmail()).toString())) {
            errors.put("email", context.getString(R.string.kyb_validation_invalid_email));
        }
        if (kybKeyPersonInput.getEffectiveRoles().isEmpty()) {
            errors.put("role", context.getString(R.string.kyb_validation_invalid_role));
        }
        Double ownershipPercent = kybKeyPersonInput.getOwnershipPercent();
        // Ownership is an error when it is required and missing, or when it is present but
        // infinite, NaN or outside 0 to 100. Both 0 and 100 pass, while 100.5 fails.
        if (ownershipRequired && ownershipPercent == null) {
            errors.put("ownership", context.getString(R.string.kyb_validation_invalid_ownership));
        } else if (ownershipPercent != null && (Double.isInfinite(ownershipPercent.doubleValue()) || Double.isNaN(ownershipPercent.doubleValue()) || ownershipPercent.doubleValue() < 0.0d || ownershipPercent.doubleValue() > 100.0d)) {
            errors.put("ownership", context.getString(R.string.kyb_validation_invalid_ownership));
        }
        String nationality = kybKeyPersonInput.getNationality();
        String string2 = context.getString(isCompany ? R.string.kyb_editor_country_of_incorporation : R.string.kyb_editor_nationality);
        string2.getClass();
        checkField(errors, context, "nationality", nationality, string2, true, 100);
        if (isCompany) {
            // The registration number is checked only for companies, and an empty value is
            // allowed.
            checkField(errors, context, "registrationNumber", kybKeyPersonInput.getRegistrationNumber(), context.getString(R.string.kyb_editor_registration_number), false, 100);
        }
        for (KybKeyPeopleFieldDescriptor kybKeyPeopleFieldDescriptor : fieldDescriptors) {
            String key = kybKeyPeopleFieldDescriptor.getKey();
            // The nationality descriptor is skipped because nationality was already validated
            // above as required.
            if (!BitmapIdentityChecker.areEqual(key, "nationality")) {
                String key2 = kybKeyPeopleFieldDescriptor.getKey();
                // Companies have no position or date of birth
                if (!isCompany || !ListUtils.listOfStrings(new String[]{"position", "date_of_birth"}).contains(key2)) {
                    String value = null;
                    Integer maxLength = null;
                    // Built-in keys read their own getters, with limits of 10, 32 and 128. Any
                    // other key leaves maxLength null, which marks it as a custom field.
                    switch (key.hashCode()) {
                        case -1181815352:
                            if (key.equals("date_of_birth")) {
                                value = kybKeyPersonInput.getDateOfBirth();
                                maxLength = 10;
                            }
                            break;
                        case -612351174:
                            if (key.equals("phone_number")) {
                                value = kybKeyPersonInput.getPhoneNumber();
                                maxLength = 32;
                            }
                            break;
                        case 747804969:
                            if (key.equals("position")) {
                                value = kybKeyPersonInput.getPosition();
                                maxLength = 128;
                            }
                            break;
                    }
                    // Custom values are looked up by key and converted with toString, so the
                    // number 42 is checked as "42" against a 255 limit. A missing map or entry
                    // counts as empty.
                    if (maxLength == null) {
                        Map<String, Object> customFields = kybKeyPersonInput.getCustomFields();
                        Object obj = customFields != null ? customFields.get(kybKeyPeopleFieldDescriptor.getKey()) : null;
                        value = obj != null ? obj.toString() : null;
                        maxLength = 255;
                    }
                    // The required flag comes from the descriptor, and the error is stored under
                    // the descriptor key, replacing any earlier entry with that key.
                    checkField(errors, context, kybKeyPeopleFieldDescriptor.getKey(), value, keyPersonFieldLabel(context, kybKeyPeopleFieldDescriptor), kybKeyPeopleFieldDescriptor.getRequired(), maxLength.intValue());
                }
            }
        }
        return errors;
    }

    /**
     * A null value becomes empty and is trimmed before both checks, so whitespace-only input
     * counts as empty and edge spaces don't count toward the limit. The required check wins over
     * the length check, an optional empty value adds nothing, and an existing entry is never
     * removed.
     */
    private static final void checkField(LinkedHashMap<String, String> errors, Context context, String key, String value, String label, boolean required, int maxLength) {
        String trimmed = StringUtils.trim(value == null ? "" : value).toString();
        if (required && trimmed.length() == 0) {
            errors.put(key, context.getString(R.string.kyb_validation_required, label));
        } else if (trimmed.length() > maxLength) {
            errors.put(key, context.getString(R.string.kyb_validation_too_long, label, Integer.valueOf(maxLength)));
        }
    }
}
