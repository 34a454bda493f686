/*
 * Runs IdLookupValidators.validateLookupForm on a form with a single field and reads back the
 * error stored under that field's key, or null when the value passes. Each expected
 * FieldValidationError holds an error key. For length checks it also holds the expected count and
 * the actual length. formFields is checked separately for how it turns a raw field list into the
 * fields the form shows.
 */
package me.didit.sdk.features.idmethods

import me.didit.sdk.models.session.LookupFieldFormat
import me.didit.sdk.models.session.LookupRequestField
import org.junit.Assert.assertEquals
import org.junit.Test

/** The ID-lookup form's own checks, one failed check per field. */
class IdLookupValidatorsTest {
    /**
     * The key is passed as both of the first two constructor arguments. By default a field is
     * required, has no format and no options.
     */
    private fun field(key: String, format: LookupFieldFormat? = null, required: Boolean = true, options: List<String> = emptyList()) =
        LookupRequestField(key, key, required, format, null, options, null)

    /**
     * Wraps the field in a one-entry list and a one-entry value map, so the result reflects only
     * this field's checks.
     */
    private fun errorOf(field: LookupRequestField, value: String): FieldValidationError? =
        IdLookupValidators.validateLookupForm(listOf(field), mapOf(field.key to value))[field.key]

    @Test
    fun emptyFieldsAreRequiredOnlyWhenMarkedSo() {
        // A value made only of spaces counts as empty, so a required field reports REQUIRED.
        assertEquals(FieldValidationError(FieldValidationErrorKey.REQUIRED), errorOf(field("ssn"), " "))
        // An optional field left empty gets no error, even though it has a format attached.
        assertEquals(null, errorOf(field("ssn", LookupFieldFormat(digitsOnly = true), required = false), ""))
    }

    @Test
    fun lengthsAreCheckedWithTheCountAndTheActualLength() {
        val exact = field("pan", LookupFieldFormat(digitsOnly = true, minLen = 8, maxLen = 8))
        // When minLen equals maxLen on a digits-only field, the error is EXACT_LENGTH_DIGITS. It
        // carries 8 as the expected count and 7 as the length given.
        assertEquals(FieldValidationError(FieldValidationErrorKey.EXACT_LENGTH_DIGITS, 8, 7), errorOf(exact, "1234567"))
        // The length is right at 8, so the failure reported is the stray letter. Only one error
        // comes back per field.
        assertEquals(FieldValidationError(FieldValidationErrorKey.DIGITS_ONLY), errorOf(exact, "1234567a"))
        val range = field("name", LookupFieldFormat(minLen = 2, maxLen = 4))
        // "a" is 1 character against a minimum of 2. Below, "abcde" is 5 against a maximum of 4,
        // and "abc" fits.
        assertEquals(FieldValidationError(FieldValidationErrorKey.MIN_LENGTH, 2, 1), errorOf(range, "a"))
        assertEquals(FieldValidationError(FieldValidationErrorKey.MAX_LENGTH, 4, 5), errorOf(range, "abcde"))
        assertEquals(null, errorOf(range, "abc"))
    }

    @Test
    fun formatsOptionsDatesAndChecksums() {
        assertEquals(FieldValidationError(FieldValidationErrorKey.INVALID_FORMAT), errorOf(field("id", LookupFieldFormat(regex = "^[A-Z]+$")), "abc"))
        // A value outside a non-empty options list is refused.
        assertEquals(FieldValidationError(FieldValidationErrorKey.INVALID_OPTION), errorOf(field("gender", options = listOf("M", "F")), "Q"))
        // The key date_of_birth is date-checked even without a format, and "1/2/1990" is refused.
        assertEquals(FieldValidationError(FieldValidationErrorKey.INVALID_FORMAT), errorOf(field("date_of_birth"), "1/2/1990"))
        val card = field("card", LookupFieldFormat(checksum = "luhn"))
        // Luhn check: from the right, every second digit is doubled (digits over 9 summed), giving
        // a total of 70, which divides by 10. Ending in 0 instead of 3 gives 67, so the next line
        // fails.
        assertEquals(null, errorOf(card, "79927398713"))
        assertEquals(FieldValidationError(FieldValidationErrorKey.CHECKSUM), errorOf(card, "79927398710"))
    }

    @Test
    fun theFormShowsOneFieldPerKey() {
        // A repeated "a" keeps only its first position, and the blank key " " is dropped.
        assertEquals(listOf("a", "b"), IdLookupValidators.formFields(listOf(field("a"), field("b"), field("a"), field(" "))).map { it.key })
    }
}
