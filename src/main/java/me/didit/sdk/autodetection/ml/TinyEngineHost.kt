package me.didit.sdk.autodetection.ml

import android.graphics.Bitmap
import android.util.Log

import java.io.Closeable
import java.nio.ByteBuffer
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicBoolean

import me.didit.sdk.autodetection.tinydetect.TinyImage
import me.didit.sdk.autodetection.tinydetect.jni.TinyDetectEngine
import me.didit.sdk.core.ml.DetectorRuntimeUnavailableException
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.features.face.detection.FrameFailure

import unnamed.Preconditions

/**
 * Shared host for the native TinyDetect analyzers. Each analyzer is a thin wrapper that supplies the
 * detector factory and detect call through the [load]/[submit]/[detectNow] lambdas; everything else
 * (single-worker scheduling, drop-if-busy, ByteBuffer reuse, timing, failure reporting, rebuild,
 * teardown) is common and lives here. Inference runs on the worker: [submit] copies the pixels on the
 * caller thread and returns at once, [detectNow]/[onWorker] block the caller until the worker is done.
 * [load] runs inline on the caller, the cheap native creation.
 *
 * @param D the native detector type; the host only needs it to be closeable.
 */
internal class TinyEngineHost<D : Closeable> @JvmOverloads constructor(
    private val tag: String,
    loadNative: () -> Unit = { Class.forName(TinyDetectEngine::class.java.name) },
) {
    /** The native detector this host drives, or null before [load]/after [cleanup]. */
    @Volatile private var detector: D? = null

    /** Factory from [load], used to rebuild the detector after a detection error. */
    @Volatile private var factory: (() -> D)? = null

    init {
        try {
            loadNative()
        } catch (t: Throwable) {
            // Any failure to load the native library surfaces as this single exception type.
            throw DetectorRuntimeUnavailableException("libdidit_tinydetect unavailable: ${t.message}", t)
        }
    }

    // Daemon thread, so the worker never keeps the process alive.
    private val executor = Executors.newSingleThreadExecutor { r -> Thread(r, tag).apply { isDaemon = true } }
    private val processing = AtomicBoolean(false)
    private val closed = AtomicBoolean(false)
    /** Reusable direct ByteBuffer for the RGBA copy of submitted bitmaps; grown when too small. */
    private var frame: ByteBuffer = ByteBuffer.allocateDirect(0)

    /** True once the detector is built and the host has not been cleaned up. */
    val isReady: Boolean get() = !closed.get() && detector != null

    /** True while an inference is in flight on the worker; callers use it to drop a frame. */
    val isBusy: Boolean get() = processing.get()

    /** Builds the detector on the caller thread. Only reports and returns if already cleaned up or loaded. */
    fun load(factory: () -> D) {
        if (closed.get()) {
            Preconditions.warn("$tag already cleaned up")
            return
        }
        if (detector != null) {
            Preconditions.warn("$tag already initialized")
            return
        }
        // A factory exception propagates, leaving both detector and factory unset.
        detector = factory()
        this.factory = factory
    }

    /**
     * Copies [bitmap]'s pixels on the caller thread and hands the copy to the single worker. Drops the
     * frame if shut down, not ready, or a previous inference is still running. On the worker, calls
     * [onError] on a detect failure (if given), else [onResult] with the result and the elapsed time
     * in milliseconds; a frame copy failure is reported to [onError] on the caller thread.
     */
    fun <R> submit(
        bitmap: Bitmap,
        run: (D, TinyImage) -> R,
        onResult: (R?, Float) -> Unit,
        onError: ((FrameFailure, Exception) -> Unit)? = null,
    ) {
        if (closed.get() || detector == null) return
        // Only one frame is in flight at a time, so the reused frame buffer is rewritten only
        // after the worker has finished reading it.
        if (!processing.compareAndSet(false, true)) return
        // Copy the pixels now; the native compute happens on the worker.
        val image = try {
            copyPixels(bitmap)
        } catch (e: Exception) {
            // Without this reset every later frame would be dropped.
            processing.set(false)
            if (SdkLogger.isEnabled()) Log.e("DiditSDK", "[$tag] frame copy failed: ${e.message}")
            onError?.invoke(FrameFailure.FRAME_READ, e)
            return
        }
        // Taken after the copy, so the reported time covers queueing and detection but not the
        // pixel copy.
        val t0 = System.nanoTime()
        try {
            executor.execute {
                var failure: Exception? = null
                // Skips detection for a frame queued before cleanup.
                val result = if (closed.get()) null else runDetection(image, run) { e -> failure = e }
                // Cleared before the callbacks, so a callback can submit the next frame without it
                // being dropped.
                processing.set(false)
                // No callback runs once cleanup has started.
                if (closed.get()) return@execute
                val error = failure
                // Without an onError, a failure falls through to onResult with a null result.
                if (error != null && onError != null) {
                    onError(FrameFailure.DETECT, error)
                    return@execute
                }
                onResult(result, (System.nanoTime() - t0) / 1_000_000f)
            }
        } catch (e: RejectedExecutionException) {
            // The worker was shut down; clear the flag so state stays consistent.
            processing.set(false)
        }
    }

    /**
     * Runs one photo-mode detection on the worker and waits for its result, or returns null if not
     * ready or the photo's pixels cannot be read (a native error is logged, not surfaced). It blocks
     * the caller for the inference.
     */
    fun <R> detectNow(bitmap: Bitmap, run: (D, TinyImage) -> R): R? {
        val image = try {
            // Uses a fresh buffer, not the shared frame buffer, which an in-flight submitted frame
            // may still be reading on the worker.
            bitmap.toTinyImage(ByteBuffer::allocateDirect)
        } catch (e: Exception) {
            if (SdkLogger.isEnabled()) Log.e("DiditSDK", "[$tag] photo copy failed: ${e.message}")
            return null
        }
        return onWorker { current -> run(current, image) }
    }

    /** Shuts the host down: frees the native detector on the worker (or inline if the worker rejects it and is idle); idempotent. */
    fun cleanup() {
        if (!closed.compareAndSet(false, true)) return
        val release = {
            detector?.close()
            detector = null
            factory = null
        }
        try {
            // Queued behind any pending detection, so the detector is closed only after that work
            // finishes.
            executor.execute { release() }
        } catch (e: RejectedExecutionException) {
            // If an inference is still running, the close is skipped rather than freeing the
            // detector under it.
            if (!processing.get()) release()
        }
        executor.shutdown()
    }

    /**
     * Runs [block] with the current detector on the worker and waits for its result, or returns null
     * if the host is not ready, was shut down before it ran, or [block] failed (the failure is logged).
     */
    fun <R> onWorker(block: (D) -> R): R? {
        val future = try {
            executor.submit(Callable {
                val current = detector
                if (current != null && !closed.get()) block(current) else null
            })
        } catch (e: RejectedExecutionException) {
            return null
        }
        return try {
            // Waits behind any frame already queued on the single worker.
            future.get()
        } catch (e: ExecutionException) {
            if (SdkLogger.isEnabled()) Log.e("DiditSDK", "[$tag] photo detection error: ${e.cause?.message}")
            null
        } catch (e: InterruptedException) {
            // Restores the interrupt status for the caller.
            Thread.currentThread().interrupt()
            null
        }
    }

    /**
     * Runs [run] on [image] with the current detector. On an error, reports it to [onError], closes the
     * detector and rebuilds it from [factory]; the result is then null.
     */
    private fun <R> runDetection(
        image: TinyImage,
        run: (D, TinyImage) -> R,
        onError: (Exception) -> Unit,
    ): R? {
        val current = detector ?: return null
        return try {
            run(current, image)
        } catch (e: Exception) {
            onError(e)
            if (SdkLogger.isEnabled()) {
                Log.e("DiditSDK", "[$tag] detection error: ${e.message}; rebuilding the detector")
            }
            // If the rebuild throws, the detector stays null and the host reports not ready from
            // then on.
            current.close()
            detector = try {
                factory?.invoke()
            } catch (re: Exception) {
                if (SdkLogger.isEnabled()) Log.e("DiditSDK", "[$tag] rebuild failed: ${re.message}")
                null
            }
            null
        }
    }

    /** Copies the bitmap into the reusable [frame] buffer, growing it when it is too small. */
    private fun copyPixels(bitmap: Bitmap): TinyImage = bitmap.toTinyImage { size ->
        frame.takeIf { it.capacity() >= size } ?: ByteBuffer.allocateDirect(size).also { frame = it }
    }

    /**
     * Tightly packed ARGB_8888 bitmaps are copied as RGBA bytes into a buffer from [allocate]; any
     * other bitmap is read as ARGB ints.
     */
    private fun Bitmap.toTinyImage(allocate: (Int) -> ByteBuffer): TinyImage {
        // copyPixelsToBuffer copies rowBytes per row, so only rows without padding fit a width * 4
        // buffer. For 640x480 that is 2560 bytes per row and 1,228,800 bytes in total.
        if (config == Bitmap.Config.ARGB_8888 && rowBytes == width * 4) {
            val buffer = allocate(height * width * 4)
            // Resets position and limit of a reused buffer before writing.
            buffer.clear()
            copyPixelsToBuffer(buffer)
            // Sets the limit to the bytes written and the position to 0 for the native reader.
            buffer.flip()
            return TinyImage.RgbaBuffer(buffer, width, height)
        }
        val pixels = IntArray(height * width)
        getPixels(pixels, 0, width, 0, 0, width, height)
        return TinyImage.Argb(pixels, width, height)
    }
}
