/*
 * Renders the document-verification step by collecting the coordinator's current screen, country
 * code, document type and captured document as Compose state, then choosing a screen for the
 * current DocumentScreen value. Session step data sets the capability flags that decide whether
 * upload and camera options appear. Header progress and document context reach every child through
 * LocalStepProgress and LocalDocumentFlow. Child callbacks go back into the coordinator (goBack,
 * navigate, retryCapture, complete and others), which changes currentScreen and so recomposes into
 * the next screen.
 */
package me.didit.sdk.features.document.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import me.didit.sdk.DiditSdk
import me.didit.sdk.features.consent.ui.BiometricConsentScreen
import me.didit.sdk.features.document.DocumentCoordinator
import me.didit.sdk.features.document.DocumentScreen
import me.didit.sdk.features.document.components.DocumentFlow
import me.didit.sdk.features.document.components.LocalDocumentFlow
import me.didit.sdk.models.Country
import me.didit.sdk.models.session.ImageCaptureMethod
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.ui.components.FeatureStepsHeader
import me.didit.sdk.ui.components.LocalStepProgress
import me.didit.sdk.ui.components.StepProgress
import unnamed.ActionCallback

/**
 * Composed document-verification step.
 *
 * Drives the internal [DocumentScreen] state machine and renders the matching
 * screen. Wraps the step in the header CompositionLocals:
 * - [LocalStepProgress] — the current step, the step count and the close action
 * - [LocalDocumentFlow] — the document type/country, the "Choose another" /
 *   "Change country" / "Upload instead" actions, and the allowed document types
 */
@Composable
public fun DocumentStepView(
    coordinator: DocumentCoordinator,
    totalFeatures: Int,
    currentFeatureIndex: Int,
    onClose: (() -> Unit)? = null,
    onExit: () -> Unit,
    modifier: Modifier = Modifier,
    onComplete: () -> Unit,
) {
    // Each emission of these flows triggers recomposition, so the `when` below always follows the
    // coordinator's latest screen.
    val screen by coordinator.currentScreen.collectAsState()
    val countryCode by coordinator.selectedCountryCode.collectAsState()
    val documentType by coordinator.selectedDocumentType.collectAsState()
    val captured by coordinator.capturedDocument.collectAsState()

    // Rebuilt only when the code changes; a null code gives a null country, which is passed
    // unchanged to every screen below.
    val country = remember(countryCode) { countryCode?.let { Country.from(it) } }
    // Keyless remember reads sessionStepData once when this step enters composition, so later
    // changes to DiditSdk.sessionStepData are not seen while it stays composed.
    val stepData = remember { DiditSdk.sessionStepData }

    // Capability flags. `imageCaptureMethodsAllowed` null ⇒ default to
    // CAMERA_SCAN only.
    val methods = stepData?.imageCaptureMethodsAllowed ?: listOf(ImageCaptureMethod.CAMERA_SCAN)
    // Example: methods = [UPLOAD] gives includesUpload true and includesCamera false, so the
    // upload screens are told no camera is available.
    val includesUpload = ImageCaptureMethod.UPLOAD in methods
    val includesCamera = ImageCaptureMethod.CAMERA_SCAN in methods
    // Both conditions are needed: on UPLOAD_FRONT this is false even when upload is allowed.
    val showUploadInstead = includesUpload && screen in listOf(
        DocumentScreen.FRONT_SCAN,
        DocumentScreen.BACK_SCAN,
        DocumentScreen.FRONT_QUALITY_CHECK,
        DocumentScreen.BACK_QUALITY_CHECK,
    )

    // Navigation affordances.
    val chooseAnother = if (coordinator.canChooseAnother) {
        // Keyed on coordinator so the same callback instance survives recompositions; because
        // remember sits inside the if, the instance is dropped when the flag turns false and
        // recreated when it returns.
        remember(coordinator) { ActionCallback { coordinator.chooseAnotherDocument() } }
    } else {
        null
    }
    val changeCountry = if (coordinator.canChangeCountry) {
        remember(coordinator) { ActionCallback { coordinator.changeCountry() } }
    } else {
        null
    }
    // "Upload instead" is only offered on the scan and quality-check screens.
    val uploadInstead = if (showUploadInstead) {
        remember(coordinator) { ActionCallback { coordinator.uploadInstead() } }
    } else {
        null
    }

    // The document types enabled for the selected country, plus the currently
    // selected type.
    val enabledTypes = countryCode?.let { code ->
        stepData?.documentsAllowed?.enabledDocuments(code, stepData.expectedDocumentTypes)
    }
    // The selected type is always added, even if the country does not enable it. Example: enabled
    // [PASSPORT] with selection ID_CARD lists both; with no country code only the selection
    // remains, or nothing when no type is selected.
    val allowedTypes = enabledTypes.orEmpty() + setOfNotNull(documentType)

    // A new DocumentFlow is built on every recomposition from the values above.
    val documentFlow = DocumentFlow(
        documentType = documentType,
        country = country,
        chooseAnother = chooseAnother,
        changeCountry = changeCountry,
        uploadInstead = uploadInstead,
        otherDocuments = allowedTypes.toList(),
    )

    // The step number is one-based: currentFeatureIndex 0 with totalFeatures 3 gives step 1 of 3.
    CompositionLocalProvider(
        LocalStepProgress provides StepProgress(
            current = currentFeatureIndex + 1,
            total = totalFeatures,
            onClose = onClose,
        ),
        LocalDocumentFlow provides documentFlow,
    ) {
        when (screen) {
            // Giving consent advances the coordinator; onEnd forwards its result to complete,
            // which ends the step.
            DocumentScreen.CONSENT -> BiometricConsentScreen(
                currentFeatureIndex = currentFeatureIndex,
                totalFeatures = totalFeatures,
                onClose = onClose,
                onGive = { coordinator.consentGiven() },
                onEnd = { coordinator.complete(it) },
            )

            // The selection screen receives the coordinator itself and drives it directly;
            // dismissing it calls onExit, not onClose.
            DocumentScreen.SELECT -> DocumentSelectionScreen(
                coordinator = coordinator,
                totalFeatures = totalFeatures,
                currentFeatureIndex = currentFeatureIndex,
                onClose = onClose,
                onDismiss = onExit,
                modifier = modifier,
            )

            // The header gets a back action only when canGoBack is true; otherwise null is passed.
            DocumentScreen.GET_READY -> DocumentGetReadyScreen(
                header = {
                    FeatureStepsHeader(
                        currentStep = currentFeatureIndex + 1,
                        totalSteps = totalFeatures,
                        onBack = if (coordinator.canGoBack) {
                            { coordinator.goBack() }
                        } else {
                            null
                        },
                        onClose = onClose,
                    )
                },
                onReady = { coordinator.getReadyDone() },
            )

            // Here onClose switches to the upload path rather than closing, the camera switch
            // appears only when upload is allowed, and onRequestNext advances to the back side
            // through didCaptureFront.
            DocumentScreen.FRONT_SCAN -> DocumentCaptureScreen(
                side = DocumentCaptureSide.FRONT,
                country = country,
                type = documentType,
                manager = coordinator.uploadManager,
                showCameraSwitch = includesUpload,
                modifier = modifier,
                onBack = { coordinator.goBack() },
                onClose = { coordinator.uploadInstead() },
                onCaptureForReview = { coordinator.didCaptureForReview(it) },
                onStepResponse = { coordinator.complete(it) },
                onStep = { coordinator.complete(it) },
                onRequestNext = { coordinator.didCaptureFront() },
                isDebug = coordinator.canGoBack,
                onError = onClose,
            )

            // Differs from the front scan only in side and in onRequestNext, which resets
            // uploadManager instead of calling didCaptureFront.
            DocumentScreen.BACK_SCAN -> DocumentCaptureScreen(
                side = DocumentCaptureSide.BACK,
                country = country,
                type = documentType,
                manager = coordinator.uploadManager,
                showCameraSwitch = includesUpload,
                modifier = modifier,
                onBack = { coordinator.goBack() },
                onClose = { coordinator.uploadInstead() },
                onCaptureForReview = { coordinator.didCaptureForReview(it) },
                onStepResponse = { coordinator.complete(it) },
                onStep = { coordinator.complete(it) },
                onRequestNext = { coordinator.uploadManager.reset() },
                isDebug = coordinator.canGoBack,
                onError = onClose,
            )

            DocumentScreen.FRONT_QUALITY_CHECK, DocumentScreen.BACK_QUALITY_CHECK -> {
                // The side is derived from which quality-check screen is showing and also selects
                // the onDismiss branch below.
                val side = if (screen == DocumentScreen.FRONT_QUALITY_CHECK) {
                    DocumentCaptureSide.FRONT
                } else {
                    DocumentCaptureSide.BACK
                }
                // Copied to a local val because the delegated `captured` property cannot be
                // smart-cast to non-null.
                val doc = captured
                // With a Unit key, the effect runs retryCapture once each time this branch enters
                // composition.
                if (doc == null) {
                    // Nothing captured to review: retake the capture.
                    LaunchedEffect(Unit) { coordinator.retryCapture() }
                } else {
                    // Both onContinue and onProceed pass their value to complete, ending the step.
                    DocumentQualityCheckScreen(
                        side = side,
                        document = doc,
                        country = country,
                        type = documentType,
                        manager = coordinator.uploadManager,
                        currentStep = currentFeatureIndex + 1,
                        totalSteps = totalFeatures,
                        onClose = onClose,
                        modifier = modifier,
                        onRetry = { coordinator.retryCapture() },
                        onContinue = { coordinator.complete(it) },
                        onProceed = { coordinator.complete(it) },
                        onDismiss = {
                            when (side) {
                                // Dismissing the front review has the same effect as onRequestNext
                                // on the front scan screen.
                                DocumentCaptureSide.FRONT -> coordinator.didCaptureFront()
                                // Dismissing the back review resets uploadManager, matching
                                // onRequestNext on the back scan screen.
                                DocumentCaptureSide.BACK -> coordinator.uploadManager.reset()
                            }
                        },
                    )
                }
            }

            // onSampleDocumentSelected stores the chosen type together with the sample's code as
            // the new selection; onTakePhoto returns to the camera path.
            DocumentScreen.UPLOAD_FRONT -> DocumentUploadScreen(
                side = DocumentUploadSide.FRONT,
                selectedCountry = country,
                selectedDocumentType = documentType,
                uploadManager = coordinator.uploadManager,
                currentStep = currentFeatureIndex + 1,
                totalSteps = totalFeatures,
                showBackButton = coordinator.canGoBack,
                isCameraAvailable = includesCamera,
                onClose = onClose,
                modifier = modifier,
                onSampleDocumentSelected = { type, sample -> coordinator.updateSelection(type, sample.code) },
                onBack = { coordinator.goBack() },
                onTakePhoto = { coordinator.scanInstead() },
                onUploadComplete = { response ->
                    // A back side is still needed: stay in the upload flow.
                    if (response.nextStepEnum == SessionCurrentStep.OCR_BACK) {
                        // Example: a response whose nextStepEnum is OCR_BACK moves to UPLOAD_BACK;
                        // any other value completes the step with the response.
                        coordinator.navigate(DocumentScreen.UPLOAD_BACK)
                    } else {
                        coordinator.complete(response)
                    }
                },
                onAdvanced = { step ->
                    if (step == SessionCurrentStep.OCR_BACK) {
                        // Same rule as onUploadComplete, applied to a bare step value instead of a
                        // response.
                        coordinator.navigate(DocumentScreen.UPLOAD_BACK)
                    } else {
                        coordinator.complete(step)
                    }
                },
                onNeedBack = { coordinator.navigate(DocumentScreen.UPLOAD_BACK) },
            )

            // On the back side every result completes the step, and onNeedBack does nothing
            // because this screen already handles the back.
            DocumentScreen.UPLOAD_BACK -> DocumentUploadScreen(
                side = DocumentUploadSide.BACK,
                selectedCountry = country,
                selectedDocumentType = documentType,
                uploadManager = coordinator.uploadManager,
                currentStep = currentFeatureIndex + 1,
                totalSteps = totalFeatures,
                showBackButton = coordinator.canGoBack,
                isCameraAvailable = includesCamera,
                onClose = onClose,
                modifier = modifier,
                onSampleDocumentSelected = { type, sample -> coordinator.updateSelection(type, sample.code) },
                onBack = { coordinator.goBack() },
                onTakePhoto = { coordinator.scanInstead() },
                onUploadComplete = { coordinator.complete(it) },
                onAdvanced = { coordinator.complete(it) },
                onNeedBack = {},
            )
        }
    }
}
