/*
 * Selects a searched company by its KYB response id and updates the coordinator's state around a
 * network call. It marks loading, clears the old error and records the company, then runs
 * SelectCompanyCall on the IO dispatcher. Afterwards it clears loading and either stores the check
 * response and opens the confirmation screen, or logs and stores the error message.
 */
package me.didit.sdk.features.kyb

import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.models.kyb.KybCheckResponse
import me.didit.sdk.models.kyb.KybCompanySearchResult
import me.didit.sdk.models.kyb.KybSelectPayload

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Selects [company] and moves to the confirmation screen on success. */
internal class SelectCompanyTask(val company: KybCompanySearchResult, val coordinator: KybCoordinator)
{
    suspend operator fun invoke() {
        // The select step needs a non-blank kybResponseId
        var kybResponseId = company.kybResponseId
        // A blank id such as "  " counts as missing, so the task returns before any state changes.
        if (kybResponseId != null && kybResponseId.isBlank()) {
            kybResponseId = null
        }

        val responseId = kybResponseId
        if (responseId == null) {
            return
        }

        coordinator._isLoading.value = true
        coordinator._errorMessage.value = null
        coordinator._selectedCompany.value = company

        val payload = KybSelectPayload(responseId)


        val result: Result<KybCheckResponse> = withContext(Dispatchers.IO) {
            SelectCompanyCall(coordinator, payload).invoke()

        }

        // Loading is cleared whether the call succeeded or failed.
        coordinator._isLoading.value = false
        result.onSuccess { response ->
            coordinator._kybCheck.value = response
            coordinator._currentScreen.value = KybScreen.CONFIRMATION
        }

        val error = result.exceptionOrNull()
        if (error != null) {
            if (SdkLogger.isEnabled()) {
                android.util.Log.e("DiditSDK", "[KybCoordinator] Select failed: ${error.message}")
            }

            // A failure whose message is null leaves the error message null.
            coordinator._errorMessage.value = error.message
        }
    }
}
