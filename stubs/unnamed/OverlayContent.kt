// Stands for the composable function type @Composable BoxWithConstraintsScope.(Int) -> Unit (compiled as Function4):
// what a signature page draws over itself.
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

fun interface OverlayContent {
    @Composable
    fun invoke(scope: BoxWithConstraintsScope, page: Int)
}
