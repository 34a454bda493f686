package me.didit.sdk.features.questionnaire.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import me.didit.sdk.features.questionnaire.QuestionnaireCoordinator
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.ui.flow.rememberRetained

/**
 * Host for a questionnaire step.
 *
 * Installs the coordinator's callbacks, starts `coordinator.start()` once, and renders the view.
 *
 * @param onResponse Optional per-answer callback, handed to the coordinator next to [onComplete].
 * @param onCancel Optional cancel callback passed on to [QuestionnaireView].
 */
@Composable
internal fun QuestionnaireStepView(
    stepId: String,
    stepCount: Int,
    stepIndex: Int,
    onBack: (() -> Unit)? = null,
    onComplete: (SessionCurrentStep) -> Unit,
    onResponse: ((NextStepResponse) -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
) {
    // Keyed by the step id so each step gets its own retained coordinator.
    key(stepId) {
        // The coordinator survives recomposition. The cleanup lambda is handed that instance when
        // the retained holder disposes of it.
        val retained =
            rememberRetained(
                onDispose = { it.cleanup() },
                factory = { QuestionnaireCoordinator() },
            )
        val coordinator = retained.value

        // Callbacks are set before start, so anything start reports already reaches them.
        LaunchedEffect(coordinator, onComplete, onResponse) {
            coordinator.onComplete = { onComplete(it as SessionCurrentStep) }
            coordinator.onResponse = onResponse
            // Start goes through startOnce, so launching this effect again does not start the same
            // coordinator a second time.
            retained.startOnce(Unit) { coordinator.start() }
        }

        QuestionnaireView(
            coordinator = coordinator,
            stepIndex = stepIndex,
            stepCount = stepCount,
            onBack = onBack,
            onCancel = onCancel,
        )
    }
}
