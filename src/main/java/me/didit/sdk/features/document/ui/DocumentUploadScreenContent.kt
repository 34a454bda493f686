/*
 * Renders the document upload step into a caller's Column: a steps header, a scrollable body with
 * titles, optional country and document badges, an upload card, a sandbox sample strip and an
 * inline status view, then a pinned bottom action area. All selection state lives in MutableState
 * holders passed in from outside. This class only reads and writes them, so every reset must clear
 * each holder alongside uploadManager.clearSelection(). Confirming resolves a document context
 * through the upload manager, records an upload event for non-PDF files, and launches the upload
 * on the supplied coroutine scope. The bottom actions depend first on the loading status, then on
 * hasSelection, then on whether camera scanning is included.
 */
package me.didit.sdk.features.document.ui

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.didit.sdk.R
import me.didit.sdk.core.network.EventService
import me.didit.sdk.features.document.components.DocumentUploadCard
import me.didit.sdk.features.document.components.FileTypeCategory
import me.didit.sdk.features.document.components.SelectedCountryBadge
import me.didit.sdk.features.document.components.SelectedDocumentBadge
import me.didit.sdk.features.document.components.UploadInlineStatusView
import me.didit.sdk.features.document.upload.DocumentUploadManager
import me.didit.sdk.features.sandbox.ui.SandboxDocumentSampleStrip
import me.didit.sdk.models.Country
import me.didit.sdk.models.DocumentType
import me.didit.sdk.models.SessionEventComponent
import me.didit.sdk.models.SessionEventStep
import me.didit.sdk.models.session.ImageCaptureMethod
import me.didit.sdk.ui.components.ButtonSeparator
import me.didit.sdk.ui.components.FeatureStepsHeader
import me.didit.sdk.ui.components.PoweredByView
import me.didit.sdk.ui.components.PrimaryButton
import me.didit.sdk.ui.components.SecondaryButton
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.FlowColors
import me.didit.sdk.ui.theme.FlowType

/** Content of the document upload screen: choosing a file from the device and confirming it. */
internal class DocumentUploadScreenContent(
    private val canGoBack: Boolean,
    private val onBack: (() -> Unit)?,
    private val currentStep: Int,
    private val totalSteps: Int,
    private val onClose: (() -> Unit)?,
    private val side: DocumentUploadSide,
    private val selectedCountry: Country?,
    private val selectedDocumentType: DocumentType?,
    private val uploadManager: DocumentUploadManager,
    private val handleSampleSelected: (Any?) -> Unit,
    private val selectedImage: androidx.compose.runtime.MutableState<Bitmap?>,
    private val selectedFileType: androidx.compose.runtime.MutableState<FileTypeCategory?>,
    private val uploadStatus: androidx.compose.runtime.State<UploadStatusState>,
    private val showPickerDialog: androidx.compose.runtime.MutableState<Boolean>,
    private val selectedImageData: androidx.compose.runtime.MutableState<ByteArray?>,
    private val selectedMimeType: androidx.compose.runtime.MutableState<String?>,
    private val pendingPdfPassword: androidx.compose.runtime.MutableState<String?>,
    private val hasSelection: Boolean,
    private val includesCameraScan: Boolean,
    private val onScanInstead: () -> Unit,
    private val scope: CoroutineScope,
) {
    /**
     * Declared as an operator extension on ColumnScope, so a caller runs it with content() inside
     * its own Column. That receiver is what makes Modifier.weight(1f) available to the scrolling
     * body below.
     */
    @androidx.compose.runtime.Composable
    operator fun ColumnScope.invoke() {
        // takeIf turns onBack into null whenever canGoBack is false, so the header gets no back
        // action even if a callback was supplied; onClose is passed through unchanged.
        FeatureStepsHeader(currentStep, totalSteps, onBack = onBack.takeIf { canGoBack }, onClose = onClose)
        // weight(1f) gives the body all height left over after the header and bottom actions,
        // keeping the buttons pinned at the bottom while verticalScroll lets long content scroll
        // above them.
        Column(
            modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(DiditDimensions.spacingLG),
        ) {
            // The heading text comes from the side, so the front and back screens differ only
            // through side.titleResId; the upload card below reuses the same resource as its
            // title.
            Text(
                text = stringResource(side.titleResId),
                style = FlowType.title,
                color = FlowColors.current.heading,
            )
            Spacer(Modifier.height(DiditDimensions.spacingSM))
            Text(
                text = stringResource(R.string.document_choose_from_device),
                style = FlowType.lede,
                color = FlowColors.current.textSubtle,
            )
            Spacer(Modifier.height(DiditDimensions.spacingXL))

            // Country + document badges.
            if (selectedCountry != null || selectedDocumentType != null) {
                // IntrinsicSize.Max sizes the row to its tallest child, so when both badges are
                // present they get the same height and, through weight(1f), equal widths. With
                // only one badge, that badge takes the full row.
                Row(
                    modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max),
                    horizontalArrangement = Arrangement.spacedBy(DiditDimensions.spacingMD),
                ) {
                    selectedCountry?.let {
                        SelectedCountryBadge(it, modifier = Modifier.weight(1f))
                    }
                    selectedDocumentType?.let {
                        // The document badge also receives the country code, which is null when no
                        // country is selected even though a document type is.
                        SelectedDocumentBadge(it, selectedCountry?.code, modifier = Modifier.weight(1f))
                    }
                }
                Spacer(Modifier.height(DiditDimensions.spacingXL))
            }

            // Upload card
            DocumentUploadCard(
                title = stringResource(side.titleResId),
                instructions = stringResource(R.string.document_choose_from_device),
                allowedTypes = stringResource(R.string.document_allowed_types),
                selectedImage = selectedImage.value,
                selectedFileType = selectedFileType.value,
                isUploading = uploadStatus.value.isLoading,
                onUploadClick = { showPickerDialog.value = true },
                onRemoveImage = {
                    uploadManager.clearSelection()
                    selectedImage.value = null
                    selectedImageData.value = null
                    selectedMimeType.value = null
                    selectedFileType.value = null
                    pendingPdfPassword.value = null
                },
            )

            // The card's onUploadClick only raises showPickerDialog. Nothing in this class reads
            // that flag back, and onRemoveImage performs the same six-part reset as the Cancel
            // button further down; keep the two in step.
            Spacer(Modifier.height(DiditDimensions.spacingLG))

            // Sample picks are disabled while an upload is loading, and isBack is true only for
            // DocumentUploadSide.BACK. The chosen sample goes untyped (Any?) to
            // handleSampleSelected.
            SandboxDocumentSampleStrip(
                selectedCountry = selectedCountry?.code,
                documentType = selectedDocumentType,
                isBack = side == DocumentUploadSide.BACK,
                enabled = !uploadStatus.value.isLoading,
                onSampleSelected = handleSampleSelected,
            )

            Spacer(Modifier.height(DiditDimensions.spacingLG))

            // Upload status
            UploadInlineStatusView(
                status = uploadStatus.value,
                processingMessage = stringResource(R.string.upload_processing),
            )
        }

        // Bottom actions
        Column(
            modifier = Modifier.fillMaxWidth().padding(DiditDimensions.spacingLG),
            verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingMD),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ButtonSeparator()
            // Branch order matters here. Loading wins even when hasSelection is true, so no
            // buttons appear during an upload. hasSelection is a plain Boolean fixed at
            // construction rather than a State, so it reflects whatever the caller computed when
            // building this content.
            when {
                uploadStatus.value.isLoading -> {
                    // No actions
                }
                hasSelection -> {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(DiditDimensions.spacingMD),
                    ) {
                    // Cancel clears the manager's selection and then nulls the image, raw bytes,
                    // MIME type, file type and pending PDF password, returning the screen to the
                    // no-selection state.
                    SecondaryButton(
                        text = stringResource(R.string.common_cancel),
                        modifier = Modifier.weight(1f),
                        onClick = {
                            uploadManager.clearSelection()
                            selectedImage.value = null
                            selectedImageData.value = null
                            selectedMimeType.value = null
                            selectedFileType.value = null
                            pendingPdfPassword.value = null
                        },
                    )
                    // Confirm does nothing unless both bytes and a MIME type are set and
                    // resolveDocumentContext returns non-null. For example, with bytes present but
                    // mime null, context stays null and neither an event nor an upload happens.
                    PrimaryButton(
                        text = stringResource(R.string.document_confirm),
                        modifier = Modifier.weight(1f),
                        onClick = {
                            val bytes = selectedImageData.value
                            val mime = selectedMimeType.value
                            val context = if (bytes != null && mime != null) {
                                uploadManager.resolveDocumentContext(
                                    docType = selectedDocumentType,
                                    countryCode = selectedCountry?.code,
                                    step = if (side == DocumentUploadSide.FRONT) {
                                        SessionEventStep.DOCUMENT_UPLOAD_FRONT
                                    } else {
                                        SessionEventStep.DOCUMENT_UPLOAD_BACK
                                    },
                                    component = SessionEventComponent.DOCUMENT_UPLOAD_INPUT,
                                    source = "DocumentUploadScreen.confirm",
                                )
                            } else {
                                null
                            }
                            if (bytes != null && mime != null && context != null) {
                                val isFrontSide = side == DocumentUploadSide.FRONT
                                // PDFs skip the documentUploaded event. Any other type, such as
                                // image/jpeg, sends the raw bytes together with their SHA-256 hash
                                // computed here.
                                if (mime != "application/pdf") {
                                    EventService.documentUploaded(
                                        isFront = isFrontSide,
                                        fileBytes = bytes,
                                        sha256 = EventService.sha256Hash(bytes),
                                        mimeType = mime,
                                    )
                                }
                                // The password is copied into a local and cleared before the
                                // launch. The coroutine therefore uses the copy, and a later
                                // confirm cannot reuse a stale password.
                                val pwd = pendingPdfPassword.value
                                pendingPdfPassword.value = null
                                scope.launch {
                                    // The upload takes the document type and country code from the
                                    // resolved context rather than from this screen's selections,
                                    // and it always marks the capture method as UPLOAD.
                                    uploadManager.uploadDocument(
                                        imageBytes = bytes,
                                        mimeType = mime,
                                        documentType = context.documentType,
                                        countryCode = context.countryCode,
                                        captureMethod = ImageCaptureMethod.UPLOAD,
                                        isBack = side == DocumentUploadSide.BACK,
                                        pdfPassword = pwd,
                                    )
                                }
                            }
                        },
                    )
                    }
                }
                else -> {
                    // With nothing selected and nothing loading, the only action is the camera
                    // alternative, and only when includesCameraScan is true; otherwise this branch
                    // shows no button.
                    if (includesCameraScan) {
                        PrimaryButton(
                            text = stringResource(side.takePhotoResId),
                            onClick = onScanInstead,
                        )
                    }
                }
            }

            // PoweredByView sits outside the when, so it appears under every branch, including
            // while loading.
            PoweredByView()
        }
    }
}
