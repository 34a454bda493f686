package me.didit.sdk.features.bank

import me.didit.sdk.models.NextStepResponse

/** One screen of the bank-verification flow. */
internal sealed class BankStatusStep {
    /**
     * A single shared object with no data, so every waiting state compares equal to every other.
     */
    object KeepWaiting : BankStatusStep()
    /**
     * A result screen for [kind], where [canRetry] says whether to offer a retry; as a data class,
     * two with equal fields compare equal.
     */
    data class Show(val kind: BankResultKind, val canRetry: Boolean) : BankStatusStep()

    /** Choose which account to use on a bank that exposes several. */
    data class ChooseAccount(val accounts: List<BankAccountOption>) : BankStatusStep()

    /** Confirm the account holder against the bank's close-match names. */
    data class ConfirmHolder(val names: BankCloseMatch) : BankStatusStep()

    /** The account details to collect, as [BankAccountField] rows. */
    data class EnterAccount(val fields: List<BankAccountField>) : BankStatusStep()

    /** A password-style flow: needs the customer's internet-banking credentials. */
    data class EnterCredentials(val fields: List<BankCredentialField>) : BankStatusStep()

    /** Microdeposit flow: the customer enters the amounts the bank sent. */
    data class EnterAmounts(val deposits: BankMicrodeposits) : BankStatusStep()

    /** The bank step is done; carries the next-step response. */
    data class Complete(val response: NextStepResponse) : BankStatusStep()
}
