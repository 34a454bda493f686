package me.didit.sdk.features.nfc.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import me.didit.sdk.features.nfc.NfcCoordinator
import me.didit.sdk.ui.components.ProblemAction
import unnamed.ActionCallback
import unnamed.ComposerWrapper

/** nfcStartActions for Kotlin callers: hands on to the compiled NfcIntroScreenKt. */
@Composable
internal fun nfcStartActions(
    coordinator: NfcCoordinator,
    readLabel: String,
    isUploading: Boolean,
    canStart: Boolean = true,
    onRetry: () -> Unit,
): List<ProblemAction> = NfcIntroScreenKt.nfcStartActions(
    coordinator,
    readLabel,
    isUploading,
    canStart,
    ActionCallback { onRetry() },
    ComposerWrapper.of(currentComposer),
    0,
    0,
)
