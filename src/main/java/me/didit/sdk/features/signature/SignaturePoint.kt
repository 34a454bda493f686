package me.didit.sdk.features.signature

/**
 * One point of a drawn stroke, as fractions of the drawing pad: x of its width, y of its height.
 */
data class SignaturePoint(val x: Float, val y: Float)
