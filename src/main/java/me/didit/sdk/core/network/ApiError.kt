/*
 * Models request failures as Exception subclasses, each with a fixed or derived message. The
 * computed flags sort errors only by the HttpError status code or by the ServerError message text.
 * So a ServerError that carries status 403 or 429 still reports false for isForbidden and
 * isRateLimited.
 */
package me.didit.sdk.core.network

sealed class ApiError : Exception() {
    object InvalidUrl : ApiError() {
        override val message: String get() = "Invalid URL"
    }
    object InvalidResponse : ApiError() {
        override val message: String get() = "Invalid response from server"
    }
    data class HttpError(val statusCode: Int) : ApiError() {
        override val message: String get() = "HTTP error: $statusCode"
    }
    /**
     * The message is the server's text unchanged; maxAgeMonths is null unless the caller supplies
     * it.
     */
    data class ServerError(
        val errorMessage: String,
        val statusCode: Int,
        val maxAgeMonths: Int? = null,
    ) : ApiError() {
        override val message: String get() = errorMessage
    }
    data class NetworkError(override val cause: Throwable) : ApiError() {
        override val message: String get() = "Network error: ${cause.localizedMessage}"
    }
    data class DecodingError(override val cause: Throwable) : ApiError() {
        override val message: String get() = "Decoding error: ${cause.localizedMessage}"
    }

    /**
     * Session expiry is treated as the same thing as HTTP 403, so this is true exactly when
     * isForbidden is.
     */
    val isSessionExpired: Boolean get() = isForbidden

    val isForbidden: Boolean
        get() = when (this) {
            is HttpError -> statusCode == 403
            else -> false
        }

    val isRateLimited: Boolean
        get() = when (this) {
            is HttpError -> statusCode == 429
            else -> false
        }

    /**
     * The range is inclusive, so both 500 and 599 count and 600 does not.
     */
    val isServerSideError: Boolean
        get() = when (this) {
            is HttpError -> statusCode in 500..599
            else -> false
        }

    /**
     * This is a case-insensitive substring match, so "invalid EMAIL format" matches.
     */
    val isEmailValidationError: Boolean
        get() = when (this) {
            is ServerError -> errorMessage.contains("Invalid email", ignoreCase = true)
            else -> false
        }

    val isPhoneValidationError: Boolean
        get() = when (this) {
            is ServerError -> errorMessage.contains("Invalid phone", ignoreCase = true)
            else -> false
        }

    companion object {
        /**
         * The body is ignored and any code, even 200, becomes an HttpError.
         */
        fun fromHttpStatus(statusCode: Int, body: String? = null): ApiError {
            return HttpError(statusCode)
        }
    }
}
