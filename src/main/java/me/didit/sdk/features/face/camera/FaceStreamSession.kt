package me.didit.sdk.features.face.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Paint
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.os.Build
import android.os.SystemClock
import android.util.Log
import android.util.Range
import android.util.Size
import androidx.camera.camera2.interop.Camera2CameraInfo
import androidx.camera.core.CameraInfo
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.Config
import androidx.camera.core.Preview
import androidx.camera.core.ResolutionInfo
import androidx.camera.core.resolutionselector.ResolutionSelector
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.features.face.capture.BitmapCaptureCodec
import me.didit.sdk.features.face.capture.CameraTrackFacts
import me.didit.sdk.features.face.capture.CaptureCodec
import me.didit.sdk.features.face.capture.DecodeColor
import me.didit.sdk.features.face.capture.decodeUprightOrNull
import me.didit.sdk.features.face.capture.exifOrientationFor
import unnamed.ad6
import unnamed.ErrorCode
import unnamed.ea2
import unnamed.fm
import unnamed.od6
import unnamed.ra2
import unnamed.v50
import unnamed.w50

/**
 * Camera session state for the face stream: plans the stream and still sizes from the Camera2 static
 * characteristics, adapts analysis frames, and takes camera and canvas stills.
 */
internal class FaceStreamSession(private val stillQuality: StillQualityStore) {

    /** What the chosen camera can do, captured in [prepare] from Camera2 static characteristics. */
    class Plan(
        val cameraId: String,
        /** The camera's JPEG output sizes. */
        val jpegSizes: List<PixelSize>,
        /** AE target FPS range applied to the use cases, or null to leave it to the camera. */
        val aeFpsRange: FpsRange?,
        /** Static characteristics reported by [trackFacts]. */
        val facts: StaticFacts,
    )

    /**
     * Camera2 static characteristics read in [prepare] and reported by [trackFacts]. A range is a
     * (lower, upper) pair, a characteristic that can't be read is null, empty or false, and the
     * exposure-time range is in nanoseconds.
     */
    class StaticFacts(
        val lensFacing: Int?,
        val aeAvailableModes: List<Int>,
        val aeLockAvailable: Boolean,
        val exposureTimeRangeNs: Pair<Long, Long>?,
        val aeCompensationRange: Pair<Int, Int>?,
        val aeCompensationStep: Float?,
        val sensitivityRange: Pair<Int, Int>?,
        val awbAvailableModes: List<Int>,
        val awbLockAvailable: Boolean,
        val afAvailableModes: List<Int>,
        val flashAvailable: Boolean,
    )

    @Volatile private var plan: Plan? = null

    /** Decides which analysis frames are processed (see ChromeFrameRate.Limiter); renewed on [reset]. */
    @Volatile private var limiter: ChromeFrameRate.Limiter = ChromeFrameRate.Limiter(20)

    // Latest adapted analysis frame; the canvas still is cut from it.
    @Volatile private var latestFrame: Bitmap? = null

    // Reused buffers for filling analysis frames (see rgbaBitmap).
    private var sourceBitmap: Bitmap? = null
    /**
     * Both buffers are reused without locking, so adaptFrame must not run on two threads at once.
     */
    private var paddedBuffer: ByteBuffer? = null

    // The current still sizing and the JPEG quality it was made for.
    @Volatile private var sizing: StillSizing? = null

    // The preview viewport the canvas-still crop is fitted to.
    @Volatile private var viewWidth: Int = 0
    @Volatile private var viewHeight: Int = 0

    /** Called when the camera reports a JPEG quality other than the one the still was sized for. */
    var onStillOutdated: (() -> Unit)? = null

    // Values of the latest completed capture, reported by trackFacts.
    @Volatile private var aeMode: Int? = null
    @Volatile private var aeLock: Boolean? = null
    @Volatile private var exposureTimeNs: Long? = null
    @Volatile private var aeCompensation: Int? = null
    @Volatile private var sensitivity: Int? = null
    @Volatile private var awbMode: Int? = null
    @Volatile private var afMode: Int? = null

    val hasFrame: Boolean
        get() = latestFrame != null

    // Records the AE, AWB and AF state of each completed capture.
    private val captureFacts = object : CameraCaptureSession.CaptureCallback() {
        override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
            // Each field is written separately, so trackFacts can read values taken from two
            // consecutive captures.
            aeMode = result.get(CaptureResult.CONTROL_AE_MODE)
            aeLock = result.get(CaptureResult.CONTROL_AE_LOCK)
            exposureTimeNs = result.get(CaptureResult.SENSOR_EXPOSURE_TIME)
            aeCompensation = result.get(CaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION)
            sensitivity = result.get(CaptureResult.SENSOR_SENSITIVITY)
            awbMode = result.get(CaptureResult.CONTROL_AWB_MODE)
            afMode = result.get(CaptureResult.CONTROL_AF_MODE)
        }
    }

    // On open, reads the still template's JPEG quality, stores it for the camera and reports when it
    // differs from the quality the current still sizing assumes.
    private val deviceState = object : CameraDevice.StateCallback() {
        override fun onDisconnected(device: CameraDevice) {
        }

        override fun onError(device: CameraDevice, error: Int) {
        }

        override fun onOpened(device: CameraDevice) {
            val quality = try {
                device.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE).get(CaptureRequest.JPEG_QUALITY)?.toInt()
            } catch (e: Exception) {
                if (SdkLogger.isEnabled()) {
                    Log.w("DiditSDK", "[FaceStreamSession] still template JPEG quality unreadable: ${e.message}")
                }
                null
            }
            if (quality != null) {
                stillQuality.put(device.id, quality)
                // A sizing with no quality is compared against 100. A template quality of 95
                // therefore reports outdated, and the stored 95 is what the next buildImageCapture
                // pins.
                if ((sizing?.jpegQuality ?: CAMERAX_JPEG_QUALITY) != quality) {
                    onStillOutdated?.invoke()
                }
            }
        }
    }

    /** Applies the planned AE target FPS range, if any, as a capture request option. */
    private fun applyAeRange(extender: w50) {
        // With no plan or no pinned range, the option is not set at all.
        plan?.aeFpsRange?.let {
            extender.a.g().m(ad6.a(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE), Config.OptionPriority.ALWAYS_OVERRIDE, Range(it.lower, it.upper))
        }
    }

    /** Read the tuning capabilities in prepare(). */
    private fun staticFacts(info: Camera2CameraInfo): StaticFacts {
        // A characteristic that throws reads as null, which StaticFacts turns into null, empty or
        // false.
        fun <T> read(key: CameraCharacteristics.Key<T>): T? = try { info.a(key) } catch (e: Exception) { null }

        return StaticFacts(
            lensFacing = read(CameraCharacteristics.LENS_FACING),
            aeAvailableModes = read(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES)?.toList().orEmpty(),
            aeLockAvailable = read(CameraCharacteristics.CONTROL_AE_LOCK_AVAILABLE) == true,
            exposureTimeRangeNs = read(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE)?.let { it.lower to it.upper },
            aeCompensationRange = read(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE)?.let { it.lower to it.upper },
            aeCompensationStep = read(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP)?.toFloat(),
            sensitivityRange = read(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE)?.let { it.lower to it.upper },
            awbAvailableModes = read(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES)?.toList().orEmpty(),
            awbLockAvailable = read(CameraCharacteristics.CONTROL_AWB_LOCK_AVAILABLE) == true,
            afAvailableModes = read(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES)?.toList().orEmpty(),
            flashAvailable = read(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true,
        )
    }

    /** Selects the still size for [request] from the planned JPEG sizes; [boundSize] is the still size
     *  already bound, if known. */
    private fun stillSizing(request: PixelSize?, jpegQuality: Int?, boundSize: PixelSize?): StillSizing {
        // With no plan, selection runs over an empty size list.
        val jpegSizes = plan?.jpegSizes.orEmpty()
        val capabilities = StillSize.capabilities(jpegSizes)
        val requested = request?.let { StillSize.request(it.width, it.height, capabilities) }
        return StillSizing(capabilities, requested, StillSize.select(jpegSizes, requested), boundSize, jpegQuality)
    }

    /** Fills a reused ARGB_8888 bitmap from the frame's first plane. The bitmap is reused only while its
     *  shape still matches the frame; when the plane holds fewer bytes than the bitmap needs, the data is
     *  copied through a reused buffer of the bitmap's size first. */
    private fun rgbaBitmap(image: ImageProxy): Bitmap {
        val plane = image.c()[0]
        // The bitmap is as wide as this quotient, not image.width. When the two differ, needsCrop
        // in adaptFrame is true and the extra columns are cut away.
        val stride = plane.b() / plane.g()
        val reusable = sourceBitmap?.takeIf { it.width == stride && it.height == image.height }
        val bitmap = reusable ?: Bitmap.createBitmap(stride, image.height, Bitmap.Config.ARGB_8888)
            .also { sourceBitmap = it }
        val buffer = plane.buffer
        if (buffer.remaining() >= bitmap.byteCount) { bitmap.copyPixelsFromBuffer(buffer); return bitmap }
        // copyPixelsFromBuffer throws when fewer bytes remain than the bitmap needs, so a short
        // plane is first copied into a buffer of the full bitmap size. clear() does not zero it,
        // so the tail keeps the bytes from the previous frame, or zeros on first use.
        val padded = paddedBuffer?.takeIf { it.capacity() == bitmap.byteCount } ?: ByteBuffer.allocate(bitmap.byteCount).also { paddedBuffer = it }
        padded.clear(); padded.put(buffer); padded.rewind(); bitmap.copyPixelsFromBuffer(padded)
        return bitmap
    }

    /** Turns an analysis frame into the upright, aspect-adapted bitmap and keeps it as the latest frame;
     *  null when the limiter drops the frame. */
    fun adaptFrame(image: ImageProxy): Bitmap? {
        // A dropped frame returns before rgbaBitmap, so it neither refills the reused bitmap nor
        // replaces latestFrame.
        if (limiter.drop(image.n().f() / 1000L)) return null
        val stream = PixelSize(image.width, image.height)
        val adapted = FaceStreamGeometry.adapt(stream)
        val crop = adapted.first
        val target = adapted.second

        val source = rgbaBitmap(image)

        val rotated = image.n().d()
        val needsScale = crop.width != target.width || crop.height != target.height
        val needsCrop = crop.x != 0 || crop.y != 0 || crop.width != source.width || crop.height != source.height
        val bitmap = if (rotated == 0 && !needsScale && !needsCrop) {
            // The frame is used as-is, so it is handed off instead of being refilled by the next frame.
            sourceBitmap = null
            source
        } else {
            val matrix = Matrix()
            // The scale is applied before the rotation, so target is the unrotated size. For
            // example, crop 1280x960 with target 640x480 scales by 0.5, and a 90 rotation then
            // yields a 480x640 bitmap.
            if (needsScale) matrix.postScale(
                target.width.toFloat() / crop.width,
                target.height.toFloat() / crop.height,
            )
            if (rotated != 0) matrix.postRotate(rotated.toFloat())
            // Filtering is needed only when scaling; a pure crop or rotation copies pixels one to
            // one.
            Bitmap.createBitmap(source, crop.x, crop.y, crop.width, crop.height, matrix, needsScale)
        }
        latestFrame = bitmap
        return bitmap
    }

    /** Re-selects the still size from the bound analysis stream; true when the selected still changed. */
    fun afterBind(analysis: ImageAnalysis, capture: ImageCapture): Boolean {
        val stillSize = capture.j()?.let { (it.b as ResolutionInfo.ResolutionInfoInternal).a }?.let { PixelSize(it.width, it.height) }
        val analysisInfo = analysis.j()
        if (analysisInfo == null) {
            // With no analysis stream bound, only the bound still size is recorded, and the still
            // is never reported as re-sized. A null sizing stays null.
            sizing = sizing?.copy(boundSize = stillSize)
            return false
        }
        val info = analysisInfo.b as ResolutionInfo.ResolutionInfoInternal
        val analysisSize = PixelSize(info.a.width, info.a.height)
        val delivered = deliveredSize(analysisSize, info.c)
        val next = stillSizing(delivered, sizing?.jpegQuality, stillSize)
        // When sizing was null, any non-null selection counts as a change.
        val resized = next.selected != sizing?.selected
        sizing = next
        if (resized && SdkLogger.isEnabled()) {
            Log.w("DiditSDK", "[FaceStreamSession] analysis bound at $analysisSize, still re-sized to ${next.selected}")
        }
        return resized
    }

    /** Builds the ImageCapture use case, preferring still sizes around the selected still and pinning the
     *  camera's stored JPEG quality when one is known. [customize] runs on the builder before it is built. */
    fun buildImageCapture(customize: (ImageCapture.Builder) -> Unit): ImageCapture {
        val current = sizing
        val alignmentSize = current?.selected

        val builder = ImageCapture.Builder()
        builder.a.n(ea2.b, 0)
        val stillSelector = ResolutionSelector(fm.b, null) { list, _ ->
            order(list) { sizes -> StillSize.preferenceOrder(sizes, alignmentSize) }
        }
        builder.a.n(ra2.s0, stillSelector)
        val jpegQuality = plan?.cameraId?.let { stillQuality.get(it) }
        val extender = w50()
        extender.a = builder
        // CaptureRequest.JPEG_QUALITY is a Byte key; qualities up to 100 fit.
        jpegQuality?.let { builder.g().m(ad6.a(CaptureRequest.JPEG_QUALITY), Config.OptionPriority.ALWAYS_OVERRIDE, it.toByte()) }
        applyAeRange(extender)

        // Runs after the still selector, JPEG quality and AE range have been set on the builder.
        customize(builder)
        // Records the quality actually pinned, or null when none was, so that onOpened compares
        // against it. If sizing was null, it stays null.
        sizing = current?.copy(jpegQuality = jpegQuality)
        return builder.c()
    }

    /** Cuts the latest frame to the viewport crop and encodes it; with a [codec] the kept bitmap is the
     *  decoded JPEG. Null when there is no frame or no usable crop. */
    fun canvasStill(codec: CaptureCodec<Bitmap>?): CanvasStill? {
        val frame = latestFrame ?: return null
        val crop = FaceStreamGeometry.canvasCrop(frame.width, frame.height, viewWidth, viewHeight) ?: return null
        // Bitmap.createBitmap throws for a zero or negative size, so such a crop gives null
        // instead.
        if (crop.canvasWidth <= 0 || crop.canvasHeight <= 0) return null
        val bitmap = Bitmap.createBitmap(crop.canvasWidth, crop.canvasHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val matrix = Matrix()
        // Shifts the crop origin to the canvas origin; canvas pixels the frame does not cover stay
        // transparent.
        matrix.setTranslate(-crop.sx.toFloat(), -crop.sy.toFloat())
        canvas.drawBitmap(frame, matrix, Paint(Paint.FILTER_BITMAP_FLAG))
        if (codec == null) {
            val jpeg = BitmapCaptureCodec.INSTANCE.encodeJpeg(bitmap, CANVAS_JPEG_QUALITY)
            return CanvasStill(bitmap, jpeg, crop.canvasWidth, crop.canvasHeight, crop, false)
        }
        val jpeg = codec.encodeJpeg(bitmap, CANVAS_JPEG_QUALITY)
        // With a codec, the kept bitmap is the decoded JPEG, so it matches the delivered bytes.
        // The drawn bitmap is no longer needed.
        bitmap.recycle()
        // A JPEG that does not decode is treated like having no frame.
        val decoded = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size) ?: return null
        return CanvasStill(decoded, jpeg, crop.canvasWidth, crop.canvasHeight, crop, true)
    }

    /** Sets the stream resolution selector on preview and analysis, attaches the device-state and capture
     *  callbacks to the preview, and applies the AE range to both. */
    fun configure(preview: Preview.Builder, analysis: ImageAnalysis.Builder) {
        val streamSelector = ResolutionSelector(fm.c, null) { list, _ ->
            order(list, FaceStreamGeometry::preferredStreamSizes)
        }
        val previewConfig = preview.a
        previewConfig.n(ra2.s0, streamSelector)
        analysis.a.n(ra2.s0, streamSelector)

        previewConfig.n(v50.h, deviceState)
        previewConfig.n(v50.k, captureFacts)

        val previewExtender = w50()
        previewExtender.a = preview
        applyAeRange(previewExtender)
        val analysisExtender = w50()
        analysisExtender.a = analysis
        applyAeRange(analysisExtender)
    }

    fun prepare(cameraInfo: CameraInfo, rotation: Int) {
        // Throws when the camera info cannot be unwrapped. Until prepare succeeds, plan is null,
        // so no AE range or JPEG quality is applied and trackFacts returns null.
        val info = od6.b(cameraInfo, Camera2CameraInfo::class) as Camera2CameraInfo?
            ?: throw IllegalArgumentException("Could not unwrap $cameraInfo as Camera2CameraInfo!")

        val map = info.a(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
        val streamSizes = map?.getOutputSizes(ImageFormat.YUV_420_888)
            ?.map { s -> PixelSize(s.width, s.height) } ?: emptyList()
        val jpegSizes = map?.getOutputSizes(ImageFormat.JPEG)?.map { s -> PixelSize(s.width, s.height) } ?: emptyList()
        val selected = FaceStreamGeometry.preferredStreamSizes(streamSizes)
            .firstOrNull()
        val manualSensor = info.a(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES)
            ?.contains(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_MANUAL_SENSOR) == true
        // 0 when no stream size is available; a missing configuration map passes a minimum frame
        // duration of 0.
        val nativeFps = selected?.let {
            ChromeFrameRate.nativeFrameRate(
                map?.getOutputMinFrameDuration(ImageFormat.YUV_420_888, Size(it.width, it.height)) ?: 0L,
                manualSensor,
            )
        } ?: 0

        val fpsRange = info.a(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES)
            ?.map { r -> FpsRange(r.lower, r.upper) } ?: emptyList()
        // On listed models, no AE range is pinned and the camera keeps its own choice.
        val pinnedFps = if (Build.MODEL in ChromeFrameRate.AE_RANGE_BUGGY_MODELS) null else ChromeFrameRate.aeTargetRange(fpsRange, nativeFps)

        val relative = cameraInfo.E(rotation)
        plan = Plan(info.b, jpegSizes, pinnedFps, staticFacts(info))
        val delivered = selected?.let { deliveredSize(it, relative) }
        // The bound size is unknown until afterBind.
        sizing = stillSizing(delivered, stillQuality.get(info.b), null)

        if (SdkLogger.isEnabled()) Log.d("DiditSDK", "[FaceStreamSession] native $selected @$nativeFps fps, AE $pinnedFps, stream $delivered, still ${sizing?.selected}")
    }

    /** Clears the latest frame, the frame limiter and the capture-result values. */
    fun reset() {
        // plan, sizing, the view size and the reused fill buffers are kept across reset.
        latestFrame = null
        limiter = ChromeFrameRate.Limiter(20)
        aeMode = null
        aeLock = null
        exposureTimeNs = null
        aeCompensation = null
        sensitivity = null
        awbMode = null
        afMode = null
    }
    fun setViewSize(viewWidth: Int, viewHeight: Int) { this.viewWidth = viewWidth; this.viewHeight = viewHeight }

    /** Takes a still on [executor]: a canvas still first when [withCanvas] is set, then a camera capture
     *  when [capture] is bound. */
    fun takeStill(
        capture: ImageCapture?, executor: Executor, codec: CaptureCodec<Bitmap>?,
        withCanvas: Boolean, deliver: (FaceStill) -> Unit,
    ) {
        // Taken before the executor hop, so queueing delay counts toward the time between request
        // and capture.
        val requestedAt = SystemClock.elapsedRealtime()
        executor.execute {
            var canvas: CanvasStill? = null
            if (withCanvas) {
                // A thrown canvas failure ends the still: no camera capture is taken and ERROR is
                // delivered. A null canvas still, with no frame or no crop, is not a failure and
                // the capture goes ahead.
                val failure = guarded { canvas = canvasStill(codec) }
                if (failure != null) {
                    if (SdkLogger.isEnabled()) Log.e("DiditSDK", "[FaceStreamSession] canvas still failed: $failure")
                    deliver(FaceStill(null, null, 0, failure, null, requestedAt, null, StillOutcome.ERROR))
                    return@execute
                }
            }

            // No ImageCapture bound: the canvas still is all there is.
            if (capture == null) {
                deliver(FaceStill(null, null, 0, null, canvas, requestedAt, null, StillOutcome.UNAVAILABLE))
                return@execute
            }
            capture.L(executor, object : ImageCapture.OnImageCapturedCallback() {
                override fun onCaptureSuccess(image: ImageProxy) {
                    val capturedAt = SystemClock.elapsedRealtime()
                    val rotation = image.n().d()
                    var error: Throwable? = null
                    var jpeg: ByteArray? = null
                    var bitmap: Bitmap? = null
                    try {
                        // use closes the image once the bytes are copied, so it is released even
                        // when the decode below fails.
                        jpeg = image.use {
                            val buffer = it.c()[0].buffer
                            ByteArray(buffer.remaining()).also(buffer::get)
                        }
                        bitmap = decodeUprightOrNull(jpeg, exifOrientationFor(rotation), DecodeColor.SRGB)
                            ?: throw IllegalStateException("Camera JPEG did not decode")
                    } catch (caught: Exception) { error = caught }
                    catch (caught: OutOfMemoryError) { error = caught }
                    deliver(FaceStill(
                        bitmap, jpeg, rotation, error, canvas,
                        requestedAt, capturedAt,
                        if (error == null) StillOutcome.TAKEN else StillOutcome.FAILED,
                    ))
                }
                override fun onError(exception: ImageCaptureException) {
                    // The canvas still taken earlier is delivered with the failure.
                    deliver(FaceStill(null, null, 0, exception, canvas, requestedAt, null, StillOutcome.FAILED))
                }
            })
        }
    }

    /** Frame, static and latest capture-result facts of the camera; null before [prepare]. */
    fun trackFacts(): CameraTrackFacts? {
        val plan = plan ?: return null
        val facts = plan.facts
        val frame = latestFrame
        return CameraTrackFacts(
            frame?.width, frame?.height, 20.0,
            facts.lensFacing, facts.aeAvailableModes, facts.aeLockAvailable, aeMode, aeLock,
            facts.exposureTimeRangeNs?.let { ErrorCode(it.first, it.second) }, exposureTimeNs,
            facts.aeCompensationRange?.let { ErrorCode(it.first, it.second) }, facts.aeCompensationStep, aeCompensation,
            facts.sensitivityRange?.let { ErrorCode(it.first, it.second) }, sensitivity, facts.awbAvailableModes, facts.awbLockAvailable, awbMode,
            facts.afAvailableModes, afMode,
            plan.jpegSizes.map { ErrorCode(it.width, it.height) },
            facts.flashAvailable,
        )
    }

    companion object {
        // Quality the canvas still is encoded at.
        private const val CANVAS_JPEG_QUALITY = 1.0
        // JPEG quality assumed when the still sizing carries none.
        private const val CAMERAX_JPEG_QUALITY = 100

        /** Runs [block] and returns what it threw, or null. */
        private inline fun guarded(block: () -> Unit): Throwable? =
            try { block(); null } catch (e: Exception) { e } catch (e: OutOfMemoryError) { e }

        /** Reorders [list] in the order [zy] gives its sizes; sizes it leaves out are dropped. */
        private fun order(list: List<Size>, zy: (List<PixelSize>) -> List<PixelSize>): List<Size> {
            // Duplicate sizes collapse into one entry, the last Size with those dimensions.
            val bySize = list.associateBy { PixelSize(it.width, it.height) }
            // A size that zy returns but list lacks maps to null and is dropped. For example, list
            // [A, B] with zy giving [B, C] yields [B].
            return zy(bySize.keys.toList()).mapNotNull(bySize::get)
        }

        /** The still selector's filter as a static body (CallbackHub calls it): sizes nearest the aligned still first. */
        @JvmStatic
        fun orderImageCaptureSizes(alignmentSize: PixelSize?, list: List<Size>, rotationDegrees: Int): List<Size> =
            order(list) { sizes -> preferImageCaptureSizes(alignmentSize, sizes) }

        /** The still selector's ordering as a static body (TaggedLambda's kind 18 calls it). */
        @JvmStatic
        fun preferImageCaptureSizes(alignmentSize: PixelSize?, sizes: List<PixelSize>): List<PixelSize> =
            StillSize.preferenceOrder(sizes, alignmentSize)

        /** The adapted stream size for [native], turned sideways when [relative] is a quarter turn. */
        fun deliveredSize(native: PixelSize, relative: Int): PixelSize {
            val aspect = FaceStreamGeometry.adapt(native).second
            // 0 and 180 keep the adapted size; 90 and 270 swap it. For example, 640x480 at 90
            // becomes 480x640.
            return if (relative % 180 == 0) aspect else PixelSize(aspect.height, aspect.width)
        }
    }
}
