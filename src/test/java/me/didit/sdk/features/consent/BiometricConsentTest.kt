/*
 * Runs BiometricConsent.submit against a local server session for workflow wf-phone and reads back
 * what the server stored. The given case checks the stored decision, the text version and a
 * SHA-256 hex digest of the consent lines; the declined case checks that the session ends. The
 * last case checks that a failed submit still counts as given when the server no longer asks for
 * consent.
 */
package me.didit.sdk.features.consent

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import me.didit.sdk.DiditSdk
import me.didit.sdk.features.ServerSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.MessageDigest

/** Submitting the biometric consent decision to the local verification server. */
@RunWith(RobolectricTestRunner::class)
class BiometricConsentTest {
    /**
     * One server session per test instance, closed in tearDown.
     */
    private val run = ServerSession("wf-phone")
    private val server get() = run.server
    private val token get() = run.token
    private val lines = listOf("We use your face to check it is you.", "It is kept for 12 months.")

    @After
    fun tearDown() {
        run.close()
    }

    @Test
    fun givenDecisionIsSentWithTheHashOfTheTextLines() {
        assertEquals(BiometricConsentResult.Given, runBlocking { BiometricConsent.submit(BiometricConsent.OUTCOME_GIVEN, lines) })
        val kept = server.session(token)!!.biometricConsent
        assertEquals("given", kept["decision"])
        assertEquals(BiometricConsent.TEXT_VERSION, kept["text_version"])
        // Recomputes the expected hash: lines joined with a newline, encoded with Kotlin's UTF-8
        // default, and two lowercase hex digits per byte.
        val hash = MessageDigest.getInstance("SHA-256").digest(lines.joinToString("\n").toByteArray())
            .joinToString("") { "%02x".format(it) }
        assertEquals(hash, kept["text_hash"])
    }

    @Test
    fun declineEndsWithTheServersNextStep() {
        val result = runBlocking { BiometricConsent.submit(BiometricConsent.OUTCOME_DECLINED, lines) }
        assertTrue(result is BiometricConsentResult.Ended)
        // Declining ends the flow with the server's FINISHED step and leaves the session Declined.
        assertEquals("FINISHED", (result as BiometricConsentResult.Ended).next.nextStep)
        assertEquals("Declined", server.session(token)!!.status)
    }

    @Test
    fun givenDecisionLostToAServerErrorCountsWhenTheStepNoLongerAsks() {
        // The submit fails with a 500; the step read back carries no pending consent.
        server.failNextRequests(1)
        assertEquals(BiometricConsentResult.Given, runBlocking { BiometricConsent.submit(BiometricConsent.OUTCOME_GIVEN, lines) })
    }
}
