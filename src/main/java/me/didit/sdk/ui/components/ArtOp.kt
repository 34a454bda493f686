/*
 * Records one drawing step: a shape, an ARGB `Long` colour, an optional stroke (null for fills)
 * and optional motion.
 */
package me.didit.sdk.ui.components

import unnamed.IconBrushDefaults

data class ArtOp(
    val shape: ArtShape,
    val color: Long,
    val stroke: ArtStroke? = null,
    val motion: ArtMotion? = null,
) {
    override fun toString(): String =
        "ArtOp(shape=$shape, color=${IconBrushDefaults.colorToString(color)}, stroke=$stroke, motion=$motion)"
}
