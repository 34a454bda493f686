/*
 * Tests the field rules of the signature step with no server. It covers decoding the fields array,
 * completion, problems in typed values, mapping ApiException answers to problems or missing ids,
 * and building the request bodies. Inputs are mostly JSON built in place with Gson. The fields
 * helper parses an array with a null mode. The application context that valuesBody takes comes
 * from Robolectric.
 */
package me.didit.sdk.features.signature

import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import me.didit.sdk.core.network.ApiException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Field rules of the signature step: decoding, completion, input problems, server errors, bodies. */
@RunWith(RobolectricTestRunner::class)
class SignatureFieldsTest {
    /**
     * A null mode yields fields from this array, while a mode such as "pdf" yields none, as the
     * end of the next test shows.
     */
    private fun fields(json: String) = SignatureFields.parse(null, JsonParser.parseString(json) as JsonArray)

    @Test
    fun stringIdsKeepTheFirstCommitsValues() {
        // public.xml pins the ids of the first commit's R.java.
        assertEquals(0x7f120b1e, me.didit.sdk.R.string.signature_intro_description_company_qualified)
    }

    @Test
    fun fieldsAreDecodedWithTheirDefaults() {
        // Six entries: "stamp" is an unknown type and the last entry has no id, so four fields
        // remain.
        val parsed = fields(
            """[
              {"id":"sig","type":"signature","page":2,"x":0.1,"y":1.7,"position":3},
              {"id":"name","type":"full_name","value":"Ana María","prefill":"identity.name","position":1},
              {"id":"day","type":"date_signed","value":"2026-12-16","display_value":"16/12/2026","position":2},
              {"id":"ok","type":"checkbox","checked_by_default":true,"required":true,"editable":true},
              {"id":"x","type":"stamp"}, {"type":"text"}
            ]""",
        )
        // Unknown types and entries without an id are skipped; the rest sort by position, or by
        // their index when they have none.
        assertEquals(listOf("name", "day", "sig", "ok"), parsed.map { it.id })
        // The destructuring relies on the order asserted just above: name, day, sig, ok.
        val (name, day, sig, ok) = parsed
        // Marks are required by default; pages become 0-based; boxes are clamped to 0..1.
        assertTrue(sig.required)
        // The JSON's page 2 becomes 1.
        assertEquals(1, sig.page)
        // A y of 1.7 is clamped to 1, and the two absent values become 0.
        assertEquals(SignatureFieldBox(0.1f, 1f, 0f, 0f), sig.box)
        // Computed types are read-only unless the server says they are editable.
        assertTrue(name.readOnly)
        // The prefill "identity.name" gives the source "identity", the part before the dot.
        assertEquals("identity", name.source)
        // The display_value is shown, not the ISO value.
        assertEquals("16/12/2026", day.text)
        assertFalse(ok.readOnly)
        assertTrue(ok.checked)
        // A box checked by default is already complete, while a signature field with no mark is
        // not.
        assertTrue(ok.complete)
        assertFalse(sig.complete)
        // Another mode than fields has no fields.
        assertTrue(SignatureFields.parse("pdf", JsonArray().apply { add(JsonObject()) }).isEmpty())
    }

    @Test
    fun typedValuesAreCheckedAgainstTheFieldRules() {
        // A text field allowing 2 to 4 characters, all capitals.
        val text = SignatureFormField(
            "t", SignatureFieldType.TEXT, 0, SignatureFieldBox(0f, 0f, 1f, 1f), true, "Code",
            rules = SignatureFieldRules(minLength = 2, maxLength = 4, pattern = Regex("[A-Z]+")),
        )
        // A blank value reports no problem. Because " ABC " passes below, surrounding spaces are
        // not counted against length or pattern.
        assertNull(text.problem("  "))
        assertEquals(SignatureFieldProblem.TOO_SHORT, text.problem("A"))
        assertEquals(SignatureFieldProblem.TOO_LONG, text.problem("ABCDE"))
        // "ab" has an allowed length but breaks the pattern.
        assertEquals(SignatureFieldProblem.PATTERN, text.problem("ab"))
        // Code points are counted: two emoji are two characters.
        assertEquals(SignatureFieldProblem.PATTERN, text.problem("\uD83D\uDE00\uD83D\uDE00"))
        assertNull(text.problem(" ABC "))
        // Created without text, the field is incomplete even though a blank value raises no
        // problem; with "AB" it is complete.
        assertFalse(text.complete)
        assertTrue(text.copy(text = "AB").complete)

        val date = text.copy(type = SignatureFieldType.DATE, rules = SignatureFieldRules(min = "2026-01-01", max = "2026-12-31"))
        // A day before min is out of range; a day between min and max passes.
        assertEquals(SignatureFieldProblem.DATE_RANGE, date.problem("2025-12-31"))
        assertNull(date.problem("2026-06-30"))
        // A timestamp keeps only its date, arranged by the pattern. A value that is not a date,
        // such as "June", comes back unchanged.
        assertEquals("30/06/2026", formatFieldDate("2026-06-30T10:00:00Z", "DD/MM/YYYY"))
        assertEquals("June", formatFieldDate("June", "MM/DD/YYYY"))

        // Names: controls and separators collapse; 2..200 code points.
        assertEquals("Ana María", SignatureFields.cleanName(" Ana\u0007\u00A0 María\n"))
        // After cleaning, " A " is one code point, below the minimum of two.
        assertFalse(SignatureFields.isValidName(" A "))
        // A double space does not add an empty initial.
        assertEquals("AM", "Ana  María".initialsOf())
        // 101 letters are over canType's limit.
        assertFalse(canType("A".repeat(101)))
        assertTrue(canType("Ana María"))
    }

    @Test
    fun serverRefusalsMapToFieldProblems() {
        val field = SignatureFormField("t", SignatureFieldType.TEXT, 0, SignatureFieldBox(0f, 0f, 1f, 1f), true, "Name", rules = SignatureFieldRules(maxLength = 3))
        fun invalid(reason: String, text: String?) = SignatureFields.invalid(
            ApiException(400, "Invalid", "signature_field_invalid", JsonObject().apply { addProperty("reason", reason) }), field, text,
        )
        // The "length" reason is resolved against the field's own rules: " abcd " is 4 once
        // trimmed, over maxLength 3, so it is TOO_LONG. With no text it is TOO_SHORT.
        assertEquals(SignatureFieldProblem.TOO_LONG, invalid("length", " abcd "))
        assertEquals(SignatureFieldProblem.TOO_SHORT, invalid("length", null))
        // "strokes" maps to IMAGE, and any other reason to REFUSED.
        assertEquals(SignatureFieldProblem.IMAGE, invalid("strokes", null))
        assertEquals(SignatureFieldProblem.REFUSED, invalid("other", null))
        // With no details object, or with an exception that is not an ApiException, the result is
        // null.
        assertNull(SignatureFields.invalid(ApiException(400, "Invalid", "signature_field_invalid"), field, "x"))
        assertNull(SignatureFields.invalid(IllegalStateException(), field, "x"))

        val missing = JsonObject().apply { add("fields", JsonParser.parseString("""["a", {"id":"b"}, "c"]""")) }
        // Only the string entries are returned; the object in the list is skipped.
        assertEquals(listOf("a", "c"), SignatureFields.missing(ApiException(400, "Required", SignatureFields.REQUIRED_CODE, missing)))
        // Any other error code gives null.
        assertNull(SignatureFields.missing(ApiException(400, "Other", "other")))
    }

    @Test
    fun bodiesCarryValuesMarksAndTimeZone() {
        // 30,000 points over two strokes are sent with a stride of 3, each stroke keeping its end
        // (19,999 is off the stride, 9,999 on it).
        val long = List(20_000) { SignaturePoint(it / 20_000f, 0.123456f) }
        val drawing = SignatureDrawing(listOf(long, emptyList(), List(10_000) { SignaturePoint(0.5f, it / 10_000f) }), 2f)
        val body = SignatureFields.valuesBody(
            ApplicationProvider.getApplicationContext(), "abc",
            listOf("t" to SignatureFieldValue.Text("hi"), "c" to SignatureFieldValue.Checked(true), "s" to SignatureFieldValue.Mark(SignatureMark.Drawn(drawing)), "m" to SignatureFieldValue.Mark(null)),
        )
        // The second argument is sent as sha256_original.
        assertEquals("abc", body["sha256_original"])
        val values = (body["values"] as List<*>).map { (it as Map<*, *>)["value"] }
        assertEquals("hi", values[0])
        assertEquals(true, values[1])
        // A field with a null mark is sent with a null value.
        assertNull(values[3])
        val mark = values[2] as Map<*, *>
        assertEquals("drawn", mark["method"])
        assertTrue((mark["image"] as String).isNotEmpty())
        val strokes = mark["strokes"] as List<*>
        // Traced: the 20,000-point stroke keeps indices 0, 3 … 19,998 (6,667 points) plus its end
        // 19,999, giving 6,668. The 10,000-point stroke keeps 0 … 9,999, giving 3,334, since its
        // end is already on the stride. The empty stroke is dropped.
        assertEquals(listOf(6_668, 3_334), strokes.map { (it as List<*>).size })
        // The first point (0, 0.123456) is rounded to four decimals.
        assertEquals(listOf(0.0f, 0.1235f), (strokes[0] as List<*>)[0])

        assertEquals(mapOf("timezone" to "Europe/Madrid"), SignatureFields.signBody("Europe/Madrid"))
        // A 65-character zone is left out, so the body is empty.
        assertEquals(emptyMap<String, Any>(), SignatureFields.signBody("x".repeat(65)))
        // The empty second argument adds nothing, and consent is always sent as true here.
        assertEquals(mapOf("full_name" to "Ana", "electronic_signature_consent" to true), SignatureFields.simpleSignBody("Ana", ""))
        // An unknown font falls back to CAVEAT. A drawn adoption with nothing else gives null.
        assertEquals(SignatureAdoption.Typed(SignatureFont.CAVEAT), SignatureFields.adoption(JsonParser.parseString("""{"method":"typed","font":"comic"}""")))
        assertNull(SignatureFields.adoption(JsonParser.parseString("""{"method":"drawn"}""")))
    }
}
