/*
 * Carries a transaction's identifier and outcome; only transactionId is required, and the rest
 * default to null.
 */
package me.didit.sdk.transactions

data class DiditTransactionResult(
    val transactionId: String,
    val status: String? = null,
    val travelRuleStatus: String? = null,
    val actionRequired: DiditTransactionActionRequired? = null,
)
