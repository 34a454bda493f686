/*
 * Builds analytics events for a verification session and posts them to the backend. Each public
 * helper turns a screen, button, capture or upload occurrence into an event type, component, step
 * and details map, then passes it to sendEvent. sendEvent launches a coroutine on a shared IO
 * scope, checks that a session id, session token and application context exist, and posts a
 * multipart form to the session's events endpoint. Callers return at once and learn the outcome
 * only through the optional onResult callback. A shared atomic flag keeps at most one stale
 * capture-crash report in flight at a time.
 */
package me.didit.sdk.core.network

import android.os.Build
import android.util.Log
import com.google.gson.Gson
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import me.didit.sdk.DiditSdk
import me.didit.sdk.core.utils.CaptureCrashMarker
import me.didit.sdk.core.utils.DeviceInfo
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.models.SessionEventComponent
import me.didit.sdk.models.SessionEventStep
import me.didit.sdk.models.SessionEventType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal object EventService {
    /**
     * SupervisorJob means a failed child does not cancel the scope or the other sends.
     * Dispatchers.IO suits the blocking execute() call in sendEvent.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val gson = Gson()
    /**
     * Connect, read and write are each capped at 10 seconds. DeferredBackendSteps is added as an
     * interceptor, so it sees every event request built in sendEvent.
     */
    private val okHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .addInterceptor(DeferredBackendSteps)
        .build()

    // Single-flight guard.
    private val staleCrashReportInFlight = AtomicBoolean(false)

    /**
     * sendEvent writes this value into every event's details as integration_type, replacing any
     * caller value under that key.
     */
    private const val verificationSurface = "sdk-android"

    /** Key under which an event's name is sent in its details. */
    const val MEASURE_NAME = "name"

    /**
     * Nothing is sent when DiditSdk.eventFlowStep is null. Node position is included only when
     * both nodeIndex and nodeTotal are given.
     */
    fun stepViewed(screen: String, nodeIndex: Int? = null, nodeTotal: Int? = null) {
        val flow = DiditSdk.eventFlowStep ?: return
        val details = mutableMapOf<String, Any>(
            MEASURE_NAME to "step_viewed",
            "screen" to screen,
            "session_step" to flow.sessionStep
        )
        if (nodeIndex != null && nodeTotal != null) {
            details["node_index"] = nodeIndex
            details["node_total"] = nodeTotal
        }
        sendEvent(
            eventType = SessionEventType.STEP_RENDERED,
            component = SessionEventComponent.PRIMARY_BUTTON,
            step = SessionEventStep.START_KYC,
            details = details,
            featureStep = flow.featureStep.value
        )
    }

    /**
     * The extra map is merged after the defaults, so an "error" or "name" key in extra replaces
     * the default value.
     */
    fun attemptFailed(step: SessionEventStep, component: SessionEventComponent, error: String, extra: Map<String, Any> = emptyMap()) {
        val details = mutableMapOf<String, Any>(
            "error" to error,
            "name" to "retry_reason"
        )
        details.putAll(extra)
        sendEvent(
            eventType = SessionEventType.ATTEMPT_FAILED,
            component = component,
            step = step,
            details = details
        )
    }

    fun buttonClicked(component: SessionEventComponent, step: SessionEventStep, buttonText: String, extra: Map<String, Any> = emptyMap()) {
        val details = mutableMapOf<String, Any>(
            "button_type" to "button",
            "button_text" to buttonText
        )
        details.putAll(extra)
        sendEvent(
            eventType = SessionEventType.BUTTON_CLICKED,
            component = component,
            step = step,
            details = details
        )
    }

    /**
     * The extra map becomes the whole details map; sendEvent adds integration_type and sdk_version
     * later.
     */
    fun formSubmitted(step: SessionEventStep, extra: Map<String, Any> = emptyMap()) {
        sendEvent(
            eventType = SessionEventType.FORM_SUBMITTED,
            component = SessionEventComponent.PRIMARY_BUTTON,
            step = step,
            details = extra
        )
    }

    /**
     * The stale-marker scan runs before this step's own event is queued. Both sends are launched
     * asynchronously, so the order in which they arrive is not fixed.
     */
    fun stepRendered(step: SessionEventStep) {
        // Opportunistic stale-marker scan.
        reportStaleCaptureCrash()
        sendEvent(
            eventType = SessionEventType.STEP_RENDERED,
            component = SessionEventComponent.PRIMARY_BUTTON,
            step = step
        )
    }

    /**
     * When featureStep is null, sendEvent falls back to currentFeatureStep().
     */
    fun log(
        step: SessionEventStep,
        extra: Map<String, Any>,
        component: SessionEventComponent = SessionEventComponent.PRIMARY_BUTTON,
        featureStep: String? = null
    ) {
        sendEvent(
            eventType = SessionEventType.LOG,
            component = component,
            step = step,
            details = extra,
            featureStep = featureStep
        )
    }

    fun cameraPermission(granted: Boolean, step: SessionEventStep) {
        // Any step whose value contains the substring FACE is reported against the face camera;
        // every other step is reported against the document camera.
        val component = if (step.value.contains("FACE")) SessionEventComponent.FACE_CAMERA else SessionEventComponent.DOCUMENT_CAMERA
        sendEvent(
            eventType = SessionEventType.LOG,
            component = component,
            step = step,
            details = mapOf(MEASURE_NAME to "camera_permission", "granted" to granted)
        )
    }

    fun cameraErrorLog(
        error: String,
        step: SessionEventStep,
        component: SessionEventComponent,
        errorDetails: Any? = null,
        extra: Map<String, Any> = emptyMap(),
        featureStep: String? = null
    ) {
        // errorDetails is capped at 600 characters by errorDetailsToString. Because extra is
        // merged afterwards, it can replace "error" or "errorDetailsString".
        val detailsString = errorDetailsToString(errorDetails)
        val details = mutableMapOf<String, Any>(
            "error" to error,
            "errorDetailsString" to detailsString
        )
        details.putAll(extra)
        log(step, details, component, featureStep)
    }

    /**
     * Map an [Any] error payload to a short string before writing it to the log event.
     */
    internal fun errorDetailsToString(errorDetails: Any?): String {
        // A String is used as-is and any other object is serialized with Gson. Null becomes an
        // empty string.
        val raw = try {
            when (errorDetails) {
                null -> ""
                is String -> errorDetails
                else -> gson.toJson(errorDetails)
            }
        } catch (e: Exception) {
            // If Gson throws, the object's toString() is used instead, or an empty string when the
            // value is null.
            errorDetails?.toString().orEmpty()
        }
        // 600-char cap.
        val cap = 600
        // For example, a 700-character payload becomes its first 600 characters plus "...", 603 in
        // all. A payload of exactly 600 characters is returned unchanged.
        return if (raw.length > cap) {
            raw.take(cap) + "..."
        } else {
            raw
        }
    }

    fun documentCaptured(isFront: Boolean, file: ByteArray, fileHash: String, videoBlobs: Int = 0, fileType: String = "image/jpeg", eventStep: SessionEventStep? = null, isSubmit: Boolean = false, extra: Map<String, Any> = emptyMap()) {
        // An explicit eventStep takes precedence; otherwise isFront selects the front or back
        // capture step.
        val step = eventStep ?: if (isFront) SessionEventStep.DOCUMENT_CAPTURE_FRONT else SessionEventStep.DOCUMENT_CAPTURE_BACK
        val details = mutableMapOf<String, Any>(
            "file_hash" to fileHash,
            "len_video_blobs" to videoBlobs,
            "is_submit" to isSubmit,
            "file_type" to fileType
        )
        details.putAll(extra)
        sendEvent(
            eventType = SessionEventType.FILE_UPLOADED,
            component = SessionEventComponent.DOCUMENT_CAMERA,
            step = step,
            details = details,
            file = file
        )
    }

    fun documentUploaded(isFront: Boolean, file: ByteArray, fileHash: String, fileType: String = "image/jpeg") {
        val step = if (isFront) SessionEventStep.DOCUMENT_UPLOAD_FRONT else SessionEventStep.DOCUMENT_UPLOAD_BACK
        sendEvent(
            eventType = SessionEventType.FILE_UPLOADED,
            component = SessionEventComponent.DOCUMENT_UPLOAD_INPUT,
            step = step,
            details = mapOf(
                "file_hash" to fileHash,
                "is_submit" to false,
                "file_type" to fileType
            ),
            file = file
        )
    }

    /**
     * For a PDF, only the hash and type are sent and the bytes are not attached. For any other
     * type, the bytes go to sendEvent, which names the part document.jpg with an image/jpeg media
     * type; the real type travels only in file_type.
     */
    fun poaUploaded(file: ByteArray?, fileHash: String, fileType: String) {
        sendEvent(
            eventType = SessionEventType.FILE_UPLOADED,
            component = SessionEventComponent.POA_UPLOAD_INPUT,
            step = SessionEventStep.POA_UPLOAD_DOCUMENT,
            details = mapOf(
                "file_hash" to fileHash,
                "is_submit" to false,
                "file_type" to fileType
            ),
            file = if (fileType == "application/pdf") null else file
        )
    }

    fun questionnaireSubmitted(questionnaireId: String, isError: Boolean, errorMessage: String? = null) {
        val details = mutableMapOf<String, Any>(
            "questionnaire_id" to questionnaireId,
            "is_error" to isError
        )
        // error_message is added only when a message is given. The event goes through
        // formSubmitted, so it uses the primary-button component.
        errorMessage?.let { details["error_message"] = it }
        formSubmitted(SessionEventStep.QUESTIONNAIRE_VIEW, details)
    }

    /**
     * Returns "UNKNOWN" when there is no session step data or no current step.
     */
    fun currentFeatureStep(): String = DiditSdk.sessionStepData?.currentStep?.value ?: "UNKNOWN"

    /**
     * Hex-encoded SHA-256 digest of [bytes].
     */
    fun sha256Hash(bytes: ByteArray): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(bytes)
        // The 32-byte digest yields 64 lowercase hex characters. Each byte is formatted unsigned,
        // so a byte of -1 becomes "ff".
        return digest.joinToString("") { "%02x".format(it) }
    }

    fun sendEvent(
        eventType: SessionEventType,
        component: SessionEventComponent,
        step: SessionEventStep,
        details: Map<String, Any> = emptyMap(),
        file: ByteArray? = null,
        featureStep: String? = null,
        sentAt: Long? = null,
        onResult: ((Boolean) -> Unit)? = null
    ) {
        // The caller gets control back immediately. onResult, when given, runs on an IO thread and
        // receives false on every early return and on every caught exception.
        scope.launch {
            try {
                // Each of the three preconditions that follow aborts the send without any network
                // call.
                val sessionId = DiditSdk.sessionId
                if (sessionId == null) {
                    onResult?.invoke(false)
                    return@launch
                }

                val sessionToken = ApiClient.getSessionToken()
                if (sessionToken == null) {
                    onResult?.invoke(false)
                    return@launch
                }

                val appContext = DiditSdk.applicationContext
                if (appContext == null) {
                    onResult?.invoke(false)
                    return@launch
                }

                // Fall back to the current step from the session step data.
                val resolvedFlowStep = featureStep ?: currentFeatureStep()
                // sent_at defaults to the time the coroutine runs, not the time the caller queued
                // the event.
                val multipart = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("event_type", eventType.value)
                    .addFormDataPart("component", component.value)
                    .addFormDataPart("feature_step", resolvedFlowStep)
                    .addFormDataPart("step", step.value)
                    // Fall back to now only when the caller gave no timestamp.
                    .addFormDataPart("sent_at", (sentAt ?: System.currentTimeMillis()).toString())

                // The details map is copied, so the caller's map is never modified.
                // integration_type and sdk_version are written last and win over caller keys with
                // the same names.
                val mutableDetails = details.toMutableMap()
                mutableDetails["integration_type"] = verificationSurface
                mutableDetails["sdk_version"] = "4.11.0"
                multipart.addFormDataPart("details", gson.toJson(mutableDetails))
                multipart.addFormDataPart("device_info", DeviceInfo.current(appContext).toJson())

                // Attach the device-fingerprint multipart parts.
                DeviceFingerprintTransport.addMultipartPayload(multipart, appContext)

                // The file part is added only when bytes are supplied.
                if (file != null) {
                    multipart.addFormDataPart(
                        "file",
                        "document.jpg",
                        file.toRequestBody("image/jpeg".toMediaType())
                    )
                }

                // DeviceFingerprintTransport contributes both the multipart parts added earlier
                // and the request headers added here, alongside the Session-Token header.
                val url = ApiConfig.url(ApiConfig.Endpoints.events(sessionId))
                val request = DeviceFingerprintTransport.addHeaders(
                    Request.Builder()
                        .url(url)
                        .post(multipart.build())
                        .addHeader("Session-Token", sessionToken),
                    appContext
                ).build()

                // execute() blocks until a response arrives or a timeout or IO error throws; any
                // exception goes to the catch below. ConnectionTrouble.answered() runs for any
                // received response, including error status codes.
                val response = okHttpClient.newCall(request).execute()
                ConnectionTrouble.answered()
                response.close()

                if (SdkLogger.isEnabled) {
                    Log.d("DiditSDK", "[EventService] Event sent: ${eventType.value}/${step.value} (${response.code})")
                }
                // A non-2xx status raises no exception and is reported as false.
                onResult?.invoke(response.isSuccessful)
            } catch (e: Exception) {
                if (SdkLogger.isEnabled) {
                    Log.d("DiditSDK", "[EventService] Failed to send event: ${e.message}")
                }
                onResult?.invoke(false)
            }
        }
    }

    /**
     * The stale-marker report's result callback as the decompiled DispatchingLambda (kind 19)
     * calls it: a sent event disarms the marker, and the in-flight flag clears either way.
     */
    @JvmStatic
    fun disarmStaleCaptureCrash(context: android.content.Context, marker: CaptureCrashMarker.StaleMarker, success: Boolean): Any {
        // Shares the contract of the callback in reportStaleCaptureCrash: only a successful send
        // disarms the marker, and the in-flight flag is released in every case.
        if (success) {
            CaptureCrashMarker.disarmAttempt(context, marker.attemptId)
        }
        staleCrashReportInFlight.set(false)
        return Unit
    }

    // Single-flight stale-marker report. Sends a LOG for the step stored in the marker,
    // falling back to FACE_PASSIVE_LIVENESS. The marker is disarmed only when the event
    // was sent successfully; otherwise it stays set.
    internal fun reportStaleCaptureCrash() {
        try {
            // The context and marker are checked before the flag, so the flag is taken only when a
            // stale marker actually exists.
            val context = DiditSdk.applicationContext ?: return
            val marker = CaptureCrashMarker.peekStale(context) ?: return
            // If another report already holds the flag, this call returns at once and leaves the
            // marker for a later scan.
            if (!staleCrashReportInFlight.compareAndSet(false, true)) return

            // Matches the marker's stored step string against each step's value; an unknown or
            // missing value falls back to FACE_PASSIVE_LIVENESS.
            val resolvedStep = SessionEventStep.values().firstOrNull {
                it.value == marker.step
            } ?: SessionEventStep.FACE_PASSIVE_LIVENESS

            val sessionOrigin = CaptureCrashMarker.sessionOrigin(
                marker.sessionId,
                DiditSdk.sessionId
            )
            // For example, a marker armed at 1000 ms and scanned at 61000 ms reports 60000.
            val elapsedMs = System.currentTimeMillis() - marker.armedAtMs
            val details = mutableMapOf<String, Any>(
                "error" to "CAPTURE_PROCESS_DEATH",
                "errorDetailsString" to "App process died during capture and restarted",
                "marker_session_origin" to sessionOrigin,
                "elapsed_since_capture_ms" to elapsedMs,
                "api_level" to Build.VERSION.SDK_INT,
                "device_model" to Build.MODEL
            )
            // marker_session_id is added only when the marker holds a non-empty session id.
            marker.sessionId?.takeIf { it.isNotEmpty() }?.let { details["marker_session_id"] = it }

            // sendEvent calls onResult on every path, including a missing session or token. A
            // failed send therefore releases the flag but keeps the marker armed for the next
            // scan.
            sendEvent(
                eventType = SessionEventType.LOG,
                component = SessionEventComponent.FACE_CAMERA,
                step = resolvedStep,
                details = details,
                onResult = { success ->
                    if (success) {
                        CaptureCrashMarker.disarmAttempt(context, marker.attemptId)
                    }
                    staleCrashReportInFlight.set(false)
                }
            )
        } catch (e: Exception) {
            // Never propagate — must not take down the scan.
            staleCrashReportInFlight.set(false)
            if (SdkLogger.isEnabled) {
                Log.d("DiditSDK", "[EventService] Failed to report stale capture marker: ${e.message}")
            }
        }
    }

}
