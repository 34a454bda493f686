/*
 * Points a coordinator's response, unsupported and error callbacks at State holders, then hands
 * its start to startOnce. Each callback reads the State value at call time, so the latest lambdas
 * run without rebinding. The callbacks are set before start is passed on.
 */
package me.didit.sdk.features.signature.ui

import androidx.compose.runtime.State
import me.didit.sdk.features.signature.SignatureCoordinator
import me.didit.sdk.features.signature.SignatureFailure
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.ui.flow.Retained

internal fun Retained<SignatureCoordinator>.bindSignatureCoordinator(
    coordinator: SignatureCoordinator,
    currentOnResponse: State<(NextStepResponse) -> Unit>,
    currentOnUnsupported: State<() -> Unit>,
    currentOnError: State<(SignatureFailure) -> Unit>
) {
    coordinator.onResponse = { currentOnResponse.value(it) }
    coordinator.onUnsupported = { currentOnUnsupported.value() }
    coordinator.onError = { currentOnError.value(it) }
    startOnce(Unit) { coordinator.start() }
}
