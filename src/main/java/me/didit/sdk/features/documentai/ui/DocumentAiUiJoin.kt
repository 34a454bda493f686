package me.didit.sdk.features.documentai.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.didit.sdk.features.documentai.DocumentAiUploadManager

// Join for unnamed.LambdaDispatcher (kinds 14 and 15): DocumentAiStepView's resend and
// continue-without-tries actions as functions.

/** Sends the document again in the view's scope. */
fun resendDocument(scope: CoroutineScope, uploadManager: DocumentAiUploadManager): Any =
    scope.launch { uploadManager.resend() }

/** Drops the chosen file, then moves on past a document with no tries left. */
fun continueWithoutTries(uploadManager: DocumentAiUploadManager, chosenFile: MutableState<*>): Any {
    @Suppress("UNCHECKED_CAST")
    (chosenFile as MutableState<Any?>).value = null
    uploadManager.continueAfterNoTries()
    return Unit
}
