/*
 * Converts a parsed raw section into a section model, mapping each raw question through
 * QuestionnaireQuestion.from.
 */
package me.didit.sdk.models.session

import java.util.UUID

data class QuestionnaireSection(
    val id: String,
    val title: String?,
    val description: String?,
    val items: List<QuestionnaireQuestion>,
) {
    companion object {
        /**
         * The id is a new random UUID on every call, so converting the same raw section twice
         * yields different ids.
         */
        fun from(raw: QuestionnaireSectionRaw) = QuestionnaireSection(
            id = UUID.randomUUID().toString(),
            title = raw.title,
            description = raw.description,
            items = raw.items.map { QuestionnaireQuestion.from(it) },
        )
    }
}
