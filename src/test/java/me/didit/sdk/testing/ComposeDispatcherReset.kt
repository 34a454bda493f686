package me.didit.sdk.testing

import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * Before each Robolectric test, runs the dispatch that Compose's main dispatcher lost at the last
 * looper reset. The dispatcher (one per sandbox, so shared by all test classes) posts a single
 * message and frame callback when work arrives and posts no more until they run. A test that
 * writes Compose state (global state, or a last click) and ends before the main looper runs
 * leaves them queued; Robolectric's reset drops them, the dispatcher stays "scheduled" for good,
 * GlobalSnapshotManager never sends apply notifications again, and every later Compose test
 * waits for idle until AppNotIdleException.
 */
class ComposeDispatcherReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        // Robolectric calls this outside the sandbox: run the sandbox's copy, on its main thread.
        Class.forName(InSandbox::class.java.name, true, Thread.currentThread().contextClassLoader)
            .getMethod("runLostDispatch").invoke(null)
    }

    object InSandbox {
        @JvmStatic
        fun runLostDispatch() {
            val main = field("Main\$delegate").get(null) as Lazy<*>
            if (!main.isInitialized()) return
            val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor]
            (field("dispatchCallback").get(dispatcher) as Choreographer.FrameCallback).doFrame(System.nanoTime())
        }

        private fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
    }
}
