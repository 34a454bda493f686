package me.didit.sdk.models.session

/**
 * The prepared shape of a branch, built from its [BranchRaw] form.
 */
data class Branch(
    val id: String?,
    val rules: List<BranchingRule>,
    val logic: LogicOperator,
    val goto: String,
) {
    companion object {
        /**
         * Converts each raw rule and the logic string, and copies id and goto unchanged.
         */
        fun from(raw: BranchRaw): Branch = Branch(
            id = raw.id,
            rules = raw.rules.map { BranchingRule.from(it) },
            logic = LogicOperator.from(raw.logic),
            goto = raw.goto,
        )
    }
}
