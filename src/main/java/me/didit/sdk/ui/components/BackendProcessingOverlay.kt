/*
 * Renders two Compose overlays for the face step: a full-screen waiting screen that appears only
 * after a delay and rotates through status messages, and a bottom sheet that confirms a successful
 * upload. In the waiting screen, two LaunchedEffect coroutines write remembered state. One sets
 * ready after the delay, and the other advances a position through a shuffled order of message
 * indices. Each recomposition reads that state to choose the text, and nothing is drawn until
 * ready is true.
 */
package me.didit.sdk.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import me.didit.sdk.R
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.DiditTypographyStyles as DiditTypography
import me.didit.sdk.ui.theme.ThemeManager
import kotlin.random.Random

/**
 * Shows the waiting screen for the step given by currentStep and totalSteps. When appearAfterMs is
 * zero or negative, ready starts true, so the screen draws on the first frame.
 */
@Composable
fun BackendProcessingOverlay(
    currentStep: Int,
    totalSteps: Int,
    onClose: (() -> Unit)? = null,
    appearAfterMs: Long = 2_000,
) {
    // The resource holds every message in one string, separated by "|". A resource with no
    // separator yields a one-item list.
    val messages = stringResource(R.string.face_processing_messages).split("|")
    val title = stringResource(R.string.face_processing_title)

    var ready by remember { mutableStateOf(appearAfterMs <= 0L) }
    // Shuffled indices into the message list
    var order by remember { mutableStateOf(messages.indices.shuffled()) }
    // Indexes into order, not into messages directly.
    var position by remember { mutableStateOf(0) }

    // Delay appearance
    LaunchedEffect(appearAfterMs) {
        delay(appearAfterMs)
        ready = true
    }

    // Cycle messages with randomized 2 or 4 second intervals
    LaunchedEffect(messages) {
        delay((if (Random.nextBoolean()) 2L else 4L) * 1000L)
        while (true) {
            val next = position + 1
            // At the end of a pass the order is reshuffled and restarted. For example, with 3
            // messages, position goes 0, 1, 2, then next is 3, which is at least 3, so a fresh
            // shuffle starts at 0. The new first message can match the one just shown.
            if (next >= order.size) {
                order = messages.indices.shuffled()
                position = 0
            } else {
                position = next
            }
            delay((if (Random.nextBoolean()) 2L else 4L) * 1000L)
        }
    }

    // This return comes after both effects are registered, so the messages keep cycling while the
    // overlay is still hidden.
    if (!ready) return

    // Falls back to the first message if position is ever outside order, and to empty text if
    // messages has no such index.
    val messageIndex = order.getOrNull(position) ?: 0
    val currentMessage = messages.getOrNull(messageIndex) ?: ""

    ScreenContainer(modifier = Modifier.blockTouchesBehind()) {
        FeatureStepsHeader(currentStep, totalSteps, null, onClose)
        // This spacer and the one below have equal weights, which centres the block vertically
        // between the header and the footer.
        Spacer(modifier = Modifier.weight(1f))
        // Spinner + title + message — kept as one centered block
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DiditDimensions.spacingXL),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingLG),
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(48.dp),
                color = ThemeManager.button1,
                strokeWidth = 4.dp,
            )
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingSM),
            ) {
                Text(
                    text = title,
                    color = ThemeManager.primary,
                    textAlign = TextAlign.Center,
                    style = DiditTypography.headline,
                )
                Text(
                    text = currentMessage,
                    color = ThemeManager.secondary,
                    textAlign = TextAlign.Center,
                    style = DiditTypography.body,
                )
            }
        }
        Spacer(modifier = Modifier.weight(1f))
        PoweredByView(
            modifier = Modifier.padding(DiditDimensions.spacingLG),
        )
    }
}

/**
 * Shows a static success sheet with no parameters and no dismiss action, so the caller decides
 * when to show or remove it. It dims the whole screen and anchors a rounded panel at the bottom.
 */
@Composable
fun FaceCapturedSheet() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.80f)),
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .background(Color(0xFF2C2C2E).copy(alpha = 0.98f))
                .navigationBarsPadding()
                .padding(DiditDimensions.spacingXL),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingLG),
        ) {
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(ThemeManager.button1),
                contentAlignment = Alignment.Center,
            ) {
                // There is no content description; the text below states the result.
                Icon(
                    imageVector = Icons.Filled.CheckCircle,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = Color.White,
                )
            }
            Text(
                text = stringResource(R.string.face_upload_success),
                color = Color.White,
                style = DiditTypography.headline,
            )
        }
    }
}
