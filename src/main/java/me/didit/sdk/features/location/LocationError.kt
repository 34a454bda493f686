/*
 * Distinguishes server-reported location failures, whose message may be null, from connection
 * failures.
 */
package me.didit.sdk.features.location

sealed interface LocationError {
    data class Server(val message: String? = null) : LocationError

    data object Connection : LocationError
}
