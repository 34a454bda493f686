/*
 * Runs a request loop over the in-app wallet state in _inAppWallet, using the shared
 * actionInFlight flag to skip sending while another request is marked in flight.
 */
package me.didit.sdk.features.idmethods

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Polls (or cancels) the in-app wallet every 2 seconds until it is finished or gone.
suspend fun IdMethodsCoordinator.runWalletActions(
    immediately: Boolean,
    sessionToken: String,
    verificationId: String,
) {
    if (!currentCoroutineContext().isActive) return
    // Without immediately, the first request waits one full 2-second interval.
    if (!immediately) delay(2000L)
    while (true) {
        val current = _inAppWallet.value ?: return
        if (current.isFinished) return
        if (!actionInFlight) {
            actionInFlight = true
            val action = if (current.isCancelling) WalletAction.CANCEL else WalletAction.POLL
            val result = transport.walletAction(sessionToken, verificationId, action)
            actionInFlight = false
            // Re-reads the state after the network call, since it may have changed or been cleared
            // meanwhile.
            val now = _inAppWallet.value ?: return
            if (result.isSuccess) {
                // A true result from handleWalletAction ends the loop.
                if (handleWalletAction(result.getOrThrow(), now)) return
            } else {
                // A failed request marks the wallet failed but keeps looping.
                _inAppWallet.value = now.copy(failed = true)
            }
        }
        if (!currentCoroutineContext().isActive) return
        delay(2000L)
    }
}
