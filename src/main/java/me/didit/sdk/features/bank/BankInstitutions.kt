/*
 * Public result holding two bank institution lists: the full set and the popular ones.
 */
package me.didit.sdk.features.bank

data class BankInstitutions internal constructor(
    val institutions: List<BankInstitution>,
    val popular: List<BankInstitution>,
)
