/*
 * Generic immutable four-value holder that can be destructured by position, like Pair and Triple.
 */
package me.didit.sdk.features.kyb.components

internal data class Quad<out A, out B, out C, out D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
)
