/*
 * Provides a modifier that strokes a dashed rounded rectangle behind the content, sized to the
 * element's drawn bounds.
 */
package me.didit.sdk.ui.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal fun Modifier.dashedBorder(
    color: Color,
    radius: Dp,
    strokeWidth: Dp = 1.dp,
    dashLength: Dp = 6.dp,
    gapLength: Dp = 4.dp
): Modifier = this.drawBehind {
    // Dp values are turned into pixels inside the draw scope, so the current density applies on
    // every draw.
    val sw = strokeWidth.toPx()
    val dl = dashLength.toPx()
    val gl = gapLength.toPx()
    val r = radius.toPx()

    // The interval array alternates dash then gap, and phase 0 starts with a dash. The defaults
    // give 6dp on and 4dp off, a 10dp period.
    val pathEffect = PathEffect.dashPathEffect(floatArrayOf(dl, gl), 0f)
    // The stroke is centered on the bounds edge, so half its width falls outside the element.
    drawRoundRect(
        color = color,
        style = Stroke(width = sw, pathEffect = pathEffect),
        cornerRadius = CornerRadius(r)
    )
}
