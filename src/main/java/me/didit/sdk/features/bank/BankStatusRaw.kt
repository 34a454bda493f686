/*
 * Models a bank verification status response as parsed by Gson: the outer class carries attempt
 * counters, the next action, fallbacks and close-match or microdeposit details, and the nested
 * types hold the connection, the ownership result and the accounts offered for selection. Because
 * every constructor parameter has a default, Kotlin emits a no-argument constructor, so any key
 * absent from the JSON leaves its property null.
 */
package me.didit.sdk.features.bank

import com.google.gson.annotations.SerializedName

/**
 * Raw bank verification status as returned by the API, with snake_case keys
 * mapped to Kotlin properties. Every field is optional and defaults to `null`.
 */
internal data class BankStatusRaw(
    @SerializedName("bank_verification_id") val verificationId: String? = null,
    @SerializedName("connection") val connection: Connection? = null,
    @SerializedName("ownership") val ownership: Ownership? = null,
    @SerializedName("accounts_for_selection") val accounts: List<Account>? = null,
    @SerializedName("next_action") val nextAction: String? = null,
    @SerializedName("attempts_used") val attemptsUsed: Int? = null,
    @SerializedName("max_attempts") val maxAttempts: Int? = null,
    @SerializedName("close_match") val closeMatch: BankCloseMatch? = null,
    @SerializedName("microdeposits") val microdeposits: BankMicrodeposits? = null,
    @SerializedName("fallbacks") val fallbacks: List<String>? = null,
    @SerializedName("holder_count") val holderCount: Int? = null,
    /** Result code sent under the `code` key. */
    @SerializedName("code") val refusalCode: String? = null,
    @SerializedName("attempts_left") val attemptsLeft: Int? = null,
    @SerializedName("continue_offered") val continueOffered: Boolean? = null,
    @SerializedName("account_check_attempts_used") val accountCheckAttemptsUsed: Int? = null,
    @SerializedName("account_check_max_attempts") val accountCheckMaxAttempts: Int? = null,
) {
    /**
     * Contents of the `connection` object; the institution is kept in its raw BankInstitutionRaw
     * form rather than mapped further here.
     */
    data class Connection(
        @SerializedName("status") val status: String? = null,
        @SerializedName("reason_code") val reasonCode: String? = null,
        @SerializedName("method") val method: String? = null,
        @SerializedName("institution") val institution: BankInstitutionRaw? = null,
    )

    /**
     * Ownership result plus the account mask sent with it, both as plain nullable strings.
     */
    data class Ownership(
        @SerializedName("result") val result: String? = null,
        @SerializedName("account_mask") val accountMask: String? = null,
    )

    /**
     * One entry of `accounts_for_selection`; the list itself is null when that key is missing, so
     * callers must check it before iterating.
     */
    data class Account(
        @SerializedName("account_id") val accountId: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("mask") val mask: String? = null,
    )
}
