// Stands for androidx.compose.ui.graphics.SweepGradient (Brush.sweepGradient around a packed centre, with its colours
// and stops as lists).
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

class GradientBrush(center: Long, colors: List<IconBrushDefaults>, stops: List<Float>) {
    @JvmField val real: Brush = Brush.sweepGradient(
        *stops.zip(colors) { stop, color -> stop to Color(color.value.toULong()) }.toTypedArray(),
        center = Packed.offset(center),
    )
}
