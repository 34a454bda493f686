/*
 * Gson model holding the feature and reason strings of one resubmission reason.
 */
package me.didit.sdk.models.session

import com.google.gson.annotations.SerializedName

data class ResubmitReasonRaw(
    @SerializedName("feature") val feature: String,
    @SerializedName("reason") val reason: String
)
