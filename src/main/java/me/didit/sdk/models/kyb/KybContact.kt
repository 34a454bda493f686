package me.didit.sdk.models.kyb

import com.google.gson.annotations.SerializedName

/**
 * Internal KYB raw contact model.
 */
data class KybContact(
    @SerializedName("type") val type: String,
    @SerializedName("value") val value: String,
    @SerializedName("enriched") val enriched: Boolean? = null,
    @SerializedName("is_primary_link") val isPrimaryLink: Boolean? = null
)
