package me.didit.sdk.features.bank

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/** Raw JSON shape of a bank start response. */
internal data class BankStartRaw(
    @SerializedName("bank_verification_id") val verificationId: String? = null,
    @SerializedName("authorize_url") val authorizeUrl: String? = null,
    @SerializedName("launcher") val launcher: JsonElement? = null,
)
