package me.didit.sdk.features.idmethods

import me.didit.sdk.models.session.LookupRequestField

/**
 * Client-side checks of the ID-lookup form, from each field's format as the session sends it. The
 * server checks again; these only spare a round trip.
 */
object IdLookupValidators {

    private val ISO_DATE = Regex("^\\d{4}-\\d{2}-\\d{2}$")

    /** The fields the form shows: one per key, in the order the session gives. */
    fun formFields(requestFields: List<LookupRequestField>): List<LookupRequestField> =
        requestFields.filter { it.key.isNotBlank() }.distinctBy { it.key }

    /** The first failed check of each field, by field key; empty when the form may be sent. */
    fun validateLookupForm(fields: List<LookupRequestField>, values: Map<String, String>): Map<String, FieldValidationError> {
        val errors = LinkedHashMap<String, FieldValidationError>()
        for (field in fields) {
            validate(field, values[field.key].orEmpty().trim())?.let { errors[field.key] = it }
        }
        return errors
    }

    private fun validate(field: LookupRequestField, value: String): FieldValidationError? {
        // An empty optional field is fine whatever its format.
        if (value.isEmpty()) return if (field.required) FieldValidationError(FieldValidationErrorKey.REQUIRED) else null
        if (IdLookupFieldCopy.isChoiceField(field)) {
            return if (value in field.options) null else FieldValidationError(FieldValidationErrorKey.INVALID_OPTION)
        }
        if (IdLookupFieldCopy.isDateField(field) && !ISO_DATE.matches(value)) {
            return FieldValidationError(FieldValidationErrorKey.INVALID_FORMAT)
        }
        val format = field.format ?: return null
        if (format.digitsOnly && !value.all { it.isDigit() }) return FieldValidationError(FieldValidationErrorKey.DIGITS_ONLY)
        val length = value.length
        val min = format.minLen
        val max = format.maxLen
        if (min != null && min == max && length != min) {
            val key = if (format.digitsOnly) FieldValidationErrorKey.EXACT_LENGTH_DIGITS else FieldValidationErrorKey.EXACT_LENGTH
            return FieldValidationError(key, min, length)
        }
        if (min != null && length < min) return FieldValidationError(FieldValidationErrorKey.MIN_LENGTH, min, length)
        if (max != null && length > max) return FieldValidationError(FieldValidationErrorKey.MAX_LENGTH, max, length)
        val regex = format.regex
        if (regex != null && runCatching { Regex(regex).matches(value) }.getOrDefault(true).not()) {
            return FieldValidationError(FieldValidationErrorKey.INVALID_FORMAT)
        }
        if (format.checksum.equals("luhn", ignoreCase = true) && !luhn(value)) {
            return FieldValidationError(FieldValidationErrorKey.CHECKSUM)
        }
        return null
    }

    /** The Luhn check digit test over the value's digits. */
    private fun luhn(value: String): Boolean {
        val digits = value.filter { it.isDigit() }
        if (digits.isEmpty()) return false
        var sum = 0
        digits.reversed().forEachIndexed { index, ch ->
            var d = ch - '0'
            if (index % 2 == 1) {
                d *= 2
                if (d > 9) d -= 9
            }
            sum += d
        }
        return sum % 10 == 0
    }
}
