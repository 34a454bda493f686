/*
 * Holds a wallet verification start reply as Gson reads it from JSON, matching each field to the
 * snake_case key in its SerializedName annotation.
 */
package me.didit.sdk.features.idmethods

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import me.didit.sdk.models.session.WalletProviderRaw

internal data class WalletStartResponseRaw(
    @SerializedName("wallet_verification_id") val walletVerificationId: String? = null,
    @SerializedName("provider") val provider: WalletProviderRaw? = null,
    @SerializedName("authorize_url") val authorizeUrl: String? = null,
    @SerializedName("device") val device: String? = null,
    @SerializedName("interaction") val interaction: String? = null,
    @SerializedName("verification_code") val verificationCode: String? = null,
    @SerializedName("digital_credentials") val digitalCredentials: JsonObject? = null,
)
