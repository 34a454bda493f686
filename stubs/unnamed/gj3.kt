// Stands for androidx.compose.ui.layout.Placeable.PlacementScope, wrapping the library's scope (f = place).
package unnamed

import androidx.compose.ui.layout.Placeable

class gj3(@JvmField val real: Placeable.PlacementScope) {
    companion object {
        @JvmStatic fun f(scope: gj3, placeable: hj3, x: Int, y: Int) {
            with(scope.real) { placeable.real.place(x, y) }
        }
    }
}
