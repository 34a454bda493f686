package me.didit.sdk.features.face.capture

/** The image operations the capture pipeline needs, over an image type [I] (a Bitmap on Android). */
interface CaptureCodec<I> {
    /** [image] as JPEG bytes at [quality], from 0 to 1. */
    fun encodeJpeg(image: I, quality: Double): ByteArray

    fun width(image: I): Int

    fun height(image: I): Int

    /** A new image of [width]x[height] pixels drawn from [image]. */
    fun scale(image: I, width: Int, height: Int): I

    /** Frees [image]; it is not used afterwards. */
    fun release(image: I)
}
