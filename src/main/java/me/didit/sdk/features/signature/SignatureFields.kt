package me.didit.sdk.features.signature

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Base64
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.io.ByteArrayOutputStream
import kotlin.math.roundToInt
import me.didit.sdk.core.network.ApiException

/** Field-mode logic for signature documents: formatting, validation, error mapping and
 * request body building. */
object SignatureFields {

    // -- contract constants (machine codes + wire names) --

    const val HEADER = "X-Didit-Signature-Fields"

    // Server error codes, matched on ApiException.errorCode.
    const val REQUIRED_CODE = "signature_field_required"
    const val NOT_FOUND = "signature_field_not_found"
    const val NAME_REQUIRED = "signature_name_required"
    const val NAME_TOO_LONG = "signature_name_too_long"
    const val READ_ONLY = "signature_field_read_only"
    /** Error whose reason is mapped into a typed SignatureFieldProblem. */
    private const val INVALID = "signature_field_invalid"

    private const val MODE_FIELDS = "fields"

    // Name rules, counted in code points after cleaning.
    const val NAME_MIN = 2
    const val NAME_MAX = 200

    // -- rendering knobs --

    /** Ink color as an ARGB int. */
    const val INK = 0xFF1B2A4A.toInt()
    /** Maximum PNG width per mark. */
    private const val PNG_WIDTH = 900
    /** Typed-mark PNG height — width is content-fit. */
    private const val TYPED_HEIGHT = 240

    /** Caps on the stroke data sent for a drawn mark. */
    private const val MAX_STROKES = 50
    private const val MAX_POINTS = 10_000
    /** Longest time zone id sent in the sign body. */
    private const val MAX_TIME_ZONE = 64

    /** Types that default to read-only when the server doesn't say whether they're editable. */
    private val COMPUTED = setOf(
        SignatureFieldType.FULL_NAME, SignatureFieldType.EMAIL,
        SignatureFieldType.DATE_SIGNED, SignatureFieldType.DATA,
    )

    /** Default prefill source per type when the field has no explicit prefill. */
    private val SOURCE_OF = mapOf(
        SignatureFieldType.FULL_NAME to "identity",
        SignatureFieldType.EMAIL to "contact",
    )

    /**
     * This matches the C0 controls, DEL and the C1 range U+0080–U+009F.
     */
    private val CONTROL = Regex("[\\u0000-\\u001f\\u007f-\\u009f]")
    private val SPACES = Regex("[\\s\\p{Z}]+")

    // -- pure body builders --

    /** Replace control characters and runs of whitespace / Unicode separators with single
     * spaces, then trim. */
    fun cleanName(s: String): String =
        s.replace(CONTROL, " ").replace(SPACES, " ").trim()

    /** True if the cleaned name has NAME_MIN…NAME_MAX code points. */
    fun isValidName(s: String): Boolean {
        // Counting code points makes a surrogate pair, such as an emoji, count as 1 rather than 2.
        val c = cleanName(s)
        val n = c.codePointCount(0, c.length)
        return n in NAME_MIN..NAME_MAX
    }

    /** Form-mode consent toggle → the one boolean field. */
    fun codeBody(consent: Boolean): Map<String, Any> =
        if (consent) mapOf("electronic_signature_consent" to true) else emptyMap()

    /** One-tap body: full name + consent, plus the time zone when it is in range. */
    fun simpleSignBody(fullName: String?, timeZone: String): Map<String, Any?> =
        mapOf("full_name" to fullName, "electronic_signature_consent" to true) + signBody(timeZone)

    /** timezone body only when 1…64 chars, else empty. */
    fun signBody(timeZone: String): Map<String, Any> =
        if (timeZone.length in 1..MAX_TIME_ZONE) mapOf("timezone" to timeZone) else emptyMap()

    fun valuesPath(documentId: String): String = "/v2/session/signature/documents/$documentId/fields/"

    /** Body for posting field values: the original document hash plus one entry per field. */
    fun valuesBody(
        context: Context,
        sha256: String,
        values: List<Pair<String, SignatureFieldValue>>,
    ): Map<String, Any?> =
        mapOf(
            "sha256_original" to sha256,
            "values" to values.map { (fieldId, value) ->
                mapOf("field_id" to fieldId, "value" to valueJson(context, value))
            },
        )

    // -- decoder helpers --

    private fun rules(o: JsonObject?): SignatureFieldRules {
        // A missing validation object gives default rules. Within an object, absent lengths
        // default to 0 and 500, and an uncompilable pattern becomes null.
        if (o == null) return SignatureFieldRules()
        return SignatureFieldRules(
            o.number("min_length")?.toInt() ?: 0,
            o.number("max_length")?.toInt() ?: 500,
            o.string("pattern")?.let { runCatching { Regex(it) }.getOrNull() },
            o.string("min"), o.string("max"),
        )
    }

    /**
     * Rounds to 4 decimal places, so 0.123456 becomes 1234.56, then 1235, then 0.1235.
     */
    private fun round(v: Float): Float = (v * 10_000f).roundToInt() / 10_000f

    /** Downsampled stroke points — rounded to 4 places, at most MAX_STROKES strokes and
     * about MAX_POINTS points in total. */
    private fun strokes(drawing: SignatureDrawing): List<List<List<Float>>> {
        // Empty strokes are dropped before the cap, so they never use up one of the MAX_STROKES
        // slots.
        val kept = drawing.strokes.filter { it.isNotEmpty() }.take(MAX_STROKES)
        var total = 0; for (s in kept) total += s.size
        // Same stride across all strokes; each stroke keeps its last point.
        val stride = ((total + MAX_POINTS - 1) / MAX_POINTS).coerceAtLeast(1)
        // One stride applies to every stroke. For example, 25,000 points give a stride of (25,000
        // + 9,999) / 10,000 = 3, so indices 0, 3, 6 and so on are kept, plus each stroke's last
        // point.
        return kept.map { stroke ->
            val pts = stroke.filterIndexed { i, _ -> i % stride == 0 || i == stroke.size - 1 }
            pts.map { listOf(round(it.x), round(it.y)) }
        }
    }

    /** JSON value for one field. */
    private fun valueJson(context: Context, v: SignatureFieldValue): Any? = when (v) {
        is SignatureFieldValue.Text -> v.text
        is SignatureFieldValue.Checked -> v.checked
        is SignatureFieldValue.Mark -> {
            // A Mark value with no mark is sent as JSON null.
            when (val m = v.mark ?: return null) {
                is SignatureMark.Typed -> mapOf(
                    "method" to "typed",
                    "typed_text" to m.text,
                    "font" to m.font.wire,
                    "image" to png(context, m),
                )
                is SignatureMark.Drawn -> mapOf(
                    "method" to "drawn",
                    "image" to png(context, m),
                    "strokes" to strokes(m.drawing),
                )
            }
        }
    }

    /** Renders a mark to a base64 PNG (no line wrapping). */
    fun png(context: Context, mark: SignatureMark): String {
        // A drawn mark's height is 900 divided by its aspect, so an aspect of 2 gives 450. The
        // aspect floor of 0.1 avoids dividing by zero, and the result is then clamped to 1…900. A
        // typed mark's width is the text measured at size 168 plus 48 of padding, also clamped to
        // 1…900.
        val (width, height) = when (mark) {
            is SignatureMark.Drawn ->
                PNG_WIDTH to (PNG_WIDTH / mark.drawing.aspect.coerceAtLeast(0.1f)).toInt().coerceIn(1, PNG_WIDTH)
            is SignatureMark.Typed ->
                (typedPaint(context, mark, 168f).measureText(mark.text) + 48f).toInt()
                    .coerceIn(1, PNG_WIDTH) to TYPED_HEIGHT
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        when (mark) {
            is SignatureMark.Drawn ->
                Canvas(bitmap).drawStrokes(mark.drawing, width.toFloat(), height.toFloat(), INK, false, false)
            is SignatureMark.Typed ->
                drawMark(context, Canvas(bitmap), mark, width.toFloat(), height.toFloat(), INK, true)
        }
        val bytes = ByteArrayOutputStream().use { stream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.toByteArray()
        }
        // The bitmap is recycled once its bytes are compressed, because only the encoded PNG is
        // returned.
        bitmap.recycle()
        // NO_WRAP keeps the base64 text on one line with no line breaks.
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    /**
     * Only the "typed" method produces an adoption. An unknown font falls back to CAVEAT.
     */
    fun adoption(raw: JsonElement?): SignatureAdoption? {
        val o = raw as? JsonObject ?: return null
        return when (o.string("method")) {
            "typed" -> SignatureAdoption.Typed(
                SignatureFont.entries.firstOrNull { it.wire == o.string("font") } ?: SignatureFont.CAVEAT,
            )
            else -> null
        }
    }

    // -- error mapping --

    /** Maps a field-invalid server error to a typed problem; null for any other error. */
    fun invalid(e: Throwable, field: SignatureFormField, text: String?): SignatureFieldProblem? {
        val error = (e as? ApiException)?.takeIf { it.errorCode == INVALID } ?: return null
        // An error with this code but no response body yields null, not REFUSED.
        val body = error.responseBody ?: return null
        // For "length", a trimmed text longer than maxLength in code points means TOO_LONG.
        // Anything else, including null text, is treated as TOO_SHORT.
        return when (body.string("reason")) {
            "strokes", "signature_shape", "image" -> SignatureFieldProblem.IMAGE
            "not_a_date", "out_of_range" -> SignatureFieldProblem.DATE_RANGE
            "length" ->
                if ((text?.trim()?.let(::codePointLength) ?: 0) > field.rules.maxLength) SignatureFieldProblem.TOO_LONG
                else SignatureFieldProblem.TOO_SHORT
            "typed_text" -> SignatureFieldProblem.TYPED_TEXT
            "pattern" -> SignatureFieldProblem.PATTERN
            else -> SignatureFieldProblem.REFUSED
        }
    }

    /** Ids of the missing required fields from a field-required error; null for any other error. */
    fun missing(e: Throwable): List<String>? {
        // A matching error with no "fields" array gives an empty list, not null. Non-primitive
        // entries are skipped.
        val error = (e as? ApiException)?.takeIf { it.errorCode == REQUIRED_CODE } ?: return null
        return (error.responseBody?.get("fields") as? JsonArray).orEmpty()
            .mapNotNull { (it as? JsonPrimitive)?.asString }
    }

    // -- decoding --

    /** Decode the `fields` array into SignatureFormField sorted by position. Entries without
     * an id or with an unknown type are skipped. */
    fun parse(mode: String?, raw: JsonArray?): List<SignatureFormField> {
        // A null mode is treated as field mode. Any other mode yields no fields.
        if (mode != null && mode != MODE_FIELDS) return emptyList()
        return raw.orEmpty().mapIndexedNotNull { index, el ->
            val o = el as? JsonObject ?: return@mapIndexedNotNull null
            val id = o.string("id") ?: return@mapIndexedNotNull null
            val type = SignatureFieldType.entries.firstOrNull { it.wire == o.string("type") }
                ?: return@mapIndexedNotNull null
            val validation = o.get("validation") as? JsonObject
            // A JSON null value is treated the same as an absent one.
            val raw0 = o.get("value").takeUnless { it == null || it.isJsonNull }
            val primitive = raw0 as? JsonPrimitive
            // Only string primitives can supply text. Boolean and numeric values never do.
            val typedText = primitive?.takeIf { it.isString }

            // DATE_SIGNED prefers the server's display_value, while other types prefer the raw
            // value. An empty result becomes null.
            val text = when {
                type == SignatureFieldType.CHECKBOX || type.isMark -> null
                type == SignatureFieldType.DATE_SIGNED ->
                    o.string("display_value") ?: typedText?.asString
                else -> typedText?.asString ?: o.string("display_value")
            }?.takeIf { it.isNotEmpty() }

            // The server's page is 1-based and becomes 0-based here, so a missing page gives 0 and
            // values of 0 or below clamp to 0. An absent "editable" falls back to COMPUTED, and a
            // present one is inverted. Prefill keeps only the text before the first dot, so
            // "identity.x" becomes "identity". sortedBy is stable, so fields with equal positions
            // keep their array order.
            SignatureFormField(
                id, type,
                ((o.number("page")?.toInt() ?: 1) - 1).coerceAtLeast(0),
                SignatureFieldBox(
                    o.fraction("x"), o.fraction("y"),
                    o.fraction("width"), o.fraction("height"),
                ),
                o.boolean("required") ?: type.isMark,
                o.string("label").orEmpty(),
                o.string("placeholder")?.takeIf { it.isNotBlank() },
                // Falls back to the entry's index in the array.
                o.number("position")?.toInt() ?: index,
                rules(validation),
                o.boolean("editable")?.let { !it } ?: (type in COMPUTED),
                text,
                primitive?.takeIf { it.isBoolean }?.asBoolean
                    ?: (o.boolean("checked_by_default") ?: false),
                text != null || raw0 is JsonObject || primitive?.isBoolean == true,
                o.string("prefill")?.substringBefore('.') ?: SOURCE_OF[type],
                o.string("date_format") ?: validation?.string("date_format") ?: "YYYY-MM-DD",
                o.string("image_file")?.takeIf { it.isNotBlank() },
            )
        }.sortedBy { it.order }
    }
}
