/*
 * Sends a questionnaire's answers to the backend as one multipart form POST and returns the
 * decoded next-step response inside a Result. The request is built in order: a locale part, one or
 * more parts per answer shaped by the matching question's type, device fingerprint parts, then the
 * session and fingerprint headers. It runs on the IO dispatcher through one shared OkHttp client.
 * A non-2xx reply becomes an ApiException, and any exception thrown while building, sending or
 * parsing is returned as a failure rather than thrown.
 */
package me.didit.sdk.features.questionnaire

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.didit.sdk.DiditSdk
import me.didit.sdk.core.network.ApiConfig
import me.didit.sdk.core.network.ApiErrorBody
import me.didit.sdk.core.network.ApiErrorCodes
import me.didit.sdk.core.network.ApiException
import me.didit.sdk.core.network.ConnectionTrouble
import me.didit.sdk.core.network.DeferredBackendSteps
import me.didit.sdk.core.network.DeviceFingerprintTransport
import me.didit.sdk.core.network.InsufficientCredits
import me.didit.sdk.core.utils.CountryUtils
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.session.QuestionType
import me.didit.sdk.models.session.QuestionnaireAnswerValue
import me.didit.sdk.models.session.QuestionnaireQuestion
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * API client for submitting questionnaire answers.
 */
object QuestionnaireApiClient {

    /**
     * One Gson instance serves two jobs: it encodes answer values into JSON strings for the form
     * fields, and it decodes the success body.
     */
    private val gson = Gson()

    /**
     * Built once when the object is first used and shared by every submission. It allows 30
     * seconds to connect and 60 seconds each to read and write. The interceptors are chained in
     * the order they are added.
     */
    private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .addInterceptor(InsufficientCredits.INSTANCE)
        .addInterceptor(ConnectionTrouble)
        .addInterceptor(DeferredBackendSteps)
        .build()

    /**
     * Submits questionnaire answers to the backend.
     * POST /v2/questionnaire/submit/ (multipart/form-data)
     */
    suspend fun submitQuestionnaire(
        sessionToken: String,
        questionnaireId: String,
        answers: Map<String, QuestionnaireAnswerValue>,
        questionsMap: Map<String, QuestionnaireQuestion>,
        context: Context
    ): Result<NextStepResponse> = withContext(Dispatchers.IO) {
        // Everything below sits inside this try, so the caller always gets a Result and never an
        // exception.
        try {
            val url = ApiConfig.url("/v2/questionnaire/submit/")

            val bodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
            // The locale part is added before any answer part, so it comes first in the body.
            bodyBuilder.addFormDataPart("locale", DiditSdk.getBaseLanguageCode())

            for ((questionId, answerValue) in answers) {
                // Any answer whose id is missing from questionsMap is skipped and sends nothing.
                val question = questionsMap[questionId] ?: continue

                // For the four types handled by name, an answer of the wrong subclass adds no part
                // and does not fall through to the generic branch.
                when (question.type) {
                    QuestionType.IMAGE, QuestionType.FILE_UPLOAD -> {
                        if (answerValue is QuestionnaireAnswerValue.Files) {
                            for ((index, fileInfo) in answerValue.value.withIndex()) {
                                // Each file gets its own field, suffixed with its position. For
                                // example, two files for question "q1" produce the fields q1__0
                                // and q1__1, and each has a matching q1__0_mimetype style part.
                                val fieldName = "${questionId}__${index}"
                                bodyBuilder.addFormDataPart(
                                    fieldName,
                                    fileInfo.fileName,
                                    fileInfo.data.toRequestBody(fileInfo.mimeType.toMediaType())
                                )
                                bodyBuilder.addFormDataPart(
                                    "${fieldName}_mimetype",
                                    fileInfo.mimeType
                                )
                                // The password part is sent only for files that carry one.
                                fileInfo.password?.let {
                                    bodyBuilder.addFormDataPart("${fieldName}_password", it)
                                }
                            }
                        }
                    }
                    QuestionType.PHONE -> {
                        if (answerValue is QuestionnaireAnswerValue.Phone) {
                            // The phone is wrapped as {"value":{...}} and sent as a JSON string in
                            // a plain text field named by the question id.
                            val phoneData = mapOf(
                                "value" to mapOf(
                                    "countryCode" to answerValue.value.countryCode,
                                    "callingCode" to answerValue.value.callingCode,
                                    "number" to answerValue.value.number
                                )
                            )
                            bodyBuilder.addFormDataPart(questionId, gson.toJson(phoneData))
                        }
                    }
                    QuestionType.COUNTRY -> {
                        // An empty country code adds no part for this question.
                        if (answerValue is QuestionnaireAnswerValue.Text && answerValue.value.isNotEmpty()) {
                            val alpha2 = answerValue.value
                            // If no alpha-3 match is found, the alpha-2 text is sent unchanged.
                            val alpha3 = CountryUtils.alpha2ToAlpha3(alpha2) ?: alpha2
                            val data = mapOf("value" to alpha3)
                            bodyBuilder.addFormDataPart(questionId, gson.toJson(data))
                        }
                    }
                    QuestionType.ADDRESS -> {
                        if (answerValue is QuestionnaireAnswerValue.Address) {
                            // The country uses the same fallback as the COUNTRY type: if no
                            // alpha-3 match is found, the original value is kept.
                            val countryAlpha3 = CountryUtils.alpha2ToAlpha3(answerValue.value.country)
                                ?: answerValue.value.country
                            val addressData = mapOf(
                                "value" to mapOf(
                                    "street" to answerValue.value.street,
                                    "streetExtraInfo" to answerValue.value.streetExtraInfo,
                                    "city" to answerValue.value.city,
                                    "state" to answerValue.value.state,
                                    "postalCode" to answerValue.value.postalCode,
                                    "country" to countryAlpha3
                                )
                            )
                            bodyBuilder.addFormDataPart(questionId, gson.toJson(addressData))
                        }
                    }
                    else -> {
                        // When the conversion yields null, the question gets no part.
                        val serverValue = answerValue.toSubmissionValue(question)
                        if (serverValue != null) {
                            bodyBuilder.addFormDataPart(questionId, gson.toJson(serverValue))
                        }
                    }
                }
            }

            // The fingerprint parts must be added before build(), because the multipart body
            // cannot change after it is built.
            DeviceFingerprintTransport.addMultipartPayload(bodyBuilder, context)
            val requestBody = bodyBuilder.build()

            val builder = Request.Builder()
                .url(url)
                .post(requestBody)
                .addHeader("Session-Token", sessionToken)
            val request = DeviceFingerprintTransport.addHeaders(builder, context).build()

            if (SdkLogger.isEnabled()) Log.d("DiditSDK", "[QuestionnaireApiClient] Submitting questionnaire $questionnaireId to $url")

            // This blocking call is acceptable here because it runs on the IO dispatcher.
            val response = okHttpClient.newCall(request).execute()
            val body = response.body?.string()

            // Success needs both a 2xx status and a body. A 2xx reply with no body is reported as
            // an ApiException carrying that status code.
            if (response.isSuccessful && body != null) {
                // Malformed JSON makes fromJson throw, and the catch below turns that into a
                // failure.
                Result.success(gson.fromJson(body, NextStepResponse::class.java))
            } else {
                // The error message and error codes are both taken from the raw body, and the
                // status code is passed along with the body when building the message.
                val message = ApiErrorBody.message(body, response.code)
                if (SdkLogger.isEnabled()) Log.e("DiditSDK", "[QuestionnaireApiClient] ${response.code}: $body")
                Result.failure(ApiException(response.code, message, ApiErrorCodes.parse(body)))
            }
        } catch (e: Exception) {
            if (SdkLogger.isEnabled()) Log.e("DiditSDK", "[QuestionnaireApiClient] Exception: ${e.message}")
            Result.failure(e)
        }
    }
}
