/*
 * Gson shape where enabled is an integer flag that defaults to zero.
 */
package me.didit.sdk.models.session

import com.google.gson.annotations.SerializedName

data class PoaDocumentDetailsRaw(
    @SerializedName("enabled") val enabled: Int = 0,
    @SerializedName("age_months") val ageMonths: Int? = null
)
