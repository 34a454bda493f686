/*
 * Drives the KYB document upload step. It reads session data from the coordinator, works out which
 * required document groups are still open, lets the user pick a photo or a file, and uploads it
 * for the active group. Selection and progress live in a retained draft, and uploads run in that
 * draft's scope. Pickers write bytes and MIME type into the draft, and doUpload reads them from
 * there. The server's reply then does one of three things: it swaps in an answer view, marks
 * groups as covered locally, or records that the file was filed under another group, which
 * FiledElsewhereNotice renders.
 */
package me.didit.sdk.features.kyb.ui

import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.io.File
import kotlinx.coroutines.launch
import me.didit.sdk.R
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.features.document.camera.ImageProcessor
import me.didit.sdk.features.document.components.FileTypeCategory
import me.didit.sdk.features.kyb.KybCoordinator
import me.didit.sdk.features.kyb.components.getDocumentGroupLabel
import me.didit.sdk.features.kyb.KybDocumentGroupsKt.newlyFiledDocumentGroup
import me.didit.sdk.features.kyb.KybDocumentGroupsKt.satisfiedDocumentGroups
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.ui.components.ScreenContainer
import me.didit.sdk.ui.components.SdkAlertDialog
import me.didit.sdk.ui.components.SdkBottomSheet
import me.didit.sdk.ui.flow.rememberRetained
import me.didit.sdk.ui.theme.DiditColorValues as DiditColors
import me.didit.sdk.ui.theme.FlowColors
import me.didit.sdk.ui.theme.ThemeManager

/**
 * KYB document upload screen: document groups, file pickers and uploads.
 */
@Composable
internal fun DocumentUploadScreen(
    coordinator: KybCoordinator,
    currentStepIndex: Int,
    totalSteps: Int,
    onBack: (() -> Unit)? = null,
) {
    // The draft and its scope are retained, so an upload keeps running
    // when the screen leaves the composition.
    val compositionContext = rememberCoroutineScope().coroutineContext
    // The draft's fields are MutableState objects. The `by` delegates below and the state
    // parameters passed to DocumentUploadScreenContent read and write the same objects, so changes
    // from either side are seen by both.
    val retained = rememberRetained(compositionContext) { DocumentsDraft() }
    val draft = retained.value
    val scope = retained.scope
    val context = LocalContext.current

    val isLoading by coordinator.isLoading.collectAsState()
    val errorMessage by coordinator.errorMessage.collectAsState()
    // The raw State is kept alongside the delegated value because AcceptedDocumentsSheet is handed
    // the State object itself rather than a snapshot.
    val sessionDataState = coordinator.sessionData.collectAsState()
    val sessionData by sessionDataState

    // With no session data every list is empty, so totalGroups is 0, no group is active and
    // allDocsCovered stays false.
    val requiredGroups = sessionData?.kybRequiredDocumentGroups ?: emptyList()
    val docSubtypes = sessionData?.kybDocumentSubtypeConfig
    val docRequirements = sessionData?.kybDocumentRequirements
    val reviewCountryCode = sessionData?.kybCompany?.countryCode
    val serverGroups = sessionData?.kybDocumentGroups

    // Groups completed locally count until the server's counts change:
    // a fresh overview drops them, the same map keeps them.
    var locallyCompleted by draft.locallyCompleted
    // Keyed on the server's group map, so it runs on first composition and again whenever that map
    // changes by equality. A changed map drops the locally completed set, because the server's
    // counts now stand in for it.
    LaunchedEffect(serverGroups) {
        if (serverGroups != draft.countsSeen) {
            locallyCompleted = emptySet()
        }
        draft.countsSeen = serverGroups
    }

    var chosenGroup by draft.chosenGroup
    var showingUpload by draft.showingUpload
    // Where an upload was filed when it didn't cover the requested group.
    var filedElsewhere by draft.filedElsewhere
    var uploadAnswer by draft.uploadAnswer
    var selectedFileData by draft.selectedFileData
    var selectedMimeType by draft.selectedMimeType
    var selectedFileType by draft.selectedFileType
    var selectedImage by draft.selectedImage
    var localUploadError by draft.localUploadError

    val showConfirmCancelDialogState = remember { mutableStateOf(false) }
    var showConfirmCancelDialog by showConfirmCancelDialogState
    val showSubtypeSheetState = remember { mutableStateOf(false) }
    var showSubtypeSheet by showSubtypeSheetState

    // A local upload or picker error takes precedence over the coordinator's message.
    // clearSelection resets both.
    val displayedError = localUploadError ?: errorMessage
    val totalGroups = requiredGroups.size

    // Groups satisfied on the server plus those completed locally.
    val coveredGroups = satisfiedDocumentGroups(serverGroups, requiredGroups) + locallyCompleted
    // openGroups keeps the order of requiredGroups, so the fallback active group is the earliest
    // uncovered one. Example: required [A, B, C], server satisfies A, B completed locally, so open
    // is [C] and C becomes active unless chosenGroup is still open.
    val openGroups = requiredGroups.filter { it !in coveredGroups }

    // Sticky selection so the active tile never yanks to another group as
    // counts change; re-derived when broken (covered, or filed elsewhere).
    val activeGroup = chosenGroup?.takeIf { it in openGroups }
        ?: openGroups.firstOrNull()

    // An empty requirement list never counts as fully covered, so a session without groups does
    // not trigger a documents-step refresh.
    val allDocsCovered = requiredGroups.isNotEmpty() && openGroups.isEmpty()
    // -1 means no open group remains. It is passed as activeGroupIndex together with totalGroups.
    val groupIndex = if (activeGroup != null) requiredGroups.indexOf(activeGroup) else -1
    val typeLabel = activeGroup?.let { getDocumentGroupLabel(it) } ?: ""
    // A PDF has no preview bitmap, so it counts as a selection by its type alone. An image counts
    // only once its preview decoded.
    val hasSelection = selectedImage != null || selectedFileType == FileTypeCategory.PDF

    // Keyed on Unit, so it runs once when the screen enters composition and refreshes only if
    // every group was already covered then. Coverage reached later is handled inside doUpload.
    LaunchedEffect(Unit) {
        if (allDocsCovered) coordinator.refreshDocumentsStep()
    }

    // Resets the picked file, the server answer, the errors and the filed-elsewhere notice. It
    // leaves chosenGroup and showingUpload alone; backToOverview and the upload paths reset those
    // themselves.
    fun clearSelection() {
        uploadAnswer = null
        selectedFileData = null
        selectedMimeType = null
        selectedFileType = null
        selectedImage = null
        localUploadError = null
        filedElsewhere = null
        coordinator.clearError()
    }

    fun backToOverview() {
        // Ignored while the coordinator is loading, so the selection of an upload in flight is not
        // wiped.
        if (isLoading) return
        clearSelection()
        chosenGroup = null
        showingUpload = false
    }

    // Returns without effect unless both bytes and MIME type are set. Both pickers set them
    // together.
    fun doUpload() {
        val data = selectedFileData ?: return
        val mimeType = selectedMimeType ?: return
        coordinator.clearError()
        localUploadError = null
        // The active group and the server counts are captured before launching, because the
        // coroutine can finish after recomposition has changed them. previousCounts lets
        // newlyFiledDocumentGroup compare the counts before and after the upload.
        val currentActiveGroup = activeGroup
        val previousCounts = serverGroups
        scope.launch {
            try {
                // The temp-file suffix comes from a substring match on the MIME type. For example,
                // "application/pdf" gives ".pdf", "image/png" gives ".png", and any other type
                // such as "image/heic" gives ".jpg".
                val extension = when {
                    mimeType.contains("pdf") -> ".pdf"
                    mimeType.contains("png") -> ".png"
                    mimeType.contains("webp") -> ".webp"
                    else -> ".jpg"
                }
                // The file is created in the app cache directory and deleted once the result has
                // been handled, including on the early return of a replacement answer.
                val file = File.createTempFile("kyb_doc_", extension, context.cacheDir)
                file.writeBytes(data)
                if (SdkLogger.isEnabled) {
                    Log.i(
                        "DiditSDK",
                        "[KybDocUpload] Uploading file: " + file.name + ", size=" + file.length() +
                            ", mime=" + mimeType
                    )
                }
                val result = coordinator.uploadDocuments(listOf(file), currentActiveGroup)
                result.onSuccess { response ->
                    val documentAnswer = response.documentAnswer
                    // The server asks for a replacement: show its answer instead.
                    if (documentAnswer != null &&
                        (documentAnswer.needsReplacement || documentAnswer.noUploadsLeft)
                    ) {
                        // Storing the response makes the screen render KybDocumentAnswerScreen in
                        // place of the main content. The early return leaves locallyCompleted,
                        // chosenGroup and the selection unchanged.
                        uploadAnswer = response
                        file.delete()
                        return@onSuccess
                    }
                    val documentGroups = response.documentGroups
                    val filedUnder = documentAnswer?.filedUnder
                    // When the response carries no group counts, coverage is inferred locally. The
                    // group the server filed it under wins; otherwise the active group counts if
                    // there is no answer or the answer covers the requested group. When counts are
                    // present they decide coverage instead.
                    if (documentGroups == null && filedUnder != null) {
                        locallyCompleted = locallyCompleted + filedUnder
                    } else if (documentGroups == null && currentActiveGroup != null &&
                        (documentAnswer == null || documentAnswer.coversRequestedGroup)
                    ) {
                        locallyCompleted = locallyCompleted + currentActiveGroup
                    }
                    clearSelection()
                    showingUpload = false
                    chosenGroup = null
                    // Coverage is recomputed from the response's counts, falling back to the
                    // counts from before the upload. Example: requested A, answer filed under B,
                    // no counts, so B joins locallyCompleted, A stays uncovered, and
                    // filedElsewhere becomes (A, B).
                    val covered = satisfiedDocumentGroups(documentGroups ?: serverGroups, requiredGroups) +
                        locallyCompleted
                    if (currentActiveGroup != null && currentActiveGroup !in covered) {
                        // filedGroup can be null when neither the answer nor the count difference
                        // names a group. The notice then shows the generic not-matching message.
                        filedElsewhere = FiledElsewhere(
                            currentActiveGroup,
                            documentAnswer?.filedUnder
                                ?: newlyFiledDocumentGroup(previousCounts, documentGroups),
                        )
                    }
                    // The refresh happens only if the server keeps the flow on the documents step
                    // (or names no next step) and every required group is now covered.
                    val staysOnDocuments = response.nextStep == null ||
                        response.nextStep == SessionCurrentStep.KYB_DOCUMENTS.value
                    if (staysOnDocuments && requiredGroups.isNotEmpty() &&
                        requiredGroups.all { it in covered }
                    ) {
                        coordinator.refreshDocumentsStep()
                    }
                }
                // On failure the coordinator's current step data is checked. If it already marks
                // the active group satisfied, the screen returns to the overview instead of
                // showing the error.
                result.onFailure { error ->
                    val satisfied = satisfiedDocumentGroups(
                        coordinator.sessionStepData?.kybDocumentGroups,
                        requiredGroups,
                    )
                    // The group may already be covered on the server despite the error.
                    if (satisfied.contains(currentActiveGroup)) {
                        clearSelection()
                        showingUpload = false
                        chosenGroup = null
                    } else {
                        localUploadError = error.message
                            ?: context.getString(R.string.kyb_documents_upload_error)
                    }
                }
                file.delete()
            } catch (e: Exception) {
                if (SdkLogger.isEnabled) {
                    Log.e("DiditSDK", "[KybDocUpload] Upload failed: " + e.message)
                }
                // Reached when file I/O or the coordinator call throws. The error message is shown
                // and the selection is kept, so the user can retry.
                localUploadError = e.message ?: context.getString(R.string.kyb_documents_upload_error)
            }
        }
    }

    // Photo picker launcher
    val photoPickerLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        if (uri == null) return@rememberLauncherForActivityResult
        try {
            // The whole file is read into memory. A null stream or an undecodable image leaves the
            // previous selection untouched and shows no error.
            val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
            val bitmap = bytes?.let { ImageProcessor.decodeForPreview(it) }
            if (bytes != null && bitmap != null) {
                clearSelection()
                selectedImage = bitmap
                selectedFileData = bytes
                // Falls back to image/jpeg when the resolver reports no type. That fallback also
                // picks ".jpg" in doUpload.
                selectedMimeType = context.contentResolver.getType(uri) ?: "image/jpeg"
                selectedFileType = FileTypeCategory.IMAGE
            }
        } catch (e: Exception) {
            if (SdkLogger.isEnabled) {
                Log.e("DiditSDK", "[KybDocUpload] Photo picker error: " + e.message)
            }
            localUploadError = context.getString(R.string.kyb_documents_upload_error)
        }
    }

    // File picker launcher
    val filePickerLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri ->
        if (uri == null) return@rememberLauncherForActivityResult
        try {
            val mimeType = context.contentResolver.getType(uri)
            // A null stream returns silently with the earlier selection intact.
            val inputStream = context.contentResolver.openInputStream(uri)
                ?: return@rememberLauncherForActivityResult
            inputStream.use { stream ->
                val bytes = stream.readBytes()
                // The selection is cleared before the type checks. A type that is neither PDF nor
                // image, or an undecodable image, therefore leaves nothing selected and no error
                // shown.
                clearSelection()
                if (mimeType == "application/pdf") {
                    selectedFileData = bytes
                    selectedMimeType = mimeType
                    selectedFileType = FileTypeCategory.PDF
                } else if (mimeType != null && mimeType.startsWith("image/")) {
                    val bitmap = ImageProcessor.decodeForPreview(bytes)
                    if (bitmap != null) {
                        selectedImage = bitmap
                        selectedFileData = bytes
                        selectedMimeType = mimeType
                        selectedFileType = FileTypeCategory.IMAGE
                    }
                }
            }
        } catch (e: Exception) {
            if (SdkLogger.isEnabled) {
                Log.e("DiditSDK", "[KybDocUpload] Document picker error: " + e.message)
            }
            localUploadError = context.getString(R.string.kyb_documents_upload_error)
        }
    }

    if (showSubtypeSheet) {
        val layoutDirection = LocalLayoutDirection.current
        val config = LocalConfiguration.current
        // The sheet height is capped at 700dp and at the screen height minus 48dp, and never goes
        // below 0. Example: 640dp tall gives 592, 900dp tall gives 700.
        val maxSheetHeight = minOf(700, config.screenHeightDp - 48).coerceAtLeast(0)
        SdkBottomSheet(
            { showSubtypeSheet = false },
            Modifier.heightIn(max = maxSheetHeight.dp),
            FlowColors.current.surface,
            RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
            1.0f,
            0.36f,
        ) {
            // Re-provides the layout direction read outside the sheet, so the sheet's content lays
            // out in the same direction as the screen.
            CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
                AcceptedDocumentsSheet(this, showSubtypeSheetState, docSubtypes.orEmpty(), reviewCountryCode, context, sessionDataState).Content()
            }
        }
    }

    val response = uploadAnswer
    val answer = response?.documentAnswer
    // The answer view shows while an upload answer with a document answer is stored. Its first
    // callback clears the selection, which drops the answer and returns to the main content, then
    // opens the source choice dialog. The third callback hands the response to the coordinator in
    // the retained scope.
    if (response != null && answer != null) {
        // Upload answer
        KybDocumentAnswerScreen(
            answer,
            currentStepIndex,
            totalSteps,
            {
                clearSelection()
                showConfirmCancelDialog = true
            },
            { showSubtypeSheet = true },
            { scope.launch { coordinator.onUploadResponse(response) } },
            onBack,
        )
    } else {
        // Receives the draft's state objects, so the content composable can change the selection,
        // chosen group and upload mode directly, while doUpload and clearSelection run the logic
        // above.
        ScreenContainer(Modifier.fillMaxSize()) {
            DocumentUploadScreenContent(
                coordinator = coordinator,
                onClose = { onBack?.invoke() },
                onBackToOverview = { backToOverview() },
                currentStep = currentStepIndex,
                totalSteps = totalSteps,
                documentRequirements = docRequirements,
                activeGroup = activeGroup,
                activeGroupLabel = typeLabel,
                activeGroupIndex = groupIndex,
                totalGroupCount = totalGroups,
                requiredGroups = requiredGroups,
                pendingGroups = openGroups,
                completedGroups = coveredGroups,
                subtypeConfig = docSubtypes.orEmpty(),
                companyCountryCode = reviewCountryCode,
                sessionData = sessionData,
                isLoading = isLoading,
                allGroupsCovered = allDocsCovered,
                hasSelection = hasSelection,
                displayError = displayedError,
                filedElsewhere = filedElsewhere,
                context = context,
                scope = scope,
                selectedFileDataState = draft.selectedFileData,
                selectedMimeTypeState = draft.selectedMimeType,
                selectedFileTypeState = draft.selectedFileType,
                selectedImageState = draft.selectedImage,
                chosenGroupState = draft.chosenGroup,
                showingUploadState = draft.showingUpload,
                showAcceptedDocumentsState = showSubtypeSheetState,
                showPickerDialogState = showConfirmCancelDialogState,
                clearSelection = { clearSelection() },
                doUpload = { doUpload() },
            )
        }
    }

    // Choice between the photo picker and the document picker.
    if (showConfirmCancelDialog) {
        // Confirm opens the image-only photo picker. The dismiss button opens the document picker
        // limited to PDFs and images. Dismissing the dialog launches neither.
        SdkAlertDialog(
            onDismiss = { showConfirmCancelDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    showConfirmCancelDialog = false
                    photoPickerLauncher.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                }) {
                    Text(stringResource(R.string.kyb_documents_choose_photo))
                }
            },
            dismissButton = {
                TextButton(onClick = {
                    showConfirmCancelDialog = false
                    filePickerLauncher.launch(arrayOf("application/pdf", "image/*"))
                }) {
                    Text(stringResource(R.string.kyb_documents_choose_file))
                }
            },
            title = { Text(stringResource(R.string.kyb_documents_choose_source)) },
        )
    }
}

/**
 * Shows a warning row explaining that an upload did not count for the group it was meant for,
 * optionally listing accepted documents and a prompt to choose another group.
 */
@Composable
fun FiledElsewhereNotice(
    filedElsewhere: FiledElsewhere,
    acceptedDocuments: List<String>,
    showChooseAnother: Boolean,
) {
    val requestedLabel = getDocumentGroupLabel(filedElsewhere.requestedGroup)
    // Only name the other group when the upload landed in a different one.
    val otherGroup = filedElsewhere.filedGroup?.takeIf { it != filedElsewhere.requestedGroup }
    // Example: requested A and filed B gives the filed-under-other message with B's label then
    // A's. A null filed group, or one equal to A, gives the not-matching message with A's label
    // only.
    val message = otherGroup?.let {
        stringResource(
            R.string.kyb_documents_filed_under_other_group,
            getDocumentGroupLabel(it),
            requestedLabel,
        )
    } ?: stringResource(R.string.kyb_documents_not_matching_group, requestedLabel)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                DiditColors.warning.copy(alpha = 0.1f),
                RoundedCornerShape(ThemeManager.radiusButton),
            )
            .padding(10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Icon(
            Icons.Filled.Warning,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = DiditColors.warning,
        )
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                message,
                color = ThemeManager.primary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
            )
            // The accepted-documents line is omitted for an empty list, so callers can pass
            // emptyList() to hide it.
            if (acceptedDocuments.isNotEmpty()) {
                Text(
                    stringResource(R.string.kyb_documents_accepted_any_one) + ": " +
                        acceptedDocuments.joinToString(", "),
                    color = ThemeManager.secondary,
                    fontSize = 12.sp,
                )
            }
            if (showChooseAnother) {
                Text(
                    stringResource(R.string.kyb_documents_choose_another_group),
                    color = ThemeManager.secondary,
                    fontSize = 12.sp,
                )
            }
        }
    }
}
