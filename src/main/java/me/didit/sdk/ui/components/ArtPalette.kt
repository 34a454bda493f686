/*
 * Supplies the colours the art helpers draw with. Primary and background are passed in, and `dark`
 * selects every fixed neutral and tint. `current()` builds a palette from the live `ThemeManager`
 * values.
 */
package me.didit.sdk.ui.components

import me.didit.sdk.ui.theme.ThemeManager
import unnamed.IconBrushDefaults
import unnamed.argbColor

data class ArtPalette(val primary: Long, val dark: Boolean, val background: Long) {
    /**
     * Derived values are computed at construction and are not constructor parameters, so `equals`
     * and `copy` depend only on primary, dark and background.
     */
    val paper = if (dark) argbColor(0xFF202028) else IconBrushDefaults.light
    val surface = if (dark) argbColor(0xFF2A2A34) else argbColor(0xFFF3F4F6)
    val surface2 = if (dark) argbColor(0xFF3B3B47) else argbColor(0xFFE3E5EA)
    val line = if (dark) argbColor(0xFF464652) else argbColor(0xFFD9DCE2)
    val ink = if (dark) IconBrushDefaults.withAlpha(0.32f, IconBrushDefaults.light) else IconBrushDefaults.withAlpha(
        0.24f,
        INK
    )
    /**
     * Tinted primary: 0.32 in dark mode, 0.22 in light mode.
     */
    val primary22 = IconBrushDefaults.withAlpha(if (dark) 0.32f else 0.22f, primary)
    val shadow = if (dark) IconBrushDefaults.withAlpha(0.45f, IconBrushDefaults.darkBase) else IconBrushDefaults.withAlpha(
        0.06f,
        INK
    )

    /**
     * Alpha is chosen by mode and by whether the colour equals `primary`: for example 0.2 for
     * primary in dark mode, 0.1 for any other colour in light mode.
     */
    fun halo(color: Long) = IconBrushDefaults.withAlpha(
        if (dark) (if (color == primary) 0.2f else 0.13f) else (if (color == primary) 0.11f else 0.1f), color
    )

    override fun toString(): String =
        "ArtPalette(primary=${IconBrushDefaults.colorToString(primary)}, dark=$dark, background=${IconBrushDefaults.colorToString(background)})"

    companion object {
        /** Near-black ink the light palette tints its ink and shadow from. */
        private val INK = argbColor(0xFF111113)

        fun current(): ArtPalette {
            // `button1` is used as the primary colour.
            return ArtPalette(ThemeManager.button1.value.toLong(), ThemeManager.isDark, ThemeManager.background.value.toLong())
        }
    }
}
