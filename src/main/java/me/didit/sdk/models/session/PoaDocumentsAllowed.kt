/*
 * Wraps a per-country map of proof-of-address settings and answers lookups by country code and
 * document type. Each lookup uppercases the code before reading the map, and a missing country
 * yields false, null or empty. Allowed countries are those with at least one enabled type, and the
 * single-country and single-option properties recompute that list on every read.
 */
package me.didit.sdk.models.session

/**
 * Proof-of-address document configuration, keyed by country code.
 */
data class PoaDocumentsAllowed(
    val countries: Map<String, CountryPoaDocuments>
) {
    /**
     * Keeps the map's key order; a country whose enabled list is empty is dropped.
     */
    fun allowedCountryCodes(): List<String> =
        countries
            .filter { it.value.enabledDocumentTypes().isNotEmpty() }
            .keys
            .toList()

    val countryCount: Int get() = allowedCountryCodes().size
    val isSingleCountry: Boolean get() = countryCount == 1

    fun isDocumentEnabled(type: POADocumentType, countryCode: String): Boolean {
        return countries[countryCode.uppercase()]?.isEnabled(type) ?: false
    }

    /** Age limit in months configured for this type in this country, or null. */
    fun ageMonths(type: POADocumentType, countryCode: String): Int? {
        return countries[countryCode.uppercase()]?.ageMonths(type)
    }

    fun enabledDocuments(countryCode: String): List<POADocumentType> {
        return countries[countryCode.uppercase()]?.enabledDocumentTypes() ?: emptyList()
    }

    fun documents(countryCode: String): CountryPoaDocuments? {
        return countries[countryCode.uppercase()]
    }

    fun subtypesConfig(countryCode: String): Map<String, PoaSubtypeConfig> {
        return countries[countryCode.uppercase()]?.subtypesConfig ?: emptyMap()
    }

    /**
     * True only when exactly one country is allowed and it enables exactly one type, so one
     * country with two types gives false.
     */
    val isSingleOption: Boolean
        get() {
            val codes = allowedCountryCodes()
            if (codes.size != 1) return false
            return enabledDocuments(codes.first()).size == 1
        }

    val singleOptionData: Pair<String, POADocumentType>?
        get() {
            if (!isSingleOption) return null
            val code = singleCountryCode ?: return null
            // With isSingleOption true, this first type is the country's only enabled one.
            val docType = enabledDocuments(code).firstOrNull() ?: return null
            return Pair(code, docType)
        }

    val singleCountryCode: String?
        get() = allowedCountryCodes().singleOrNull()

    companion object {
        fun from(map: Map<String, CountryPoaDocumentsRaw>?): PoaDocumentsAllowed? {
            // A null or empty map gives null rather than an empty configuration.
            if (map.isNullOrEmpty()) return null
            val converted = map.mapValues { (_, raw) ->
                CountryPoaDocuments.from(raw)
            }
            return PoaDocumentsAllowed(converted)
        }
    }
}
