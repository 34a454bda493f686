package me.didit.sdk.core.network

import android.os.SystemClock
import android.util.Log
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.models.SessionEventComponent
import me.didit.sdk.models.SessionEventStep
import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Watches whether Didit is reachable and keeps the offline notice in step with it.
 *
 * The rest of the SDK reports what it sees through [reportConnectionTrouble],
 * [reportAnswer], [networkAvailable], [networkLost], [stop], [tryAgain] and
 * [check]; everything asynchronous runs on [scope]. Once a check fails it is
 * confirmed after [CONFIRM_GAP_MS]; while the notice is shown, checks repeat
 * after [FIRST_RECHECK_MS] and then with growing pauses up to [MAX_RECHECK_MS].
 * The notice lifts when a check succeeds or a request gets an answer.
 *
 * A second check is never started while one is in flight.
 */
class ConnectivityMonitor(
    private val scope: CoroutineScope,
    private val probe: suspend () -> Throwable? = { probeApiHost() },
    private val now: () -> Long = SystemClock::elapsedRealtime,
    private val bytesMoving: () -> Boolean = ConnectionTrouble::bytesMoving,
    private val onProbeContradicted: (Throwable, Long) -> Unit = ::reportProbeContradicted,
    private val events: OfflineNoticeEvents = OfflineNoticeEvents(now),
    /** Called when the notice lifts, whatever lifted it. */
    private val onRestored: () -> Unit,
) {
    private val _isOffline = MutableStateFlow(false)

    /** Whether the offline notice is currently shown. */
    val isOffline: StateFlow<Boolean> = _isOffline.asStateFlow()

    private val _isChecking = MutableStateFlow(false)

    /** Whether we are currently probing the API host. */
    val isChecking: StateFlow<Boolean> = _isChecking.asStateFlow()

    private val _noNetwork = MutableStateFlow(false)

    /** Whether the device currently has no network at all (fed by [networkLost]/[networkAvailable]). */
    val noNetwork: StateFlow<Boolean> = _noNetwork.asStateFlow()

    private var job: Job? = null
    // Set by reportAnswer. It is not cleared by stop.
    private var lastAnswerAt: Long? = null

    /** Last connection-trouble cause seen, passed on when the notice shows. */
    private var hint: ConnectionHint? = null
    // True only inside failedCheck; it lets checkNow leave the running probe to decide instead of
    // starting another one.
    private var probing = false

    /** The OS has reported no network right now (see [networkLost]). */
    private var osHasNoNetwork = false

    /** A failed check contradicted by a recent answer has already been reported. */
    private var contradictionReported = false
    // Set by tryAgain only while the notice is shown.
    private var tryingAgain = false

    private fun begin(immediate: Boolean, newHint: ConnectionHint? = null) {
        if (newHint != null) hint = newHint
        // Cancelling first keeps a single check loop running at a time.
        job?.cancel()
        // Here immediate becomes confirm: true means an instant check when the notice is already
        // shown.
        job = scope.launch { run(confirm = immediate) }
    }

    /**
     * Checks right away, unless a probe is already running: then only
     * [isChecking] is raised and the running probe decides.
     */
    private fun checkNow(newHint: ConnectionHint? = null) {
        if (probing) {
            _isChecking.value = true
        } else {
            begin(immediate = true, newHint)
        }
    }

    /**
     * The check failed, but Didit answered within [ANSWER_WINDOW_MS]. Logs it and
     * reports it once, unless the OS reports no network.
     */
    private fun contradicted(e: Throwable, answerAgo: Long) {
        if (SdkLogger.isEnabled) {
            Log.w(
                "DiditSDK",
                "[ConnectivityMonitor] The check failed ($e) but Didit answered $answerAgo ms ago: no offline notice",
            )
        }
        // OS says no network + Didit answering is entirely normal — not an anomaly.
        if (!contradictionReported && !osHasNoNetwork) {
            // Never reset in this class, so the report goes out at most once per monitor.
            contradictionReported = true
            onProbeContradicted(e, answerAgo)
        }
    }

    /**
     * Handles a confirmed failed check. A recent answer from Didit or request
     * bytes still moving keep the notice hidden; otherwise the notice shows.
     *
     * @return true when the notice stays hidden, false when the notice shows.
     */
    private suspend fun handleFailure(e: Throwable): Boolean {
        // Null when Didit has never answered, which always counts as no recent answer.
        val answerAgo = lastAnswerAt?.let { now() - it }
        if (answerAgo != null && answerAgo < ANSWER_WINDOW_MS) {
            contradicted(e, answerAgo)
            holdWhileAnswered(answerAgo)

            return true
        }

        // Didit did not answer recently: it looks like an outage, unless a request's
        // bytes are moving, which shows the connection still works.
        if (bytesMoving()) {
            if (SdkLogger.isEnabled) {
                Log.i(
                    "DiditSDK",
                    "[ConnectivityMonitor] The check failed ($e) while a request's bytes are moving: no offline notice",
                )
            }

            return true
        }

        if (SdkLogger.isEnabled) {
            Log.w(
                "DiditSDK",
                "[ConnectivityMonitor] Didit is unreachable: showing the offline notice",
            )
        }
        // The flag is set before the event is recorded, so listeners of isOffline see the notice
        // first.
        _isOffline.value = true
        events.shown(hint, answerAgo, e)

        return false
    }

    /**
     * Didit answered after an unreachable spell: the flow continues where it
     * was interrupted.
     */
    private fun lift(by: NoticeLiftedBy) {
        if (SdkLogger.isEnabled) {
            Log.i("DiditSDK", "[ConnectivityMonitor] Didit is reachable again: lifting the offline notice")
        }
        _isOffline.value = false
        // A lift while "Try again" is pending counts as TRY_AGAIN.
        events.lifted(if (tryingAgain) NoticeLiftedBy.TRY_AGAIN else by)
        tryingAgain = false
        onRestored()
    }

    /**
     * Waits until the last answer is [ANSWER_WINDOW_MS] old. If the OS then
     * still reports no network, checks again with the trigger networkLost.
     */
    private suspend fun holdWhileAnswered(answerAgo: Long) {
        // Waits out the rest of the window: an answer 12_000 ms ago makes this wait 18_000 ms, so
        // at most one recheck comes per answer.
        delay(ANSWER_WINDOW_MS - answerAgo)
        if (osHasNoNetwork) {
            hint = ConnectionHint.NETWORK_LOST
            // The notice is still hidden here, so this runs the two-check confirmation again, not
            // the recheck loop.
            run(confirm = false)
        }

        // While the connection is fine: back to observation, no notice.
    }

    /**
     * The check loop. While the notice is hidden, a failed check is confirmed
     * after [CONFIRM_GAP_MS] before the notice shows. While it is shown,
     * [confirm] checks right away; then checks repeat until Didit is reachable.
     */
    private suspend fun run(confirm: Boolean) {
        // While the notice is hidden, confirm has no effect: two checks CONFIRM_GAP_MS apart must
        // both fail.
        if (!_isOffline.value) {
            // 1st check.
            failedCheck(updateUi = false) ?: return

            // 2nd attempt after 1.5 s before the user sees anything.
            delay(CONFIRM_GAP_MS)
            val firstFailure = failedCheck(updateUi = false) ?: return

            // When the notice stays hidden the loop ends here, and the next reported trouble can
            // start a new one.
            if (handleFailure(firstFailure)) return
        } else {
            // A notice is already shown: a manual check lifts it right away when Didit answers.
            if (confirm) {
                // A successful manual check lifts the notice at once, without the first pause.
                if (failedCheck(updateUi = true) == null) {
                    lift(NoticeLiftedBy.CHECK)

                    return
                }
            }
        }

        // Probe cadence: ~2 s, then growing up to a max of 10 s pauses.
        var pause = FIRST_RECHECK_MS
        // With the default values the pauses are 2_000, 4_000, 8_000, then 10_000 ms for every
        // further check, each check taking up to PROBE_TIMEOUT_MS more.
        delay(pause)
        while (failedCheck(updateUi = false) != null) {
            pause = minOf(pause * 2, MAX_RECHECK_MS)
            delay(pause)
        }
        // Reached only after a check succeeds.
        lift(NoticeLiftedBy.CHECK)
    }

    /**
     * One probe under [PROBE_TIMEOUT_MS]; non-null means Didit was
     * unreachable. With [updateUi], [isChecking] mirrors the check.
     */
    private suspend fun failedCheck(updateUi: Boolean): Throwable? {
        probing = true
        if (updateUi) _isChecking.value = true
        return try {
            val failure = try {
                // withTimeout throws on expiry; the timeout is returned as an ordinary failure so
                // the loop keeps going. Cancelling the loop throws a different exception, which
                // still ends it.
                withTimeout(PROBE_TIMEOUT_MS) { probe() }
            } catch (e: TimeoutCancellationException) {
                e
            }
            // A failed check ends a pending "Try again", so a later lift is not credited to it.
            // Only a successful check clears noNetwork.
            if (failure != null) tryingAgain = false else _noNetwork.value = false
            failure
        } finally {
            probing = false
            // Cleared even without updateUi, which also drops the flag that checkNow raised while
            // this probe was running.
            _isChecking.value = false
        }
    }

    /** Checks reachability right away, e.g. when the app returns to the foreground. */
    fun check() {
        scope.launch { checkNow(ConnectionHint.FOREGROUND) }
    }

    /** The device reported a network again: re-check right away if the notice is shown. */
    fun networkAvailable() {
        scope.launch {
            osHasNoNetwork = false
            _noNetwork.value = false
            if (_isOffline.value) checkNow()
        }
    }

    /**
     * The device reported no network: records it and starts a check with the
     * trigger networkLost unless one is running.
     */
    fun networkLost() {
        scope.launch {
            osHasNoNetwork = true
            _noNetwork.value = true
        }

        reportConnectionTrouble(ConnectionHint.NETWORK_LOST)
    }

    /**
     * A request came back with an HTTP answer: Didit answered. While the notice
     * is shown, it lifts and checking starts over.
     */
    fun reportAnswer() {
        scope.launch {
            lastAnswerAt = now()
            _noNetwork.value = false
            if (!_isOffline.value) return@launch

            job?.cancel()
            job = null
            // The cancelled probe resets these only when its finally runs, so they are cleared now
            // to keep checkNow from waiting on a dead probe.
            probing = false
            _isChecking.value = false
            lift(NoticeLiftedBy.ANSWER)
            // The notice is hidden by now, so the new loop needs two failed checks before it shows
            // the notice again.
            begin(immediate = false)
        }
    }

    /** A request failed for connection reasons: starts a check unless one is running. */
    fun reportConnectionTrouble(hint: ConnectionHint) {
        scope.launch {
            val running = job
            // Only starts a loop when none is active; while one runs, the new hint is dropped.
            if (running == null || !running.isActive) begin(immediate = false, newHint = hint)
        }
    }

    /** The flow ended: stops checking, resets the state and reports the notice as lifted by the flow end. */
    fun stop() {
        job?.cancel()
        job = null
        probing = false
        _isChecking.value = false
        _isOffline.value = false
        osHasNoNetwork = false
        _noNetwork.value = false
        tryingAgain = false
        events.lifted(NoticeLiftedBy.FLOW_ENDED)
    }

    /** "Try again" on the offline notice: checks right away. */
    fun tryAgain() {
        scope.launch {
            // False when no notice is shown, so a plain check is not counted as a retry.
            tryingAgain = _isOffline.value
            checkNow()
        }
    }

    companion object {
        const val PROBE_TIMEOUT_MS = 5_000L

        /** How long an answer from Didit keeps the notice hidden after a failed check. */
        const val ANSWER_WINDOW_MS = 30_000L

        /** Pause before a failed check is confirmed. */
        const val CONFIRM_GAP_MS = 1_500L

        /** First re-check pause while the notice is shown. */
        const val FIRST_RECHECK_MS = 2_000L
        const val MAX_RECHECK_MS = 10_000L

        /**
         * One dispatcher shared by every probe client, so probes do not queue behind ApiClient's
         * requests.
         */
        private val probeDispatcher by lazy { Dispatcher() }

        /** Logs a failed check that a recent answer from Didit contradicts. */
        private fun reportProbeContradicted(e: Throwable, answerAgo: Long) {
            EventService.cameraErrorLog(
                "CONNECTIVITY_PROBE_FAILED",
                SessionEventStep.CONNECTIVITY_CHECK,
                SessionEventComponent.PRIMARY_BUTTON,
                e.toString(),
                mapOf(
                    "probe_url" to ApiConfig.baseUrl,
                    "answered_ms_ago" to answerAgo,
                ),
            )
        }

        /**
         * Requests the base URL without cache. Any response means reachable
         * (null); an IOException is returned as the failure. Cancelling the
         * calling coroutine cancels the call.
         */
        suspend fun probeApiHost(): Throwable? = suspendCancellableCoroutine { cont ->
            val call = probeClient().newCall(
                Request.Builder()
                    .url(ApiConfig.baseUrl)
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .build(),
            )
            // Registered before enqueue, so cancelling the coroutine also cancels the HTTP call.
            cont.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    cont.resume(e)
                }
                override fun onResponse(call: Call, response: Response) {
                    // Any status, including 4xx and 5xx, counts as reachable. The body is never
                    // read, so it is closed to free the connection.
                    response.close()
                    cont.resume(null)
                }
            })
        }

        /**
         * A copy of [ApiClient]'s client without interceptors, with its own
         * dispatcher and without following redirects.
         */
        internal fun probeClient(): OkHttpClient =
            (ApiClient.httpClient ?: OkHttpClient()).newBuilder()
                .apply {
                    // Interceptors are cleared so they cannot change the probe's request or its
                    // outcome.
                    interceptors().clear()
                    networkInterceptors().clear()
                }
                .dispatcher(probeDispatcher)
                .followRedirects(false)
                .build()
    }
}
