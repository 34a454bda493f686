/*
 * Holds one party's details as a read-only data class; each property defaults to null, so callers
 * name only the values they have.
 */
package me.didit.sdk.transactions

data class DiditTransactionParticipant(
    val type: String? = null,
    val externalUserId: String? = null,
    val fullName: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val dob: String? = null,
    val address: Map<String, Any>? = null,
    val institutionInfo: Map<String, Any>? = null,
    val device: Map<String, Any>? = null,
    val paymentMethod: DiditTransactionPaymentMethod? = null,
)
