package me.didit.sdk.features.signature

/**
 * The signature session as the server last described it (see SignatureApi.parse).
 */
data class SignatureReceipt(
    val id: String,
    /** The server's stage: "code", "signing", "signed", "declined", ... */
    val stage: String,
    val qualified: Boolean,
    val signerName: String,
    /** The signer's session, sent back as signer_session_id. */
    val signerId: String?,
    val requiredSignerIds: List<String>,
    /** The confirmation code goes out by email rather than by SMS. */
    val codeByEmail: Boolean,
    val requireReadToEnd: Boolean,
    val consentPerDocument: Boolean,
    val documents: List<SignatureDocument>,
    /** Declined by the signer (rather than the route being invalid for another reason). */
    val declinedByPerson: Boolean,
    val documentChanged: Boolean,
    val challengeId: String?,
    /** Why signing failed (the server's validation reason), or null. */
    val signingProblem: String?,
    val attemptsRemaining: Int?,
    val sendsRemaining: Int?,
    val adoption: SignatureAdoption?,
    /** One-tap signing: no code is needed. */
    val simple: Boolean,
    val signerNameRequired: Boolean,
    val requiredCompanyName: String? = null,
    val codeDestination: String? = null,
    val emailSignedCopy: Boolean = true,
    val linkValidityDays: Int? = null,
    val signedAt: Long? = null,
    /** Local epoch milliseconds when the code expires, or null. */
    val challengeExpiresIn: Long? = null,
    /** Local epoch milliseconds when a new code may be asked for, or null. */
    val codeResendAt: Long? = null,
    val supportUrl: String? = null,
) {
    /** The receipt as SignatureApi reads it from the server's envelope. */
    constructor(
        id: String,
        stage: String,
        isQualified: Boolean,
        signerName: String,
        requiredCompanyName: String?,
        smsCode: Boolean,
        codeDestination: String?,
        requireReadToEnd: Boolean,
        consentPerDocument: Boolean,
        emailSignedCopy: Boolean,
        linkValidityDays: Int?,
        documents: List<SignatureDocument>,
        signedAt: Long?,
        routeInvalid: Boolean,
        documentChanged: Boolean,
        challengeId: String?,
        challengeExpiresIn: Long?,
        codeResendAt: Long?,
        codeBlockReason: String?,
        codeAttemptsLeft: Int?,
        codeSendsLeft: Int?,
        decisionSessionId: String?,
        requiredSignerIds: List<String>,
        supportUrl: String?,
        adoptedSignature: SignatureAdoption?,
        requiresCode: Boolean,
        nameRequiredToSign: Boolean,
    ) : this(
        id = id, stage = stage, qualified = isQualified, signerName = signerName,
        signerId = decisionSessionId, requiredSignerIds = requiredSignerIds,
        // SignatureApi sets smsCode when the channel is not SMS.
        codeByEmail = smsCode,
        requireReadToEnd = requireReadToEnd, consentPerDocument = consentPerDocument,
        documents = documents, declinedByPerson = routeInvalid, documentChanged = documentChanged,
        challengeId = challengeId, signingProblem = codeBlockReason,
        attemptsRemaining = codeAttemptsLeft, sendsRemaining = codeSendsLeft,
        adoption = adoptedSignature, simple = !requiresCode, signerNameRequired = nameRequiredToSign,
        requiredCompanyName = requiredCompanyName, codeDestination = codeDestination,
        emailSignedCopy = emailSignedCopy, linkValidityDays = linkValidityDays, signedAt = signedAt,
        challengeExpiresIn = challengeExpiresIn, codeResendAt = codeResendAt,
        supportUrl = supportUrl,
    )

    /** Some document is signed by filling its fields. */
    val hasFields: Boolean
        get() = documents.any { it.hasFields }
}
