/*
 * Draws one box per code position in a centered row, filled from the entered code, and shifts the
 * whole row sideways by the shake animation while an error is showing. Each position either goes
 * to the caller's digitBox slot or falls back to the built-in DigitBox, which also gets masking,
 * focus, error, lock and stagger inputs. The caller owns isFocused, previousLength and the shake
 * Animatable; this code only reads them.
 */
package me.didit.sdk.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.ThemeManager

@Composable
internal fun OtpDigitBoxes(
    digitBox: (@Composable RowScope.(Char?, Boolean) -> Unit)?,
    grouped: Boolean,
    showError: Boolean,
    shake: Animatable<Float, AnimationVector1D>,
    shakePx: Float,
    codeLength: Int,
    code: String,
    locked: Boolean,
    reducedMotion: Boolean,
    masked: Boolean,
    isFocused: MutableState<Boolean>,
    previousLength: MutableIntState
) {
    val spacing = DiditDimensions.spacingSM
    // Filling the width gives weighted grouped boxes and slot content room to split the row;
    // otherwise the row wraps fixed 44 by 52 dp boxes.
    Row(
        modifier = Modifier
            .then(if (digitBox != null || grouped) Modifier.fillMaxWidth() else Modifier)
            .applyShakeOffset(showError, shakePx, shake),
        horizontalArrangement = Arrangement.spacedBy(spacing, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Always draws codeLength boxes whatever the code length; with code "12" and codeLength 6,
        // indices 2 to 5 get a null digit.
        repeat(codeLength) { index ->
            if (digitBox != null) {
                // The Boolean is true only for the next position to type, index == code.length, so
                // no box gets true once the code is full.
                digitBox(code.getOrNull(index), code.length == index)
            } else {
                val rawDigit = code.getOrNull(index)
                // Masking swaps an entered character for a bullet while empty positions stay null.
                val displayDigit = rawDigit?.let { if (masked) '•' else it }
                // Only the next empty position shows focus, and only while the field is focused
                // and not locked.
                DigitBox(
                    digit = displayDigit,
                    isFocused = isFocused.value && code.length == index && !locked,
                    isError = showError,
                    // Staggered by 30 per digit past the previously entered length
                    index = (index - previousLength.intValue).coerceAtLeast(0) * 30,
                    reducedMotion = reducedMotion,
                    isLocked = locked,
                    modifier = if (grouped) Modifier.weight(1f).height(OTP_GROUPED_BOX_HEIGHT) else Modifier.width(44.dp).height(52.dp),
                    borderColor = if (grouped) ThemeManager.background else ThemeManager.surface2
                )
            }
        }
    }
}

/**
 * Reading shake.value inside the graphicsLayer block moves the layer as the animation runs; shake
 * 0.5 with shakePx 20 gives 10 px right, and a leftover value is ignored once showError is false.
 */
private fun Modifier.applyShakeOffset(
    showError: Boolean,
    shakePx: Float,
    shake: Animatable<Float, AnimationVector1D>
): Modifier {
    return this.graphicsLayer {
        translationX = if (showError) {
            shake.value * shakePx
        } else {
            0f
        }
    }
}
