package me.didit.sdk.features.face.detection

/**
 * Frame and view dimensions used to place the oval; the oval may be absent.
 */
internal data class GateGeometry(
    val frameWidth: Double,
    val frameHeight: Double,
    val viewWidth: Double,
    val viewHeight: Double,
    val oval: GateRect?,
)
