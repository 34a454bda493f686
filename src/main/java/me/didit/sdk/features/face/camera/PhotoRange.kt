/*
 * Describes one advertised photo dimension as a min-to-max range with step size, used by
 * PhotoCapabilities for both width and height.
 */
package me.didit.sdk.features.face.camera

internal data class PhotoRange(val min: Int, val max: Int, val step: Int)
