/*
 * Pairs an address with its type and an optional description, mapped from JSON by Gson.
 */
package me.didit.sdk.models.kyb

import com.google.gson.annotations.SerializedName

data class KybAddress(
    @SerializedName("type") val type: String,
    @SerializedName("address") val address: String,
    @SerializedName("description") val description: String? = null
)
