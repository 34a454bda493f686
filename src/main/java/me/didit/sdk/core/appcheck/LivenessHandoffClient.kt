package me.didit.sdk.core.appcheck

import android.util.Log
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import me.didit.sdk.core.network.ApiConfig
import me.didit.sdk.core.utils.SdkLogger
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * POST against the liveness-handoff endpoint.
 *
 * The request body carries the App Check form parts of the [attestor] plus
 * `capture_integrity`; the session token travels in the `Session-Token` header.
 */
internal class LivenessHandoffClient(
    private val attestor: AppCheckAttestor,
    private val baseUrl: () -> String = { ApiConfig.baseUrl },
    private val client: OkHttpClient = OkHttpClient.Builder()
        .callTimeout(3_000L, TimeUnit.MILLISECONDS)
        .build(),
    // Budget for the whole handoff request, retries included.
    private val timeoutMs: Long = Companion.TIMEOUT_MS,
) {

    /** Returns the handoff id, or null when it could not be obtained. */
    suspend fun requestHandoffId(sessionToken: String, captureIntegrity: String): String? =
        withTimeoutOrNull(timeoutMs) {
            try {
                // Only a reply whose status and body mark the challenge as invalid counts as
                // retryable; a null reply (no App Check token) never does.
                sendWithChallengeRetry(
                    { reply: Pair<Int, String?>? ->
                        reply != null && isChallengeInvalidResponse(reply.first, reply.second)
                    },
                ) {
                    post(sessionToken, captureIntegrity)
                }?.let { (code, body) ->
                    handoffIdFrom(code, body).also { id ->
                        if (id == null && SdkLogger.isEnabled()) {
                            Log.w("DiditSDK", "[LivenessHandoff] No handoff: HTTP $code")
                        }
                    }
                }
            } catch (e: CancellationException) {
                // Rethrown so a timeout or cancellation is not swallowed below; withTimeoutOrNull
                // then yields null.
                throw e
            } catch (e: Exception) {
                if (SdkLogger.isEnabled()) {
                    // Only the exception class is logged, never its message.
                    Log.w("DiditSDK", "[LivenessHandoff] No handoff: ${e.javaClass.simpleName}")
                }
                null
            }
        }

    /**
     * Attests the upload and posts it; returns the HTTP status and body,
     * or null when no App Check token was produced.
     */
    private suspend fun post(sessionToken: String, captureIntegrity: String): Pair<Int, String?>? {
        val fields = attestor.attest(LivenessHandoffAppCheckUpload(sessionToken, captureIntegrity))
        // Without a token nothing is sent and the handoff ends as null.
        if (fields.token == null) return null
        val body = JsonObject()
        for ((key, value) in fields.asFormParts()) {
            body.addProperty(key, value)
        }
        // Written after the form parts, so it replaces any part of the same name.
        body.addProperty("capture_integrity", captureIntegrity)
        val request = Request.Builder()
            .url(baseUrl() + ENDPOINT)
            .post(body.toString().toRequestBody(JSON))
            .addHeader("Session-Token", sessionToken)
            .build()
        // execute() blocks, so it runs on IO; each call is capped at 3 s by the client, all
        // attempts at timeoutMs.
        return withContext(Dispatchers.IO) {
            client.newCall(request).execute().use { response ->
                response.code to response.body?.string()
            }
        }
    }

    internal companion object {
        const val TIMEOUT_MS = 10_000L
        const val ENDPOINT = "/v1/session/app-check/liveness-handoff/"
        private val JSON: MediaType = "application/json".toMediaType()
        /**
         * 8 to 128 characters of letters, digits, underscore or hyphen.
         */
        private val HANDOFF_ID = Regex("^[A-Za-z0-9_-]{8,128}$")

        /**
         * Parses the accepted liveness response (HTTP 201) and returns the
         * handoff id, or null when it is absent or malformed.
         */
        internal fun handoffIdFrom(code: Int, body: String?): String? {
            // Only 201 is accepted; a 200 with a valid id still gives null.
            if (code != 201 || body == null) return null
            // Non-object JSON, or a missing, null or non-string handoff_id, throws inside and
            // becomes null.
            return runCatching {
                JsonParser.parseString(body).asJsonObject["handoff_id"]?.asString
            }.getOrNull()?.takeIf { HANDOFF_ID.matches(it) }
        }
    }
}
