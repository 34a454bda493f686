/*
 * Runs TransactionApi against a VerificationServer that is started before each test and closed
 * after it, so no server state carries from one test to the next. One test submits transactions,
 * fetches one back and checks the statuses the server gives. The other checks that each kind of
 * refusal, and each lost connection, surfaces as its own DiditTransactionException subtype.
 */
package me.didit.sdk.transactions

import kotlinx.coroutines.runBlocking
import me.didit.server.VerificationServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** TransactionApi against the local verification server. */
@RunWith(RobolectricTestRunner::class)
class TransactionApiTest {
    private lateinit var server: VerificationServer

    @Before
    fun setUp() {
        server = VerificationServer.start()
    }

    @After
    fun tearDown() = server.close()

    /**
     * By default this is a 50 EUR transaction with id t-1; tests pass another id for a new
     * transaction, or a null amount to trigger a validation error.
     */
    private fun payload(txnId: String = "t-1", amount: Double? = 50.0) =
        DiditTransactionPayload(txnId, info = DiditTransactionInfo(amount = amount, currency = "EUR"))

    /**
     * Returns whatever block throws, but only if it is a T. The AssertionError for a block that
     * threw nothing is raised inside the try, so the catch sees it as well and rethrows it unless
     * T is AssertionError. An exception of any other type is rethrown unchanged.
     */
    private inline fun <reified T : Throwable> failure(block: () -> Unit): T =
        try {
            block()
            throw AssertionError("No ${T::class.simpleName} was thrown")
        } catch (e: Throwable) {
            e as? T ?: throw e
        }

    @Test
    fun submittedTransactionIsFetchedBack() = runBlocking {
        // The trailing slash of the base URL is trimmed.
        val submitted = TransactionApi.submit(server.baseUrl() + "/", "txn-live", payload())
        assertEquals("APPROVED", submitted.status)
        val fetched = TransactionApi.fetch(server.baseUrl(), "txn-live", submitted.transactionId)
        assertEquals(submitted, fetched)
        // The same txnId again is the same transaction; a large amount goes to review.
        assertEquals(submitted.transactionId, TransactionApi.submit(server.baseUrl(), "txn-live", payload()).transactionId)
        assertEquals("IN_REVIEW", TransactionApi.submit(server.baseUrl(), "txn-live", payload("t-2", 50_000.0)).status)
    }

    /**
     * Typed runBlocking<Unit> because the last expression returns the caught exception, and JUnit
     * needs the test method to return void. Each call gets its own inner runBlocking because
     * failure takes a plain, non-suspending block.
     */
    @Test
    fun refusalsMapToTheirKinds() = runBlocking<Unit> {
        val url = server.baseUrl()
        failure<DiditTransactionException.ExpiredToken> { runBlocking { TransactionApi.submit(url, "txn-old", payload()) } }
        failure<DiditTransactionException.InvalidToken> { runBlocking { TransactionApi.submit(url, "nope", payload()) } }
        val invalid = failure<DiditTransactionException.Validation> {
            runBlocking { TransactionApi.submit(url, "txn-live", payload(amount = null)) }
        }
        assertTrue(invalid.fieldErrors.containsKey("info.amount"))
        // The next submit uses up the one forced failure. Closing the server afterwards makes even
        // a fetch fail as a Network error.
        server.failNextRequests(1)
        failure<DiditTransactionException.Network> { runBlocking { TransactionApi.submit(url, "txn-live", payload()) } }
        server.close()
        failure<DiditTransactionException.Network> { runBlocking { TransactionApi.fetch(url, "txn-live", "x") } }
    }
}
