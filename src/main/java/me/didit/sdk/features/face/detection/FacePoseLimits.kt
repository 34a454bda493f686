/*
 * Pose bounds with one yaw and one roll limit but separate upward and downward pitch limits.
 */
package me.didit.sdk.features.face.detection

data class FacePoseLimits(
    val yaw: Double,
    val pitchUp: Double,
    val pitchDown: Double,
    val roll: Double,
)
