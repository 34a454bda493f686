package me.didit.sdk.models.session

/** One answer a questionnaire question offers. */
data class QuestionnaireChoice(
    val id: String,
    val label: String,
    val value: String,
    val requiresTextInput: Boolean = false,
) {
    companion object {
        /** A choice without a uuid takes its value as id, and without a label shows its value. */
        fun from(raw: QuestionnaireChoiceRaw): QuestionnaireChoice = QuestionnaireChoice(
            id = raw.uuid ?: raw.value,
            label = raw.label ?: raw.value,
            value = raw.value,
            requiresTextInput = raw.requiresTextInput ?: false,
        )
    }
}
