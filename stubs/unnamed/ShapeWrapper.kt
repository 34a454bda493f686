// Wraps androidx.compose.ui.graphics.Shape: the one instance of its renamed names (ic4, RoundedCornerShape, k04, RoundedShape, ShapeSpec, RoundShape, Shape, BorderShape); the outline
// comes from the wrapped shape.
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class ShapeWrapper private constructor(val real: Shape) : unnamed.Shape, BorderShape, ri0, CornerShape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
        real.createOutline(size, layoutDirection, density)

    override fun equals(other: Any?): Boolean = other is ShapeWrapper && other.real == real || other == real

    override fun hashCode(): Int = real.hashCode()

    override fun toString(): String = real.toString()

    companion object {
        @JvmStatic fun of(shape: Shape): ShapeWrapper = shape as? ShapeWrapper ?: ShapeWrapper(shape)
    }
}
