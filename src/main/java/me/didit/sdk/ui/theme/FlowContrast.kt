/*
 * Builds a contrast-checked color set from four hex colors: an opaque background, a primary color,
 * a button fill with its label color, and link colors for light and dark surfaces. Translucent
 * inputs are first flattened onto an opaque backdrop. Each pair is then scored with the WCAG
 * relative-luminance contrast ratio. Where a pair falls short, nearestShade moves the color toward
 * black or white until it passes. of is the entry point, and the helpers keep no mutable state.
 */
package me.didit.sdk.ui.theme

import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

data class FlowContrast(
    val background: String,
    val primary: String,
    val button: Button,
    val lightLink: Link,
    val darkLink: Link,
) {

    /**
     * ratio is the contrast between fill and label after any shade shift.
     */
    data class Button(val fill: String, val label: String, val ratio: Double)

    /**
     * ratio is the lowest contrast of color against the surfaces it was checked on.
     */
    data class Link(val color: String, val ratio: Double)

    companion object {
        /**
         * 4.5:1 is the WCAG AA minimum for normal-size text.
         */
        private const val MIN_RATIO = 4.5
        /**
         * Largest shift, in percent, at which the option that keeps the given label is still
         * preferred over a fixed label that needs less shift.
         */
        private const val MAX_FILL_SHIFT = 10

        private val LABELS = listOf("#FFFFFF", "#1A1A1A")
        private val LIGHT_SURFACES = listOf("#FFFFFF", "#F4F7FF")
        private val DARK_SURFACES = listOf("#0B0B0D", "#111113", "#151517", "#0F1420")

        /**
         * Accepts 3, 4, 6 or 8 hex digits after '#', in any case; the 4- and 8-digit forms carry
         * alpha last.
         */
        private val HEX = Regex("^#(?:[0-9a-f]{3,4}|[0-9a-f]{6}|[0-9a-f]{8})$", RegexOption.IGNORE_CASE)

        fun of(
            fill: String?,
            textColor: String?,
            cameraOutline: String?,
            terminalSurface: String?,
        ): FlowContrast? {
            val inputs = listOf(fill, textColor, cameraOutline, terminalSurface)
            // Any null or malformed input makes the whole result null, never a partial set.
            if (inputs.any { it == null || !it.trim().matches(HEX) }) return null

            val labelColor = cameraOutline!!
            // The fill's alpha is dropped, so background is always opaque and can serve as the
            // backdrop for every later flatten.
            val background = rgb(fill!!).hex()
            val surface = flatten(terminalSurface!!, background)
            val primary = flatten(textColor!!, background)
            val flattenLabel: (String) -> String = { backdrop -> flatten(labelColor, backdrop) }

            // The label is flattened over the fill it sits on, so a translucent label is judged as
            // it will render.
            val label = flattenLabel(primary)
            val ratio = ratio(label, primary)
            val button = if (ratio >= MIN_RATIO) {
                Button(primary, label, ratio)
            } else {
                // This option keeps the given label and shifts only the fill. Each LABELS entry
                // that differs from the flattened label becomes a fixed opaque label with its own
                // shifted fill.
                val nearest = nearestShade(primary) { candidate ->
                    ratio(flattenLabel(candidate), candidate)
                }
                val nearestOption = Option(null, nearest)
                val candidates = listOf(nearestOption) + LABELS.filter { it != label }
                    .map { candidate ->
                        val shade = nearestShade(primary) { ratio(candidate, it) }
                        Option(candidate, shade)
                    }
                // nearestOption comes first in candidates, so it heads passing exactly when it
                // passes. For example, it is kept at an 8% shift even if white needs only 2%. If
                // it needs 14% and white needs 6%, white wins. sortedBy is stable, so ties keep
                // list order.
                val chosen = candidates
                    .filter { it.shade.ratio >= MIN_RATIO }
                    .let { passing ->
                        if (passing.first() === nearestOption && nearestOption.shade.percent <= MAX_FILL_SHIFT) {
                            nearestOption
                        } else {
                            passing.sortedBy { it.shade.percent }.first()
                        }
                    }
                Button(
                    chosen.shade.hex,
                    chosen.label ?: flattenLabel(chosen.shade.hex),
                    chosen.shade.ratio,
                )
            }

            // Through minOf in linkFor, the link must reach the ratio against every listed surface
            // at once.
            val lightLink = linkFor(primary, listOf(background, surface) + LIGHT_SURFACES)
            val darkLink = linkFor(primary, DARK_SURFACES)
            return FlowContrast(background, primary, button, lightLink, darkLink)
        }

        private fun flatten(hex: String, backdrop: String): String {
            val color = rgb(hex)
            // Blends the backdrop toward the color by its alpha. For example, #FF000080 over
            // #FFFFFF has alpha ≈ 0.502, which gives #FF7F7F.
            val over = if (color.alpha < 1.0) mix(rgb(backdrop), color, color.alpha * 100) else color
            return over.hex()
        }

        private fun luminance(hex: String): Double {
            val c = rgb(hex)
            return 0.2126 * linear(c.r) + 0.7152 * linear(c.g) + 0.0722 * linear(c.b)
        }

        private fun linear(c: Int): Double {
            val x = c / 255.0
            // This is the sRGB transfer curve used by the WCAG luminance formula.
            return if (x <= 0.03928) x / 12.92 else ((x + 0.055) / 1.055).pow(2.4)
        }

        internal fun ratio(a: String, b: String): Double {
            val la = luminance(a)
            val lb = luminance(b)
            // The result lies in 1..21. White against black gives 1.05 / 0.05 = 21.
            return (max(la, lb) + 0.05) / (min(la, lb) + 0.05)
        }

        private fun linkFor(surface: String, surfaces: List<String>): Link {
            val nearest = nearestShade(surface) { color -> surfaces.minOf { ratio(color, it) } }
            return Link(nearest.hex, nearest.ratio)
        }

        // Mixes the color toward black or white in 1% steps until MIN_RATIO is reached;
        // otherwise returns the best shade found.
        private fun nearestShade(surface: String, ratioFor: (String) -> Double): Shade {
            val from = rgb(surface)
            // The 0% shade is the original color, so best starts with no shift.
            var best = Shade(surface, 0, ratioFor(surface))
            for (percent in 0..100) {
                // The return comes at the first percent that passes, so the shift is as small as
                // possible, with black tried before white. If nothing passes, the strict > keeps
                // the highest ratio at its smallest percent.
                for (target in listOf(BLACK, WHITE)) {
                    val shade = mix(from, target, percent.toDouble()).hex()
                    val value = ratioFor(shade)
                    if (value >= MIN_RATIO) return Shade(shade, percent, value)
                    if (value > best.ratio) best = Shade(shade, percent, value)
                }
            }
            return best
        }

        private class Shade(val hex: String, val percent: Int, val ratio: Double)

        private class Option(val label: String?, val shade: Shade)

        private class Rgb(val r: Int, val g: Int, val b: Int, val alpha: Double = 1.0) {
            /**
             * Always six uppercase digits with no alpha, so results compare equal to the LABELS
             * entries.
             */
            fun hex(): String = "#" + listOf(r, g, b)
                .joinToString("") { it.toString(16).padStart(2, '0') }
                .uppercase()
        }

        private val BLACK = Rgb(0, 0, 0)
        private val WHITE = Rgb(255, 255, 255)

        private fun rgb(hex: String): Rgb {
            var value = hex.trim().removePrefix("#")
            // Short forms double each digit: "abc" becomes "aabbcc", and "abcd" becomes
            // "aabbccdd".
            if (value.length <= 4) value = value.map { "$it$it" }.joinToString("")
            fun channel(offset: Int): Int = value.substring(offset, offset + 2).toInt(16)
            return Rgb(
                channel(0),
                channel(2),
                channel(4),
                if (value.length == 8) channel(6) / 255.0 else 1.0,
            )
        }

        private fun mix(a: Rgb, b: Rgb, percentOfB: Double): Rgb {
            fun step(from: Int, to: Int): Int =
                Math.round((to - from) * percentOfB / 100.0 + from).toInt()
            return Rgb(step(a.r, b.r), step(a.g, b.g), step(a.b, b.b))
        }
    }
}
