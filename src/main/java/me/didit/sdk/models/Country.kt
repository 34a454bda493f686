package me.didit.sdk.models

import java.text.Collator
import java.text.Normalizer
import java.util.Locale
import java.util.regex.Pattern

import me.didit.sdk.core.utils.CountryUtils

/**
 * Country model with ISO codes and name
 */
data class Country(
    val code: String,       // ISO 3166-1 alpha-3 (e.g., "USA")
    val alpha2Code: String  // ISO 3166-1 alpha-2 (e.g., "US")
) {
    /**
     * Human-readable country name
     */
    val name: String
        get() = CountryUtils.getCountryName(code)

    /**
     * Flag emoji
     */
    val flagEmoji: String
        get() = alpha2Code.uppercase()
            .map { char ->
                Character.codePointAt("$char", 0) - 0x41 + 0x1F1E6
            }
            .map { codePoint ->
                String(Character.toChars(codePoint))
            }.joinToString("")

    /**
     * Flag URL
     */
    val flagUrl: String
        get() = CountryUtils.getFlagUrl(code)

    companion object {
        /**
         * Normalize string by removing accents/diacritics
         */
        private fun normalize(string: String): String {
            // NFD splits an accented letter into its base letter plus a combining mark, so
            // removing the marks turns "Côte" into "Cote".
            val normalized = Normalizer.normalize(string, Normalizer.Form.NFD)
            val pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+")
            return pattern.matcher(normalized).replaceAll("")
        }

        /**
         * Create an instance from an ISO Alpha-3 code
         */
        fun from(code: String): Country? {
            // Uppercasing makes "usa" and "USA" build equal Country values.
            val alpha3 = code.uppercase()
            val alpha2 = CountryUtils.alpha3ToAlpha2(alpha3) ?: return null
            return Country(code = alpha3, alpha2Code = alpha2.uppercase())
        }

        /**
         * Create an instance from an ISO Alpha-2 code
         */
        fun fromAlpha2(code: String): Country? {
            val alpha2 = code.uppercase()
            val alpha3 = CountryUtils.alpha2ToAlpha3(alpha2) ?: return null
            return Country(code = alpha3.uppercase(), alpha2Code = alpha2)
        }

        /**
         * Try to create a Country from any string input (alpha2 or alpha3)
         */
        fun fromAny(code: String): Country? {
            // The alpha-3 lookup runs first, and the alpha-2 lookup runs only when it returns
            // null.
            return from(code) ?: fromAlpha2(code)
        }

        /**
         * Get list of countries from allowed codes
         */
        fun fromAllowedCodes(codes: List<String>): List<Country> {
            // Codes with no alpha-2 mapping are dropped. Sorting uses plain string order, unlike
            // the collator in all().
            return codes.mapNotNull { from(it) }.sortedBy { it.name }
        }

        /**
         * All available countries
         */
        fun all(): List<Country> {
            // The collator orders names by the default locale's rules, so accented names sort
            // beside their unaccented forms.
            val collator = java.text.Collator.getInstance(Locale.getDefault())
            return java.util.Locale.getISOCountries()
                .mapNotNull { fromAlpha2(it) }
                .sortedWith { first, second -> collator.compare(first.name, second.name) }
        }

        /**
         * Search countries by name or code
         */
        fun search(query: String, countries: List<Country>): List<Country> {
            // An empty query returns the given list itself, without filtering.
            if (query.isEmpty()) return countries

            // The query and each name are both normalized and lowercased, so "cote" matches "Côte
            // d'Ivoire".
            val searchQuery = normalize(query).lowercase()
            return countries.filter { country ->
                normalize(country.name).lowercase().contains(searchQuery) ||
                country.code.lowercase().contains(searchQuery) ||
                country.alpha2Code.lowercase().contains(searchQuery)
            }
        }

        // Common countries for quick access
        val sampleCountries: List<Country> = listOf(
            Country("USA", "US"),
            Country("GBR", "GB"),
            Country("DEU", "DE"),
            Country("FRA", "FR"),
            Country("ESP", "ES"),
            Country("ITA", "IT"),
            Country("JPN", "JP"),
            Country("BRA", "BR")
        )

        // These are equal, by data class equality, to the matching entries in sampleCountries.
        val unitedStates = Country("USA", "US")
        val unitedKingdom = Country("GBR", "GB")
        val germany = Country("DEU", "DE")
        val france = Country("FRA", "FR")
        val spain = Country("ESP", "ES")
    }
}
