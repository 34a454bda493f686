package me.didit.sdk.ui.theme

import android.graphics.Color as AndroidColor
import androidx.compose.ui.graphics.Color

/**
 * Parse a hex color string to a Compose [Color]. Accepts `#RGB`, `#RRGGBB`, `#AARRGGBB`.
 *
 * @param fallback Returned when the string can't be parsed.
 */
internal fun String.toColor(fallback: Color = Color.Unspecified): Color =
    toColorOrNull() ?: fallback

/** Parse a hex color string, or null if it can't be parsed — for callers using their own fallback. */
internal fun String.toColorOrNull(): Color? {
    // The leading "#" is optional, so "FF00AA" parses like "#FF00AA".
    val clean = removePrefix("#")
    return try {
        when (clean.length) {
            // Shorthand doubles each digit, so "F0A" becomes "#FF00AA".
            3 -> {
                Color(
                    AndroidColor.parseColor(
                        "#${clean[0].toString().repeat(2)}${clean[1].toString().repeat(2)}${
                            clean[2].toString().repeat(2)
                        }"
                    )
                )
            }

            6 -> Color(AndroidColor.parseColor("#$clean"))
            // Eight digits are read alpha first, as AARRGGBB.
            8 -> Color(AndroidColor.parseColor("#$clean"))
            else -> null
        }
    } catch (_: Exception) {
        // parseColor throws on non-hex digits, and that becomes null here.
        null
    }
}
