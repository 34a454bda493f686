/*
 * Exposes a parsed field definition copied from its raw form.
 */
package me.didit.sdk.models.session

data class DocumentAiField(
    val key: String,
    val name: String,
    val type: String,
    val required: Boolean,
) {
    companion object {
        /**
         * Copies all four raw properties unchanged, with no validation.
         */
        fun from(raw: DocumentAiFieldRaw) = DocumentAiField(
            key = raw.key,
            name = raw.name,
            type = raw.type,
            required = raw.required,
        )
    }
}
