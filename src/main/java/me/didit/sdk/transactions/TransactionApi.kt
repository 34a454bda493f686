/*
 * Sends transaction submissions and lookups over HTTP, and turns each JSON reply into a
 * DiditTransactionResult or a typed DiditTransactionException. submit and fetch build their
 * requests on the IO dispatcher and pass them through DeviceFingerprintTransport for extra
 * headers. Both then hand the request to execute, which runs the call synchronously. On success
 * the body goes to parseResult; on failure it goes to transactionError. All calls share the one
 * OkHttpClient and Gson held by this object.
 */
package me.didit.sdk.transactions

import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive

import java.util.concurrent.TimeUnit

import me.didit.sdk.DiditSdk
import me.didit.sdk.core.network.DeviceFingerprintTransport
import me.didit.sdk.core.utils.SdkLogger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

object TransactionApi {
    /**
     * A single client shared by every call: connect timeout 30 seconds, read and write timeouts 60
     * seconds.
     */
    private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .build()

    private val gson: Gson = Gson()
    private val jsonMediaType = "application/json".toMediaType()

    suspend fun submit(
        baseUrl: String,
        transactionToken: String,
        payload: DiditTransactionPayload,
    ): DiditTransactionResult = withContext(Dispatchers.IO) {
        val context = DiditSdk.applicationContext
        // The serialized payload passes through enrichJsonString before it becomes the body, so
        // whatever that function adds is sent along with the payload.
        val body = DeviceFingerprintTransport.enrichJsonString(
            gson.toJson(payload),
            context,
        ).toRequestBody(jsonMediaType)

        val request = DeviceFingerprintTransport.addHeaders(
            Request.Builder()
                .url(transactionsUrl(baseUrl))
                .post(body)
                .addHeader("Content-Type", "application/json")
                .addHeader("X-Transaction-Token", transactionToken),
            context,
        ).build()

        execute(request)
    }

    /**
     * The id is appended after the trailing slash of the transactions URL, so base "api/" and id
     * "abc" give "api/v1/transactions/abc/".
     */
    suspend fun fetch(
        baseUrl: String,
        transactionToken: String,
        transactionId: String,
    ): DiditTransactionResult = withContext(Dispatchers.IO) {
        val context = DiditSdk.applicationContext
        val request = DeviceFingerprintTransport.addHeaders(
            Request.Builder()
                .url("${transactionsUrl(baseUrl)}$transactionId/")
                .get()
                .addHeader("X-Transaction-Token", transactionToken),
            context,
        ).build()

        execute(request)
    }

    private fun execute(request: Request): DiditTransactionResult {
        // Any exception from the call, timeouts included, is rethrown as Network wrapping the
        // original error.
        val response = try {
            okHttpClient.newCall(request).execute()
        } catch (error: Exception) {
            throw DiditTransactionException.Network(error)
        }

        response.use { res ->
            val text = res.body?.string()
            if (!res.isSuccessful) {
                if (SdkLogger.isEnabled) {
                    Log.e("DiditSDK", "[TransactionApi] ${request.url} failed with status ${res.code}")
                }
                throw transactionError(res.code, text)
            }
            return parseResult(text)
        }
    }

    private fun parseResult(text: String?): DiditTransactionResult {
        // A null body, unparseable text or non-object JSON ends in a Network error rather than a
        // result.
        val json = parseObject(text) ?: throw DiditTransactionException.Network(
            IllegalStateException("Empty transaction response"),
        )

        // Older responses carry the id under "uuid"
        val transactionId = json.string("transaction_id") ?: json.string("uuid") ?: throw DiditTransactionException.Network(
            IllegalStateException("Transaction response missing transaction_id"),
        )

        // travelRuleStatus prefers the top-level travel_rule_status and falls back to
        // travel_rule.status. actionRequired stays null unless action_required is an object with a
        // string type.
        val result = DiditTransactionResult(
            transactionId = transactionId,
            status = json.string("status"),
            travelRuleStatus = json.string("travel_rule_status")
                ?: json["travel_rule"]?.takeIf { it.isJsonObject }?.asJsonObject?.string("status"),
            actionRequired = json["action_required"]
                ?.takeIf { it.isJsonObject }
                ?.asJsonObject
                ?.let { action ->
                    action.string("type")?.let { type ->
                        DiditTransactionActionRequired(
                            type = type,
                            url = action.string("url"),
                            sessionId = action.string("session_id"),
                            sessionToken = action.string("session_token"),
                            status = action.string("status"),
                            widgetSessionId = action.string("widget_session_id"),
                            expiresAt = action.string("expires_at"),
                        )
                    }
                },
        )

        if (SdkLogger.isEnabled) {
            Log.i(
                "DiditSDK",
                "[TransactionApi] ${result.transactionId} status=${result.status} action=${result.actionRequired?.type ?: "none"}",
            )
        }

        return result
    }

    private fun parseObject(text: String?): JsonObject? =
        try {
            // A parse failure and valid non-object JSON, such as an array, both yield null.
            text?.let { JsonParser.parseString(it) as? JsonObject }
        } catch (error: Exception) {
            null
        }

    private fun transactionError(code: Int, body: String?): DiditTransactionException {
        val json = parseObject(body)
        // detail wins over message; failing both, the raw body is used, then "HTTP error: code",
        // so a 500 with an empty body gives "HTTP error: 500".
        val detail = json?.string("detail") ?: json?.string("message")

        val message = when {
            detail != null -> detail
            !body.isNullOrBlank() -> body
            else -> "HTTP error: $code"
        }

        // Only 400, 422, 401 and 403 map to specific exceptions; every other status becomes
        // Network.
        return when (code) {
            // Validation receives the whole parsed body as a map, which is empty when the body was
            // not a JSON object.
            400, 422 -> DiditTransactionException.Validation(json.toMap(), message)
            401, 403 -> {
                val errorCode = json?.string("code")
                // Null parts join as the text "null", so detail null and code "token_expired" give
                // "null token_expired", which contains "expired" and yields ExpiredToken.
                val haystack = listOf(detail, errorCode).joinToString(" ").lowercase()
                if (haystack.contains("expired")) {
                    DiditTransactionException.ExpiredToken(message)
                } else {
                    DiditTransactionException.InvalidToken(message)
                }
            }
            else -> DiditTransactionException.Network(IllegalStateException(message))
        }
    }

    private fun JsonObject?.toMap(): Map<String, Any> {
        if (this == null) return emptyMap()
        val map = gson.fromJson(this, Map::class.java)
        @Suppress("UNCHECKED_CAST")
        return map as Map<String, Any>
    }

    /**
     * Returns null when the key is absent or holds an object, array or JSON null; numbers and
     * booleans come back as their text.
     */
    private fun JsonObject.string(key: String): String? =
        (get(key) as? JsonPrimitive)?.asString

    /**
     * Strips every trailing slash, so "host//" becomes "host" before a path is appended.
     */
    fun normalizedBaseUrl(baseUrl: String): String =
        baseUrl.trimEnd('/')

    private fun transactionsUrl(baseUrl: String): String =
        "${normalizedBaseUrl(baseUrl)}/v1/transactions/"
}
