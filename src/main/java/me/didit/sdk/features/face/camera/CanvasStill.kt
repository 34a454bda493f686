package me.didit.sdk.features.face.camera

import android.graphics.Bitmap

/**
 * A still cut from the latest analysis frame to the preview viewport ([crop]): its bitmap, the
 * JPEG it was encoded to, and its size. [isDecodedJpeg] is true when [bitmap] is the decoded
 * [jpeg] (a codec was given) rather than the drawn frame.
 */
class CanvasStill internal constructor(
    val bitmap: Bitmap,
    val jpeg: ByteArray,
    val width: Int,
    val height: Int,
    internal val crop: CanvasCrop,
    val isDecodedJpeg: Boolean,
)
