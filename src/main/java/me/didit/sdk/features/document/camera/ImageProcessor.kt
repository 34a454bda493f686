package me.didit.sdk.features.document.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlin.math.max
import kotlin.math.roundToInt
import me.didit.sdk.models.DocumentType

/**
 * Image work for document capture and file uploads: decoding (upright, by the EXIF orientation),
 * scaling, cropping a capture to the on-screen guide frame, JPEG encoding and the size checks of
 * the upload screens.
 */
object ImageProcessor {
    /** Width-to-height ratio of a passport data page (ID-3) and of an ID-1 card. */
    private const val PASSPORT_ASPECT_RATIO = 1.42f
    private const val ID_CARD_ASPECT_RATIO = 1.586f

    /** Longest edge of an uploaded document image, of a shown image and of a decoded file. */
    private const val UPLOAD_MAX_EDGE = 2048
    private const val DISPLAY_MAX_EDGE = 1080
    private const val DECODE_MAX_EDGE = 4096

    private const val UPLOAD_JPEG_QUALITY = 90
    private const val MIN_JPEG_QUALITY = 40
    private const val QUALITY_STEP = 10

    /** Largest file the document upload takes, and the proof-of-address limits (image, PDF). */
    private const val MAX_FILE_SIZE_MB = 10
    private const val MAX_POA_IMAGE_SIZE_MB = 10
    private const val MAX_POA_PDF_SIZE_MB = 20
    private const val BYTES_PER_MB = 1024 * 1024

    /** Shortest and longest edge an uploaded image must reach. */
    private const val MIN_IMAGE_SHORT_EDGE = 300
    private const val MIN_IMAGE_LONG_EDGE = 400

    /** Width-to-height ratio of the document's frame: a passport page or an ID-1 card. */
    fun aspectRatio(type: DocumentType): Float =
        if (type == DocumentType.PASSPORT) PASSPORT_ASPECT_RATIO else ID_CARD_ASPECT_RATIO

    /** JPEG bytes of a camera capture for the OCR upload, scaled down to the upload size; null if encoding fails. */
    fun prepareForUpload(bitmap: Bitmap, type: DocumentType): ByteArray? =
        encode(resizeIfNeeded(bitmap, UPLOAD_MAX_EDGE), UPLOAD_JPEG_QUALITY)

    /**
     * JPEG bytes of a picked image, scaled down to the upload size; the quality is lowered step by
     * step until the file fits the upload limit. Null if encoding fails or no quality fits.
     */
    fun compressForFileUpload(bitmap: Bitmap): ByteArray? {
        val scaled = resizeIfNeeded(bitmap, UPLOAD_MAX_EDGE)
        var quality = UPLOAD_JPEG_QUALITY
        while (quality >= MIN_JPEG_QUALITY) {
            val bytes = encode(scaled, quality) ?: return null
            if (bytes.size <= MAX_FILE_SIZE_MB * BYTES_PER_MB) return bytes
            quality -= QUALITY_STEP
        }
        return null
    }

    /** JPEG bytes at [quality] (0-100), empty when the bitmap cannot be encoded. */
    fun compressToJpeg(bitmap: Bitmap, quality: Int): ByteArray = encode(bitmap, quality) ?: ByteArray(0)

    /**
     * JPEG bytes at the upload quality, lowered step by step while the file is larger than
     * [aboveKb] kilobytes (down to the lowest quality, whose bytes are returned whatever their size).
     */
    fun compress(bitmap: Bitmap, aboveKb: Int): ByteArray {
        var quality = UPLOAD_JPEG_QUALITY
        var bytes = compressToJpeg(bitmap, quality)
        while (bytes.size > aboveKb * 1024 && quality - QUALITY_STEP >= MIN_JPEG_QUALITY) {
            quality -= QUALITY_STEP
            bytes = compressToJpeg(bitmap, quality)
        }
        return bytes
    }

    /**
     * Cuts the part of a capture that the guide frame covered on screen. [guideFrame] is in the
     * preview view's coordinates ([viewWidth] x [viewHeight]). With [cropRect] (the part of the
     * capture the view showed) the view maps onto that rect; without it the view is taken to fill
     * the capture centred, as the preview does. Null when the frame misses the capture.
     */
    fun cropToGuideFrame(
        bitmap: Bitmap,
        guideFrame: RectF,
        viewWidth: Float,
        viewHeight: Float,
        cropRect: Rect?,
    ): Bitmap? {
        if (guideFrame.isEmpty || viewWidth <= 0f || viewHeight <= 0f) return null
        val shown = cropRect?.takeIf { !it.isEmpty } ?: filledRect(bitmap.width, bitmap.height, viewWidth / viewHeight)
        val scaleX = shown.width() / viewWidth
        val scaleY = shown.height() / viewHeight
        val left = (shown.left + guideFrame.left * scaleX).roundToInt().coerceIn(0, bitmap.width)
        val top = (shown.top + guideFrame.top * scaleY).roundToInt().coerceIn(0, bitmap.height)
        val right = (shown.left + guideFrame.right * scaleX).roundToInt().coerceIn(0, bitmap.width)
        val bottom = (shown.top + guideFrame.bottom * scaleY).roundToInt().coerceIn(0, bitmap.height)
        if (right <= left || bottom <= top) return null
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top)
    }

    /** The centred part of a width x height image with the given width-to-height ratio. */
    private fun filledRect(width: Int, height: Int, ratio: Float): Rect =
        if (width.toFloat() / height > ratio) {
            val w = (height * ratio).roundToInt()
            Rect((width - w) / 2, 0, (width - w) / 2 + w, height)
        } else {
            val h = (width / ratio).roundToInt()
            Rect(0, (height - h) / 2, width, (height - h) / 2 + h)
        }

    /** The bitmap scaled down to the display size (the same bitmap when it is small enough). */
    fun resizeForDisplay(bitmap: Bitmap): Bitmap = resizeIfNeeded(bitmap, DISPLAY_MAX_EDGE)

    /** The bitmap scaled so its longest edge is at most [maxEdge]; the same bitmap when it already is. */
    internal fun resizeIfNeeded(bitmap: Bitmap, maxEdge: Int): Bitmap {
        val longest = max(bitmap.width, bitmap.height)
        if (longest <= maxEdge) return bitmap
        val scale = maxEdge.toFloat() / longest
        return Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width * scale).roundToInt().coerceAtLeast(1),
            (bitmap.height * scale).roundToInt().coerceAtLeast(1),
            true,
        )
    }

    /** A picked file decoded upright, subsampled to a workable size; null if it is not an image. */
    fun decodeForPreview(bytes: ByteArray): Bitmap? = decodeBitmapWithOrientation(bytes)

    /** Decodes [bytes] and turns the bitmap by its EXIF orientation; null if they are not an image. */
    internal fun decodeBitmapWithOrientation(bytes: ByteArray): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        var sample = 1
        while (max(bounds.outWidth, bounds.outHeight) / sample > DECODE_MAX_EDGE) sample *= 2
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return null
        val orientation = try {
            ExifInterface(ByteArrayInputStream(bytes))
                .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        } catch (e: Exception) {
            ExifInterface.ORIENTATION_NORMAL
        }
        val matrix = Matrix()
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.postScale(-1f, 1f)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.postScale(1f, -1f)
            ExifInterface.ORIENTATION_TRANSPOSE -> { matrix.postRotate(90f); matrix.postScale(-1f, 1f) }
            ExifInterface.ORIENTATION_TRANSVERSE -> { matrix.postRotate(270f); matrix.postScale(-1f, 1f) }
        }
        if (matrix.isIdentity) return bitmap
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /** True when the file fits the document upload limit. */
    fun isFileSizeValid(bytes: ByteArray): Boolean = bytes.size <= MAX_FILE_SIZE_MB * BYTES_PER_MB

    /**
     * Whether the image's edges reach the minimum (the shorter edge and the longer edge each);
     * null when the bytes give no image size.
     */
    fun isImageDimensionsValid(bytes: ByteArray): Boolean? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        val short = minOf(bounds.outWidth, bounds.outHeight)
        val long = max(bounds.outWidth, bounds.outHeight)
        return short >= MIN_IMAGE_SHORT_EDGE && long >= MIN_IMAGE_LONG_EDGE
    }

    /** The proof-of-address limit in megabytes, for a PDF or for an image. */
    fun maxPoaFileSizeMb(isPdf: Boolean): Int = if (isPdf) MAX_POA_PDF_SIZE_MB else MAX_POA_IMAGE_SIZE_MB

    /** Whether the file fits the proof-of-address limit, with that limit in megabytes. */
    fun isPoaFileSizeValid(bytes: ByteArray, isPdf: Boolean): Pair<Boolean, Int> {
        val limitMb = maxPoaFileSizeMb(isPdf)
        return (bytes.size <= limitMb * BYTES_PER_MB) to limitMb
    }

    /**
     * The bytes whose size the limit applies to: a TIFF is uploaded as it is, other images as the
     * JPEG [compressForFileUpload] makes (the raw bytes when that fails).
     */
    fun uploadBytesForSizeCheck(raw: ByteArray, bitmap: Bitmap, isTiff: Boolean): ByteArray =
        if (isTiff) raw else compressForFileUpload(bitmap) ?: raw

    private fun encode(bitmap: Bitmap, quality: Int): ByteArray? {
        val out = ByteArrayOutputStream()
        return if (bitmap.compress(Bitmap.CompressFormat.JPEG, quality.coerceIn(0, 100), out)) out.toByteArray() else null
    }
}
