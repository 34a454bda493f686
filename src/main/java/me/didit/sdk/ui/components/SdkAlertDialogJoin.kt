package me.didit.sdk.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import unnamed.ComposerWrapper
import unnamed.ModifierWrapper
import unnamed.ShapeWrapper
import unnamed.composableSlot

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
        onDismiss,
        composableSlot(confirmButton),
        ModifierWrapper.of(modifier),
        dismissButton?.let(::composableSlot),
        title?.let(::composableSlot),
        text?.let(::composableSlot),
        shape?.let(ShapeWrapper::of),
        containerColor.value.toLong(),
        ComposerWrapper.of(currentComposer),
        0,
        defaults,
    )
}
