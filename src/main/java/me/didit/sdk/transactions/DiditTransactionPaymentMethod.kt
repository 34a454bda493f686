/*
 * Optional payment method details; all three fields default to null.
 */
package me.didit.sdk.transactions

data class DiditTransactionPaymentMethod(
    val type: String? = null,
    val accountId: String? = null,
    val issuingCountry: String? = null,
)
