package me.didit.sdk.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import unnamed.ActionCallback
import unnamed.ComposerWrapper

/** ExitConfirmationDialog for Kotlin callers: hands on to the compiled ExitConfirmationDialogKt ("Exit" confirms, "Stay" dismisses). */
@Composable
fun ExitConfirmationDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    ExitConfirmationDialogKt.ExitConfirmationDialog(
        ActionCallback { onConfirm() },
        ActionCallback { onDismiss() },
        ComposerWrapper.of(currentComposer),
        0,
    )
}
