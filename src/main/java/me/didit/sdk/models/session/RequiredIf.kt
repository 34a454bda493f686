/*
 * Builds a required-when condition from its raw form by converting each rule and the combining
 * logic operator.
 */
package me.didit.sdk.models.session

data class RequiredIf(
    val rules: List<BranchingRule>,
    val logic: LogicOperator
) {
    companion object {
        fun from(raw: RequiredIfRaw) = RequiredIf(
            rules = raw.rules.map(BranchingRule::from),
            logic = LogicOperator.from(raw.logic)
        )
    }
}
