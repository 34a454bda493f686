/*
 * Ends the verification by telling the coordinator it succeeded.
 */
package me.didit.sdk.ui

import me.didit.sdk.ui.flow.VerificationCoordinator

private fun finishVerification(coordinator: VerificationCoordinator) {
    coordinator.finishWithSuccess()
}
