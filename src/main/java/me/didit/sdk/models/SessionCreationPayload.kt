package me.didit.sdk.models

import com.google.gson.annotations.SerializedName

/** The body of a session creation for a workflow. */
data class SessionCreationPayload(
    @SerializedName("vendor_data") val vendorData: String,
    @SerializedName("language") val language: String,
    @SerializedName("device_id") val deviceId: String,
    /** The device fingerprint, as DeviceIdentifier.makePayload builds it. */
    @SerializedName("fingerprint_v2") val fingerprint: Map<String, Any?>,
)
