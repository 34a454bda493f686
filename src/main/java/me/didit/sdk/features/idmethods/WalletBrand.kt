package me.didit.sdk.features.idmethods

/** What the option row shows for a wallet provider. */
data class WalletBrand(
    /** Real bundled artwork, or null when we don't know the brand. */
    val imageResId: Int?,
    /** Monogram of up to two letters. */
    val initials: String,
)
