package me.didit.sdk.features.bank

/** A fixed option for a choice credential field. */
data class BankCredentialChoice(
    val value: String,
    val label: String,
)
