/*
 * Turns a wire document entry into its display model, replacing a missing description with an
 * empty string and missing field or file-type lists with empty lists, so callers never see null
 * there. The list overload converts each entry in order with the single-entry version.
 */
package me.didit.sdk.models.session

/**
 * A named group of [DocumentAiField]s that together represent one logical document
 * type.
 */
data class DocumentAiDocument(
    val documentKey: String,
    val title: String,
    val description: String,
    val fields: List<DocumentAiField>,
    val allowedFileTypes: List<String>,
) {
    companion object {
        fun from(raw: DocumentAiDocumentRaw): DocumentAiDocument {
            return DocumentAiDocument(
                documentKey = raw.documentKey,
                title = raw.title,
                description = raw.description.orEmpty(),
                fields = raw.fields.orEmpty().map { DocumentAiField.from(it) },
                allowedFileTypes = raw.allowedFileTypes.orEmpty(),
            )
        }

        fun from(list: List<DocumentAiDocumentRaw>): List<DocumentAiDocument> {
            return list.map { from(it) }
        }
    }
}
