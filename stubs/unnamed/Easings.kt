// Stands for androidx.compose.animation.core.EasingKt (the standard easing, FastOutSlowInEasing).
package unnamed

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

object Easings {
    @JvmField val standard: Easing = FastOutSlowInEasing
}
