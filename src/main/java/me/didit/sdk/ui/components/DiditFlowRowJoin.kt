/*
 * Passes DiditFlowRow's arguments on to the compiled function: modifier and composer are wrapped,
 * the spacings go as plain dp floats, and the content becomes a slot the compiled code calls with
 * its composer and changed flags.
 */
package me.didit.sdk.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import unnamed.BinaryFunction
import unnamed.ComposerWrapper
import unnamed.ModifierWrapper
import unnamed.composableSlot

/**
 * DiditFlowRow for Kotlin callers: hands on to the compiled DiditFlowRowKt, which wraps its
 * children into rows (centred when [centered]).
 */
@Composable
fun DiditFlowRow(
    modifier: Modifier = Modifier,
    horizontalSpacing: Dp = 0.dp,
    verticalSpacing: Dp = 0.dp,
    centered: Boolean = false,
    content: @Composable () -> Unit,
) {
    val slot = composableSlot(content)
    // The last argument, the defaults bits, is 0 because every default is already filled in by
    // this Kotlin function.
    DiditFlowRowKt.DiditFlowRow_o3XDK20(
        ModifierWrapper.of(modifier),
        horizontalSpacing.value,
        verticalSpacing.value,
        centered,
        BinaryFunction { composer, changed -> slot.invoke(composer, changed) },
        ComposerWrapper.of(currentComposer),
        0,
        0,
    )
}
