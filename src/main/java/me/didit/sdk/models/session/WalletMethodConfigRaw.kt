/*
 * Nullable wallet-method settings parsed by Gson, which WalletMethodConfig.from turns into a
 * non-null config.
 */
package me.didit.sdk.models.session

import com.google.gson.annotations.SerializedName

data class WalletMethodConfigRaw(
    @SerializedName("enabled") val enabled: Boolean? = null,
    @SerializedName("fallback_to_document") val fallbackToDocument: Boolean? = null,
    @SerializedName("providers") val providers: List<WalletProviderRaw>? = null,
)
