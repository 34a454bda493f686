/*
 * Mirrors a field format as the server's JSON sends it, with snake_case keys mapped by Gson and
 * every property nullable so absent keys are allowed.
 */
package me.didit.sdk.models.session

import com.google.gson.annotations.SerializedName

data class LookupFieldFormatRaw(
    @SerializedName("digits_only") val digitsOnly: Boolean? = null,
    @SerializedName("min_len") val minLen: Int? = null,
    @SerializedName("max_len") val maxLen: Int? = null,
    @SerializedName("checksum") val checksum: String? = null,
    @SerializedName("regex") val regex: String? = null,
    @SerializedName("uppercase") val uppercase: Boolean? = null,
)
