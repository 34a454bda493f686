package me.didit.sdk.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import unnamed.ComposerWrapper
import unnamed.ModifierWrapper
import unnamed.ShapeWrapper
import unnamed.nz1
import unnamed.xy1

/**
 * SdkAlertDialog for Kotlin callers: hands on to the compiled SdkAlertDialogKt. A missing shape or
 * colour sets its defaults bit, so the dialog takes its 16dp rounded card and the theme background.
 */
@Composable
fun SdkAlertDialog(
    onDismiss: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: (@Composable () -> Unit)? = null,
    title: (@Composable () -> Unit)? = null,
    text: (@Composable () -> Unit)? = null,
    shape: Shape? = null,
    containerColor: Color = Color.Unspecified,
) {
    val defaults = (if (shape == null) 64 else 0) or (if (containerColor == Color.Unspecified) 128 else 0)
    SdkAlertDialogKt.SdkAlertDialog_88mDfTA(
        xy1 { onDismiss() },
        slot(confirmButton),
        ModifierWrapper.of(modifier),
        dismissButton?.let(::slot),
        title?.let(::slot),
        text?.let(::slot),
        shape?.let(ShapeWrapper::of),
        containerColor.value.toLong(),
        ComposerWrapper.of(currentComposer),
        0,
        defaults,
    )
}

/** A composable slot as the compiled code takes it: a (composer, changed) function. */
@Suppress("UNCHECKED_CAST")
internal fun slot(content: @Composable () -> Unit): nz1 {
    val compiled = content as (Composer, Int) -> Unit
    return nz1 { composer, changed -> compiled(composer as Composer, changed as Int) }
}
