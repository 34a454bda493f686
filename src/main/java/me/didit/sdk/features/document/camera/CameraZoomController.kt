/*
 * Offers zoom presets of 0.5x, 1x and 2x, scaled by a baseline ratio and limited to the camera's
 * zoom range, and runs the change between them. A level change first shows a downscaled preview
 * snapshot, blurred here before Android 12, and fades it in. It then applies the ratio, resyncs
 * from the camera, and holds the snapshot for a minimum time before fading it out.
 * isZoomTransitionPending allows only one transition at a time. The composable builds the
 * controller and resyncs it after the first frame and on each resume.
 */
package me.didit.sdk.features.document.camera

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.SystemClock
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import me.didit.sdk.core.utils.SdkLogger

/**
 * If fewer presets than this fit the camera's range, syncFromCamera offers none.
 */
internal const val MIN_SELECTABLE_ZOOM_LEVELS = 2
/**
 * Widens both ends of the range so that float rounding does not drop a preset that sits on a
 * boundary.
 */
private const val ZOOM_RANGE_TOLERANCE = 0.001
private const val SNAPSHOT_MIN_HOLD_MS = 320L
internal const val SNAPSHOT_FADE_MS = 200
/**
 * Wider previews are scaled down to this width, keeping their aspect ratio.
 */
private const val SNAPSHOT_MAX_WIDTH_PX = 640
private const val LEGACY_SNAPSHOT_BLUR_RADIUS = 25f

/**
 * These are multiples of baselineZoom, not raw camera ratios.
 */
private val ZOOM_MULTIPLIER_CANDIDATES = listOf(0.5, 1.0, 2.0)

/** Manages zoom level selection and the snapshot shown during zoom transitions. */
class CameraZoomController(
    private val context: Context,
    private val cameraManager: CameraManager,
    private val scope: CoroutineScope,
) {

    /** Zoom multipliers offered to the UI, limited to those within the camera's zoom range. */
    var zoomLevels by mutableStateOf(listOf<Double>())
        private set

    /** Zoom level closest to the camera's current zoom ratio. */
    var activeZoomLevel by mutableStateOf<Double?>(null)
        private set

    /** Snapshot shown during zoom transitions. */
    var zoomSnapshot by mutableStateOf<ZoomSnapshot?>(null)
        private set

    // Set by syncFromCamera and multiplied into each level passed to setZoomLevel.
    private var baselineZoom: Double = 1.0
    private var isZoomTransitionPending = false
    private var hideSnapshotJob: Job? = null
    private var snapshotShownAtMs = 0L

    // Does nothing before the camera is initialized or while a transition runs. For example, level
    // 2.0 with baseline 1.0 requests ratio 2.0f. The finally block clears the flag even if the
    // coroutine fails or is cancelled.
    fun setZoomLevel(level: Double) {
        if (!cameraManager.isInitialized.value || isZoomTransitionPending) return
        isZoomTransitionPending = true
        val target = (level * baselineZoom).toFloat()
        scope.launch {
            try {
                showZoomSnapshot()
                applyZoomRatio(target)
                syncFromCamera()
                hideZoomSnapshot()
            } finally {
                isZoomTransitionPending = false
            }
        }
    }

    fun syncFromCamera() {
        val zoomState = cameraManager.zoomState.value ?: run {
            zoomLevels = emptyList()
            activeZoomLevel = null
            return
        }
        val minRatio = zoomState.minZoomRatio.toDouble()
        val maxRatio = zoomState.maxZoomRatio.toDouble()
        // The baseline is never below 1.0. With min 0.5 and max 8 the baseline is 1.0 and all
        // three presets fit. With min 1.0 the 0.5 preset is left out, because 0.5 is less than
        // 0.999.
        val baseline = maxOf(minRatio, 1.0)
        val supported = ZOOM_MULTIPLIER_CANDIDATES.filter { multiplier ->
            val physicalRatio = multiplier * baseline
            physicalRatio >= minRatio - ZOOM_RANGE_TOLERANCE &&
                physicalRatio <= ZOOM_RANGE_TOLERANCE + maxRatio
        }
        // baselineZoom keeps its previous value on this path.
        if (supported.size < MIN_SELECTABLE_ZOOM_LEVELS) {
            zoomLevels = emptyList()
            activeZoomLevel = null
            return
        }
        val currentMultiplier = zoomState.zoomRatio
        baselineZoom = baseline
        zoomLevels = supported
        // Picks the nearest preset by physical ratio. For example, zoomRatio 1.8 with baseline 1.0
        // gives 2.0, since 0.2 is less than 0.8.
        activeZoomLevel = supported.minBy { abs(it * baseline - currentMultiplier) }
    }

    private suspend fun showZoomSnapshot() {
        // If no preview can be captured, the zoom goes ahead without a snapshot.
        val original = captureTransitionSnapshot() ?: return
        // Cancels a fade-out from an earlier transition so that it cannot hide or clear this new
        // snapshot.
        hideSnapshotJob?.cancel()
        snapshotShownAtMs = SystemClock.uptimeMillis()
        zoomSnapshot = ZoomSnapshot(bitmap = original, isVisible = false)
        // Wait one frame before switching the snapshot state.
        withFrameNanos { }
        zoomSnapshot = zoomSnapshot?.copy(isVisible = true)
        // The zoom is applied only after the fade-in has had time to finish.
        delay(SNAPSHOT_FADE_MS.toLong())
    }

    private fun captureTransitionSnapshot(): Bitmap? {
        val original = cameraManager.capturePreviewBitmap() ?: return null
        if (original.width <= 0 || original.height <= 0) return null
        // For example, a 1280-pixel-wide preview gives a scale of 0.5, so the result is 640 pixels
        // wide and half the original height.
        val scale = minOf(1f, SNAPSHOT_MAX_WIDTH_PX.toFloat() / original.width)
        val bitmap = if (scale < 1f) {
            Bitmap.createScaledBitmap(
                original,
                (original.width * scale).roundToInt(),
                (original.height * scale).roundToInt(),
                true,
            )
        } else {
            original
        }
        return preBlurWhereRenderEffectUnavailable(bitmap)
    }

    private fun hideZoomSnapshot() {
        // For example, after 250 ms the hold is 70 ms. Past 320 ms the hold is 0.
        val elapsed = SystemClock.uptimeMillis() - snapshotShownAtMs
        val holdDelay = (SNAPSHOT_MIN_HOLD_MS - elapsed).coerceAtLeast(0L)
        // Stored so that the next showZoomSnapshot can cancel it.
        hideSnapshotJob = scope.launch {
            delay(holdDelay)
            zoomSnapshot = zoomSnapshot?.copy(isVisible = false)
            delay(SNAPSHOT_FADE_MS.toLong())
            zoomSnapshot = null
        }
    }

    // On Android 12 (API 31) and later the bitmap is returned unchanged. Earlier versions blur it
    // with RenderScript. Any exception returns the unblurred bitmap, and the RenderScript context
    // is always destroyed.
    private fun preBlurWhereRenderEffectUnavailable(bitmap: Bitmap): Bitmap {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) return bitmap
        return try {
            val rs = RenderScript.create(context)
            try {
                // A mutable ARGB_8888 copy serves as the blur destination, so the input bitmap is
                // left untouched.
                val output = bitmap.copy(Bitmap.Config.ARGB_8888, true)
                val input = Allocation.createFromBitmap(rs, bitmap)
                val target = Allocation.createFromBitmap(rs, output)
                ScriptIntrinsicBlur.create(rs, Element.U8_4(rs)).apply {
                    setRadius(LEGACY_SNAPSHOT_BLUR_RADIUS)
                    setInput(input)
                    forEach(target)
                }
                target.copyTo(output)
                output
            } finally {
                rs.destroy()
            }
        } catch (error: Exception) {
            if (SdkLogger.isEnabled()) {
                Log.w("ExampleKit", "[CameraZoomController] legacy snapshot blur failed: ${error.message}")
            }
            bitmap
        }
    }

    // Suspends until the camera's callback fires. The isActive check skips resuming once the
    // coroutine has been cancelled.
    private suspend fun applyZoomRatio(ratio: Float) =
        suspendCancellableCoroutine<Unit> { continuation ->
            cameraManager.setZoomRatio(ratio) {
                if (continuation.isActive) continuation.resume(Unit)
            }
        }
}

/** Creates and synchronizes the zoom controller tied to the active [CameraManager]. */
@Composable
fun rememberCameraZoomController(manager: CameraManager): CameraZoomController {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // A new controller is created only when the manager changes. It uses the application context.
    val controller = remember(manager) {
        CameraZoomController(context.applicationContext, manager, scope)
    }
    val isFirstFrameReceived by manager.isFirstFrameReceived.collectAsState()

    // Reruns when the first-frame flag changes. Once a frame has arrived, it waits for a non-null
    // zoom state so that the sync sees real ratios.
    LaunchedEffect(controller, isFirstFrameReceived) {
        if (isFirstFrameReceived) {
            manager.zoomState.filterNotNull().first()
        }
        controller.syncFromCamera()
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Resyncs on every resume, and the observer is removed when the effect is disposed.
    DisposableEffect(lifecycleOwner, controller) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) controller.syncFromCamera()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    return controller
}
