package me.didit.sdk.models.session

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonElement

/**
 * Parsed questionnaire with its sections and optional graph.
 */
data class Questionnaire(
    val questionnaireId: String,
    val title: String,
    val description: String?,
    val languages: List<String>,
    val defaultLanguage: String,
    val isActive: Boolean,
    val sections: List<QuestionnaireSection>,
    val graph: QuestionnaireGraph?
) {
    companion object {
        private val gson = Gson()

        /**
         * Convert a raw questionnaire to a [Questionnaire].
         *
         * @param raw      The raw questionnaire.
         * @param language Optional language for the graph (falls back to raw.defaultLanguage when null).
         */
        fun from(raw: QuestionnaireRaw, language: String?): Questionnaire {
            // The language only selects graph text; sections are parsed the same whatever language
            // is given.
            val lang = language ?: raw.defaultLanguage
            val parsedSections = parseSections(raw.sections)

            // Parse graph if present
            val parsedGraph = raw.graph?.let { QuestionnaireGraph.from(it, lang) }

            return Questionnaire(
                questionnaireId = raw.questionnaireId,
                title = raw.title,
                description = raw.description,
                languages = raw.languages,
                defaultLanguage = raw.defaultLanguage,
                isActive = raw.isActive,
                sections = parsedSections,
                graph = parsedGraph
            )
        }

        private fun parseSections(rawSections: List<JsonElement>?): List<QuestionnaireSection> {
            // A missing sections list yields an empty list, not a failure.
            if (rawSections == null) return emptyList()

            return rawSections.mapNotNull { element ->
                // Only JSON objects are parsed; delimiter entries are skipped
                if (element.isJsonObject) {
                    val obj = element.asJsonObject
                    val delimiter = obj.get("delimiter")
                    // The primitive check keeps asBoolean from being called on an object, array or
                    // JSON null; an absent or false flag keeps the entry.
                    if (delimiter != null && delimiter.isJsonPrimitive && delimiter.asBoolean) {
                        return@mapNotNull null
                    }
                } else {
                    return@mapNotNull null
                }

                // Parse section
                try {
                    val rawSection = gson.fromJson(element, QuestionnaireSectionRaw::class.java)
                    QuestionnaireSection.from(rawSection)
                } catch (e: Exception) {
                    Log.e("Questionnaire", "Failed to parse section: ${e.message}, json: $element", e)
                    null
                }
            }
        }
    }
}
