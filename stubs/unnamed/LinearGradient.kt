// Stands for androidx.compose.ui.graphics.LinearGradient (Brush.linearGradient of packed colours between two packed
// points), holding the library's brush.
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

class LinearGradient(colors: List<*>, start: Long, end: Long) {
    @JvmField val real: Brush = Brush.linearGradient(
        colors.map { Color(((it as? IconBrushDefaults)?.value ?: (it as Number).toLong()).toULong()) },
        Packed.offset(start),
        Packed.offset(end),
    )
}
