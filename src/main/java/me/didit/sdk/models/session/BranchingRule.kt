package me.didit.sdk.models.session

// ─────────────────────────────────────────────────────────────────────
// Prepared (post-coercion) branch shape.
// ─────────────────────────────────────────────────────────────────────

/**
 * A single rule inside a branch, with the operator coerced and [value]
 * parsed from its raw form ([BranchingRuleRaw]).
 */
data class BranchingRule(
    val field: String,
    val operator: ConditionOperator,
    val value: RuleValue?,
) {
    companion object {
        /**
         * value stays nullable, so a prepared rule may carry no value.
         */
        fun from(raw: BranchingRuleRaw): BranchingRule {
            // When ConditionOperator.from yields null, the rule falls back to EQUALS instead of
            // failing.
            val op = ConditionOperator.from(raw.operatorValue) ?: ConditionOperator.EQUALS
            return BranchingRule(
                field = raw.field,
                operator = op,
                value = RuleValue.from(raw.value),
            )
        }
    }
}
