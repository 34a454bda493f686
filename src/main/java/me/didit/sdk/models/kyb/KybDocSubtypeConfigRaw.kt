/*
 * Gson-mapped settings for a KYB document subtype: an enabled flag and an optional maximum age in
 * days.
 */
package me.didit.sdk.models.kyb

import com.google.gson.annotations.SerializedName

data class KybDocSubtypeConfigRaw(
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("max_age_days") val maxAgeDays: Int? = null
)
