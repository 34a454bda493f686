/*
 * Converts a raw graph node into a node the runtime can use directly. Every localized text is
 * resolved for the requested sub-layout, which defaults to "en". Nested raw conditions, branches
 * and validation are turned into their public forms.
 */
package me.didit.sdk.models.session

/** Public view of a graph node — directly usable by the runtime. */
data class GraphNode(
    val elementType: QuestionType,
    val isRequired: Boolean,
    val title: String?,
    val description: String?,
    val placeholder: String?,
    val choices: List<QuestionnaireChoice>?,
    val maxFiles: Int,
    val requiredIf: RequiredIf?,
    val condition: Condition?,
    val next: String?,
    val branches: List<Branch>?,
    val validation: QuestionnaireValidation? = null,
) {
    /**
     * True only when branches is non-null and has at least one entry.
     */
    val hasBranches: Boolean get() = !branches.isNullOrEmpty()

    companion object {
        fun from(raw: GraphNodeRaw, subLayout: String = "en"): GraphNode {
            // Each choice's id is copied from its raw value, not the raw id, and a label that
            // cannot be resolved becomes an empty string.
            val choices = raw.choices?.map { c ->
                QuestionnaireChoice(
                    id = c.value,
                    label = LocalizedStringResolver.resolve(c.label, subLayout) ?: "",
                    value = c.value,
                    requiresTextInput = c.requiresTextInput ?: false,
                )
            }
            // An unrecognised element type falls back to SHORT_TEXT and a missing maxFiles falls
            // back to 1, so every node gets both a type and a file limit.
            return GraphNode(
                elementType = QuestionType.from(raw.elementType) ?: QuestionType.SHORT_TEXT,
                isRequired = raw.isRequired,
                title = LocalizedStringResolver.resolve(raw.title, subLayout),
                description = LocalizedStringResolver.resolve(raw.description, subLayout),
                placeholder = LocalizedStringResolver.resolve(raw.placeholder, subLayout),
                choices = choices,
                maxFiles = raw.maxFiles ?: 1,
                requiredIf = raw.requiredIf?.let { RequiredIf.from(it) },
                condition = raw.condition?.let { Condition.from(it) },
                next = raw.next,
                branches = raw.branches?.map { Branch.from(it) },
                validation = raw.validation?.let { QuestionnaireValidation.from(it, subLayout) },
            )
        }
    }
}
