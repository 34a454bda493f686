/*
 * Raw wallet provider from JSON, where id is declared non-null and name and availability default
 * to null.
 */
package me.didit.sdk.models.session

import com.google.gson.annotations.SerializedName

data class WalletProviderRaw(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String? = null,
    @SerializedName("availability") val availability: String? = null,
)
