// Stands for androidx.compose.ui.graphics.RectangleShape's type (a Shape; ShapeConstants.RECTANGLE is the instance).
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class RectangleShape internal constructor(private val real: androidx.compose.ui.graphics.Shape) : androidx.compose.ui.graphics.Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
        real.createOutline(size, layoutDirection, density)
}
