/*
 * Gson target for document settings, where enabled is an integer defaulting to 0, which
 * DocumentDetails.from maps to false.
 */
package me.didit.sdk.models.session

import com.google.gson.annotations.SerializedName

data class DocumentDetailsRaw(
    @SerializedName("enabled")
    val enabled: Int = 0,
    @SerializedName("expiration_check_mode")
    val expirationCheckMode: String? = null,
    @SerializedName("preferred_characters")
    val preferredCharacters: String? = null,
    @SerializedName("subtypes")
    val subtypes: List<String>? = null,
)
