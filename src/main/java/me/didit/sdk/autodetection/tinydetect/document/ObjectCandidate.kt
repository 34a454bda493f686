package me.didit.sdk.autodetection.tinydetect.document

import me.didit.sdk.autodetection.tinydetect.TinyBox

/**
 * A decoded document box in the model's normalized space, with its best class and score.
 */
data class ObjectCandidate(
    val score: Float,
    val classId: Int,
    val top: Float,
    val left: Float,
    override val height: Float,
    override val width: Float,
) : TinyBox {
    override val xmin: Float get() = left
    override val ymin: Float get() = top
}
