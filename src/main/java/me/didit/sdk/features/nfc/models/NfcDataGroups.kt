/*
 * Carries four nullable string values that Gson reads and writes under the JSON keys DG1, DG2, DG7
 * and DG11.
 */
package me.didit.sdk.features.nfc.models

import com.google.gson.annotations.SerializedName

data class NfcDataGroups(
    @SerializedName("DG1") val dg1: String?,
    @SerializedName("DG2") val dg2: String?,
    @SerializedName("DG7") val dg7: String?,
    @SerializedName("DG11") val dg11: String?,
)
