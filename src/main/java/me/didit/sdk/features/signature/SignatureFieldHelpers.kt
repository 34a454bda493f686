/*
 * Validates signature form fields, chooses the mark to render from an adopted signature, formats
 * ISO dates, and draws typed or hand-drawn marks onto a Canvas. Lengths are counted in code points
 * throughout, so each emoji or other surrogate pair counts as one character. drawMark sends
 * drawings to drawStrokes and typed text through typedPaint. typedPaint reads and fills a shared
 * per-font typeface cache. The JsonObject helpers return null or a default when a value is absent
 * or has the wrong kind.
 */
package me.didit.sdk.features.signature

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import kotlin.math.max
import unnamed.wx3

const val MAX_TYPED_SIGNATURE = 100

const val MAX_TYPED_INITIALS = 10

private const val TYPED_SIZE = 0.7f

private const val STROKE = 0.016f

private const val MIN_SPAN = 0.05f

private val ISO_DAY = Regex("^(\\d{4})-(\\d{2})-(\\d{2})")

private val WHITESPACE = Regex("[\\s\\p{Z}]+")

/**
 * Rejects blank text, trimmed text over 100 code points, and text whose initials exceed 10 code
 * points. For example, eleven space-separated words give eleven initials and fail.
 */
fun canType(text: String): Boolean =
    !text.isBlank() &&
        codePointLength(text.trim()) <= MAX_TYPED_SIGNATURE &&
        codePointLength(text.initialsOf()) <= MAX_TYPED_INITIALS

internal fun JsonObject.number(key: String): Number? =
    primitive(key)?.takeIf { it.isNumber }?.asNumber

/**
 * Missing keys, JSON null, objects and arrays all yield null, because none of them is a
 * JsonPrimitive.
 */
private fun JsonObject.primitive(key: String): JsonPrimitive? = get(key) as? JsonPrimitive

fun SignatureFormField.problem(value: String): SignatureFieldProblem? {
    val trimmed = value.trim()
    // Empty input is not reported here, so a required-but-empty check has to happen elsewhere.
    if (trimmed.isEmpty()) return null

    return if (type == SignatureFieldType.DATE) {
        val min = rules.min
        val max = rules.max
        // Bounds are compared as strings, which orders correctly only when both sides are
        // zero-padded year-month-day text.
        if ((min != null && trimmed < min) || (max != null && trimmed > max)) {
            SignatureFieldProblem.DATE_RANGE
        } else {
            null
        }
    } else {
        // Checks run in order, so text that is too short is reported as TOO_SHORT even if it also
        // fails the pattern.
        when {
            codePointLength(trimmed) < rules.minLength -> SignatureFieldProblem.TOO_SHORT
            codePointLength(trimmed) > rules.maxLength -> SignatureFieldProblem.TOO_LONG
            rules.pattern?.matches(trimmed) == false -> SignatureFieldProblem.PATTERN
            else -> null
        }
    }
}

val SignatureDocument.hasFields: Boolean
    get() = fields.isNotEmpty()

val SignatureDocument.steps: List<SignatureFormField>
    get() = fields.filterNot { it.readOnly }

/**
 * Only editable fields can be missing; read-only fields never appear here.
 */
val SignatureDocument.missing: List<SignatureFormField>
    get() = steps.filterNot { it.complete }

/**
 * Returns null only for a drawn adoption that lacks the requested drawing. Typed initials are
 * derived from the text instead.
 */
fun SignatureAdoption.mark(initials: Boolean, text: String): SignatureMark? =
    when (this) {
        is SignatureAdoption.Typed ->
            SignatureMark.Typed(if (initials) text.initialsOf() else text, font)

        is SignatureAdoption.Drawn -> {
            val drawing = if (initials) this.initials else signature
            drawing?.let(SignatureMark::Drawn)
        }
    }

fun formatFieldDate(iso: String, format: String): String {
    // The regex is anchored only at the start, so any time suffix is dropped. Input without a
    // leading year-month-day is returned unchanged.
    val match = ISO_DAY.find(iso) ?: return iso
    val year = match.groupValues[1]
    val month = match.groupValues[2]
    val day = match.groupValues[3]
    return when (format) {
        "DD/MM/YYYY" -> "$day/$month/$year"
        "MM/DD/YYYY" -> "$month/$day/$year"
        else -> "$year-$month-$day"
    }
}

fun codePointLength(value: String): Int =
    value.codePointCount(0, value.length)

/**
 * For example, "  Ada  King " yields "AK", because leading and trailing separators produce empty
 * pieces that are filtered out.
 */
fun String.initialsOf(): String =
    split(WHITESPACE)
        .filter(String::isNotEmpty)
        .map(String::firstCodePointOf)
        .joinToString("")

private fun String.firstCodePointOf(): String =
    substring(0, offsetByCodePoints(0, 1))

fun drawMark(
    context: Context,
    canvas: Canvas,
    mark: SignatureMark,
    width: Float,
    height: Float,
    color: Int,
    centered: Boolean = false,
) {
    when (mark) {
        is SignatureMark.Drawn ->
            canvas.drawStrokes(mark.drawing, width, height, color, margin = true, centered = centered)

        is SignatureMark.Typed -> {
            val paint = typedPaint(context, mark, height * TYPED_SIZE).apply {
                this.color = color
            }
            // If the text is too wide, the size shrinks by width/measured: 250px of text in a
            // 200px box is scaled to 0.8.
            val measured = paint.measureText(mark.text)
            if (measured > width) {
                paint.textSize *= width / measured
            }
            val metrics = paint.fontMetrics
            // The text is measured again after the shrink so that centering uses the final width.
            val x = if (centered) (width - paint.measureText(mark.text)) / 2f else 0f
            // Ascent is negative, so this baseline centres the span from ascent to descent
            // vertically.
            val y = (height - metrics.ascent - metrics.descent) / 2f
            canvas.drawText(mark.text, x, y, paint)
        }
    }
}

internal fun typedPaint(
    context: Context,
    typed: SignatureMark.Typed,
    size: Float,
): Paint {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // The first typeface resolved for a font is cached, including the DEFAULT fallback, so a
        // failed load is not retried.
        typeface = typefaces.getOrPut(typed.font) {
            wx3.a(context, typed.font.resource) ?: Typeface.DEFAULT
        }
        textSize = size
    }

    // Fall back to the default typeface when the chosen font lacks a glyph.
    if (!paint.canWrite(typed.text)) {
        paint.typeface = Typeface.DEFAULT
    }
    return paint
}

/**
 * A process-wide map with no synchronisation, shared by every typedPaint call.
 */
private val typefaces = mutableMapOf<SignatureFont, Typeface>()

private fun Paint.canWrite(text: String): Boolean {
    var index = 0
    while (index < text.length) {
        val codePoint = text.codePointAt(index)
        // Blank code points are skipped, so only visible characters decide the font fallback.
        val blank = Character.isWhitespace(codePoint) || Character.isSpaceChar(codePoint)
        if (!blank && !hasGlyph(String(Character.toChars(codePoint)))) return false
        index += Character.charCount(codePoint)
    }
    return true
}

// With [margin], the drawing is cropped to its own bounds and padded; otherwise the whole
// aspect-by-1 box is fitted.
fun Canvas.drawStrokes(
    drawing: SignatureDrawing,
    width: Float,
    height: Float,
    color: Int,
    margin: Boolean,
    centered: Boolean = false,
) {
    val points = drawing.strokes.flatten()
    if (points.isEmpty()) return

    // X is multiplied by aspect, so x spans 0..aspect while y spans 0..1.
    val minimumX = if (margin) points.minOf { it.x } * drawing.aspect else 0f
    val minimumY = if (margin) points.minOf { it.y } else 0f
    var spanX = if (margin) {
        val span = points.maxOf { it.x } * drawing.aspect - minimumX
        // MIN_SPAN keeps a dot or a straight line from producing an infinite scale. For example, a
        // horizontal line with a y span of 0 uses 0.05.
        if (span < MIN_SPAN) MIN_SPAN else span
    } else {
        drawing.aspect
    }
    var spanY = if (margin) {
        val span = points.maxOf { it.y } - minimumY
        if (span < MIN_SPAN) MIN_SPAN else span
    } else {
        1f
    }

    // Adds 6% of the height as padding on each side.
    val padding = if (margin) height * 0.06f * 2f else 0f
    // Uses one scale for both axes to keep proportions. For example, 300x100 with 12px padding and
    // spans 2 by 0.5 gives min(144, 176) = 144.
    val scale = minOf((width - padding) / spanX, (height - padding) / spanY)
    val offsetX = if (centered) (width - spanX * scale) / 2f else padding / 2f
    val offsetY = (height - spanY * scale) / 2f

    fun x(point: SignaturePoint) =
        offsetX + (point.x * drawing.aspect - minimumX) * scale

    fun y(point: SignaturePoint) =
        offsetY + (point.y - minimumY) * scale

    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        // Stroke width follows the scale but is never below one pixel.
        strokeWidth = max(STROKE * scale, 1f)
    }

    drawing.strokes.forEach { stroke ->
        if (stroke.isEmpty()) return@forEach

        // A single-point path would draw nothing, so the point becomes a filled dot as wide as the
        // stroke.
        if (stroke.size == 1) {
            paint.style = Paint.Style.FILL
            drawCircle(x(stroke[0]), y(stroke[0]), paint.strokeWidth / 2f, paint)
            paint.style = Paint.Style.STROKE
            return@forEach
        }

        val path = Path().apply {
            moveTo(x(stroke[0]), y(stroke[0]))
            // Each point acts as a control point, with the curve ending at the midpoint to the
            // next point, which smooths corners.
            stroke.zipWithNext().forEach { (current, next) ->
                quadTo(
                    x(current),
                    y(current),
                    (x(current) + x(next)) / 2f,
                    (y(current) + y(next)) / 2f,
                )
            }
            // The curves stop at the last midpoint, so the path is finished with a line to the
            // final point.
            lineTo(x(stroke.last()), y(stroke.last()))
        }
        drawPath(path, paint)
    }
}

internal fun JsonObject.string(key: String): String? =
    primitive(key)?.takeIf(JsonPrimitive::isString)?.asString

internal fun JsonObject.boolean(key: String): Boolean? =
    primitive(key)?.takeIf(JsonPrimitive::isBoolean)?.asBoolean

/**
 * A missing or non-numeric value gives 0, and any value is clamped to between 0 and 1.
 */
internal fun JsonObject.fraction(key: String): Float =
    (number(key)?.toFloat() ?: 0f).coerceIn(0f, 1f)

internal fun JsonArray?.orEmpty(): List<JsonElement> =
    this?.toList().orEmpty()
