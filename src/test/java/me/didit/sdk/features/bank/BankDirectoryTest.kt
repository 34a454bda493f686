/*
 * Tests the bank step's BankCoordinator against a local VerificationServer, with a wf-phone
 * session started in setUp. Each test builds a coordinator on a shared IO scope with fixed country
 * candidates, calls its actions and waits on its state flow while pumping the main looper. The
 * tests cover the intro and country, suggestions and search, and microdeposit attempts that are
 * retried, confirmed by holder name, or end with the session declined.
 */
package me.didit.sdk.features.bank

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import me.didit.sdk.DiditSdk
import me.didit.sdk.DiditSdkState
import me.didit.sdk.R
import me.didit.sdk.core.network.ApiConfig
import me.didit.sdk.models.NextStepResponse
import me.didit.server.VerificationServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The bank step against the local verification server: its config, suggestions and search, and microdeposits. */
@RunWith(RobolectricTestRunner::class)
class BankDirectoryTest {
    private lateinit var server: VerificationServer
    /**
     * SupervisorJob keeps one failed coroutine from cancelling the rest. tearDown cancels the
     * whole scope, and with it any coordinator's work still running.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Before
    fun setUp() {
        server = VerificationServer.start()
        ApiConfig.debugBaseUrlOverride = server.baseUrl()
        // The vendor data is the name the holder check later compares with the account holder's
        // name.
        DiditSdk.startVerificationWithWorkflow(ApplicationProvider.getApplicationContext(), "wf-phone", "Dana Lopez") {}
        waitFor { DiditSdk.state.value == DiditSdkState.Ready }
    }

    @After
    fun tearDown() {
        scope.cancel()
        server.close()
        ApiConfig.debugBaseUrlOverride = null
    }

    /**
     * Stops at 10 s and then asserts, so a wait that never holds fails the test as an assertion.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    @Test
    fun theStepOpensOnTheExpectedCountryAndSearchesItsBanks() {
        // The lowercase candidate comes back as the uppercase country code GB.
        val bankStep = BankCoordinator(scope, countryCandidates = { listOf("gb") })
        bankStep.start()
        waitFor { bankStep.state.value.screen == BankScreen.INTRO }
        val state = bankStep.state.value
        assertEquals("GB", state.country)
        assertTrue(state.config!!.allowSkip)
        assertTrue(state.canChangeCountry)

        bankStep.goToPicker()
        // Suggestions arrive after goToPicker, so the test waits for them.
        waitFor { bankStep.state.value.suggestions.isNotEmpty() }
        assertEquals(listOf("Northern Bank", "Harbour Building Society"), bankStep.state.value.suggestions.map { it.name })

        bankStep.updateQuery("caja")
        // institutions stays null until the search for the query answers.
        waitFor { bankStep.state.value.institutions != null }
        val found = bankStep.state.value.institutions!!.single()
        assertTrue(found.isDown)
        // A bank that is down is listed but cannot be chosen.
        assertFalse(bankStep.state.value.canChoose(found))
    }

    /** Dana's microdeposits from the other ways of Spain, and the two amounts typed. */
    private fun typeDepositAmounts(first: String, second: String): BankCoordinator {
        val bankStep = BankCoordinator(scope, countryCandidates = { listOf("es") })
        bankStep.start()
        waitFor { bankStep.state.value.screen == BankScreen.INTRO }
        // Microdeposits are reached as a fallback from the intro, with no bank chosen.
        bankStep.openFallback(BankMethod.MICRODEPOSITS)
        bankStep.sendDeposits(BankDepositInput("ES60 0049 1500 0512 3456 7892"))
        waitFor { bankStep.state.value.screen == BankScreen.AMOUNTS }
        // No tries note before amounts were wrong.
        assertNull(bankStep.state.value.microdeposits?.attemptsLeft)
        // Returns without waiting for the answer, so each caller waits for the screen it expects.
        bankStep.confirmAmounts(first, second)
        return bankStep
    }

    @Test
    fun wrongDepositAmountsOrAnUnknownAccountCanBeTriedAgain() {
        val bankStep = typeDepositAmounts("0.12", "0.45")
        waitFor { bankStep.state.value.screen == BankScreen.RESULT }
        // Wrong amounts leave two tries and offer a retry with the same bank.
        assertEquals(2, bankStep.state.value.microdeposits?.attemptsLeft)
        assertTrue(bankStep.state.value.resultActions.retrySameBank)
        bankStep.retrySameBank()
        // The screen changes synchronously, so no wait is needed.
        assertEquals(BankScreen.MICRODEPOSIT, bankStep.state.value.screen)
        // A wrong check digit names no account of the directory; Try again stays with deposits.
        bankStep.sendDeposits(BankDepositInput("ES61 0049 1500 0512 3456 7892"))
        waitFor { bankStep.state.value.screen == BankScreen.RESULT }
        bankStep.retrySameBank()
        assertEquals(BankScreen.MICRODEPOSIT, bankStep.state.value.screen)
        // New deposits go on with the session's tries.
        bankStep.sendDeposits(BankDepositInput("ES60 0049 1500 0512 3456 7892"))
        waitFor { bankStep.state.value.screen == BankScreen.AMOUNTS }
        bankStep.confirmAmounts("0.12", "0.45")
        waitFor { bankStep.state.value.screen == BankScreen.RESULT }
        // The new deposits did not reset the count: the second wrong pair leaves one try.
        assertEquals(1, bankStep.state.value.microdeposits?.attemptsLeft)
    }

    @Test
    fun aCloseHolderNameIsConfirmedBeforeTheAccountIsVerified() {
        val bankStep = typeDepositAmounts("0.21", "0.38")
        waitFor { bankStep.state.value.screen == BankScreen.CLOSE_MATCH }
        // The amounts are right but the names differ, so the step asks before verifying.
        assertEquals(BankCloseMatch("Dana Maria Lopez", "Dana Lopez"), bankStep.state.value.closeMatch)
        bankStep.confirmHolder(true)
        waitFor { bankStep.state.value.resultKind == BankResultKind.Verified }
        // The receipt's sentence, as ReceiptScreen fills it, with no bank's name: no leading blank.
        val state = bankStep.state.value
        val receipt = ApplicationProvider.getApplicationContext<Context>()
            .getString(R.string.bank_success_description, state.institution?.name.orEmpty(), state.accountMask.orEmpty())
        assertFalse(receipt, receipt.startsWith(" "))
    }

    @Test
    fun theLastRefusedHolderNameEndsTheStepWithTheSessionDeclined() {
        val handedOver = mutableListOf<NextStepResponse>()
        // Each pass uses a fresh coordinator on the same session, so the refusals add up.
        repeat(3) {
            val bankStep = typeDepositAmounts("0.21", "0.38")
            bankStep.onResponse = { handedOver += it }
            waitFor { bankStep.state.value.screen == BankScreen.CLOSE_MATCH }
            bankStep.confirmHolder(false)
            // Each attempt shows its outcome; only the last one's Continue hands the finished session on.
            waitFor { bankStep.state.value.resultKind == BankResultKind.NoMatch }
            bankStep.continueAfterResult()
        }
        // single shows that the first two Continues handed nothing on, and that the third gave the
        // Declined session.
        assertEquals("Declined", handedOver.single().status)

        // A way that the outcome still lists, here a new login, is answered with that outcome: the session stays Declined.
        val bankStep = BankCoordinator(scope, countryCandidates = { listOf("es") })
        bankStep.onResponse = { handedOver += it }
        bankStep.start()
        waitFor { bankStep.state.value.screen == BankScreen.INTRO }
        bankStep.goToPicker()
        waitFor { bankStep.state.value.suggestions.isNotEmpty() }
        bankStep.select(bankStep.state.value.suggestions.first { it.name == "Banco Central" })
        bankStep.continueToBank()
        waitFor { handedOver.size == 2 }
        assertEquals("Declined", handedOver.last().status)
    }
}
