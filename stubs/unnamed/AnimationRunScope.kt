// Stands for androidx.compose.animation.core.AnimationScope (the receiver of an animation's per-frame block), wrapping
// the library's: the state its value is read from (valueState) and cancelAnimation.
package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.runtime.State

class AnimationRunScope(private val real: AnimationScope<*, *>) {
    @JvmField val valueState: State<Any?> = object : State<Any?> {
        override val value: Any? get() = real.value
    }

    fun cancelAnimation() = real.cancelAnimation()
}
