/*
 * Draws the passive selfie camera's overlay as layers stacked in one Box, where later children
 * paint over earlier ones. First a Canvas dims the preview around an oval hole and strokes the
 * oval's edge. Over it come the instruction pill, the caller's top-right slot, and a bottom column
 * with the zoom control and, when asked for, the shutter. The composable keeps no state of its
 * own: everything arrives as parameters, and taps go back only through onZoomChange and
 * onManualCapture.
 */
package me.didit.sdk.features.face.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import me.didit.sdk.features.document.camera.CameraZoomControl
import me.didit.sdk.features.face.models.FaceFramingState
import me.didit.sdk.ui.theme.FlowType

/** Width of the face oval against the preview's width; its height is 4:3 of its width. */
private const val OVAL_WIDTH_FRACTION = 0.72f

/**
 * The passive selfie camera's overlay: a dimmed preview with an oval cut-out for the face, whose
 * outline follows the framing state, the instruction on top, the camera switch at the top right,
 * and at the bottom the zoom levels and, when offered, the manual shutter.
 */
@Composable
internal fun FaceFrameOverlay(
    captureMessage: String,
    instructionState: FaceFramingState,
    isScanSuccess: Boolean,
    showShutter: Boolean,
    blurBackground: Boolean,
    zoomLevels: List<Double>,
    activeZoomLevel: Double?,
    showZoomSlider: Boolean,
    onZoomChange: (Double) -> Unit,
    topRightSection: @Composable () -> Unit,
    manualCaptureLabel: String?,
    onManualCapture: () -> Unit,
) {
    // A success shows green whatever the framing state says.
    val outline = when {
        // isScanSuccess is tested first, so green wins whatever instructionState is. CAPTURING and
        // SUCCESS are also green and ADJUST is amber; every other state falls to white.
        isScanSuccess -> OK_GREEN
        instructionState == FaceFramingState.CAPTURING || instructionState == FaceFramingState.SUCCESS -> OK_GREEN
        instructionState == FaceFramingState.ADJUST -> ADJUST_AMBER
        else -> Color.White
    }
    // Blurring stands in as a heavier scrim over the preview around the oval.
    val scrim = Color.Black.copy(alpha = if (blurBackground) 0.85f else 0.55f)
    Box(Modifier.fillMaxSize()) {
        Canvas(Modifier.fillMaxSize()) {
            // Example: on a 1000x2000 px canvas the oval is 720 wide and 960 tall (4:3). Its left
            // edge sits at 140 so it is centred, and its top at 360 (18% of the height). The
            // oval's bottom is not clamped to the canvas.
            val ovalWidth = size.width * OVAL_WIDTH_FRACTION
            val oval = Rect(
                Offset((size.width - ovalWidth) / 2f, size.height * 0.18f),
                Size(ovalWidth, ovalWidth * 4f / 3f),
            )
            val cutOut = Path().apply {
                // With EvenOdd, points inside both the full rectangle and the oval are covered
                // twice and stay unfilled, which makes the oval a hole. The default NonZero fill
                // would dim the whole preview.
                fillType = PathFillType.EvenOdd
                addRect(Rect(Offset.Zero, size))
                addOval(oval)
            }
            drawPath(cutOut, scrim)
            // The outline is drawn after the scrim so it is not dimmed. The 4 dp stroke is centred
            // on the oval's edge, so half of it lies over the scrim.
            drawOval(outline, oval.topLeft, oval.size, style = Stroke(width = 4.dp.toPx()))
        }
        // The first padding is the margin outside the pill and the second is the space inside its
        // background. The Polite live region lets accessibility services announce each new
        // captureMessage without cutting off current speech.
        Text(
            captureMessage,
            Modifier
                .align(Alignment.TopCenter)
                .padding(top = 72.dp, start = 24.dp, end = 24.dp)
                .background(Color.Black.copy(alpha = 0.6f), RoundedCornerShape(50))
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .semantics { liveRegion = LiveRegionMode.Polite },
            color = Color.White,
            textAlign = TextAlign.Center,
            style = FlowType.check,
        )
        Box(Modifier.align(Alignment.TopEnd).padding(16.dp)) {
            topRightSection()
        }
        Column(
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(bottom = 32.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CameraZoomControl(zoomLevels, activeZoomLevel, showZoomSlider, showZoomSlider, onZoomChange)
            if (showShutter) {
                // The label appears only together with the shutter, and only when it is non-null.
                if (manualCaptureLabel != null) {
                    Text(manualCaptureLabel, color = Color.White, style = FlowType.caption)
                }
                // The white ring is the border on the 72 dp circle; the 8 dp padding then insets
                // the white fill, leaving a gap. Because clickable comes after the padding, it is
                // applied to the inner area.
                Box(
                    Modifier
                        .size(72.dp)
                        .border(4.dp, Color.White, CircleShape)
                        .padding(8.dp)
                        .background(Color.White, CircleShape)
                        .clickable(onClick = onManualCapture),
                )
            }
        }
    }
}

private val OK_GREEN = Color(0xFF33C46B)
private val ADJUST_AMBER = Color(0xFFFFB35C)
