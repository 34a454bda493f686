/*
 * Carries a required-when condition as parsed from JSON, before RequiredIf converts it.
 */
package me.didit.sdk.models.session

import com.google.gson.annotations.SerializedName

data class RequiredIfRaw(
    @SerializedName("rules") val rules: List<BranchingRuleRaw> = emptyList(),
    @SerializedName("logic") val logic: String = "and"
)
