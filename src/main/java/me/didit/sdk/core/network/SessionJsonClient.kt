/*
 * Builds session-token authenticated JSON requests and runs them on one shared OkHttp client.
 * Callers build a Request with get or post, both of which add device fingerprint headers, then
 * pass it to execute inside a call block. execute blocks on the network and turns any non-success
 * status into an ApiException. call moves that work onto the IO dispatcher and wraps the outcome
 * in a Result, logging failures when SDK logging is enabled.
 */
package me.didit.sdk.core.network

import android.util.Log

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.didit.sdk.DiditSdk
import me.didit.sdk.core.utils.SdkLogger

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import okio.BufferedSink

/**
 * Shared transport for session-authenticated SDK JSON requests.
 */
internal object SessionJsonClient {
    /**
     * One client shared by every request; its interceptors run in the order they are added.
     */
    private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .addInterceptor(InsufficientCredits.INSTANCE)
        .addInterceptor(ConnectionTrouble)
        .addInterceptor(DeferredBackendSteps)
        .build()

    private val gson = Gson()
    /**
     * Plain Gson drops map entries whose value is null, while this instance writes them as JSON
     * null, so {"a": null} survives only here.
     */
    private val nullsGson: Gson = GsonBuilder().serializeNulls().create()
    private val jsonMediaType = "application/json".toMediaType()

    /**
     * Yields null both for a missing body and for text that is not valid JSON, so callers never
     * see a parse exception.
     */
    private fun parseJson(raw: String?): JsonElement? =
        raw?.let { runCatching { JsonParser.parseString(it) }.getOrNull() }

    /**
     * The result is a Result rather than a thrown exception; an ApiException is logged with its
     * HTTP status and any other Exception as a network error.
     */
    suspend fun <T> call(tag: String, block: suspend () -> T): Result<T> {
        return withContext(Dispatchers.IO) {
            try {
                Result.success(block())
            } catch (exception: ApiException) {
                if (SdkLogger.isEnabled) {
                    Log.e("DiditSDK", "[$tag] API error ${exception.statusCode}: ${exception.message}")
                }
                Result.failure(exception)
            } catch (throwable: Exception) {
                if (SdkLogger.isEnabled) {
                    Log.e("DiditSDK", "[$tag] Network error: ${throwable.message}")
                }
                Result.failure(throwable)
            }
        }
    }

    /**
     * Blocks the calling thread, so run it inside call. The response is closed once parse returns,
     * so parse must read the body before then.
     */
    fun <T> execute(request: Request, parse: (Response) -> T): T {
        okHttpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                val raw = response.body?.string()
                // The raw error body feeds the message, the error codes and, when it parses as a
                // JSON object, the attached object (otherwise null).
                throw ApiException(
                    response.code,
                    ApiErrorBody.message(raw, response.code),
                    ApiErrorCodes.parse(raw),
                    parseJson(raw)
                        ?.takeIf { it.isJsonObject }
                        ?.asJsonObject,
                )
            }
            return parse(response)
        }
    }

    fun get(
        urlString: String,
        authorization: String,
        params: Map<String, String?> = emptyMap(),
    ): Request {
        val baseUrl = urlString.toHttpUrl().newBuilder()
        // Null values are skipped, so mapOf("a" to "1", "b" to null) yields only ?a=1.
        params.forEach { (name, value) -> value?.let { baseUrl.addQueryParameter(name, it) } }
        val url = baseUrl.build()

        val requestBuilder = Request.Builder()
            .url(url)
            .get()
            .addHeader("Session-Token", authorization)
        return DeviceFingerprintTransport.addHeaders(requestBuilder, DiditSdk.applicationContext).build()
    }

    /** Marks the body as one-shot so it is written at most once. */
    fun oneShot(body: RequestBody): RequestBody = object : RequestBody() {
        override fun contentType(): MediaType? = body.contentType()

        override fun contentLength(): Long = body.contentLength()

        // OkHttp does not resend a one-shot body, so a retry or redirect cannot write the payload
        // a second time.
        override fun isOneShot(): Boolean = true

        override fun writeTo(sink: BufferedSink) {
            body.writeTo(sink)
        }
    }

    fun post(
        urlString: String,
        body: Map<String, Any?>,
        authorization: String,
        serializeNulls: Boolean = false,
    ): Request {
        val applicationContext = DiditSdk.applicationContext
        val serializer = if (serializeNulls) nullsGson else gson
        // Fingerprint fields are merged into the map before serialization, so they follow the same
        // null rule as the caller's entries.
        val jsonPayload = DeviceFingerprintTransport.enrichJsonPayload(body, applicationContext)
        val json = serializer.toJson(jsonPayload)
        val requestBody = oneShot(json.toRequestBody(jsonMediaType))

        val requestBuilder = Request.Builder()
            .url(urlString)
            .post(requestBody)
            .addHeader("Content-Type", "application/json")
            .addHeader("Session-Token", authorization)

        return DeviceFingerprintTransport.addHeaders(requestBuilder, applicationContext).build()
    }

    /**
     * Any body that is not a JSON object, such as "[]" or malformed text on a 200, raises an
     * ApiException carrying that status code.
     */
    fun readObject(response: Response): JsonObject {
        return parseJson(response.body?.string())
            ?.takeIf { it.isJsonObject }
            ?.asJsonObject
            ?: throw ApiException(response.code, "Unexpected response body")
    }

    fun execute(request: Request): JsonObject = execute(request, ::readObject)

}
