package me.didit.sdk.models.session

/**
 * One compound condition (rules + inner logic).
 *
 * @property rules Leaf rules combined by [logic].
 * @property logic Inner combinator joining [rules].
 */
data class Condition(
    val rules: List<BranchingRule>,
    val logic: LogicOperator
) {
    /**
     * Each raw rule is converted in its original order, and an empty rules list yields an empty
     * condition.
     */
    companion object {
        /** Converts a [ConditionRaw] into the domain [Condition]. */
        fun from(raw: ConditionRaw): Condition = Condition(
            rules = raw.rules.map { BranchingRule.from(it) },
            logic = LogicOperator.from(raw.logic)
        )
    }
}
