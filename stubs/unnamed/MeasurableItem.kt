// Stands for androidx.compose.ui.layout.Measurable (one more name; see bx2), wrapping the library's measurable.
package unnamed

import androidx.compose.ui.layout.Measurable

class MeasurableItem(@JvmField val real: Measurable) {
    fun measure(constraints: Long): PlaceableItem = PlaceableItem(real.measure(ConstraintsCodec.unpack(constraints)))
}
