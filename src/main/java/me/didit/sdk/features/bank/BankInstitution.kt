package me.didit.sdk.features.bank

/**
 * One row of the bank picker. [isDown] marks an institution that is currently unavailable;
 * [searchesInProvider] and [collectsCredentials] are capability flags taken from the backend row.
 */
data class BankInstitution internal constructor(
    val id: String,
    val name: String,
    val country: String,
    val logoUrl: String?,
    val isDown: Boolean,
    val searchesInProvider: Boolean = false,
    val collectsCredentials: Boolean = false,
)
