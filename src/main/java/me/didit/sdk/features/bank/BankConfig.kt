/*
 * Groups the bank step's settings; only countryDetails and referenceName have defaults (an empty
 * list and null), so every other value must be passed.
 */
package me.didit.sdk.features.bank

data class BankConfig(
    val countries: List<String>,
    val scopes: BankScopes,
    val allowSkip: Boolean,
    val maxAttempts: Int,
    val connectionTimeoutMinutes: Int,
    val showMatchResult: Boolean,
    val countryDetails: List<BankCountryDetail> = emptyList(),
    val referenceName: String? = null,
)
