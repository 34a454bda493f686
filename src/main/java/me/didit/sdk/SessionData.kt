package me.didit.sdk

/**
 * Data from a verified session.
 *
 * @param sessionId: The unique session identifier
 * @param status: The verification result status
 */
data class SessionData(
    val sessionId: String,
    val status: VerificationStatus
)
