// Stands for androidx.compose.animation.SingleValueAnimationKt (animateColorAsState), giving the state as the SDK's
// Java reads it.
package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ColorAnimations {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic @Composable
    fun animateColor(targetValue: Long, animationSpec: AnimationSpec<*>, label: String = "ColorAnimation"): ValueState =
        ValueState(animateColorAsState(Color(targetValue.toULong()), animationSpec as AnimationSpec<Color>, label = label)) {
            ColorValue((it as Color).value.toLong())
        }
}
