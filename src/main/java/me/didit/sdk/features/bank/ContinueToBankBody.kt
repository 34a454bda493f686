/*
 * Runs one bank start request and routes its result into the coordinator. A non-null lookup
 * country selects the account-lookup start; otherwise the chosen institution is started. Once the
 * request returns, startJob and the connecting flag are cleared. A success then completes the
 * step, opens an authorize URL or switches to a form screen, and a failure shows a failure result.
 */
package me.didit.sdk.features.bank

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import me.didit.sdk.core.network.ApiException
import me.didit.sdk.core.utils.SdkLogger

/**
 * Starts the bank attempt, as an account lookup for [lookupCountry] or else with
 * the selected institution, and follows the launcher the backend returns: open
 * the authorize URL, or show the account or credential form.
 */
internal suspend fun CoroutineScope.continueToBankBody(
    lookupCountry: String?,
    coordinator: BankCoordinator,
    token: String,
    institution: BankInstitution?,
) {
    // The lookup country wins: when it is set, the institution argument is ignored.
    val result = if (lookupCountry != null) {
        coordinator.transport.startAccountLookup(token, lookupCountry, coordinator.returnUrl)
    } else {
        // With no lookup country and no institution, the call returns without a request and leaves
        // startJob and isConnecting untouched.
        institution ?: return
        coordinator.transport.start(token, institution, coordinator.returnUrl)
    }
    // If the scope was cancelled during the request, the result is dropped and no state changes.
    if (!isActive) return

    coordinator.startJob = null
    coordinator._state.update { it.copy(isConnecting = false) }

    result.fold(
        onSuccess = { answer ->
            when (answer) {
                is BankAnswer.StepAdvanced -> coordinator.complete(answer.response)
                is BankAnswer.Value -> {
                    coordinator.verificationId = answer.value.verificationId
                    when (val launcher = answer.value.launcher) {
                        is BankLauncher.Redirect -> {
                            coordinator.authorizeUrl = launcher.url
                            coordinator.open(launcher.url)
                        }
                        is BankLauncher.Stripe -> {
                            val url = launcher.hostedPageUrl()
                            coordinator.authorizeUrl = url
                            coordinator.open(url)
                        }
                        is BankLauncher.AccountForm -> coordinator._state.update {
                            // Clears the previous account error so the form opens with only the
                            // backend's fields.
                            it.copy(
                                screen = BankScreen.ACCOUNT_FORM,
                                typedLaunch = true,
                                accountFields = launcher.fields,
                                accountErrorKey = null,
                            )
                        }
                        is BankLauncher.CredentialForm -> coordinator._state.update {
                            it.copy(
                                screen = BankScreen.CREDENTIAL_FORM,
                                isCredentialLogin = true,
                                credentialFields = launcher.fields,
                                credentialErrorKey = null,
                            )
                        }
                    }
                }
            }
        },
        onFailure = { throwable ->
            if (SdkLogger.isEnabled()) Log.e("SampleSDK", "[BankCoordinator] Bank start failed")
            val api = throwable as? ApiException
            val code = api?.errorCode
            if (lookupCountry != null && code in BankMethod.UNAVAILABLE_CODES) {
                // A lookup refused with an unavailable code records the country in
                // refusedLookupCountries and shows a retryable outage failure.
                coordinator._state.update {
                    it.copy(
                        refusedLookupCountries = it.refusedLookupCountries + lookupCountry,
                    )
                }
                coordinator.show(BankResultKind.Failure(BankFailure.OUTAGE), canRetry = true)
            } else {
                // Every other failure, including a non-API throwable with a null code, is mapped
                // by fromStartError, and its isRetryable decides whether retry is offered.
                val failure = BankFailure.fromStartError(code)
                coordinator.show(BankResultKind.Failure(failure), canRetry = failure.isRetryable)
            }
        },
    )
}
