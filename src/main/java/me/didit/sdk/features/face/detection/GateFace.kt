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
         * Origin is the box's left and top; size comes from width() and height(), and confidence
         * becomes score.
         */
        fun of(result: FaceDetectionResult): GateFace = GateFace(
            originX = result.boundingBox.left,
            originY = result.boundingBox.top,
            width = result.boundingBox.width(),
            height = result.boundingBox.height(),
            score = result.confidence,
            keypoints = result.keypoints,
        )
    }
}
