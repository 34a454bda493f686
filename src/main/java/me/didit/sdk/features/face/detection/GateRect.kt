/*
 * Holds an axis-aligned rectangle as its left and top corner plus its width and height.
 */
package me.didit.sdk.features.face.detection

data class GateRect(
    val left: Double,
    val top: Double,
    val width: Double,
    val height: Double,
)
