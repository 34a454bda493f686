package me.didit.sdk.features.face.camera

/** A size in whole pixels. */
data class PixelSize(val width: Int, val height: Int)
