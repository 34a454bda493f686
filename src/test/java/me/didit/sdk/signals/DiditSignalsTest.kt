package me.didit.sdk.signals

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import me.didit.server.VerificationServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** DiditSignals queues events and flushes them to the local verification server. */
@RunWith(RobolectricTestRunner::class)
class DiditSignalsTest {
    private lateinit var server: VerificationServer
    private val errors = mutableListOf<DiditEventException>()

    @Before
    fun setUp() {
        server = VerificationServer.start()
        DiditSignals.resetForTesting()
        DiditSignals.initialize(ApplicationProvider.getApplicationContext())
        DiditSignals.configure(
            DiditEventsConfiguration(server.baseUrl(), null, 60_000L, null, { e: Any? -> errors.add(e as DiditEventException) }),
        )
    }

    @After
    fun tearDown() = server.close()

    private fun event(id: String) = DiditEvent(DiditEventCategory.PAYMENT, "deposit", eventId = id, occurredAt = Date())

    @Test
    fun submittedEventsAreAcceptedThenReplayed() = runBlocking {
        DiditSignals.submitEvent("mon-live", event("e-1"))
        DiditSignals.submitEvent("mon-live", event("e-2"))
        val first = DiditSignals.flush()
        assertEquals(2, first.acceptedCount)
        assertEquals(0, first.pendingCount)
        // The same event id again is a replay of the recorded event.
        DiditSignals.submitEvent("mon-live", event("e-1"))
        val again = DiditSignals.flush()
        assertEquals(1, again.replayedCount)
        assertEquals(first.results.first().eventUuid, again.results.single().eventUuid)
    }

    @Test
    fun refusedAndFailedBatches() = runBlocking {
        // An expired token rejects the batch and is reported as such.
        DiditSignals.submitEvent("mon-old", event("e-3"))
        assertEquals(1, DiditSignals.flush().rejectedCount)
        assertEquals(DiditEventErrorType.EXPIRED_TOKEN, errors.single().type)
        // A token the server doesn't know rejects the batch as invalid.
        DiditSignals.submitEvent("mon-unknown", event("e-5"))
        assertEquals(1, DiditSignals.flush().rejectedCount)
        assertEquals(DiditEventErrorType.INVALID_TOKEN, errors.last().type)
        // A server error keeps the event queued for the next flush.
        server.failNextRequests(1)
        DiditSignals.submitEvent("mon-live", event("e-4"))
        assertEquals(1, DiditSignals.flush().pendingCount)
        assertEquals(1, DiditSignals.flush().acceptedCount)
    }
}
