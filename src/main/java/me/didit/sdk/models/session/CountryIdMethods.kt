/*
 * Turns raw per-country verification settings, where every field may be missing, into a
 * configuration with concrete defaults. The companion builds instances in three ways: from one raw
 * entry, from a keyed map of entries, or as a document-only setup with the other methods disabled.
 */
package me.didit.sdk.models.session

public data class CountryIdMethods(
    val country: String,
    val documentEnabled: Boolean,
    val idLookup: IdLookupMethodConfig,
    val wallet: WalletMethodConfig,
    val documentFallbackOnly: Boolean = false,
) {
    public companion object {
        /**
         * A missing document block, or a null enabled flag, gives documentEnabled true.
         * fallbackOnly becomes true only when it is explicitly true, so null gives false.
         */
        public fun from(raw: CountryIdMethodsRaw, countryFallback: String): CountryIdMethods =
            CountryIdMethods(
                country = raw.country ?: countryFallback,
                documentEnabled = raw.document?.enabled ?: true,
                idLookup = IdLookupMethodConfig.from(raw.idLookup),
                wallet = WalletMethodConfig.from(raw.wallet),
                documentFallbackOnly = raw.document?.fallbackOnly == true,
            )

        /**
         * documentFallbackOnly is left at its default, false.
         */
        public fun documentOnly(country: String): CountryIdMethods =
            CountryIdMethods(
                country = country,
                documentEnabled = true,
                idLookup = IdLookupMethodConfig.DISABLED,
                wallet = WalletMethodConfig.DISABLED,
            )

        // Each map key serves as the country fallback for its entry.
        public fun fromMap(map: Map<String, CountryIdMethodsRaw>?): Map<String, CountryIdMethods>? =
            map?.mapValues { (key, value) -> from(value, key) }
    }
}
