/*
 * Sends company-verification requests to the backend and turns the replies into typed results. The
 * search, status, select, submit, key-people and document calls each build a URL with kybUrl,
 * attach the Session-Token and device fingerprint headers, run the call on the shared OkHttp
 * client, and decode the reply with handleResponse. runApiCall wraps each of these calls in a
 * Result, so thrown errors become failures. kybCompanyTypes builds its own URL with a country_code
 * query and turns any failure into an empty list. A 400 reply to a document upload can still come
 * back as a successful KybDocumentUploadResponse carrying a document answer.
 */
package me.didit.sdk.core.network

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParser
import me.didit.sdk.DiditSdk
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.features.kyb.KybCompanyTypeOption
import me.didit.sdk.features.kyb.parseKybCompanyTypeOptions
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.kyb.KybCheckResponse
import me.didit.sdk.models.kyb.KybDocumentAnswer
import me.didit.sdk.models.kyb.KybDocumentUploadResponse
import me.didit.sdk.models.kyb.KybKeyPeopleSubmitPayload
import me.didit.sdk.models.kyb.KybSearchPayload
import me.didit.sdk.models.kyb.KybSearchResponse
import me.didit.sdk.models.kyb.KybSelectPayload
import me.didit.sdk.models.kyb.KybSubmitPayload
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.File
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

/**
 * Company (KYB) APIs for the mobile SDK: `search/`, `submit/`, `documents/`, `select/`,
 * `company-types/`, `search/status/`, and `key-people/`.
 *
 * Requests carry the Session-Token header and the device fingerprint headers.
 *
 * Notes:
 * - Pass `nodeId` to append it as the `node_id` query parameter.
 */
internal object KybApi {
    /**
     * Every call reuses this one client, so they share its connection pool and interceptors.
     * OkHttp runs application interceptors in the order they were added, so InsufficientCredits
     * sees each request first.
     */
    private val okHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .addInterceptor(InsufficientCredits.INSTANCE)
        .addInterceptor(ConnectionTrouble)
        .addInterceptor(DeferredBackendSteps)
        .build()

    private val gson = Gson()

    private val jsonMediaType = "application/json".toMediaType()

    /**
     * Used by the search, select, submit and key-people POSTs. The JSON passes through
     * enrichJsonString before it is encoded, so fingerprint data goes into the body as well as the
     * headers.
     */
    private fun buildJsonRequest(url: String, json: String, sessionToken: String): Request {
        val context = DiditSdk.applicationContext
        return DeviceFingerprintTransport.addHeaders(
            Request.Builder()
                .url(url)
                .post(DeviceFingerprintTransport.enrichJsonString(json, context).toRequestBody(jsonMediaType))
                .addHeader("Content-Type", "application/json")
                .addHeader("Session-Token", sessionToken),
            context,
        ).build()
    }

    private fun <T : Any> handleResponse(response: Response, clazz: Class<T>): T {
        // string() consumes and closes the body, so it is read once here and every branch below
        // reuses this value.
        val bodyString = response.body?.string()

        // A 400 document upload may carry flat `error` / `code` / `risk_code` fields; these are mapped to a
        // [KybDocumentAnswer], and an integrity answer takes precedence over the nested one.
        if (response.code == 400 && clazz == KybDocumentUploadResponse::class.java && bodyString != null) {
            // Invalid JSON, or JSON that is not an object, gives null. The special handling is
            // then skipped and the 400 falls through to the ApiException below.
            val obj = runCatching { JsonParser.parseString(bodyString) }.getOrNull()?.takeIf { it.isJsonObject }?.asJsonObject
            val parsed = runCatching { gson.fromJson(bodyString, KybDocumentUploadResponse::class.java) }.getOrNull()
            if (obj != null && parsed != null) {
                val keyFlat = listOf("error", "code", "risk_code")
                // Keys that are absent or not primitives are skipped. The list keeps the key order
                // error, code, risk_code, which the later lastOrNull relies on.
                val fromKeys = keyFlat.mapNotNull { k ->
                    obj.get(k)?.takeIf { it.isJsonPrimitive }?.asString?.let { KybDocumentAnswer.legacyRetry(it) }
                }
                // If any flat key maps to an integrity answer, that answer replaces whatever
                // answer the body nested.
                val firstIntegrity = fromKeys.firstOrNull { it.isIntegrity }
                if (firstIntegrity != null) {
                    return clazz.cast(parsed.copy(documentAnswer = firstIntegrity))
                }
                val nested = parsed.documentAnswer
                // A nested answer that asks for a replacement or reports no uploads left is kept
                // unchanged. It beats the generic flat keys.
                if (nested != null && (nested.needsReplacement || nested.noUploadsLeft)) {
                    return clazz.cast(parsed)
                }
                // Otherwise the last flat answer wins. For example, {"error":"a","risk_code":"b"}
                // with no integrity answer is answered from "b". If no flat key was present, the
                // 400 is thrown below.
                val ret = fromKeys.lastOrNull()
                if (ret != null) {
                    return clazz.cast(parsed.copy(documentAnswer = ret))
                }
            }
        }

        // Any non-2xx reply not handled above becomes an ApiException. Its message and error codes
        // come from the body, and runApiCall turns it into a failure.
        if (!response.isSuccessful) {
            if (SdkLogger.isEnabled()) {
                Log.v("DiditSDK", "[KybApi] Response ${response.code}")
            }
            throw ApiException(
                response.code,
                ApiErrorBody.message(bodyString, response.code),
                ApiErrorCodes.parse(bodyString),
            )
        }
        // A successful reply with no body is also treated as an error rather than decoded.
        return gson.fromJson(
            bodyString ?: throw ApiException(response.code, "Empty response body"),
            clazz,
        )
    }

    /**
     * A null or blank nodeId leaves the path as it is. Otherwise the value is form-encoded, so "a
     * b" becomes "?node_id=a+b". The base path must not already have a query string.
     */
    private fun kybUrl(basePath: String, nodeId: String?): String =
        if (nodeId.isNullOrBlank()) {
            basePath
        } else {
            "$basePath?node_id=${URLEncoder.encode(nodeId, "UTF-8")}"
        }

    /**
     * ApiException is logged with its status and other exceptions as network errors, and both
     * return as failures. Throwables that are not Exceptions still propagate.
     */
    private suspend fun <T> runApiCall(block: suspend () -> T): Result<T> =
        try {
            Result.success(block())
        } catch (e: ApiException) {
            if (SdkLogger.isEnabled()) Log.e("DiditSDK", "[KybApi] API error ${e.statusCode}: ${e.message}")
            Result.failure(e)
        } catch (e: Exception) {
            if (SdkLogger.isEnabled()) Log.e("DiditSDK", "[KybApi] Network error: ${e.message}")
            Result.failure(e)
        }

    /**
     * GET company-type form config (`company-types/?country_code=`). Returns an empty list on failure.
     */
    suspend fun kybCompanyTypes(
        sessionToken: String,
        countryCode: String,
    ): List<KybCompanyTypeOption> = runCatching {
        val context = DiditSdk.applicationContext
        // countryCode is always sent, even when empty, unlike node_id.
        val url = ApiConfig.url("/v1/kyb/company-types/") +
            "?country_code=${URLEncoder.encode(countryCode, "UTF-8")}"
        val request = DeviceFingerprintTransport.addHeaders(
            Request.Builder()
                .url(url)
                .get()
                .addHeader("Session-Token", sessionToken),
            context,
        ).build()
        // use() closes the response on every path. A non-2xx reply gives an empty list, and any
        // thrown error hits the getOrDefault below.
        okHttpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) return@use emptyList()
            parseKybCompanyTypeOptions(response.body?.string())
        }
    }.getOrDefault(emptyList())

    /** POST `.../kyb/search/` */
    suspend fun kybSearch(
        sessionToken: String,
        payload: KybSearchPayload,
        nodeId: String? = null,
    ): Result<KybSearchResponse> = runApiCall {
        // The reply is decoded as KybSearchResponse, the same type that kybSearchStatus returns.
        val url = kybUrl(ApiConfig.url("/v1/kyb/search/"), nodeId)
        val json = gson.toJson(payload)
        val request = buildJsonRequest(url, json, sessionToken)
        val response = okHttpClient.newCall(request).execute()
        handleResponse(response, KybSearchResponse::class.java)
    }

    /** GET `.../kyb/search/status/` */
    suspend fun kybSearchStatus(
        sessionToken: String,
        nodeId: String? = null,
    ): Result<KybSearchResponse> = runApiCall {
        val context = DiditSdk.applicationContext
        val url = kybUrl(ApiConfig.url("/v1/kyb/search/status/"), nodeId)
        // This GET has no body, so only the fingerprint headers are added, with no JSON
        // enrichment.
        val request = DeviceFingerprintTransport.addHeaders(
            Request.Builder()
                .url(url)
                .get()
                .addHeader("Session-Token", sessionToken),
            context,
        ).build()
        val response = okHttpClient.newCall(request).execute()
        handleResponse(response, KybSearchResponse::class.java)
    }

    /** POST `.../kyb/select/` */
    suspend fun kybSelect(
        sessionToken: String,
        payload: KybSelectPayload,
        nodeId: String? = null,
    ): Result<KybCheckResponse> = runApiCall {
        // Selecting a company returns a KybCheckResponse rather than the next step.
        val url = kybUrl(ApiConfig.url("/v1/kyb/select/"), nodeId)
        val json = gson.toJson(payload)
        val request = buildJsonRequest(url, json, sessionToken)
        val response = okHttpClient.newCall(request).execute()
        handleResponse(response, KybCheckResponse::class.java)
    }

    /** POST `.../kyb/submit/` */
    suspend fun kybSubmit(
        sessionToken: String,
        payload: KybSubmitPayload,
        nodeId: String? = null,
    ): Result<NextStepResponse> = runApiCall {
        // Submit and key-people both return NextStepResponse for the flow's next step.
        val url = kybUrl(ApiConfig.url("/v1/kyb/submit/"), nodeId)
        val json = gson.toJson(payload)
        val request = buildJsonRequest(url, json, sessionToken)
        val response = okHttpClient.newCall(request).execute()
        handleResponse(response, NextStepResponse::class.java)
    }

    /** POST `.../kyb/key-people/` */
    suspend fun kybSubmitKeyPeople(
        sessionToken: String,
        payload: KybKeyPeopleSubmitPayload,
        nodeId: String? = null,
    ): Result<NextStepResponse> = runApiCall {
        // Same JSON POST path as kybSubmit, with a different payload and endpoint.
        val url = kybUrl(ApiConfig.url("/v1/kyb/key-people/"), nodeId)
        val json = gson.toJson(payload)
        val request = buildJsonRequest(url, json, sessionToken)
        val response = okHttpClient.newCall(request).execute()
        handleResponse(response, NextStepResponse::class.java)
    }

    /**
     * Multipart `documents` (repeat part) + optional `locale` / `document_group`.
     *
     * @param documents Files sent as repeated `documents` parts.
     * @param documentGroup Optional group name, sent upper-cased as `document_group`.
     */
    suspend fun kybUploadDocuments(
        sessionToken: String,
        documents: List<File>,
        nodeId: String? = null,
        locale: String? = null,
        documentGroup: String? = null,
    ): Result<KybDocumentUploadResponse> = runApiCall {
        val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        documents.forEach { file ->
            val mediaType = when {
                file.name.endsWith(".pdf", ignoreCase = true) -> "application/pdf"
                file.name.endsWith(".png", ignoreCase = true) -> "image/png"
                file.name.endsWith(".webp", ignoreCase = true) -> "image/webp"
                else -> "image/jpeg"
            }.toMediaType()
            // Each file becomes its own part under the same "documents" name, keeping the list
            // order.
            multipartBuilder.addFormDataPart("documents", file.name, file.asRequestBody(mediaType))
        }
        if (locale != null) multipartBuilder.addFormDataPart("locale", locale)
        // String.uppercase() is locale-invariant, so the group name's case does not depend on the
        // device locale.
        if (documentGroup != null) multipartBuilder.addFormDataPart("document_group", documentGroup.uppercase())
        val context = DiditSdk.applicationContext
        // Fingerprint fields are added as form parts before the body is built, because the builder
        // cannot change after build().
        DeviceFingerprintTransport.addMultipartPayload(multipartBuilder, context)
        val url = kybUrl(ApiConfig.url("/v1/kyb/documents/"), nodeId)
        val request = DeviceFingerprintTransport.addHeaders(
            Request.Builder()
                .url(url)
                .post(multipartBuilder.build())
                .addHeader("Session-Token", sessionToken),
            context,
        ).build()
        val response = okHttpClient.newCall(request).execute()
        // A 400 reply here can still succeed through the document-answer handling in
        // handleResponse.
        handleResponse(response, KybDocumentUploadResponse::class.java)
    }
}
