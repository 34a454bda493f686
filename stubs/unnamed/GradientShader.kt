// Stands for androidx.compose.ui.graphics.RadialGradient (Brush.radialGradient with colour stops), from the SDK's
// boxed colours, stop positions and a packed centre.
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush

class GradientShader(colors: List<*>, stops: List<*>, center: Long, radius: Float) : ShaderBrush() {
    private val real = Brush.radialGradient(
        colorStops = colors.indices.map { (stops[it] as Float) to Color((colors[it] as ColorValue).value.toULong()) }.toTypedArray(),
        center = Packed.offset(center),
        radius = radius,
    ) as ShaderBrush

    override fun createShader(size: Size): Shader = real.createShader(size)
}
