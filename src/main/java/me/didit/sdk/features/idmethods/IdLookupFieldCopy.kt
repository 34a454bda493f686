/*
 * Resolves the display text for ID-lookup input fields: labels, placeholders, helper hints, option
 * labels and validation messages. Most lookups take a country override first, keyed by the
 * upper-cased country and then the field key, then a bundled string resource keyed by the field
 * key, and finally the backend's own value. Fields with options count as choice fields, and keys
 * beginning with "date_" or ending with "_date" count as date fields; neither kind gets a
 * placeholder or a format hint. All state is read-only maps, so calls may come in any order.
 */
package me.didit.sdk.features.idmethods

import android.content.Context

import androidx.annotation.StringRes

import me.didit.sdk.R
import me.didit.sdk.models.session.LookupRequestField

/**
 * Display copy for dynamic ID-lookup fields, resolved from the bundled string
 * resources, with country-specific overrides and backend values as fallback.
 */
object IdLookupFieldCopy {

    /**
     * Per-country override for one field; a null property lets that lookup fall through to the
     * generic source. label and hint are string resource ids, while placeholder is literal text
     * used as it stands.
     */
    data class CountryFieldCopy(
        @StringRes val label: Int? = null,
        @StringRes val hint: Int? = null,
        val placeholder: String? = null,
    )

    // ── Field labels ────────────────────────────────────────────────

    private val LABELS = mapOf(
        "national_id" to R.string.id_methods_field_national_id,
        "identifier" to R.string.id_methods_field_identifier,
        "identifier_type" to R.string.id_methods_field_identifier_type,
        "personal_number" to R.string.data_review_field_personal_number,
        "document_number" to R.string.data_review_field_document_number,
        "tax_number" to R.string.id_methods_field_tax_number,
        "pan" to R.string.id_methods_field_pan,
        "voter_id" to R.string.id_methods_field_voter_id,
        "driving_licence_number" to R.string.id_methods_field_driving_licence_number,
        "ssn" to R.string.id_methods_field_ssn,
        "ssn_last4" to R.string.id_methods_field_ssn_last4,
        "first_name" to R.string.id_methods_field_first_name,
        "last_name" to R.string.id_methods_field_last_name,
        "full_name" to R.string.id_methods_field_full_name,
        "date_of_birth" to R.string.id_methods_field_date_of_birth,
        "date_of_issue" to R.string.data_review_field_date_of_issue,
        "date_of_expiry" to R.string.data_review_field_expiration_date,
        "gender" to R.string.data_review_field_gender,
        "address" to R.string.data_review_field_address,
    )

    /** Format/structure hints keyed by field. */
    private val HINTS = mapOf(
        "address" to R.string.id_methods_hint_address,
    )

    /**
     * Maps a field key, then an option value, to a resource; values not listed are shown raw by
     * optionLabel.
     */
    private val OPTION_LABELS = mapOf(
        "gender" to mapOf(
            "M" to R.string.data_review_gender_male,
            "F" to R.string.data_review_gender_female,
            "X" to R.string.id_methods_option_gender_x,
        ),
    )

    /**
     * Outer keys are compared with the upper-cased country, so "arg" also matches. The gender
     * entry sets only a label, so its hint and placeholder still come from the generic sources.
     */
    private val COUNTRY_FIELDS = mapOf(
        "ARG" to mapOf(
            "document_number" to CountryFieldCopy(
                label = R.string.id_methods_field_arg_document_number,
                hint = R.string.id_methods_hint_arg_document_number,
                placeholder = "12345678",
            ),
            "gender" to CountryFieldCopy(
                label = R.string.id_methods_field_arg_gender,
            ),
        ),
    )

    /**
     * A null country, an unknown country or an unlisted field key all yield null, which sends
     * callers to the generic copy.
     */
    private fun countryCopy(field: LookupRequestField, country: String?): CountryFieldCopy? =
        country?.uppercase()?.let { COUNTRY_FIELDS[it]?.get(field.key) }

    /** Display label: country-specific or bundled translation for the key, backend label as fallback. */
    fun label(context: Context, field: LookupRequestField, country: String?): String? =
        countryCopy(field, country)?.label
            ?.let { context.getString(it) }
            ?: LABELS[field.key]?.let { context.getString(it) }
            ?: field.label

    /** Localized text-input placeholder. Choice and date inputs get none. */
    fun placeholder(context: Context, field: LookupRequestField, country: String?): String? =
        if (isChoiceField(field) || isDateField(field)) {
            null
        } else {
            // A concrete example wins over rule text; e.g. with no example, a digits-only format
            // with minLen = maxLen = 8 gives the exact-length digits hint formatted with 8.
            example(field, country) ?: formatHint(context, field)
        }

    /**
     * Never returns null: gender "X" maps to its resource, while an unlisted value such as "U" is
     * shown as "U".
     */
    fun optionLabel(context: Context, field: LookupRequestField, value: String): String =
        OPTION_LABELS[field.key]
            ?.get(value)
            ?.let { context.getString(it) }
            ?: value

    fun example(field: LookupRequestField, country: String?): String? =
        if (isChoiceField(field) || isDateField(field)) {
            null
        } else {
            // The country placeholder is used untrimmed; a backend placeholder that is blank after
            // trimming counts as absent.
            countryCopy(field, country)?.placeholder
                ?: field.placeholder?.trim()?.takeIf { it.isNotEmpty() }
        }

    fun formatHint(context: Context, field: LookupRequestField): String? {
        if (isChoiceField(field) || isDateField(field)) return null
        // Without backend format rules there is nothing to describe.
        val format = field.format ?: return null
        val minLen = format.minLen
        val maxLen = format.maxLen
        return when {
            // Equal bounds describe an exact length, and digitsOnly picks the digits wording.
            minLen != null && maxLen != null && minLen == maxLen ->
                context.getString(
                    if (format.digitsOnly) R.string.id_methods_hint_exact_length_digits
                    else R.string.id_methods_hint_exact_length,
                    minLen,
                )
            // Unequal bounds give a range with minLen passed before maxLen; e.g. 6 and 10 format
            // as 6, then 10.
            minLen != null && maxLen != null ->
                context.getString(
                    if (format.digitsOnly) R.string.id_methods_hint_range_digits
                    else R.string.id_methods_hint_range,
                    minLen,
                    maxLen,
                )
            // Single-bound hints ignore digitsOnly.
            minLen != null -> context.getString(R.string.id_methods_hint_min_length, minLen)
            maxLen != null -> context.getString(R.string.id_methods_hint_max_length, maxLen)
            // A regex cannot be described generically, so the backend error text is reused as the
            // hint and may be null.
            format.regex != null -> field.error
            else -> null
        }
    }

    /**
     * Secondary format/structure hint (helper text under the input).
     * Country-specific copy wins; otherwise a bundled translation replaces the
     * backend hint, which is only shown when the backend sent one.
     */
    fun hint(context: Context, field: LookupRequestField, country: String?): String? {
        // A country hint is shown even when the backend sent no hint.
        countryCopy(field, country)?.hint?.let { return context.getString(it) }
        // Without a backend hint even a bundled translation is skipped; e.g. "address" with no
        // backend hint shows nothing, despite its entry in HINTS.
        field.hint ?: return null
        HINTS[field.key]?.let { return context.getString(it) }
        return field.hint
    }

    /**
     * Any non-empty options list makes the field a choice, whatever its key.
     */
    fun isChoiceField(field: LookupRequestField): Boolean = !field.options.isEmpty()

    /**
     * "date_of_birth" matches the prefix and "expiry_date" the suffix; a date-named key that has
     * options stays a choice field.
     */
    fun isDateField(field: LookupRequestField): Boolean =
        !isChoiceField(field) && (field.key.startsWith("date_") || field.key.endsWith("_date"))

    /** Localized client-side validation message for the structured [error]. */
    fun errorMessage(context: Context, error: FieldValidationError): String =
        when (error.key) {
            // The when has no else, so each FieldValidationErrorKey must have a branch here for
            // the code to compile.
            FieldValidationErrorKey.REQUIRED -> context.getString(R.string.id_methods_error_required)
            FieldValidationErrorKey.DIGITS_ONLY -> context.getString(R.string.id_methods_error_digits_only)
            // count and actual are passed in that order and default to 0 when missing, so the
            // message still formats.
            FieldValidationErrorKey.EXACT_LENGTH ->
                context.getString(R.string.id_methods_error_exact_length, error.count ?: 0, error.actual ?: 0)
            FieldValidationErrorKey.EXACT_LENGTH_DIGITS ->
                context.getString(R.string.id_methods_error_exact_length_digits, error.count ?: 0, error.actual ?: 0)
            FieldValidationErrorKey.MIN_LENGTH ->
                context.getString(R.string.id_methods_error_min_length, error.count ?: 0, error.actual ?: 0)
            FieldValidationErrorKey.MAX_LENGTH ->
                context.getString(R.string.id_methods_error_max_length, error.count ?: 0, error.actual ?: 0)
            FieldValidationErrorKey.CHECKSUM -> context.getString(R.string.id_methods_error_checksum)
            FieldValidationErrorKey.INVALID_FORMAT -> context.getString(R.string.id_methods_error_invalid_format)
            FieldValidationErrorKey.INVALID_OPTION -> context.getString(R.string.id_methods_error_invalid_option)
        }
}
