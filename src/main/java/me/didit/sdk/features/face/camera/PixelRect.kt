package me.didit.sdk.features.face.camera

/** A rectangle in whole pixels: its top-left corner and size. */
data class PixelRect(val x: Int, val y: Int, val width: Int, val height: Int)
