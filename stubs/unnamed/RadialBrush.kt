// Stands for androidx.compose.ui.graphics.RadialGradient (Brush.radialGradient of packed colours, no stops, a packed
// centre and a radius), holding the library's brush.
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

class RadialBrush(colors: List<*>, @Suppress("UNUSED_PARAMETER") stops: List<*>?, center: Long, radius: Float) {
    @JvmField val real: Brush = Brush.radialGradient(
        colors.map { Color(((it as? IconBrushDefaults)?.value ?: (it as Number).toLong()).toULong()) },
        Packed.offset(center),
        radius,
    )
}
