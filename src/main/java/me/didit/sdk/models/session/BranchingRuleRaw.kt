package me.didit.sdk.models.session

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Raw [BranchingRule] wire model (see [BranchingRule] for the domain form).
 *
 * @property field Session data field referenced by the rule.
 * @property operatorValue Comparison operator as received on the wire.
 * @property value Comparison operand, if any.
 */
data class BranchingRuleRaw(
    @SerializedName("field") val field: String,
    @SerializedName("operator") val operatorValue: String,
    @SerializedName("value") val value: JsonElement? = null
)
