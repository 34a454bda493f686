package me.didit.sdk.features.face.capture

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.Build

/**
 * Decode a JPEG and bake the EXIF orientation into the pixels, returning an upright Bitmap.
 * Throws [IllegalStateException] when the JPEG cannot be decoded.
 */
internal fun decodeUpright(
    bytes: ByteArray,
    orientation: Int = JpegExif.INSTANCE.orientation(bytes),
    color: DecodeColor = DecodeColor.AS_ENCODED,
    integerDownsampleTarget: Int? = null,
): Bitmap = decodeUprightOrNull(bytes, orientation, color, integerDownsampleTarget)
    ?: error("JPEG decode failed")

/**
 * Decode a JPEG and bake the EXIF orientation into the pixels, returning an upright Bitmap, or
 * null when decoding fails. `BitmapFactory.decodeByteArray` ignores EXIF orientation, so the
 * rotation and mirroring are applied here.
 *
 * When [integerDownsampleTarget] is set, the decode uses the largest power-of-two sample size that
 * still keeps the upright width at or above the target.
 */
internal fun decodeUprightOrNull(
    bytes: ByteArray,
    orientation: Int = JpegExif.INSTANCE.orientation(bytes),
    color: DecodeColor = DecodeColor.AS_ENCODED,
    integerDownsampleTarget: Int? = null,
): Bitmap? {
    val decodeOptions = BitmapFactory.Options().apply {
        // inPreferredColorSpace exists only from API 26. Older releases decode in the encoded
        // space.
        if (color == DecodeColor.SRGB && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            inPreferredColorSpace = ColorSpace.get(ColorSpace.Named.SRGB)
        }
    }
    if (integerDownsampleTarget != null) {
        // A bounds-only decode returns no bitmap and only fills outWidth and outHeight.
        decodeOptions.inJustDecodeBounds = true
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, decodeOptions)
        // For orientations 5 to 8, the encoded height becomes the upright width.
        val sourceLongEdge = if (orientation in TRANSPOSING_ORIENTATIONS) {
            decodeOptions.outHeight
        } else {
            decodeOptions.outWidth
        }
        decodeOptions.inSampleSize = sampleSizeFor(sourceLongEdge, integerDownsampleTarget)
        // This must be reset, or the real decode below would also return no pixels.
        decodeOptions.inJustDecodeBounds = false
    }
    val decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, decodeOptions)
        ?: return null
    val matrix = Matrix()
    when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> matrix.setRotate(90f)
        ExifInterface.ORIENTATION_ROTATE_180 -> matrix.setRotate(180f)
        ExifInterface.ORIENTATION_ROTATE_270 -> matrix.setRotate(-90f)
        ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.setScale(-1f, 1f)
        ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.setScale(1f, -1f)
        // Transpose is a rotate by 90 followed by a horizontal mirror.
        ExifInterface.ORIENTATION_TRANSPOSE -> {
            matrix.setRotate(90f)
            matrix.postScale(-1f, 1f)
        }
        ExifInterface.ORIENTATION_TRANSVERSE -> {
            matrix.setRotate(-90f)
            matrix.postScale(-1f, 1f)
        }
        else -> return decoded
    }
    // createBitmap can return the source itself, so the source is recycled only when a new bitmap
    // was made.
    return Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)
        .also { if (it !== decoded) decoded.recycle() }
}

/**
 * Map a quarter-turn [rotation] in degrees to an EXIF orientation tag ([ExifInterface]
 * constants); any other angle maps to the normal orientation.
 */
internal fun exifOrientationFor(rotation: Int): Int = when (rotation.mod(360)) {
    // mod keeps negative angles working, so -90 maps to ROTATE_270.
    90 -> ExifInterface.ORIENTATION_ROTATE_90
    180 -> ExifInterface.ORIENTATION_ROTATE_180
    270 -> ExifInterface.ORIENTATION_ROTATE_270
    else -> ExifInterface.ORIENTATION_NORMAL
}

// EXIF orientations that transpose the raw encoded axes (5..8).
private val TRANSPOSING_ORIENTATIONS = ExifInterface.ORIENTATION_TRANSPOSE..ExifInterface.ORIENTATION_ROTATE_270

/**
 * Doubles while halving again still stays at or above the target. 4000 with a target of 1000 gives
 * 4, which yields exactly 1000.
 */
internal fun sampleSizeFor(sourceLongEdge: Int, targetLongEdge: Int): Int {
    var sampleSize = 1
    while (sourceLongEdge / (sampleSize * 2) >= targetLongEdge) {
        sampleSize *= 2
    }
    return sampleSize
}
