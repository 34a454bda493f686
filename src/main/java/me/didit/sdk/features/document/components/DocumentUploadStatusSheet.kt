/*
 * Maps each UploadStatusState to a screen inside a fading, touch-blocking overlay and turns some
 * states into callbacks. Idle hides the overlay. Uploading, processing, success and advance show
 * the reading screen, and success and advance also fire onComplete or onAdvanced once per new
 * response or step. NeedBack asks for the back side, or calls onScanBack straight away for
 * passports. Data review and error states get their own screens, wired to the confirm and retry
 * callbacks.
 */
package me.didit.sdk.features.document.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import me.didit.sdk.features.document.review.DataReviewScreen
import me.didit.sdk.features.document.upload.UploadStatusState
import me.didit.sdk.models.DocumentType
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.ui.components.blockTouchesBehind
import me.didit.sdk.ui.theme.ThemeManager
import unnamed.Defaults
import unnamed.DocumentPhoto

/**
 * Full-screen overlay that shows the progress or the result of a document upload.
 */
@Composable
fun DocumentUploadStatusSheet(
    state: UploadStatusState,
    onRetry: () -> Unit,
    onScanBack: () -> Unit,
    onComplete: (NextStepResponse) -> Unit,
    onAdvanced: (SessionCurrentStep) -> Unit = {},
    onConfirmDataReview: (MutableMap<String, Any>) -> Unit = {},
    // Document image handed on to the progress screens.
    photo: DocumentPhoto? = null,
    modifier: Modifier = Modifier,
) {
    // Any state other than Idle keeps the overlay on screen, so the fade runs only when entering
    // or leaving Idle.
    val visible = state != UploadStatusState.Idle

    // While fading out, the content is recomposed with Idle, which draws nothing, so only the
    // background fades away.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // Opaque full-screen background that keeps touches from reaching the content below
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(ThemeManager.background)
                .blockTouchesBehind(),
            contentAlignment = Defaults.boxAlignment,
        ) {
            when (state) {
                is UploadStatusState.Idle -> Unit
                is UploadStatusState.Uploading, is UploadStatusState.Processing -> ReadingDocumentScreen(
                    photo,
                )
                is UploadStatusState.Success -> {
                    val response = state.response
                    // Keyed on the response, so recomposing with the same Success state does not
                    // call onComplete again.
                    LaunchedEffect(response) { onComplete(state.response) }
                    ReadingDocumentScreen(
                        photo,
                    )
                }

                is UploadStatusState.Advanced -> {
                    val nextStep = state.nextStep
                    // Keyed on the step, so onAdvanced runs once per distinct nextStep rather than
                    // on every recomposition.
                    LaunchedEffect(nextStep) { onAdvanced(state.nextStep) }
                    ReadingDocumentScreen(
                        photo,
                    )
                }

                is UploadStatusState.NeedBack -> {
                    // Passport has no back — continue right away
                    val isPassport = LocalDocumentFlow.current.documentType == DocumentType.PASSPORT
                    if (isPassport) {
                        // Keyed on the state, so the skip to the next step happens once per
                        // NeedBack value while the reading screen stays visible.
                        LaunchedEffect(state) { onScanBack() }
                        ReadingDocumentScreen(
                            photo,
                        )
                    } else {
                        // Other document types show the back-side prompt, and onScanBack waits for
                        // the user to act there.
                        NowTheBackScreen(
                            photo,
                            onScanBack,
                        )
                    }
                }

                is UploadStatusState.DataReview -> DataReviewScreen(
                    state.extracted,
                    state.error,
                    state.fieldErrors,
                    state.isSubmitting,
                    onConfirmDataReview,
                )

                is UploadStatusState.Error, is UploadStatusState.DocumentNotAllowedError -> DocumentProblemView(
                    state,
                    onRetry,
                )
            }
        }
    }
}
