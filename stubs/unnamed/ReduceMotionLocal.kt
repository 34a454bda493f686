// Stands for a reduce-motion composition local of the UI toolkit: true asks animations to stand still; false unless provided.
package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

object ReduceMotionLocal {
    @JvmField val local = staticCompositionLocalOf { false }
}
