// Stands for androidx.compose.foundation.gestures.UpdatableAnimationState (the animation that bring-into-view scrolling
// runs toward zero) as its frame block reads it: the last frame's time, the value, the velocity, the target (zero) and
// the library's spec vectorized over AnimationVector1D, taking and giving FloatVector.
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.VectorizedAnimationSpec

class FlingAnimationState(animationSpec: AnimationSpec<Float>) {
    @JvmField var lastFrameTimeNanos = Long.MIN_VALUE
    @JvmField var value = 0f
    @JvmField var velocity = FloatVector(0f)
    @JvmField val spec = Spec(animationSpec.vectorize(Float.VectorConverter))

    class Spec(private val real: VectorizedAnimationSpec<AnimationVector1D>) {
        fun getDurationNanos(initial: FloatVector, target: FloatVector, velocity: FloatVector): Long =
            real.getDurationNanos(vector(initial), vector(target), vector(velocity))

        fun getValueFromNanos(playTimeNanos: Long, initial: FloatVector, target: FloatVector, velocity: FloatVector) =
            FloatVector(real.getValueFromNanos(playTimeNanos, vector(initial), vector(target), vector(velocity)).value)

        fun getVelocityFromNanos(playTimeNanos: Long, initial: FloatVector, target: FloatVector, velocity: FloatVector) =
            FloatVector(real.getVelocityFromNanos(playTimeNanos, vector(initial), vector(target), vector(velocity)).value)

        private fun vector(v: FloatVector) = AnimationVector1D(v.value)
    }

    companion object {
        @JvmField val targetVector = FloatVector(0f)
    }
}
