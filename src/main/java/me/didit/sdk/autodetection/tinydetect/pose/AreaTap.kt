package me.didit.sdk.autodetection.tinydetect.pose

/**
 * One source cell's share of a target cell in area resampling.
 */
data class AreaTap(
    val target: Int,
    val source: Int,
    val weight: Double,
)
