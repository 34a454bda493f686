/*
 * Gson maps the JSON keys completed and verification_code here; both fields are nullable.
 */
package me.didit.sdk.features.idmethods

import com.google.gson.annotations.SerializedName

internal data class WalletActionResponseRaw(
    @SerializedName("completed") val completed: Boolean? = null,
    @SerializedName("verification_code") val verificationCode: String? = null
)
