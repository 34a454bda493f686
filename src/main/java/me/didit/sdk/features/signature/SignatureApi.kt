package me.didit.sdk.features.signature

import com.google.gson.Gson
import com.google.gson.JsonObject

import java.security.MessageDigest

import me.didit.sdk.DiditSdk
import me.didit.sdk.core.network.ApiConfig
import me.didit.sdk.core.network.SdkUserAgent
import me.didit.sdk.core.network.SessionJsonClient
import me.didit.sdk.features.signature.SignatureTransport.Signer
import me.didit.sdk.models.NextStepResponse

import okhttp3.Request
import okhttp3.Response

/**
 * The signature session endpoints. Every request carries the signer's
 * session token and its `signer_session_id`.
 */
internal object SignatureApi : SignatureTransport {

    private const val TAG = "SignatureApi"

    private val gson = Gson()

    /**
     * Interval between polls while signing, in milliseconds: 2 seconds.
     */
    internal const val SIGNING_POLL_MS = 2_000L

    /** Simple signature level; any other level requires a code unless the server says otherwise. */
    private const val LEVEL_SIMPLE = "simple"

    /** Qualified electronic signature level. */
    const val LEVEL_QUALIFIED = "qes"

    /** Field naming the signer's session, sent with every request. */
    private const val SIGNER = "signer_session_id"

    /** Source format of documents that started as Word files. */
    private const val FORMAT_WORD = "docx"

    /**
     * Signer capacity under which a company name is carried into the receipt.
     */
    private const val CAPACITY_COMPANY = "company"

    /** Code delivery by SMS. */
    private const val CHANNEL_SMS = "sms"

    /** Server warning codes. */
    private const val WARNING_DOCUMENT_CHANGED = "SIGNATURE_DOCUMENT_CHANGED"
    /**
     * A receipt with a decline time is marked route-invalid only when every warning carries this
     * code. An empty or absent warning list also counts, since `all` is true on no elements.
     */
    private const val WARNING_DECLINED = "SIGNATURE_DECLINED"

    override suspend fun proceed(signer: Signer): Result<NextStepResponse> =
        SessionJsonClient.call(TAG) {
            // Continuing sends no fields beyond the signer's session id.
            val request = postRequest("/v2/session/signature/continue/", signer, emptyMap())
            gson.fromJson(SessionJsonClient.execute(request), NextStepResponse::class.java)
        }

    override suspend fun reopen(signer: Signer): Result<SignatureAnswer> =
        post("/v2/session/signature/reopen/", signer)

    override suspend fun status(signer: Signer): Result<SignatureAnswer> =
        SessionJsonClient.call(TAG) {
            answer(get("/v2/session/signature/", signer))
        }

    override suspend fun document(
        signer: Signer,
        documentId: String,
    ): Result<SignatureFile> = SessionJsonClient.call(TAG) {
        val request = get(ApiConfig.Endpoints.signatureDocument(documentId), signer)
        SessionJsonClient.execute(request) { response ->
            val body = response.body
            // A JSON body is a step envelope rather than the file.
            if (body?.contentType()?.subtype == "json") {
                // Parsing happens only here, so a JSON reply never yields a `Pdf` result.
                return@execute SignatureFile.StepAdvanced(
                    gson.fromJson(SessionJsonClient.readObject(response), NextStepResponse::class.java),
                )
            }
            // A response with no body yields an empty array, and the digest below is then taken
            // over zero bytes.
            val bytes = body?.bytes() ?: ByteArray(0)
            // The hex digest of exactly the bytes received.
            val digest = sha256(bytes)
            SignatureFile.Pdf(bytes, digest)
        }
    }

    override suspend fun fieldImage(signer: Signer, path: String): Result<ByteArray> =
        SessionJsonClient.call(TAG) {
            // Fetched with the signer's session token, like the document.
            SessionJsonClient.execute(get(path, signer)) { response ->
                response.body?.bytes() ?: ByteArray(0)
            }
        }

    override suspend fun saveFields(
        signer: Signer,
        documentId: String,
        sha256: String,
        values: List<Pair<String, SignatureFieldValue>>,
    ): Result<SignatureAnswer> = SessionJsonClient.call(TAG) {
        // Throws before any request is built when the SDK has no application context.
        val context = DiditSdk.applicationContext ?: error("The SDK has no context")
        // The values and the document digest go out in one multipart request.
        val request = postRequest(
            path = SignatureFields.valuesPath(documentId),
            signer = signer,
            body = SignatureFields.valuesBody(context, sha256, values),
            multipart = true,
        )
        answer(request)
    }

    override suspend fun consent(
        signer: Signer,
        documentId: String,
        sha256: String,
        readToEnd: Boolean,
        consent: Boolean,
    ): Result<SignatureAnswer> = post(
        path = ApiConfig.Endpoints.signatureConsent(documentId),
        signer = signer,
        body = mapOf(
            "sha256_original" to sha256,
            "read_to_end" to readToEnd,
            "consent" to consent,
        ),
    )

    override suspend fun sendCode(
        signer: Signer,
        resend: Boolean,
    ): Result<SignatureAnswer> = post(
        path = "/v2/session/signature/code/",
        signer = signer,
        body = SignatureFields.codeBody(resend),
    )

    override suspend fun sign(
        signer: Signer,
        challengeId: String,
        code: String,
        signature: String,
    ): Result<SignatureAnswer> = post(
        path = "/v2/session/signature/sign/",
        signer = signer,
        body = mapOf("challenge_id" to challengeId, "code" to code) +
            SignatureFields.signBody(signature),
    )

    override suspend fun signSimple(
        signer: Signer,
        fullName: String?,
        timeZone: String,
    ): Result<SignatureAnswer> = post(
        path = "/v2/session/signature/sign/",
        signer = signer,
        body = SignatureFields.simpleSignBody(fullName, timeZone),
    )

    override suspend fun decline(signer: Signer, documentId: String?): Result<SignatureAnswer> =
        post(
            path = "/v2/session/signature/decline/",
            signer = signer,
            body = mapOf("document_id" to documentId),
        )

    private suspend fun post(
        path: String,
        signer: Signer,
        body: Map<String, Any?> = emptyMap(),
    ): Result<SignatureAnswer> = SessionJsonClient.call(TAG) {
        answer(postRequest(path, signer, body))
    }

    /** Executes a request and parses its body as a signature answer. */
    private fun answer(request: Request): SignatureAnswer =
        SessionJsonClient.execute(request) { response ->
            parse(SessionJsonClient.readObject(response), clockOffset(response))
        }

    private fun get(path: String, signer: Signer): Request =
        withFields(
            SessionJsonClient.get(ApiConfig.url(path), signer.sessionToken, mapOf(SIGNER to signer.id)),
        )

    private fun postRequest(
        path: String,
        signer: Signer,
        body: Map<String, Any?>,
        multipart: Boolean = false,
    ): Request {
        val fields = buildMap {
            // Null values are dropped, so an unset field is left out of the request instead of
            // being sent as null.
            body.forEach { (key, value) -> if (value != null) put(key, value) }
            // Put after the caller's entries, so any `signer_session_id` key in `body` is always
            // replaced by the signer's own id.
            put(SIGNER, signer.id)
        }
        return withFields(
            SessionJsonClient.post(ApiConfig.url(path), fields, signer.sessionToken, multipart),
        )
    }

    /**
     * `header` replaces any value already set, so this User-Agent wins over one the client may
     * have added.
     */
    private fun withFields(request: Request): Request =
        request.newBuilder()
            .header("X-Didit-Signature-Fields", "1")
            .header("User-Agent", SdkUserAgent.INSTANCE.value)
            .build()

    /**
     * Reads a signature envelope. Without `documents`, a primitive `next_step`
     * is a step hand-off; anything else is read as a receipt. [clockOffset] is
     * how far the server clock runs from this one.
     */
    fun parse(json: JsonObject, clockOffset: Long = 0L): SignatureAnswer {
        // `has` is true for a key present with a null value, so any `documents` key, even null,
        // sends the envelope down the receipt path. A `next_step` object or array is not a
        // hand-off either.
        if (!json.has("documents") && json["next_step"].let { it != null && it.isJsonPrimitive }) {
            return SignatureAnswer.StepAdvanced(
                gson.fromJson(json, NextStepResponse::class.java),
            )
        }
        // Any field absent from the JSON stays null here. The defaults are applied below.
        val raw = gson.fromJson(json, SignatureReceiptRaw::class.java)
        // Absent flow flags resolve to the conservative side: read-to-end,
        // consent per document and the emailed copy all hold.
        val config = raw.config ?: SignatureReceiptRaw.Config()
        // An explicit channel in the config takes precedence over the one echoed in the
        // confirmation.
        val codeChannel = config.codeChannel ?: raw.confirmation?.channel
        // Without an explicit flag, every level but the simple one needs a code.
        val requiresCode = raw.requiresCode ?: (raw.level != LEVEL_SIMPLE)
        return SignatureAnswer.Attempt(
            SignatureReceipt(
                id = raw.id.orEmpty(),
                stage = raw.stage.orEmpty(),
                isQualified = raw.level == LEVEL_QUALIFIED,
                signerName = raw.signer?.name.orEmpty(),
                requiredCompanyName = raw.signer?.company?.takeIf {
                    // The company name is kept only for a signer acting in the company capacity.
                    // Otherwise, or when the name is blank, it is null.
                    raw.signer?.capacity == CAPACITY_COMPANY && it.isNotBlank()
                },
                smsCode = codeChannel != CHANNEL_SMS,
                codeDestination = raw.confirmation?.destination?.takeIf { it.isNotBlank() },
                requireReadToEnd = config.requireReadToEnd ?: true,
                consentPerDocument = config.consentPerDocument ?: true,
                emailSignedCopy = (config.emailSignedCopy ?: true) &&
                    raw.emailUnavailableReason == null,
                linkValidityDays = config.linkValidityDays,
                documents = raw.documents.orEmpty().mapNotNull { document ->
                    val id = document.id?.takeIf { it.isNotEmpty() }
                        ?: return@mapNotNull null
                    // Documents with a null or empty id were skipped above. A missing page count
                    // reads as a single page.
                    SignatureDocument(
                        id = id,
                        title = document.title.orEmpty(),
                        pages = document.pages ?: 1,
                        consented = document.consentedAt != null,
                        fields = SignatureFields.parse(document.mode, document.fields),
                        fromWord = document.sourceFormat == FORMAT_WORD,
                        sha256 = document.sha256?.takeIf { it.isNotEmpty() },
                    )
                },
                signedAt = parseServerTime(raw.signedAt),
                routeInvalid = raw.declinedAt != null &&
                    raw.warnings.orEmpty().all { it.code == WARNING_DECLINED },
                documentChanged = raw.warnings.orEmpty()
                    .any { it.code == WARNING_DOCUMENT_CHANGED },
                challengeId = raw.challengeId?.takeIf { it.isNotEmpty() },
                // Server instants, shifted onto the local clock by the offset
                // taken from the response's Date header.
                challengeExpiresIn =
                    parseServerTime(raw.codeExpiresAt)?.let { it - clockOffset },
                codeResendAt =
                    parseServerTime(raw.resendAfter)?.let { it - clockOffset },
                codeBlockReason = raw.validation?.reason,
                codeAttemptsLeft = raw.attemptsRemaining,
                codeSendsLeft = raw.sendsRemaining,
                decisionSessionId = raw.signer?.identitySessionId,
                requiredSignerIds = config.requiredSignerIds.orEmpty(),
                supportUrl = raw.supportUrl?.takeIf { it.isNotBlank() }
                    ?: raw.supportEmail?.takeIf { it.isNotBlank() }?.let { "mailto:$it" },
                // The signature already adopted, if any.
                adoptedSignature = SignatureFields.adoption(raw.adoptedSignature),
                requiresCode = requiresCode,
                // A name is only demanded when no code is, and only when the
                // server says so explicitly.
                nameRequiredToSign = !requiresCode &&
                    raw.signerNameRequired == true,
            ),
        )
    }

    /**
     * How far the server clock runs behind or ahead of this one,
     * from the response's Date header.
     */
    private fun clockOffset(response: Response): Long {
        // A missing or unparseable Date header gives an offset of 0, so server instants are used
        // as they come. The header has whole-second precision, so the offset is only good to about
        // a second.
        val header = response.headers.getDate("Date") ?: return 0
        // Positive when the server runs ahead. For example, a Date of 12:00:05 read at a local
        // 12:00:00 gives +5000 ms.
        return header.time - System.currentTimeMillis()
    }

    /**
     * Always 64 lowercase hex characters, the empty input included. `%02x` prints a negative byte
     * such as -1 as "ff".
     */
    fun sha256(bytes: ByteArray): String =
        MessageDigest.getInstance("SHA-256").digest(bytes)
            .joinToString(separator = "") { byte -> "%02x".format(byte) }
}
