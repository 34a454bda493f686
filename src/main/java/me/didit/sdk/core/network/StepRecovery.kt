package me.didit.sdk.core.network

import android.util.Log
import kotlinx.coroutines.delay
import me.didit.sdk.DiditSdk
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.models.session.SessionStepData
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.PortUnreachableException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * Re-reads the session's current step after a screen request failed.
 */
internal object StepRecovery {

    private const val BASE_DELAY_MS = 5_000L
    private const val DELAY_INCREMENT_MS = 2_000L
    private const val RECOVERY_BUDGET_MS = 90_000L
    private const val MAX_CAUSE_DEPTH = 8

    /** How a failed screen POST should be resolved. */
    enum class PostFailureOutcome {
        /** The failure happened before the request could reach the server (DNS/connection/TLS). */
        CONNECTION_FAILED,

        /** The request may have reached the server. Read the session's current step before deciding. */
        RECOVER_SESSION,

        /** The server rejected the request with a 4XX error. */
        REPORT_ERROR,
    }

    /**
     * Returns true when [classify] says the session's current step should be re-read.
     */
    fun shouldRecoverAfterPostFailure(e: Throwable): Boolean =
        classify(e) == PostFailureOutcome.RECOVER_SESSION

    /**
     * How a failed screen POST should be resolved:
     *
     * - A failure before the request reached the server (DNS/TLS/connection): [PostFailureOutcome.CONNECTION_FAILED].
     * - A 4XX [ApiException]: [PostFailureOutcome.REPORT_ERROR].
     * - Anything else: [PostFailureOutcome.RECOVER_SESSION].
     */
    fun classify(e: Throwable): PostFailureOutcome = when {
        // Checked before the status code, so a connection-phase cause anywhere in the chain takes
        // precedence over the 4XX rule.
        isConnectionPhaseFailure(e) -> PostFailureOutcome.CONNECTION_FAILED
        // 5XX responses and every other error fall through to RECOVER_SESSION, since the POST may
        // have reached the server.
        e is ApiException && e.statusCode in 400..499 -> PostFailureOutcome.REPORT_ERROR
        else -> PostFailureOutcome.RECOVER_SESSION
    }

    /**
     * Detects whether [e] (or one of its first [MAX_CAUSE_DEPTH] causes) happened before a request could reach the
     * server: DNS resolution, connection, routing, service resolution or the TLS handshake.
     */
    private fun isConnectionPhaseFailure(e: Throwable): Boolean {
        var current: Throwable? = e
        var depth = 0
        // The depth cap bounds the walk even when causes form a cycle longer than one link.
        while (current != null && depth < MAX_CAUSE_DEPTH) {
            if (current is UnknownHostException ||
                current is ConnectException ||
                current is NoRouteToHostException ||
                current is PortUnreachableException ||
                current is UnknownServiceException ||
                current is SSLHandshakeException ||
                current is SSLPeerUnverifiedException
            ) return true
            // A throwable whose cause is itself ends the walk here.
            current = current.cause.takeIf { it !== current }
            depth++
        }
        return false
    }

    /**
     * Fetches `/v1/session/current-step/` and updates the SDK's session data on success.
     */
    internal suspend fun fetchCurrentStep(origin: Long, reason: String): SessionStepData? {
        // Checked before the request as well, so no read starts for a session that is no longer
        // current.
        requireActiveSession(origin, reason)
        try {
            val service = DiditSdk.getApiService()
                ?: throw IllegalStateException("API service unavailable")
            val response = service.getSessionStep(DiditSdk.languageCode)
            if (response.isSuccessful) {
                // A successful response without a body yields null, which untilAnswered treats as
                // a failed attempt.
                val raw = response.body() ?: return null
                // The session may have ended while the read was in flight: re-check before writing back.
                requireActiveSession(origin, reason)
                val stepData = SessionStepData.from(raw)
                DiditSdk.updateSessionStepData(stepData)
                if (SdkLogger.isEnabled()) {
                    Log.i("IdKit", "[StepRecovery] Fetched current step=${stepData.currentStep.value}, reason=$reason")
                }
                return stepData
            }
            // Non-2XX responses are only logged and fall through to null, so the caller can retry.
            if (SdkLogger.isEnabled()) {
                Log.w("IdKit", "[StepRecovery] current-step failed (${response.code()}) for $reason")
            }
        } catch (e: CancellationException) {
            // Cancellation must propagate. This also covers StaleSessionException, which
            // requireActiveSession throws when the owning session is no longer active.
            throw e
        } catch (e: Exception) {
            // Other errors, including a missing API service, become null and are retried by
            // untilAnswered.
            if (SdkLogger.isEnabled()) {
                Log.e("IdKit", "[StepRecovery] current-step error for $reason: ${e.message}")
            }
        }
        return null
    }

    /** Fetches the current step for the session that is active now. */
    suspend fun fetchCurrentStep(reason: String): SessionStepData? =
        fetchCurrentStep(DiditSdk.currentSessionGeneration(), reason)

    /**
     * origin is the session generation captured when the read was pinned. Any other current
     * generation means the read belongs to a session that is no longer active.
     */
    private fun requireActiveSession(origin: Long, reason: String) {
        if (DiditSdk.currentSessionGeneration() != origin) {
            if (SdkLogger.isEnabled()) {
                Log.w("IdKit", "[StepRecovery] dropped the current-step read for $reason: its session " +
                    "is no longer active")
            }
            throw StaleSessionException("current-step read for $reason outlived its session")
        }
    }

    /**
     * Thrown by [requireActiveSession] when a read outlives the session it belonged to. A
     * [CancellationException] subtype, so `catch (CancellationException) { throw e }` lets it through
     * instead of treating it as a retryable failure.
     */
    class StaleSessionException(message: String) : CancellationException(message)

    /** Re-fetches the current step until it succeeds or the recovery budget is spent. */
    suspend fun refreshCurrentStepUntilSuccess(reason: String): SessionStepData? {
        // Pinned to the session active now, so a read that outlives it is dropped.
        val origin = DiditSdk.currentSessionGeneration()
        /**
         * StaleSessionException is not caught by untilAnswered, so it escapes and ends the retry
         * loop at once.
         */
        return untilAnswered(reason) {
            fetchCurrentStep(origin, reason)
        }
    }

    /**
     * Runs [zy] until it answers (non-null), waiting through [nz] between attempts with a growing delay, and gives up
     * once the total wait would exceed the recovery budget.
     */
    suspend fun <T : Any> untilAnswered(
        reason: String,
        nz: suspend (Long) -> Unit = { delay(it) },
        zy: suspend () -> T?,
    ): T? {
        var attempts = 0
        var slept = 0L
        while (true) {
            attempts++
            zy()?.let { return it }
            // attempts is already at least 1 here, so the waits grow 7s, 9s, 11s and so on.
            // BASE_DELAY_MS is never waited alone.
            val nextDelay = BASE_DELAY_MS + attempts * DELAY_INCREMENT_MS
            // The budget is checked before sleeping. After 7 failed attempts slept is 72s, and the
            // next 19s wait would reach 91s, so the loop returns null without a final wait.
            if (slept + nextDelay > RECOVERY_BUDGET_MS) {
                if (SdkLogger.isEnabled()) {
                    Log.e("IdKit", "[StepRecovery] gave up after $attempts attempts for $reason")
                }
                return null
            }
            // nz receives the delay in milliseconds. The default suspends with delay().
            nz(nextDelay)
            slept += nextDelay
        }
    }
}
