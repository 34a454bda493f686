package me.didit.sdk.core.appcheck

import android.util.Log
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.didit.sdk.core.network.ApiConfig
import me.didit.sdk.core.utils.SdkLogger
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Fetches the per-upload attestation challenge from POST
 * `/v1/session/app-check/challenge/`.
 *
 * Best-effort by design: any failure of the request yields
 * [ChallengeResult.Unavailable] instead of an exception. The call timeout is
 * deliberately short so the challenge request never stalls a verification.
 */
internal class AppCheckChallengeClient internal constructor(
    private val baseUrl: () -> String = { ApiConfig.baseUrl },
    private val client: OkHttpClient = OkHttpClient.Builder()
        .callTimeout(CALL_TIMEOUT_MS, TimeUnit.MILLISECONDS)
        .build()
) : AppCheckChallengeSource {

    companion object {
        const val ENDPOINT = "/v1/session/app-check/challenge/"

        /** Hard ceiling for the whole request: one tight call, no retries. */
        const val CALL_TIMEOUT_MS = 3000L

        /** Error code that marks a 429 answer as the reached challenge limit. */
        private const val LIMIT_CODE = "app_check_challenge_limit"

        private val JSON = "application/json".toMediaType()
    }

    /**
     * The `code` field of an error body; null when [body] is absent or is not
     * a JSON object carrying one.
     */
    private fun errorCode(body: String?): String? = runCatching {
        // The return exits errorCode directly. Non-object JSON, a missing or JSON-null code, or
        // any parse error throws inside runCatching and also yields null.
        JsonParser.parseString(body ?: return null).asJsonObject
            .get("code")?.asString
    }.getOrNull()

    override suspend fun fetch(sessionToken: String, purpose: String): ChallengeResult =
        try {
            // execute() blocks the calling thread, so the call runs on the IO dispatcher.
            withContext(Dispatchers.IO) {
                // baseUrl is read on every fetch, so a changed ApiConfig.baseUrl applies to the
                // next request.
                val request = Request.Builder()
                    .url(baseUrl() + ENDPOINT)
                    .post(JsonObject().apply { addProperty("purpose", purpose) }.toString().toRequestBody(JSON))
                    .addHeader("Session-Token", sessionToken)
                    .build()
                // use closes the response on every branch; the body is read once here because
                // string() consumes it.
                client.newCall(request).execute().use { response ->
                    val body = response.body?.string()
                    // Order matters: 429 is not successful, so the limit check must come before
                    // the generic failure branch.
                    when {
                        // The limit answers with a dedicated code instead of a
                        // challenge.
                        response.code == 429 && errorCode(body) == LIMIT_CODE ->
                            ChallengeResult.LimitReached
                        // Other 4xx/5xx and a 429 without the limit code are an
                        // Unavailable.
                        !response.isSuccessful -> {
                            if (SdkLogger.isEnabled) {
                                Log.w("DiditSDK", "[AppCheck] Challenge request answered HTTP ${response.code}")
                            }
                            ChallengeResult.Unavailable
                        }
                        body == null -> ChallengeResult.Unavailable
                        else -> {
                            // Malformed JSON, a non-object body or a non-string challenge throws
                            // here and ends in the outer catch as Unavailable.
                            val challenge = JsonParser.parseString(body).asJsonObject
                                .get("challenge")?.asString
                            // A missing or empty challenge is never signed.
                            if (challenge.isNullOrEmpty()) ChallengeResult.Unavailable
                            else ChallengeResult.Challenge(challenge)
                        }
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (SdkLogger.isEnabled) {
                // Only the exception class is logged, e.g. InterruptedIOException when OkHttp's
                // 3000 ms call timeout fires.
                Log.w("DiditSDK", "[AppCheck] Challenge request failed: ${e.javaClass.simpleName}")
            }
            ChallengeResult.Unavailable
        }
}
