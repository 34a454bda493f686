/*
 * Runs the phone verification step. It keeps a PhoneCoordinator, built on this composition's
 * coroutine context, inside a retained box, and passes it the caller's current callbacks. It then
 * asks the box to start it through startOnce and hands it to PhoneVerificationView for display.
 */
package me.didit.sdk.features.phone

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.features.phone.ui.PhoneVerificationView
import me.didit.sdk.ui.flow.rememberRetained

@Composable
fun PhoneStepView(
    totalSteps: Int,
    stepIndex: Int,
    onClose: (() -> Unit)? = null,
    onComplete: (SessionCurrentStep) -> Unit,
    onResponse: ((NextStepResponse) -> Unit)? = null,
    onBack: () -> Unit
) {
    val coordinatorScope = rememberCoroutineScope()
    // The coordinator outlives recomposition and is cleaned up when the retained entry is cleared.
    val coordinatorBox = rememberRetained(
        coordinatorScope.coroutineContext,
        PhoneCoordinator::cleanup
    ) { PhoneCoordinator(it) }
    val coordinator = coordinatorBox.value

    // Keyed on the callbacks, so new lambdas from the caller produce a new block that sets them on
    // the coordinator again.
    val callback: suspend CoroutineScope.() -> Unit = remember(coordinator, onComplete, onResponse, coordinatorBox) {
        {
            coordinator.setOnComplete(onComplete)
            coordinator.setOnResponse(onResponse)
            coordinatorBox.startOnce(Unit) { coordinator.start() }
        }
    }
    // The block is also the effect key, so the effect relaunches whenever the callbacks change.
    LaunchedEffect(key1 = callback, block = callback)

    PhoneVerificationView(
        coordinator,
        totalSteps,
        stepIndex,
        onClose,
        onBack
    )
}
