/*
 * Sends the SDK's phone, email, geolocation and biometric-consent requests to the verification
 * backend as JSON POSTs and turns each reply into a Kotlin Result. Each public call builds a
 * payload map and passes it to buildJsonRequest, which adds device fingerprint data and the
 * session token. The call then runs synchronously on the shared okHttpClient and is decoded,
 * usually by handleResponse. runApiCall wraps every call, so any ApiException or other Exception
 * becomes a failed Result instead of reaching the caller.
 */
package me.didit.sdk.core.network

import com.google.gson.Gson
import com.google.gson.JsonObject

import java.util.concurrent.TimeUnit

import me.didit.sdk.DiditSdk
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.features.location.GeolocationSubmitResult
import me.didit.sdk.models.NextStepResponse

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * API client for SDK verification endpoints.
 */
internal object VerificationApi {

    /**
     * One Gson instance both serialises every request payload and parses every response and error
     * body.
     */
    private val gson = Gson()
    private val jsonMediaType = "application/json".toMediaType()

    /**
     * OkHttp runs the three interceptors on every call in the order they are added. The connect
     * timeout is 30 seconds, and reads and writes may each take up to 60 seconds.
     */
    internal val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .addInterceptor(InsufficientCredits.INSTANCE)
        .addInterceptor(ConnectionTrouble)
        .addInterceptor(DeferredBackendSteps)
        .build()

    // ──────────────────────────────────────────────────────────────
    // PHONE
    // ──────────────────────────────────────────────────────────────

    suspend fun phoneVerify(
        sessionToken: String,
        phoneNumber: String,
        locale: String,
        preferredChannel: String,
        deviceId: String
    ): Result<PhoneVerifyResponse> = runApiCall {
        // Only this request puts device details in the body: a literal platform and app version,
        // plus the model and OS release read from android.os.Build at call time.
        val body = mapOf(
            "phone_number" to phoneNumber,
            "locale" to locale,
            "preferred_channel" to preferredChannel,
            "device_id" to deviceId,
            "device_platform" to "android",
            "device_model" to android.os.Build.MODEL,
            "os_version" to android.os.Build.VERSION.RELEASE,
            "app_version" to "1.0.0"
        )
        // The deviceId appears twice: once in the body, and once passed on for buildJsonRequest's
        // fingerprint headers.
        val request = buildJsonRequest(ApiConfig.url("/v1/phone/verify/"), body, sessionToken, deviceId)
        handleResponse(okHttpClient.newCall(request).execute(), PhoneVerifyResponse::class.java)
    }

    suspend fun phoneVerifyCheck(
        sessionToken: String,
        phoneNumber: String,
        code: String,
        locale: String,
        deviceId: String
    ): Result<NextStepResponse> = runApiCall {
        // The check body has no device fields; deviceId reaches the server only through the
        // fingerprint headers added in buildJsonRequest.
        val body = mapOf(
            "phone_number" to phoneNumber,
            "code" to code,
            "locale" to locale
        )
        val request = buildJsonRequest(ApiConfig.url("/v1/phone/verify/check/"), body, sessionToken, deviceId)
        handleResponse(okHttpClient.newCall(request).execute(), NextStepResponse::class.java)
    }

    // ──────────────────────────────────────────────────────────────
    // EMAIL
    // ──────────────────────────────────────────────────────────────

    suspend fun emailVerify(
        sessionToken: String,
        email: String,
        locale: String,
        deviceId: String
    ): Result<EmailVerifyResponse> = runApiCall {
        // Unlike the phone flow, the body has no delivery channel or device fields.
        val body = mapOf(
            "email" to email,
            "locale" to locale
        )
        val request = buildJsonRequest(ApiConfig.url("/v1/email/verify/"), body, sessionToken, deviceId)
        handleResponse(okHttpClient.newCall(request).execute(), EmailVerifyResponse::class.java)
    }

    suspend fun emailVerifyCheck(
        sessionToken: String,
        email: String,
        code: String,
        locale: String,
        deviceId: String
    ): Result<NextStepResponse> = runApiCall {
        val body = mapOf(
            "email" to email,
            "code" to code,
            "locale" to locale
        )
        val request = buildJsonRequest(
            ApiConfig.url("/v1/email/verify/check/"), body, sessionToken, deviceId
        )
        handleResponse(okHttpClient.newCall(request).execute(), NextStepResponse::class.java)
    }

    // ──────────────────────────────────────────────────────────────
    // GEOLOCATION
    // ──────────────────────────────────────────────────────────────

    suspend fun geolocationSubmit(
        sessionToken: String,
        requestBody: Map<String, Any?>,
        deviceId: String
    ): Result<GeolocationSubmitResult> = runApiCall {
        // The caller's map is sent as given, apart from the fingerprint enrichment done in
        // buildJsonRequest.
        val request = buildJsonRequest(ApiConfig.url("/v2/geolocation/"), requestBody, sessionToken, deviceId)
        // use closes the response once the body has been read or an exception has been thrown.
        okHttpClient.newCall(request).execute().use { resp ->
            val bodyString = resp.body?.string()
            // Errors here take their message from ApiErrorBody rather than parseErrorMessage, and
            // carry no parsed JsonObject body, unlike handleResponse.
            if (!resp.isSuccessful) {
                throw ApiException(
                    resp.code,
                    ApiErrorBody.message(bodyString, resp.code),
                    ApiErrorCodes.parse(bodyString)
                )
            }
            if (bodyString == null) throw ApiException(resp.code, "Empty response body")
            // The raw string is decoded by GeolocationSubmitResult.parse rather than by Gson.
            GeolocationSubmitResult.parse(bodyString)
        }
    }

    // ──────────────────────────────────────────────────────────────
    // BIOMETRIC CONSENT
    // ──────────────────────────────────────────────────────────────

    suspend fun biometricConsentSubmit(
        sessionToken: String,
        requestBody: Map<String, Any?>,
        deviceId: String,
        userAgent: String
    ): Result<JsonObject> = runApiCall {
        // OkHttp's header() replaces any User-Agent already on the built request, so the caller's
        // value wins over one set by the fingerprint headers.
        val request = buildJsonRequest(ApiConfig.url("/v1/session/biometric-consent/"), requestBody, sessionToken, deviceId)
            .newBuilder().header("User-Agent", userAgent).build()
        okHttpClient.newCall(request).execute().use { resp ->
            handleResponse(resp, JsonObject::class.java)
        }
    }

    // ──────────────────────────────────────────────────────────────
    // SHARED HELPERS
    // ──────────────────────────────────────────────────────────────

    private fun buildJsonRequest(
        url: String,
        payload: Map<String, Any?>,
        sessionToken: String,
        deviceId: String
    ): Request {
        // The application context is read on every request, so DiditSdk must already hold it
        // before any call is made.
        val appContext = DiditSdk.getApplicationContext()
        // The enriched map, not the caller's original, is what gets serialised into the body.
        val enrichedPayload = DeviceFingerprintTransport.enrichJsonPayload(payload, appContext)

        // The fingerprint headers are applied last, to a builder that already has the URL, body
        // and session token.
        return Request.Builder()
            .url(url)
            .post(gson.toJson(enrichedPayload).toRequestBody(jsonMediaType))
            .addHeader("Content-Type", "application/json")
            .addHeader("Session-Token", sessionToken)
            .let { DeviceFingerprintTransport.addHeaders(it, appContext, deviceId) }
            .build()
    }

    /**
     * The body is read into a string once at the start, because it can be consumed only once and
     * both the error path and the success path need it.
     */
    private fun <T> handleResponse(resp: Response, clazz: Class<T>): T {
        val bodyString = resp.body?.string()
        if (!resp.isSuccessful) {
            val errorMessage = parseErrorMessage(bodyString, resp.code)
            // If the error body is not a JSON object, the exception is still thrown, just without
            // a parsed body.
            val errorBody = try {
                gson.fromJson(bodyString, JsonObject::class.java)
            } catch (_: Throwable) {
                null
            }
            throw ApiException(
                resp.code,
                errorMessage,
                ApiErrorCodes.parse(bodyString),
                errorBody
            )
        }

        // A successful status with no body counts as an error, so callers never get a value that
        // was never parsed.
        if (bodyString == null) {
            throw ApiException(resp.code, "Empty response body")
        }

        return gson.fromJson(bodyString, clazz)
    }

    /**
     * The first match wins. For example, a 400 with {"detail":"x","code":["y"]} yields "x", and
     * {"email":["Invalid."]} yields "Invalid.". A JSON array or non-JSON text fails to parse as a
     * Map, so the catch returns "Request failed with status 400".
     */
    private fun parseErrorMessage(bodyString: String?, statusCode: Int): String {
        if (bodyString == null) return "Request failed with status $statusCode"
        return try {
            val parsed = gson.fromJson(bodyString, Map::class.java) as? Map<String, Any?>
            if (parsed != null) {
                // A detail that is not a string is skipped; for the list fields, only the first
                // entry is used.
                parsed["detail"] as? String
                    ?: (parsed["phone_number"] as? List<*>)?.firstOrNull()?.toString()
                    ?: (parsed["email"] as? List<*>)?.firstOrNull()?.toString()
                    ?: (parsed["code"] as? List<*>)?.firstOrNull()?.toString()
                    ?: "Request failed with status $statusCode"
            } else {
                "Request failed with status $statusCode"
            }
        } catch (_: Exception) {
            "Request failed with status $statusCode"
        }
    }

    /**
     * Wrap an API call in a [Result], logging ApiException at ERROR and
     * unknown exceptions separately. The body returns the call's value.
     */
    private suspend fun <T> runApiCall(block: suspend () -> T): Result<T> {
        // ApiException is caught before the general Exception handler, so backend errors are
        // logged with their status code while everything else is logged as a network error.
        return try {
            Result.success(block())
        } catch (e: ApiException) {
            // Logging happens only when SdkLogger is enabled; the failure is returned either way.
            if (SdkLogger.isEnabled()) android.util.Log.e(
                "DiditSDK",
                "[VerificationApi] API error ${e.statusCode}: ${e.message}"
            )
            Result.failure(e)
        } catch (e: Exception) {
            if (SdkLogger.isEnabled()) android.util.Log.e(
                "DiditSDK",
                "[VerificationApi] Network error: ${e.message}"
            )
            Result.failure(e)
        }
    }
}
