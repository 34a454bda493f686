// Stands for androidx.compose.ui.graphics.ColorKt (Color(argb), toArgb) and Color's constants, on Color's packed long value.
package unnamed

import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

object ColorValues {
    @JvmField val transparent: Long = Color.Transparent.value.toLong()
    @JvmField val unspecified: Long = Color.Unspecified.value.toLong()

    @JvmStatic fun fromArgb(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic fun color(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()

    @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** ContentScale.Fit, which R8 left under this name for the wallet marks. */
    @JvmField val b: ContentScale = ContentScale.Fit
}
