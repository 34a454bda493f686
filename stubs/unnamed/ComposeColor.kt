// Stands for androidx.compose.ui.graphics.ColorKt (one more name; see ColorValues), on Color's packed long value.
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

object ComposeColor {
    @JvmStatic fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()

    /** Color(argb) in its packed form. */
    @JvmStatic fun fromArgb(argb: Long): Long = Color(argb).value.toLong()
}
