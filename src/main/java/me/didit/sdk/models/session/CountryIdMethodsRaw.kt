/*
 * Gson target for one country's raw verification-method settings, read from snake_case JSON keys.
 */
package me.didit.sdk.models.session

import com.google.gson.annotations.SerializedName

/**
 * Each field is nullable and stays null when its key is absent.
 */
data class CountryIdMethodsRaw(
    @SerializedName("country") val country: String? = null,
    @SerializedName("document") val document: DocumentMethodConfigRaw? = null,
    @SerializedName("id_lookup") val idLookup: IdLookupMethodConfigRaw? = null,
    @SerializedName("wallet") val wallet: WalletMethodConfigRaw? = null,
)
