package me.didit.sdk.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import me.didit.sdk.ui.theme.DiditColorValues as DiditColors

/**
 * Animated result glyph.
 *
 * The ring draws in over 600 ms with the `(0, 0, 0.58, 1)` ease curve; after 550 ms the glyph
 * pops in over 450 ms with the `(0.16, 1, 0.3, 1)` ease curve, starting at scale 0.3.
 * All coordinates are in a 64 × 64 view box, scaled to [size]; colour follows [variant]
 * (success green, review yellow, error red).
 */
@Composable
fun ResultIcon(
    variant: ResultIconVariant,
    modifier: Modifier = Modifier,
    size: Dp = 72.dp,
) {
    val color = when (variant) {
        ResultIconVariant.SUCCESS -> DiditColors.success
        ResultIconVariant.REVIEW -> DiditColors.warning
        ResultIconVariant.ERROR -> DiditColors.error
    }

    val context = LocalContext.current
    // Reduced motion: skip the animation and paint the complete icon immediately instead of
    // leaving it invisible.
    val reduceMotion = remember { animationsDisabled(context) }
    // With reduced motion both progress values start at 1, and the effects below do nothing.
    val initial = if (reduceMotion) 1f else 0f
    val ringProgress = remember { Animatable(initial) }
    val glyphProgress = remember { Animatable(initial) }

    // The Unit key runs this once per entry into composition, so a later variant change does not
    // restart the animation.
    LaunchedEffect(Unit) {
        if (!reduceMotion) {
            ringProgress.animateTo(1f, tween(durationMillis = 600, easing = ringDrawEasing))
        }
    }
    LaunchedEffect(Unit) {
        if (!reduceMotion) {
            // The 550 ms delay is shorter than the 600 ms ring, so the glyph starts during the
            // ring's last 50 ms and the whole icon settles after 1000 ms.
            delay(GLYPH_POP_DELAY_MS)
            glyphProgress.animateTo(1f, tween(durationMillis = 450, easing = glyphPopEasing))
        }
    }

    Canvas(modifier = modifier.size(size)) {
        // Only the width sets u, so y coordinates use the same scale. At a 128 px width, u is 2.
        val u = this.size.width / VIEW_BOX // unit scale from viewBox (64) to pixels
        val glyphStroke = Stroke(width = STROKE_WIDTH * u, cap = StrokeCap.Round, join = StrokeJoin.Round)

        // Ring: draws from 12 o'clock, counter-clockwise (clockwise for the review variant).
        val sweep = 360f * ringProgress.value
        // Compose sweeps clockwise for positive angles, so negating the sweep makes success and
        // error run counter-clockwise from the -90° (12 o'clock) start.
        val ringSweep = if (variant == ResultIconVariant.REVIEW) sweep else -sweep
        // The arc stroke is centred on this inset, so half the 4-unit stroke sits outside it,
        // leaving about 3.34 units of margin to the edge.
        val r = RING_INSET * u
        drawArc(
            color = color,
            startAngle = -90f,
            sweepAngle = ringSweep,
            useCenter = false,
            topLeft = Offset(r, r),
            size = Size(this.size.width - r * 2f, this.size.height - r * 2f),
            style = glyphStroke,
        )

        // Glyph: scales from 0.3 about its own pivot and fades in once progress > 0.
        val g = glyphProgress.value.coerceIn(0f, 1f)
        if (g > 0f) {
            // Uses the raw value rather than g, mapping 0→0.3 and 1→1.0; halfway (0.5) gives scale
            // 0.65.
            val scale = glyphProgress.value * 0.7f + 0.3f
            val pivot = glyphPivot(variant) * u
            withTransform({ scale(scale, scale, pivot) }) {
                drawPath(path = glyphPath(variant, u), color = color.copy(alpha = g), style = glyphStroke)
            }
        }
    }
}

/** The check / exclamation / cross glyph path, in 64-unit coordinates scaled by [u]. */
private fun glyphPath(variant: ResultIconVariant, u: Float): Path = Path().apply {
    when (variant) {
        // M21 32.0161 L28.3247 39.3408 L43 24.6914
        ResultIconVariant.SUCCESS -> {
            moveTo(21f * u, 32.0161f * u)
            lineTo(28.3247f * u, 39.3408f * u)
            lineTo(43f * u, 24.6914f * u)
        }
        // M41.8956 40.4794 L33.6295 35.5464 C32.1896 34.6932 31.0164 32.64 31.0164 30.9601 L31.0164 20.0276
        ResultIconVariant.REVIEW -> {
            moveTo(41.8956f * u, 40.4794f * u)
            lineTo(33.6295f * u, 35.5464f * u)
            cubicTo(32.1896f * u, 34.6932f * u, 31.0164f * u, 32.64f * u, 31.0164f * u, 30.9601f * u)
            lineTo(31.0164f * u, 20.0276f * u)
        }
        // M24.9299 24.9336 L39.0721 39.0757 M24.9297 39.0757 L39.0718 24.9336
        ResultIconVariant.ERROR -> {
            moveTo(24.9299f * u, 24.9336f * u)
            lineTo(39.0721f * u, 39.0757f * u)
            // The second moveTo starts a separate subpath, so the two arms of the cross are not
            // joined by a line.
            moveTo(24.9297f * u, 39.0757f * u)
            lineTo(39.0718f * u, 24.9336f * u)
        }
    }
}

/** Each glyph's scale pivot, in 64-unit coordinates. */
private fun glyphPivot(variant: ResultIconVariant): Offset = when (variant) {
    ResultIconVariant.SUCCESS -> Offset(32f, 32.0161f)
    ResultIconVariant.REVIEW -> Offset(36.456f, 30.2535f)
    ResultIconVariant.ERROR -> Offset(32.0009f, 32.0047f)
}

/** Inset of the ring from the canvas edges, in 64-unit coordinates. */
private const val RING_INSET = 5.3359f

private const val VIEW_BOX = 64f
private const val STROKE_WIDTH = 4f

private const val GLYPH_POP_DELAY_MS = 550L // delay before the glyph fade+pop begins

/** Ring: `cubic-bezier(0, 0, 0.58, 1)`. */
private val ringDrawEasing = CubicBezierEasing(0f, 0f, 0.58f, 1f)

/** Glyph: `cubic-bezier(0.16, 1, 0.3, 1)`. */
val glyphPopEasing = CubicBezierEasing(0.16f, 1f, 0.3f, 1f)
