/*
 * Holds one theme's thirteen semantic colors as an immutable value, with two built-in presets.
 * ThemeManager swaps between the presets when the device dark mode changes and no white-label
 * config is applied. For a branded theme it builds a fresh Palette and adjusts it with copy.
 */
package me.didit.sdk.ui.theme

import androidx.compose.ui.graphics.Color
import me.didit.sdk.ui.theme.DiditColorValues as DiditColors

/**
 * The 13 resolved semantic colors for a theme.
 */
data class Palette(
    val background: Color,
    val onBackground: Color,
    val primary: Color,
    val secondary: Color,
    val button1: Color,
    val button2: Color,
    val buttonText1: Color,
    val buttonText2: Color,
    val panel: Color,
    val panel10: Color,
    val onPanel1: Color,
    val onPanel2: Color,
    val pillText: Color,
) {
    companion object {
        /**
         * Every slot comes from DiditColorValues, the same defaults that applyWhiteLabel uses for
         * each color a config leaves out. Editing those values changes this preset too.
         */
        val DiditLight =
            Palette(
                background = DiditColors.background,
                onBackground = DiditColors.onBackground,
                primary = DiditColors.primary,
                secondary = DiditColors.secondary,
                button1 = DiditColors.button1,
                button2 = DiditColors.button2,
                buttonText1 = DiditColors.buttonText1,
                buttonText2 = DiditColors.buttonText2,
                panel = DiditColors.panel,
                panel10 = DiditColors.panel10,
                onPanel1 = DiditColors.onPanel1,
                onPanel2 = DiditColors.onPanel2,
                pillText = DiditColors.pillText,
            )

        /**
         * Chosen by diditPalette only when deviceDark is true and no branding is applied. In that
         * case isDiditDark also switches accentText, line and sheetGrabber to their dark values.
         */
        val DiditDark =
            Palette(
                background = Color(0xFF0B0B0F),
                onBackground = Color(0xFFFFFFFF),
                primary = Color(0xFFFFFFFF),
                secondary = Color(0xFF9DA1A1),
                button1 = Color(0xFF2667FF),
                button2 = Color(0xFF1A1A20),
                buttonText1 = Color(0xFFFFFFFF),
                buttonText2 = Color(0xFFFFFFFF),
                panel = Color(0xFF2667FF),
                panel10 = Color(0xFFF7F7F8),
                onPanel1 = Color(0xFF9DA1A1),
                onPanel2 = Color(0xFF1A1A20),
                pillText = Color(0xFFFFFFFF),
            )
    }
}
