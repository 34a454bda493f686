package me.didit.sdk.features.face.capture

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import me.didit.sdk.features.face.flow.CaptureCheck
import me.didit.sdk.features.face.flow.FaceCropResult
import java.util.concurrent.CopyOnWriteArrayList

/**
 * On-device capture diagnostics for the face capture step.
 *
 * [uploaded] and [takePhoto] each bundle the blob's size, format, EXIF, and pixel dimensions.
 * Diagnostics must never break the capture itself, so the expensive measurement (decoding an
 * upright bitmap for pixel dimensions) runs on a background job bounded by [TIME_BOX_MS], and every
 * sub-measurement is isolated: a throwing EXIF parse or decode adds an entry to [errors] rather
 * than failing the whole snapshot.
 */
internal class CaptureDiagnostics private constructor(
    val method: CaptureMethod,
    private val canvasReason: CanvasReason?,
    private val takePhotoError: String?,
    private val uploaded: BlobFacts,
    private val takePhoto: BlobFacts?,
    private val trackSettings: Map<String, Any?>?,
    private val photoCapabilities: Map<String, Any?>?,
    private val timing: Map<String, Any?>,
    private val compressor: CompressorOutcome?,
    private val errors: List<String>,
) {
    /** The uploaded capture's decoded upright width, if it was measured in time. */
    val uploadedImageWidth: Int? get() = uploaded.image?.width

    /** The uploaded capture's decoded upright height, if it was measured in time. */
    val uploadedImageHeight: Int? get() = uploaded.image?.height

    /**
     * The wire object, with null values kept explicit. [result] feeds the `faceCrop` entry;
     * [pose] and [quality] feed their own entries.
     */
    fun toWire(
        result: FaceCropResult?,
        pose: CaptureCheck?,
        quality: CaptureCheck?,
    ): Map<String, Any?> = listOf(
        "version" to VERSION,
        "method" to method.wire,
        "canvasReason" to canvasReason?.wire,
        "takePhotoError" to takePhotoError,
        "uploaded" to uploaded.toWire(),
        "takePhoto" to takePhoto?.toWire(),
        "trackSettings" to trackSettings,
        // Always null here.
        "trackCapabilities" to null,
        "photoCapabilities" to photoCapabilities,
        "timing" to timing,
        "compressor" to compressor?.toWire(),
        "quality" to quality?.toDetails(),
        "pose" to pose?.toDetails(),
        "faceCrop" to result?.value,
        "errors" to errors,
    ).toMap()

    /**
     * Returns a copy carrying the given compressor outcome. Everything else about this snapshot is
     * unchanged.
     */
    fun withCompressor(outcome: CompressorOutcome?): CaptureDiagnostics =
        CaptureDiagnostics(
            method = method,
            canvasReason = canvasReason,
            takePhotoError = takePhotoError,
            uploaded = uploaded,
            takePhoto = takePhoto,
            trackSettings = trackSettings,
            photoCapabilities = photoCapabilities,
            timing = timing,
            compressor = outcome,
            errors = errors,
        )

    /**
     * Filled by the background job and read by build, possibly while the job is still running past
     * the time box. Each field stays null until its own measurement finishes.
     */
    class Measurement(
        val errors: MutableList<String>,
    ) {
        // Volatile so that build, on another thread, sees a value the job has written.
        @Volatile var uploaded: BlobFacts? = null
        @Volatile var takePhoto: BlobFacts? = null
    }

    companion object {
        const val VERSION = 2

        /**
         * Budget for the background measurement. When it runs out, whatever was measured so far is
         * used and unmeasured fields stay null.
         */
        const val TIME_BOX_MS = 1500L

        // Cap on error detail kept in errors[].
        private const val ERROR_DETAIL_LENGTH = 80

        // Cap on the text returned by errorText.
        private const val ERROR_TEXT_LENGTH = 160

        // Process-wide scope for the background measurement.
        private val measureScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

        /** Builds the snapshot, measuring the blobs in the background for at most [TIME_BOX_MS]. */
        suspend fun build(
            input: CaptureDiagnosticsInput,
            measureImage: (PhotoBlob) -> ImageStats = ::measureUpright,
        ): CaptureDiagnostics {
            // Copy-on-write because a timed-out job is not cancelled and may still append while
            // build copies the list.
            val measurement = Measurement(CopyOnWriteArrayList())

            // Launched in the process-wide scope, so the job outlives the wait below and a failing
            // job does not cancel the caller.
            val job = measureScope.launch {
                measurement.uploaded = blobFacts(input.uploaded, "uploaded", measurement.errors, measureImage)
                // When both refer to the same blob it is measured once, and takePhoto stays null.
                if (input.takePhoto != null && input.takePhoto !== input.uploaded) {
                    measurement.takePhoto = blobFacts(input.takePhoto!!, "takePhoto", measurement.errors, measureImage)
                }
            }
            // Timing out only stops the waiting. The job keeps running, and anything it writes
            // later is never read.
            withTimeoutOrNull(TIME_BOX_MS) { job.join() }

            val timing = input.timing
            return CaptureDiagnostics(
                method = input.method,
                canvasReason = input.canvasReason,
                takePhotoError = input.takePhotoError,
                uploaded = measurement.uploaded ?: BlobFacts.Companion.unmeasured(input.uploaded),
                takePhoto = measurement.takePhoto,
                trackSettings = input.track?.trackSettings(),
                photoCapabilities = input.track?.photoCapabilities(),
                timing = listOf(
                    "cameraReadyToCaptureMs" to elapsedMs(timing.cameraReadyAtMs, timing.takePhotoStartedAtMs),
                    "takePhotoMs" to elapsedMs(timing.takePhotoStartedAtMs, timing.takePhotoResolvedAtMs),
                    "sincePageLoadMs" to timing.sincePageLoadMs,
                ).toMap(),
                compressor = null,
                errors = measurement.errors.toList(),
            )
        }

        private fun blobFacts(
            blob: PhotoBlob,
            label: String,
            errors: MutableList<String>,
            measureImage: (PhotoBlob) -> ImageStats,
        ): BlobFacts = BlobFacts(
            blob.jpeg.size,
            blob.type,
            safe(errors, "$label.exif") { JpegExif.INSTANCE.read(blob.jpeg) },
            safe(errors, "$label.image") { measureImage(blob) },
        )

        /**
         * Not clamped: 1000 to 1250 gives 250, and a reversed pair gives a negative value.
         */
        private fun elapsedMs(fromMs: Long?, toMs: Long?): Long? {
            if (fromMs == null || toMs == null) return null
            return toMs - fromMs
        }

        // The default measurer: reuse the blob's upright bitmap if it has one, otherwise decode the
        // JPEG upright, measure it and recycle the decoded bitmap.
        private fun measureUpright(blob: PhotoBlob): ImageStats {
            // A bitmap the blob already holds is only measured here, never recycled.
            blob.upright?.let { return ImageStats.measure(it) }
            val bitmap = decodeUpright(blob.jpeg)
            return try {
                ImageStats.measure(bitmap)
            } finally {
                // Recycled even when measuring throws, so a failed measurement does not keep the
                // decoded pixels alive.
                bitmap.recycle()
            }
        }

        /** Runs one sub-measurement, returning null and recording an error entry on failure. */
        private fun <T : Any> safe(errors: MutableList<String>, label: String, block: () -> T?): T? =
            try {
                // A block that returns null yields null with no error entry.
                block()
            } catch (e: Exception) {
                recordError(errors, label, e)
                null
            } catch (e: OutOfMemoryError) {
                recordError(errors, label, e)
                null
            }

        private fun recordError(errors: MutableList<String>, label: String, e: Throwable) {
            // toString carries the exception class and message, and the whole detail is cut to 80
            // characters.
            errors += "$label: ${(e.toString()).take(ERROR_DETAIL_LENGTH)}"
        }

        /**
         * Uses the simple class name, so an exception without a message reads as "null". The text
         * is cut to 160 characters.
         */
        fun errorText(e: Throwable): String =
            "${e::class.java.simpleName}: ${e.message}".take(ERROR_TEXT_LENGTH)
    }
}
