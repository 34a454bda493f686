package me.didit.sdk.features.face.capture

import kotlin.math.floor
import kotlin.math.pow

/** Rounds the way JavaScript's Math.round does: halves go up, so -2.5 gives -2. */
fun jsRound(value: Double): Double = floor(value + 0.5)

/** Rounds to [digits] decimals as JavaScript code does it: Math.round(value * 10^digits) / 10^digits. */
fun jsRound(value: Double, digits: Int): Double {
    val scale = 10.0.pow(digits)
    return jsRound(value * scale) / scale
}

/** Whole milliseconds between two System.nanoTime readings, rounded as Math.round does. */
fun jsElapsedMs(startNanos: Long, endNanos: Long): Long = jsRound((endNanos - startNanos) / 1_000_000.0).toLong()

/**
 * A double as JSON.stringify writes it: null for NaN and the infinities (no JSON number form), a
 * whole number without its ".0", otherwise the double itself.
 */
fun jsonNumber(value: Double): Number? = when {
    value.isNaN() || value.isInfinite() -> null
    value == floor(value) && kotlin.math.abs(value) < 1e15 -> value.toLong()
    else -> value
}
