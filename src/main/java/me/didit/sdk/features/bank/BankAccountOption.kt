/*
 * Holds one bank account option as three required strings: id, name and mask.
 */
package me.didit.sdk.features.bank

data class BankAccountOption(
    val id: String,
    val name: String,
    val mask: String,
)
