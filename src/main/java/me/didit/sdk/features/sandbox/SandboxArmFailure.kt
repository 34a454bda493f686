package me.didit.sdk.features.sandbox

/**
 * Why arming failed — lets a caller distinguish a session that has already started from
 * other errors.
 */
data class SandboxArmFailure(
    /** The session has already started, so arming it again cannot succeed. */
    val isAlreadyStarted: Boolean,
    /** Server-provided reason for the failure, or null. */
    val reason: String?,
) {
    /** Whether retrying the same session could ever succeed. */
    val canRetry: Boolean get() = !isAlreadyStarted
}
