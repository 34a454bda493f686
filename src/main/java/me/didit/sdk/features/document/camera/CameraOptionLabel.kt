package me.didit.sdk.features.document.camera

/** A candidate camera together with its assigned label. */
internal data class CameraOptionLabel(
    val id: String,
    val label: String,
    val isFront: Boolean,
)
