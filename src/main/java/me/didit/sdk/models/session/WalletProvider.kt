/*
 * Wallet provider built from its raw JSON form, with a display name and an availability.
 */
package me.didit.sdk.models.session

data class WalletProvider(
    val id: String,
    val name: String,
    val availability: WalletAvailability = WalletAvailability.AVAILABLE,
) {
    /** True when this provider is marked as coming soon. */
    val isComingSoon: Boolean get() = availability == WalletAvailability.COMING_SOON

    companion object {
        /**
         * A null or blank name falls back to the id, so name " " with id "x" gives "x".
         */
        fun from(raw: WalletProviderRaw): WalletProvider = WalletProvider(
            id = raw.id,
            name = raw.name?.takeIf { it.isNotBlank() } ?: raw.id,
            availability = WalletAvailability.from(raw.availability),
        )
    }
}
