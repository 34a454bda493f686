package me.didit.sdk.models.session

/**
 * One answer of a questionnaire, keyed by question UUID (or by node id for condition checks).
 */
sealed class QuestionnaireAnswerValue {
    data class Text(val value: String) : QuestionnaireAnswerValue()
    data class Number(val value: Double) : QuestionnaireAnswerValue()
    data class SingleChoice(val value: String, val additionalText: String? = null) : QuestionnaireAnswerValue()
    data class MultipleChoice(val values: List<String>, val additionalText: String? = null) : QuestionnaireAnswerValue()
    data class BooleanValue(val value: Boolean) : QuestionnaireAnswerValue()
    data class Phone(val value: PhoneNumberData) : QuestionnaireAnswerValue()
    data class Address(val value: AddressData) : QuestionnaireAnswerValue()
    internal data class Files(val value: List<QuestionnaireFileInfo>) : QuestionnaireAnswerValue()
    data object Empty : QuestionnaireAnswerValue()

    /** Blank text, no selection, an unchecked box is still an answer (false), no files. */
    @get:JvmName("getIsEmpty")
    val isEmpty: Boolean
        get() = when (this) {
            is Text -> value.isBlank()
            is Number -> false
            is SingleChoice -> value.isBlank()
            is MultipleChoice -> values.isEmpty()
            is BooleanValue -> false
            is Phone -> value.isEmpty
            is Address -> value.isEmpty
            is Files -> value.isEmpty()
            Empty -> true
        }

    fun isEmpty(): Boolean = isEmpty

    /** The answer as one string for comparisons; whole numbers without a decimal part. */
    val stringValue: String?
        get() = when (this) {
            is Text -> value
            is Number -> if (value % 1.0 == 0.0 && !value.isInfinite()) value.toLong().toString() else value.toString()
            is SingleChoice -> value
            is MultipleChoice -> values.joinToString(",")
            is BooleanValue -> value.toString()
            is Phone -> value.displayValue
            is Address, is Files, Empty -> null
        }

    /** The selected values of a multiple choice; empty for every other answer. */
    val arrayValue: List<String>
        get() = if (this is MultipleChoice) values else emptyList()

    /**
     * The JSON value sent for the question (wrapped under "value"), or null to leave it out.
     * A number question answered as text is sent as a number when it parses.
     */
    fun toSubmissionValue(question: QuestionnaireQuestion): Map<String, Any?>? {
        val value: Any? = when (this) {
            is Text -> if (question.type == QuestionType.NUMBER) value.trim().toDoubleOrNull() ?: value else value
            is Number -> value
            is SingleChoice -> value
            is MultipleChoice -> values
            is BooleanValue -> value
            is Phone, is Address, is Files, Empty -> return null
        }
        val extra = when (this) {
            is SingleChoice -> additionalText
            is MultipleChoice -> additionalText
            else -> null
        }
        return if (extra.isNullOrBlank()) mapOf("value" to value) else mapOf("value" to value, "additionalText" to extra)
    }
}
