package me.didit.sdk.features.bank

import me.didit.sdk.DiditSdk
import me.didit.sdk.core.network.ApiConfig
import me.didit.sdk.core.network.ApiException
import me.didit.sdk.core.network.DeviceFingerprintTransport
import me.didit.sdk.core.network.SessionJsonClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * HTTP helpers for the bank-verification fallback. Answers from [post] and [upload] are routed
 * through [status], which decodes them with [BankApi.parseStatus].
 */
internal object BankFallbackApi {

    /**
     * Error codes of a 400 that is decoded as a status answer instead of rethrown, provided its body
     * carries `bank_verification_id` and a `connection` object.
     */
    private val statusRefusals = setOf(
        "microdeposit_amounts_incorrect",
        "not_a_bank_statement",
        "statement_holder_missing",
        "statement_too_old",
    )

    /**
     * Executes [request] and decodes the answer through [BankApi.parseStatus].
     *
     * @throws ApiException on any failed request other than a refusal described by [statusRefusals], or
     *   when a decoded value lacks a verification id or a next action.
     */
    fun status(request: Request): BankAnswer<BankStatus> {
        // A refusal 400 whose body carries `bank_verification_id` and a `connection` object is
        // decoded like a success, so the caller gets the status instead of an error. Any other
        // failure is rethrown.
        val body = try {
            SessionJsonClient.execute(request)
        } catch (e: ApiException) {
            val err = e.responseBody
            if (e.statusCode != 400 || e.errorCode !in statusRefusals ||
                err?.has("bank_verification_id") != true ||
                err.get("connection")?.isJsonObject != true
            ) throw e
            err
        }
        val answer = BankApi.parseStatus(body)
        // Only `Value` answers are checked here; other answer kinds pass through unchanged. The
        // 200 code reflects that the response itself was received.
        if (answer is BankAnswer.Value &&
            (answer.value.verificationId.isNullOrBlank() || answer.value.nextAction.isNullOrBlank())
        ) throw ApiException(200, "Bank status response is incomplete", "invalid_bank_status")
        return answer
    }

    /** `POST`s the JSON [body] to the base URL + [path] and decodes the answer via [status]. */
    suspend fun post(path: String, token: String, body: Map<String, Any?>): Result<BankAnswer<BankStatus>> =
        SessionJsonClient.call("BankFallbackApi") {
            status(SessionJsonClient.post(ApiConfig.url(path), body, token))
        }

    /** Uploads a bank statement as multipart (`document`, `locale`, optional `country`) and decodes the answer via [status]. */
    suspend fun upload(token: String, country: String?, statement: BankStatement): Result<BankAnswer<BankStatus>> =
        SessionJsonClient.call("BankFallbackApi") {
            // These checks run before any request is built, so nothing is sent for an empty
            // statement or an unlisted MIME type.
            require(statement.mimeType in BankStatement.MIME_TYPES && statement.bytes.isNotEmpty())
            // The size cap depends on the MIME type.
            require(statement.bytes.size <= BankStatement.limitBytes(statement.mimeType))
            val documentBody = statement.bytes.toRequestBody(statement.mimeType.toMediaType())
            val payload = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("document", "statement.${statement.extension}", documentBody)
                .addFormDataPart("locale", DiditSdk.languageCode)
            // A null or blank country is left out of the form rather than sent empty.
            if (!country.isNullOrBlank()) payload.addFormDataPart("country", country)
            // Fingerprint parts must go in before `build()`, since the built body no longer takes
            // parts.
            DeviceFingerprintTransport.addMultipartPayload(payload, DiditSdk.applicationContext)
            val multipart = payload.build()
            val request = Request.Builder()
                .url(ApiConfig.url("/v2/session/bank-verification/statement/"))
                .header("Session-Token", token)
                .post(SessionJsonClient.oneShot(multipart))
            status(DeviceFingerprintTransport.addHeaders(request, DiditSdk.applicationContext).build())
        }
}
