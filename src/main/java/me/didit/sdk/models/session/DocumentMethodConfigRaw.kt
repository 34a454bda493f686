package me.didit.sdk.models.session

import com.google.gson.annotations.SerializedName

/**
 * Per-method configuration (e.g. `{"enabled": true, "fallback_only": false}`).
 */
data class DocumentMethodConfigRaw(
    @SerializedName("enabled") val enabled: Boolean? = null,
    @SerializedName("fallback_only") val fallbackOnly: Boolean? = null,
)
