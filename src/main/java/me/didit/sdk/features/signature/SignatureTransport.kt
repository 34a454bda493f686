package me.didit.sdk.features.signature

import unnamed.SignatureFieldValue

/**
 * Every call returns a Result, so failures arrive as values rather than thrown exceptions.
 */
internal interface SignatureTransport {

    suspend fun status(signer: Signer): Result<SignatureTokenFormState>

    suspend fun reopen(signer: Signer): Result<SignatureTokenFormState>

    suspend fun proceed(signer: Signer): Result<SignatureTokenFormState>

    suspend fun document(signer: Signer, documentId: String): Result<SignatureDocumentResult>

    suspend fun sendCode(signer: Signer, resend: Boolean): Result<SignatureSendCodeResult>

    suspend fun sign(
        signer: Signer,
        documentId: String,
        code: String,
        mark: String,
    ): Result<SignatureSignResult>

    /**
     * Unlike sign, this variant carries no code.
     */
    suspend fun signSimple(signer: Signer, documentId: String, mark: String): Result<SignatureSignResult>

    suspend fun decline(signer: Signer, reason: String): Result<Unit>

    suspend fun consent(
        signer: Signer,
        documentId: String,
        declaration: String,
        accepted: Boolean,
        finalConsent: Boolean,
    ): Result<SignatureConsentResult>

    suspend fun fieldImage(signer: Signer, fieldId: String): Result<SignatureImageResult>

    suspend fun saveFields(
        signer: Signer,
        documentId: String,
        fieldId: String,
        values: List<SignatureFieldValue>,
    ): Result<SignatureFieldResult>

    /**
     * Identifies the caller by session token; id may be omitted and defaults to null.
     */
    data class Signer(
        val sessionToken: String,
        val id: String? = null,
    )
}
