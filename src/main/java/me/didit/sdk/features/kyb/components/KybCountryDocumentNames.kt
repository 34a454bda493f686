package me.didit.sdk.features.kyb.components

import java.util.Locale
import me.didit.sdk.R

/**
 * The names a country gives to company numbers and registry documents, where they differ from
 * the generic ones: the company form's number labels, the search screen's number terms and the
 * document subtype labels. Countries not listed keep the generic names.
 */
object KybCountryDocumentNames {

    private class CountryNames(
        val registrationNumber: Int,
        val registrationNumberPlaceholder: Int,
        val taxNumber: Int,
        val taxNumberPlaceholder: Int,
        // The registration number as a word inside a sentence ("name or company number").
        val registrationNumberTerm: Int,
        val subtypes: Map<String, Int>,
    )

    private val byCountry: Map<String, CountryNames> = mapOf(
        "GB" to CountryNames(
            registrationNumber = R.string.kyb_country_gb_registration_number,
            registrationNumberPlaceholder = R.string.kyb_country_gb_registration_number_placeholder,
            taxNumber = R.string.kyb_country_gb_tax_number,
            taxNumberPlaceholder = R.string.kyb_country_gb_tax_number_placeholder,
            registrationNumberTerm = R.string.kyb_country_gb_registration_number_term,
            subtypes = mapOf("REGISTRY_EXCERPT" to R.string.kyb_country_gb_subtype_registry_excerpt),
        ),
        "US" to CountryNames(
            registrationNumber = R.string.kyb_country_us_registration_number,
            registrationNumberPlaceholder = R.string.kyb_country_us_registration_number_placeholder,
            taxNumber = R.string.kyb_country_us_tax_number,
            taxNumberPlaceholder = R.string.kyb_country_us_tax_number_placeholder,
            registrationNumberTerm = R.string.kyb_country_us_registration_number_term,
            subtypes = mapOf("CERTIFICATE_OF_INCORPORATION" to R.string.kyb_country_us_subtype_certificate_of_incorporation),
        ),
    )

    private fun namesFor(countryCode: String?): CountryNames? =
        countryCode?.trim()?.take(2)?.uppercase(Locale.ROOT)?.let { byCountry[it] }

    /** The country's own resource for a generic number label or placeholder, else [defaultRes]. */
    fun fieldRes(defaultRes: Int, countryCode: String?): Int {
        val names = namesFor(countryCode) ?: return defaultRes
        return when (defaultRes) {
            R.string.kyb_field_registration_number -> names.registrationNumber
            R.string.kyb_field_registration_number_placeholder -> names.registrationNumberPlaceholder
            R.string.kyb_field_tax_number -> names.taxNumber
            R.string.kyb_field_tax_number_placeholder -> names.taxNumberPlaceholder
            else -> defaultRes
        }
    }

    /** The search screen's number field label and the number's name inside the hint sentence. */
    fun searchNumberTerms(countryCode: String?): Pair<Int, Int> {
        val names = namesFor(countryCode)
            ?: return R.string.kyb_field_registration_number to R.string.kyb_search_registration_number_term
        return names.registrationNumber to names.registrationNumberTerm
    }

    /** The country's own name for a document subtype, or null when it uses the generic one. */
    fun subtypeRes(subtype: String, countryCode: String?): Int? = namesFor(countryCode)?.subtypes?.get(subtype)
}
