/*
 * Lets the user supply one side of an identity document from the gallery, a file picker or a
 * sandbox sample, checks and normalizes it into upload bytes plus a MIME type, previews it and
 * sends it through DocumentUploadManager. The picked* variables together form the current
 * selection, and hasSelectedFile decides whether the capture choice or the preview is composed.
 * Upload progress arrives through the manager's uploadStatus flow, and a LaunchedEffect turns its
 * terminal states into navigation callbacks. Password-protected PDFs follow two paths: one found
 * locally before upload, whose bytes wait in pdfBytes, and one reported by the manager, which is
 * retried through retryWithPassword. The status sheet for review or errors returns early, so
 * nothing composed after it appears while it is visible.
 */
package me.didit.sdk.features.document.ui

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.launch
import me.didit.sdk.R
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.features.document.camera.ImageProcessor
import me.didit.sdk.features.document.components.DocumentFilePreview
import me.didit.sdk.features.document.components.DocumentUploadStatusSheet
import me.didit.sdk.features.document.components.FileTypeCategory
import me.didit.sdk.features.document.components.PdfPasswordSheet
import me.didit.sdk.features.document.upload.DocumentUploadManager
import me.didit.sdk.features.document.upload.UploadStatusState
import me.didit.sdk.features.sandbox.SandboxSampleDocument
import me.didit.sdk.features.sandbox.SandboxSampleLoader
import me.didit.sdk.features.sandbox.ui.SandboxDocumentSampleStrip
import me.didit.sdk.models.Country
import me.didit.sdk.models.DocumentType
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.SessionEventComponent
import me.didit.sdk.models.SessionEventStep
import me.didit.sdk.models.session.ImageCaptureMethod
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.ui.components.ScreenContainer
import me.didit.sdk.ui.components.ScreenHeader
import me.didit.sdk.ui.components.SdkAlertDialog

/**
 * Upload screen for a single side of a document.
 */
@Composable
internal fun DocumentUploadScreen(
    side: DocumentUploadSide,
    selectedCountry: Country?,
    selectedDocumentType: DocumentType?,
    uploadManager: DocumentUploadManager,
    currentStep: Int,
    totalSteps: Int,
    showBackButton: Boolean,
    isCameraAvailable: Boolean,
    onClose: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    onSampleDocumentSelected: ((DocumentType, Country) -> Unit)? = null,
    onBack: () -> Unit,
    onTakePhoto: () -> Unit,
    onUploadComplete: (NextStepResponse) -> Unit,
    onAdvanced: (SessionCurrentStep) -> Unit,
    onNeedBack: () -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Collected as Compose state, so every new upload status recomposes the screen and re-keys the
    // status LaunchedEffect below.
    val uploadStatus by uploadManager.uploadStatus.collectAsState()

    // ── Local state ──────────────────────────────────────────────────────────
    var pickedBitmap by remember { mutableStateOf<Bitmap?>(null) }
    // Holds the exact bytes sent on upload, which may differ from the file the user picked, for
    // example a JPEG re-encoding of the chosen image.
    var pickedBytes by remember { mutableStateOf<ByteArray?>(null) }
    // Always describes pickedBytes rather than the source file, so a compressed PNG is sent as
    // "image/jpeg".
    var pickedMime by remember { mutableStateOf<String?>(null) }
    var pickedCategory by remember { mutableStateOf<FileTypeCategory?>(null) }
    var showUploadOptions by remember { mutableStateOf(false) }
    var showErrorDialog by remember { mutableStateOf(false) }
    var validationErrorMessage by remember { mutableStateOf("") }
    var showPdfPasswordModal by remember { mutableStateOf(false) }
    // Keeps an encrypted PDF's bytes parked until a password is entered; they only become the
    // selection when the local password path succeeds.
    var pdfBytes by remember { mutableStateOf<ByteArray?>(null) }
    var pdfPassword by remember { mutableStateOf<String?>(null) }
    // True when the manager, not the local check, asked for a password; the password sheet uses it
    // to choose between retrying the upload and promoting pdfBytes.
    var isApiPasswordError by remember { mutableStateOf(false) }
    // Set only when a PDF comes from the document picker, and clearSelection does not reset it;
    // the next PDF pick overwrites it.
    var pdfFileName by remember { mutableStateOf<String?>(null) }

    val needsPassword by uploadManager.needsPassword.collectAsState()
    val isIncorrectPassword by uploadManager.isIncorrectPassword.collectAsState()

    // Drops the whole selection and the manager's state together; pdfBytes is not touched here, so
    // the password sheet's cancel path clears it separately.
    fun clearSelection() {
        pickedBitmap = null
        pickedBytes = null
        pickedMime = null
        pickedCategory = null
        pdfPassword = null
        uploadManager.reset()
    }

    fun showError(message: String) {
        validationErrorMessage = message
        showErrorDialog = true
    }

    // Only the size rule applies to PDFs, because they are never decoded into a bitmap.
    fun validateFileData(bytes: ByteArray): Boolean {
        if (!ImageProcessor.isFileSizeValid(bytes)) {
            showError(context.getString(R.string.upload_error_file_too_large))
            return false
        }
        return true
    }

    // Checks run in order and stop at the first failure, which shows its own message through
    // showError.
    fun validateImage(bytes: ByteArray, bitmap: Bitmap, isTiff: Boolean): Boolean {
        val processor = ImageProcessor
        // Compared with false rather than negated, so a null result from the dimension check lets
        // the image through.
        if (processor.isImageDimensionsValid(bytes) == false) {
            showError(context.getString(R.string.upload_error_image_too_small))
            return false
        }
        // The size rule is applied to whatever uploadBytesForSizeCheck derives from the raw bytes,
        // the decoded bitmap and the TIFF flag, not to the picked file itself.
        if (!processor.isFileSizeValid(processor.uploadBytesForSizeCheck(bytes, bitmap, isTiff))) {
            showError(context.getString(R.string.upload_error_file_too_large))
            return false
        }
        return true
    }

    // PdfRenderer throws SecurityException for password-protected files
    fun isPdfEncrypted(uri: Uri): Boolean {
        // Opens its own read descriptor, separate from the stream the caller already read, and use
        // closes it whether or not the renderer throws.
        return try {
            val descriptor = context.contentResolver.openFileDescriptor(uri, "r") ?: return false
            descriptor.use { PdfRenderer(it).close() }
            false
        } catch (e: SecurityException) {
            true
        } catch (e: Exception) {
            // Any failure other than SecurityException counts as unencrypted, so such a PDF goes
            // straight to the selection.
            false
        }
    }

// ── Image picker (gallery) ───────────────────────────────────────────────
    val imagePicker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
        if (uri != null) {
            // The whole file is read into memory; any exception while reading, decoding or
            // compressing ends in the generic processing-error dialog.
            try {
                context.contentResolver.openInputStream(uri)?.use { stream ->
                    val bytes = stream.readBytes()
                    val processor = ImageProcessor
                    // If decoding returns null, nothing is selected and no dialog is shown.
                    val bitmap = processor.decodeForPreview(bytes)
                    if (bitmap != null && validateImage(bytes, bitmap, false)) {
                        // Reset happens only after validation passes, so a rejected image leaves
                        // the earlier selection and manager state as they were.
                        uploadManager.reset()
                        // Gallery images are always re-encoded, which is why the MIME type is
                        // fixed to "image/jpeg" whatever format was picked.
                        val compressed = processor.compressForFileUpload(bitmap)
                        if (compressed != null) {
                            pickedBitmap = bitmap
                            pdfPassword = null
                            pickedBytes = compressed
                            pickedMime = "image/jpeg"
                            pickedCategory = FileTypeCategory.IMAGE
                        } else {
                            showError(context.getString(R.string.upload_error_processing_image))
                        }
                    }
                }
            } catch (e: Exception) {
                if (SdkLogger.isEnabled) {
                    Log.e("IdCheckSDK", "[DocumentUploadScreen] Photo picker error: " + e.message)
                }
                showError(context.getString(R.string.upload_error_processing_image))
            }
        }
    }

// ── Document picker (PDF or image) ─────────────────────────────────────────
    val documentPicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        if (uri != null) {
            try {
                val mimeType = context.contentResolver.getType(uri)
                context.contentResolver.openInputStream(uri)?.use { stream ->
                    val bytes = stream.readBytes()
                    if (mimeType == "application/pdf") {
                        if (validateFileData(bytes)) {
                            uploadManager.reset()
                            pdfPassword = null
                            // Reads the provider's display-name column; an empty cursor or a
                            // failed query leaves the name null.
                            pdfFileName = context.contentResolver
                                .query(uri, arrayOf("_display_name"), null, null, null)
                                ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
                            // An encrypted PDF is not selected yet: its bytes are parked and the
                            // sheet opens in local mode (isApiPasswordError false), so the
                            // submitted password promotes them later.
                            if (isPdfEncrypted(uri)) {
                                pdfBytes = bytes
                                isApiPasswordError = false
                                showPdfPasswordModal = true
                            } else {
                                // The bitmap is cleared because a PDF has no preview image; the
                                // preview relies on the PDF category instead.
                                pickedBitmap = null
                                pickedBytes = bytes
                                pickedMime = mimeType
                                pickedCategory = FileTypeCategory.PDF
                            }
                        }
                    } else if (mimeType != null && mimeType.startsWith("image/")) {
                        val processor = ImageProcessor
                        val bitmap = processor.decodeForPreview(bytes)
                        if (bitmap != null) {
                            // TIFF files keep their original bytes and MIME type, while every
                            // other image type is compressed to JPEG as in the gallery path.
                            val isTiff = mimeType == "image/tiff"
                            if (validateImage(bytes, bitmap, isTiff)) {
                                uploadManager.reset()
                                if (isTiff) {
                                    pickedBitmap = bitmap
                                    pdfPassword = null
                                    pickedBytes = bytes
                                    pickedMime = mimeType
                                    pickedCategory = FileTypeCategory.TIFF
                                } else {
                                    val compressed = processor.compressForFileUpload(bitmap)
                                    if (compressed != null) {
                                        pickedBitmap = bitmap
                                        pdfPassword = null
                                        pickedBytes = compressed
                                        pickedMime = "image/jpeg"
                                        pickedCategory = FileTypeCategory.IMAGE
                                    } else {
                                        showError(context.getString(R.string.upload_error_processing_image))
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                if (SdkLogger.isEnabled) {
                    Log.e("IdCheckSDK", "[DocumentUploadScreen] Document picker error: " + e.message)
                }
                showError(context.getString(R.string.upload_error_processing_image))
            }
        }
    }

    // A PDF selection has a null bitmap, so it counts as selected only if its category's
    // shouldShowIcon is true.
    val hasSelectedFile = pickedBitmap != null || pickedCategory?.shouldShowIcon == true

    // ── Sandbox sample selection ─────────────────────────────────────────────
    val handleSampleSelected: (SandboxSampleDocument) -> Unit = { document ->
        val isBack = side == DocumentUploadSide.BACK
        val resId = (if (isBack) document.backRes else null) ?: document.frontRes
        val bytes = SandboxSampleLoader.loadJpegBytes(context, resId)
        if (bytes != null) {
            // The parent is told about the sample's document type only when the sample's country
            // resolves to a Country; the upload still runs if it does not.
            Country.fromAny(document.country)?.let { onSampleDocumentSelected?.invoke(document.documentType, it) }
            uploadManager.reset()
            scope.launch {
                // Samples skip the preview and validation and upload at once, using the back
                // resource when one exists on the back side and otherwise the front resource.
                uploadManager.uploadDocument(bytes, "image/jpeg", document.documentType, document.country, ImageCaptureMethod.UPLOAD, isBack, sandboxSample = document.slug)
            }
        }
    }

// ── Side-effect: react to upload status changes ──────────────────────────
    LaunchedEffect(uploadStatus) {
        // Keyed on the status value, so this runs once for each new status; each terminal state
        // resets the manager before handing control to the caller.
        when (val status = uploadStatus) {
            is UploadStatusState.Success -> {
                uploadManager.reset()
                onUploadComplete(status.response)
            }
            is UploadStatusState.NeedBack -> {
                uploadManager.reset()
                onNeedBack()
            }
            is UploadStatusState.Advanced -> {
                uploadManager.reset()
                onAdvanced(status.nextStep)
            }
            else -> Unit
        }
    }

    // The manager's password request is handled here by opening the sheet in API mode, and
    // resetPasswordState is called right after so later requests can be told apart.
    LaunchedEffect(needsPassword) {
        if (needsPassword) {
            isApiPasswordError = true
            showPdfPasswordModal = true
            uploadManager.resetPasswordState()
        }
    }

    // ── Status sheet for data review / errors ────────────────────────────────
    val isDataReview = uploadStatus is UploadStatusState.DataReview
    // The sheet takes over the screen for data review or any error state; two of its actions clear
    // the selection, and the others complete, advance or submit the review data.
    if (isDataReview || uploadStatus.isError) {
        DocumentUploadStatusSheet(
            uploadStatus,
            { clearSelection() },
            { clearSelection() },
            { response ->
                uploadManager.reset()
                onUploadComplete(response)
            },
            { step ->
                uploadManager.reset()
                onAdvanced(step)
            },
            { data ->
                scope.launch {
                    uploadManager.submitDataReview(data)
                }
            }
        )
        // Returning here skips the capture choice, the preview and all dialogs below while the
        // sheet is shown.
        return
    }

    // ── Capture method choice ─────────────────────────────────────────────────
    if (!hasSelectedFile && !uploadStatus.isLoading) {
        // Shown only when nothing is selected and no upload is running; the camera option is
        // passed as null when no camera is available, and the upload option opens the source
        // dialog.
        DocumentCaptureChoice(
            { ScreenHeader(showBackButton, onBack, currentStep, totalSteps, onClose) },
            side == DocumentUploadSide.BACK,
            selectedCountry,
            selectedDocumentType,
            if (isCameraAvailable) onTakePhoto else null,
            { showUploadOptions = true },
            {
                SandboxDocumentSampleStrip(
                    selectedCountry?.code,
                    selectedDocumentType,
                    side == DocumentUploadSide.BACK,
                    true,
                    handleSampleSelected
                )
            }
        )
    } else {
        // ── Preview ──────────────────────────────────────────────────────────────
        ScreenContainer(modifier) {
            ScreenHeader(showBackButton, onBack, currentStep, totalSteps, onClose)
            // The preview stays in place during an upload, since a loading status keeps this
            // branch active even without a selection.
            DocumentFilePreview(
                side = side,
                bitmap = pickedBitmap,
                fileCategory = pickedCategory,
                hasSelectedFile = hasSelectedFile,
                isUploading = uploadStatus.isLoading,
                onTakePhoto = if (isCameraAvailable) onTakePhoto else null,
                onChooseFile = { showUploadOptions = true },
                onClear = { clearSelection() },
                onUpload = {
                    val bytes = pickedBytes
                    val mimeType = pickedMime
                    if (bytes != null && mimeType != null) {
                        // Document type and country are resolved by the manager from the current
                        // choices; if it returns null, tapping upload does nothing.
                        val uploadContext = uploadManager.resolveDocumentContext(
                            selectedDocumentType,
                            selectedCountry?.code,
                            if (side == DocumentUploadSide.BACK) SessionEventStep.DOCUMENT_UPLOAD_BACK else SessionEventStep.DOCUMENT_UPLOAD_FRONT,
                            SessionEventComponent.DOCUMENT_UPLOAD_INPUT,
                            source = "DocumentUploadScreen.upload",
                        )
                        if (uploadContext != null) scope.launch {
                            // pdfPassword is non-null only for a PDF unlocked through the local
                            // password path and is null for images.
                            uploadManager.uploadDocument(
                                bytes,
                                mimeType,
                                uploadContext.documentType,
                                uploadContext.countryCode,
                                ImageCaptureMethod.UPLOAD,
                                side == DocumentUploadSide.BACK,
                                pdfPassword
                            )
                        }
                    }
                }
            )
            SandboxDocumentSampleStrip(
                selectedCountry?.code,
                selectedDocumentType,
                side == DocumentUploadSide.BACK,
                true,
                handleSampleSelected
            )
        }
    }

    // ── Upload source dialog ─────────────────────────────────────────────────
    if (showUploadOptions) {
        // The confirm button launches the image-only gallery picker, and the dismiss button
        // launches the file picker for PDFs or any image; both close this dialog first.
        SdkAlertDialog(
            onDismiss = { showUploadOptions = false },
            confirmButton = {
                TextButton(onClick = {
                    showUploadOptions = false
                    imagePicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                }) {
                    Text(stringResource(R.string.upload_option_photo))
                }
            },
            dismissButton = {
                TextButton(onClick = {
                    showUploadOptions = false
                    documentPicker.launch(arrayOf("application/pdf", "image/*"))
                }) {
                    Text(stringResource(R.string.upload_option_document))
                }
            },
            title = { Text(stringResource(R.string.upload_options_title)) },
            text = null
        )
    }

    // ── Validation error dialog ──────────────────────────────────────────────
    if (showErrorDialog) {
        // Displays whichever message showError stored last; closing it leaves the current
        // selection unchanged.
        SdkAlertDialog(
            onDismiss = { showErrorDialog = false },
            confirmButton = {
                TextButton(onClick = { showErrorDialog = false }) {
                    Text(stringResource(R.string.ok))
                }
            },
            title = { Text(stringResource(R.string.upload_error_title)) },
            text = { Text(validationErrorMessage) }
        )
    }

    // ── PDF Password dialog ───────────────────────────────────────────────────
    if (showPdfPasswordModal) {
        // Resets every flag the password flow uses, so the sheet opens clean next time.
        val dismissPasswordSheet = {
            showPdfPasswordModal = false
            pdfBytes = null
            pdfPassword = null
            isApiPasswordError = false
        }
        // The incorrect-password error appears only in API mode, because a locally detected PDF
        // has not been checked against any password yet.
        PdfPasswordSheet(
            pdfFileName,
            isApiPasswordError && isIncorrectPassword,
            { password ->
                if (isApiPasswordError) {
                    // In API mode the manager retries its own pending upload with the password;
                    // the local selection is not changed.
                    isApiPasswordError = false
                    showPdfPasswordModal = false
                    scope.launch {
                        uploadManager.retryWithPassword(password)
                    }
                } else {
                    showPdfPasswordModal = false
                    // In local mode the parked bytes become the selection along with the password,
                    // but nothing is uploaded until the user taps upload in the preview.
                    val currentBytes = pdfBytes
                    if (currentBytes != null) {
                        pickedBitmap = null
                        pickedBytes = currentBytes
                        pickedMime = "application/pdf"
                        pickedCategory = FileTypeCategory.PDF
                        pdfPassword = password
                        pdfBytes = null
                    }
                }
            },
            {
                // Cancelling drops the parked bytes and the password, then clears any selection
                // and resets the manager.
                dismissPasswordSheet()
                clearSelection()
            }
        )
    }
}
