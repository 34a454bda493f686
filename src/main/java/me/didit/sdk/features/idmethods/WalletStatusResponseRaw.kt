/*
 * Holds a wallet verification status reply as Gson reads it from snake_case JSON keys. Every field
 * is nullable, so a missing key leaves its field null, and outcome, next action and step stay
 * plain strings.
 */
package me.didit.sdk.features.idmethods

import com.google.gson.annotations.SerializedName
import me.didit.sdk.models.session.WalletProviderRaw

internal data class WalletStatusResponseRaw(
    @SerializedName("wallet_verification_id") val walletVerificationId: String? = null,
    @SerializedName("provider") val provider: WalletProviderRaw? = null,
    @SerializedName("outcome") val outcome: String? = null,
    @SerializedName("next_action") val nextAction: String? = null,
    @SerializedName("current_step") val currentStep: String? = null,
    @SerializedName("interaction") val interaction: String? = null,
    @SerializedName("verification_code") val verificationCode: String? = null,
)
