package me.didit.sdk.features.bank

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import me.didit.sdk.core.utils.SdkLogger

/**
 * Polls the verification status every two seconds until an answer is handled,
 * the status is refused or the scope is no longer active.
 */
internal suspend fun CoroutineScope.startPollingBody(
    onStillPending: (() -> Unit)?,
    coordinator: BankCoordinator,
    token: String,
    id: String,
) {
    if (!isActive) return

    var firstCheck = true
    // The first status fetch happens before the loop, so every later fetch follows a two-second
    // sleep.
    var result = coordinator.transport.status(token, id)

    while (isActive) {
        result.fold(
            onSuccess = { answer ->
                if (coordinator.handle(answer)) return@startPollingBody
            },
            onFailure = { throwable ->
                if (BankCoordinator.isRefusal(throwable)) {
                    if (SdkLogger.isEnabled()) Log.e("SampleSDK", "[BankCoordinator] Status poll refused: ${throwable.message}")
                    // A refusal ends polling for good: the connection is forgotten, pollJob is
                    // cleared and onError is raised. Other failures are only logged and retried
                    // after the same two seconds.
                    coordinator.forgetConnection()
                    coordinator.pollJob = null
                    coordinator.onError?.invoke()
                    return@startPollingBody
                }
                if (SdkLogger.isEnabled()) Log.d("SampleSDK", "[BankCoordinator] Status poll failed: ${throwable.message}")
            },
        )

        // Notify once, on the first successful answer that is still pending.
        if (firstCheck && result.isSuccess) {
            onStillPending?.invoke()
            firstCheck = false
        }

        coordinator.sleep(2000L)
        if (!isActive) return

        result = coordinator.transport.status(token, id)
    }
}
