/*
 * Shows a captured document photo with its on-device quality check results and lets the user use
 * it or retake it. Choosing to use it runs confirmDocument: it resolves an upload context, sets
 * the shared confirming flag, reports a capture event, then launches the upload and clears the
 * flag when the upload ends. The manager's upload status is collected as Compose state and drives
 * both the hidden-actions state and the status sheet drawn over the photo. Every sheet outcome
 * resets the manager before handing control back to the caller.
 */
package me.didit.sdk.features.document.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.didit.sdk.R
import me.didit.sdk.core.network.EventService
import me.didit.sdk.features.document.CapturedDocument
import me.didit.sdk.features.document.PhotoChecks
import me.didit.sdk.features.document.camera.ImageProcessor
import me.didit.sdk.features.document.components.DocumentUploadStatusSheet
import me.didit.sdk.features.document.upload.DocumentUploadManager
import me.didit.sdk.models.Country
import me.didit.sdk.models.DocumentType
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.SessionEventStep
import me.didit.sdk.models.session.ImageCaptureMethod
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.ui.components.CheckRow
import me.didit.sdk.ui.components.FeatureStepsHeader
import me.didit.sdk.ui.components.ProblemAction
import me.didit.sdk.ui.components.ProblemActionStyle
import me.didit.sdk.ui.components.StepHead
import me.didit.sdk.ui.components.StepScreen
import me.didit.sdk.ui.theme.FlowColors

/**
 * Shows the captured document together with the on-device quality checks and lets the user
 * either use the photo or retake it. Using the photo uploads it, and the upload status sheet
 * on top of this screen handles the result.
 */
@Composable
internal fun DocumentQualityCheckScreen(
    side: DocumentCaptureSide,
    document: CapturedDocument,
    country: Country?,
    type: DocumentType?,
    manager: DocumentUploadManager,
    currentStep: Int,
    totalSteps: Int,
    onClose: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    onRetry: () -> Unit,
    onContinue: (NextStepResponse) -> Unit,
    onProceed: (SessionCurrentStep) -> Unit,
    onDismiss: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val uploadStatus by manager.uploadStatus.collectAsState()
    // Shared with confirmDocument, which sets it before launching the upload and clears it when
    // the upload ends, so it spans the whole upload.
    val confirming = remember { mutableStateOf(false) }

    // Keyed on the document so the checks run again only when a new capture arrives, not on every
    // recomposition.
    val checks = remember(document) { PhotoChecks.of(document.image, document.cornersVisible) }
    // The bitmap is downscaled once per capture for display.
    val photo = remember(document) {
        ImageProcessor.resizeForDisplay(document.displayImage ?: document.image).asImageBitmap()
    }
    // With no type known, the ID card ratio is used.
    val aspectRatio = ImageProcessor.aspectRatio(type ?: DocumentType.ID_CARD)
    // True while confirming, loading or in an error state, and in each case PhotoCheckScreen shows
    // no action buttons.
    val loading = confirming.value || uploadStatus.isLoading || uploadStatus.isError

    Box(
        modifier = modifier.fillMaxSize(),
    ) {
        PhotoCheckScreen(
            header = {
                FeatureStepsHeader(
                    currentStep,
                    totalSteps,
                    // No way back while the photo is being confirmed or uploaded.
                    if (confirming.value || uploadStatus.isLoading) null else onRetry,
                    onClose,
                )
            },
            checks = checks,
            photo = photo,
            aspectRatio = aspectRatio,
            loading = loading,
            onUse = {
                confirmDocument(
                    manager = manager,
                    type = type,
                    country = country,
                    side = side,
                    document = document,
                    scope = scope,
                    confirming = confirming,
                )
            },
            onRetry = onRetry,
        )

        // Drawn after the photo screen inside the Box, so it sits on top. It receives the display
        // image, or the raw image if there is none, without the downscaling used for the photo
        // above.
        DocumentUploadStatusSheet(
            uploadStatus,
            onRetry,
            {
                resetAndDismiss(manager, onDismiss)
            },
            { result ->
                resetAndContinue(manager, onContinue, result)
            },
            { target ->
                resetAndProceed(manager, onProceed, target)
            },
            { submitCorrections(scope, manager, it) },
            (document.displayImage ?: document.image).asImageBitmap(),
        )
    }
}

/**
 * Confirms the document: reports the capture event and uploads the photo in the background,
 * keeping [confirming] set while the upload runs. Does nothing while a confirmation is already
 * running or when no upload context can be resolved.
 */
private fun confirmDocument(
    manager: DocumentUploadManager,
    type: DocumentType?,
    country: Country?,
    side: DocumentCaptureSide,
    document: CapturedDocument,
    scope: CoroutineScope,
    confirming: MutableState<Boolean>,
) {
    // confirming is set synchronously on the same call, so a second tap before the upload finishes
    // returns here instead of starting a second upload.
    if (confirming.value) return
    // When no context resolves, the function returns before setting confirming or reporting the
    // event, so nothing is shown as loading and no upload starts.
    val context = manager.resolveDocumentContext(
        documentType = type,
        countryCode = country?.code,
        step = SessionEventStep.DOCUMENT_QUALITY_CHECK,
        source = "DocumentQualityCheckScreen.confirmDocument",
    ) ?: return
    confirming.value = true

    val isFrontSide = side == DocumentCaptureSide.FRONT
    // The event is sent before the upload begins, so it is reported even if the upload later
    // fails. document_side is the lowercased enum name, for example FRONT gives "front".
    EventService.documentCaptured(
        isFront = isFrontSide,
        file = document.captureData,
        fileHash = document.fileHash,
        videoBlobs = document.videoSegments.size,
        eventStep = SessionEventStep.DOCUMENT_QUALITY_CHECK,
        isSubmit = true,
        extra = mapOf(
            "is_error" to false,
            "document_side" to side.name.lowercase(),
            "has_front_image" to (document.frontCameraImage != null),
        ),
    )

    // Runs in the composable's remembered scope, which Compose cancels when the screen leaves
    // composition.
    scope.launch {
        try {
            manager.uploadDocument(
                bitmap = document.image,
                documentType = context.documentType,
                countryCode = context.countryCode,
                captureMethod = ImageCaptureMethod.CAMERA_SCAN,
                isBack = side == DocumentCaptureSide.BACK,
                frontBitmap = document.frontCameraImage,
                videoSegments = document.videoSegments,
            )
        } finally {
            // In finally so the flag also clears after an exception or cancellation. Without it,
            // the buttons would stay hidden and every later tap would return early at the guard.
            confirming.value = false
        }
    }
}

/**
 * Lays out the header, a title and body chosen from the check results, the cropped photo, and one
 * row per check. Two actions are ordered and styled by whether any check failed.
 */
@Composable
internal fun PhotoCheckScreen(
    header: @Composable () -> Unit,
    checks: PhotoChecks,
    photo: ImageBitmap,
    aspectRatio: Float,
    loading: Boolean,
    onUse: () -> Unit,
    onRetry: () -> Unit,
) {
    // With a problem this reads as "retake photo" in the primary style, otherwise as a plain
    // "retake" in the ghost style.
    val retake = ProblemAction(
        label = stringResource(if (checks.hasProblem) R.string.doc_retake_photo else R.string.doc_retake),
        style = if (checks.hasProblem) ProblemActionStyle.PRIMARY else ProblemActionStyle.GHOST,
        onClick = onRetry,
    )
    val use = ProblemAction(
        label = stringResource(R.string.doc_use_photo),
        // The likely choice comes first and is the primary one.
        style = if (checks.hasProblem) ProblemActionStyle.GHOST else ProblemActionStyle.PRIMARY,
        onClick = onUse,
    )

    // The action list is empty while loading. Otherwise, if a check failed the order is retake
    // then use, and if not it is use then retake.
    StepScreen(
        header,
        if (loading) emptyList() else if (checks.hasProblem) listOf(retake, use) else listOf(use, retake),
    ) {
        val title = stringResource(
            if (checks.hasProblem) R.string.doc_retake_title else R.string.doc_check_photo_title,
        )
        // Only the first failing check picks the body, in the order corners, glare, sharpness. A
        // photo that is both blurry and glared gets the glare text.
        val body = stringResource(
            when {
                // Compared with false so that a null corner result, meaning no corner check was
                // made, does not select the cut-off text.
                checks.cornersVisible == false -> R.string.doc_problem_cut_body
                !checks.noGlare -> R.string.doc_retake_body_glare
                !checks.sharp -> R.string.doc_retake_body_blur
                else -> R.string.doc_check_photo_body
            },
        )
        StepHead(title, body)

        // Crop scaling fills the fixed aspect ratio. Any part of the photo outside that ratio is
        // clipped, and the surface3 background shows behind it.
        Image(
            bitmap = photo,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().aspectRatio(aspectRatio)
                .clip(RoundedCornerShape(12.dp))
                .background(FlowColors.current.surface3),
            contentScale = ContentScale.Crop,
        )

        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // The corners row is only shown when the corner check produced a result.
            checks.cornersVisible?.let { fullyVisible ->
                CheckRow(stringResource(R.string.doc_check_corners), fullyVisible, !fullyVisible)
            }
            // Each row is passed the check result and its negation.
            CheckRow(stringResource(R.string.doc_check_sharp), checks.sharp, !checks.sharp)
            CheckRow(stringResource(R.string.doc_check_glare), checks.noGlare, !checks.noGlare)
        }
    }
}

/**
 * Resets the upload state before dismissing.
 */
internal fun resetAndDismiss(manager: DocumentUploadManager, onDismiss: () -> Unit) {
    // The manager is reset before the callback runs, so its upload state is cleared before the
    // caller acts.
    manager.reset()
    onDismiss.invoke()
}

/**
 * Resets the upload state before continuing with the next step.
 */
private fun resetAndContinue(
    manager: DocumentUploadManager,
    onContinue: (NextStepResponse) -> Unit,
    result: NextStepResponse,
) {
    // The reset happens first, as in resetAndDismiss, and only then is the next step response
    // passed on.
    manager.reset()
    onContinue.invoke(result)
}

/**
 * Resets the upload state before proceeding to the given session step.
 */
private fun resetAndProceed(
    manager: DocumentUploadManager,
    onProceed: (SessionCurrentStep) -> Unit,
    target: SessionCurrentStep,
) {
    // The reset happens before the target step is handed to the caller.
    manager.reset()
    onProceed.invoke(target)
}

/**
 * Submits the user's data review corrections in the background.
 */
private fun submitCorrections(
    scope: CoroutineScope,
    manager: DocumentUploadManager,
    corrected: Map<String, Any?>,
) {
    // Launched in the screen's scope, so the submission is cancelled if the screen leaves
    // composition first. Nothing here tracks its progress.
    scope.launch { manager.submitDataReview(corrected) }
}
