// Stands for androidx.compose.ui.graphics.SolidColor (a brush of one packed colour).
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

class BrushHolder(color: Long) {
    @JvmField val real: SolidColor = SolidColor(Color(color.toULong()))
}
