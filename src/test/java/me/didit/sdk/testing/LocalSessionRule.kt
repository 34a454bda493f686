package me.didit.sdk.testing

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import me.didit.sdk.DiditSdk
import me.didit.sdk.DiditSdkState
import me.didit.sdk.core.network.ApiConfig
import me.didit.server.VerificationServer
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/** The local verification server for a test, with the SDK pointed at it and a session started on it. */
class LocalSessionRule : ExternalResource() {
    lateinit var server: VerificationServer
        private set

    override fun before() {
        server = VerificationServer.start()
        ApiConfig.debugBaseUrlOverride = server.baseUrl()
    }

    override fun after() {
        server.close()
        ApiConfig.debugBaseUrlOverride = null
    }

    /** Runs the main looper until [done], for at most ten seconds. */
    fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "Timed out waiting for $what: ${DiditSdk.state.value}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Starts a session of [workflowId] for [user] through the SDK and returns the server's copy. */
    fun startSession(workflowId: String, user: String): VerificationServer.Session {
        DiditSdk.startVerificationWithWorkflow(ApplicationProvider.getApplicationContext(), workflowId, user) {}
        waitFor("the session") { DiditSdk.state.value == DiditSdkState.Ready }
        return server.session(DiditSdk.getSessionToken()!!)!!
    }
}
