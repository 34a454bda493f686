// Stands for androidx.compose.animation.core.AnimateAsStateKt (animateFloatAsState, animateDpAsState), giving the
// state as the SDK's Java reads it.
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ValueAnimations {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic @Composable
    fun animateFloat(targetValue: Float, animationSpec: AnimationSpec<*>, label: String = "FloatAnimation"): ValueState =
        ValueState(animateFloatAsState(targetValue, animationSpec as AnimationSpec<Float>, label = label)) { it }

    /**
     * Takes a float of dp and gives a DpValue, where the library takes and gives Dp.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic @Composable
    fun animateDp(targetValue: Float, animationSpec: AnimationSpec<*>, label: String = "DpAnimation"): ValueState =
        ValueState(animateDpAsState(targetValue.dp, animationSpec as AnimationSpec<Dp>, label = label)) { DpValue((it as Dp).value) }
}
