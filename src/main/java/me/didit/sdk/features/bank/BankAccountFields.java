/*
 * Defines bank-account input fields from a JSON configuration, then cleans, formats, masks and
 * validates the values a user types into them. of() reads a field array and passes each element to
 * definition(), which accepts either a bare key looked up in BARE or an object whose rules
 * override that bare entry's defaults. A caller then runs input through clean() before problem(),
 * which applies charset, prefix, country, length, pattern and checksum rules in a fixed order.
 * label(), help(), format(), placeholder() and masked() build display text from the same field
 * objects, and submitError() maps a failed submission onto a field and a problem. All lookups go
 * through the single INSTANCE and the static tables below, which are never modified after class
 * initialization.
 */
package me.didit.sdk.features.bank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import me.didit.sdk.R;
import me.didit.sdk.core.network.ApiException;

import unnamed.ActionsHolder;
import unnamed.BitmapIdentityChecker;
import unnamed.CollectionSizes;
import unnamed.EmptyLists;
import unnamed.ErrorCode;
import unnamed.FunctionReference;
import unnamed.IntIterator;
import unnamed.IntRange;
import unnamed.ListOps;
import unnamed.MapFactory;
import unnamed.RegexWrapper;
import unnamed.RuleSelector;
import unnamed.SetFactory;
import unnamed.StringOps;
import unnamed.StringUtils;
import unnamed.ThrowableWrapper;

public final class BankAccountFields {
    /**
     * Charset names; these constants are the keys of CHARSETS and are compared directly in
     * clean(), isNumeric() and isUppercase().
     */
    public static final String DIGITS = "digits";
    public static final String ALPHANUMERIC = "alphanumeric";
    public static final String LETTERS = "letters";
    /**
     * Checksum name for IBANs; problem() also uses it to require an IBAN-shaped start before the
     * checksum runs.
     */
    private static final String IBAN_MOD97 = "iban_mod97";
    public static final String IBAN = "iban";
    /**
     * Identifier type whose country code problem() reads from the fifth and sixth characters.
     */
    private static final String BIC = "bic";

    /**
     * Must stay above CHECKSUMS: static fields initialize in order, and the checksum wrappers
     * capture INSTANCE as their receiver, so moving it lower would bind them to null.
     */
    public static final BankAccountFields INSTANCE = new BankAccountFields();

    private BankAccountFields() {
    }

    /**
     * Maps each accepted identifier type to a pair whose first part is the label string resource
     * and whose second part is the help string resource; definition() rejects any identifier type
     * missing here, which is why label() and help() can look it up without a null check.
     */
    private static final Map<String, ErrorCode> COPY = MapFactory.mapOf(new ErrorCode[]{
            new ErrorCode(IBAN, new ErrorCode(Integer.valueOf(R.string.bank_account_field_iban_label), Integer.valueOf(R.string.bank_account_field_iban_help))),
            new ErrorCode("account_number", new ErrorCode(Integer.valueOf(R.string.bank_account_field_account_number_label), Integer.valueOf(R.string.bank_account_field_account_number_help))),
            new ErrorCode("sort_code", new ErrorCode(Integer.valueOf(R.string.bank_account_field_sort_code_label), Integer.valueOf(R.string.bank_account_field_sort_code_help))),
            new ErrorCode("routing_number", new ErrorCode(Integer.valueOf(R.string.bank_account_field_routing_number_label), Integer.valueOf(R.string.bank_account_field_routing_number_help))),
            new ErrorCode("transit_institution", new ErrorCode(Integer.valueOf(R.string.bank_account_field_transit_institution_label), Integer.valueOf(R.string.bank_account_field_transit_institution_help))),
            new ErrorCode("bsb", new ErrorCode(Integer.valueOf(R.string.bank_account_field_bsb_label), Integer.valueOf(R.string.bank_account_field_bsb_help))),
            new ErrorCode("clabe", new ErrorCode(Integer.valueOf(R.string.bank_account_field_clabe_label), Integer.valueOf(R.string.bank_account_field_clabe_help))),
            new ErrorCode("cbu_cvu", new ErrorCode(Integer.valueOf(R.string.bank_account_field_cbu_cvu_label), Integer.valueOf(R.string.bank_account_field_cbu_cvu_help))),
            new ErrorCode("ifsc", new ErrorCode(Integer.valueOf(R.string.bank_account_field_ifsc_label), Integer.valueOf(R.string.bank_account_field_ifsc_help))),
            new ErrorCode(BIC, new ErrorCode(Integer.valueOf(R.string.bank_account_field_bic_label), Integer.valueOf(R.string.bank_account_field_bic_help))),
            new ErrorCode("nuban", new ErrorCode(Integer.valueOf(R.string.bank_account_field_nuban_label), Integer.valueOf(R.string.bank_account_field_nuban_help))),
            new ErrorCode("bank_code", new ErrorCode(Integer.valueOf(R.string.bank_account_field_bank_code_label), Integer.valueOf(R.string.bank_account_field_bank_code_help))),
            new ErrorCode("registration_id", new ErrorCode(Integer.valueOf(R.string.bank_account_field_registration_id_label), Integer.valueOf(R.string.bank_account_field_registration_id_help)))
    });
    /**
     * Identifier types that accountField() prefers when no IBAN field is present.
     */
    private static final Set<String> ACCOUNT_NUMBERS = SetFactory.setOf(new String[]{"account_number", "clabe", "cbu_cvu", "nuban"});
    /**
     * Known charset names and the regex each input must match; parseCharset() drops names not
     * listed here.
     */
    private static final Map<String, RegexWrapper> CHARSETS = MapFactory.mapOf(new ErrorCode[]{
            new ErrorCode(DIGITS, new RegexWrapper("[0-9]+")),
            new ErrorCode(ALPHANUMERIC, new RegexWrapper("[A-Za-z0-9]+")),
            new ErrorCode(LETTERS, new RegexWrapper("[A-Za-z]+"))
    });
    /**
     * Checksum name to validator; parseChecksum() only keeps names found here, and problem()
     * invokes the validator with the cleaned input.
     */
    private static final Map<String, ActionsHolder> CHECKSUMS = MapFactory.mapOf(new ErrorCode[]{
            new ErrorCode(IBAN_MOD97, new IbanChecksum(INSTANCE)),
            new ErrorCode("clabe", new ClabeChecksum(INSTANCE)),
            new ErrorCode("cbu", new CbuChecksum(INSTANCE)),
            new ErrorCode("aba", new AbaChecksum(INSTANCE))
    });
    /**
     * Accepted normalization step names; clean() applies them in its own fixed order, not in the
     * order the configuration lists them.
     */
    private static final Set<String> NORMALIZATIONS = SetFactory.setOf(new String[]{"remove_spaces", "remove_dashes", "remove_dots", "uppercase"});
    /**
     * Default definitions keyed by field key; a bare string entry uses one as is, and an object
     * entry with the same key inherits its identifier type, lengths, charset and checksum. The key
     * "bank_identifier" carries the identifier type "bank_code".
     */
    private static final Map<String, BankAccountField> BARE = MapFactory.mapOf(new ErrorCode[]{
            new ErrorCode(IBAN, new BankAccountField(IBAN, IBAN, true, Integer.valueOf(15), Integer.valueOf(34), ALPHANUMERIC, null, IBAN_MOD97, null, null, null, null)),
            new ErrorCode("account_number", new BankAccountField("account_number", "account_number", true, Integer.valueOf(4), Integer.valueOf(34), ALPHANUMERIC, null, null, null, null, null, null)),
            new ErrorCode("bank_identifier", new BankAccountField("bank_identifier", "bank_code", true, null, null, null, null, null, null, null, null, null)),
            new ErrorCode("registration_id", new BankAccountField("registration_id", "registration_id", true, null, null, null, null, null, null, null, null, null))
    });
    /**
     * Whitespace, Unicode space separators, zero-width characters and the byte-order mark.
     */
    private static final RegexWrapper WHITESPACE = new RegexWrapper("[\\s\\p{Z}\\u200B-\\u200D\\uFEFF]");
    private static final RegexWrapper DASHES = new RegexWrapper("[\\-\\u2010-\\u2015]");
    /**
     * Union of WHITESPACE, DASHES and the ASCII dot, used when clean() strips every separator at
     * once.
     */
    private static final RegexWrapper SEPARATORS = new RegexWrapper("[\\s\\p{Z}\\u200B-\\u200D\\uFEFF\\-\\u2010-\\u2015.]");
    /**
     * Requires two uppercase letters and two digits at the start, so a lowercase country code
     * fails here.
     */
    private static final RegexWrapper IBAN_START = new RegexWrapper("[A-Z]{2}[0-9]{2}.*");

    public static final int $stable = 8;

    /**
     * Adapts isValidIban to the ActionsHolder interface so it can sit in CHECKSUMS; the other
     * three wrappers follow the same shape for their validators.
     */
    private static final class IbanChecksum extends FunctionReference implements ActionsHolder {
        IbanChecksum(Object bound) {
            super(1, bound, BankAccountFields.class, "isValidIban", "isValidIban(Ljava/lang/String;)Z", 0);
        }

        /**
         * getClass() on the argument throws NullPointerException for null before the validator
         * runs.
         */
        public final Boolean invoke(String s) {
            s.getClass();
            return ((BankAccountFields) receiver).isValidIban(s);
        }

        /**
         * The untyped entry point called by problem(); a non-String argument fails with
         * ClassCastException.
         */
        @Override
        public Object invoke(Object o) {
            return invoke((String) o);
        }
    }

    private static final class ClabeChecksum extends FunctionReference implements ActionsHolder {
        ClabeChecksum(Object bound) {
            super(1, bound, BankAccountFields.class, "isValidClabe", "isValidClabe(Ljava/lang/String;)Z", 0);
        }

        public final Boolean invoke(String s) {
            s.getClass();
            return ((BankAccountFields) receiver).isValidClabe(s);
        }

        @Override
        public Object invoke(Object o) {
            return invoke((String) o);
        }
    }

    private static final class CbuChecksum extends FunctionReference implements ActionsHolder {
        CbuChecksum(Object bound) {
            super(1, bound, BankAccountFields.class, "isValidCbu", "isValidCbu(Ljava/lang/String;)Z", 0);
        }

        public final Boolean invoke(String s) {
            s.getClass();
            return ((BankAccountFields) receiver).isValidCbu(s);
        }

        @Override
        public Object invoke(Object o) {
            return invoke((String) o);
        }
    }

    private static final class AbaChecksum extends FunctionReference implements ActionsHolder {
        AbaChecksum(Object bound) {
            super(1, bound, BankAccountFields.class, "isValidAbaRouting", "isValidAbaRouting(Ljava/lang/String;)Z", 0);
        }

        public final Boolean invoke(String s) {
            s.getClass();
            return ((BankAccountFields) receiver).isValidAbaRouting(s);
        }

        @Override
        public Object invoke(Object o) {
            return invoke((String) o);
        }
    }

    /**
     * Accepts only a positive whole JSON number, for example 15.0 gives 15 while 0, 15.5 or the
     * string "15" give null.
     */
    public static Integer parseLength(JsonElement element) {
        element.getClass();
        return INSTANCE.positive(element);
    }

    /**
     * Returns null both when the key is absent and when its value is not a JSON array.
     */
    private final JsonArray array(JsonObject root, String key) {
        JsonElement element = root.get(key);
        if (element != null) {
            if (!element.isJsonArray()) {
                element = null;
            }
            if (element != null) {
                return element.getAsJsonArray();
            }
        }
        return null;
    }

    /**
     * Keeps the trimmed string only if it names a checksum in CHECKSUMS; anything else, including
     * non-strings, becomes null.
     */
    public static String parseChecksum(JsonElement element) {
        element.getClass();
        String value = INSTANCE.text(element);
        if (value != null && CHECKSUMS.containsKey(value)) {
            return value;
        }
        return null;
    }

    /**
     * Same as parseChecksum but validated against CHARSETS.
     */
    public static String parseCharset(JsonElement element) {
        element.getClass();
        String value = INSTANCE.text(element);
        if (value != null && CHARSETS.containsKey(value)) {
            return value;
        }
        return null;
    }

    /**
     * Weighted check digit: each digit times its cycling weight is reduced mod 10, those are
     * summed, and the result is the amount that brings the sum to a multiple of 10.
     */
    private final int checkDigit(String payload, int[] weights) {
        payload.getClass();
        IntRange indices = new IntRange(0, payload.length() - 1, 1);
        int i = 0;
        IntIterator iterator = (IntIterator) indices.iterator();
        while (iterator.hasNext()) {
            int i2 = iterator.nextInt();
            // Precedence makes this (digit × weight) % 10, so each term stays 0..9; with weights
            // {3, 7, 1}, payload "12" gives 3 + 4 = 7.
            i += (payload.charAt(i2) - '0') * weights[i2 % weights.length] % 10;
        }
        // The outer % 10 turns a sum ending in 0 into check digit 0 rather than 10; for the sum 7
        // above the result is 3, and an empty payload gives 0.
        return (10 - i % 10) % 10;
    }

    /**
     * Same parsing as parseLength, through positive().
     */
    public static Integer parseCount(JsonElement element) {
        element.getClass();
        return INSTANCE.positive(element);
    }

    /**
     * Builds one field from a configuration element, returning null whenever the element cannot
     * yield a usable identifier type; of() treats that null as making the whole configuration
     * unusable.
     */
    private final BankAccountField definition(JsonElement element) {
        String text = text(element);
        // A bare string is only a key into BARE, so an unknown name returns null.
        if (text != null) {
            return BARE.get(text);
        }
        JsonElement element2;
        if (element.isJsonObject()) {
            element2 = element;
        } else {
            element2 = null;
        }
        if (element2 != null) {
            JsonObject asJsonObject = element2.getAsJsonObject();
            if (asJsonObject != null) {
                String key = text(asJsonObject.get("key"));
                if (key != null) {
                    BankAccountField bare = BARE.get(key);
                    // An explicit JSON null for identifier_type counts as absent and falls back to
                    // the bare default, but a present non-string value rejects the field.
                    JsonElement jsonElement = asJsonObject.get("identifier_type");
                    if (jsonElement == null || jsonElement.isJsonNull()) {
                        jsonElement = null;
                    }
                    String identifierType;
                    if (jsonElement != null) {
                        identifierType = INSTANCE.text(jsonElement);
                        if (identifierType == null) {
                            return null;
                        }
                    } else if (bare == null) {
                        return null;
                    } else {
                        identifierType = bare.getIdentifierType();
                    }
                    // Guarantees every built field has label and help resources in COPY.
                    if (!COPY.containsKey(identifierType)) {
                        return null;
                    }
                    // Only an explicit boolean false makes the field optional.
                    JsonElement jsonElement2 = asJsonObject.get("required");
                    boolean optional = false;
                    if (jsonElement2 != null) {
                        if (!jsonElement2.isJsonPrimitive() || !jsonElement2.getAsJsonPrimitive().isBoolean()) {
                            jsonElement2 = null;
                        }
                        if (jsonElement2 != null && !jsonElement2.getAsBoolean()) {
                            optional = true;
                        }
                    }
                    boolean required = !optional;
                    // Once a rule key is present, even with an unparseable value, its parsed
                    // result (possibly null) replaces the bare default instead of falling back to
                    // it.
                    Integer minLength = rule(asJsonObject, "min_length", new RuleSelector((byte) 7),
                            bare != null ? bare.getMinLength() : null);
                    Integer maxLength = rule(asJsonObject, "max_length", new RuleSelector((byte) 8),
                            bare != null ? bare.getMaxLength() : null);
                    String charset = rule(asJsonObject, "charset", new RuleSelector((byte) 9),
                            bare != null ? bare.getCharset() : null);
                    String patternText = text(asJsonObject.get("pattern"));
                    RegexWrapper pattern;
                    // A pattern that fails to compile is dropped silently, so the field then has
                    // no pattern check rather than failing to load.
                    if (patternText != null) {
                        Object compiled;
                        try {
                            compiled = new RegexWrapper(patternText);
                        } catch (Throwable e) {
                            compiled = new ThrowableWrapper(e);
                        }
                        pattern = (RegexWrapper) (compiled instanceof ThrowableWrapper ? null : compiled);
                    } else {
                        pattern = null;
                    }
                    String checksum = rule(asJsonObject, "checksum", new RuleSelector((byte) 10),
                            bare != null ? bare.getChecksum() : null);
                    // Prefix and country are uppercased; problem() compares them ignoring case,
                    // since clean() does not uppercase every field's input.
                    String prefixText = text(asJsonObject.get("prefix"));
                    String prefix;
                    if (prefixText != null) {
                        prefix = prefixText.toUpperCase(Locale.ROOT);
                        prefix.getClass();
                    } else {
                        prefix = null;
                    }
                    String countryText = text(asJsonObject.get("country"));
                    String country;
                    if (countryText != null) {
                        country = countryText.toUpperCase(Locale.ROOT);
                        country.getClass();
                    } else {
                        country = null;
                    }
                    // A non-array value leaves normalization null, while an array, even one whose
                    // entries are all unknown, yields a non-null list; clean() treats these two
                    // cases differently.
                    JsonElement normalizationElement = asJsonObject.get("normalization");
                    ArrayList<String> normalization = null;
                    if (normalizationElement != null) {
                        if (!normalizationElement.isJsonArray()) {
                            normalizationElement = null;
                        }
                        if (normalizationElement != null) {
                            JsonArray normalizationArray = normalizationElement.getAsJsonArray();
                            if (normalizationArray != null) {
                                normalization = new ArrayList<>();
                                // Unknown or non-string entries are skipped and duplicates are
                                // kept.
                                for (JsonElement item : normalizationArray) {
                                    String value = INSTANCE.text(item);
                                    if (value != null && NORMALIZATIONS.contains(value)) {
                                        normalization.add(value);
                                    }
                                }
                            }
                        }
                    }
                    String example = text(asJsonObject.get("example"));
                    // The returned key is the configured key, which need not equal the identifier
                    // type.
                    return new BankAccountField(key, identifierType, required, minLength, maxLength, charset, pattern,
                            checksum, prefix, country, normalization, example);
                }
            }
        }
        return null;
    }

    /**
     * A key that is present, including one set to JSON null, is handed to the parser; only a
     * missing key yields the default.
     */
    @SuppressWarnings("unchecked")
    private static final <T> T rule(JsonObject root, String key, ActionsHolder parser, T defaultValue) {
        if (root.has(key)) {
            JsonElement element = root.get(key);
            element.getClass();
            return (T) parser.invoke(element);
        }
        return defaultValue;
    }

    /**
     * Non-numbers, zero, negatives and fractions all give null; a very large whole number is
     * capped at Integer.MAX_VALUE by the int conversion.
     */
    private final Integer positive(JsonElement element) {
        if (!element.isJsonPrimitive() || !element.getAsJsonPrimitive().isNumber()) {
            element = null;
        }
        if (element != null) {
            Double number = element.getAsDouble();
            double value = number.doubleValue();
            // The fraction test rejects values such as 4.5 while letting 4.0 through as 4.
            if (!(value > 0.0d) || value % 1.0d != 0.0d) {
                number = null;
            }
            if (number != null) {
                return (int) number.doubleValue();
            }
        }
        return null;
    }

    /**
     * Only JSON strings count; the value is trimmed with StringUtils.trim, and one that is empty
     * after trimming is returned as null, so callers never see blank text.
     */
    private final String text(JsonElement element) {
        if (element != null) {
            if (!element.isJsonPrimitive() || !element.getAsJsonPrimitive().isString()) {
                element = null;
            }
            if (element != null) {
                String asString = element.getAsString();
                if (asString != null) {
                    String trimmed = StringUtils.trim(asString).toString();
                    if (trimmed != null && trimmed.length() > 0) {
                        return trimmed;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Picks the field that represents the account: the first IBAN-type field, otherwise the first
     * field whose type is in ACCOUNT_NUMBERS, otherwise whatever ListOps.firstOrNull returns for
     * the list.
     */
    public final BankAccountField accountField(List<BankAccountField> list) {
        list.getClass();
        BankAccountField bankAccountField = null;
        Iterator<BankAccountField> iterator = list.iterator();
        while (iterator.hasNext()) {
            BankAccountField next = iterator.next();
            if (BitmapIdentityChecker.areEqual(next.getIdentifierType(), IBAN)) {
                bankAccountField = next;
                break;
            }
        }
        // The second scan runs only when no IBAN field was found, so an IBAN always wins even if
        // listed after an account number.
        if (bankAccountField == null) {
            BankAccountField obj = null;
            Iterator<BankAccountField> iterator2 = list.iterator();
            while (iterator2.hasNext()) {
                BankAccountField next = iterator2.next();
                if (ACCOUNT_NUMBERS.contains(next.getIdentifierType())) {
                    obj = next;
                    break;
                }
            }
            if (obj == null) {
                return (BankAccountField) ListOps.firstOrNull(list);
            }
            return obj;
        }
        return bankAccountField;
    }

    /**
     * The digit mapping runs first for every field, so the later charset checks see ASCII digits;
     * the separator and case handling then depends on whether the field has a normalization list.
     */
    public final String clean(BankAccountField bankAccountField, String str) {
        String replaced;
        bankAccountField.getClass();
        str.getClass();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char charAt = str.charAt(i);
            // Arabic-Indic and extended Arabic-Indic digits become ASCII digits.
            if (1632 <= charAt && charAt < 1642) {
                charAt = (char) (charAt - 1584);
            } else if (1776 <= charAt && charAt < 1786) {
                charAt = (char) (charAt - 1728);
            }
            sb.append(charAt);
        }
        String sb2 = sb.toString();
        List<String> normalization = bankAccountField.getNormalization();
        // With an explicit list, only the named steps run, always in the order spaces, dashes,
        // dots, uppercase; an empty list leaves the input unchanged apart from the digit mapping,
        // and remove_dots removes only the ASCII dot.
        if (normalization != null) {
            if (normalization.contains("remove_spaces")) {
                sb2 = WHITESPACE.replaceAll2(sb2, "");
            }
            if (normalization.contains("remove_dashes")) {
                sb2 = DASHES.replaceAll2(sb2, "");
            }
            if (normalization.contains("remove_dots")) {
                sb2 = StringOps.replace(sb2, ".", "");
            }
            if (normalization.contains("uppercase")) {
                replaced = sb2.toUpperCase(Locale.ROOT);
                replaced.getClass();
            } else {
                return sb2;
            }
        } else if (bankAccountField.getCharset() == null && !BitmapIdentityChecker.areEqual(bankAccountField.getIdentifierType(), IBAN)) {
            return WHITESPACE.replaceAll2(sb2, "");
        } else {
            // Otherwise every separator goes, and the value is uppercased unless the charset is
            // digits; for an IBAN, "de89 3704-0044" becomes "DE8937040044".
            replaced = SEPARATORS.replaceAll2(sb2, "");
            if (BitmapIdentityChecker.areEqual(bankAccountField.getCharset(), DIGITS)) {
                return replaced;
            }
            replaced = replaced.toUpperCase(Locale.ROOT);
            replaced.getClass();
        }
        return replaced;
    }

    /**
     * Only IBANs are grouped for display; every other type is returned exactly as passed in.
     */
    public final String format(BankAccountField bankAccountField, String str) {
        bankAccountField.getClass();
        str.getClass();
        if (BitmapIdentityChecker.areEqual(bankAccountField.getIdentifierType(), IBAN)) {
            return ibanGroups(str);
        }
        return str;
    }

    public final Map<String, ErrorCode> getCOPY() {
        return COPY;
    }

    /**
     * Reads the second part of the field's COPY entry, the help string resource.
     */
    public final int help(BankAccountField bankAccountField) {
        bankAccountField.getClass();
        return ((Number) ((ErrorCode) MapFactory.getValue(COPY, bankAccountField.getIdentifierType())).second).intValue();
    }

    /**
     * Joins the chunks from StringUtils.chunked with single spaces.
     */
    public final String ibanGroups(String str) {
        str.getClass();
        return ListOps.join(StringUtils.chunked(str), " ", null, null, null, 62);
    }

    public final boolean isNumeric(BankAccountField bankAccountField) {
        bankAccountField.getClass();
        return BitmapIdentityChecker.areEqual(bankAccountField.getCharset(), DIGITS);
    }

    /**
     * True for alphanumeric or letter charsets, for IBANs, or when normalization lists uppercase.
     */
    public final boolean isUppercase(BankAccountField bankAccountField) {
        bankAccountField.getClass();
        return BitmapIdentityChecker.areEqual(bankAccountField.getCharset(), ALPHANUMERIC) || BitmapIdentityChecker.areEqual(bankAccountField.getCharset(), LETTERS) || BitmapIdentityChecker.areEqual(bankAccountField.getIdentifierType(), IBAN) || bankAccountField.getNormalization() != null && bankAccountField.getNormalization().contains("uppercase");
    }

    /**
     * A routing number is nine digits whose weighted sum with weights 3, 7, 1 repeating is a
     * multiple of 10.
     */
    public final boolean isValidAbaRouting(String str) {
        str.getClass();
        Pattern pattern = Pattern.compile("[0-9]{9}");
        pattern.getClass();
        if (!pattern.matcher(str).matches()) {
            return false;
        }
        IntRange indices = new IntRange(0, str.length() - 1, 1);
        int i = 0;
        IntIterator iterator = (IntIterator) indices.iterator();
        while (iterator.hasNext()) {
            int i2 = iterator.nextInt();
            // For "011000015" the terms are 0, 7, 1, 0, 0, 0, 0, 7, 5, summing to 20, so it
            // passes.
            i += (str.charAt(i2) - '0') * new int[]{3, 7, 1}[i2 % 3];
        }
        return i % 10 == 0;
    }

    /**
     * Twenty-two digits in two blocks: the first seven are checked by the digit at index 7 with
     * weights 7, 1, 3, 9, and the thirteen digits at indices 8 to 20 by the digit at index 21 with
     * weights 3, 9, 7, 1; the length check runs first, so charAt cannot go out of range.
     */
    public final boolean isValidCbu(String str) {
        str.getClass();
        Pattern pattern = Pattern.compile("[0-9]{22}");
        pattern.getClass();
        return pattern.matcher(str).matches() && checkDigit(StringUtils.take(7, str), new int[]{7, 1, 3, 9}) == str.charAt(7) - '0' && checkDigit(str.substring(8, 21), new int[]{3, 9, 7, 1}) == str.charAt(21) - '0';
    }

    /**
     * Eighteen digits whose last digit must equal checkDigit of the first seventeen with weights
     * 3, 7, 1.
     */
    public final boolean isValidClabe(String str) {
        str.getClass();
        Pattern pattern = Pattern.compile("[0-9]{18}");
        pattern.getClass();
        return pattern.matcher(str).matches() && checkDigit(StringUtils.take(17, str), new int[]{3, 7, 1}) == str.charAt(17) - '0';
    }

    /**
     * Rejects anything that is not two uppercase letters, two digits and an uppercase alphanumeric
     * body before computing the checksum, so lowercase input fails here.
     */
    public final boolean isValidIban(String str) {
        str.getClass();
        Pattern pattern = Pattern.compile("[A-Z]{2}[0-9]{2}[A-Z0-9]+");
        pattern.getClass();
        if (!pattern.matcher(str).matches()) {
            return false;
        }
        // ISO 13616 mod-97: move the first four characters to the end, letters become 10..35.
        String rearranged = StringUtils.drop(4, str) + StringUtils.take(4, str);
        int i = 0;
        for (int i2 = 0; i2 < rearranged.length(); i2++) {
            char charAt = rearranged.charAt(i2);
            // Subtracting '7' (55) maps 'A' to 10 and 'Z' to 35, and each decimal digit of that
            // number is fed in separately.
            String valueOf = Character.isDigit(charAt) ? String.valueOf(charAt) : String.valueOf(charAt - '7');
            for (int i3 = 0; i3 < valueOf.length(); i3++) {
                // Folding one digit at a time keeps the running remainder below 97, so a
                // 34-character IBAN never needs a big integer.
                i = ((i * 10) + (valueOf.charAt(i3) - '0')) % 97;
            }
        }
        return i == 1;
    }

    public final int label(BankAccountField bankAccountField) {
        bankAccountField.getClass();
        return ((Number) ((ErrorCode) MapFactory.getValue(COPY, bankAccountField.getIdentifierType())).first).intValue();
    }

    /**
     * Builds display text for the account field chosen by accountField(), reading its value from
     * the map by the field's key.
     */
    public final String masked(List<BankAccountField> list, Map<String, String> map) {
        list.getClass();
        map.getClass();
        BankAccountField field = accountField(list);
        String str = field != null ? map.get(field.getKey()) : null;
        if (str == null) {
            str = "";
        }
        // A missing field or value gives an empty string, which is masked along the non-IBAN path
        // through BankModel.
        if (!BitmapIdentityChecker.areEqual(field != null ? field.getIdentifierType() : null, IBAN)) {
            String displayMask = BankModel.INSTANCE.displayMask(StringUtils.lastChars(str));
            return displayMask == null ? "" : displayMask;
        }
        // Everything beyond the first 8 and last 4 characters is hidden.
        int hidden = str.length() - 12;
        if (hidden < 0) {
            hidden = 0;
        }
        ArrayList head = StringUtils.chunked(StringUtils.take(8, str));
        // Rounds up, so a 22-character IBAN hides 10 characters shown as 3 bullet groups, while 12
        // characters or fewer show none.
        int bulletGroups = (hidden + 3) / 4;
        ArrayList bullets = new ArrayList<>(bulletGroups);
        for (int i = 0; i < bulletGroups; i++) {
            bullets.add("••••");
        }
        ArrayList zipLists = ListOps.zipLists(head, bullets);
        ArrayList interleave = ListOps.interleave(StringUtils.lastChars(StringUtils.drop(8, str)), zipLists);
        ArrayList arrayList2 = new ArrayList<>();
        int size = interleave.size();
        for (int i = 0; i < size; i++) {
            Object next = interleave.get(i);
            // Empty pieces are dropped so the join never produces doubled spaces.
            if (((String) next).length() > 0) {
                arrayList2.add(next);
            }
        }
        return ListOps.join(arrayList2, " ", null, null, null, 62);
    }

    /**
     * Returns an empty list when no field array exists and null when the configuration is present
     * but invalid, so callers can tell "nothing configured" from "bad configuration".
     */
    public final List<BankAccountField> of(JsonObject root) {
        BankAccountField definition;
        root.getClass();
        JsonArray array = array(root, "account_fields");
        // account_fields wins only when it is a non-empty array; otherwise account_input_fields is
        // used, and if it is missing the result is empty.
        if (array != null) {
            if (array.size() <= 0) {
                array = null;
            }
            if (array == null) {
                array = array(root, "account_input_fields");
                if (array == null) {
                    return EmptyLists.EMPTY;
                }
            }
        } else {
            array = array(root, "account_input_fields");
            if (array == null) {
                return EmptyLists.EMPTY;
            }
        }
        ArrayList<BankAccountField> fields = new ArrayList<>(CollectionSizes.sizeOrDefault(array));
        for (JsonElement jsonElement : array) {
            BankAccountFields bankAccountFields = INSTANCE;
            jsonElement.getClass();
            definition = bankAccountFields.definition(jsonElement);
            // One undefinable element discards the whole list instead of skipping just that
            // element.
            if (definition == null) {
                return null;
            }
            fields.add(definition);
        }
        HashSet<String> hashSet = new HashSet<>();
        ArrayList<BankAccountField> arrayList = new ArrayList<>();
        for (BankAccountField item : fields) {
            if (hashSet.add(item.getKey())) {
                arrayList.add(item);
            }
        }
        // A repeated key makes the deduplicated list shorter, and that also rejects the
        // configuration; otherwise the original list, in configured order, is returned.
        if (arrayList.size() != fields.size()) {
            return null;
        }
        return fields;
    }

    /**
     * The example is cleaned and formatted like real input, so an IBAN example is grouped; a field
     * without an example returns null.
     */
    public final String placeholder(BankAccountField bankAccountField) {
        bankAccountField.getClass();
        String example = bankAccountField.getExample();
        return example != null ? format(bankAccountField, clean(bankAccountField, example)) : null;
    }

    /**
     * Expects input already passed through clean(); returns the first problem found or null, with
     * checks ordered charset, prefix, country, length, pattern, IBAN start and checksum.
     */
    public final BankAccountProblem problem(BankAccountField bankAccountField, String str) {
        String str2;
        bankAccountField.getClass();
        str.getClass();
        // An empty optional field is simply accepted and no further rule runs on it.
        if (str.length() == 0) {
            if (bankAccountField.getRequired()) {
                return BankAccountProblem.REQUIRED;
            }
        } else {
            if (bankAccountField.getCharset() != null) {
                RegexWrapper regexWrapper = CHARSETS.get(bankAccountField.getCharset());
                if (regexWrapper != null && !regexWrapper.matches2(str)) {
                    return BankAccountProblem.CHARSET;
                }
            }
            // A wrong prefix is reported as a country mismatch, not a format error.
            if (bankAccountField.getPrefix() != null && !StringOps.startsWith(str, bankAccountField.getPrefix(), true)) {
                return BankAccountProblem.COUNTRY_MISMATCH;
            }
            // Only IBAN and BIC types carry a country code in the value; for other types a
            // configured country is not checked.
            if (bankAccountField.getCountry() != null) {
                if (BitmapIdentityChecker.areEqual(bankAccountField.getIdentifierType(), IBAN)) {
                    str2 = StringUtils.take(2, str);
                } else if (BitmapIdentityChecker.areEqual(bankAccountField.getIdentifierType(), BIC)) {
                    str2 = StringUtils.take(2, StringUtils.drop(4, str));
                } else {
                    str2 = null;
                }
            } else {
                str2 = null;
            }
            // Values too short to yield two characters skip the comparison and are left to the
            // length check.
            if (str2 != null && str2.length() == 2 && !str2.equalsIgnoreCase(bankAccountField.getCountry())) {
                return BankAccountProblem.COUNTRY_MISMATCH;
            }
            if (bankAccountField.getMinLength() != null && str.length() < bankAccountField.getMinLength().intValue()) {
                return BankAccountProblem.LENGTH;
            }
            if (bankAccountField.getMaxLength() != null && str.length() > bankAccountField.getMaxLength().intValue()) {
                return BankAccountProblem.LENGTH;
            }
            if (bankAccountField.getPattern() != null && !bankAccountField.getPattern().matches2(str)) {
                return BankAccountProblem.FORMAT;
            }
            // Reports FORMAT instead of CHECKSUM for an IBAN-checksummed value that does not begin
            // with letters and digits, before the mod-97 test runs.
            if (BitmapIdentityChecker.areEqual(bankAccountField.getChecksum(), IBAN_MOD97) && !IBAN_START.matches2(str)) {
                return BankAccountProblem.FORMAT;
            }
            // A field without a checksum, or with a name missing from CHECKSUMS, passes this step.
            ActionsHolder actionsHolder = CHECKSUMS.get(bankAccountField.getChecksum());
            if (actionsHolder != null && !(Boolean) actionsHolder.invoke(str)) {
                return BankAccountProblem.CHECKSUM;
            }
        }
        return null;
    }

    /**
     * Maps a submission failure to a result: anything other than an ApiException, or a status
     * other than 400 or 409, is a generic failure.
     */
    public final BankAccountSubmitError submitError(Throwable th, List<String> list) {
        th.getClass();
        list.getClass();
        ApiException apiException = th instanceof ApiException ? (ApiException) th : null;
        if (apiException == null) {
            return new BankAccountSubmitError.Failed();
        }
        // A 409 maps to the shared Conflict instance and carries no field or problem.
        if (apiException.getStatusCode() == 409) {
            return BankAccountSubmitError.Conflict.INSTANCE;
        }
        if (apiException.getStatusCode() != 400) {
            return new BankAccountSubmitError.Failed();
        }
        JsonObject responseBody = apiException.getResponseBody();
        String text = text(responseBody != null ? responseBody.get("reason") : null);
        BankAccountProblem bankAccountProblem = null;
        if (text != null) {
            // The server never reports a charset problem; match the reason by its wire value.
            for (Object entry : BankAccountProblem.getEntries()) {
                BankAccountProblem candidate = (BankAccountProblem) entry;
                if (candidate != BankAccountProblem.CHARSET && BitmapIdentityChecker.areEqual(candidate.getWire(), text)) {
                    bankAccountProblem = candidate;
                    break;
                }
            }
        }
        String fieldName = text(responseBody != null ? responseBody.get("field") : null);
        // The server's field name is kept only if it is one of the caller's keys.
        if (fieldName != null && !list.contains(fieldName)) {
            fieldName = null;
        }
        // Falls back to the first response-body key, in the body's own order, that matches a
        // caller key; both field and problem may stay null in the Invalid result.
        if (fieldName == null && responseBody != null) {
            Set<String> keys = responseBody.keySet();
            if (keys != null) {
                for (String key : keys) {
                    if (list.contains(key)) {
                        fieldName = key;
                        break;
                    }
                }
            }
        }
        return new BankAccountSubmitError.Invalid(fieldName, bankAccountProblem);
    }
}
