package me.didit.sdk.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import me.didit.sdk.ui.flow.FeatureType
import unnamed.ActionCallback
import unnamed.ComposerWrapper

/** ResubmitInfoScreen for Kotlin callers: hands on to the compiled ResubmitInfoScreenKt; a null onClose shows no close button. */
@Composable
fun ResubmitInfoScreen(features: List<FeatureType>, onContinue: () -> Unit, onClose: (() -> Unit)?) {
    ResubmitInfoScreenKt.ResubmitInfoScreen(
        features,
        ActionCallback { onContinue() },
        onClose?.let { close -> ActionCallback { close() } },
        ComposerWrapper.of(currentComposer),
        0,
        0,
    )
}
