@file:JvmName("FacePoseKt")

package me.didit.sdk.features.face.detection

import kotlin.math.abs
import kotlin.math.atan2

/** Head-pose limits, in degrees, past which a capture is flagged for a retake. */
val CAPTURE_POSE_LIMITS = FacePoseLimits(yaw = 25.0, pitchUp = 20.0, pitchDown = 25.0, roll = 20.0)

/** Whether any angle of this pose lies outside [limits]; pitch is positive when the head tilts up. */
fun FacePose.exceeds(limits: FacePoseLimits): Boolean =
    abs(yaw) > limits.yaw || abs(roll) > limits.roll ||
        (if (pitch >= 0) pitch > limits.pitchUp else -pitch > limits.pitchDown)

/**
 * The reading for a detected face in a [width]x[height] photo: the model's [pose] when there is
 * one, else yaw and roll read from the eyes and nose [keypoints] (normalised 0..1 coordinates;
 * pitch is unknown then). Null when neither is available.
 */
fun facePoseReading(keypoints: List<FaceKeypoint>, width: Int, height: Int, pose: FacePose?): FacePoseReading? {
    if (pose != null) {
        return FacePoseReading(pose.yaw, pose.pitch, pose.roll, pose.exceeds(CAPTURE_POSE_LIMITS), FacePoseSource.MODEL)
    }
    return keypointReading(keypoints, width.toDouble(), height.toDouble())
}

/**
 * Whether the face whose [keypoints] were found in a [frameWidth]x[frameHeight] frame looks at
 * the camera: its keypoint yaw and roll lie within [CAPTURE_POSE_LIMITS]. Without eyes and nose
 * there is nothing to hold against it.
 */
fun isFacePoseFrontal(keypoints: List<FaceKeypoint>, frameWidth: Double, frameHeight: Double): Boolean =
    keypointReading(keypoints, frameWidth, frameHeight)?.flagged != true

private fun keypointReading(keypoints: List<FaceKeypoint>, width: Double, height: Double): FacePoseReading? {
    val rightEye = keypoints.firstOrNull { it.label == "right_eye" } ?: return null
    val leftEye = keypoints.firstOrNull { it.label == "left_eye" } ?: return null
    val nose = keypoints.firstOrNull { it.label == "nose_tip" } ?: return null
    val dx = (leftEye.x - rightEye.x).toDouble() * width
    val dy = (leftEye.y - rightEye.y).toDouble() * height
    val eyeDistance = kotlin.math.hypot(dx, dy)
    if (eyeDistance == 0.0) return null
    val roll = Math.toDegrees(atan2(dy, dx))
    // The nose's sideways offset from the eyes' midpoint, against half the eye distance.
    val noseOffset = (nose.x - (leftEye.x + rightEye.x) / 2).toDouble() * width
    val yaw = Math.toDegrees(atan2(noseOffset, eyeDistance / 2))
    val flagged = abs(yaw) > CAPTURE_POSE_LIMITS.yaw || abs(roll) > CAPTURE_POSE_LIMITS.roll
    return FacePoseReading(yaw, null, roll, flagged, FacePoseSource.KEYPOINTS)
}
