/*
 * Builds questions from their raw records and can complete them from a graph node. from fills
 * missing fields with defaults. mergingGraphNode then overlays the node's data: the node always
 * sets the type and the required flag, while the question keeps its own non-empty text and
 * choices.
 */
package me.didit.sdk.models.session

data class QuestionnaireQuestion(
    val id: String,
    val uuid: String,
    val nodeId: String?,
    val order: Int,
    val type: QuestionType,
    val isRequired: Boolean,
    val title: String,
    val description: String?,
    val placeholder: String?,
    val choices: List<QuestionnaireChoice>?,
    val maxFiles: Int,
    val requiredIf: RequiredIf?,
    val condition: Condition?,
    val validation: QuestionnaireValidation? = null
) {
    /**
     * Returns a copy and leaves this instance untouched. A null node returns the question as it
     * is. With maxFiles 1 and node.maxFiles 3, the merged result is 3.
     */
    fun mergingGraphNode(node: GraphNode?): QuestionnaireQuestion {
        if (node == null) return this

        // A title counts as missing only when it is the empty string, so a blank title such as "
        // " is kept. An empty title with a null node.title stays empty.
        return copy(
            type = node.elementType,
            isRequired = node.isRequired,
            title = title.ifEmpty { node.title ?: title },
            description = description.takeIf { it?.isNotEmpty() == true } ?: node.description,
            placeholder = placeholder.takeIf { it?.isNotEmpty() == true } ?: node.placeholder,
            choices = choices.takeIf { !it.isNullOrEmpty() } ?: node.choices,
            maxFiles = maxOf(maxFiles, node.maxFiles),
            requiredIf = requiredIf ?: node.requiredIf,
            condition = condition ?: node.condition,
            validation = validation ?: node.validation
        )
    }

    companion object {
        /**
         * id and uuid both come from raw.uuid, and nodeId comes from raw.value. When
         * QuestionType.from returns null, the type falls back to SHORT_TEXT. A missing order
         * becomes 0, required becomes false, the title becomes empty and maxFiles becomes 1.
         */
        fun from(raw: QuestionnaireQuestionRaw): QuestionnaireQuestion = QuestionnaireQuestion(
            id = raw.uuid,
            uuid = raw.uuid,
            nodeId = raw.value,
            order = raw.order ?: 0,
            type = QuestionType.from(raw.elementType) ?: QuestionType.SHORT_TEXT,
            isRequired = raw.isRequired ?: false,
            title = raw.title ?: "",
            description = raw.description,
            placeholder = raw.placeholder,
            choices = raw.choices?.map { QuestionnaireChoice.from(it) },
            maxFiles = raw.maxFiles ?: 1,
            requiredIf = raw.requiredIf?.let { RequiredIf.from(it) },
            condition = raw.condition?.let { Condition.from(it) },
            validation = raw.validation?.let { QuestionnaireValidation.from(it) }
        )
    }
}
