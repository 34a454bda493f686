package me.didit.sdk.features.document.camera

import android.Manifest
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraMetadata
import android.os.Build
import android.os.SystemClock
import android.util.Log
import android.view.View
import androidx.camera.camera2.interop.Camera2CameraInfo
import androidx.camera.camera2.interop.Camera2Interop
import androidx.camera.core.Camera
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.core.ViewPort
import androidx.camera.core.ZoomState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import java.nio.ByteBuffer
import java.util.Objects
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import me.didit.sdk.core.integrity.CaptureIntegrityMonitor
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.features.face.camera.CanvasStill
import me.didit.sdk.features.face.camera.FaceStill
import me.didit.sdk.features.face.camera.FaceStreamSession
import me.didit.sdk.features.face.camera.PreferencesStillQualityStore
import me.didit.sdk.features.face.capture.CameraTrackFacts
import me.didit.sdk.features.face.capture.CaptureCodec

/**
 * Manages the CameraX session for document and face capture.
 *
 * - **Document scan** (default): analysis frames are converted to bitmaps and
 *   handed to [frameHandler]; photos are taken through ImageCapture.
 * - **Face capture** ([faceStream] = true): frames and stills go through a
 *   [FaceStreamSession].
 *
 * Lifecycle: [setupAndStartSession] starts the session, [stopSession] ends it.
 *
 * Flash, zoom and session state are exposed as [StateFlow].
 */
class CameraManager(
    private val context: Context,
    private val cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA,
    val isFrontCamera: Boolean = (cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA),
    private val physicalCameraId: String? = null,
    /** When true, the front preview is flipped back and analysis frames are not mirrored. */
    private val unmirrorFrontPreview: Boolean = false,
    /** Opt face capture into [FaceStreamSession]. */
    faceStream: Boolean = false,
) {
    /** Face session — null in document mode. */
    private val face: FaceStreamSession? =
        if (faceStream) FaceStreamSession(PreferencesStillQualityStore(context)) else null

    // ── Callbacks ──────────────────────────────────────────────────

    @Volatile
    var isFrameProcessingEnabled: Boolean = false

    /**
     * Called for each analyzed frame with the bitmap, the uptime timestamp in
     * milliseconds, its width and height, and a rotation of 0.
     */
    @Volatile
    var frameHandler: ((Bitmap, Long, Float, Float, Int) -> Unit)? = null

    /** Keeps the face session's view size in sync with the preview view. */
    private val viewSizeListener =
        View.OnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            face?.setViewSize(v.width, v.height)
        }

    // ── CameraX infra ─────────────────────────────────────────────
    private var preview: Preview? = null
    private var imageCapture: ImageCapture? = null
    private var imageAnalysis: ImageAnalysis? = null
    private var camera: Camera? = null
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * One thread runs the analyzer and capture callbacks, so frames are handled strictly one at a
     * time. cleanup shuts it down, which makes the manager single-use.
     */
    private val cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    private var isStillRebindPending = false

    // ── StateFlows ────────────────────────────────────────────────
    private val _isFlashEnabled = MutableStateFlow(false)
    val isFlashEnabled: StateFlow<Boolean> = _isFlashEnabled.asStateFlow()

    private val _hasFlashUnit = MutableStateFlow(false)
    val hasFlashUnit: StateFlow<Boolean> = _hasFlashUnit.asStateFlow()

    private val _isInitialized = MutableStateFlow(false)
    val isInitialized: StateFlow<Boolean> = _isInitialized.asStateFlow()

    private val _isFirstFrameReceived = MutableStateFlow(false)
    val isFirstFrameReceived: StateFlow<Boolean> = _isFirstFrameReceived.asStateFlow()

    private val _hasFaceFrame = MutableStateFlow(false)
    val hasFaceFrame: StateFlow<Boolean> = _hasFaceFrame.asStateFlow()

    private val _zoomState = MutableStateFlow<ZoomState?>(null)
    val zoomState: StateFlow<ZoomState?> = _zoomState.asStateFlow()

    private val _cameraError = MutableStateFlow<Int?>(null)
    val cameraError: StateFlow<Int?> = _cameraError.asStateFlow()

    // ── Config helper ─────────────────────────────────────────────

    private fun <T> applyPhysicalCameraId(builder: T) {
        // Physical camera ids need API 28. Below that, or without an id, the builder keeps the
        // logical camera.
        if (physicalCameraId == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return
        when (builder) {
            is Preview.Builder -> Camera2Interop.Extender(builder).setPhysicalCameraId(physicalCameraId)
            is ImageCapture.Builder -> Camera2Interop.Extender(builder).setPhysicalCameraId(physicalCameraId)
            is ImageAnalysis.Builder -> Camera2Interop.Extender(builder).setPhysicalCameraId(physicalCameraId)
        }
    }

    /**
     * Signals the integrity monitor that a CameraX session has started, passing
     * the selected camera's id (null if it cannot be resolved). Failures of the
     * monitor are swallowed so they never break the capture flow.
     */
    private fun beginIntegritySession(provider: ProcessCameraProvider) {
        // If the camera id cannot be resolved, the session begins with a null id instead of
        // failing setup.
        val cameraId = runCatching {
            cameraSelector.filter(provider.availableCameraInfos)
                .firstOrNull()
                ?.let { Camera2CameraInfo.from(it).cameraId }
        }.getOrNull()
        // Throwable is caught, so even errors from the monitor cannot stop capture.
        try {
            CaptureIntegrityMonitor.begin(context, cameraId, physicalCameraId)
        } catch (e: Throwable) {
        }
    }

    // ── Session lifecycle ─────────────────────────────────────────

    private var boundLifecycleOwner: LifecycleOwner? = null
    private var boundViewPort: ViewPort? = null
    private var attachedPreviewView: PreviewView? = null

    /**
     * Initializes CameraX and starts a persistent session.
     * Binds preview, image capture and image analysis.
     * Camera stays running until [stopSession] is called.
     *
     * @param lifecycleOwner The lifecycle that governs the camera
     * @param previewView The PreviewView widget
     * @param onError Called if camera initialization fails
     */
    fun setupAndStartSession(
        lifecycleOwner: LifecycleOwner,
        previewView: PreviewView,
        onError: (Exception) -> Unit = {},
    ) {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)

        // The listener runs on the main executor, so binding and all LiveData observers below run
        // on the main thread.
        cameraProviderFuture.addListener({
            try {
                val provider: ProcessCameraProvider = cameraProviderFuture.get()
                cameraProvider = provider

                beginIntegritySession(provider)

                val stream = face
                if (stream != null) {
                    // In face mode, a selector that matches no camera throws. The catch below
                    // turns that into onError.
                    val cameraInfo = cameraSelector.filter(provider.availableCameraInfos).firstOrNull()
                        ?: throw IllegalStateException("No camera matches the selector")
                    stream.setViewSize(previewView.width, previewView.height)
                    // display is null while the view is detached; rotation 0 is assumed then.
                    stream.prepare(cameraInfo, previewView.display?.rotation ?: 0)
                    stream.onStillOutdated = {
                        // The outdated callback can come from any thread, so it is posted to the
                        // main thread before touching the binding state.
                        ContextCompat.getMainExecutor(context).execute { rebindFaceStill() }
                    }
                }

                val previewBuilder = Preview.Builder()
                applyPhysicalCameraId(previewBuilder)
                val previewUseCase = previewBuilder.build()
                previewUseCase.setSurfaceProvider(previewView.surfaceProvider)
                preview = previewUseCase

                // Always enable ImageCapture for photo capture
                val capture = face?.buildImageCapture { applyPhysicalCameraId(it) } ?: ImageCapture.Builder()
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                    .apply { applyPhysicalCameraId(this) }
                    .build()
                imageCapture = capture

                // Always enable ImageAnalysis to receive every frame for processing/diagnostics.
                val analysisBuilder = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_RGBA_8888)
                applyPhysicalCameraId(analysisBuilder)
                // The face session adjusts both builders before they are built. The integrity
                // capture callback is set on the analysis builder.
                face?.configure(previewBuilder, analysisBuilder)
                Camera2Interop.Extender(analysisBuilder)
                    .setSessionCaptureCallback(CaptureIntegrityMonitor.captureCallback)
                val analysis = analysisBuilder.build()
                analysis.setAnalyzer(cameraExecutor) { image: ImageProxy ->
                    onFrameReceived(this, image)
                }
                imageAnalysis = analysis

                // Clears any earlier binding, so calling setup again replaces the session instead
                // of adding use cases to it.
                cameraProvider?.unbindAll()

                val previewViewPort = previewView.viewPort
                // The preview's viewport makes preview, capture and analysis share one crop.
                // Without it (for example before the view is laid out), the use cases are bound
                // without a common crop.
                camera = if (previewViewPort != null) {
                    val useCaseGroup = UseCaseGroup.Builder()
                        .setViewPort(previewViewPort)
                        .addUseCase(previewUseCase)
                        .addUseCase(capture)
                        .addUseCase(analysis)
                        .build()
                    cameraProvider?.bindToLifecycle(lifecycleOwner, cameraSelector, useCaseGroup)
                } else {
                    cameraProvider?.bindToLifecycle(lifecycleOwner, cameraSelector, previewUseCase, capture, analysis)
                }

                // Detect flash unit capability
                _hasFlashUnit.value = camera?.cameraInfo?.hasFlashUnit() == true

                _isInitialized.value = true

                // The view is flipped only for an unmirrored front preview. capturePreviewBitmap
                // reads scaleX to undo the flip.
                previewView.scaleX = if (isFrontCamera && unmirrorFrontPreview) -1f else 1f
                attachedPreviewView = previewView

                if (face != null) {
                    // Kept only in face mode, because only rebindFaceStillNow needs them.
                    boundLifecycleOwner = lifecycleOwner
                    boundViewPort = previewViewPort
                    previewView.addOnLayoutChangeListener(viewSizeListener)
                    // A true result means the still use case must be rebuilt right after the first
                    // bind.
                    if (face.afterBind(analysis, capture)) {
                        rebindFaceStill()
                    }
                }

                // Observe zoom state via LiveData
                camera?.cameraInfo?.zoomState?.observe(lifecycleOwner) { state: ZoomState ->
                    _zoomState.value = state
                }

                // OPEN clears the error. Other states only overwrite it when they carry an error,
                // so an earlier error stays visible until the camera reopens.
                camera?.cameraInfo?.cameraState?.observe(lifecycleOwner) { state: CameraState ->
                    if (state.type == CameraState.Type.OPEN) {
                        _cameraError.value = null
                    } else {
                        val failure = state.error
                        if (failure != null) {
                            _cameraError.value = failure.code
                        }
                    }
                }

                // The flag is set once per session, on the first STREAMING state. stopSession
                // resets it.
                previewView.previewStreamState.observe(lifecycleOwner) { streamState: PreviewView.StreamState ->
                    if (streamState == PreviewView.StreamState.STREAMING && !_isFirstFrameReceived.value) {
                        _isFirstFrameReceived.value = true
                        if (SdkLogger.isEnabled) {
                            Log.d("DiditSDK", "[CameraManager] First preview frame received")
                        }
                    }
                }

                if (SdkLogger.isEnabled) {
                    Log.i("DiditSDK", "[CameraManager] Camera initialized successfully")
                }
            } catch (e: Exception) {
                if (SdkLogger.isEnabled) {
                    Log.e("DiditSDK", "[CameraManager] Failed to initialize camera: ${e.message}")
                }
                // onError runs on the main thread, like the rest of this listener.
                onError(e)
            }
        }, ContextCompat.getMainExecutor(context))
    }

    /**
     * Stops the camera session and releases the camera.
     * Call this once the document/liveness capture is complete (or failed).
     */
    fun stopSession() {
        try {
            // The executor stays alive, so setupAndStartSession may be called again after this.
            cameraProvider?.unbindAll()
            _isInitialized.value = false
            _isFirstFrameReceived.value = false
            _hasFaceFrame.value = false
            _isFlashEnabled.value = false
            _zoomState.value = null
            _cameraError.value = null
            attachedPreviewView?.removeOnLayoutChangeListener(viewSizeListener)
            attachedPreviewView = null
            boundLifecycleOwner = null
            boundViewPort = null
            face?.reset()
            if (SdkLogger.isEnabled) {
                Log.i("DiditSDK", "[CameraManager] Camera session stopped")
            }
        } catch (e: Exception) {
            if (SdkLogger.isEnabled) {
                Log.e("DiditSDK", "[CameraManager] Error stopping camera: ${e.message}")
            }
        }
    }

    // ── Face stream ───────────────────────────────────────────────

    /** Snapshot of tracker-run counts, or null outside face capture mode. */
    fun trackFacts(): CameraTrackFacts? = face?.trackFacts()

    // Runs on [cameraExecutor]. [use] closes the proxy exactly once, whatever
    // path leaves this method.
    private fun processFaceFrame(stream: FaceStreamSession, image: ImageProxy) {
        image.use {
            val handler = frameHandler
            // Returning inside use still closes the proxy.
            if (!isFrameProcessingEnabled || handler == null) return
            try {
                val frame = stream.adaptFrame(image) ?: return
                // The face-frame flag flips to true once per session; later frames skip the write.
                if (!_hasFaceFrame.value) _hasFaceFrame.value = true
                handler(frame, SystemClock.uptimeMillis(), frame.width.toFloat(), frame.height.toFloat(), 0)
            } catch (e: Exception) {
                // One bad frame must not end the stream.
                if (SdkLogger.isEnabled) Log.d("DiditSDK", "[CameraManager] face frame skipped: ${e.message}")
            } catch (e: OutOfMemoryError) {
                if (SdkLogger.isEnabled) Log.w("DiditSDK", "[CameraManager] face frame skipped, out of memory")
            }
        }
    }

    // ── Canvas face still ─────────────────────────────────────────

    /**
     * Swaps the still-capture use case for a freshly built one on the main
     * thread. At most one rebind is queued at a time.
     */
    private fun rebindFaceStill() {
        // Every caller runs on the main thread, so this flag needs no locking. Several outdated
        // signals before the post runs collapse into one rebind.
        if (isStillRebindPending) return
        isStillRebindPending = true
        ContextCompat.getMainExecutor(context).execute { rebindFaceStillNow() }
    }

    private fun rebindFaceStillNow() {
        // The flag is cleared before the early returns, so a later outdated signal can queue a new
        // rebind even if this one does nothing.
        isStillRebindPending = false
        val stream = face ?: return
        val provider = cameraProvider ?: return
        val owner = boundLifecycleOwner ?: return
        val oldCapture = imageCapture ?: return
        val analysis = imageAnalysis ?: return
        if (!_isInitialized.value) return

        val newCapture = stream.buildImageCapture { applyPhysicalCameraId(it) }
        try {
            // Only the still use case is swapped. Preview and analysis stay bound and keep
            // streaming.
            provider.unbind(oldCapture)
            camera = provider.bindToLifecycle(owner, cameraSelector, stillGroup(newCapture))
            imageCapture = newCapture
            stream.afterBind(analysis, newCapture)
            if (SdkLogger.isEnabled) Log.i("DiditSDK", "[CameraManager] face still rebound")
        } catch (e: Exception) {
            if (SdkLogger.isEnabled) Log.e("DiditSDK", "[CameraManager] face still rebind failed: ${e.message}")
            // Rebind the previous capture use case; null if that fails too.
            imageCapture = runCatching {
                provider.bindToLifecycle(owner, cameraSelector, stillGroup(oldCapture))
            }.fold({ oldCapture }, { null })
        }
    }

    /**
     * Maps the crop rect into the coordinates of the rotated bitmap. Example: a 4000x3000 image,
     * crop (500,0,3500,3000), rotation 90. Rotating about the origin gives srcBox (-3000,0,0,4000)
     * and cropBox (-3000,500,0,3500). Shifting by (3000,0) gives (0,500,3000,3500) inside the
     * upright 3000x4000 bitmap.
     */
    private fun rotateCropRect(cropRect: Rect, rotation: Int, width: Int, height: Int): Rect? {
        // An empty crop or non-positive size gives null, and the caller passes that null crop on
        // with the bitmap.
        if (cropRect.isEmpty || width <= 0 || height <= 0) return null

        val m = Matrix()
        m.postRotate(rotation.toFloat())

        val srcBox = RectF(0f, 0f, width.toFloat(), height.toFloat()).also { m.mapRect(it) }
        val cropBox = RectF(cropRect).also { m.mapRect(it) }

        // Rotation is about the origin, so the mapped boxes can have negative coordinates.
        // Shifting by the rotated image's top-left puts the crop back into 0-based bitmap space.
        cropBox.offset(-srcBox.left, -srcBox.top)

        return Rect().also { cropBox.round(it) }
    }

    /**
     * The group holds only the capture use case. Reusing the stored viewport keeps its crop
     * aligned with what the preview shows.
     */
    private fun stillGroup(capture: ImageCapture) =
        UseCaseGroup.Builder().run {
            addUseCase(capture)
            boundViewPort?.let { setViewPort(it) }
            build()
        }

    /**
     * Takes one face still; [onCaptured] runs on the main thread.
     *
     * Throws if faceStream was not enabled.
     */
    fun captureFaceStill(
        isPrimary: Boolean,
        codec: CaptureCodec<Bitmap>? = null,
        onCaptured: (FaceStill) -> Unit,
    ) {
        // Throws IllegalStateException outside face mode.
        val stream = face ?: error("captureFaceStill needs faceStream = true")
        stream.takeStill(imageCapture, cameraExecutor, codec, isPrimary) { result ->
            runCaptureStill(this, onCaptured, result)
        }
    }

    /** Canvas still from the face session, or null when faceStream was not enabled. */
    fun canvasStill(codec: CaptureCodec<Bitmap>? = null): CanvasStill? = face?.canvasStill(codec)

    // ── Photo capture ─────────────────────────────────────────────

    /** Decodes a JPEG capture and applies its rotation; null if conversion fails. */
    private fun imageProxyToBitmap(image: ImageProxy): Bitmap? {
        return try {
            val buffer: ByteBuffer = image.planes[0].buffer
            // Reads the whole JPEG from the current position; this consumes the buffer.
            val size = buffer.remaining()
            val bytes = ByteArray(size)
            buffer.get(bytes)
            // Undecodable bytes give a null bitmap. With a rotation, the width access then throws
            // and the catch returns null.
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, size)
            val rotation = image.imageInfo.rotationDegrees
            val matrix = Matrix()
            if (rotation != 0) matrix.postRotate(rotation.toFloat())
            if (!matrix.isIdentity) {
                // Filtering smooths the rotated still. Analysis frames are rotated without it.
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            } else {
                bitmap
            }
        } catch (e: Exception) {
            if (SdkLogger.isEnabled) Log.e("DiditSDK", "[CameraManager] Failed to convert image: ${e.message}")
            null
        }
    }

    /**
     * Captures a high-resolution photo from CameraX's ImageCapture use case.
     *
     * @param onCaptured Called on UI thread with the captured Bitmap and its crop rect, or nulls on error
     */
    fun capturePhoto(onCaptured: (Bitmap?, Rect?) -> Unit) {
        val capture = imageCapture ?: run {
            if (SdkLogger.isEnabled) Log.e("DiditSDK", "[CameraManager] ImageCapture not initialized")
            onCaptured(null, null)
            return
        }

        capture.takePicture(cameraExecutor, object : ImageCapture.OnImageCapturedCallback() {
            override fun onCaptureSuccess(image: ImageProxy) {
                // Bitmap and crop are taken from the proxy before it is closed.
                val bitmap = imageProxyToBitmap(image)

                // Calculate the crop rect relative to the final, rotated bitmap
                val cropRect = rotateCropRect(
                    image.cropRect,
                    image.imageInfo.rotationDegrees,
                    image.width,
                    image.height,
                )

                // Closed on the executor thread before the hop, so the buffer is not held while
                // the main thread is busy.
                image.close()

                ContextCompat.getMainExecutor(context).execute { onCaptured(bitmap, cropRect) }
            }

            override fun onError(exception: ImageCaptureException) {
                if (SdkLogger.isEnabled) Log.e("DiditSDK", "[CameraManager] Photo capture failed: ${exception.message}")
                ContextCompat.getMainExecutor(context).execute { onCaptured(null, null) }
            }
        })
    }

    /**
     * Captures a screenshot of the current preview directly from the UI buffer.
     */
    fun capturePreviewBitmap(): Bitmap? {
        // Null before setup and after stopSession.
        val previewView = attachedPreviewView ?: return null
        // PreviewView.getBitmap must be called on the main thread. It is null until the preview
        // has content.
        val rawBitmap = previewView.bitmap ?: return null

        // Mirror the bitmap back when the preview view is flipped.
        if (previewView.scaleX < 0) {
            val matrix = Matrix().apply { postScale(-1f, 1f) }
            return Bitmap.createBitmap(rawBitmap, 0, 0, rawBitmap.width, rawBitmap.height, matrix, false)
        }

        return rawBitmap
    }

    // ── Flash / Zoom ──────────────────────────────────────────────

    /**
     * Toggles the torch (flash light) on/off.
     * Updates [isFlashEnabled] StateFlow.
     */
    fun toggleTorch() {
        val cam = camera ?: return
        // Without a flash unit the call does nothing and the state is unchanged.
        if (!cam.cameraInfo.hasFlashUnit()) return

        val newState = !_isFlashEnabled.value
        // The state is updated without waiting for the torch future, so a failed request is not
        // reflected.
        cam.cameraControl.enableTorch(newState)
        _isFlashEnabled.value = newState

        if (SdkLogger.isEnabled) Log.d("DiditSDK", "[CameraManager] Torch ${if (newState) "enabled" else "disabled"}")
    }

    /**
     * Sets the camera zoom ratio.
     * [onDone] is called on the main thread once CameraX has applied (or rejected)
     * the request, or right away when no camera is bound.
     */
    fun setZoomRatio(ratio: Float, onDone: () -> Unit) {
        val cam = camera ?: run { onDone(); return }
        // The future fails for ratios outside the camera's range. onDone still runs after the
        // failure is logged.
        val future = cam.cameraControl.setZoomRatio(ratio)
        future.addListener({
            try {
                // The listener runs only after completion, so get does not block; it just rethrows
                // the failure.
                future.get()
            } catch (e: Exception) {
                if (SdkLogger.isEnabled) {
                    Log.w("DiditSDK", "[CameraManager] failed to apply zoom ratio: ${e.message}")
                }
            }
            onDone()
        }, ContextCompat.getMainExecutor(context))
    }

    /** Releases all resources. Call from onDestroy() or similar cleanup point. */
    fun cleanup() {
        isFrameProcessingEnabled = false
        frameHandler = null
        stopSession()
        // After shutdown the executor accepts no tasks, so cleanup must be the last call on this
        // instance.
        cameraExecutor.shutdown()
    }

    companion object {
        /** The analyzer's body as a static function (CallbackHub's onFrame calls it). */
        @JvmStatic
        fun onFrameReceived(manager: CameraManager, image: ImageProxy) {
            with(manager) {
                CaptureIntegrityMonitor.onFrame(image.imageInfo.timestamp)
                val faceStreamSession = face
                if (faceStreamSession != null) {
                    // processFaceFrame closes the proxy itself. The return skips the close at
                    // the end of this function.
                    processFaceFrame(faceStreamSession, image)
                    return
                }
                if (isFrameProcessingEnabled && frameHandler != null) {
                    try {
                        // The analysis output is set to RGBA_8888, so the single plane's
                        // buffer can be copied straight into an ARGB_8888 bitmap.
                        val bitmap = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
                        image.use { bitmap.copyPixelsFromBuffer(it.planes[0].buffer) }
                        val rotation = image.imageInfo.rotationDegrees
                        val matrix = Matrix()
                        // The scale is applied after the rotation, so the flip mirrors the
                        // already upright frame horizontally.
                        if (rotation != 0) matrix.postRotate(rotation.toFloat())
                        // Flip front-camera frames unless the preview is unmirrored.
                        if (isFrontCamera && !unmirrorFrontPreview) matrix.postScale(-1f, 1f)
                        // With no rotation and no flip, the converted bitmap is passed on
                        // without another copy.
                        val frame = if (!matrix.isIdentity) {
                            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
                        } else {
                            bitmap
                        }
                        val width = frame.width.toFloat()
                        val height = frame.height.toFloat()
                        val timestampMs = SystemClock.uptimeMillis()
                        // The frame is already rotated, so the rotation passed is always 0.
                        // The timestamp is uptime at handling, not the sensor timestamp.
                        frameHandler?.invoke(frame, timestampMs, width, height, 0)
                    } catch (e: Exception) {
                        // A frame that fails to convert is dropped.
                    }
                }
                // Releases the frame on every path that does not convert it. With
                // STRATEGY_KEEP_ONLY_LATEST, an unreleased image stops further frames from
                // arriving.
                image.close()
            }
        }

        /** captureFaceStill's delivery as a static body (DispatchingLambda's kind 5 calls it). */
        @JvmStatic
        fun runCaptureStill(manager: CameraManager, onCaptured: (FaceStill) -> Unit, result: FaceStill): Any {
            ContextCompat.getMainExecutor(manager.context).execute { onCaptured(result) }
            return Unit
        }

        /**
         * Lists every camera CameraX reports, labelled per facing.
         * Empty list if the cameras cannot be enumerated.
         */
        internal suspend fun availableCameraOptions(context: Context): List<CameraOption> =
            suspendCancellableCoroutine { continuation ->
                val app = context.applicationContext
                val future = ProcessCameraProvider.getInstance(app)
                future.addListener({
                    val options = try {
                        val provider = future.get()
                        buildCameraOptions(provider.availableCameraInfos)
                    } catch (e: Exception) {
                        if (SdkLogger.isEnabled) {
                            Log.e("DiditSDK", "[CameraManager] Failed to enumerate cameras: ${e.message}")
                        }
                        emptyList()
                    }
                    // Always resumes, with an empty list on failure. A resume after cancellation
                    // is ignored.
                    continuation.resume(options)
                }, ContextCompat.getMainExecutor(context))
            }

        /**
         * One option per camera; cameras that cannot be read through Camera2
         * are skipped.
         */
        private fun buildCameraOptions(cameraInfos: List<CameraInfo>): List<CameraOption> {
            // Cameras whose Camera2 info cannot be read, or whose id is null, are dropped rather
            // than failing the whole list.
            val descriptors = cameraInfos.mapNotNull { info ->
                try {
                    val id = Camera2CameraInfo.from(info)
                    CameraOptionDescriptor(
                        id = Objects.requireNonNull(id.cameraId),
                        isFront = id.getCameraCharacteristic(CameraCharacteristics.LENS_FACING) ==
                            CameraMetadata.LENS_FACING_FRONT,
                    )
                } catch (e: Exception) {
                    if (SdkLogger.isEnabled) {
                        Log.e("DiditSDK", "[CameraManager] Failed to build camera option: ${e.message}")
                    }
                    null
                }
            }
            return buildCameraOptionLabels(descriptors).map { option ->
                CameraOption(
                    option.id,
                    option.label,
                    cameraSelectorForId(option.id),
                    option.isFront,
                )
            }
        }

        /**
         * Matches by Camera2 id. Cameras whose id cannot be read never match, so a vanished id
         * yields a selector that matches nothing.
         */
        private fun cameraSelectorForId(id: String): CameraSelector {
            return CameraSelector.Builder()
                .addCameraFilter { cameras ->
                    cameras.filter { info ->
                        runCatching {
                            Camera2CameraInfo.from(info).cameraId == id
                        }.getOrDefault(false)
                    }
                }
                .build()
        }

        internal fun buildCameraOptionLabels(
            cameraInfos: List<CameraOptionDescriptor>,
        ): List<CameraOptionLabel> {
            // Numbering is per facing, in list order. Back, front, back gives "Back camera 1",
            // "Front camera 1", "Back camera 2".
            var backIndex = 0
            var frontIndex = 0
            return cameraInfos.map { info ->
                val label = if (info.isFront) {
                    "Front camera ${++frontIndex}"
                } else {
                    "Back camera ${++backIndex}"
                }
                CameraOptionLabel(id = info.id, label = label, isFront = info.isFront)
            }
        }

        /**
         * Bind-time precondition for a camera preview: permission is granted and
         * either an option was resolved or the camera is available.
         */
        internal fun canBindCameraPreview(
            hasCameraPermission: Boolean,
            resolvedOption: CameraOption?,
            isAvailable: Boolean,
        ): Boolean {
            if (!hasCameraPermission) return false
            // A resolved option allows binding even when the camera is reported unavailable.
            if (resolvedOption == null && !isAvailable) return false
            return true
        }

        /**
         * Picks the option matching [preferFront] if one exists, otherwise falls back
         * to the first option in the list. Null only when [options] is empty.
         */
        internal fun selectPreferredCameraOption(
            options: List<CameraOption>,
            preferFront: Boolean,
        ): CameraOption? {
            // Example: with [back A, back B] and preferFront = true, there is no match, so back A
            // is returned.
            val match = options.firstOrNull { it.isFront == preferFront }
            if (match != null) return match
            return options.firstOrNull()
        }

        /** True when the camera permission has been granted. */
        fun isAuthorized(context: Context): Boolean =
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED

        /**
         * Busy errors count as unavailable too. A null code is never an error.
         */
        fun isUnavailableError(errorCode: Int?): Boolean =
            errorCode == CameraState.ERROR_CAMERA_DISABLED || isBusyError(errorCode)

        fun isBusyError(errorCode: Int?): Boolean =
            errorCode == CameraState.ERROR_CAMERA_IN_USE ||
                errorCode == CameraState.ERROR_MAX_CAMERAS_IN_USE

        /** True when the device has no camera or a device policy disables it. */
        fun isCameraUnavailable(context: Context): Boolean {
            val hasCameraFeature = context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
            val cameraDisabledByDevicePolicy =
                context.getSystemService(DevicePolicyManager::class.java)?.getCameraDisabled(null) == true
            return !hasCameraFeature || cameraDisabledByDevicePolicy
        }
    }
}
