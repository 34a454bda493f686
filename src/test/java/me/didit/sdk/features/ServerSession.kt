package me.didit.sdk.features

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import me.didit.sdk.DiditSdk
import me.didit.sdk.DiditSdkState
import me.didit.sdk.core.network.ApiConfig
import me.didit.server.VerificationServer
import org.robolectric.Shadows.shadowOf

/** The local verification server with one session of [workflowId] started through DiditSdk, for step tests. */
class ServerSession(workflowId: String) : AutoCloseable {
    val server: VerificationServer = VerificationServer.start()
    val token: String

    init {
        ApiConfig.debugBaseUrlOverride = server.baseUrl()
        DiditSdk.startVerificationWithWorkflow(ApplicationProvider.getApplicationContext(), workflowId, "user-1") {}
        waitFor { DiditSdk.state.value == DiditSdkState.Ready }
        token = DiditSdk.getSessionToken()!!
    }

    /** The server's record of the session. */
    val session: VerificationServer.Session get() = server.session(token)!!

    override fun close() {
        server.close()
        ApiConfig.debugBaseUrlOverride = null
    }

    companion object {
        /** Runs the main looper until [what] holds (10 s at most). */
        fun waitFor(what: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 10_000
            while (!what()) {
                check(System.currentTimeMillis() < deadline) { "Timed out" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }
    }
}
