package me.didit.sdk.features.bank

import com.google.gson.annotations.SerializedName

/** Per-country bank verification methods. */
data class BankCountryDetail(
    val country: String,
    @SerializedName("institution_count") val institutionCount: Int? = null,
    val methods: List<String>? = null,
    @SerializedName("credential_login") val credentialLogin: Boolean = false,
    val fallbacks: List<String>? = null,
)
