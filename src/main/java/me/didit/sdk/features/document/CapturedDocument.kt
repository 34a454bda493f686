package me.didit.sdk.features.document

import android.graphics.Bitmap

/** A successfully captured document with its video segments and capture metadata. */
internal data class CapturedDocument(
    val image: Bitmap,
    val displayImage: Bitmap?,
    val frontCameraImage: Bitmap?,
    val videoSegments: List<ByteArray>,
    val captureData: ByteArray,
    val fileHash: String,
    val cornersVisible: Boolean? = null,
)
