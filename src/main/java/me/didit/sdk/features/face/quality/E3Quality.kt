package me.didit.sdk.features.face.quality

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import me.didit.sdk.R

/**
 * On-device quality scoring for one captured face.
 *
 * The nets load from the bundled weights resource on first call and are
 * cached. [captureQuality] returns null instead of throwing when scoring fails.
 */
object E3Quality {
    /** Scores [jpegBytes], returning null (never throwing) when scoring bailed. Nets cached. */
    fun captureQuality(
        context: Context,
        jpegBytes: ByteArray,
        threshold: Double = E3_LINE,
    ): CaptureQuality? {
        // The start time is read before decoding and net loading, so ms includes both.
        val startNanos = System.nanoTime()
        val appContext = context.applicationContext ?: context
        return captureQuality(
            decode = { decode(jpegBytes) },
            scorers = { nets(appContext) },
            threshold = threshold,
            startNanos = startNanos,
        )
    }

    // Double-checked init; @Volatile so lock-free reads see another thread's write.
    @Volatile
    private var nets: List<E3Net>? = null

    private fun nets(context: Context): List<E3Net> {
        nets?.let { return it }
        synchronized(this) { // build under lock: one load
            nets?.let { return it }
            // If reading or parsing the weights throws, nets stays null and the next call tries
            // the load again.
            val weights = context.resources.openRawResource(R.raw.didit_e3_weights).use {
                E3Weights.INSTANCE.parse(it.readBytes())
            }
            return weights.also { nets = it }
        }
    }

    /** Decodes the capture into ARGB pixels; throws when the bytes cannot be decoded. */
    internal fun decode(bytes: ByteArray): E3Image {
        val options = BitmapFactory.Options().apply {
            // ARGB_8888 makes getPixels return one packed 32-bit ARGB int per pixel.
            inPreferredConfig = Bitmap.Config.ARGB_8888
            inScaled = false // no density scaling
        }
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
            ?: error("undecodable capture")
        try {
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            return E3Image.argb(pixels, bitmap.width, bitmap.height)
        } finally {
            // The pixels are already copied into the IntArray. finally frees the bitmap even when
            // getPixels throws.
            bitmap.recycle()
        }
    }

}
