/*
 * Action callback that retries the connection through the coordinator. Two instances that hold the
 * same coordinator compare equal.
 */
package me.didit.sdk.ui

import me.didit.sdk.ui.flow.VerificationCoordinator
import unnamed.ActionCallback

internal data class TryConnectionAgainReference(private val coordinator: VerificationCoordinator) : ActionCallback {

    override fun invoke() {
        coordinator.tryConnectionAgain()
    }
}
