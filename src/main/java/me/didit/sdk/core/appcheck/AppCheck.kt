package me.didit.sdk.core.appcheck

import com.google.gson.JsonParser

/** Error code returned by the backend when the challenge is invalid. */
private const val CHALLENGE_INVALID_CODE = "app_check_challenge_invalid"

/**
 * Returns `true` when [code]/[body] is `400 { "code": "app_check_challenge_invalid" }`.
 * A body that cannot be parsed yields `false`.
 */
internal fun isChallengeInvalidResponse(
    code: Int,
    body: String?,
): Boolean {
    if (code != 400 || body == null) return false

    // Malformed JSON, a non-object body or a non-string code counts as false.
    return runCatching {
        val json = JsonParser.parseString(body).asJsonObject
        json["code"]?.asString == CHALLENGE_INVALID_CODE
    }.getOrDefault(false)
}

/**
 * Sends a request; if [shouldRetry] accepts the response, sends exactly one
 * more request and returns its result.
 */
internal suspend fun <R> sendWithChallengeRetry(
    shouldRetry: (R) -> Boolean,
    send: suspend () -> R,
): R {
    val first = send()

    if (!shouldRetry(first)) return first

    // Returned even if it also matches, so at most two sends happen.
    return send()
}
