package me.didit.sdk.models.session

import com.google.gson.annotations.SerializedName

/**
 * One conditional branch in its raw wire form.
 */
data class BranchRaw(
    @SerializedName("id") val id: String? = null,
    @SerializedName("rules") val rules: List<BranchingRuleRaw> = emptyList(),
    @SerializedName("logic") val logic: String = "and",
    @SerializedName("goto") val goto: String,
)
