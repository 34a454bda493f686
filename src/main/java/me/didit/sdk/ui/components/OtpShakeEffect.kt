/*
 * When showError turns true, plays a 240 ms shake on the shared Animatable and then clears the
 * code by sending an empty string to the latest code-change callback. With reduced motion the
 * shake is skipped and the code clears at once.
 */
package me.didit.sdk.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

@Composable
internal fun OtpShakeEffect(
    showError: Boolean,
    reducedMotion: Boolean,
    shake: Animatable<Float, AnimationVector1D>,
    currentOnCodeChange: State<(String) -> Unit>
) {
    // Runs only when showError changes, so a second error while it stays true plays no new shake.
    LaunchedEffect(showError) {
        if (!showError) return@LaunchedEffect

        if (reducedMotion) {
            // Reading the callback through State uses the latest lambda without restarting the
            // effect.
            currentOnCodeChange.value("")
            return@LaunchedEffect
        }

        shake.snapTo(0f)
        shake.animateTo(1f, animationSpec = tween(durationMillis = 240, easing = Easing { sinShakeOffset(it) }))
        // The animation ends at its target of 1, which would leave the row offset by the full
        // shakePx, so the value is snapped back to rest.
        shake.snapTo(0f)
        currentOnCodeChange.value("")
    }
}

// Three full sine oscillations over the animation's progress
private fun sinShakeOffset(value: Float): Float {
    // At progress 1/12 this gives sin(π/2) = 1, full right, and at 0.25 it gives -1, full left, so
    // the eased value swings both ways.
    return kotlin.math.sin(value * 6f * kotlin.math.PI.toFloat())
}
