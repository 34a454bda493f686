package me.didit.sdk.features.document.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import me.didit.sdk.models.Country
import me.didit.sdk.models.DocumentType
import unnamed.ActionCallback
import unnamed.BinaryFunction
import unnamed.ComposerWrapper

@Suppress("UNCHECKED_CAST")
private fun slot(content: @Composable () -> Unit): BinaryFunction {
    val compiled = content as (Composer, Int) -> Unit
    return BinaryFunction { composer, changed -> compiled(composer as Composer, changed as Int) }
}

/** DocumentGetReadyScreen for Kotlin callers: the step header above, and the continue action. */
@Composable
fun DocumentGetReadyScreen(header: @Composable () -> Unit, onReady: () -> Unit) {
    DocumentCaptureIntroScreensKt.DocumentGetReadyScreen(slot(header), ActionCallback { onReady() }, ComposerWrapper.of(currentComposer), 0)
}

/**
 * DocumentCaptureChoice for Kotlin callers: a null onTakePhoto leaves the take-photo row out; the
 * extra content sits below the choices.
 */
@Composable
fun DocumentCaptureChoice(
    header: @Composable () -> Unit,
    back: Boolean,
    country: Country?,
    documentType: DocumentType?,
    onTakePhoto: (() -> Unit)?,
    onUpload: () -> Unit,
    extraContent: @Composable () -> Unit,
) {
    DocumentCaptureIntroScreensKt.DocumentCaptureChoice(
        slot(header), back, country, documentType, onTakePhoto?.let { ActionCallback { it() } }, ActionCallback { onUpload() },
        slot(extraContent), ComposerWrapper.of(currentComposer), 0, 0,
    )
}
