/*
 * Records when an offline notice appears and disappears, and reports each change as a log event.
 * shown() builds a "shown" event from the current flow step and starts sending it right away. It
 * stores the start time and the pending delivery in showing. lifted() clears that state, works out
 * how long the notice was visible, resends "shown" if its first delivery returned false, and sends
 * a "lifted" event. lifted() does nothing unless shown() ran first, and each instance records at
 * most MAX_NOTICES notices.
 */
package me.didit.sdk.core.network

import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import me.didit.sdk.DiditSdk
import me.didit.sdk.models.SessionEventComponent
import me.didit.sdk.models.SessionEventStep
import me.didit.sdk.models.SessionEventType
import me.didit.sdk.models.session.EventFlowStep
import me.didit.sdk.models.session.SessionCurrentStep

class OfflineNoticeEvents(
    private val now: () -> Long,
    private val flowStep: () -> EventFlowStep? = DiditSdk::getEventFlowStep,
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob()),
    private val send: suspend (SessionCurrentStep, Map<String, Any>, Long) -> Boolean = ::sendEvent,
) {
    internal class Event(val featureStep: SessionCurrentStep, val details: Map<String, Any>, val sentAt: Long)

    internal class Showing(
        val at: Long,
        val event: Event?,
        val delivered: Deferred<Boolean>,
    )

    companion object {
        internal const val MAX_NOTICES = 10
        private const val KIND = "offline_notice"

        /**
         * Turns the callback-based EventService.sendEvent into a suspend call that resumes with
         * whether the event was accepted.
         */
        internal suspend fun sendEvent(
            step: SessionCurrentStep,
            details: Map<String, Any>,
            sentAt: Long,
        ): Boolean = suspendCancellableCoroutine { cont ->
            EventService.sendEvent(
                eventType = SessionEventType.LOG,
                component = SessionEventComponent.OFFLINE_NOTICE,
                step = SessionEventStep.CONNECTIVITY_CHECK,
                details = details,
                featureStep = step.value,
                sentAt = sentAt,
                onResult = { accepted -> cont.resume(accepted) },
            )
        }
    }

    // Set while the offline notice is on screen; shown_ms is measured from here.
    private var showing: Showing? = null

    // Cap on recorded notices; notices over the cap are dropped.
    private var recorded = 0

    /**
     * Returns null when no flow step is available, so nothing is sent for that state; sentAt uses
     * wall-clock time, not the injected now.
     */
    private fun event(fields: Map<String, Any>): Event? {
        val flowStep = flowStep() ?: return null
        return Event(
            flowStep.featureStep,
            fields + ("session_step" to flowStep.sessionStep),
            System.currentTimeMillis(),
        )
    }

    // Returns whether the event was accepted; failures count as not accepted.
    private suspend fun trySend(event: Event?): Boolean {
        if (event == null) return false
        // Any throw from send becomes false, which is what lets lifted() retry a failed "shown".
        return try {
            send(event.featureStep, event.details, event.sentAt)
        } catch (_: Throwable) {
            false
        }
    }

    fun shown(snapshotHint: ConnectionHint?, answeredMsAgo: Long?, probeError: Throwable) {
        // A second shown() while a notice is on screen is ignored. After ten notices are recorded,
        // further ones are skipped because recorded never decreases.
        if (showing != null || recorded == MAX_NOTICES) return
        recorded++
        val event = event(
            buildMap<String, Any> {
                put("kind", KIND)
                put("state", "shown")
                if (snapshotHint != null) put("hint", snapshotHint.value)
                if (answeredMsAgo != null) put("answered_ms_ago", answeredMsAgo)
                put("probe_error", EventService.errorDetailsToString(probeError.toString()))
            }
        )
        // Delivery starts immediately; the Deferred is kept so lifted() can check its result
        // later.
        showing = Showing(now(), event, scope.async { trySend(event) })
    }

    fun lifted(by: NoticeLiftedBy) {
        // Clearing showing before sending means a repeated lifted() does nothing and the next
        // shown() can record again.
        val showing = showing ?: return
        this.showing = null
        val shown = event(
            mapOf(
                "kind" to KIND,
                "state" to "lifted",
                "shown_ms" to now() - showing.at,
                "lifted_by" to by.value,
            )
        )
        // Resend "shown" if its first delivery failed, and send "lifted".
        scope.launch {
            // The retry waits for the first attempt, so the two "shown" sends never overlap.
            // "lifted" is launched separately and may arrive before the resent "shown".
            if (!showing.delivered.await()) trySend(showing.event)
        }
        scope.launch { trySend(shown) }
    }
}
