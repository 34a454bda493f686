/*
 * Describes how a verification flow ended. Completed always carries session data, while Cancelled
 * and Failed may hold null.
 */
package me.didit.sdk

/**
 * Outcome of a verification flow.
 */
public sealed class VerificationResult {

    public data class Completed(val session: SessionData) : VerificationResult()

    public data class Cancelled(val session: SessionData?) : VerificationResult()

    public data class Failed(
        val error: VerificationError,
        val session: SessionData?,
    ) : VerificationResult()
}
