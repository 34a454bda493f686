/*
 * Shows the confirmation only when the wallet outcome is VERIFIED and not declined, then always
 * completes from the session step.
 */
package me.didit.sdk.features.idmethods

suspend fun IdMethodsCoordinator.handleWalletStatus(
    declined: Boolean,
    walletStatus: WalletStatusResult.Status,
    providerId: String,
) {
    if (!declined && walletStatus.outcome == WalletOutcome.VERIFIED) showConfirmation(providerId)
    completeFromSession(walletStatus.currentStep, declined)
}
