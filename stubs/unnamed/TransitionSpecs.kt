// Stands for androidx.compose.animation.EnterExitTransitionKt (expandVertically and shrinkVertically with their spec;
// the mask's bits 1-3 leave the edge, clip and start/end height at their defaults).
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.ui.unit.IntSize

object TransitionSpecs {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun enterTransition(spec: Any, mask: Int): EnterTransition =
        EnterTransition(expandVertically(spec as FiniteAnimationSpec<IntSize>))

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun exitTransition(spec: Any, mask: Int): ExitTransition =
        ExitTransition(shrinkVertically(spec as FiniteAnimationSpec<IntSize>))
}
