package me.didit.sdk.features.consent

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import me.didit.sdk.DiditSdk
import me.didit.sdk.DiditSdkState
import me.didit.sdk.core.network.ApiConfig
import me.didit.server.VerificationServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.security.MessageDigest

/** Submitting the biometric consent decision to the local verification server. */
@RunWith(RobolectricTestRunner::class)
class BiometricConsentTest {
    private lateinit var server: VerificationServer
    private lateinit var token: String
    private val lines = listOf("We use your face to check it is you.", "It is kept for 12 months.")

    @Before
    fun setUp() {
        server = VerificationServer.start()
        ApiConfig.debugBaseUrlOverride = server.baseUrl()
        DiditSdk.startVerificationWithWorkflow(ApplicationProvider.getApplicationContext(), "wf-phone", "user-1") {}
        val deadline = System.currentTimeMillis() + 10_000
        while (DiditSdk.state.value != DiditSdkState.Ready) {
            check(System.currentTimeMillis() < deadline) { "Timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        token = DiditSdk.getSessionToken()!!
    }

    @After
    fun tearDown() {
        server.close()
        ApiConfig.debugBaseUrlOverride = null
    }

    @Test
    fun givenDecisionIsSentWithTheHashOfTheTextLines() {
        assertEquals(BiometricConsentResult.Given, runBlocking { BiometricConsent.submit(BiometricConsent.OUTCOME_GIVEN, lines) })
        val kept = server.session(token)!!.biometricConsent
        assertEquals("given", kept["decision"])
        assertEquals(BiometricConsent.TEXT_VERSION, kept["text_version"])
        val hash = MessageDigest.getInstance("SHA-256").digest(lines.joinToString("\n").toByteArray())
            .joinToString("") { "%02x".format(it) }
        assertEquals(hash, kept["text_hash"])
    }

    @Test
    fun declineEndsWithTheServersNextStep() {
        val result = runBlocking { BiometricConsent.submit(BiometricConsent.OUTCOME_DECLINED, lines) }
        assertTrue(result is BiometricConsentResult.Ended)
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
