/*
 * Turns raw document field keys and values into localized display text for the data review screen.
 * label() first tries a fixed set of core fields plus the extra-field table. Next it strips a
 * script suffix and labels the rest recursively. Last, it parses driving-licence class keys with a
 * regex. valueRes() translates a few coded values, humanize() turns a snake_case key into
 * sentence-case text, and isolated() wraps values in bidirectional isolate marks. All four lookup
 * tables are static and shared by the single INSTANCE.
 */
package me.didit.sdk.features.document.review;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import me.didit.sdk.R;

import unnamed.BinaryFunction;
import unnamed.ErrorCode;
import unnamed.ListFactory;
import unnamed.MapFactory;
import unnamed.MatchGroups;
import unnamed.MatchResult;
import unnamed.RegexWrapper;
import unnamed.StringChecks;
import unnamed.StringUtils;

public final class DocumentDataReviewCopy {

   
    private DocumentDataReviewCopy() {
    }

    
    /**
     * Maps each extra field key to its label string resource. labelRes() falls back to this table
     * for any key outside its fixed switch, and getExtraFieldNames() exposes its keys.
     */
    private static final Map<String, Integer> extraFieldLabels = MapFactory.toMap(new ErrorCode[]{
            new ErrorCode("alias", R.string.data_review_extra_alias),
            new ErrorCode("blood_group", R.string.data_review_extra_blood_group),
            new ErrorCode("card_number", R.string.data_review_extra_card_number),
            new ErrorCode("card_serial_number", R.string.data_review_extra_card_serial_number),
            new ErrorCode("cic", R.string.data_review_extra_cic),
            new ErrorCode("copy", R.string.data_review_extra_copy),
            new ErrorCode("department", R.string.data_review_extra_department),
            new ErrorCode("district", R.string.data_review_extra_district),
            new ErrorCode("dl_categories", R.string.data_review_extra_dl_categories),
            new ErrorCode("driver_license_version", R.string.data_review_extra_driver_license_version),
            new ErrorCode("duplicate_count", R.string.data_review_extra_duplicate_count),
            new ErrorCode("emission_number", R.string.data_review_extra_emission_number),
            new ErrorCode("employer", R.string.data_review_extra_employer),
            new ErrorCode("first_issue_date", R.string.data_review_extra_first_issue_date),
            new ErrorCode("first_surname", R.string.data_review_extra_first_surname),
            new ErrorCode("full_name", R.string.data_review_extra_full_name),
            new ErrorCode("identificador_ciudadano", R.string.data_review_extra_identificador_ciudadano),
            new ErrorCode("ine_model", R.string.data_review_extra_ine_model),
            new ErrorCode("locality", R.string.data_review_extra_locality),
            new ErrorCode("municipality", R.string.data_review_extra_municipality),
            new ErrorCode("occupation", R.string.data_review_extra_occupation),
            new ErrorCode("ocr", R.string.data_review_extra_ocr),
            new ErrorCode("owners", R.string.data_review_extra_owners),
            new ErrorCode("passport_file_number", R.string.data_review_extra_passport_file_number),
            new ErrorCode("permit_type", R.string.data_review_extra_permit_type),
            new ErrorCode("place_of_issue", R.string.data_review_extra_place_of_issue),
            new ErrorCode("place_of_issue_department", R.string.data_review_extra_place_of_issue_department),
            new ErrorCode("place_of_issue_district", R.string.data_review_extra_place_of_issue_district),
            new ErrorCode("place_of_issue_municipality", R.string.data_review_extra_place_of_issue_municipality),
            new ErrorCode("profession", R.string.data_review_extra_profession),
            new ErrorCode("province", R.string.data_review_extra_province),
            new ErrorCode("reference_number", R.string.data_review_extra_reference_number),
            new ErrorCode("registration_date", R.string.data_review_extra_registration_date),
            new ErrorCode("second_surname", R.string.data_review_extra_second_surname),
            new ErrorCode("section", R.string.data_review_extra_section),
            new ErrorCode("social_security_number", R.string.data_review_extra_social_security_number),
            new ErrorCode("sponsor", R.string.data_review_extra_sponsor),
            new ErrorCode("state", R.string.data_review_extra_state),
            new ErrorCode("voter_number", R.string.data_review_extra_voter_number)
    });

    public static final int $stable = 8;

    /**
     * Single shared instance made through the private constructor; its methods read only static
     * tables, so it carries no state of its own.
     */
    public static final DocumentDataReviewCopy INSTANCE = new DocumentDataReviewCopy();

    
    /**
     * Order matters because every key ending in _non_latin also ends in _latin. If _latin were
     * tried first, first_name_non_latin would be cut to first_name_non, which has no label, and
     * label() would return null.
     */
    private static final List<ErrorCode> scriptLabels = ListFactory.listOf(new ErrorCode[]{
            new ErrorCode("_non_latin", R.string.data_review_script_non_latin),
            new ErrorCode("_latin", R.string.data_review_script_latin)
    });

    
    /**
     * Matches whole keys such as dl_class_code_b1_from, capturing the class code b1 and the part
     * from. The greedy first group takes everything before the final _from, _to or _notes, so
     * dl_class_code_a_b_to yields class code a_b.
     */
    private static final RegexWrapper licenceClassField = new RegexWrapper("dl_class_code_(.+)_(from|to|notes)");

    
    /**
     * Each of the three alternatives in the regex's second group has an entry here, so any matched
     * part has a label.
     */
    private static final Map<String, Integer> licenceClassLabels = MapFactory.toMap(new ErrorCode[]{
            new ErrorCode("from", R.string.data_review_dl_class_from),
            new ErrorCode("to", R.string.data_review_dl_class_to),
            new ErrorCode("notes", R.string.data_review_dl_class_notes)
    });

    
    /**
     * Exposes the keys of the extra-field table; labelRes() returns a non-null id for each of
     * them.
     */
    public final Set<String> getExtraFieldNames() {
        return extraFieldLabels.keySet();
    }

    /**
     * Returns a string resource id for the fourteen core fields, else the extra-field table's
     * entry. It returns null when the key is in neither, which label() takes as the cue to try
     * suffix and licence-class parsing.
     */
    public final Integer labelRes(String fieldName) {
        switch (fieldName) {
            case "first_name":
                return R.string.data_review_field_first_name;
            case "middle_name":
                return R.string.data_review_field_middle_name;
            case "last_name":
                return R.string.data_review_field_last_name;
            case "date_of_birth":
                return R.string.data_review_field_date_of_birth;
            case "date_of_issue":
                return R.string.data_review_field_date_of_issue;
            case "expiration_date":
                return R.string.data_review_field_expiration_date;
            case "document_number":
                return R.string.data_review_field_document_number;
            case "personal_number":
                return R.string.data_review_field_personal_number;
            case "nationality":
                return R.string.data_review_field_nationality;
            case "gender":
                return R.string.data_review_field_gender;
            case "marital_status":
                return R.string.data_review_field_marital_status;
            case "tax_number":
                return R.string.data_review_field_tax_number;
            case "address":
                return R.string.data_review_field_address;
            case "place_of_birth":
                return R.string.data_review_field_place_of_birth;
            default:
                return extraFieldLabels.get(fieldName);
        }
    }

    /**
     * Only gender and marital_status have translated values; any other field, or an unlisted value
     * such as gender X, gives null.
     */
    public final Integer valueRes(String fieldName, String value) {
        // Upper-casing makes matching case-insensitive, so m maps to the male string. Locale.ROOT
        // keeps it independent of the device locale, so a Turkish locale cannot turn the i of
        // divorced into a dotted capital and miss DIVORCED.
        String upperCase = value.toUpperCase(Locale.ROOT);
        if (fieldName.equals("gender")) {
            return upperCase.equals("M") ? Integer.valueOf(R.string.data_review_gender_male) : upperCase.equals("F") ? Integer.valueOf(R.string.data_review_gender_female) : null;
        }
        if (!fieldName.equals("marital_status")) {
            return null;
        }
        switch (upperCase) {
            case "SINGLE":
                return Integer.valueOf(R.string.data_review_marital_single);
            case "MARRIED":
                return Integer.valueOf(R.string.data_review_marital_married);
            case "DIVORCED":
                return Integer.valueOf(R.string.data_review_marital_divorced);
            case "WIDOWED":
                return Integer.valueOf(R.string.data_review_marital_widowed);
            default:
                return null;
        }
    }

    // Resolves a field key to its label: known fields first, then script variants, then licence class parts.
    public final String label(String key, BinaryFunction string) {
        // The resource id is passed with no format arguments.
        Integer labelRes = labelRes(key);
        if (labelRes != null) {
            return (String) string.invoke(labelRes.intValue(), new Object[0]);
        }
        // A key ending with a script marker is labelled by its remainder, then wrapped in that
        // marker's resource. If the remainder has no label, the whole key gets null and the
        // licence class pattern is not tried.
        for (ErrorCode errorCode : scriptLabels) {
            String marker = (String) errorCode.first;
            int scriptLabelId = ((Number) errorCode.second).intValue();
            if (key.endsWith(marker)) {
                // Example: first_name_latin has no direct label and does not end with _non_latin,
                // but it does end with _latin. So first_name is labelled and passed as the single
                // argument of the latin script resource. The recursion also lets a licence-class
                // key carry a script suffix.
                String label = label(key.substring(0, key.length() - marker.length()), string);
                if (label != null) {
                    return (String) string.invoke(scriptLabelId, new String[]{label});
                }
                return null;
            }
        }
        MatchResult matchEntire = licenceClassField.matchEntire(key);
        if (matchEntire == null) {
            return null;
        }
        // Both groups are non-null here because the whole key matched.
        String classCode = (String) ((MatchGroups) matchEntire.groups()).get(1);
        String part = (String) ((MatchGroups) matchEntire.groups()).get(2);
        Object partLabel = MapFactory.lookup(licenceClassLabels, part);
        String upperCase = classCode.toUpperCase(Locale.ROOT);
        // Example: dl_class_code_b1_to gives the to label resource formatted with B1.
        return (String) string.invoke(partLabel, new String[]{upperCase});
    }

    // Wraps the text in Unicode first-strong isolate marks.
    public final String isolated(String str) {
        // Code points 8296 and 8297 are U+2068 FIRST STRONG ISOLATE and U+2069 POP DIRECTIONAL
        // ISOLATE. A value such as a right-to-left name therefore cannot reorder the label text
        // placed around it.
        return (char) 8296 + str + (char) 8297;
    }

    /**
     * Replaces underscores with spaces, trims, and upper-cases only the first character, so
     * place_of_birth becomes Place of birth. A key made only of underscores or blanks trims to
     * empty and is returned unchanged.
     */
    public final String humanize(String key) {
        String spaced = key.replace('_', ' ');
        String trimmed = StringUtils.trim(spaced).toString();
        if (trimmed.length() == 0) {
            return key;
        }
        String firstChar = String.valueOf(trimmed.charAt(0));
        String upperCase = firstChar.toUpperCase(Locale.ROOT);
        String rest = trimmed.substring(1);
        return upperCase + rest;
    }

    /**
     * Only the length is checked, so for nationality any three-character value such as ESP counts
     * as a code, while Spain or a two-letter code does not. Every other field gives false.
     */
    public final boolean isCountryCode(String fieldName, String value) {
        return fieldName.equals("nationality") && value.length() == 3;
    }

}
