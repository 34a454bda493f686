/*
 * Renders one document-upload step by reading the upload manager's flows (documents, node id,
 * completed keys, upload flag and failure) and folding them, together with local picker state,
 * into a single DocumentAiView. The document being worked on is the first one whose key is not yet
 * completed. The open flag and chosen file live in a draft created under key(nodeId), so they
 * reset when the node changes. The callbacks in DocumentAiActions write back to that draft or
 * launch upload-manager calls on the given scope. A picker failure is shown in a dialog until it
 * is dismissed.
 */
package me.didit.sdk.features.documentai.ui

import android.graphics.BitmapFactory
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.didit.sdk.R
import me.didit.sdk.features.documentai.DocumentAiFailure
import me.didit.sdk.features.documentai.DocumentAiUploadManager
import me.didit.sdk.features.sandbox.SandboxSampleLoader
import me.didit.sdk.features.sandbox.ui.SandboxSingleSampleStrip
import me.didit.sdk.models.session.DocumentAiMimeTypes
import me.didit.sdk.ui.components.SdkAlertDialog
import me.didit.sdk.ui.components.VF_UPLOAD_MIME_TYPES
import me.didit.sdk.ui.components.VfFile
import me.didit.sdk.ui.components.rememberVfFilePicker
import me.didit.sdk.ui.flow.rememberRetained

/** Draws the document AI step: picks the view state, hands the buttons to DocumentAiScreenContent. */
@Composable
fun DocumentAiStepView(
    uploadManager: DocumentAiUploadManager,
    totalSteps: Int,
    stepIndex: Int,
    onClose: (() -> Unit)? = null,
    scope: CoroutineScope = rememberCoroutineScope(),
) {
    val context = LocalContext.current
    val documents by uploadManager.documents.collectAsState()
    val nodeId by uploadManager.nodeId.collectAsState()
    val completedKeys by uploadManager.completedKeys.collectAsState()
    val isUploading by uploadManager.isUploading.collectAsState()
    val failure by uploadManager.failure.collectAsState()

    // Retained per node.
    val draft = key(nodeId) { rememberRetained { DocumentAiDraft(completedKeys) }.value }
    var open by draft.open
    var chosenFile by draft.chosenFile

    // Because this is remembered with nodeId as the key, moving to another node clears any pending
    // pick error.
    var pickError by remember(nodeId) { mutableStateOf<String?>(null) }

    // This is null when every document is completed or the list is empty, and the when below then
    // falls to the Documents list.
    val doc = documents.firstOrNull { it.documentKey !in completedKeys }
    // A change in the completed keys closes the picker and drops the chosen file.
    LaunchedEffect(completedKeys) {
        // keysSeen starts as the keys the draft was built with, so the first run after the draft
        // is created clears nothing; only a later change does.
        if (completedKeys != draft.keysSeen) {
            open = false
            chosenFile = null
        }
        draft.keysSeen = completedKeys
    }

    // Only accept formats the document allows.
    val allowed = DocumentAiMimeTypes.normalize(doc?.allowedFileTypes ?: emptyList())
    // The filter accepts "image/jpeg" when only "image/jpg" is allowed: an allowed list of
    // ["image/jpg"] still yields ["image/jpeg"].
    val acceptedTypes = VF_UPLOAD_MIME_TYPES
        .filter { it in allowed || (it == "image/jpeg" && "image/jpg" in allowed) }
        .toTypedArray()
    // If no type matches, the picker falls back to the full list, but acceptedTypes stays empty,
    // so both photo taking and the sample strip stay off.
    val picker = rememberVfFilePicker(
        onPicked = {
            uploadManager.clearFailure()
            chosenFile = it
        },
        onFailed = { pickError = it },
        mimeTypes = acceptedTypes.ifEmpty { VF_UPLOAD_MIME_TYPES },
    )
    // Local copies of the delegated states let the when branches smart-cast file and fail.
    val file = chosenFile
    val fail = failure

    // Branch order sets priority. An upload in progress shows Sending even if a failure is set. A
    // Rejected failure or no tries left overrides a chosen file. Any Message text appears as an
    // error under the chosen file.
    val view: DocumentAiView = when {
        doc == null -> DocumentAiView.Documents(documents, completed = completedKeys)
        file != null && isUploading -> DocumentAiView.Sending(doc, file)
        fail is DocumentAiFailure.Rejected -> DocumentAiView.Rejected(fail)
        fail is DocumentAiFailure.NoTriesLeft -> DocumentAiView.NoTriesLeft(doc)
        file != null && fail == DocumentAiFailure.NotReceived -> DocumentAiView.NotReceived(file)
        file != null -> DocumentAiView.Chosen(
            doc,
            file,
            (fail as? DocumentAiFailure.Message)?.text,
        )
        // Taking a photo is offered only when JPEG is accepted.
        open -> DocumentAiView.Upload(doc, canTakePhoto = "image/jpeg" in acceptedTypes.toList())
        else -> DocumentAiView.Documents(documents, completed = completedKeys)
    }

    // Clears the failure and the chosen file.
    fun dropFile() {
        uploadManager.clearFailure()
        chosenFile = null
    }

    DocumentAiScreenContent(
        state = view,
        currentStep = stepIndex + 1,
        totalSteps = totalSteps,
        onClose = onClose,
        actions = DocumentAiActions(
            { open = true },
            {
                // Cancelling also closes the picker, so the view returns to the document list.
                dropFile()
                open = false
            },
            picker.takePhoto,
            picker.chooseFile,
            {
                // Does nothing unless both a file and a pending document exist; the key and file
                // are the ones captured in this composition.
                val key = doc?.documentKey
                if (file != null && key != null) {
                    scope.launch { uploadManager.uploadDocument(key, file.data, file.mimeType) }
                }
            },
            { scope.launch { uploadManager.resend() } },
            ::dropFile,
            {
                // The file is dropped before the manager continues, so the next document does not
                // open with the old file.
                chosenFile = null
                uploadManager.continueAfterNoTries()
            },
        ),
        sample = if (acceptedTypes.contains("image/jpeg")) {
            {
                SandboxSingleSampleStrip(
                    imageRes = R.drawable.sandbox_sample_docai_invoice,
                    labelRes = R.string.sandbox_sample_docai_invoice,
                    enabled = !isUploading,
                    onClick = {
                        val bytes = SandboxSampleLoader.loadJpegBytes(context, R.drawable.sandbox_sample_docai_invoice)
                        if (bytes != null) {
                            uploadManager.clearFailure()
                            // The bundled sample stands in for a picked file, and any earlier
                            // failure is cleared just as in onPicked; if loading returns null,
                            // nothing changes.
                            chosenFile = VfFile(
                                bytes,
                                "image/jpeg",
                                context.getString(R.string.sandbox_sample_docai_invoice),
                                null, BitmapFactory.decodeByteArray(bytes, 0, bytes.size), false, null,
                            )
                        }
                    },
                )
            }
        } else {
            null
        },
    )

    // Both dismissing and the retry button only clear the message, leaving the user to pick again.
    pickError?.let { message ->
        SdkAlertDialog(
            onDismiss = { pickError = null },
            confirmButton = {
                TextButton(onClick = { pickError = null }) {
                    Text(stringResource(R.string.retry))
                }
            },
            title = { Text(stringResource(R.string.pick_error_title)) },
            text = { Text(message) },
        )
    }
}
