/*
 * Turns the parsed document settings into SDK form, and returns null when no raw settings exist.
 */
package me.didit.sdk.models.session

data class DocumentDetails(
    val enabled: Boolean,
    val expirationCheckMode: String?,
    val preferredCharacters: String?,
    val subtypes: List<String>,
) {
    companion object {
        fun from(raw: DocumentDetailsRaw?): DocumentDetails? {
            if (raw == null) return null
            return DocumentDetails(
                // The raw payload carries the flag as an integer; 1 means enabled.
                enabled = raw.enabled == 1,
                expirationCheckMode = raw.expirationCheckMode,
                preferredCharacters = raw.preferredCharacters,
                subtypes = raw.subtypes ?: emptyList(),
            )
        }
    }
}
