package me.didit.sdk.models.kyb

import com.google.gson.annotations.SerializedName

/**
 * Upload counters for a document group.
 */
data class KybDocumentGroupStatus(
    @SerializedName("total") val total: Int,
    @SerializedName("approved") val approved: Int,
    @SerializedName("pending") val pending: Int,
    @SerializedName("retry_requested") val retryRequested: Int = 0,
    @SerializedName("other") val other: Int,
)
