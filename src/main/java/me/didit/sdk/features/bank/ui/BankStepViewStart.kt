/*
 * Connects a BankCoordinator to the hosting step's callbacks and browser launcher, then asks the
 * retained holder to start the coordinator once.
 */
package me.didit.sdk.features.bank.ui

import android.net.Uri
import androidx.compose.runtime.State
import me.didit.sdk.features.bank.BankCoordinator
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.ui.flow.Retained

internal fun BankStepViewStart(
    coordinator: BankCoordinator,
    retained: Retained<BankCoordinator>,
    currentOnComplete: State<(SessionCurrentStep) -> Unit>,
    currentOnResponse: State<(NextStepResponse) -> Unit>,
    currentOnUnsupported: State<() -> Unit>,
    currentOnError: State<() -> Unit>,
    openBankBrowser: (String) -> Boolean,
): Unit {
    // Each callback reads its State when it is called, so the coordinator calls the newest lambda
    // the caller supplied rather than the one present when this function ran.
    coordinator.onComplete = { step: SessionCurrentStep ->
        currentOnComplete.value(step)
    }
    coordinator.onResponse = { response: NextStepResponse ->
        currentOnResponse.value(response)
    }
    coordinator.onUnsupported = {
        currentOnUnsupported.value()
    }
    coordinator.onError = {
        currentOnError.value()
    }
    coordinator.openBrowser = openBankBrowser
    // The callbacks are assigned before this call, so any start it triggers finds them already
    // set.
    retained.startOnce(Unit) { coordinator.start() }
}
