/*
 * Names one accepted document subtype, with an optional maximum age in days and an optional
 * owner-listing requirement.
 */
package me.didit.sdk.models.kyb

import com.google.gson.annotations.SerializedName

data class KybAcceptedDocumentSubtype(
    @SerializedName("subtype") val subtype: String,
    @SerializedName("max_age_days") val maxAgeDays: Int? = null,
    @SerializedName("must_list_owners") val mustListOwners: Boolean? = null
)
