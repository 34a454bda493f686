/*
 * Builds the body of the face-capture intro screen inside the caller's column: a step header, a
 * sliding error toast, a scrollable middle area and a bottom continue button. The middle area
 * shows a title, a mode-specific intro loop and tips. The caller owns the shared state, passed in
 * as MutableState objects. showErrorToast and toastText drive the toast, isLoading guards the
 * button, and noCamera and permissionDenied are passed on when active liveness starts. Pressing
 * continue either starts active liveness or, after a short pause, calls onContinue.
 */
package me.didit.sdk.features.face.ui

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.didit.sdk.R
import me.didit.sdk.features.face.FaceCoordinator
import me.didit.sdk.features.face.FacePassiveEvents
import me.didit.sdk.ui.components.ButtonSeparator
import me.didit.sdk.ui.components.FeatureStepsHeader
import me.didit.sdk.ui.components.PoweredByView
import me.didit.sdk.ui.components.PrimaryButton
import me.didit.sdk.ui.components.scrollFadingEdge
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.DiditTypographyStyles as DiditTypography
import me.didit.sdk.ui.theme.ThemeManager

/**
 * Extends ColumnScope so the scroll area can use weight(1f) and take whatever height the header
 * and button column leave free.
 */
@Composable
internal fun ColumnScope.FaceIntroScreenContent(
    currentFeatureIndex: Int,
    totalFeatures: Int,
    onClose: () -> Unit,
    showErrorToast: MutableState<Boolean>,
    toastText: MutableState<String>,
    mode: SelfieIntroMode,
    coordinator: FaceCoordinator,
    isLoading: MutableState<Boolean>,
    continueText: String,
    context: Context,
    noCamera: MutableState<Boolean>,
    permissionDenied: MutableState<Boolean>,
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    scope: CoroutineScope,
    onContinue: () -> Unit
) {
    // currentFeatureIndex is zero-based, so index 0 of 3 features shows as step 1 of 3.
    FeatureStepsHeader(
        currentStep = currentFeatureIndex + 1,
        totalSteps = totalFeatures,
        onClose = onClose,
    )

    // Offsets of minus the full width make the toast slide in from the left edge and leave the
    // same way. Its visibility follows showErrorToast, which is set outside this function.
    AnimatedVisibility(
        visible = showErrorToast.value,
        enter = slideInHorizontally(initialOffsetX = { -it }) + fadeIn(),
        exit = slideOutHorizontally(targetOffsetX = { -it }) + fadeOut(),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DiditDimensions.spacingLG)
                .padding(top = DiditDimensions.spacingSM)
                .background(Color.Black.copy(alpha = 0.9f), RoundedCornerShape(DiditDimensions.radiusMedium))
                .padding(DiditDimensions.spacingMD),
            horizontalArrangement = Arrangement.spacedBy(DiditDimensions.spacingSM),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.Filled.Warning,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color.White,
            )
            Text(
                text = toastText.value,
                color = Color.White,
                style = DiditTypography.body,
            )
        }
    }

    // Remembered here because the fading-edge modifier and verticalScroll must read the same
    // scroll state to stay in sync.
    val introScroll = rememberScrollState()

    BoxWithConstraints(
        modifier = Modifier
            .weight(1f)
            .scrollFadingEdge(ThemeManager.background, introScroll),
    ) {
        // FittedLoopColumn gets the measured maximum height, the loop height for this mode in dp,
        // the scroll modifier and four slots in order: title, loop, the optional extra slot, then
        // tips.
        FittedLoopColumn(
            constraints.maxHeight,
            getBoardLoopHeight(mode).dp,
            Modifier
                .verticalScroll(introScroll)
                .padding(DiditDimensions.spacingLG),
            {
                // workflowHasDocument is passed so the title can depend on whether the workflow
                // also includes a document step.
                TitleSection(mode, coordinator.workflowHasDocument)
            },
            {
                when (mode) {
                    SelfieIntroMode.SELFIE -> SelfieIntroVideo(
                        SelfieLoop.SELFIE,
                        stringResource(R.string.face_intro_video_label),
                    )
                    SelfieIntroMode.AGE -> SelfieIntroVideo(
                        SelfieLoop.AGE,
                        stringResource(R.string.face_intro_video_label_age),
                    )
                    // When introAppName returns null, the generic label is used; otherwise the app
                    // name is filled into the formatted match label.
                    SelfieIntroMode.MATCH -> {
                        val appName = introAppName()
                        val label = appName?.let { stringResource(R.string.face_intro_video_label_match, it) }
                            ?: stringResource(R.string.face_intro_video_label_match_generic)
                        SelfieIntroVideo(SelfieLoop.MATCH, label)
                    }
                    // The loop receives the inverse of isLoading, so this argument becomes false
                    // as soon as continue is pressed.
                    SelfieIntroMode.FLASHING -> FlashIntroLoop(!isLoading.value)
                }
            },
            // Extra slot that is only filled for the flashing loop
            if (mode == SelfieIntroMode.FLASHING) {
                { }
            } else {
                // Every mode except FLASHING leaves the extra slot empty.
                null
            },
            {
                TipsSection(mode)
            },
        )
    }

    Column(
        modifier = Modifier.padding(DiditDimensions.spacingLG),
        verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingMD),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ButtonSeparator()
        PrimaryButton(
            text = continueText,
            onClick = {
                // Ignore repeated taps while a continue action is already in progress
                if (!isLoading.value) {
                    isLoading.value = true
                    FacePassiveEvents.introContinueClicked(continueText)
                    if (coordinator.isActiveLiveness()) {
                        // isLoading, noCamera and permissionDenied are passed along, so the
                        // active-liveness start path works on the same state objects as this
                        // screen.
                        startActiveLiveness(context, coordinator, permissionLauncher, isLoading, noCamera, permissionDenied)
                    } else {
                        // This path never resets isLoading, so the button stays disabled and keeps
                        // showing its loading state after onContinue runs. The 300 ms delay keeps
                        // that loading state visible briefly before the screen moves on.
                        scope.launch {
                            delay(300)
                            onContinue()
                        }
                    }
                }
            },
            enabled = !isLoading.value,
            loading = isLoading.value,
        )
        PoweredByView()
    }
}
