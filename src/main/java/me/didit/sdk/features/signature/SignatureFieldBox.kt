/*
 * Float rectangle given by an x and y position plus width and height.
 */
package me.didit.sdk.features.signature

data class SignatureFieldBox(
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
)
