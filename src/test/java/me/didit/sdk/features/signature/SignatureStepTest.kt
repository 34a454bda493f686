/*
 * Runs SignatureCoordinator end to end against the local verification server from
 * LocalSessionRule. It checks the coordinator's state and what the server recorded on the session.
 * Each test starts a session, starts a coordinator on a Main-dispatcher scope, and waits for the
 * intro. It then acts on the coordinator and uses waitFor to poll until the state settles.
 * onResponse collects the hand-over that follows continueToNextStep. Each test calls stop, and the
 * scope is cancelled after every test.
 */
package me.didit.sdk.features.signature

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.testing.LocalSessionRule
import me.didit.server.VerificationServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The signature step at the simple level against the local server: sign or decline, then move on. */
@RunWith(RobolectricTestRunner::class)
class SignatureStepTest {
    /**
     * SupervisorJob keeps one failed child from cancelling the rest of the scope's work.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @get:Rule
    val local = LocalSessionRule()

    @After
    fun tearDown() = scope.cancel()

    /**
     * JUnit 4 makes a new instance for each test, so this list starts empty in every test.
     */
    private val responses = mutableListOf<NextStepResponse>()

    private fun waitFor(what: String, done: () -> Boolean) = local.waitFor(what, done)

    /** A session of the signature workflow, and a coordinator started on it up to its intro. */
    private fun startAtIntro(user: String, workflow: String = "wf-sign"): Pair<VerificationServer.Session, SignatureCoordinator> {
        val session = local.startSession(workflow, user)
        // The time zone is fixed so the sign request carries a known value.
        val coordinator = SignatureCoordinator(scope, timeZone = { "Europe/Madrid" }).apply { onResponse = { responses += it } }
        coordinator.start()
        waitFor("the intro") { coordinator.state.value.screen == SignatureScreen.INTRO }
        return session to coordinator
    }

    @Test
    fun signerNamesThemselvesSignsAndMovesOn() {
        val (session, coordinator) = startAtIntro("signer-1")
        val receipt = coordinator.state.value.receipt!!
        // This workflow gives a simple receipt that asks for the signer's name and has one
        // document, "terms".
        assertTrue(receipt.simple)
        assertTrue(receipt.signerNameRequired)
        assertEquals(listOf("terms"), receipt.documents.map { it.id })

        // Every document is already read, so the review goes straight to the summary.
        coordinator.startReview()
        assertEquals(SignatureScreen.SUMMARY, coordinator.state.value.screen)
        // Without the final consent nothing is sent; a one-letter name is refused before sending.
        coordinator.signSimple()
        coordinator.setFinalConsent(true)
        coordinator.editSignerName(" A ")
        coordinator.signSimple()
        waitFor("the name issue") { coordinator.state.value.signIssue == SignatureSignIssue.NAME }
        assertEquals("review", session.signatureStage)

        coordinator.editSignerName("  Ana   María ")
        coordinator.signSimple()
        waitFor("the signed screen") { coordinator.state.value.screen == SignatureScreen.SIGNED }
        // The name is stored with its spaces collapsed.
        assertEquals("Ana María", session.signedName)

        coordinator.continueToNextStep()
        waitFor("the hand-over") { responses.isNotEmpty() }
        // Exactly one hand-over arrives; it finishes the flow, and the session ends Approved.
        assertEquals("FINISHED", responses.single().nextStep)
        assertEquals("Approved", session.status)
        coordinator.stop()
    }

    @Test
    fun declinedSignatureShowsTheDeclineAndEndsTheSession() {
        val (session, coordinator) = startAtIntro("signer-2")
        coordinator.openDecline()
        assertTrue(coordinator.state.value.declineOpen)
        coordinator.decline()
        waitFor("the declined screen") { coordinator.state.value.screen == SignatureScreen.DECLINED }
        // The receipt records that the person declined, and the session ends Declined after the
        // hand-over.
        assertTrue(coordinator.state.value.receipt!!.declinedByPerson)
        coordinator.continueToNextStep()
        waitFor("the hand-over") { responses.isNotEmpty() }
        assertEquals("Declined", session.status)
        coordinator.stop()
    }

    @Test
    fun codeLevelSignsWithTheSentCodeAfterAWrongOne() {
        val (session, coordinator) = startAtIntro("signer-3", "wf-sign-code")
        assertTrue(!coordinator.state.value.receipt!!.simple)
        // No code is sent without the final consent.
        coordinator.signWithCode()
        // Without consent, the screen stays on the intro.
        assertEquals(SignatureScreen.INTRO, coordinator.state.value.screen)
        coordinator.setFinalConsent(true)
        coordinator.signWithCode()
        waitFor("the code screen") { coordinator.state.value.screen == SignatureScreen.CODE }
        // After the first code is sent: 3 attempts and 2 sends remain.
        assertEquals(3, coordinator.state.value.receipt!!.attemptsRemaining)
        assertEquals(2, coordinator.state.value.receipt!!.sendsRemaining)

        // A wrong code counts an attempt down; typing again clears the error.
        coordinator.submitCode("000000x")
        waitFor("the code error") { coordinator.state.value.codeError != null }
        // One wrong code leaves 2 attempts.
        assertEquals(SignatureCodeError.Invalid(2), coordinator.state.value.codeError)
        coordinator.clearCodeError()
        assertEquals(null, coordinator.state.value.codeError)

        // The code the server recorded for this session's token under "SIGNATURE".
        coordinator.submitCode(local.server.sentCode(session.token, "SIGNATURE"))
        waitFor("the signed screen") { coordinator.state.value.screen == SignatureScreen.SIGNED }
        assertEquals("signed", session.signatureStage)
        coordinator.stop()
    }
}
