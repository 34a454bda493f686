package me.didit.sdk.features.bank

import me.didit.sdk.models.NextStepResponse

data class BankStatus(
    val verificationId: String,
    val connectionStatus: String?,
    val reasonCode: String?,
    val institution: BankInstitution?,
    val ownershipResult: String?,
    val accountMask: String?,
    val accounts: List<BankAccountOption>,
    val nextAction: String?,
    val attemptsUsed: Int,
    val maxAttempts: Int,
    val completion: NextStepResponse?,
    val closeMatch: BankCloseMatch? = null,
    val microdeposits: BankMicrodeposits? = null,
    val fallbacks: List<String> = emptyList(),
    val holderCount: Int? = null,
    val refusalCode: String? = null,
    // Connection method in use; "account_lookup" switches the attempt counting to the
    // account-check counters below.
    val method: String? = null,
    val accountFields: List<BankAccountField> = emptyList(),
    val credentialFields: List<BankCredentialField> = emptyList(),
    val continueOffered: Boolean = false,
    // Attempt counters of the account check, used when the method is "account_lookup".
    val accountCheckAttemptsUsed: Int? = null,
    val accountCheckMaxAttempts: Int? = null,
) {
    /// The (used, max) attempt counters the current method is spending from.
    val sameWayAttempts: Pair<Int, Int>
        get() {
            val acMax = accountCheckMaxAttempts
            // The account-check counters apply only when the method is "account_lookup" and a max
            // is present; a missing max falls back to the connection counters.
            return if (acMax != null && method == "account_lookup") {
                // A missing used count counts as zero, so a max of 3 gives (0, 3).
                Pair(accountCheckAttemptsUsed ?: 0, acMax)
            } else {
                Pair(attemptsUsed, maxAttempts)
            }
        }

    /// Whether another attempt is possible with the current method.
    val sameWayAttemptsLeft: Boolean
        get() {
            val attempts = sameWayAttempts
            // Comparing the difference with zero also treats used above max as none left, e.g. (4,
            // 3) gives false.
            return attempts.second - attempts.first > 0
        }

    /// Whether attempts are left on the connection-level counters.
    val bankAttemptsLeft: Boolean
        get() = maxAttempts - attemptsUsed > 0
}
