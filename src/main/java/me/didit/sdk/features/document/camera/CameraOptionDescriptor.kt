package me.didit.sdk.features.document.camera

/** A minimal description of a candidate camera: its id and whether it faces front. */
internal data class CameraOptionDescriptor(
    val id: String,
    val isFront: Boolean,
)
