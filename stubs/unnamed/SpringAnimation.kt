// Stands for androidx.compose.animation.core.SpringSpec, as a type the SDK's Java holds.
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.SpringSpec

class SpringAnimation(real: SpringSpec<Any?>) : FiniteAnimationSpec<Any?> by real
