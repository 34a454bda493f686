/*
 * Microdeposit state for a bank account, read by Gson with every field optional.
 */
package me.didit.sdk.features.bank

import com.google.gson.annotations.SerializedName

data class BankMicrodeposits internal constructor(
    @SerializedName("account_mask")
    val accountMask: String? = null,
    @SerializedName("arrives_at")
    val arrivesAt: String? = null,
    @SerializedName("attempts_left")
    val attemptsLeft: Int? = null,
) {
    /**
     * A null attempt count allows submission, while zero or a negative count blocks it.
     */
    val canSubmitAmounts: Boolean
        get() = attemptsLeft == null || attemptsLeft > 0
}
