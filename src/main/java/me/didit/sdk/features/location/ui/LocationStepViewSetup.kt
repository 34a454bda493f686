/*
 * Connects a location coordinator's outcome callbacks to the latest caller-supplied handlers, then
 * starts the coordinator with the session's geolocation config through a retained start-once
 * guard.
 */
package me.didit.sdk.features.location.ui

import androidx.compose.runtime.State
import me.didit.sdk.DiditSdk
import me.didit.sdk.features.location.LocationCoordinator
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.ui.flow.Retained

/**
 * Wires the coordinator's callbacks for [LocationStepView] and starts the
 * coordinator once.
 */
internal class LocationStepViewSetup<T>(
    private val coordinator: LocationCoordinator,
    private val retained: Retained<T>,
    private val currentOnComplete: State<(SessionCurrentStep) -> Unit>,
    private val currentOnResponse: State<(NextStepResponse) -> Unit>,
    private val currentOnUnsupported: State<() -> Unit>,
) {
    fun register() {
        // Each callback reads its State's value only when it is invoked, so a handler replaced on
        // recomposition is used without registering again.
        coordinator.onComplete = { nextStep ->
            currentOnComplete.value.invoke(nextStep)
        }
        coordinator.onResponse = { response ->
            currentOnResponse.value.invoke(response)
        }
        coordinator.onUnsupported = {
            currentOnUnsupported.value.invoke()
        }

        // The callbacks are set before the start, so the coordinator already has them when it
        // first runs.
        retained.startOnce(Unit) {
            // Forward the session's geolocation step config to the coordinator.
            coordinator.start(DiditSdk.sessionStepData?.geolocation)
        }
    }
}
