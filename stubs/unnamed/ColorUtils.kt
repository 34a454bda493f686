// Stands for androidx.compose.ui.graphics.ColorKt (toArgb) on Color's packed long value.
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

object ColorUtils {
    @JvmStatic fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()
}
