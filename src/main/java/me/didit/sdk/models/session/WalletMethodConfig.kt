package me.didit.sdk.models.session

import me.didit.sdk.features.idmethods.DigitalCredentials

/** Digital credentials (wallet) method configuration. */
data class WalletMethodConfig(
    /** Whether the wallet method is enabled. */
    val enabled: Boolean,
    /** Whether the user may fall back to a regular document capture flow. */
    val fallbackToDocument: Boolean,
    val providers: List<WalletProvider>,
) {
    companion object {
        val DISABLED: WalletMethodConfig = WalletMethodConfig(
            enabled = false,
            fallbackToDocument = false,
            providers = emptyList(),
        )

        fun from(raw: WalletMethodConfigRaw?): WalletMethodConfig {
            // A null config yields DISABLED, as does a raw object with every field absent.
            if (raw == null) return DISABLED
            // Only an explicit true turns a flag on; null counts as false. Enabled can stay true
            // even when no providers remain.
            return WalletMethodConfig(
                enabled = raw.enabled == true,
                fallbackToDocument = raw.fallbackToDocument == true,
                // Keep only the providers that DigitalCredentials offers.
                providers = raw.providers
                    ?.map(WalletProvider::from)
                    ?.filter { DigitalCredentials.isOffered(it.id) }
                    ?: emptyList(),
            )
        }
    }
}
