package me.didit.sdk.features.kyb

import java.util.Locale

// The registry country of a KYB search: a country code, and for the United States the state too,
// joined as in ISO 3166-2 ("US-CA").

private const val US = "US"
private const val SEPARATOR = "-"

/** Whether [countryCode] (alpha-2) is the United States, whose registries are per state. */
internal fun isUSCountry(countryCode: String?): Boolean = countryCode?.trim()?.uppercase(Locale.ROOT) == US

/** The search country for [countryCode], with [usState] appended when the country is the US and one is chosen. */
internal fun buildSearchCountryCode(countryCode: String, usState: String?): String {
    val country = countryCode.trim().uppercase(Locale.ROOT)
    val state = usState?.trim()?.uppercase(Locale.ROOT).orEmpty()
    return if (isUSCountry(country) && state.isNotEmpty()) country + SEPARATOR + state else country
}

internal fun buildSearchCountryCode(countryCode: String, usState: UsState?): String =
    buildSearchCountryCode(countryCode, usState?.code)

/** A search country split back into its country and US state; either part is "" when absent. */
internal fun splitSearchCountryCode(value: String?): Pair<String, String> {
    val code = value?.trim()?.uppercase(Locale.ROOT).orEmpty()
    val country = code.substringBefore(SEPARATOR)
    val state = if (isUSCountry(country)) code.substringAfter(SEPARATOR, "") else ""
    return country to state
}
