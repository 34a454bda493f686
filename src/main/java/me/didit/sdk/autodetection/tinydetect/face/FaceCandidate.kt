package me.didit.sdk.autodetection.tinydetect.face

import me.didit.sdk.autodetection.tinydetect.TinyBox

/**
 * A decoded face box in the model's normalized space, with its score and six keypoints as x, y
 * pairs.
 */
class FaceCandidate(
    val score: Float,
    override val xmin: Float,
    override val ymin: Float,
    override val width: Float,
    override val height: Float,
    val keypoints: FloatArray,
) : TinyBox
