// Stands for androidx.compose.animation.core.AnimateAsStateKt (animateFloatAsState with its spec and label).
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.Composer

object AnimateAsState {
    /**
     * Mask ignored, unlike the library: spec and label always pass as given.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun animateFloatAsState(target: Float, spec: Any, label: String, composer: Composer, changed: Int, mask: Int): State<Float> {
        var real: androidx.compose.runtime.State<Float>? = null
        ComposeCall.run(composer) {
            real = androidx.compose.animation.core.animateFloatAsState(target, spec as AnimationSpec<Float>, label = label)
        }
        val state = real!!
        return object : State<Float> {
            override val value: Float get() = state.value
        }
    }
}
