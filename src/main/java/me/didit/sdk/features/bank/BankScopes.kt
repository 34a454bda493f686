package me.didit.sdk.features.bank

/**
 * The bank data scopes of a connection.
 */
data class BankScopes(
    val ownership: Boolean = false,
    val identifiers: Boolean = false,
    val balances: Boolean = false,
    val transactions: Boolean = false,
    val income: Boolean = false,
)
