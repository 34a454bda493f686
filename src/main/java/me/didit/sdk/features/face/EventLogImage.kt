package me.didit.sdk.features.face

import me.didit.sdk.features.face.capture.CaptureCodec
import me.didit.sdk.features.face.capture.compressImage

/**
 * Encodes a captured frame as the event-log image payload: scaled down to at most
 * [MAX_WIDTH] pixels wide and compressed toward a [TARGET_BYTES] size budget with a
 * `0.25` quality floor.
 */
internal class EventLogImage<I>(private val codec: CaptureCodec<I>) {

    /** Compressed image bytes targeted to [TARGET_BYTES]. */
    fun encode(image: I): ByteArray {
        val width = codec.width(image)
        if (width <= MAX_WIDTH) {
            return compressImage(codec, image, TARGET_BYTES, MIN_LOW)
        }
        // Scale to MAX_WIDTH wide, keeping the aspect ratio.
        val targetHeight = (codec.height(image).toDouble() / codec.width(image) * MAX_WIDTH.toDouble())
            .toInt()
        // For example, 1200x900 becomes 600x450. toInt() truncates a fractional height.
        val scaled: I = codec.scale(image, MAX_WIDTH, targetHeight)
        return try {
            compressImage(codec, scaled, TARGET_BYTES, MIN_LOW)
        } finally {
            // Only the scaled copy is released, and this happens even if compression throws. The
            // caller's image is never released here.
            codec.release(scaled)
        }
    }

    companion object {
        const val MAX_WIDTH = 600
        const val TARGET_BYTES = 50 * 1024
        private const val MIN_LOW = 0.25
    }
}
