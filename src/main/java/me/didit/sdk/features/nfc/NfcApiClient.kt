/*
 * Sends NFC passport data, JPKI certificates and NFC-skip requests to the backend as JSON POSTs
 * and turns each reply into a NextStepResponse. Each of the three suspend entry points builds a
 * map payload, moves to Dispatchers.IO and hands it to post. post adds device fingerprint data and
 * headers, runs the blocking OkHttp call inside cancellingOnNetworkLoss, and turns unsuccessful,
 * empty or invalid replies into NfcApiException. One Gson and one OkHttpClient live on the
 * singleton and are shared by every request.
 */
package me.didit.sdk.features.nfc

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.didit.sdk.DiditSdk
import me.didit.sdk.core.network.ApiConfig
import me.didit.sdk.core.network.ConnectionTrouble
import me.didit.sdk.core.network.DeferredBackendSteps
import me.didit.sdk.core.network.DeviceFingerprintTransport
import me.didit.sdk.core.network.InsufficientCredits
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.features.nfc.models.JpkiReadResult
import me.didit.sdk.features.nfc.models.NfcDataGroups
import me.didit.sdk.features.nfc.models.NfcReadResult
import me.didit.sdk.features.nfc.models.toHexString
import me.didit.sdk.models.NextStepResponse
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Shared HTTP client for NFC / JPKI backend uploads.
 *
 * `POST /v1/kyc/epassport/skip/`, `POST /v1/kyc/epassport/` and
 * `POST /v1/kyc/jpki/` share the same headers, response handling, timeouts,
 * and interceptors — this type holds them in one place.
 *
 * Connection timeout = 30 s, read/write = 120 s. When the device loses its
 * network mid-request, a `ConnectivityManager.NetworkCallback` cancels the
 * call immediately.
 */
internal object NfcApiClient {

    /**
     * Used both to encode request maps and to decode NextStepResponse bodies.
     */
    private val gson = Gson()

    /**
     * Built once when the object is first used; the three interceptors wrap every request sent
     * through this client in the order they are added, and internal visibility lets other code in
     * the module share the same client.
     */
    internal val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(120, TimeUnit.SECONDS)
        .writeTimeout(120, TimeUnit.SECONDS)
        .addInterceptor(InsufficientCredits.INSTANCE)
        .addInterceptor(ConnectionTrouble)
        .addInterceptor(DeferredBackendSteps)
        .build()

    /**
     * POST helper. Encodes [data] as JSON and returns the parsed [NextStepResponse].
     *
     * @param idempotencyKey when non-null, adds an `Idempotency-Key` header.
     * The skip path passes null.
     */
    internal fun post(
        url: String,
        sessionToken: String,
        data: Map<String, Any?>,
        context: Context,
        operation: String,
        idempotencyKey: String? = null
    ): NextStepResponse {
        // Enrichment happens before serialization, so whatever fingerprint data it adds ends up
        // inside the JSON body.
        val enrichedData = DeviceFingerprintTransport.enrichJsonPayload(data, context)
        val jsonBody = gson.toJson(enrichedData)
        val requestBody = jsonBody.toRequestBody("application/json".toMediaType())

        val requestBuilder = Request.Builder()
            .url(url)
            .post(requestBody)
            .addHeader("Session-Token", sessionToken)
            .addHeader("Content-Type", "application/json")

        // With a null key the header is omitted entirely, which is what the skip path relies on.
        if (idempotencyKey != null) {
            requestBuilder.addHeader("Idempotency-Key", idempotencyKey)
        }

        // Fingerprint headers are appended after the session and idempotency headers, and the
        // request is then frozen by build.
        val request = DeviceFingerprintTransport.addHeaders(requestBuilder, context).build()

        if (SdkLogger.isEnabled) {
            Log.d("DiditSDK", "[NfcApiClient] NFC $operation at $url")
        }

        val call = okHttpClient.newCall(request)
        // The body is read inside the cancelling block, so losing the network while the body is
        // still streaming also aborts the call; a cancelled call surfaces as an IOException thrown
        // out of post.
        val (response, responseBody) = cancellingOnNetworkLoss(context, call) { executeCall(call) }

        // The server's detail text wins over the generic message: a 402 with body {"detail":"No
        // credits"} throws NfcApiException("No credits", 402), while a non-JSON 402 body gives
        // "NFC upload failed (402)".
        if (!response.isSuccessful) {
            val errorMsg = extractErrorDetail(responseBody)
                ?: "NFC $operation failed (${response.code})"
            if (SdkLogger.isEnabled) Log.e("DiditSDK", "[NfcApiClient] NFC $operation failed: $errorMsg")
            throw NfcApiException(errorMsg, response.code)
        }

        // Status code 0 marks failures that are not tied to an HTTP error status.
        if (responseBody == null) {
            if (SdkLogger.isEnabled) Log.e("DiditSDK", "[NfcApiClient] Empty response body")
            throw NfcApiException("Empty response", 0)
        }

        val result = gson.fromJson(responseBody, NextStepResponse::class.java)

        // A 2xx reply whose valid flag is false is still treated as a failure.
        if (!result.valid) {
            if (SdkLogger.isEnabled) Log.e("DiditSDK", "[NfcApiClient] NFC $operation response invalid")
            throw NfcApiException("Invalid response", 0)
        }

        if (SdkLogger.isEnabled) {
            Log.i("DiditSDK", "[NfcApiClient] NFC $operation successful, next step: ${result.nextStepEnum}")
        }

        return result
    }

    /**
     * Execute an OkHttp call while registering a default-network callback
     * that cancels it the instant connectivity disappears.
     */
    private fun <T> cancellingOnNetworkLoss(
        context: Context,
        call: Call,
        block: () -> T
    ): T {
        // A null manager means no callback is registered and the block runs without network-loss
        // cancellation.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        var registered = false
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onLost(network: Network) {
                // Cancelling from the callback thread makes the blocked execute or string call in
                // block throw.
                call.cancel()
            }
        }

        if (connectivity != null) {
            // Any exception from registration is swallowed, so the request still runs, just
            // unwatched.
            runCatching { connectivity.registerDefaultNetworkCallback(callback) }
                .onSuccess { registered = true }
        }

        return try {
            block()
        } finally {
            // Unregistering only after a successful registration avoids an error for an unknown
            // callback; finally makes sure the callback is removed even when block throws.
            if (registered) {
                runCatching { connectivity?.unregisterNetworkCallback(callback) }
            }
        }
    }

    private fun executeCall(call: Call): Pair<Response, String?> {
        val response = call.execute()
        // string reads the whole body into memory and closes it; the second value is null only
        // when the response has no body.
        return response to response.body?.string()
    }

    private fun extractErrorDetail(body: String?): String? {
        if (body == null) return null
        return try {
            // A top-level array, a non-object detail value or unparsable text all throw here and
            // fall through to null.
            val json = JsonParser.parseString(body).asJsonObject
            json.get("detail")?.asString
        } catch (_: Exception) {
            null
        }
    }

    /** Cheap "is the device on any network?" check. */
    fun isOnline(context: Context): Boolean = runCatching {
        // Because both a missing manager and any exception default to true, this reports offline
        // only when a manager exists and has no active network.
        val cm = context.getSystemService(ConnectivityManager::class.java)
            ?: return true // no connectivity manager -> assume online
        cm.activeNetwork != null
    }.getOrDefault(true)

    /**
     * Build the JPKI upload JSON body.
     *
     * Byte arrays are hex-encoded.
     */
    fun jpkiUploadBody(result: JpkiReadResult): Map<String, Any> = mapOf(
        "challenge" to result.challenge,
        "certificates" to result.certificates.map { cert ->
            mapOf(
                "type" to cert.certificate.apiName,
                "certificate" to cert.der.toHexString(),
                "signature" to cert.signature.toHexString(),
            )
        },
    )

    /**
     * Skip NFC — `POST /v1/kyc/epassport/skip/`.
     *
     * Offloaded to [Dispatchers.IO] because the underlying OkHttp call is
     * synchronous.
     */
    suspend fun skipNfc(sessionToken: String, context: Context): NextStepResponse =
        withContext(Dispatchers.IO) {
            val url = ApiConfig.url("/v1/kyc/epassport/skip/")
            // An immutable one-entry map that carries only the current locale.
            val data = Collections.singletonMap<String, Any>(
                "locale",
                DiditSdk.languageCode,
            )
            // Skip requests carry no idempotency key.
            post(url, sessionToken, data, context, "skip")
        }

    /**
     * Upload JPKI cert chain — `POST /v1/kyc/jpki/`.
     *
     * Runs on [Dispatchers.IO]; see [skipNfc] for rationale.
     */
    suspend fun uploadJpki(
        sessionToken: String,
        result: JpkiReadResult,
        context: Context,
        idempotencyKey: String? = null
    ): NextStepResponse = withContext(Dispatchers.IO) {
        val url = ApiConfig.url("/v1/kyc/jpki/")
        // The JPKI body sends the challenge unchanged and hex-encodes each certificate's DER bytes
        // and signature.
        post(url, sessionToken, jpkiUploadBody(result), context, "JPKI upload", idempotencyKey)
    }

    /**
     * Upload NFC passport data — `POST /v1/kyc/epassport/`.
     *
     * Runs on [Dispatchers.IO]; see [skipNfc] for rationale.
     */
    suspend fun uploadNfc(
        sessionToken: String,
        nfcData: NfcReadResult,
        context: Context,
        idempotencyKey: String? = null
    ): NextStepResponse = withContext(Dispatchers.IO) {
        val url = ApiConfig.url("/v1/kyc/epassport/")

        // Only DG1, DG2, DG7 and DG11 are sent; any other group in dgs is dropped, and missing
        // groups become null.
        val dgs = NfcDataGroups(
            dg1 = nfcData.dgs["DG1"],
            dg2 = nfcData.dgs["DG2"],
            dg7 = nfcData.dgs["DG7"],
            dg11 = nfcData.dgs["DG11"],
        )

        val data = mapOf(
            "dgs" to dgs,
            "sod" to nfcData.sod,
        )

        post(url, sessionToken, data, context, "upload", idempotencyKey)
    }
}
