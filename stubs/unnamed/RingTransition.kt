// Stands for androidx.compose.animation.core.InfiniteTransitionKt (rememberInfiniteTransition, and animateFloat from
// 0 towards the target, as R8 left it with the start value folded in).
package unnamed

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

object RingTransition {
    @JvmStatic fun rememberTransition(label: String, composer: Composer, changed: Int): InfiniteTransition =
        ComposeValue.get(composer) { rememberInfiniteTransition(label) }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun animateFloat(
        transition: InfiniteTransition,
        targetValue: Float,
        animationSpec: InfiniteRepeatableSpec<*>,
        label: String,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ): AnimatedFloat = AnimatedFloat(
        ComposeValue.get(composer) { transition.animateFloat(0f, targetValue, animationSpec as InfiniteRepeatableSpec<Float>, label) }
    )
}

/** Runs a composable that returns a value from a stand-in that gets the composer as a plain argument. */
internal object ComposeValue {
    @Suppress("UNCHECKED_CAST")
    fun <T> get(composer: Composer, content: @Composable () -> T): T =
        (content as (Composer, Int) -> T)(composer, 0)
}
