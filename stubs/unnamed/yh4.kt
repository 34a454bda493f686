// Stands for androidx.compose.ui.graphics.SolidColor, holding the library's brush.
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

class yh4(color: Long) {
    @JvmField val real = SolidColor(Color(color.toULong()))
}
