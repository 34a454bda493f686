package me.didit.sdk.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.toArgb

/** CSS hex of a color, `#RRGGBB`, with a trailing alpha byte (`#RRGGBBAA`) when it isn't opaque. */
internal fun cssHex(color: Color): String {
    val argb = color.toArgb()
    val rgb = "#%06X".format(argb and 0xFFFFFF)
    val alpha = argb ushr 24
    return if (alpha == 0xFF) rgb else rgb + "%02X".format(alpha)
}

/** The page background as drawn: a translucent configured color is laid over white. */
internal fun opaquePageBackground(color: Color): Color =
    if (color.alpha >= 1f) color else color.compositeOver(Color.White)
