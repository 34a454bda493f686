/*
 * Carries one face found by a FaceDetectorEngine, passed to its detection callback or returned by
 * detectPhoto.
 */
package me.didit.sdk.features.face.detection

import android.graphics.RectF

data class FaceDetectionResult(
    val boundingBox: RectF,
    val confidence: Float,
    val keypoints: List<FaceKeypoint>,
)
