package me.didit.sdk.features.face.flow

/** The on-device quality check of one capture: its [details] for the events, and whether it failed. */
data class QualityReading(
    val details: Map<String, Any?>,
    val flagged: Boolean,
)
