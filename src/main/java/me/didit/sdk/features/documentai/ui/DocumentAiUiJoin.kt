package me.didit.sdk.features.documentai.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.didit.sdk.features.documentai.DocumentAiUploadManager
import me.didit.sdk.ui.components.VfFile

// Joins for unnamed.LambdaDispatcher (kinds 14 and 15) and unnamed.DispatchingLambda:
// DocumentAiStepView's resend, continue-without-tries and file-picked actions as functions.

/** Sends the document again in the view's scope. */
internal fun resendDocument(scope: CoroutineScope, uploadManager: DocumentAiUploadManager): Any =
    scope.launch { uploadManager.resend() }

/** Drops the chosen file, then moves on past a document with no tries left. */
internal fun continueWithoutTries(uploadManager: DocumentAiUploadManager, chosenFile: MutableState<*>): Any {
    @Suppress("UNCHECKED_CAST")
    (chosenFile as MutableState<Any?>).value = null
    uploadManager.continueAfterNoTries()
    return Unit
}

/** A picked file clears the last failure and becomes the chosen file. */
internal fun setChosenFile(uploadManager: DocumentAiUploadManager, chosenFile: MutableState<VfFile?>, file: VfFile): Any {
    uploadManager.clearFailure()
    chosenFile.value = file
    return Unit
}
