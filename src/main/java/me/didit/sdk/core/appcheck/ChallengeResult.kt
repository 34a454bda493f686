package me.didit.sdk.core.appcheck

/** Outcome of resolving an app check challenge. */
internal sealed interface ChallengeResult {
    /** Challenge obtained successfully. */
    data class Challenge(
        val value: String,
    ) : ChallengeResult

    /** No challenge is available. */
    data object Unavailable : ChallengeResult

    /** The challenge limit was reached. */
    data object LimitReached : ChallengeResult
}
