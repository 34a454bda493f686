/*
 * Attaches device-identifying data from DeviceIdentifier to outgoing requests in three forms: as
 * headers on a Request.Builder, as a multipart form field, and as a "fingerprint_v2" entry in a
 * JSON map or JSON string. Each payload method returns its input unchanged when the Context is
 * null.
 */
package me.didit.sdk.core.network

import android.content.Context
import android.os.Build
import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.MultipartBody
import okhttp3.Request
import me.didit.sdk.core.utils.DeviceIdentifier

object DeviceFingerprintTransport {

    private val gson = Gson()

    fun addHeaders(builder: Request.Builder, context: Context?, legacyDeviceId: String? = null): Request.Builder {
        // A Context-derived id wins; legacyDeviceId is used only when context is null or
        // getDeviceId yields null, and the chosen value goes out under two header names.
        val legacy = context?.let { DeviceIdentifier.getDeviceId(it) } ?: legacyDeviceId
        if (!legacy.isNullOrBlank()) {
            builder.addHeader("device_id", legacy)
            builder.addHeader("X-Didit-FP-Legacy", legacy)
        }
        // The model is read without a Context, so this header can be sent even when context is
        // null.
        Build.MODEL?.takeIf { !it.isNullOrBlank() }?.let {
            builder.addHeader("X-Didit-Device-Model", it)
        }
        context?.let {
            builder.addHeader("X-Didit-PID", DeviceIdentifier.getPersistentDeviceId(it))
            builder.addHeader("X-Didit-FP-V2", "1")
            builder.addHeader("X-Didit-FP-Hash", DeviceIdentifier.compositeHash())
            // SSAID and Widevine headers are added only when their lookups return non-null.
            DeviceIdentifier.ssaid(it)?.let { ssaid -> builder.addHeader("X-Didit-SSAID", ssaid) }
            DeviceIdentifier.widevineId()?.let { drm -> builder.addHeader("X-Didit-Widevine", drm) }
        }
        return builder
    }

    fun addMultipartPayload(builder: MultipartBody.Builder, context: Context?) {
        if (context == null) return
        builder.addFormDataPart("fingerprint_v2", payloadJson(context))
    }

    fun enrichJsonPayload(body: Map<String, Any?>, context: Context?): Map<String, Any?> {
        // An existing fingerprint_v2 entry is kept, never overwritten; otherwise a new map is
        // returned.
        if (context == null || body.containsKey("fingerprint_v2")) return body
        val fingerprint = DeviceIdentifier.makePayload(context)
        return body + ("fingerprint_v2" to fingerprint)
    }

    fun enrichJsonString(body: String, context: Context?): String {
        if (context == null) return body
        return try {
            val element = JsonParser.parseString(body)
            // Non-object JSON, such as an array, and any parse failure both fall back to the
            // original string.
            if (!element.isJsonObject) return body
            val json = element.asJsonObject
            if (!json.has("fingerprint_v2")) {
                json.add("fingerprint_v2", gson.toJsonTree(DeviceIdentifier.makePayload(context)))
            }
            // Re-serialized even when the key already existed, so formatting may differ from the
            // input.
            gson.toJson(json)
        } catch (_: Exception) {
            body
        }
    }

    fun payloadJson(context: Context): String =
        gson.toJson(DeviceIdentifier.makePayload(context))
}
