/*
 * Tests DataReviewForm and DocumentDataReviewCopy, which turn extracted document data into
 * editable values, send back only the edited fields, parse the server's field errors and choose
 * labels and value texts. Values live in a flat map of string keys; extra fields carry an
 * extra_fields. prefix, and the payload nests them back under extra_fields. Values are compared
 * after trimming, so an edit made only of whitespace is expected not to count as a change.
 */
package me.didit.sdk.features.document

import me.didit.sdk.R
import me.didit.sdk.features.document.review.DataReviewForm
import me.didit.sdk.features.document.review.DocumentDataReviewCopy
import me.didit.sdk.models.DocumentDataReviewExtracted
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The data-review form: what the user sees, what is sent back and the server's field errors. */
@RunWith(RobolectricTestRunner::class)
class DataReviewFormTest {
    private val form = DataReviewForm.INSTANCE

    @Test
    fun reviewedFieldsGoBackAsTheChangedOnesOnly() {
        val extracted = DocumentDataReviewExtracted(
            firstName = "Anna",
            lastName = "Berg",
            gender = "U",
            documentNumber = "X123",
            extraFields = mapOf("height" to "180"),
        )
        // Flat initial values keyed by field name, with extras under their prefix.
        val initial = form.initialValues(extracted)
        // The "unselected" gender starts empty; the extra field carries its prefix.
        assertEquals("", initial["gender"])
        assertEquals("180", initial["extra_fields.height"])

        // Trimmed, first_name Ann differs from Anna and is sent, last_name trims back to Berg and
        // is dropped, and clearing height sends null under extra_fields.
        val edited = initial + mapOf("first_name" to " Ann ", "last_name" to "Berg  ", "extra_fields.height" to "")
        assertEquals(
            mapOf("first_name" to "Ann", "extra_fields" to mapOf("height" to null)),
            form.payload(edited, initial),
        )
        // Core fields stay shown while empty; other empty scalars are hidden; extras come last.
        val shown = form.shownFields(edited)
        assertEquals(listOf("first_name", "last_name", "date_of_birth", "document_number", "expiration_date"), shown.dropLast(1))
        assertEquals("extra_fields.height", shown.last())
    }

    @Test
    fun whitespaceOnlyEditsAreNotChanges() {
        // A value that differs only in surrounding spaces is unchanged; with the key missing from
        // one map, a set value counts as changed.
        assertFalse(form.isChanged("first_name", mapOf("first_name" to "Ann"), mapOf("first_name" to "  Ann ")))
        assertTrue(form.isChanged("first_name", mapOf("first_name" to "Ann"), emptyMap()))
    }

    @Test
    fun serverFieldErrorsAreJoinedAndBlankOnesDropped() {
        // Lists are joined with a comma and a space, and the blank last_name is dropped, as is the
        // unknown key.
        val errors = DataReviewForm.fieldErrors(
            """{"first_name":["Too short","Not latin"],"last_name":" ","unknown":"x","date_of_birth":"In the future"}"""
        )
        assertEquals(mapOf("first_name" to "Too short, Not latin", "date_of_birth" to "In the future"), errors)
        // Text that is not JSON and null both give an empty map rather than throwing.
        assertEquals(emptyMap<String, String>(), DataReviewForm.fieldErrors("not json"))
        assertEquals(emptyMap<String, String>(), DataReviewForm.fieldErrors(null))
    }

    @Test
    fun licenceClassFieldsAreLabelledWithTheirUpperCasedClass() {
        val calls = mutableListOf<Pair<Any?, List<Any?>>>()
        // The resolver receives a resource and its format arguments; the class part of
        // dl_class_code_b1_from arrives upper-cased as B1.
        val label = DocumentDataReviewCopy.INSTANCE.label("dl_class_code_b1_from") { res, args ->
            calls += res to (args as Array<*>).toList()
            "label"
        }
        assertEquals("label", label)
        assertEquals(listOf("B1"), calls.single().second)
        assertNull(DocumentDataReviewCopy.INSTANCE.label("no_such_field") { _, _ -> "x" })
    }

    @Test
    fun scriptVariantsAreLabelledByTheirFieldInTheScriptsWording() {
        // The resolver is called for the base field's label and for the script wording, which
        // takes that label as its argument.
        val label = DocumentDataReviewCopy.INSTANCE.label("first_name_latin") { res, args ->
            if (res == R.string.data_review_script_latin) "${(args as Array<*>)[0]} (Latin)" else "First name"
        }
        assertEquals("First name (Latin)", label)
    }

    @Test
    fun valuesAndKeysReadTheSameInAnyLocale() {
        val copy = DocumentDataReviewCopy.INSTANCE
        val locale = java.util.Locale.getDefault()
        try {
            // Turkish case mapping treats the letter i differently, so the key single must still
            // resolve under it.
            java.util.Locale.setDefault(java.util.Locale.forLanguageTag("tr"))
            assertEquals(R.string.data_review_marital_single, copy.valueRes("marital_status", "single"))
        } finally {
            java.util.Locale.setDefault(locale)
        }
        // X is not a known gender value, and first_name has no value texts at all.
        assertNull(copy.valueRes("gender", "X"))
        assertNull(copy.valueRes("first_name", "M"))
        // A leading underscore is dropped and the first word capitalised; a key made only of
        // underscores is left as it is.
        assertEquals("Date of birth", copy.humanize("_date_of_birth"))
        assertEquals("__", copy.humanize("__"))
        // Nationality counts as a country code only in its three-letter form.
        assertTrue(copy.isCountryCode("nationality", "ESP"))
        assertFalse(copy.isCountryCode("nationality", "ES"))
    }
}
