package me.didit.sdk.core.appcheck

/**
 * The `app_check_*` form fields to be added to the non-encrypted
 * `multipart/form-data` part of a request.
 */
data class AppCheckFields(
    val challenge: String?,
    val appId: String,
    val token: String?,
    val error: String?,
    val omitted: Boolean = false,
) {
    /**
     * The `(name, value)` parts to add in the non-encrypted multipart. When
     * [omitted] is `true`, yields an empty list.
     */
    fun asFormParts(): List<Pair<String, String>> {
        // Omitted fields add nothing, not even platform or app id.
        if (omitted) return emptyList()

        return buildList {
            // A null challenge drops its field, so only platform and app id are guaranteed.
            challenge?.let { add(Pair("app_check_challenge", it)) }

            add(Pair("app_check_platform", PLATFORM))
            add(Pair("app_check_app_id", appId))
            // Token and error are independent: both, either or neither may be sent.
            token?.let { add(Pair("app_check_token", it)) }
            error?.let { add(Pair("app_check_error", it)) }
        }
    }

    companion object {
        /** Value of the `app_check_platform` field. */
        const val PLATFORM = "android"

        /** `error` value sent when the integrity provider timed out. */
        const val ERROR_PROVIDER_TIMEOUT = "provider_error:timeout"

        /** `error` value sent when no challenge was available. */
        const val ERROR_CHALLENGE_UNAVAILABLE = "challenge_unavailable"
    }
}
