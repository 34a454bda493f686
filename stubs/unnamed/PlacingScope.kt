// Stands for androidx.compose.ui.layout.Placeable.PlacementScope (one more name; see gj3), wrapping the library's scope.
package unnamed

import androidx.compose.ui.layout.Placeable

class PlacingScope(@JvmField val real: Placeable.PlacementScope) {
    companion object {
        @JvmStatic fun place(scope: PlacingScope, placeable: PlaceableItem, x: Int, y: Int) {
            with(scope.real) { placeable.real.place(x, y) }
        }
    }
}
