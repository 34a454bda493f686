package me.didit.sdk.features.face.detection

import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import android.util.Log
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import me.didit.sdk.autodetection.ml.NativeChromeJpegCodec
import me.didit.sdk.autodetection.ml.TinyFaceDetectorEngine
import me.didit.sdk.core.ml.DetectorModel
import me.didit.sdk.core.ml.DetectorRuntimeUnavailableException
import me.didit.sdk.core.ml.InferenceLatencySampler
import me.didit.sdk.core.ml.ModelDownloader
import me.didit.sdk.core.ml.ModelUnavailableException
import me.didit.sdk.core.network.EventService
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.features.face.FacePassiveEvents
import me.didit.sdk.features.face.capture.CaptureCodec
import me.didit.sdk.features.face.flow.CapturePath
import me.didit.sdk.features.face.models.FaceInstruction

/**
 * On-device face-detection driver for the selfie flow.
 *
 * The [FaceDetectionLoop] owns the frame cadence. For every detected frame this class asks
 * [FaceGate] for the next instruction and the capture-ready latch, then publishes the
 * instruction through [currentInstruction]. When the gate latches capture it stops detection and
 * fires [onAutoCapture].
 */
class FaceDetectionManager(
    private val reportWorkerError: (String) -> Unit = ::logWorkerServiceError,
    clock: FrameClock = ChoreographerFrameClock(),
) : CapturePhotoDetector {

    private val _currentInstruction = MutableStateFlow(FaceInstruction.PLACE_HEAD)
    val currentInstruction: StateFlow<FaceInstruction> = _currentInstruction.asStateFlow()

    private val _alignmentScore = MutableStateFlow(0f)
    val alignmentScore: StateFlow<Float> = _alignmentScore.asStateFlow()

    private val _isAutoDetectionEnabled = MutableStateFlow(false)
    val isAutoDetectionEnabled: StateFlow<Boolean> = _isAutoDetectionEnabled.asStateFlow()

    /** Why auto-detection is unavailable; set only by [initialize]. */
    var autoDetectionFailureReason: String? = null
        private set

    /** Per-attempt latency samples, drained into one event per detection session. */
    private val latencySampler = InferenceLatencySampler()

    /** Pose-quality model, shared by detection and the final-frame capture path. */
    private val capturePose = FaceCapturePose()

    private val gate: FaceGate = FaceGate()

    private val consecutiveFailures = AtomicInteger(0)

    private val loop = FaceDetectionLoop(clock) { submitFrame(it as Bitmap) }

    /** True while the host screen is in the foreground; backgrounding idles the detection loop. */
    @Volatile private var isScreenActive = true

    /** Latched the moment capture-ready is reported; stops detection until reset. */
    @Volatile private var isCaptureLatched = false

    /** Geometry of the preview the guide oval is drawn over, in view pixels. */
    @Volatile private var view = PreviewGeometry(0.0, 0.0, null)

    /** Live detector; null until [initialize] succeeds. */
    @Volatile private var detector: FaceDetectorEngine? = null

    /** Feature step captured when the detector was attached, reported with the latency summary. */
    @Volatile private var featureStep: String? = null

    /**
     * Set only by handleFrameFailure; cleared by resetFailures().
     */
    @Volatile private var isDetectionAbandoned = false

    /**
     * On the first failure reports its [failure] message, then stays silent; once the run exceeds
     * [CONSECUTIVE_FAILURE_LIMIT] it reports once and stops detection, so a stalled video track
     * falls back to manual capture.
     */
    private fun handleFrameFailure(failure: FrameFailure, cause: Exception) {
        // Any delivered result, reset() or attach() sets this back to zero. With a limit of 10,
        // failure 1 is reported, failures 2 to 10 are silent, and failure 11 abandons detection.
        val count = consecutiveFailures.incrementAndGet()
        if (count == 1) {
            reportWorkerError(
                when (failure) {
                    FrameFailure.DETECT -> cause.toString()
                    FrameFailure.FRAME_READ ->
                        "[FaceDetectionManager] frame read failed, video track likely stalled: $cause"
                },
            )
        }
        // The abandoned flag makes the abandonment report fire once per streak, even if more
        // failures arrive before the loop stops.
        if (count > CONSECUTIVE_FAILURE_LIMIT && !isDetectionAbandoned) {
            isDetectionAbandoned = true
            reportWorkerError(
                "detection abandoned after $CONSECUTIVE_FAILURE_LIMIT consecutive " +
                    when (failure) {
                        FrameFailure.DETECT -> "detect_error frames"
                        FrameFailure.FRAME_READ -> "drawImage failures"
                    } +
                    "; falling back to manual capture",
            )
            // With isDetectionAbandoned set, updateLoop() stops the loop. Only reset() or attach()
            // lifts it.
            updateLoop()
        }
        // Answers the failed frame as well, so the loop's pending submission is settled whether or
        // not detection goes on.
        loop.onAnswered()
    }

    /** Clears the failure streak and lifts an abandoned detection. */
    private fun resetFailures() {
        consecutiveFailures.set(0)
        isDetectionAbandoned = false
    }

    val manualButtonDelay: Long = 5000

    /** Idles detection while [isScreenActive] is false. */
    fun setScreenActive(isScreenActive: Boolean) {
        this.isScreenActive = isScreenActive
        updateLoop()
    }

    /** Cleans up the detector and releases the pose model. */
    fun release() {
        // cleanup() leaves the pose model loaded, since the capture path shares it. Only release()
        // frees it.
        cleanup()
        capturePose.release()
    }

    /** Stops the gate and latches capture after a user-initiated capture. */
    fun handleManualCapture() {
        // A manual capture latches just like auto-capture, so detection stays off until reset().
        gate.stop()
        isCaptureLatched = true
        updateLoop()
    }

    /**
     * Initialize the on-device face detector.
     *
     * - if the model download fails, tells the user to capture a selfie manually and
     *   records the reason
     * - if the detector fails to initialize, re-downloads the model once and retries
     * - on any other failure, records the reason and falls back to manual capture
     *
     * Only cancellation is rethrown; callers read [autoDetectionFailureReason] for the reason.
     *
     * @param context Android context (used for asset loading + the model cache).
     */
    suspend fun initialize(context: Context) {
        // Restores the starting instruction, clears the previous failure reason and discards
        // latency samples from an earlier run.
        _currentInstruction.value = FaceInstruction.PLACE_HEAD
        autoDetectionFailureReason = null
        latencySampler.reset()
        // The engine built here is cleaned up on exit unless it became the live detector.
        var created: TinyFaceDetectorEngine? = null
        try {
            val engine = TinyFaceDetectorEngine()
            created = engine
            // If the pose model fails to preload, the exception lands in the outer catch and
            // auto-detection stays off.
            capturePose.preload(context)

            val failure = tryInitialize(engine, context)
            when {
                failure is ModelUnavailableException -> {
                    if (SdkLogger.isEnabled) {
                        Log.e(
                            "DiditSDK",
                            "[FaceDetectionManager] Failed to download face model",
                        )
                    }
                    autoDetectionFailureReason = "Face detection model download failed"
                    _isAutoDetectionEnabled.value = false
                    _currentInstruction.value = FaceInstruction.PLACE_HEAD_PHOTO
                    // Returning here still runs the finally block, so the engine that was never
                    // attached is cleaned up.
                    return
                }

                failure != null -> {
                    // A runtime-unavailable failure skips the re-download. The outer catch records
                    // its message and switches to the manual-photo instruction.
                    if (failure is DetectorRuntimeUnavailableException) throw failure
                    if (SdkLogger.isEnabled) {
                        Log.w(
                            "DiditSDK",
                            "[FaceDetectionManager] Detector init failed (" +
                                "${failure.message}); re-downloading the model once",
                        )
                    }
                    // force = true re-downloads the model before the second and last init attempt
                    // on the same engine.
                    val retryFailure = tryInitialize(engine, context, true)
                    if (retryFailure != null) {
                        // A failed re-download reports the original init failure instead.
                        throw if (retryFailure !is ModelUnavailableException) retryFailure else failure
                    }
                }
            }

            attach(engine)
            if (SdkLogger.isEnabled) {
                Log.i(
                    "DiditSDK",
                    "[FaceDetectionManager] Initialized successfully, auto-detection enabled",
                )
            }
            FacePassiveEvents.detectorEngineSelected(engine.javaClass.name)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (SdkLogger.isEnabled) {
                Log.e("DiditSDK", "[FaceDetectionManager] Initialization failed: " + e.message)
            }
            // Falls back to the exception's simple class name when it carries no message.
            autoDetectionFailureReason = e.message ?: e.javaClass.simpleName
            _isAutoDetectionEnabled.value = false
            _currentInstruction.value = FaceInstruction.PLACE_HEAD_PHOTO
        } finally {
            val engine = created
            // Runs on every exit, including the early return and rethrown failures. The engine
            // built here is cleaned up unless attach() made it the live detector.
            if (engine != null && engine !== detector) engine.cleanup()
        }
    }

    /**
     * Initializes [engine] with the face model, downloading it first when needed ([force]
     * re-downloads it). Returns the failure, or null on success.
     */
    private suspend fun tryInitialize(
        engine: FaceDetectorEngine,
        context: Context,
        force: Boolean = false,
    ): Exception? =
        ModelDownloader.initializeWithModel(context, DetectorModel.TINY_FACE, force) { paths ->
            engine.initialize(paths, context)
        }

    /** Hands a decoded camera frame ([Bitmap]) to the detection loop. */
    fun offerFrame(bitmap: Bitmap) {
        loop.offer(bitmap)
    }

    private fun submitFrame(bitmap: Bitmap) {
        val engine = detector ?: return
        engine.detectAsync(
            image = bitmap,
            timestampMs = SystemClock.uptimeMillis(),
            width = bitmap.width,
            height = bitmap.height,
            frameOrientation = 0,
        )
    }

    private fun handleDetectionResult(result: FaceDetectionResult?, viewWidth: Float, viewHeight: Float) {
        // A delivered result ends the failure streak.
        consecutiveFailures.set(0)
        // The geometry is read once, so width, height and oval all come from the same
        // updatePreviewGeometry() call.
        val geom = view
        val geometry = GateGeometry(viewWidth.toDouble(), viewHeight.toDouble(), geom.width, geom.height, geom.oval)
        val events = gate.process(
            result?.let { GateFace.of(it) },
            geometry,
            SystemClock.elapsedRealtimeNanos().toDouble() / 1_000_000.0,
        )
        if (events != null) {
            _alignmentScore.value = events.closenessScore.toFloat()
            showInstruction(events.instruction)
            // The latch is set and the loop stopped before onAutoCapture runs. This keeps any
            // further frame from reaching the gate during capture.
            if (events.readyToCapture) {
                isCaptureLatched = true
                updateLoop()
                onAutoCapture?.invoke()
            }
        }

        // Let the loop submit the next frame only after this one's state has been committed.
        loop.onAnswered()
    }

    /** Shows the recognised instruction. */
    override fun showRecognised() {
        showInstruction(FaceInstruction.RECOGNISED)
    }

    private fun showInstruction(instruction: FaceInstruction) {
        // Only publish an instruction when it changes.
        if (_currentInstruction.value != instruction) {
            _currentInstruction.value = instruction
            onInstructionChange?.invoke(instruction)
        }
    }

    /** Callback when capture should be triggered automatically (head in position). */
    var onAutoCapture: (() -> Unit)? = null

    /** Fires whenever the on-screen instruction actually changes. */
    var onInstructionChange: ((FaceInstruction) -> Unit)? = null

    /** Reads the pose of the face in [bitmap] for the given detection. */
    override suspend fun readPose(bitmap: Bitmap, detection: FaceDetectionResult): FacePoseReading? =
        capturePose.pose(bitmap, detection)

    /** Native JPEG codec for the chrome photo; null while no detector is live. */
    override fun getChromeJpegCodec(): CaptureCodec<Bitmap>? =
        if (detector != null) NativeChromeJpegCodec.INSTANCE else null

    /** Which detector path produced the capture. */
    override fun getCapturePath(): CapturePath =
        CapturePath.Companion.of(detector)

    /** Runs the live detector on a still photo; null while no detector is live. */
    override suspend fun detectOnPhoto(bitmap: Bitmap): FaceDetectionResult? =
        detector?.let { capturePose.detect(it, bitmap) }

    /** Reset for a new capture (retry from error). Return to detecting mode. */
    fun reset() {
        // After a retry the instruction depends on whether auto-detection is on: the detecting
        // prompt if so, the manual-photo prompt if not.
        _currentInstruction.value = if (_isAutoDetectionEnabled.value) {
            FaceInstruction.PLACE_HEAD
        } else {
            FaceInstruction.PLACE_HEAD_PHOTO
        }
        _alignmentScore.value = 0f
        gate.reset()
        // Clears any abandonment, so a retry resumes detection even after a stalled track.
        resetFailures()
        isCaptureLatched = false
        loop.clearFrame()
        updateLoop()
    }

    /**
     * Runs the loop only while a detector is live, auto-detection is on, the screen is
     * foregrounded, and capture has not been latched or detection abandoned; stops it otherwise.
     */
    private fun updateLoop() {
        if (detector != null && _isAutoDetectionEnabled.value && isScreenActive &&
            !isCaptureLatched && !isDetectionAbandoned
        ) {
            loop.start()
        } else {
            loop.stop()
        }
    }

    /** Publish the engine as live and open the loop, after [tryInitialize] succeeded on it. */
    internal fun attach(engine: FaceDetectorEngine) {
        // Callbacks and the failure reset are wired before the engine is published. updateLoop()
        // then sees a non-null detector and starts the loop.
        engine.setOnDetectionResult { result, vw, vh -> handleDetectionResult(result, vw, vh) }
        engine.setOnInferenceLatencyMs { latencySampler.record(it) }
        engine.setOnFrameFailure { kind, cause -> handleFrameFailure(kind, cause) }
        resetFailures()
        // Captured at attach time, so the latency summary is tagged with the step that was active
        // when detection began.
        featureStep = EventService.currentFeatureStep()
        detector = engine
        _isAutoDetectionEnabled.value = true
        updateLoop()
    }

    /**
     * Keep the preview geometry the gate reads: [width]/[height] in view pixels and the guide
     * [oval] in the same pixels (null until it is known).
     */
    fun updatePreviewGeometry(width: Double, height: Double, oval: GateRect?) {
        // The whole object is replaced, never mutated, so a reader never sees a mix of old and new
        // fields.
        view = PreviewGeometry(width, height, oval)
    }

    /** Stop detection, clear callbacks and report the latency summary. */
    override fun cleanup() {
        // The loop stops first and the callbacks are detached before the engine is cleaned up.
        // Late results or failures then no longer reach the gate.
        loop.stop()
        val engine = detector
        engine?.setOnDetectionResult(null)
        engine?.setOnInferenceLatencyMs(null)
        engine?.setOnFrameFailure(null)
        val detectorName = engine?.javaClass?.name
        // drain() yields null when nothing was recorded; then no latency event is sent.
        latencySampler.drain()?.let { summary ->
            FacePassiveEvents.detectorInferenceLatency(
                engineClass = detectorName ?: "unknown",
                p50Ms = summary.p50Ms,
                p95Ms = summary.p95Ms,
                samples = summary.samples,
                featureStep = featureStep ?: EventService.currentFeatureStep(),
            )
        }
        detector?.cleanup()
        // After this, chromeJpegCodec and detectOnPhoto() return null, and updateLoop() keeps the
        // loop stopped.
        detector = null
    }

    /** The preview geometry the gate reads: width/height in view pixels plus the guide oval. */
    class PreviewGeometry(val width: Double, val height: Double, val oval: GateRect?)

    private companion object {
        /** Consecutive frame failures tolerated before detection is abandoned. */
        private const val CONSECUTIVE_FAILURE_LIMIT = 10

        /** tryInitialize's model callback as a static body (DispatchingLambda's kind 20 calls it). */
        @JvmStatic
        fun initializeEngine(engine: FaceDetectorEngine, context: Context, paths: List<File>): Any =
            engine.initialize(paths, context)
    }
}
