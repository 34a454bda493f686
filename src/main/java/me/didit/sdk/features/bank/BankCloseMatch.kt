/*
 * Carries two optional names, which Gson reads from the JSON keys holder_name and reference_name;
 * either stays null when absent.
 */
package me.didit.sdk.features.bank

import com.google.gson.annotations.SerializedName

data class BankCloseMatch(
    @SerializedName("holder_name") val holderName: String? = null,
    @SerializedName("reference_name") val referenceName: String? = null,
)
