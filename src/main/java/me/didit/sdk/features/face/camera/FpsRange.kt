package me.didit.sdk.features.face.camera

/** Concrete FPS range. */
internal data class FpsRange(val lower: Int, val upper: Int)
