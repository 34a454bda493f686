package me.didit.sdk.models.session

import com.google.gson.annotations.SerializedName

/**
 * Raw [Condition] wire model (see [Condition] for the domain form).
 *
 * Absent `rules`/`logic` fall back to defaults.
 *
 * @property rules Leaf rules to evaluate for this condition.
 * @property logic Inner combinator joining [rules].
 */
data class ConditionRaw(
    @SerializedName("rules") val rules: List<BranchingRuleRaw> = emptyList(),
    @SerializedName("logic") val logic: String = "and"
)
