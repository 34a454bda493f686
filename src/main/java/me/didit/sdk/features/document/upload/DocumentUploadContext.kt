package me.didit.sdk.features.document.upload

import me.didit.sdk.models.DocumentType

/**
 * The document type and country code a document upload needs.
 */
data class DocumentUploadContext(
    val documentType: DocumentType,
    val countryCode: String,
) {

    companion object {

        /**
         * Takes the first available document type and the first non-empty
         * country code from the flow values and the injected fallbacks.
         * Returns the resolved context, or a `null` context along with the
         * names of the missing fields when no value can be found.
         */
        fun resolve(
            flowDocumentType: DocumentType?,
            flowCountryCode: String?,
            injectedDocumentType: DocumentType?,
            injectedCountryCode: String?,
        ): Resolution {
            // The flow value wins over the injected one. Document type has no emptiness check, so
            // any non-null flow type is used.
            val documentType = flowDocumentType ?: injectedDocumentType
            // An empty flow code falls through to the injected code. If both are empty or null,
            // the country is unresolved.
            val countryCode = flowCountryCode?.takeIf { it.isNotEmpty() }
                ?: injectedCountryCode?.takeIf { it.isNotEmpty() }

            if (documentType != null && countryCode != null) {
                return Resolution(
                    context = DocumentUploadContext(documentType, countryCode),
                    missingFields = emptyList(),
                )
            }

            // Missing names always keep the order document_type, then country. A null context
            // always comes with a non-empty list.
            val missing = listOfNotNull(
                if (documentType == null) "document_type" else null,
                if (countryCode == null) "country" else null,
            )
            return Resolution(context = null, missingFields = missing)
        }
    }

    /**
     * Outcome of resolving an upload context. Holds either the resolved context
     * or `null` together with the list of missing fields.
     */
    data class Resolution(
        val context: DocumentUploadContext?,
        val missingFields: List<String>,
    )
}
