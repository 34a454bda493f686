package me.didit.sdk.core.ml

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import android.util.Log
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import me.didit.sdk.autodetection.ml.TinyDocumentDetectorEngine
import me.didit.sdk.core.network.EventService
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.models.SessionEventComponent
import me.didit.sdk.models.SessionEventStep

/**
 * Manages on-device document detection by coordinating the [TinyDocumentDetectorEngine]
 * and the [ImageQualityAnalyzer].
 */
class DocumentDetectionManager {

    // ──────────────────────────────────────────────
    // Public State
    // ──────────────────────────────────────────────

    private val _state = MutableStateFlow<DetectionState>(DetectionState.Loading)
    val state: StateFlow<DetectionState> = _state.asStateFlow()

    private val _closenessScore = MutableStateFlow(0f)
    val closenessScore: StateFlow<Float> = _closenessScore.asStateFlow()

    private val _isScanning = MutableStateFlow(false)
    val isScanning: StateFlow<Boolean> = _isScanning.asStateFlow()

    private val _currentInstruction = MutableStateFlow(InstructionMessage.LOADING)
    val currentInstruction: StateFlow<InstructionMessage> = _currentInstruction.asStateFlow()

    private val _detectedBoundingBoxInViewCoords = MutableStateFlow<RectF?>(null)
    val detectedBoundingBoxInViewCoords: StateFlow<RectF?> = _detectedBoundingBoxInViewCoords.asStateFlow()

    /** Delay before showing the manual capture button. */
    val manualButtonDelay: Double = 5.0

    private val _manualCaptureAvailable = MutableStateFlow(false)
    /** True once frames have reached the detector for [manualButtonDelay] seconds since the last reset. */
    val manualCaptureAvailable: StateFlow<Boolean> = _manualCaptureAvailable.asStateFlow()
    private var firstFrameTime: Long? = null

    // ──────────────────────────────────────────────
    // Private State
    // ──────────────────────────────────────────────

    private var detector: TinyDocumentDetectorEngine? = null

    /**
     * Whether automatic detection is enabled and available.
     * When `false`, only manual capture mode is supported.
     */
    var isAutoDetectionEnabled = false
        private set
    private var autoDetectionFailureReason: String? = null

    private var positionCounter = 0
    private var qualityCounter = 0
    private var stableStartTime: Long = 0L
    var guideFrame: RectF = RectF()
    var viewWidth: Float = 0f
    var viewHeight: Float = 0f

    private var config: DetectionConfig = DetectionConfig.ID_CARD
    private val latencySampler = InferenceLatencySampler()

    /** Whether the back side is being scanned (selects the placement instruction). */
    var isBackSide: Boolean = false

    /** Whether a passport is being scanned (selects the aspect ratio target and detection config). */
    var isPassport: Boolean = false
        set(value) {
            field = value
            // The setter also swaps the detection config, so set this before frames arrive.
            config = if (value) DetectionConfig.PASSPORT else DetectionConfig.ID_CARD
        }

    // Aspect ratio constants (width/height)
    private val passportAspectRatio = 1.42f
    private val idCardAspectRatio = 1.586f

    // Store last bitmap for quality analysis
    private var lastBitmap: Bitmap? = null

    // ── Tolerance constants ──
    private val aspectRatioTolerance = 0.15f
    private val holdingMinSizeRelax = 0.8f
    private val holdingMaxSizeRelax = 1.1f
    private val holdingMarginRelax = 1.3f
    private val holdingExtraAspectRatioTolerance = 0.05f
    private val holdingStabilityRelax = 1.5f
    private val graceFrameLimit = 4
    private var graceFramesLeft = 0
    private var gracePauseStart: Long? = null

    // Detection history for stability tracking
    private val detectionHistory = mutableListOf<DocumentDetectionResult>()

    /** Callback invoked when auto-capture is triggered. */
    var onAutoCapture: (() -> Unit)? = null

    /** Callback for instruction changes. */
    var onInstructionChange: ((InstructionMessage) -> Unit)? = null

    // ──────────────────────────────────────────────
    // Public API
    // ──────────────────────────────────────────────

    /** Initialize the detection engine. Call once before processing frames. */
    suspend fun initialize(context: Context) {
        // Each initialize starts with no failure reason and an empty latency sample set.
        autoDetectionFailureReason = null
        latencySampler.reset()
        _state.value = DetectionState.Loading
        _currentInstruction.value = InstructionMessage.LOADING

        var tempDetector: TinyDocumentDetectorEngine? = null
        try {
            val engine = TinyDocumentDetectorEngine()
            tempDetector = engine
            val error = tryInitialize(engine, context)
            // A download failure returns early without retrying. The finally block still cleans up
            // the engine because it was never assigned to detector.
            if (error is ModelUnavailableException) {
                if (SdkLogger.isEnabled)
                    Log.e("DiditSDK", "[DetectionManager] Model download failed")
                autoDetectionFailureReason = "Document detection model download failed"
                isAutoDetectionEnabled = false
                _state.value = DetectionState.Error(canRetry = true)
                return
            }
            if (error != null) {
                // An unavailable detector runtime won't be fixed by a re-download — surface it.
                if (error is DetectorRuntimeUnavailableException) throw error

                // First attempt failed — re-download and retry once.
                if (SdkLogger.isEnabled)
                    Log.w("DiditSDK", "[DetectionManager] Detector init failed (${error.message}); re-downloading the model once")
                // The first failure was not a download failure and not an unavailable runtime
                // (that one is rethrown above), so the model is re-downloaded and initialization
                // is tried once more.
                val retryError = tryInitialize(engine, context, forceDownload = true)
                if (retryError != null) {
                    // Both attempts failed. If the retry failed only to download, the first
                    // attempt's error is rethrown so the recorded reason names the original
                    // failure. The catch below turns either one into Error(canRetry = true).
                    throw if (retryError is ModelUnavailableException) error else retryError
                }
            }

            // Callbacks are attached only after initialization succeeds, so results never arrive
            // for a failed engine.
            engine.onDetectionResult = { result, width, height -> handleDetectionResult(result, width, height) }
            engine.onInferenceLatencyMs = { latencySampler.record(it) }
            // Assigning detector here is what keeps the finally block from cleaning up this
            // engine.
            detector = engine
            isAutoDetectionEnabled = true
            _state.value = DetectionState.Ready
            _currentInstruction.value = if (isBackSide) InstructionMessage.PLACE_DOCUMENT_BACK else InstructionMessage.PLACE_DOCUMENT
            if (SdkLogger.isEnabled) Log.i("DiditSDK", "[DetectionManager] Initialized successfully")
            EventService.cameraErrorLog(
                error = "DETECTOR_ENGINE_SELECTED",
                step = SessionEventStep.DOCUMENT_QUALITY_CHECK,
                component = SessionEventComponent.DOCUMENT_CAMERA,
                extra = mapOf(
                    "detector" to "document",
                    "engine_class" to TinyDocumentDetectorEngine::class.java.name,
                )
            )
        } catch (cancellation: CancellationException) {
            // Do not treat cancellation as a runtime failure.
            throw cancellation
        } catch (e: Exception) {
            if (SdkLogger.isEnabled)
                Log.e("DiditSDK", "[DetectionManager] Initialization failed: ${e.message}")
            autoDetectionFailureReason = e.message ?: e.javaClass.simpleName
            isAutoDetectionEnabled = false
            _state.value = DetectionState.Error(canRetry = true)
        } finally {
            // Tear down the engine unless it was promoted to `detector`.
            tempDetector?.let { engine ->
                if (engine !== detector) engine.cleanup()
            }
        }
    }

    private fun updateState(newState: DetectionState) {
        _state.value = newState
    }

    private suspend fun tryInitialize(engine: TinyDocumentDetectorEngine, context: Context, forceDownload: Boolean = false): Exception? =
        ModelDownloader.initializeWithModel(context, DetectorModel.TINY_DOCUMENT, forceDownload) { engine.initialize(it, context) }

    /** Reset all detection counters and state for a fresh capture attempt. */
    fun reset() {
        positionCounter = 0
        qualityCounter = 0
        stableStartTime = 0L
        detectionHistory.clear()
        firstFrameTime = null
        _manualCaptureAvailable.value = false
        // After a failed initialization, reset keeps reporting an error rather than Ready.
        _state.value = if (isAutoDetectionEnabled) DetectionState.Ready else DetectionState.Error(canRetry = true)
        _closenessScore.value = 0f
        _isScanning.value = false
        _detectedBoundingBoxInViewCoords.value = null
        _currentInstruction.value = if (isBackSide) InstructionMessage.PLACE_DOCUMENT_BACK else InstructionMessage.PLACE_DOCUMENT
    }

    /** Get current auto-detection failure reason, if any. */
    fun getAutoDetectionFailureReason(): String? = autoDetectionFailureReason

    /** Handle a manual capture (triggered by button press). */
    fun handleManualCapture() {
        _state.value = DetectionState.Captured
        _currentInstruction.value = InstructionMessage.CAPTURED
        _isScanning.value = false
        resetCounters()
    }

    /**
     * Process a camera frame.
     *
     * @param bitmap The camera frame as a Bitmap.
     * @param timestamp Frame timestamp.
     * @param rotation Frame rotation passed on to the detector.
     */
    fun processFrame(
        bitmap: Bitmap,
        timestamp: Long,
        displayWidth: Float,
        displayHeight: Float,
        rotation: Int = 0
    ) {
        // Frames are ignored until initialization has succeeded, and after cleanup.
        if (!isAutoDetectionEnabled || detector == null) return
        val since = firstFrameTime ?: timestamp.also { firstFrameTime = it }
        if (timestamp - since >= (manualButtonDelay * 1000).toLong()) _manualCaptureAvailable.value = true

        // The most recently submitted frame is kept for quality analysis. processDetection crops
        // it with the detection's rect when a result arrives.
        lastBitmap = bitmap
        this.detector?.detectAsync(bitmap, timestamp, bitmap.width.toFloat(), bitmap.height.toFloat(), rotation)
    }

    /** Clean up resources. */
    fun cleanup() {
        // Callbacks are detached before the engine is cleaned up.
        detector?.onDetectionResult = null
        detector?.onInferenceLatencyMs = null
        // The engine class name is captured before detector is cleared below.
        val engineClass = if (detector != null) TinyDocumentDetectorEngine::class.java.name else null
        // A latency event is logged only when the sampler returns a summary.
        latencySampler.drain()?.let { latencySummary ->
            EventService.cameraErrorLog(
                error = "DETECTOR_INFERENCE_LATENCY",
                step = SessionEventStep.DOCUMENT_QUALITY_CHECK,
                component = SessionEventComponent.DOCUMENT_CAMERA,
                extra = mapOf(
                    "detector" to "document",
                    "engine_class" to (engineClass ?: "unknown"),
                    "p50_ms" to latencySummary.p50Ms,
                    "p95_ms" to latencySummary.p95Ms,
                    "samples" to latencySummary.samples,
                )
            )
        }
        detector?.cleanup()
        detector = null
        lastBitmap = null
        resetCounters()
        isAutoDetectionEnabled = false
        if (SdkLogger.isEnabled) Log.i("DiditSDK", "[DetectionManager] Cleaned up")
    }

    // ──────────────────────────────────────────────
    // Detection Logic
    // ──────────────────────────────────────────────

    /**
     * Handle a raw detection result from the ML engine.
     */
    private fun handleDetectionResult(
        result: DocumentDetectionResult?,
        originalWidth: Float,
        originalHeight: Float
    ) {
        if (result == null) {
            // Grace period: don't immediately lose progress on a single missed frame
            if (consumeGraceFrame()) return

            updateState(DetectionState.NoDocument)
            _closenessScore.value = 0f
            _isScanning.value = false
            _detectedBoundingBoxInViewCoords.value = null
            _currentInstruction.value = if (isBackSide) InstructionMessage.PLACE_DOCUMENT_BACK else InstructionMessage.PLACE_DOCUMENT
            resetCountersButKeepHistory()
            return
        }

        processDetection(result, originalWidth, originalHeight)
    }

    /**
     * Check if minimum stable time has been reached.
     */
    private fun hasElapsedMinimumStableTime(): Boolean {
        if (stableStartTime == 0L) return false
        // Milliseconds are converted to seconds to compare against config.minimumStableTime.
        val elapsed = (System.currentTimeMillis() - stableStartTime).toDouble() / 1000.0
        return elapsed >= config.minimumStableTime
    }

    private fun processDetection(
        result: DocumentDetectionResult,
        originalWidth: Float,
        originalHeight: Float
    ) {
        // Transform to view coordinates for overlay display
        val viewRect = transformToViewCoordinates(result, originalWidth, originalHeight)
        _detectedBoundingBoxInViewCoords.value = viewRect

        // Check alignment and get feedback
        val (instruction, score) = getPositionFeedback(
            viewRect,
            result,
            isHoldingRelaxed = positionCounter > 0
        )

        // Any failed check scores below 1.0. It resets counting unless a grace frame absorbs it.
        if (score < 1.0f) {
            // Grace period: don't immediately reset counters on a single misaligned frame
            if (consumeGraceFrame()) return

            _closenessScore.value = score
            updateState(DetectionState.Detected(score))
            _isScanning.value = false
            _currentInstruction.value = instruction
            // History is kept, so stability can resume from recent frames once position recovers.
            resetCountersButKeepHistory()
            return
        }

        // Score == 1.0 → perfect position
        _closenessScore.value = score

        // Stability check using DETECTION coordinates (not view)
        val stabilityResult = checkDocumentStability(result, originalWidth, originalHeight)

        when (stabilityResult) {
            is StabilityResult.NeedMoreFrames -> {
                // Aligned but not yet stable
                updateState(DetectionState.Aligned)
                // NeedMoreFrames leaves the counters and the scanning flag untouched.
                _currentInstruction.value = InstructionMessage.HOLD_STILL
                return
            }
            is StabilityResult.Unstable -> {
                // Grace period: keep position counter if still only brief movement,
                // but drop the unstable frame from the history
                if (consumeGraceFrame()) {
                    // The Unstable frame was just appended by checkDocumentStability, so the list
                    // is never empty here. Dropping that frame keeps one jolt out of later
                    // comparisons.
                    detectionHistory.removeLast()
                    return
                }

                updateState(DetectionState.Detected(score))
                _currentInstruction.value = InstructionMessage.HOLD_STILL
                resetCountersButKeepHistory()
                return
            }
            is StabilityResult.Stable -> {
                // Continue to counting logic
            }
        }

        // Document is stable and aligned — count frames
        if (stableStartTime == 0L) {
            // The 0L sentinel means counting has not started. On later stable frames, time spent
            // in grace frames is added to the start time. For example, start at 1000 ms and a
            // pause from 3000 ms to 3400 ms moves the start to 1400 ms, so the pause does not
            // count toward minimumStableTime.
            stableStartTime = System.currentTimeMillis()
            gracePauseStart = null
        } else {
            // Shift start time forward by grace pause duration so the user doesn't
            // lose stability progress from a brief misalignment.
            gracePauseStart?.let { pauseStart ->
                stableStartTime += (System.currentTimeMillis() - pauseStart)
            }
            gracePauseStart = null
        }

        // Reset grace frames after successful stable detection
        graceFramesLeft = graceFrameLimit

        // The first stable frame raises this to 1. That turns on the relaxed holding tolerances in
        // getPositionFeedback and the stability threshold, and it enables grace frames.
        positionCounter++

        // Quality analysis from the second position count onwards
        if (positionCounter > 1) {
            // Quality is analysed from the second counted frame on. If no bitmap has been stored,
            // neither the quality counter nor the state changes on this frame.
            val bitmap = lastBitmap
            if (bitmap != null) {
                // Convert detection result to clamped image rect
                val imageRect = Rect(
                    result.originX.toInt(),
                    result.originY.toInt(),
                    (result.originX + result.width).toInt(),
                    (result.originY + result.height).toInt()
                )
                // The detection box can extend past the frame, so it is clamped to the bitmap
                // bounds before analysis.
                imageRect.left = maxOf(0, imageRect.left)
                imageRect.top = maxOf(0, imageRect.top)
                imageRect.right = minOf(bitmap.width, imageRect.right)
                imageRect.bottom = minOf(bitmap.height, imageRect.bottom)

                val quality = ImageQualityAnalyzer.analyze(bitmap, imageRect)

                if (quality.isGood) {
                    qualityCounter++
                    updateState(DetectionState.Scanning)
                    _isScanning.value = true
                    _currentInstruction.value = InstructionMessage.HOLD_STILL
                } else {
                    // Quality issue — set aligned with rejection reason, reset quality count
                    updateState(DetectionState.Aligned)
                    _isScanning.value = false
                    _currentInstruction.value = quality.issue ?: InstructionMessage.HOLD_STILL
                    qualityCounter = 0
                }
            }
        } else {
            // First position frame only — set aligned
            updateState(DetectionState.Aligned)
            _currentInstruction.value = InstructionMessage.HOLD_STILL
        }

        // Check capture readiness
        val isReadyToCapture = positionCounter >= config.requiredPositionCount
                && qualityCounter >= config.requiredQualityCount
        // Capture needs the required position count, the required quality count and the minimum
        // stable time, all at once.
        val hasMinStableTime = hasElapsedMinimumStableTime()

        if (isReadyToCapture && hasMinStableTime) {
            triggerAutoCapture()
        }
    }

    // ──────────────────────────────────────────────
    // Helpers
    // ──────────────────────────────────────────────

    /**
     * Consume a grace frame if available and actively counting frames.
     * Returns `true` if a grace frame was used (holding counters steady).
     * Returns `false` if no grace is possible (full reset should proceed).
     */
    private fun consumeGraceFrame(): Boolean {
        // Grace applies only while counting (positionCounter > 0). Every stable frame refills it
        // to graceFrameLimit, and both reset paths zero it, so at most 4 consecutive bad frames
        // are absorbed before a reset.
        if (positionCounter <= 0 || graceFramesLeft <= 0) return false

        graceFramesLeft--
        if (gracePauseStart == null) {
            gracePauseStart = System.currentTimeMillis()
        }
        // The UI keeps showing a full score and HOLD_STILL during grace, so a brief miss does not
        // flicker the overlay.
        _closenessScore.value = 1.0f
        _currentInstruction.value = InstructionMessage.HOLD_STILL
        return true
    }

    /**
     * Validate position/alignment of the detected document against guide frame.
     *
     * Returns a Pair of (InstructionMessage, score) where score == 1.0f means perfect position.
     */
    private fun getPositionFeedback(
        docRect: RectF,
        result: DocumentDetectionResult,
        isHoldingRelaxed: Boolean
    ): Pair<InstructionMessage, Float> {
        // 1. Aspect ratio check (based on the tracked bounding box, not quality-gate logic)
        val expectedAspectRatio = if (isPassport) passportAspectRatio else idCardAspectRatio
        // The ratio comes from the view-space box. It falls back to the detector's own ratio when
        // the box has no height, for example when view sizes are still zero.
        val currentAspectRatio = if (docRect.height() > 0f) docRect.width() / docRect.height() else result.aspectRatio

        val tolerance = aspectRatioTolerance +
                (if (isPassport) 0.1f else 0f) +
                (if (isHoldingRelaxed) holdingExtraAspectRatioTolerance else 0f)

        // Deviation is relative to the expected ratio. For an ID card (1.586) measured at 1.35:
        // |1.35 - 1.586| / 1.586 ≈ 0.149, which just passes the base 0.15. Holding adds 0.05, and
        // passports add a further 0.1.
        val aspectRatioDeviation = abs(currentAspectRatio - expectedAspectRatio) / expectedAspectRatio

        if (aspectRatioDeviation > tolerance) {
            // A wrong shape scores 0.3, while size and margin failures score 0.0, so the closeness
            // score separates them.
            return Pair(InstructionMessage.PLACE_DOCUMENT, 0.3f)
        }

        // 2. Size check
        val guideArea = guideFrame.width() * guideFrame.height()
        // An unset guide frame (the default empty RectF) means no frame can ever reach a perfect
        // score.
        if (guideArea <= 0f) {
            return Pair(InstructionMessage.PLACE_DOCUMENT, 0.3f)
        }

        val holdingMaxRelax = if (isHoldingRelaxed) holdingMaxSizeRelax else 1.0f
        val holdingMinRelax = if (isHoldingRelaxed) holdingMinSizeRelax else 1.0f

        val docArea = docRect.width() * docRect.height()
        // Example with a guide of 800 × 500: the document is too large when wider than 840 or
        // taller than 550, or 924 and 605 when holding. It is too small when its area is below
        // 260000, or 208000 when holding.
        val isTooLarge = docRect.width() > (guideFrame.width() * 1.05f * holdingMaxRelax)
                || docRect.height() > (guideFrame.height() * 1.10f * holdingMaxRelax)
        val isTooSmall = docArea < (guideArea * 0.65f * holdingMinRelax)

        // Too large is checked before too small, and only the first failing check's instruction is
        // returned.
        if (isTooLarge) return Pair(InstructionMessage.MOVE_AWAY, 0.0f)
        if (isTooSmall) return Pair(InstructionMessage.MOVE_CLOSER, 0.0f)

        // 3. Position/margin checks (margins depend on whether the document reaches the guide's bottom edge)
        var verticalMarginAllowance: Float
        var horizontalMarginAllowance: Float

        // A document that reaches the guide's bottom edge gets tighter margins of 0.15 vertical
        // and 0.1 horizontal. Otherwise both margins are 0.2. Holding multiplies them by 1.3, for
        // example 0.2 becomes 0.26.
        if (docRect.bottom < guideFrame.bottom) {
            // Doesn't reach bottom edge: symmetric margins
            verticalMarginAllowance = 0.2f
            horizontalMarginAllowance = 0.2f
        } else {
            // Reaches bottom edge: tighter margins
            verticalMarginAllowance = 0.15f
            horizontalMarginAllowance = 0.1f
        }

        // Apply holding relaxation to margins
        if (isHoldingRelaxed) {
            verticalMarginAllowance *= holdingMarginRelax
            horizontalMarginAllowance *= holdingMarginRelax
        }

        // Horizontal checks
        val gapFromLeftEdge = docRect.left - guideFrame.left
        val gapFromRightEdge = guideFrame.right - docRect.right
        val horizontalLimit = guideFrame.width() * horizontalMarginAllowance

        // Only inset gaps are limited. A document overhanging an edge gives a negative gap and
        // passes, since the size check already bounds overhang. Example: guide width 800 with
        // allowance 0.2 gives a 160 px limit.
        if (gapFromLeftEdge > horizontalLimit) {
            return Pair(InstructionMessage.MOVE_RIGHT, 0.0f)
        }
        if (gapFromRightEdge > horizontalLimit) {
            return Pair(InstructionMessage.MOVE_LEFT, 0.0f)
        }

        // Vertical checks
        val gapFromTopEdge = docRect.top - guideFrame.top
        val gapFromBottomEdge = guideFrame.bottom - docRect.bottom
        val verticalLimit = guideFrame.height() * verticalMarginAllowance

        if (gapFromTopEdge > verticalLimit) {
            // Vertical checks run only once both horizontal gaps pass.
            return Pair(InstructionMessage.MOVE_DOWN, 0.0f)
        }
        if (gapFromBottomEdge > verticalLimit) {
            return Pair(InstructionMessage.MOVE_UP, 0.0f)
        }

        // 4. Perfectly positioned!
        return Pair(InstructionMessage.HOLD_STILL, 1.0f)
    }

    /**
     * Check if the document is stable across recent frames.
     *
     * Compares each earlier detection in the window with the current one using DETECTION coordinates:
     * - Origin shift checked against image width/height
     * - Size differences also checked against image width/height
     */
    private fun checkDocumentStability(
        result: DocumentDetectionResult,
        imageWidth: Float,
        imageHeight: Float
    ): StabilityResult {
        // Add current detection to history
        detectionHistory.add(result)

        // Keep only last N detections (config.stabilityWindowSize)
        while (detectionHistory.size > config.stabilityWindowSize) {
            // The oldest entries are dropped first, so the window holds the most recent
            // stabilityWindowSize detections.
            detectionHistory.removeAt(0)
        }

        // Need at least 3 frames for stability analysis
        if (detectionHistory.size < 3) {
            // With fewer than 3 entries the caller reports Aligned, and counters are left
            // untouched.
            return StabilityResult.NeedMoreFrames(detectionHistory.size, 3)
        }

        // Apply holding relaxation when already counting
        val threshold = config.stabilityThreshold * if (positionCounter > 0) holdingStabilityRelax else 1.0f

        // The threshold is config.stabilityThreshold, scaled by 1.5 while counting.
        val last = detectionHistory.size - 1
        var maxDelta = 0.0f

        // Each earlier entry is compared with the current frame, not with its neighbour. Deltas
        // are fractions of the image size; for example, a 19.2 px shift on a 1280 px wide image is
        // 0.015.
        for (i in 0 until last) {
            val previous = detectionHistory[i]

            val originXDelta = abs(previous.originX - result.originX) / imageWidth
            val originYDelta = abs(previous.originY - result.originY) / imageHeight
            val widthDelta = abs(previous.width - result.width) / imageWidth
            val heightDelta = abs(previous.height - result.height) / imageHeight

            val lastDelta = maxOf(maxOf(originXDelta, originYDelta), maxOf(widthDelta, heightDelta))

            if (lastDelta > maxDelta) {
                maxDelta = lastDelta
            }

            if (originXDelta >= threshold || originYDelta >= threshold ||
                widthDelta >= threshold || heightDelta >= threshold
            ) {
                // On an early exit, maxDelta covers only the entries compared so far.
                return StabilityResult.Unstable(maxDelta)
            }
        }

        return StabilityResult.Stable(maxDelta)
    }

    /**
     * Rotate bounding box coordinates to match an upright image orientation.
     */
    private fun rotateBoundingBox(
        result: DocumentDetectionResult,
        originalWidth: Float,
        originalHeight: Float,
        rotation: Int
    ): Triple<DocumentDetectionResult, Float, Float> {
        return when (rotation) {
            // At 90° the axes swap. For a 640 × 480 frame with a box at (100, 50) of size 200 ×
            // 100, the box becomes (330, 100) of size 100 × 200 in a 480 × 640 image.
            90 -> Triple(
                result.copy(
                    originX = originalHeight - result.originY - result.height,
                    originY = result.originX,
                    width = result.height,
                    height = result.width
                ),
                originalHeight,
                originalWidth
            )
            180 -> Triple(
                result.copy(
                    originX = originalWidth - result.originX - result.width,
                    originY = originalHeight - result.originY - result.height
                ),
                originalWidth,
                originalHeight
            )
            270 -> Triple(
                result.copy(
                    originX = result.originY,
                    originY = originalWidth - result.originX - result.width,
                    width = result.height,
                    height = result.width
                ),
                originalHeight,
                originalWidth
            )
            else -> Triple(result, originalWidth, originalHeight)
        }
    }

    /**
     * Transform detection result coordinates to view (screen) coordinates.
     * The image is scaled to fill the view and the overflow is cropped equally
     * on both sides — so we use max(scaleX, scaleY) and subtract the resulting
     * offset to avoid compressing the bounding-box into the centre.
     */
    private fun transformToViewCoordinates(
        result: DocumentDetectionResult,
        originalWidth: Float,
        originalHeight: Float
    ): RectF {
        // Until view and image sizes are known, an empty rect is returned. Position checks then
        // fall back to the detector's aspect ratio and fail the size check.
        if (viewWidth <= 0 || viewHeight <= 0 || originalWidth <= 0 || originalHeight <= 0) {
            return RectF()
        }

        // The rotation is read from the detector, falling back to 0 when there is no detector.
        val rotation = detector?.currentRotation ?: 0
        val (oriented, imageWidth, imageHeight) = rotateBoundingBox(result, originalWidth, originalHeight, rotation)

        val scaleX = viewWidth / imageWidth
        val scaleY = viewHeight / imageHeight

        // Use the larger scale so the image covers the whole view
        val scale = maxOf(scaleX, scaleY)
        // Cover scaling example: a 480 × 640 image in a 1080 × 1920 view gives scaleX 2.25 and
        // scaleY 3.0. Scale is 3.0, so offsetX = (1440 - 1080) / 2 = 180 and offsetY = 0.
        val offsetX = (imageWidth * scale - viewWidth) / 2f
        val offsetY = (imageHeight * scale - viewHeight) / 2f

        val left = oriented.originX * scale - offsetX
        val top = oriented.originY * scale - offsetY
        val right = (oriented.originX + oriented.width) * scale - offsetX
        val bottom = (oriented.originY + oriented.height) * scale - offsetY

        return RectF(left, top, right, bottom)
    }

    /** Trigger auto-capture. */
    private fun triggerAutoCapture() {
        if (SdkLogger.isEnabled) Log.i("DiditSDK", "[DetectionManager] Auto-capture triggered!")
        _state.value = DetectionState.Captured
        _currentInstruction.value = InstructionMessage.CAPTURED
        _isScanning.value = false
        onAutoCapture?.invoke()
        // Counters are reset after the callback runs, and the state is already Captured when the
        // callback is invoked.
        resetCounters()
    }

    /** Reset all counters including detection history (full reset). */
    private fun resetCounters() {
        positionCounter = 0
        qualityCounter = 0
        stableStartTime = 0L
        // Zeroing grace frames means grace applies only after the next stable frame refills it.
        graceFramesLeft = 0
        gracePauseStart = null
        detectionHistory.clear()
    }

    /**
     * Reset counters but keep detection history.
     * Used when position/stability drops temporarily but the camera is still active.
     */
    private fun resetCountersButKeepHistory() {
        // Unlike resetCounters, the detection history is not cleared here.
        positionCounter = 0
        qualityCounter = 0
        stableStartTime = 0L
        graceFramesLeft = 0
        gracePauseStart = null
    }

    companion object {
        /** tryInitialize's model callback as the decompiled DispatchingLambda (kind 16) calls it. */
        @JvmStatic
        fun initializeEngine(engine: TinyDocumentDetectorEngine, context: Context, paths: List<java.io.File>): Any {
            engine.initialize(paths, context)
            return Unit
        }
    }
}
