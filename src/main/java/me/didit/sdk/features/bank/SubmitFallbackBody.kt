/*
 * Sends a fallback request and applies its result to coordinator state. A success not consumed by
 * handle starts polling. A failure sets an error key, may mark the method refused for the current
 * fallback country, and resumes polling once a verification id exists.
 */
package me.didit.sdk.features.bank

import kotlinx.coroutines.flow.update
import me.didit.sdk.core.network.ApiException

/**
 * Sends a fallback request for [method] and handles the answer; on failure
 * records the refused method and the error code.
 */
internal suspend fun BankCoordinator.submitFallbackBody(
    request: suspend (String) -> Result<BankAnswer<*>>,
    token: String,
    method: String?,
) {
    val result = request(token)
    actionJob = null
    _state.update { it.copy(submitting = false) }

    result.fold(
        onSuccess = { answer ->
            if (!handle(answer as BankAnswer<BankStatus>)) startPolling()
        },
        onFailure = { throwable ->
            val api = throwable as? ApiException
            val code = api?.errorCode
            val unavailable =
                code in BankMethod.UNAVAILABLE_CODES ||
                    code == "fallback_requires_paid_attempt" ||
                    api?.statusCode == 404
            val actionable = api == null || api.statusCode !in 400..499 || api.statusCode == 408
            _state.update {
                // actionError is set only when there is no verification id and the error is not a
                // 4xx other than 408, such as a non-API throwable or a 5xx.
                it.copy(
                    fallbackError = when {
                        // Precedence runs unavailable, then the raw code, then status: a 422
                        // without a code gives validation_failed, and a 500 without a code gives
                        // request_failed.
                        unavailable -> "method_not_available"
                        code != null -> code
                        api != null -> if (api.statusCode in 400..499) "validation_failed" else "request_failed"
                        else -> "request_failed"
                    },
                    actionError = actionable && verificationId == null,
                    refusedMethods = it.refusedMethods +
                        (it.fallbackCountry to
                            (it.refusedMethods[it.fallbackCountry].orEmpty() +
                                setOfNotNull(if (unavailable) method else null))),
                )
            }
            if (verificationId != null) startPolling()
            if (api?.statusCode == 401 || api?.statusCode == 403) onError?.invoke()
        },
    )
}
