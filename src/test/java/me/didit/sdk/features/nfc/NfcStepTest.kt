/*
 * Exercises NfcCoordinator end to end against a VerificationServer started fresh for each test.
 * ApiConfig's debug base URL points at that server and is cleared afterwards. coordinatorFor
 * starts a verification through the SDK, waits until it is Ready, then starts a coordinator from
 * the current step data and records every completed step. Each test hands the coordinator a
 * finished chip or JPKI read, then waits on the completed list or the error flow while the main
 * looper is drained. The server's failure switches decide whether a request is lost before or
 * after the server acts on it.
 */
package me.didit.sdk.features.nfc

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import me.didit.sdk.DiditSdk
import me.didit.sdk.DiditSdkState
import me.didit.sdk.core.network.ApiConfig
import me.didit.sdk.features.nfc.jpki.JpkiCertificate
import me.didit.sdk.features.nfc.jpki.JpkiSignedCertificate
import me.didit.sdk.features.nfc.models.JpkiReadResult
import me.didit.sdk.features.nfc.models.NfcError
import me.didit.sdk.features.nfc.models.NfcReadResult
import me.didit.sdk.models.session.SessionCurrentStep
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

/** The NFC step's coordinator against the local verification server: chip upload, skip, JPKI. */
@RunWith(RobolectricTestRunner::class)
class NfcStepTest {
    private lateinit var server: VerificationServer
    /**
     * Steps passed to the completion callback; the list stays empty while the step is unfinished.
     */
    private val completed = mutableListOf<SessionCurrentStep>()

    @Before
    fun setUp() {
        server = VerificationServer.start()
        // Set before coordinatorFor starts a session, so every request reaches this server.
        ApiConfig.debugBaseUrlOverride = server.baseUrl()
    }

    @After
    fun tearDown() {
        server.close()
        // Reset to null after closing, so the override does not outlive this server.
        ApiConfig.debugBaseUrlOverride = null
    }

    /**
     * Drains the main looper on each pass so that posted work runs. It fails with the given
     * description after 10 seconds.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "Timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun coordinatorFor(workflowId: String): NfcCoordinator {
        // The callback is ignored; readiness is read from DiditSdk.state instead.
        DiditSdk.startVerificationWithWorkflow(ApplicationProvider.getApplicationContext(), workflowId, "user-nfc") {}
        waitFor("the session") { DiditSdk.state.value == DiditSdkState.Ready }
        return NfcCoordinator().apply {
            // start reads whether the step is JPKI or passport and whether skip is allowed from
            // the step data, so it must run after the session is ready.
            start(DiditSdk.getSessionStepData())
            setOnComplete { completed.add(it) }
        }
    }

    /**
     * Data groups in NfcReadResult are hex strings, so DG1 text is encoded byte by byte as two
     * lowercase hex digits each.
     */
    private fun hex(text: String) = text.toByteArray().joinToString("") { "%02x".format(it) }

    @Test
    fun passportChipReadIsUploadedAndTheStepMovesOn() {
        val coordinator = coordinatorFor("wf-nfc")
        assertFalse(coordinator.isJpki)
        assertTrue(coordinator.isPassport)
        assertTrue(coordinator.allowSkip)

        val mrz = "P<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<<<<<<<<<L898902C36UTO7408122F1204159ZE184226B<<<<<10"
        // DG1 holds this MRZ, and the upload succeeds. The next step, PHONE, is reported to the
        // callback and is also the server's current step.
        coordinator.handleReadSuccess(NfcReadResult(mapOf("DG1" to hex(mrz), "DG2" to "ffd8"), "77"))
        waitFor("the upload") { completed.isNotEmpty() }
        assertEquals(listOf(SessionCurrentStep.PHONE), completed)
        assertEquals("PHONE", server.session(DiditSdk.getSessionToken()!!)!!.currentStep())
    }

    @Test
    fun anUploadWhoseOutcomeIsUnclearIsSettledFromTheSessionStep() {
        val coordinator = coordinatorFor("wf-nfc")
        // DG1 holds only the document number L898902C3; the next test shows that a different
        // number is refused.
        val read = NfcReadResult(mapOf("DG1" to hex("L898902C3"), "DG2" to "00"), null)
        // The server never saw it: the step is still NFC, so the chip may be read again.
        server.failNextRequests(1)
        coordinator.handleReadSuccess(read)
        // The request failed before the server saw it, so the error is ServerUnavailable and no
        // step completes.
        waitFor("the failure") { coordinator.currentError.value != null }
        assertEquals(NfcError.ServerUnavailable, coordinator.currentError.value)
        assertTrue(completed.isEmpty())
        // The server took it but its answer was lost: the session has moved on, and so does the step.
        server.loseNextAnswers(1)
        // The same read is sent again. Its answer is lost, yet the step still completes with
        // PHONE, because the outcome is settled from the session's current step.
        coordinator.handleReadSuccess(read)
        waitFor("the step to move on") { completed.isNotEmpty() }
        assertEquals(listOf(SessionCurrentStep.PHONE), completed)
    }

    @Test
    fun chipOfAnotherDocumentIsRefusedAndReported() {
        val coordinator = coordinatorFor("wf-nfc")
        // A mismatched document number gives UploadFailed with the refusal message, isUploading is
        // reset, and nothing completes.
        coordinator.handleReadSuccess(NfcReadResult(mapOf("DG1" to hex("X1234567"), "DG2" to "00"), null))
        waitFor("the refusal") { coordinator.currentError.value != null }
        assertEquals(NfcError.UploadFailed("The chip does not belong to this document."), coordinator.currentError.value)
        assertFalse(coordinator.isUploading.value)
        assertTrue(completed.isEmpty())
    }

    @Test
    fun skipAsksForConfirmationThenPassesTheStep() {
        val coordinator = coordinatorFor("wf-nfc")
        // requestSkip only raises the confirmation; skipNfc performs the skip, and the step
        // completes with PHONE.
        coordinator.requestSkip()
        assertTrue(coordinator.showSkipConfirmation.value)
        coordinator.skipNfc()
        waitFor("the skip") { completed.isNotEmpty() }
        assertEquals(listOf(SessionCurrentStep.PHONE), completed)
    }

    @Test
    fun jpkiUploadNeedsEveryRequestedCertificateSignedOverTheChallenge() {
        val coordinator = coordinatorFor("wf-jpki")
        assertTrue(coordinator.isJpki)
        // jpki holds the step's JPKI settings, and wf-jpki also requests the signature
        // certificate.
        val step = coordinator.jpki!!
        assertTrue(step.requestsSignature)
        // Both PINs must be well formed before a read can start.
        assertNull(coordinator.jpkiPins("1234", "abc"))
        assertEquals(setOf(JpkiCertificate.USER_AUTHENTICATION, JpkiCertificate.SIGNATURE),
            coordinator.jpkiPins("1234", "ABC123")!!.keys)

        val auth = JpkiSignedCertificate(JpkiCertificate.USER_AUTHENTICATION, byteArrayOf(0x30, 0), byteArrayOf(1))
        // Only the authentication certificate is signed over the step's challenge, so the upload
        // fails with the missing-signature message.
        coordinator.handleJpkiReadSuccess(JpkiReadResult(step.usableChallenge!!, listOf(auth)))
        waitFor("the refusal") { coordinator.currentError.value != null }
        assertEquals(NfcError.UploadFailed("Certificate signature is missing."), coordinator.currentError.value)

        val signature = JpkiSignedCertificate(JpkiCertificate.SIGNATURE, byteArrayOf(0x30, 0), byteArrayOf(2))
        // With both certificates signed over the same challenge, the step completes and the
        // session is Approved.
        coordinator.handleJpkiReadSuccess(JpkiReadResult(step.usableChallenge!!, listOf(auth, signature)))
        waitFor("the upload") { completed.isNotEmpty() }
        assertEquals("Approved", server.session(DiditSdk.getSessionToken()!!)!!.status)
    }
}
