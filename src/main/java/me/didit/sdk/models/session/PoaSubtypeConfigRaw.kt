package me.didit.sdk.models.session

import com.google.gson.annotations.SerializedName

/** Raw per-subtype configuration as decoded from JSON. */
data class PoaSubtypeConfigRaw(
    @SerializedName("enabled") val enabled: Boolean = false,
    @SerializedName("max_age_months") val maxAgeMonths: Int? = null
)
