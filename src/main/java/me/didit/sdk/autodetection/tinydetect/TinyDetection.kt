package me.didit.sdk.autodetection.tinydetect

/**
 * A single detection with its categories, keypoints and bounding box.
 */
data class TinyDetection(
    val categories: List<TinyCategory>,
    val keypoints: List<TinyKeypoint>,
    val boundingBox: TinyBoundingBox,
)
