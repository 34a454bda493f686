/*
 * Describes one bank-account input field: a key and identifier type plus optional length, charset,
 * pattern, checksum, prefix, country and normalization constraints.
 */
package me.didit.sdk.features.bank

import unnamed.RegexWrapper

/**
 * Only key and identifierType must be given; required defaults to true and every other constraint
 * stays null unless set.
 */
data class BankAccountField(
    val key: String,
    val identifierType: String,
    val required: Boolean = true,
    val minLength: Int? = null,
    val maxLength: Int? = null,
    val charset: String? = null,
    val pattern: RegexWrapper? = null,
    val checksum: String? = null,
    val prefix: String? = null,
    val country: String? = null,
    val normalization: List<String>? = null,
    val example: String? = null,
)
