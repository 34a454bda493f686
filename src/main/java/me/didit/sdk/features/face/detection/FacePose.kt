/*
 * Head orientation as yaw, pitch and roll, one value each.
 */
package me.didit.sdk.features.face.detection

data class FacePose(
    val yaw: Double,
    val pitch: Double,
    val roll: Double,
)
