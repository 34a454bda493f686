/*
 * Wraps a per-country map of document settings and answers which countries and document types are
 * enabled. Country counts are recomputed from allowedCountryCodes on each read, so countries with
 * nothing enabled are never counted. Lookups uppercase the given code, so they only match keys
 * stored in upper case.
 */
package me.didit.sdk.models.session

import me.didit.sdk.models.DocumentType

data class DocumentsAllowed(
    val countries: Map<String, CountryDocuments>,
) {
    val countryCount: Int
        get() = allowedCountryCodes().size

    val singleCountryCode: String?
        get() = allowedCountryCodes().let { codes ->
            if (codes.size == 1) codes.first() else null
        }

    val isSingleCountry: Boolean get() = countryCount == 1

    /** ISO codes of countries with at least one enabled document type. */
    fun allowedCountryCodes(): List<String> =
        countries.filter { (code, countryDocs) ->
            countryDocs.enabledDocumentTypes(code).isNotEmpty()
        }.keys.toList()

    fun documents(countryCode: String): CountryDocuments? =
        countries[countryCode.uppercase()]

    fun enabledDocuments(countryCode: String): List<DocumentType> =
        countries[countryCode.uppercase()]?.enabledDocumentTypes(countryCode) ?: emptyList()

    /**
     * A null allowedTypes adds no restriction; otherwise the enabled order is kept, e.g. enabled
     * [A, B, C] filtered by [C, A] gives [A, C].
     */
    fun enabledDocuments(countryCode: String, allowedTypes: List<DocumentType>?): List<DocumentType> {
        val enabled = enabledDocuments(countryCode)
        return if (allowedTypes == null) enabled else enabled.filter { it in allowedTypes }
    }

    fun isDocumentEnabled(docType: DocumentType, countryCode: String): Boolean =
        countries[countryCode.uppercase()]?.isEnabled(docType) == true

    companion object {
        /**
         * Null or empty input yields null rather than an instance with no countries.
         */
        fun from(raw: Map<String, CountryDocumentsRaw>?): DocumentsAllowed? {
            if (raw == null || raw.isEmpty()) return null
            return DocumentsAllowed(
                countries = raw.mapValues { CountryDocuments.from(it.value) },
            )
        }
    }
}
