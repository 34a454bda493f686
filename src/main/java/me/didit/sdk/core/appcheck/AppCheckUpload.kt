package me.didit.sdk.core.appcheck

/**
 * One sensitive upload to attest: the session it belongs to, the purpose its challenge is asked
 * for, and the digest that binds the issued challenge to the upload's content.
 */
interface AppCheckUpload {
    val sessionToken: String
    val challengePurpose: String

    /** The request hash the integrity token is asked over, for [challenge]. */
    fun digest(challenge: String): String
}
