/*
 * Opens the URL of a transaction's required action and then polls the transaction until that
 * action resolves. It uses a native wallet-ownership launcher when that is enabled and can be
 * loaded, and otherwise a custom tab or plain browser. Only one action is in flight at a time,
 * guarded by activeTransactionId. Polling starts when the native launcher calls back, or when the
 * app returns to the foreground after the browser. finishAction releases the guard when polling
 * ends or opening fails.
 */
package me.didit.sdk.transactions

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.browser.customtabs.CustomTabsIntent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.didit.sdk.DiditSdk
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.core.wallet.WalletOwnershipLauncherLoader

object TransactionActionLauncher {

    /**
     * Runs on the main dispatcher so lifecycle callbacks are registered from the main thread;
     * SupervisorJob keeps one failed coroutine from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Non-null while an action is in flight, which blocks new launches until finishAction clears
     * it.
     */
    private var activeTransactionId: String? = null

    fun launch(
        result: DiditTransactionResult,
        transactionToken: String,
        baseUrl: String,
        options: DiditTransactionOptions
    ) {
        // A result with no required action returns here without touching the guard.
        val action = result.actionRequired ?: return
        if (activeTransactionId != null) {
            if (SdkLogger.isEnabled()) Log.e("DiditSDK", "[TransactionActionLauncher] Action already in progress for $activeTransactionId; ignoring auto-launch for ${result.transactionId}")
            // A rejected launch still delivers its result, so the caller is not left waiting.
            options.onTransactionUpdated?.invoke(result)
            return
        }
        // Set before any opening attempt, so a second launch made meanwhile is rejected.
        activeTransactionId = result.transactionId

        val token = widgetToken(action)
        val ctx = DiditSdk.applicationContext
        // The native path needs the flag, the "wallet_ownership" type, a token taken from the URL
        // and a context; if any is missing, the browser path is used.
        if (options.useNativeWalletOwnership && action.type == "wallet_ownership" && token != null && ctx != null) {
            val loaded = WalletOwnershipLauncherLoader.create()
            // A null loader result falls through to the browser path below.
            if (loaded != null) {
                // The launcher's outcome is ignored, and polling decides the real state.
                loaded.present(ctx, token, baseUrl) { _ ->
                    beginPoll(result, transactionToken, baseUrl, options)
                }
                return
            }
        }

        scope.launch {
            openExternally(action, result, transactionToken, baseUrl, options)
        }
    }

    /** Last non-blank path segment of the action URL. */
    private fun widgetToken(action: DiditTransactionActionRequired): String? {
        val url = action.url ?: return null
        val segments = Uri.parse(url).pathSegments ?: return null
        return segments.asReversed().firstOrNull { !it.isBlank() }
    }

    private fun openExternally(
        action: DiditTransactionActionRequired,
        result: DiditTransactionResult,
        transactionToken: String,
        baseUrl: String,
        options: DiditTransactionOptions
    ) {
        val url = action.url
        val ctx = DiditSdk.applicationContext
        // Releasing the guard here lets later launches proceed even though nothing opened.
        if (url == null || ctx == null) {
            if (SdkLogger.isEnabled()) Log.e("DiditSDK", "[TransactionActionLauncher] Cannot open ${action.type}: missing ${if (url == null) "url" else "context"}")
            finishAction()
            return
        }

        val uri = Uri.parse(url)
        // Only http and https URLs are opened; any other scheme releases the guard and stops.
        if (uri.scheme != "https" && uri.scheme != "http") {
            if (SdkLogger.isEnabled()) Log.e("DiditSDK", "[TransactionActionLauncher] Refusing to open non-http url: $url")
            finishAction()
            return
        }

        // Prefer a custom tab, fall back to a plain browser intent.
        try {
            val customTabs = CustomTabsIntent.Builder().build()
            val intent = customTabs.intent
            // Starting from the application context rather than an Activity requires NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = uri
            ctx.startActivity(intent, customTabs.startAnimationBundle)
        } catch (e: Exception) {
            // Reached when starting the custom tab throws, for example when no activity handles
            // it.
            try {
                ctx.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: Exception) {
                if (SdkLogger.isEnabled()) Log.e("DiditSDK", "[TransactionActionLauncher] No browser available: ${e.message}")
                finishAction()
                return
            }
        }

        // Polling waits until the user comes back, not until the browser opens.
        watchForReturn(ctx) {
            beginPoll(result, transactionToken, baseUrl, options)
        }
    }

    /**
     * Holds the single current watcher, so each new watch replaces the previous one.
     */
    private var returnWatcher: Application.ActivityLifecycleCallbacks? = null

    /** Runs [onReturn] once the app comes back to the foreground after leaving it. */
    private fun watchForReturn(context: Context, onReturn: () -> Unit) {
        // Without an Application the return cannot be observed, so polling starts at once.
        val application = context.applicationContext as? Application ?: run {
            onReturn()
            return
        }
        // Dropping the earlier watcher stops two watchers from both starting polls.
        returnWatcher?.let { application.unregisterActivityLifecycleCallbacks(it) }

        val watcher = object : Application.ActivityLifecycleCallbacks {
            // Set once any activity stops, meaning the app has left the screen.
            private var leftScreen = false

            override fun onActivityResumed(activity: Activity) {
                // A resume that comes before any stop is ignored.
                if (leftScreen) {
                    application.unregisterActivityLifecycleCallbacks(this)
                    // The shared reference is cleared only if it still points at this watcher.
                    if (returnWatcher === this) returnWatcher = null
                    onReturn()
                }
            }

            override fun onActivityStopped(activity: Activity) {
                leftScreen = true
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        }
        returnWatcher = watcher
        application.registerActivityLifecycleCallbacks(watcher)
    }

    private fun beginPoll(
        result: DiditTransactionResult,
        transactionToken: String,
        baseUrl: String,
        options: DiditTransactionOptions
    ) {
        scope.launch {
            // Holds the latest successful fetch, which is reported if polling runs out.
            var last: DiditTransactionResult? = null
            repeat(POLL_ATTEMPTS) {
                // The delay comes before each fetch, so checks run at about 1.5 s through 15 s.
                delay(POLL_INTERVAL_MS)
                val fresh = try {
                    TransactionApi.fetch(baseUrl, transactionToken, result.transactionId)
                } catch (_: Throwable) {
                    null
                }
                if (fresh != null) {
                    last = fresh
                    // Polling stops once the action is gone or the status differs from the one at
                    // launch.
                    if (fresh.actionRequired == null || fresh.status != result.status) {
                        finishAction()
                        options.onTransactionUpdated?.invoke(fresh)
                        return@launch
                    }
                }
            }
            // After all attempts, the guard is released and the last fetched result is reported;
            // nothing is reported if every fetch failed.
            finishAction()
            last?.let { options.onTransactionUpdated?.invoke(it) }
        }
    }

    /**
     * The wallet-ownership launcher's callback as the decompiled ActionDispatcher (kind 7) calls it:
     * the outcome is ignored and polling decides the real state.
     */
    @JvmStatic
    fun startPolling(
        result: DiditTransactionResult,
        transactionToken: String,
        baseUrl: String,
        options: DiditTransactionOptions,
        @Suppress("UNUSED_PARAMETER") outcome: Boolean?
    ): Any {
        // Starts polling and returns Unit typed as Any.
        beginPoll(result, transactionToken, baseUrl, options)
        return Unit
    }

    private fun finishAction() {
        // Clearing the id lets the next launch proceed.
        activeTransactionId = null
    }

    /**
     * 10 attempts at 1500 ms each give a polling window of about 15 s.
     */
    private const val POLL_ATTEMPTS = 10
    private const val POLL_INTERVAL_MS = 1_500L
}
