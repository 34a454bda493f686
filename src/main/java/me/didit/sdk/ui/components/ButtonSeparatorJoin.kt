package me.didit.sdk.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.Dp
import unnamed.ComposerWrapper

/**
 * ButtonSeparator for Kotlin callers: hands on to the compiled ButtonSeparatorKt. Without a bleed
 * the defaults bit is set, so the separator takes DiditDimensions.spacingLG.
 */
@Composable
fun ButtonSeparator(bleed: Dp = Dp.Unspecified) {
    ButtonSeparatorKt.ButtonSeparator_kHDZbjc(
        bleed.value,
        ComposerWrapper.of(currentComposer),
        0,
        if (bleed == Dp.Unspecified) 1 else 0,
    )
}
