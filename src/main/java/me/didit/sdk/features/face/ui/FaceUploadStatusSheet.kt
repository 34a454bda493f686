/*
 * Shows a full-screen status view for a face upload that fades in whenever the state is anything
 * but Idle. FaceUploadStatusSheet reads the same FaceUploadState twice: once to choose the centred
 * content (loader, success, arrival check, error or automatic advance) and once to choose the
 * bottom button's action. SuccessContent and AdvancedContent invoke their callbacks on their own
 * after a short delay, so these screens end when the caller changes the state. LoadingContent and
 * Mark hold the spinner and badge visuals used by those branches.
 */
package me.didit.sdk.features.face.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import me.didit.sdk.R
import me.didit.sdk.features.face.models.FaceUploadState
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.ui.components.FeatureStepsHeader
import me.didit.sdk.ui.components.PoweredByView
import me.didit.sdk.ui.components.PrimaryButton
import me.didit.sdk.ui.components.ScreenContainer
import me.didit.sdk.ui.components.ThinkingText
import me.didit.sdk.ui.components.blockTouchesBehind
import me.didit.sdk.ui.components.uploadThinkingMessages
import me.didit.sdk.ui.theme.DiditColorValues as DiditColors
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.DiditTypographyStyles as DiditTypography
import me.didit.sdk.ui.theme.ThemeManager

/** Maximum content width (dp) on wide screens. */
private val statusContentMaxWidth = 420.dp

/**
 * Holds two colour pairs; SuccessContent passes SUCCESS_TONE.colors to Mark, which uses the pair's
 * first colour as the icon tint and the second as the circle fill.
 */
private val SUCCESS_TONE = MarkTone(
    Color(0xFF1B7A3A) to Color(0xFFE7F7EC),
    Color(0xFF5BD68F) to Color(0xFF41D97F).copy(alpha = 0.14f)
)

/**
 * When currentStep is null, both the step header and PoweredByView are left out, and totalSteps is
 * never read. onAdvanced defaults to a no-op, so a non-retryable error that carries a next step
 * only shows a loader unless the caller supplies it.
 */
@Composable
fun FaceUploadStatusSheet(
    state: FaceUploadState,
    onRetry: () -> Unit,
    onContinue: (NextStepResponse) -> Unit,
    onAdvanced: (SessionCurrentStep) -> Unit = {},
    onDismiss: () -> Unit,
    isCameraProblem: Boolean = false,
    currentStep: Int? = null,
    totalSteps: Int = 0,
) {
    // Idle is the only state that hides the sheet; every other state, including ConsentRequired,
    // keeps it visible.
    val visible = state != FaceUploadState.Idle
    AnimatedVisibility(visible = visible, enter = fadeIn(), exit = fadeOut()) {
        ScreenContainer(Modifier.blockTouchesBehind()) {
            if (currentStep != null) {
                FeatureStepsHeader(currentStep, totalSteps)
            }

            // weight(1f) gives this box all the height the header and bottom column leave free.
            // That keeps the button pinned at the bottom while the status content is centred in
            // the space above it.
            Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                // The width cap keeps text lines short on tablets. Vertical scrolling lets a long
                // error message scroll inside the weighted box instead of overflowing into the
                // button area.
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .widthIn(max = statusContentMaxWidth)
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = DiditDimensions.spacingXXL, vertical = DiditDimensions.spacingLG),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // ConsentRequired is matched by equality, not by type, and shares the
                    // processing loader with Processing. Only Uploading passes isUploading = true.
                    when (state) {
                        is FaceUploadState.Idle -> Unit
                        is FaceUploadState.Uploading -> LoadingContent(
                            message = stringResource(R.string.face_upload_uploading),
                            isUploading = true
                        )
                        is FaceUploadState.Processing, FaceUploadState.ConsentRequired -> LoadingContent(
                            message = stringResource(R.string.face_upload_processing),
                            isUploading = false
                        )
                        is FaceUploadState.Success -> SuccessContent(state.response, onContinue)
                        is FaceUploadState.CheckingArrival -> {
                            Column(
                                verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingLG),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                // The spinner shows only while the check runs. When isChecking
                                // turns false, the title and description stay on screen and the
                                // bottom button switches to onRetry.
                                if (state.isChecking) {
                                    CircularProgressIndicator(
                                        modifier = Modifier.size(56.dp),
                                        color = ThemeManager.onBackground,
                                        strokeWidth = 3.dp,
                                        trackColor = ThemeManager.onBackground.copy(alpha = 0.06f),
                                    )
                                }
                                Text(stringResource(R.string.face_checking_arrival_title), color = ThemeManager.onBackground, textAlign = TextAlign.Center, style = DiditTypography.title)
                                Text(stringResource(R.string.face_checking_arrival_description), color = ThemeManager.secondary, textAlign = TextAlign.Center, style = DiditTypography.body)
                            }
                        }
                        is FaceUploadState.Error -> {
                            // Must mirror the CTA rule below so that the auto-advancing branch
                            // never also shows a button. For example, canRetry=false with a next
                            // step goes to AdvancedContent and shows no button. canRetry=false
                            // with no next step shows ErrorContent plus a dismiss button.
                            if (!state.canRetry && state.nextStep != null) {
                                AdvancedContent(state.nextStep, onAdvanced)
                            } else {
                                ErrorContent(state.title, state.message, state.canRetry, state.attemptsRemaining, isCameraProblem)
                            }
                        }
                    }
                }
            }

            // Bottom CTA
            Column(
                Modifier.fillMaxWidth().padding(horizontal = DiditDimensions.spacingXXL, vertical = DiditDimensions.spacingLG),
                verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingLG),
            ) {
                // The button's action depends on the state. Finished arrival check means retry.
                // Non-retryable error with a next step means no button. Error that cannot be
                // retried means dismiss. Any other error means retry. The label is the retry
                // string in every case.
                val showCta: (() -> Unit)? = when {
                    // Trace: CheckingArrival(isChecking=true) gives null, so no button.
                    // Error(canRetry=true) gives onRetry. Success and the loading states fall
                    // through to null.
                    state is FaceUploadState.CheckingArrival && !state.isChecking -> onRetry
                    state is FaceUploadState.Error -> when {
                        // A non-retryable error with a next step advances automatically, so it
                        // has no button.
                        !state.canRetry && state.nextStep != null -> null
                        !state.canRetry -> onDismiss
                        else -> onRetry
                    }
                    else -> null
                }
                // A null action means no button is rendered at all, rather than a disabled one.
                if (showCta != null) {
                    PrimaryButton(stringResource(R.string.face_upload_retry), showCta)
                }

                // Tied to currentStep, like the header, so the branding appears only when the
                // sheet is shown as part of a numbered step flow.
                if (currentStep != null) {
                    PoweredByView(Modifier.fillMaxWidth())
                }
            }
        }
    }
}

@Composable
private fun LoadingContent(message: String, isUploading: Boolean) {
    // The face message array is read from resources on each composition. It is passed with
    // isUploading to uploadThinkingMessages, and the result drives ThinkingText under the
    // headline.
    val res = LocalResources.current
    val thinkingMessages = uploadThinkingMessages(
        res.getStringArray(R.array.upload_thinking_face).toList(),
        isUploading
    )
    Column(
        Modifier.padding(vertical = DiditDimensions.spacingXL),
        verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingLG),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // 48 dp with a 20% track, compared with the 56 dp, 6% track spinner used for the arrival
        // check.
        CircularProgressIndicator(
            modifier = Modifier.size(48.dp),
            color = ThemeManager.onBackground,
            strokeWidth = 4.dp,
            trackColor = ThemeManager.onBackground.copy(alpha = 0.2f),
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingSM),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(message, color = ThemeManager.onBackground, textAlign = TextAlign.Center, style = DiditTypography.headline)
            ThinkingText(thinkingMessages)
        }
    }
}

@Composable
internal fun SuccessContent(response: NextStepResponse, onContinue: (NextStepResponse) -> Unit) {
    // Keyed on response, so recompositions with the same response do not restart the timer. A
    // different response cancels the pending wait and starts a fresh 1200 ms. If the state leaves
    // Success first, the coroutine is cancelled and onContinue is never called.
    LaunchedEffect(response) { delay(1200); onContinue(response) }
    Column(
        Modifier.padding(vertical = DiditDimensions.spacingXL),
        verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingLG),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Mark(colors = SUCCESS_TONE.colors, iconRes = R.drawable.ic_check_mark, size = 72.dp, iconSize = 34.dp)
        // The polite live region lets accessibility services announce the confirmation without
        // interrupting speech already in progress.
        Text(
            stringResource(R.string.face_selfie_taken),
            modifier = Modifier.semantics { liveRegion = LiveRegionMode.Polite },
            color = ThemeManager.onBackground,
            textAlign = TextAlign.Center,
            style = DiditTypography.title,
        )
    }
}

@Composable
private fun ErrorContent(title: String?, message: String, canRetry: Boolean, attemptsRemaining: Int?, isCameraProblem: Boolean) {
    Column(
        Modifier.padding(vertical = DiditDimensions.spacingLG),
        verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingLG),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A camera problem gets a larger themed badge built with Mark (56 dp). Any other error
        // gets a 48 dp circle filled with the error colour at 20% alpha, behind a warning icon.
        if (isCameraProblem) {
            Mark(colors = ThemeManager.cameraProblemColors, iconRes = R.drawable.ic_scan_face, size = 56.dp, iconSize = 26.dp)
        } else {
            Box(
                Modifier.size(48.dp).clip(CircleShape).background(DiditColors.error.copy(alpha = 0.2f)),
                contentAlignment = Alignment.Center,
            ) {
                Icon(Icons.Filled.Warning, contentDescription = null, modifier = Modifier.size(24.dp), tint = DiditColors.error)
            }
        }
        if (title != null) {
            // A null title shows no title row. The style is larger for camera problems to match
            // their larger badge.
            Text(title, color = ThemeManager.onBackground, textAlign = TextAlign.Center, style = if (isCameraProblem) DiditTypography.title else DiditTypography.headline)
        }
        // Only an empty string falls back to the generic error text. A whitespace-only message is
        // shown as given.
        Text(message.ifEmpty { stringResource(R.string.face_upload_error) }, color = ThemeManager.secondary, textAlign = TextAlign.Center, style = DiditTypography.body)
        // The chip needs both a retryable error and a known count. For example, canRetry=true with
        // attemptsRemaining=2 shows it, while canRetry=false with attemptsRemaining=2 hides it.
        if (canRetry && attemptsRemaining != null) TriesLeftChip(attemptsRemaining)
    }
}

@Composable
private fun TriesLeftChip(attemptsRemaining: Int) {
    // A 50% corner radius turns the bordered row into a pill whatever its height.
    Row(
        Modifier.border(1.dp, ThemeManager.line, RoundedCornerShape(percent = 50))
            .padding(horizontal = DiditDimensions.spacingMD, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(DiditDimensions.spacingSM),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(Icons.Filled.Warning, contentDescription = null, modifier = Modifier.size(16.dp), tint = ThemeManager.primary)
        // The first attemptsRemaining selects the plural form for the locale. The second fills the
        // number into that string, so 1 and 3 can use different wording.
        Text(pluralStringResource(R.plurals.tries_left, attemptsRemaining, attemptsRemaining), color = ThemeManager.primary, style = DiditTypography.caption)
    }
}

@Composable
internal fun AdvancedContent(step: SessionCurrentStep, onAdvanced: (SessionCurrentStep) -> Unit) {
    // Works like SuccessContent but keyed on step and waiting 500 ms. The processing loader stays
    // visible until onAdvanced runs, and leaving this state first cancels the call.
    LaunchedEffect(step) { delay(500); onAdvanced(step) }
    LoadingContent(message = stringResource(R.string.face_upload_processing), isUploading = false)
}

/** Circular badge: the first color tints the icon, the second fills the circle. */
@Composable
private fun Mark(colors: Pair<Color, Color>, iconRes: Int, size: Dp, iconSize: Dp) {
    val iconTint = colors.first
    val backgroundColor = colors.second
    Box(
        Modifier.size(size).background(backgroundColor, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // The icon is decorative (null content description); the nearby text carries the meaning
        // for screen readers.
        Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(iconSize), tint = iconTint)
    }
}
