/*
 * Holds a detected face as doubles: the top-left corner of its box, its size and its confidence
 * score, plus its keypoints; the companion factory builds one from a detection result.
 */
package me.didit.sdk.features.face.detection

internal data class GateFace(
    val originX: Double,
    val originY: Double,
    val width: Double,
    val height: Double,
    val score: Double,
    val keypoints: List<FaceKeypoint>,
) {
    companion object {
        /**
         * Width and height come from the box's own width() and height() calls, and the keypoints
         * list is passed through unchanged.
         */
        fun of(result: FaceDetectionResult): GateFace = GateFace(
            originX = result.boundingBox.left.toDouble(),
            originY = result.boundingBox.top.toDouble(),
            width = result.boundingBox.width().toDouble(),
            height = result.boundingBox.height().toDouble(),
            score = result.confidence.toDouble(),
            keypoints = result.keypoints,
        )
    }
}
