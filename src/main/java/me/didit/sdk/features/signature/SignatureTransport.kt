/*
 * Declares the suspending calls the signature flow makes to its backend; each takes a Signer and
 * wraps its outcome in a Result.
 */
package me.didit.sdk.features.signature

import me.didit.sdk.models.NextStepResponse

internal interface SignatureTransport {

    suspend fun status(signer: Signer): Result<SignatureAnswer>

    suspend fun reopen(signer: Signer): Result<SignatureAnswer>

    suspend fun proceed(signer: Signer): Result<NextStepResponse>

    suspend fun document(signer: Signer, documentId: String): Result<SignatureFile>

    suspend fun sendCode(signer: Signer, resend: Boolean): Result<SignatureAnswer>

    suspend fun sign(
        signer: Signer,
        challengeId: String,
        code: String,
        timeZone: String,
    ): Result<SignatureAnswer>

    /**
     * fullName may be null here, unlike sign, which instead needs a challengeId and code.
     */
    suspend fun signSimple(signer: Signer, fullName: String?, timeZone: String): Result<SignatureAnswer>

    /**
     * documentId is nullable, so a decline need not name a single document.
     */
    suspend fun decline(signer: Signer, documentId: String?): Result<SignatureAnswer>

    suspend fun consent(
        signer: Signer,
        documentId: String,
        sha256: String,
        readToEnd: Boolean,
        consent: Boolean,
    ): Result<SignatureAnswer>

    suspend fun fieldImage(signer: Signer, path: String): Result<ByteArray>

    suspend fun saveFields(
        signer: Signer,
        documentId: String,
        sha256: String,
        values: List<Pair<String, SignatureFieldValue>>,
    ): Result<SignatureAnswer>

    /**
     * Identifies the caller by session token; id is optional and defaults to null.
     */
    data class Signer(
        val sessionToken: String,
        val id: String? = null,
    )
}
