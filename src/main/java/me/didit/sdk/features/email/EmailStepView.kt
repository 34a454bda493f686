package me.didit.sdk.features.email

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.features.email.ui.EmailVerificationView
import me.didit.sdk.ui.flow.rememberRetained

/**
 * Email OTP step entry composable.
 *
 * The coordinator is retained across recompositions using `rememberRetained`:
 * it is created once from the composition's coroutine scope and released through
 * [EmailCoordinator.cleanup] when the retained value is disposed.
 *
 * The latest `onComplete` / `onResponse` callbacks are injected into the
 * coordinator, and `coordinator.start()` is called once per retained instance.
 */
@Composable
public fun EmailStepView(
    totalFeatures: Int,
    stepIndex: Int,
    onClose: (() -> Unit)? = null,
    onComplete: (SessionCurrentStep) -> Unit,
    onResponse: ((NextStepResponse) -> Unit)? = null,
    onBack: () -> Unit,
) {
    // Created once and kept across recompositions; cleanup runs only when the retained value is
    // disposed, not on every recomposition.
    val coordinatorState = rememberRetained(
        rememberCoroutineScope().coroutineContext,
        onDispose = EmailCoordinator::cleanup,
        factory = { scope -> EmailCoordinator(scope) },
    )
    val coordinator = coordinatorState.value

    // Inject the latest callbacks into the coordinator and start it once.
    LaunchedEffect(coordinator, onComplete, onResponse) {
        coordinator.onComplete = onComplete
        coordinator.onResponse = onResponse
        // Callbacks are set before start() so anything start() reports reaches them. startOnce
        // stops start() from running again when this effect relaunches against the same retained
        // coordinator.
        coordinatorState.startOnce(Unit) { coordinator.start() }
    }

    // Render the screen.
    EmailVerificationView(
        coordinator = coordinator,
        totalFeatures = totalFeatures,
        stepIndex = stepIndex,
        onClose = onClose,
        onBack = onBack,
    )
}
