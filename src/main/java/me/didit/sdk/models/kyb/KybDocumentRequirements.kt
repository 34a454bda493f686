package me.didit.sdk.models.kyb

import com.google.gson.annotations.SerializedName

/**
 * Data requirements for a document group.
 */
data class KybDocumentRequirements(
    @SerializedName("must_match") val mustMatch: List<KybDocumentMatchField>? = null,
    @SerializedName("must_show") val mustShow: List<KybDocumentMatchField>? = null,
    @SerializedName("should_match") val shouldMatch: List<KybDocumentMatchField>? = null,
)
