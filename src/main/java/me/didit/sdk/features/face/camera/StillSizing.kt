package me.didit.sdk.features.face.camera

/**
 * Still-capture sizing: the device capabilities, the requested, selected and
 * configured sizes, and the JPEG quality. All fields are nullable so cases the
 * device didn't report are representable.
 */
internal data class StillSizing(
    val capabilities: PhotoCapabilities?,
    val requested: PixelSize?,
    val selected: PixelSize?,
    val boundSize: PixelSize?,
    val jpegQuality: Int?,
)
