// Stands for androidx.compose.animation.core.AnimationSpecKt (spring and tween with their defaults mask: a set
// bit leaves that parameter at the library's default).
package unnamed

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.AnimationConstants

object AnimationSpecs {
    @JvmStatic fun spring(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?, mask: Int): SpringAnimation =
        SpringAnimation(
            androidx.compose.animation.core.spring(
                if (mask and 1 != 0) Spring.DampingRatioNoBouncy else dampingRatio,
                if (mask and 2 != 0) Spring.StiffnessMedium else stiffness,
                if (mask and 4 != 0) null else visibilityThreshold,
            )
        )

    @JvmStatic fun tween(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<Any?> =
        androidx.compose.animation.core.tween(
            if (mask and 1 != 0) AnimationConstants.DefaultDurationMillis else durationMillis,
            if (mask and 2 != 0) 0 else delayMillis,
            if (mask and 4 != 0 || easing == null) FastOutSlowInEasing else easing,
        )

    /** infiniteRepeatable(animation, repeatMode); mask bit 2 leaves the start offset at its default. */
    @JvmStatic fun repeatable(animation: androidx.compose.animation.core.DurationBasedAnimationSpec<Any?>, repeatMode: androidx.compose.animation.core.RepeatMode, mask: Int) =
        androidx.compose.animation.core.infiniteRepeatable(animation, repeatMode)

    /** infiniteRepeatable(animation, repeatMode); the mask leaves the start offset at its default. */
    @JvmStatic fun infiniteRepeatable(
        animation: androidx.compose.animation.core.DurationBasedAnimationSpec<Any?>, repeatMode: androidx.compose.animation.core.RepeatMode,
        @Suppress("UNUSED_PARAMETER") mask: Int,
    ): androidx.compose.animation.core.InfiniteRepeatableSpec<Any?> = androidx.compose.animation.core.infiniteRepeatable(animation, repeatMode)

    /** tween under the dropdown's name (its chevron and its list's transitions). */
    @JvmStatic fun createRepeatable(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<Any?> =
        tween(durationMillis, delayMillis, easing, mask)
}
