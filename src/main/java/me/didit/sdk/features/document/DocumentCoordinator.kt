/*
 * Drives the document verification screens as a view model, exposing the current screen, the
 * chosen document type and country, whether a back side is needed, and the captured or uploaded
 * image bytes as state flows for the UI. start picks the entry screen from the session step data:
 * consent when it is pending, a back-side screen when resuming or when a data review is pending, a
 * front screen when selection is auto-skipped, and otherwise selection. User actions such as
 * selecting, capturing, retrying, switching between upload and scan, and going back move between
 * screens through navigate. navigate inserts the get-ready instructions before the first front
 * scan. complete clears the pending capture and passes the result to whichever callback was
 * registered, so setOnResponse or setOnComplete must be called first or the result is lost. The
 * upload manager is built on first use and needs DiditSdk's application context.
 */
package me.didit.sdk.features.document

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import me.didit.sdk.DiditSdk
import me.didit.sdk.core.network.EventService
import me.didit.sdk.core.state.FeatureTrackingState
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.features.consent.BiometricConsent
import me.didit.sdk.features.document.upload.DocumentUploadManager
import me.didit.sdk.features.document.upload.UploadStatusState
import me.didit.sdk.features.idmethods.IdMethodsCoordinator
import me.didit.sdk.features.idmethods.IdMethodsModel
import me.didit.sdk.models.DocumentType
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.SessionEventComponent
import me.didit.sdk.models.SessionEventStep
import me.didit.sdk.models.SessionEventType
import me.didit.sdk.models.session.ImageCaptureMethod
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.models.session.SessionStepData

/**
 * View model coordinating document verification flow.
 * Manages navigation state and captured images.
 */
class DocumentCoordinator(
    /** Optional shared ID methods coordinator. Created internally if null. */
    coordinator: IdMethodsCoordinator? = null,
) : ViewModel() {

    /**
     * The initial screen is read from BiometricConsent once, at construction, and start may later
     * replace it using the session data.
     */
    private val _currentScreen = MutableStateFlow(
        if (BiometricConsent.isPending()) DocumentScreen.CONSENT else DocumentScreen.SELECT
    )
    val currentScreen: StateFlow<DocumentScreen> = _currentScreen.asStateFlow()

    private val _selectedDocumentType = MutableStateFlow<DocumentType?>(null)
    val selectedDocumentType: StateFlow<DocumentType?> = _selectedDocumentType.asStateFlow()

    private val _selectedCountryCode = MutableStateFlow<String?>(null)
    val selectedCountryCode: StateFlow<String?> = _selectedCountryCode.asStateFlow()

    /**
     * Defaults to true until a document type is known, and reset restores true.
     */
    private val _requiresBackScan = MutableStateFlow(true)
    val requiresBackScan: StateFlow<Boolean> = _requiresBackScan.asStateFlow()

    /**
     * Uploaded bytes for each side are written only by didSelectImage and are cleared by
     * clearSelectedImages.
     */
    private val _frontImage = MutableStateFlow<ByteArray?>(null)
    val frontImage: StateFlow<ByteArray?> = _frontImage.asStateFlow()

    private val _backImage = MutableStateFlow<ByteArray?>(null)
    val backImage: StateFlow<ByteArray?> = _backImage.asStateFlow()

    /**
     * Written only by setFrontCameraImage and cleared together with the other images.
     */
    private val _frontCameraImage = MutableStateFlow<ByteArray?>(null)
    val frontCameraImage: StateFlow<ByteArray?> = _frontCameraImage.asStateFlow()

    private val _capturedDocument = MutableStateFlow<CapturedDocument?>(null)
    /** Document awaiting user acceptance after a camera scan. */
    internal val capturedDocument: StateFlow<CapturedDocument?> = _capturedDocument.asStateFlow()

    // Resume mode state
    private var isResuming = false
    /**
     * Kept so that consentGiven can rerun start with the same step; reset sets it back to OCR.
     */
    private var apiStep: SessionCurrentStep = SessionCurrentStep.OCR

    private val _countrySheetRequested = MutableStateFlow(false)
    /** One-shot trigger for the document country picker sheet. */
    val countrySheetRequested: StateFlow<Boolean> = _countrySheetRequested.asStateFlow()

    /** Upload manager for document images. Created lazily; throws if DiditSdk is not initialized. */
    internal val uploadManager: DocumentUploadManager by lazy {
        // The first access before SDK initialisation throws IllegalStateException. start for OCR
        // or OCR_BACK, retryCapture, chooseAnotherDocument, uploadInstead and reset all access it.
        val context = DiditSdk.applicationContext
            ?: error("DiditSdk must be initialized before using DocumentCoordinator")
        DocumentUploadManager(context)
    }

    /** Shared ID methods coordinator. Created internally if not provided. */
    val idMethods: IdMethodsCoordinator = coordinator ?: IdMethodsCoordinator(scope = viewModelScope)

    /**
     * While this is null, every reader except uploadInstead falls back to camera scan as the only
     * capture method.
     */
    private var sessionStepData: SessionStepData? = null
    /**
     * Two independent listeners. complete chooses between them, and neither is cleared by reset.
     */
    private var onComplete: ((SessionCurrentStep) -> Unit)? = null
    private var onResponse: ((NextStepResponse) -> Unit)? = null
    /**
     * Only getReadyDone sets this and nothing here clears it, so the instructions appear at most
     * once for the life of this view model.
     */
    private var getReadyShown = false
    // True when document selection was auto-skipped.
    private var selectionSkipped = false

    /** True when "Choose another country" should be available. */
    val canChangeCountry: Boolean
        get() = canChooseAnother && DocumentCountrySelection.canChange(sessionStepData)

    /** True when "Choose another document" should be available. */
    val canChooseAnother: Boolean
        get() = when (_currentScreen.value) {
            // This is true only on front-side screens during a fresh, manual selection. After
            // resuming at OCR_BACK, or after selection was auto-skipped, it is false.
            DocumentScreen.FRONT_SCAN, DocumentScreen.FRONT_QUALITY_CHECK, DocumentScreen.UPLOAD_FRONT ->
                !isResuming && !selectionSkipped
            else -> false
        }

    /**
     * True when the user can navigate back to a previous screen.
     * In resume/OCR_BACK mode: back is disabled from the back-side screens
     * only when upload is unavailable.
     */
    val canGoBack: Boolean
        get() {
            // Missing capture methods fall back to camera scan only. start, didSelectDocument and
            // goBack use the same fallback.
            val methods = sessionStepData?.imageCaptureMethodsAllowed
                ?: listOf(ImageCaptureMethod.CAMERA_SCAN)
            val canUpload = methods.contains(ImageCaptureMethod.UPLOAD)
            return when (_currentScreen.value) {
                // When resuming with camera scan only, this is false on back screens, because
                // goBack has no earlier screen to return to there.
                DocumentScreen.BACK_SCAN -> canUpload || !isResuming
                DocumentScreen.UPLOAD_BACK -> canUpload || !isResuming
                DocumentScreen.UPLOAD_FRONT -> true
                // With an auto-skipped selection and camera scan only, there is no selection
                // screen to go back to.
                DocumentScreen.GET_READY -> !selectionSkipped || canUpload
                DocumentScreen.FRONT_SCAN -> !selectionSkipped || canUpload
                DocumentScreen.CONSENT, DocumentScreen.SELECT -> false
                DocumentScreen.FRONT_QUALITY_CHECK, DocumentScreen.BACK_QUALITY_CHECK -> true
            }
        }

    /**
     * Starts document verification flow.
     *
     * @param apiStep Current session step for resume mode (OCR = new session, OCR_BACK = resume back)
     * @param sessionStepData Session data with allowed document types; taken from DiditSdk if null
     */
    fun start(apiStep: SessionCurrentStep, sessionStepData: SessionStepData? = null) {
        // Stored before the consent check so that a later consentGiven can replay the same step.
        this.apiStep = apiStep
        this.sessionStepData = sessionStepData ?: DiditSdk.getSessionStepData()

        // Check biometric consent requirement
        this.sessionStepData?.biometricConsent?.let { consent ->
            if (consent.isPending) {
                // Returns before any selection or navigation logic runs, so the other state stays
                // as it was until start runs again.
                _currentScreen.value = DocumentScreen.CONSENT
                return
            }
        }

        val methods = this.sessionStepData?.imageCaptureMethodsAllowed
            ?: listOf(ImageCaptureMethod.CAMERA_SCAN)

        when (apiStep) {
            SessionCurrentStep.OCR -> {
                // New session - check country selection
                isResuming = false

                // Pre-populate pre-selected values
                populateFromSessionState()
                // Called just before the status check below, so any status this call sets decides
                // that check.
                uploadManager.resumeDataReviewIfPending()

                // A DataReview status goes straight to the back side and skips selection, and
                // selectionSkipped keeps its previous value.
                if (uploadManager.uploadStatus.value is UploadStatusState.DataReview) {
                    _currentScreen.value = if (methods.contains(ImageCaptureMethod.UPLOAD)) {
                        DocumentScreen.UPLOAD_BACK
                    } else {
                        DocumentScreen.BACK_SCAN
                    }
                    return
                }

                // Auto-skip: a single allowed country with a single document type
                val preSelected = checkAutoSkipConditions()
                // Read by canGoBack, canChooseAnother and goBack. For example, when there is a
                // single country with a single document, this is true and those controls narrow.
                selectionSkipped = preSelected != null
                if (preSelected != null) {
                    val (docType, countryCode) = preSelected
                    // updateSelection stores the pick and sets DiditSdk.selectedDocumentCountry
                    // without writing the manual-selection log that didSelectDocument writes.
                    updateSelection(docType, countryCode)
                    if (SdkLogger.isEnabled) {
                        Log.i("DiditSDK", "[DocumentCoordinator] Auto-skipping document selection: " +
                                "single country ($countryCode) and single document (${docType.code})")
                    }
                    val nextScreen = if (methods.contains(ImageCaptureMethod.UPLOAD)) {
                        DocumentScreen.UPLOAD_FRONT
                    } else {
                        DocumentScreen.FRONT_SCAN
                    }
                    // The first time, navigate turns FRONT_SCAN into GET_READY.
                    navigate(nextScreen)
                    return
                }

                _currentScreen.value = DocumentScreen.SELECT
            }

            // Setting isResuming disables choose-another and removes the back path to the front
            // side when upload is not allowed.
            SessionCurrentStep.OCR_BACK -> {
                // Resume mode - skip to the available back-side input method allowed by session config.
                isResuming = true
                uploadManager.resumeDataReviewIfPending()
                populateFromSessionState()
                // Unlike the OCR branch, there is no DataReview check and no auto-skip, so a
                // back-side screen is always the target.
                val nextScreen = if (methods.contains(ImageCaptureMethod.UPLOAD)) {
                    DocumentScreen.UPLOAD_BACK
                } else {
                    DocumentScreen.BACK_SCAN
                }
                // Set directly instead of through navigate, so no navigation log line is written.
                _currentScreen.value = nextScreen
            }

            else -> {
                // Unknown step - default to selection
                _currentScreen.value = DocumentScreen.SELECT
            }
        }
    }

    /** Fills the selected document type and country from the session data, if present. */
    private fun populateFromSessionState() {
        // Fields the data lacks keep their current values.
        val data = sessionStepData ?: return
        data.documentType?.let { docType ->
            _selectedDocumentType.value = docType
            _requiresBackScan.value = docType.requiresBackScan
        }
        (data.countryExpected ?: data.country)?.let { countryCode ->
            _selectedCountryCode.value = countryCode
        }
    }

    /**
     * Checks if country selection can be skipped.
     * Returns (DocumentType, countryCode) if only one option exists for both levels, null otherwise.
     */
    private fun checkAutoSkipConditions(): Pair<DocumentType, String>? {
        val data = sessionStepData ?: return null
        val allowed = data.documentsAllowed ?: return null

        val codes = allowed.allowedCountryCodes()
        // A null result from this lookup ends the check, and the selection screen is shown.
        val countryCode = IdMethodsModel.soleDocumentOnlyCountry(
            codes,
            data.idVerificationMethods,
        ) ?: return null
        val docs = allowed.enabledDocuments(countryCode)

        // For example, if the sole country enables only one document, the result is that document
        // paired with the country code. If it enables two documents, the result is null and SELECT
        // is shown.
        return if (docs.size == 1) docs.first() to countryCode else null
    }

    /** Called when consent is given, proceed with the flow */
    fun consentGiven() {
        // Passes no session data, so start reloads it from DiditSdk instead of reusing the data
        // given earlier.
        start(apiStep)
    }

    // --- Navigation ---

    fun navigate(screen: DocumentScreen) {
        var target = screen
        // For example, the first request for FRONT_SCAN shows GET_READY. After getReadyDone,
        // FRONT_SCAN is shown directly.
        if (screen == DocumentScreen.FRONT_SCAN && !getReadyShown) {
            target = DocumentScreen.GET_READY
        }
        if (SdkLogger.isEnabled) {
            Log.d("DiditSDK", "[DocumentCoordinator] Navigating to: $target")
        }
        _currentScreen.value = target
    }

    /** Moves from GetReady to FrontScan and marks the instructions as seen. */
    fun getReadyDone() {
        getReadyShown = true
        navigate(DocumentScreen.FRONT_SCAN)
    }

    fun didSelectDocument(docType: DocumentType, countryCode: String?) {
        updateSelection(docType, countryCode)
        if (SdkLogger.isEnabled) {
            Log.i("DiditSDK", "[DocumentCoordinator] Document selected: ${docType.code}, country: $countryCode, requiresBackScan: ${docType.requiresBackScan}")
        }

        val methods = sessionStepData?.imageCaptureMethodsAllowed
            ?: listOf(ImageCaptureMethod.CAMERA_SCAN)
        // When both methods are allowed, upload comes first, and scanInstead can switch to the
        // camera.
        if (methods.contains(ImageCaptureMethod.UPLOAD)) {
            navigate(DocumentScreen.UPLOAD_FRONT)
            return
        }
        navigate(DocumentScreen.FRONT_SCAN)
    }

    /** Updates the selected document without advancing the flow. */
    fun updateSelection(docType: DocumentType, countryCode: String?) {
        _selectedDocumentType.value = docType
        _selectedCountryCode.value = countryCode
        // Also written to the SDK-wide field, so code outside this view model sees the chosen
        // country.
        DiditSdk.selectedDocumentCountry = countryCode
        _requiresBackScan.value = docType.requiresBackScan
    }

    fun didCaptureFront() {
        // Drops the front capture that was under review before moving to the back scan.
        _capturedDocument.value = null
        navigate(DocumentScreen.BACK_SCAN)
    }

    fun didCaptureBack() {}

    internal fun didCaptureForReview(document: CapturedDocument) {
        _capturedDocument.value = document
        // Only front captures are tracked. The check runs before navigation changes the screen.
        if (_currentScreen.value == DocumentScreen.FRONT_SCAN) {
            // The display image is preferred, and the raw image is used when it is null.
            FeatureTrackingState.documentCaptured(_selectedDocumentType.value, document.displayImage ?: document.image)
        }
        // On any other screen the capture is stored, but the screen does not change.
        when (_currentScreen.value) {
            DocumentScreen.FRONT_SCAN -> navigate(DocumentScreen.FRONT_QUALITY_CHECK)
            DocumentScreen.BACK_SCAN -> navigate(DocumentScreen.BACK_QUALITY_CHECK)
            else -> Unit
        }
    }

    /** Discards the captured picture and returns to the matching scan screen. */
    fun retryCapture() {
        _capturedDocument.value = null
        uploadManager.reset()
        // On a screen that is not a quality check, this returns after clearing the capture and the
        // upload state, without sending an event or navigating.
        val (target, step) = when (_currentScreen.value) {
            DocumentScreen.FRONT_QUALITY_CHECK -> DocumentScreen.FRONT_SCAN to SessionEventStep.DOCUMENT_CAPTURE_FRONT
            DocumentScreen.BACK_QUALITY_CHECK -> DocumentScreen.BACK_SCAN to SessionEventStep.DOCUMENT_CAPTURE_BACK
            else -> return
        }
        // Records the retake as a back-button press from the quality check to the matching capture
        // step.
        EventService.sendEvent(
            eventType = SessionEventType.BUTTON_CLICKED,
            component = SessionEventComponent.BACK_BUTTON,
            step = SessionEventStep.DOCUMENT_QUALITY_CHECK,
            details = mapOf("from_step" to SessionEventStep.DOCUMENT_QUALITY_CHECK.value, "to_step" to step.value)
        )
        navigate(target)
    }

    fun didSelectImage(imageBytes: ByteArray, side: DocumentSide) {
        when (side) {
            DocumentSide.FRONT -> {
                _frontImage.value = imageBytes
                // Only front uploads produce a tracking thumbnail. Back uploads are only stored.
                val thumb = decodeThumbnail(imageBytes)
                FeatureTrackingState.documentCaptured(_selectedDocumentType.value, thumb)
            }
            DocumentSide.BACK -> _backImage.value = imageBytes
        }
        if (SdkLogger.isEnabled) {
            Log.d("DiditSDK", "[DocumentCoordinator] Image selected for $side side, size: ${imageBytes.size} bytes")
        }
    }

    /** Decodes a downsampled thumbnail of the image (power-of-two sampling down to about 192px wide). */
    private fun decodeThumbnail(imageBytes: ByteArray): Bitmap? {
        // The first pass reads only the dimensions into opts and decodes no pixels.
        val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size, opts)
        var inSampleSize = 1
        // For example, a width of 1000 gives 500, then 250, both at least 192, so the sample
        // becomes 4. Next, 125 is below 192, so decoding is at 4, about 250px wide. A width under
        // 384 keeps a sample of 1.
        while (opts.outWidth / (inSampleSize * 2) >= 192) inSampleSize *= 2
        // A null bitmap from undecodable bytes is returned as is and passed on to tracking.
        return BitmapFactory.decodeByteArray(imageBytes, 0,
            imageBytes.size,
            BitmapFactory.Options().apply { this.inSampleSize = inSampleSize }
        )
    }

    fun setFrontCameraImage(imageBytes: ByteArray) {
        _frontCameraImage.value = imageBytes
    }

    /** Clears all selected and captured images. */
    fun clearSelectedImages() {
        // Only image state is cleared. The selection and the current screen are unchanged.
        _frontImage.value = null
        _backImage.value = null
        _frontCameraImage.value = null
        _capturedDocument.value = null
    }

    fun goBack() {
        val methods = sessionStepData?.imageCaptureMethodsAllowed
            ?: listOf(ImageCaptureMethod.CAMERA_SCAN)
        val canUpload = methods.contains(ImageCaptureMethod.UPLOAD)
        when (_currentScreen.value) {
            DocumentScreen.SELECT -> { /* No previous screen within this flow */ }
            DocumentScreen.GET_READY -> {
                // Sets the screen directly instead of through navigate, so no log line is written.
                // With camera scan only, this goes to SELECT even if selection was auto-skipped.
                val target = if (canUpload) DocumentScreen.UPLOAD_FRONT else DocumentScreen.SELECT
                _currentScreen.value = target
            }
            DocumentScreen.FRONT_SCAN -> {
                // When upload is allowed, the front scan steps back to the upload screen that
                // offers it.
                if (canUpload) {
                    navigate(DocumentScreen.UPLOAD_FRONT)
                } else if (!selectionSkipped) {
                    // Upload is not available; reselect the document type.
                    navigate(DocumentScreen.SELECT)
                }
            }
            DocumentScreen.BACK_SCAN -> {
                if (canUpload) {
                    navigate(DocumentScreen.UPLOAD_BACK)
                } else if (!isResuming) {
                    navigate(DocumentScreen.FRONT_SCAN)
                }
            }
            DocumentScreen.CONSENT -> { /* No previous screen within this flow */ }
            DocumentScreen.UPLOAD_FRONT -> navigate(DocumentScreen.SELECT)
            DocumentScreen.UPLOAD_BACK -> {
                if (canUpload) {
                    navigate(DocumentScreen.UPLOAD_FRONT)
                } else if (!isResuming) {
                    navigate(DocumentScreen.FRONT_SCAN)
                }
            }
            // On quality screens, back means retake, including the event that retryCapture sends.
            DocumentScreen.FRONT_QUALITY_CHECK, DocumentScreen.BACK_QUALITY_CHECK -> retryCapture()
        }
    }

    fun changeCountry() {
        // Raised before navigating to SELECT so the selection screen can open the country sheet.
        // It stays true until the UI calls countrySheetShown.
        _countrySheetRequested.value = true
        chooseAnotherDocument()
    }

    /** Returns to document selection, discarding the current capture. */
    fun chooseAnotherDocument() {
        // The selected type and country are kept, so the selection screen starts from the previous
        // pick.
        _capturedDocument.value = null
        uploadManager.reset()
        navigate(DocumentScreen.SELECT)
    }

    fun countrySheetShown() {
        _countrySheetRequested.value = false
    }

    // --- Upload Actions ---

    fun scanInstead() {
        // Acts only on the upload screens and does nothing elsewhere. A switch to FRONT_SCAN may
        // show GET_READY first.
        when (_currentScreen.value) {
            DocumentScreen.UPLOAD_FRONT -> navigate(DocumentScreen.FRONT_SCAN)
            DocumentScreen.UPLOAD_BACK -> navigate(DocumentScreen.BACK_SCAN)
            else -> {}
        }
    }

    fun uploadInstead() {
        // Unlike the other readers, there is no camera-only fallback here, so null session data
        // makes this do nothing.
        val methods = sessionStepData?.imageCaptureMethodsAllowed ?: return
        if (!methods.contains(ImageCaptureMethod.UPLOAD)) return

        val target = when (_currentScreen.value) {
            DocumentScreen.FRONT_SCAN, DocumentScreen.FRONT_QUALITY_CHECK -> DocumentScreen.UPLOAD_FRONT
            DocumentScreen.BACK_SCAN, DocumentScreen.BACK_QUALITY_CHECK -> DocumentScreen.UPLOAD_BACK
            else -> return
        }
        // Clears the pending capture and the upload state before switching, as retryCapture and
        // chooseAnotherDocument also do.
        _capturedDocument.value = null
        uploadManager.reset()
        navigate(target)
    }

    // --- Completion ---

    fun complete(nextStepResponse: NextStepResponse) {
        // When onResponse is set, its invoke returns Unit, which is not null, so onComplete is
        // skipped. onComplete receives only the next step, and only when onResponse is null.
        if (SdkLogger.isEnabled) {
            Log.i("DiditSDK", "[DocumentCoordinator] Document step complete, next step: ${nextStepResponse.nextStepEnum}")
        }

        // Clear captured image after submission
        _capturedDocument.value = null

        // Prefer the full-response callback, else the next-step callback
        onResponse?.invoke(nextStepResponse)
            ?: onComplete?.invoke(nextStepResponse.nextStepEnum)
    }

    /**
     * This overload only ever reaches onComplete, and a registered onResponse is not called.
     */
    fun complete(nextStep: SessionCurrentStep) {
        if (SdkLogger.isEnabled) {
            Log.i("DiditSDK", "[DocumentCoordinator] Document step complete, next step: $nextStep")
        }

        // Clear captured image after submission
        _capturedDocument.value = null

        // If no listener is registered, the step is dropped without any error.
        onComplete?.invoke(nextStep)
    }

    /** Registers the next-step completion callback. */
    fun setOnComplete(listener: (SessionCurrentStep) -> Unit) {
        onComplete = listener
    }

    /** Registers the full-response completion callback. */
    fun setOnResponse(listener: (NextStepResponse) -> Unit) {
        onResponse = listener
    }

    /** Resets the flow to its initial state. */
    fun reset() {
        // Always returns to SELECT, even if consent is pending. The callbacks, getReadyShown,
        // selectionSkipped and the country-sheet flag are kept.
        _currentScreen.value = DocumentScreen.SELECT
        _selectedDocumentType.value = null
        _selectedCountryCode.value = null
        _requiresBackScan.value = true
        clearSelectedImages()
        apiStep = SessionCurrentStep.OCR
        isResuming = false
        sessionStepData = null
        // Accesses uploadManager, so reset also needs the SDK to be initialised.
        uploadManager.reset()
    }

    /**
     * Only writes a log line. Nothing held here is released explicitly.
     */
    override fun onCleared() {
        super.onCleared()
        if (SdkLogger.isEnabled) {
            Log.d("DiditSDK", "[DocumentCoordinator] ViewModel cleared")
        }
    }
}
