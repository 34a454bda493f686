// Stands for androidx.compose.ui.layout.Placeable, holding the library's placeable (a = width, b = height).
package unnamed

import androidx.compose.ui.layout.Placeable

class hj3(@JvmField val real: Placeable) {
    @JvmField val a: Int = real.width
    @JvmField val b: Int = real.height
}
