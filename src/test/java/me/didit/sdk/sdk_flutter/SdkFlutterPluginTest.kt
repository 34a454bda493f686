/*
 * Calls the SDK's Flutter plugin through a BinaryMessenger by method name on the "sdk_flutter"
 * channel. It reads each reply's outcome, value and error code. Before each test a local
 * VerificationServer starts and ApiConfig.debugBaseUrlOverride points the SDK at it; after each
 * test both are undone. Replies are filled in asynchronously, so settle drives the main looper
 * until a condition holds.
 */
package me.didit.sdk.sdk_flutter

import android.os.Looper
import androidx.activity.ComponentActivity
import me.didit.sdk.DiditSdk
import me.didit.sdk.DiditSdkState
import me.didit.sdk.SessionData
import me.didit.sdk.VerificationResult
import me.didit.sdk.VerificationStatus
import me.didit.sdk.core.network.ApiConfig
import me.didit.server.VerificationServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.BinaryMessenger

/** The SDK's Flutter plugin, called as Dart calls it, against the local verification server. */
@RunWith(RobolectricTestRunner::class)
class SdkFlutterPluginTest {
    private lateinit var server: VerificationServer
    private val messenger = BinaryMessenger()
    /**
     * The plugin is attached to this activity, and the test reads the activities it starts through
     * shadowOf.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Before
    fun setUp() {
        server = VerificationServer.start()
        // Set before any call, so every request from the SDK reaches the local server.
        ApiConfig.debugBaseUrlOverride = server.baseUrl()
        SdkFlutterPlugin().onAttachedToEngine(messenger, activity)
    }

    @After
    fun tearDown() {
        server.close()
        // Reset so later tests do not talk to a closed server.
        ApiConfig.debugBaseUrlOverride = null
    }

    /**
     * Checks the condition, idles the main looper, then sleeps 10 ms so work on other threads can
     * progress. It gives up after 10 seconds with an AssertionError.
     */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("Nothing settled")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun workflowStartCreatesASessionAndIsAnsweredOnceTheFlowEnds() {
        val reply = messenger.call("sdk_flutter", "startVerificationWithWorkflow", mapOf("workflowId" to "wf-phone", "vendorData" to "u-7"))
        settle { DiditSdk.state.value == DiditSdkState.Ready }
        // Starting the workflow launches VerificationActivity from the attached activity.
        assertEquals("me.didit.sdk.ui.VerificationActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        val session = server.session(DiditSdk.getSessionToken()!!)!!
        assertEquals("u-7", session.vendorData)
        // The reply stays open while the flow runs.
        assertEquals(null, reply.outcome)

        // Completing the verification answers the reply, mapped to type "completed" with the
        // session id and status "Approved".
        DiditSdk.completeVerification(VerificationResult.Completed(SessionData(session.id, VerificationStatus.APPROVED)))
        assertEquals("success", reply.outcome)
        assertEquals(mapOf("type" to "completed", "sessionId" to session.id, "status" to "Approved"), reply.value)
    }

    @Test
    fun submittedTransactionIsAnsweredWithWhatTheServerDecided() {
        val payload = mapOf("txnId" to "t-9", "info" to mapOf("amount" to 50_000.0, "currency" to "EUR"))
        val reply = messenger.call("sdk_flutter", "submitTransaction", mapOf("transactionToken" to "txn-live", "payload" to payload))
        settle { reply.outcome != null }
        // The reply carries the status the server decided for this token and payload.
        assertEquals("IN_REVIEW", (reply.value as Map<*, *>)["status"])

        val refused = messenger.call("sdk_flutter", "submitTransaction", mapOf("transactionToken" to "txn-old", "payload" to payload))
        settle { refused.outcome != null }
        // The "txn-old" token is refused with the error code ExpiredToken.
        assertEquals("ExpiredToken", refused.errorCode)
    }

    @Test
    fun missingArgumentsAndUnknownMethodsAreRefused() {
        // A start with no arguments is refused as invalid_arguments, and an unknown method such as
        // "pause" gets the notImplemented outcome.
        assertEquals("invalid_arguments", messenger.call("sdk_flutter", "startVerification", emptyMap<String, Any>()).errorCode)
        assertEquals("notImplemented", messenger.call("sdk_flutter", "pause", null).outcome)
    }
}
