package me.didit.sdk.features.bank

import java.math.BigDecimal

/**
 * The bank API's seam. Each call returns a [Result].
 */
interface BankTransport {
    /** Fetch the per-session connector list. */
    suspend fun config(sessionId: String): Result<Any>

    /** Search institutions. */
    suspend fun institutions(sessionId: String, stepId: String, query: String): Result<Any>

    /** Start a connection to [institution]. */
    suspend fun start(sessionId: String, institution: BankInstitution, stepId: String): Result<Any>

    /** Poll the bank step's status. */
    suspend fun status(sessionId: String, stepId: String): Result<Any>

    /** Cancel the bank step. */
    suspend fun cancel(sessionId: String, stepId: String): Result<Any>

    /** Skip the bank step; [stepId] and [reason] are optional. */
    suspend fun skip(sessionId: String, stepId: String? = null, reason: String? = null): Result<Any>

    /** Pick a specific account on a bank that exposes several. */
    suspend fun selectAccount(sessionId: String, stepId: String, accountId: String): Result<Any>

    // The calls below are optional: by default they return a failed Result with an
    // UnsupportedOperationException and send nothing.

    /** Confirm the bank-account holder after a close match. */
    suspend fun confirmHolder(sessionId: String, stepId: String, confirmed: Boolean): Result<Any> =
        Result.failure(UnsupportedOperationException())

    /** Submit credentials for a password-style flow. */
    suspend fun submitCredentials(
        sessionId: String,
        stepId: String,
        fields: Map<String, String>,
    ): Result<Any> = Result.failure(UnsupportedOperationException())

    /** Start the microdeposit flow with [input]. */
    suspend fun sendDeposits(
        sessionId: String,
        stepId: String,
        input: BankDepositInput,
    ): Result<Any> = Result.failure(UnsupportedOperationException())

    /** Submit the microdeposit amounts. */
    suspend fun verifyDeposits(
        sessionId: String,
        stepId: String,
        amounts: List<BigDecimal>,
    ): Result<Any> = Result.failure(UnsupportedOperationException())

    /** Submit an uploaded statement. */
    suspend fun uploadStatement(
        sessionId: String,
        stepId: String,
        statement: BankStatement,
    ): Result<Any> = Result.failure(UnsupportedOperationException())

    /** Submit the account fields. */
    suspend fun submitAccount(
        sessionId: String,
        stepId: String,
        fields: Map<String, String>,
    ): Result<Any> = Result.failure(UnsupportedOperationException())

    /** Start the account-holder lookup. */
    suspend fun startAccountLookup(
        sessionId: String,
        stepId: String,
        query: String,
    ): Result<Any> = Result.failure(UnsupportedOperationException())
}
