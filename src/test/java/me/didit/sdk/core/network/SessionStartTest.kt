/*
 * Drives DiditSdk's start of a verification against a local VerificationServer that each test
 * starts and points ApiConfig.debugBaseUrlOverride at. Each test starts by workflow or by session
 * token and pumps the main looper until the start settles. It then checks the SDK state, the step
 * data, the server's record of the session, and the VerificationResult sent to the callback, which
 * for an error only comes on leaveStart.
 */
package me.didit.sdk.core.network

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import me.didit.sdk.DiditSdk
import me.didit.sdk.DiditSdkState
import me.didit.sdk.VerificationError
import me.didit.sdk.VerificationResult
import me.didit.server.VerificationServer
import me.didit.sdk.models.SessionEventComponent
import me.didit.sdk.models.SessionEventStep
import me.didit.sdk.models.SessionEventType
import me.didit.sdk.models.session.SessionCurrentStep
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Starting a verification through DiditSdk against the local verification server. */
@RunWith(RobolectricTestRunner::class)
class SessionStartTest {
    private lateinit var server: VerificationServer
    /**
     * Every VerificationResult passed to the start callbacks. settle also stops once one arrives.
     */
    private val results = mutableListOf<VerificationResult>()

    @Before
    fun setUp() {
        server = VerificationServer.start()
        // Set before any start, so the SDK's API calls go to this server. tearDown clears it.
        ApiConfig.debugBaseUrlOverride = server.baseUrl()
    }

    @After
    fun tearDown() {
        server.close()
        ApiConfig.debugBaseUrlOverride = null
    }

    /** Runs the main looper until the start settles (Ready, Error or back to Idle). */
    private fun settle(): DiditSdkState {
        // Polls every 10 ms for up to 10 s. Idling the Robolectric main looper runs the work
        // posted to it, which would not run otherwise.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = DiditSdk.state.value
            // A delivered result also ends the wait, so the returned state need not be Ready or
            // Error.
            if (state == DiditSdkState.Ready || state is DiditSdkState.Error || results.isNotEmpty()) return state
            Thread.sleep(10)
        }
        throw AssertionError("The start did not settle: ${DiditSdk.state.value}")
    }

    private fun startWorkflow(workflowId: String, vendorData: String = "user-1") =
        DiditSdk.startVerificationWithWorkflow(
            ApplicationProvider.getApplicationContext(), workflowId, vendorData,
        ) { results.add(it) }

    @Test
    fun workflowSessionIsCreatedAndItsStepLoaded() {
        startWorkflow("wf-contact")
        assertEquals(DiditSdkState.Ready, settle())
        // After Ready the step data is already loaded: the workflow's first step is PHONE,
        // followed by EMAIL.
        val step = DiditSdk.getSessionStepData()!!
        assertEquals(SessionCurrentStep.PHONE, step.currentStep)
        assertEquals(listOf("PHONE", "EMAIL"), step.features)
        // The token the SDK holds finds the server's session, and its id and vendor data match
        // what the start sent.
        val session = server.session(DiditSdk.getSessionToken()!!)!!
        assertEquals(session.id, DiditSdk.sessionId)
        assertEquals("user-1", session.vendorData)

        // An event of the session reaches it.
        val sent = java.util.concurrent.CompletableFuture<Boolean>()
        EventService.sendEvent(
            SessionEventType.STEP_RENDERED, SessionEventComponent.values()[0], SessionEventStep.values()[0],
            onResult = { sent.complete(it) },
        )
        // Blocks up to 10 s for onResult to report whether the send succeeded.
        assertTrue(sent.get(10, java.util.concurrent.TimeUnit.SECONDS))
        assertEquals("STEP_RENDERED", session.events.single()["event_type"].asString)

        // A wrong code is refused; the code the server sent passes the phone step.
        val token = session.token
        runBlocking {
            // The server is asked to send a code by SMS first, because the checks below need a
            // code to have been sent.
            assertTrue(VerificationApi.phoneVerify(token, "+34600000000", "en", "sms", "device-1").getOrThrow().isCodeSent)
            val refused = VerificationApi.phoneVerifyCheck(token, "+34600000000", "000000x", "en", "device-1")
            assertTrue((refused.exceptionOrNull() as ApiException).isIncorrectCode)
            // server.sentCode reads the code the server issued for the PHONE step.
            val passed = VerificationApi.phoneVerifyCheck(token, "+34600000000", server.sentCode(token, "PHONE"), "en", "device-1")
            assertEquals("EMAIL", passed.getOrThrow().nextStep)
        }
        // The step fetched again is the next one.
        DiditSdk.fetchSessionStep()
        val deadline = System.currentTimeMillis() + 10_000
        while (DiditSdk.getSessionStepData()?.currentStep != SessionCurrentStep.EMAIL) {
            check(System.currentTimeMillis() < deadline) { "The step did not move on" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun sessionTokenStartLoadsTheSameSession() {
        startWorkflow("wf-phone")
        settle()
        val token = DiditSdk.getSessionToken()!!
        // A second start with the first session's token must load that same session.
        DiditSdk.startVerification(ApplicationProvider.getApplicationContext(), token) { results.add(it) }
        assertEquals(DiditSdkState.Ready, settle())
        assertEquals(server.session(token)!!.id, DiditSdk.sessionId)
    }

    @Test
    fun declinedUserWithoutRetriesLeftIsHeldOnTheStartScreens() {
        startWorkflow("wf-phone")
        settle()
        val token = DiditSdk.getSessionToken()!!
        // Three wrong codes decline the session; the workflow allows one attempt.
        runBlocking {
            VerificationApi.phoneVerify(token, "+34600000000", "en", "sms", "device-1")
            // Each wrong check is sent even though its result is ignored, and the third one
            // declines the session on the server.
            repeat(3) { VerificationApi.phoneVerifyCheck(token, "+34600000000", "000000x", "en", "device-1") }
        }
        assertEquals("Declined", server.session(token)!!.status)

        // Starting the same workflow again for the same vendor data finds the declined session,
        // which has no retries left.
        startWorkflow("wf-phone")
        assertEquals(DiditSdkState.Error("Maximum verification attempts reached"), settle())
        // The tries reopen 86,400,000 ms, one day, after the session was declined.
        val resetsAt = server.session(token)!!.declinedAt.toEpochMilli() + 86_400_000L
        assertEquals(resetsAt, DiditSdk.triesUsedUpUntil.value)
        // On this error the SDK holds the start screens and reports nothing until the user leaves.
        assertTrue(results.isEmpty())
        DiditSdk.leaveStart()
        val failed = results.single() as VerificationResult.Failed
        assertEquals(VerificationError.RetryBlocked, failed.error)
        assertEquals(server.session(token)!!.id, failed.session!!.sessionId)
    }

    @Test
    fun aStartLeftBeforeTheServerAnswersStaysIdle() {
        startWorkflow("wf-contact")
        // Leaving at once delivers Cancelled before the server has answered.
        DiditSdk.leaveStart()
        assertTrue(results.single() is VerificationResult.Cancelled)
        // The created session's answer comes after the user left: it starts nothing.
        val until = System.currentTimeMillis() + 2_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(DiditSdkState.Idle, DiditSdk.state.value)
        assertNull(DiditSdk.getSessionToken())
    }

    @Test
    fun unknownWorkflowShowsTheServerMessageAndLeavingFails() {
        startWorkflow("wf-missing")
        // The server's own message for the unknown workflow becomes the error state.
        assertEquals(DiditSdkState.Error("Workflow not found."), settle())
        // The start screens offer a retry; leaving them ends the verification as failed.
        DiditSdk.leaveStart()
        val failed = results.single() as VerificationResult.Failed
        assertEquals(VerificationError.Unknown("Workflow not found."), failed.error)
        assertEquals(DiditSdkState.Idle, DiditSdk.state.value)
    }

    @Test
    fun serverErrorCanBeRetried() {
        // Only the first request fails, so the retry below succeeds.
        server.failNextRequests(1)
        startWorkflow("wf-contact")
        // The server's detail is the message.
        assertEquals(DiditSdkState.Error("Internal server error."), settle())
        DiditSdk.retryStart()
        assertEquals(DiditSdkState.Ready, settle())
    }

    @Test
    fun unknownSessionTokenIsAnExpiredSession() {
        DiditSdk.startVerification(ApplicationProvider.getApplicationContext(), "no-such-token") { results.add(it) }
        assertEquals(DiditSdkState.Error("Session expired"), settle())
        DiditSdk.leaveStart()
        assertEquals(VerificationError.SessionExpired, (results.single() as VerificationResult.Failed).error)
    }

    @Test
    fun unreachableServerIsANetworkError() {
        DiditSdk.initialize(ApplicationProvider.getApplicationContext())
        // probeApiHost returns null while the host answers, and returns an IOException once the
        // server is closed.
        assertNull(runBlocking { ConnectivityMonitor.probeApiHost() })
        server.close()
        assertTrue(runBlocking { ConnectivityMonitor.probeApiHost() } is java.io.IOException)
        startWorkflow("wf-contact")
        assertTrue(settle() is DiditSdkState.Error)
        DiditSdk.leaveStart()
        assertEquals(VerificationError.NetworkError, (results.single() as VerificationResult.Failed).error)
        assertNull(DiditSdk.getSessionToken())
    }
}
