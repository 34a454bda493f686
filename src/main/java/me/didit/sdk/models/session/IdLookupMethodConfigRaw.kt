/*
 * Holds the ID lookup method config as Gson parses it, with every field nullable, so
 * IdLookupMethodConfig.from chooses the fallbacks: false for the flags and empty request fields.
 */
package me.didit.sdk.models.session

import com.google.gson.annotations.SerializedName

data class IdLookupMethodConfigRaw(
    @SerializedName("enabled")              val enabled: Boolean? = null,
    @SerializedName("needs_selfie")         val needsSelfie: Boolean? = null,
    @SerializedName("max_attempts")         val maxAttempts: Int? = null,
    @SerializedName("fallback_to_document") val fallbackToDocument: Boolean? = null,
    @SerializedName("consent")              val consent: String? = null,
    @SerializedName("request_fields")       val requestFields: List<LookupRequestFieldRaw>? = null,
)
