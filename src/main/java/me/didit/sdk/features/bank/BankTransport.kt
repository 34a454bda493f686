package me.didit.sdk.features.bank

import java.math.BigDecimal
import me.didit.sdk.models.NextStepResponse

/**
 * The bank API's seam. Each call returns a [Result].
 */
interface BankTransport {
    /** Fetch the per-session connector list. */
    suspend fun config(sessionToken: String): Result<BankAnswer<BankConfig>>

    /** Search institutions. */
    suspend fun institutions(sessionToken: String, country: String?, query: String?): Result<BankAnswer<BankInstitutions>>

    /** Start a connection to [institution]. */
    suspend fun start(sessionToken: String, institution: BankInstitution, returnUrl: String): Result<BankAnswer<BankStart>>

    /** Poll the bank step's status. */
    suspend fun status(sessionToken: String, verificationId: String): Result<BankAnswer<BankStatus>>

    /** Cancel the bank step. */
    suspend fun cancel(sessionToken: String, verificationId: String): Result<BankAnswer<BankStatus>>

    /** Skip the bank step; [country] and the refused [institutionId] are optional. */
    suspend fun skip(sessionToken: String, country: String? = null, institutionId: String? = null): Result<NextStepResponse?>

    /** Pick a specific account on a bank that exposes several. */
    suspend fun selectAccount(sessionToken: String, verificationId: String, accountId: String): Result<BankAnswer<BankStatus>>

    // The calls below are optional: by default they return a failed Result with an
    // UnsupportedOperationException and send nothing.

    /** Confirm the bank-account holder after a close match. */
    suspend fun confirmHolder(sessionToken: String, verificationId: String, rematch: Boolean): Result<BankAnswer<BankStatus>> =
        Result.failure(UnsupportedOperationException())

    /** Submit credentials for a password-style flow. */
    suspend fun submitCredentials(
        sessionToken: String,
        verificationId: String,
        credentials: Map<String, String>,
    ): Result<BankAnswer<BankStatus>> = Result.failure(UnsupportedOperationException())

    /** Start the microdeposit flow with [input]. */
    suspend fun sendDeposits(
        sessionToken: String,
        country: String,
        input: BankDepositInput,
    ): Result<BankAnswer<BankStatus>> = Result.failure(UnsupportedOperationException())

    /** Submit the microdeposit amounts. */
    suspend fun verifyDeposits(
        sessionToken: String,
        verificationId: String,
        amounts: List<BigDecimal>,
    ): Result<BankAnswer<BankStatus>> = Result.failure(UnsupportedOperationException())

    /** Submit an uploaded statement. */
    suspend fun uploadStatement(
        sessionToken: String,
        country: String?,
        statement: BankStatement,
    ): Result<BankAnswer<BankStatus>> = Result.failure(UnsupportedOperationException())

    /** Submit the account fields. */
    suspend fun submitAccount(
        sessionToken: String,
        verificationId: String,
        body: Map<String, String>,
    ): Result<BankAnswer<BankStatus>> = Result.failure(UnsupportedOperationException())

    /** Start the account-holder lookup. */
    suspend fun startAccountLookup(
        sessionToken: String,
        country: String,
        returnUrl: String,
    ): Result<BankAnswer<BankStart>> = Result.failure(UnsupportedOperationException())
}
