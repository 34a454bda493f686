// Stands for androidx.compose.ui.graphics.ColorKt (toArgb) on Color's packed long value.
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

object ColorUtils {
    @JvmStatic fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()

    /** androidx.core.graphics.ColorUtils.calculateLuminance. */
    @JvmStatic fun luminance(color: Int): Double = androidx.core.graphics.ColorUtils.calculateLuminance(color)

    /** androidx.core.graphics.ColorUtils.compositeColors: foreground over background. */
    @JvmStatic fun blendOver(foreground: Int, background: Int): Int =
        androidx.core.graphics.ColorUtils.compositeColors(foreground, background)

    /** Color(argb: Long) and Color.toArgb(), under the questionnaire fields' names. */
    @JvmStatic fun colorFromLong(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic fun colorToArgb(color: Long): Int = toArgb(color)

    /** Color(argb: Long) under the consent asterisk's name. */
    @JvmStatic fun color(argb: Long): Long = colorFromLong(argb)
    /** Color(argb: Long), the packed colour value, under SelfieIntroVideoKt's name. */
    @JvmStatic fun normalize(argb: Long): Long = Color(argb).value.toLong()
}
