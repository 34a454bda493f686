/*
 * Turns a document answer into the title, description and action label shown to the user. Two
 * cases end early: no uploads left, then an integrity failure. Otherwise it collects one labelled
 * line per known field from the read, expected and per-document maps, plus one line for missing
 * fields. It then picks a title from the reason string and adds one closing hint. Duplicate lines
 * are removed and the rest are joined with blank lines.
 */
package me.didit.sdk.features.kyb

import android.content.Context
import androidx.annotation.StringRes
import me.didit.sdk.R
import me.didit.sdk.features.kyb.components.REQUIREMENT_FIELD_LABELS
import me.didit.sdk.features.kyb.components.documentAgeDescription
import me.didit.sdk.models.kyb.KybDocumentAnswer

/**
 * Title, description and action label shown for a document answer.
 */
internal data class KybDocumentAnswerContent(
    val title: String,
    val description: String,
    val action: String
) {
    companion object {

        /**
         * Builds the content for [answer]. Running out of uploads and an integrity failure take priority;
         * otherwise the title follows the rejection reason and the description lists the values read,
         * expected and missing.
         */
        fun from(context: Context, answer: KybDocumentAnswer): KybDocumentAnswerContent {
            fun text(@StringRes id: Int, vararg args: String): String = context.getString(id, *args)
            // Defaults to the upload-another action; the early cases and the expiry case pass
            // their own.
            fun result(@StringRes t: Int, desc: String, @StringRes a: Int = R.string.kyb_answer_upload_another) =
                KybDocumentAnswerContent(title = text(t), description = desc, action = text(a))

            // Checked before the integrity flag, so an answer with both gets the no-uploads text
            // and a continue action.
            if (answer.noUploadsLeft) {
                return result(R.string.kyb_answer_no_uploads_title, desc = text(R.string.kyb_answer_no_uploads_description_generic), a = R.string.common_continue)
            }
            if (answer.isIntegrity) {
                return result(R.string.kyb_answer_unchanged_title, desc = text(R.string.kyb_answer_unchanged_description), a = R.string.kyb_answer_upload_original)
            }

            val labels = REQUIREMENT_FIELD_LABELS
            val facts = mutableListOf<String>()
            // Walks REQUIREMENT_FIELD_LABELS in its own order, so lines follow label order rather
            // than map order; a null map or a blank value adds nothing.
            fun addFacts(map: Map<String, String>?, @StringRes heading: Int) {
                labels.mapNotNull { (key, labelRes) ->
                    val value = map?.get(key)?.takeIf { it.isNotBlank() }
                    // U+2068 and U+2069 isolate the value so right-to-left or mixed-direction text
                    // cannot reorder the surrounding sentence.
                    if (value != null) text(heading, text(labelRes), "\u2068$value\u2069") else null
                }.forEach(facts::add)
            }
            addFacts(answer.read, R.string.kyb_answer_facts_read)
            addFacts(answer.expected, R.string.kyb_answer_facts_expected)
            (answer.documents ?: emptyList()).forEach { addFacts(it, R.string.kyb_answer_facts_read) }

            // Duplicate keys collapse first, and keys without a label are dropped; for example,
            // [tax_number, tax_number, other] gives one label if only tax_number is known.
            val missingFields: List<Int> = (answer.missingFields ?: emptyList()).distinct().mapNotNull { labels[it] }
            if (missingFields.isNotEmpty()) {
                val missingText = missingFields.map { text(it) }.joinToString(", ")
                facts.add(text(R.string.kyb_answer_facts_missing, missingText))
            }

            val titleRes = when (answer.reason) {
                "KYB_CROSS_DOCUMENT_MISMATCH", "KYB_DOCUMENT_CROSS_DOCUMENT_MISMATCH" -> R.string.kyb_answer_disagree_title
                "KYB_DOCUMENT_REG_NUMBER_MISMATCH" -> R.string.kyb_answer_reg_number_title
                "KYB_DOCUMENT_MISSING_REQUIRED_FIELD" -> {
                    val missing = answer.missingFields ?: emptyList()
                    // The specific title is used only when every missing field is
                    // registration_number or tax_number; an empty list falls back to the generic
                    // title.
                    if (missing.isEmpty() || missing.any { it != "registration_number" && it != "tax_number" })
                        R.string.kyb_answer_not_accepted_title else R.string.kyb_answer_missing_reg_number_title
                }
                "KYB_DOCUMENT_ADDRESS_MISMATCH" -> R.string.kyb_answer_address_title
                "KYB_DOCUMENT_NAME_MISMATCH" -> R.string.kyb_answer_name_title
                "KYB_DOCUMENT_EXPIRED" -> R.string.kyb_answer_too_old_title
                "KYB_ASSOCIATED_PARTY_MISMATCH", "KYB_DOCUMENT_INCORPORATION_DATE_MISMATCH",
                "KYB_DOCUMENT_ASSOCIATED_PARTY_MISMATCH", "LEGACY_DETAILS_MISMATCH" -> R.string.kyb_answer_details_title
                else -> R.string.kyb_answer_not_accepted_title
            }

            val isExpired = answer.reason == "KYB_DOCUMENT_EXPIRED"
            // At most one closing hint is added: expiry advice, the disagreement text, a generic
            // description when no facts were found, or a fix hint when there are facts but no
            // missing fields.
            if (isExpired) {
                answer.read?.get("issue_date")?.takeIf { it.isNotBlank() }?.let {
                    facts.add(text(R.string.kyb_answer_too_old_read, "\u2068$it\u2069"))
                }
                // Without maxAgeDays the age line is skipped, but the fix advice is still added.
                answer.maxAgeDays?.let { facts.add(documentAgeDescription(context, it)) }
                facts.add(text(R.string.kyb_answer_too_old_fix))
            } else if (titleRes == R.string.kyb_answer_disagree_title) {
                facts.add(text(R.string.kyb_answer_disagree_description))
            } else if (facts.isEmpty()) {
                facts.add(text(R.string.kyb_answer_not_accepted_description))
            } else if (missingFields.isEmpty()) {
                facts.add(text(R.string.kyb_answer_facts_fix))
            }

            // This removes repeats, such as the same value appearing in both the read map and a
            // document map.
            val description = facts.distinct().joinToString("\n\n")
            val actionRes = if (isExpired) R.string.kyb_answer_upload_recent else R.string.kyb_answer_upload_another
            return result(titleRes, description, actionRes)
        }
    }
}
