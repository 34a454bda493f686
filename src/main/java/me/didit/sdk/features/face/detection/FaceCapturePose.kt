package me.didit.sdk.features.face.detection

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import me.didit.sdk.autodetection.tinydetect.pose.TinyFacePoseEngine
import me.didit.sdk.core.ml.ModelDownloader
import me.didit.sdk.core.utils.SdkLogger
import java.io.File
import java.util.concurrent.CancellationException

/**
 * Bridges capture-path detectors into the gates owned by [FaceGate].
 *
 * @property engine Lazy task that loads the pose model.
 * @property scope Scope used for tiny-detect work.
 * @constructor Create [FaceCapturePose].
 */
class FaceCapturePose {

    // @Volatile: written by preload/release and read from coroutines on other threads.
    @Volatile private var engine: Deferred<GuardedPoseEngine?>? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Runs [block]; any failure other than cancellation is logged and
     * turned into null.
     */
    private inline fun <T> guarded(block: () -> T): T? = try {
        block()
    } catch (cancellation: CancellationException) {
        // Cancellation is rethrown so that withTimeoutOrNull and release can still stop the work
        // instead of it turning into null.
        throw cancellation
    } catch (exception: Exception) {
        if (SdkLogger.isEnabled) Log.e("DiditSDK", "[FaceCapturePose] ${exception.message}")
        null
    }

    private suspend fun load(context: Context): GuardedPoseEngine? {
        val poseEngine = TinyFacePoseEngine()
        // initializeWithModel reports a failure as its return value; null means ready.
        val failure = try {
            ModelDownloader.initializeWithModel(context, poseEngine.model) { models ->
                poseEngine.initialize(models)
            }
        } catch (cancellation: CancellationException) {
            // The engine is closed before rethrowing, so a load cancelled by release cleans up its
            // own engine.
            poseEngine.close()
            throw cancellation
        } catch (exception: Throwable) {
            // Thrown errors are treated like a returned failure, so the engine is closed below
            // either way.
            exception
        }
        return if (failure == null) {
            GuardedPoseEngine(poseEngine)
        } else {
            if (SdkLogger.isEnabled) Log.e("DiditSDK", "[FaceCapturePose] pose model unavailable: ${failure.message}")
            poseEngine.close()
            null
        }
    }

    /**
     * Detects a face in one still and applies the [FaceGate] capture checks.
     * Null means no face was found in time or the frame fails a capture check.
     *
     * @param detector On-device detector for the still.
     * @param photo Still under check.
     * @return Detected face, or null when [photo] fails capture checks.
     */
    suspend fun detect(detector: FaceDetectorEngine, photo: Bitmap): FaceDetectionResult? {
        // A timeout sends the photo down the rejection branch instead of blocking here.
        val face = withTimeoutOrNull(PHOTO_DETECTION_TIMEOUT_MS) {
            // A detector failure becomes null here and is handled the same as finding no face.
            scope.async { guarded { detector.detectPhoto(photo) } }.await()
        }
        return face?.takeIf { FaceGate.Companion.isValidDetection(GateFace.of(it), photo.width.toDouble(), photo.height.toDouble()) }
    }

    /**
     * Estimates the pose of a validated [face] and builds a reading from its
     * keypoints and that pose.
     *
     * @param photo Still holding [face].
     * @param face Validated detection from [detect].
     * @return Reading for [face]; its model pose is null when the pose engine
     * is unavailable, not ready in time, or fails.
     */
    suspend fun pose(photo: Bitmap, face: FaceDetectionResult): FacePoseReading? {
        // Waits at most MODEL_WAIT_MS for the preloaded engine.
        val owner = withTimeoutOrNull(MODEL_WAIT_MS) { engine?.await() }
        // owner is null when preload never ran, the load failed or was released, or it is not
        // ready within MODEL_WAIT_MS.
        val estimate = if (owner != null) {
            withContext(Dispatchers.Default) { guarded { owner.estimate(photo, face) } }
        } else {
            null
        }

        // A reading is always built from the keypoints, even when estimate is null.
        return facePoseReading(face.keypoints, photo.width, photo.height, estimate)
    }

    /**
     * Acquires the pose engine in the background so it is ready before the
     * first capture. Idempotent.
     *
     * @param context Application context.
     */
    fun preload(context: Context) {
        // Only the first call starts a load; after release clears engine, a new call loads again.
        if (engine == null) engine = scope.async { load(context) }
    }

    /**
     * Cancels the pending load and closes the engine once the load settles. Idempotent.
     */
    fun release() {
        // Detach synchronously so a stale preload cannot win.
        val task = engine ?: return
        engine = null
        task.cancel()
        // Awaiting a cancelled task throws, and runCatching swallows that. Only an engine that
        // finished loading before the cancel reaches close here.
        scope.launch { runCatching { task.await() }.getOrNull()?.close() }
    }

    private companion object {
        const val MODEL_WAIT_MS = 1_500L
        const val PHOTO_DETECTION_TIMEOUT_MS = 3_000L

        /** load's model callback as a static body (TaggedLambda's kind 17 calls it). */
        @JvmStatic
        fun initializeEngine(poseEngine: TinyFacePoseEngine, models: List<File>): Any {
            poseEngine.initialize(models)
            return Unit
        }
    }
}
