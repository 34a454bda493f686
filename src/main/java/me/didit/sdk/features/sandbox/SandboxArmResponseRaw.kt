/*
 * Gson reads the session_id, scenario and status JSON keys into these fields, each left null when
 * its key is absent.
 */
package me.didit.sdk.features.sandbox

import com.google.gson.annotations.SerializedName

internal data class SandboxArmResponseRaw(
    @SerializedName("session_id") val sessionId: String? = null,
    @SerializedName("scenario") val scenario: String? = null,
    @SerializedName("status") val status: String? = null,
)
