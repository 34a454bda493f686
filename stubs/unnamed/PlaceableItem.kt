// Stands for androidx.compose.ui.layout.Placeable (one more name; see hj3), holding the library's placeable.
package unnamed

import androidx.compose.ui.layout.Placeable

class PlaceableItem(@JvmField val real: Placeable) {
    @JvmField val width: Int = real.width
    @JvmField val height: Int = real.height
}
