package me.didit.sdk.features.face.detection

import me.didit.sdk.features.face.flow.CaptureCheck

data class FacePoseReading(
    val yaw: Double?,
    val pitch: Double?,
    val roll: Double?,
    val flagged: Boolean,
    val source: FacePoseSource,
) {
    /**
     * Flattens the pose into a string-keyed map, exporting the source by its value field; angles
     * that are absent stay as null entries.
     */
    fun toReading(): Map<String, Any?> = mapOf(
        "yaw" to yaw,
        "pitch" to pitch,
        "roll" to roll,
        "flagged" to flagged,
        "source" to source.value,
    )

    /**
     * Builds a fresh map on each call and hands it to CaptureCheck with the flag and the caller's
     * attempt number.
     */
    fun decide(attempt: Int) = CaptureCheck(toReading(), flagged, attempt, 2)
}
