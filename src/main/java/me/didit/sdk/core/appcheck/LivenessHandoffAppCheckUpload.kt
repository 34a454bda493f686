package me.didit.sdk.core.appcheck

/** The liveness handoff: its digest binds the challenge to the capture integrity report. */
internal class LivenessHandoffAppCheckUpload(
    override val sessionToken: String,
    private val captureIntegrity: String,
) : AppCheckUpload {
    override val challengePurpose: String = "liveness_handoff"

    override fun digest(challenge: String): String =
        AppCheckDigest.computeLivenessHandoff(sessionToken, challenge, captureIntegrity)
}
