package me.didit.sdk.features.signature

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import me.didit.sdk.DiditSdk
import me.didit.sdk.DiditSdkState
import me.didit.sdk.core.network.ApiConfig
import me.didit.sdk.models.NextStepResponse
import me.didit.server.VerificationServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The signature step at the simple level against the local server: sign or decline, then move on. */
@RunWith(RobolectricTestRunner::class)
class SignatureStepTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var server: VerificationServer
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @Before
    fun setUp() {
        server = VerificationServer.start()
        ApiConfig.debugBaseUrlOverride = server.baseUrl()
    }

    @After
    fun tearDown() {
        scope.cancel()
        server.close()
        ApiConfig.debugBaseUrlOverride = null
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "Timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun startSession(user: String): VerificationServer.Session {
        DiditSdk.startVerificationWithWorkflow(context, "wf-sign", user) {}
        waitFor("the session") { DiditSdk.state.value == DiditSdkState.Ready }
        return server.session(DiditSdk.getSessionToken()!!)!!
    }

    private fun coordinator(responses: MutableList<NextStepResponse>) =
        SignatureCoordinator(scope, timeZone = { "Europe/Madrid" }).apply { onResponse = { responses += it } }

    @Test
    fun signerNamesThemselvesSignsAndMovesOn() {
        val session = startSession("signer-1")
        val responses = mutableListOf<NextStepResponse>()
        val coordinator = coordinator(responses)
        coordinator.start()
        waitFor("the intro") { coordinator.state.value.screen == SignatureScreen.INTRO }
        val receipt = coordinator.state.value.receipt!!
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
        assertEquals("Ana María", session.signedName)

        coordinator.continueToNextStep()
        waitFor("the hand-over") { responses.isNotEmpty() }
        assertEquals("FINISHED", responses.single().nextStep)
        assertEquals("Approved", session.status)
        coordinator.stop()
    }

    @Test
    fun declinedSignatureShowsTheDeclineAndEndsTheSession() {
        val session = startSession("signer-2")
        val responses = mutableListOf<NextStepResponse>()
        val coordinator = coordinator(responses)
        coordinator.start()
        waitFor("the intro") { coordinator.state.value.screen == SignatureScreen.INTRO }
        coordinator.openDecline()
        assertTrue(coordinator.state.value.declineOpen)
        coordinator.decline()
        waitFor("the declined screen") { coordinator.state.value.screen == SignatureScreen.DECLINED }
        assertTrue(coordinator.state.value.receipt!!.declinedByPerson)
        coordinator.continueToNextStep()
        waitFor("the hand-over") { responses.isNotEmpty() }
        assertEquals("Declined", session.status)
        coordinator.stop()
    }
}
