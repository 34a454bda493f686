package me.didit.sdk.signals

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import me.didit.sdk.core.network.DeviceFingerprintTransport
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import me.didit.sdk.signals.DiditEventKt.toWireJson

/**
 * Buffered, non-blocking [DiditEvent] collection.
 *
 * Events are batched in memory, flushed after [DiditEventsConfiguration.flushIntervalMs]
 * (default 5 seconds), or sooner when [DiditEventsConfiguration.batchSize] events are waiting.
 * A failed batch stays queued and is retried with exponential backoff (up to 60 s). The queue
 * is bounded by [DiditEventsConfiguration.maxQueueSize] — when full, the lowest-priority
 * waiting event (oldest first on ties) is dropped to make room, so a spike of low-value
 * events never evicts the high-value ones.
 */
object DiditSignals {
    private const val PRIORITY_NEVER_DROPPED = 2
    private const val MAX_RETRY_DELAY_MS = 60_000.0
    private const val MAX_BATCH_EVENTS = 500
    private const val BATCH_PATH = "/v1/events/batch/"

    /**
     * Default base URL for event batches. Override with [DiditEventsConfiguration.baseUrl].
     */
    const val DEFAULT_BASE_URL = "https://verification.acme.example"

    // Events carry the monitoring token, so redirects are never followed and a 3xx counts
    // as a failure (see send).
    private val client = OkHttpClient.Builder()
        .followRedirects(false)
        .followSslRedirects(false)
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()

    private val jsonMediaType = "application/json".toMediaType()
    private val gson = Gson()

    // Low-value events get the lowest priority and are dropped first from a full queue.
    private val lowValue = Regex(
        "^session\\.(page_view|sdk_heartbeat|sdk_loaded|device_seen|bot_signal_observed)" +
            "\$|^bonus\\.promotion_viewed\$|^affiliate\\.referral_clicked\$"
    )

    // High-value events are never evicted from a full queue.
    private val neverDropped = Regex(
        "^(security|payment|dispute|responsible_gambling)\\." +
            "|^gameplay\\.(bet_placed|bet_settled|p2p_settlement)\$"
    )

    /**
     * Priorities: 0 is low value, 1 is the default, 2 is never evicted.
     */
    class Settings(
        val baseUrl: String = DEFAULT_BASE_URL,
        val batchSize: Int = 25,
        val flushIntervalMs: Long = 5_000L,
        val maxQueueSize: Int = 1_000,
        val onError: ((DiditEventException) -> Unit)? = null,
    )

    /**
     * Holds the event already serialized at submit; sending is read and written only under lock.
     */
    class QueuedEvent(
        val id: String,
        val json: String,
        val token: String,
        val url: String,
        val priority: Int,
    ) {
        var sending: Boolean = false
    }

    private val lock = Any()
    private var context: Context? = null
    private var settings = Settings()
    private val queue = mutableListOf<QueuedEvent>()
    /**
     * Consecutive drains whose batch did not fully resolve; zero means no backoff.
     */
    private var failures = 0
    private var timer: Job? = null
    private var dispatcher: CoroutineDispatcher = Dispatchers.Default
    /**
     * Number of drains launched or running; while it is nonzero, no timer is armed.
     */
    internal var flushing = 0
    /**
     * Bumped by resetForTesting; a drain started under an older value leaves the state alone.
     */
    private var generation = 0

    // One coroutine scope for the SDK; re-created by resetForTesting with the given dispatcher.
    private var scope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatcher)

    // Serializes drains across every caller — the size-triggered flush, the backoff and timer
    // flushes, and flush() — so two drains can never interleave.
    private val sendMutex = Mutex()

    /**
     * Applies [configuration]; only non-null fields change the settings. Safe to
     * call at any time, including while events are queued.
     */
    fun configure(configuration: DiditEventsConfiguration) {
        synchronized(lock) {
            // Values are clamped: batchSize to 1..500, interval to at least 0, queue size to at
            // least 1. An armed timer keeps its old delay.
            settings = Settings(
                baseUrl = (configuration.baseUrl ?: settings.baseUrl).trimEnd('/'),
                batchSize = (configuration.batchSize ?: settings.batchSize).coerceIn(1, MAX_BATCH_EVENTS),
                flushIntervalMs = (configuration.flushIntervalMs ?: settings.flushIntervalMs).coerceAtLeast(0),
                maxQueueSize = (configuration.maxQueueSize ?: settings.maxQueueSize).coerceAtLeast(1),
                onError = (configuration.onError as ((DiditEventException) -> Unit)?) ?: settings.onError,
            )
        }
    }

    /**
     * Adds one event to the queue and returns its generated idempotency [DiditEvent.eventId]
     * (an existing, non-blank value is kept).
     */
    fun submitEvent(
        monitoringToken: String,
        event: DiditEvent,
        baseUrlOverride: String? = null,
    ): String {
        // The token travels as an HTTP header, so only printable ASCII is accepted; it is rejected
        // here rather than failing later at send time.
        if (monitoringToken.isBlank() || monitoringToken.any { it.code !in 0x20..0x7E }) {
            throw DiditEventException(
                DiditEventErrorType.INVALID_TOKEN,
                "monitoringToken is required.",
            )
        }
        if (event.actionType.isBlank()) {
            throw DiditEventException(
                DiditEventErrorType.VALIDATION,
                "event.actionType is required.",
            )
        }

        // Keeping a caller-supplied id lets a resubmitted event come back as replayed instead of
        // being counted twice.
        val eventId = event.eventId?.takeIf { it.isNotBlank() } ?: UUID.randomUUID().toString()
        // An IllegalArgumentException from serialization becomes a VALIDATION error, with the
        // original exception kept as its cause.
        val json = try {
            toWireJson(event, eventId)
        } catch (error: IllegalArgumentException) {
            throw DiditEventException(
                DiditEventErrorType.VALIDATION,
                "payload, customValues and business must hold JSON values only.",
            ).apply { initCause(error) }
        }

        val wire = "${event.category.wireValue}.${event.actionType}"
        // neverDropped is tested first, so a name matching both patterns is never evicted. For
        // example, "session.page_view" gets 0 and "payment.anything" gets 2.
        val priority = when {
            neverDropped.containsMatchIn(wire) -> PRIORITY_NEVER_DROPPED
            lowValue.containsMatchIn(wire) -> 0
            else -> 1
        }

        // Validation and serialization happen before the lock, keeping the critical section short.
        val evicted = synchronized(lock) {
            if (context == null) {
                throw IllegalStateException(
                    "DiditSignals is not initialized. Call DiditSdk.initialize() or DiditSignals.initialize() first."
                )
            }
            // Each queued event stores its own URL, so a later change to baseUrl affects only
            // events submitted afterwards. A bad URL throws here before anything is queued.
            val baseUrl = baseUrlOverride?.trimEnd('/') ?: settings.baseUrl
            val url = "$baseUrl$BATCH_PATH"
            if (url.toHttpUrlOrNull() == null) {
                throw IllegalArgumentException("The events base URL is not an http(s) URL.")
            }
            val pending = QueuedEvent(eventId, json, monitoringToken, url, priority)
            val dropped = enqueue(pending)
            // A size-triggered drain starts only when none is counted and the last batch
            // succeeded, so a failing endpoint keeps its backoff timer instead of being hit on
            // every submit.
            if (flushing == 0 && failures == 0 && waiting().size >= settings.batchSize) {
                launchFlush()
            } else {
                scheduleWaiting()
            }
            dropped
        }

        evicted?.let {
            report(
                DiditEventException(
                    DiditEventErrorType.DROPPED,
                    "The event queue is full, so the event was dropped before it was sent.",
                    null, listOf(it.id), null,
                )
            )
        }
        return eventId
    }

    /**
     * Sends everything queued now and waits for the outcome, ignoring backoff.
     */
    suspend fun flush(): DiditEventFlushResult {
        // Counting the drain before it waits on sendMutex stops scheduleWaiting from arming a
        // timer meanwhile; runFlush's finally decrements it.
        synchronized(lock) { flushing++ }
        return runFlush()
    }

    fun initialize(context: Context) {
        // The application context is stored so that no Activity is retained; the fallback covers
        // contexts that return null.
        val appContext = context.applicationContext ?: context
        synchronized(lock) {
            // A second call is a no-op, so the callbacks are registered only once.
            if (this.context != null) {
                return
            }
            this.context = appContext
        }
        // Waiting events are sent when the UI is hidden or memory gets tight.
        appContext.registerComponentCallbacks(object : ComponentCallbacks2 {
            override fun onLowMemory() {}

            override fun onTrimMemory(level: Int) {
                // Covers UI_HIDDEN and every higher trim level.
                if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
                    sendWaiting()
                }
            }

            override fun onConfigurationChanged(newConfig: Configuration) {}
        })
    }

    private suspend fun runFlush(): DiditEventFlushResult {
        val started = synchronized(lock) { generation }
        return try {
            withContext(dispatcher) {
                sendMutex.withLock {
                    // A running drain replaces any pending timer.
                    val appContext = synchronized(lock) {
                        if (generation == started) {
                            timer?.cancel()
                            timer = null
                        }
                        context
                    }
                    // The fingerprint is computed once per drain; if it fails, batches are sent
                    // without it.
                    val fingerprint = appContext?.let {
                        runCatching { DeviceFingerprintTransport.payloadJson(it) }.getOrNull()
                    }
                    val events = mutableListOf<DiditEventResult>()
                    do {
                        val batch = synchronized(lock) {
                            if (generation == started) nextBatch() else emptyList()
                        }
                        if (batch.isEmpty()) {
                            break
                        }
                        if (!send(batch, events, appContext, fingerprint)) {
                            break
                        }
                    } while (true)
                    val pending = synchronized(lock) { queue.size }
                    DiditEventFlushResult(
                        events.count { it.outcome == DiditEventOutcome.ACCEPTED },
                        events.count { it.outcome == DiditEventOutcome.REPLAYED },
                        events.count { it.outcome == DiditEventOutcome.REJECTED },
                        pending,
                        events,
                    )
                }
            }
        } catch (error: CancellationException) {
            // Cancellation is rethrown so that cancelling the scope ends the drain instead of
            // turning into an empty result.
            throw error
        } catch (_: Exception) {
            // A failed drain reports no results; the queued events stay for the next flush.
            val pending = synchronized(lock) { queue.size }
            DiditEventFlushResult(0, 0, 0, pending, emptyList())
        } finally {
            synchronized(lock) {
                if (generation == started) {
                    flushing--
                    scheduleWaiting()
                }
            }
        }
    }

    private fun nextBatch(): List<QueuedEvent> {
        val batch = mutableListOf<QueuedEvent>()
        for (event in queue) {
            if (batch.size == settings.batchSize) {
                break
            }
            // One request carries one token and one destination, so events for another token
            // or URL wait for a later batch. In-flight events are skipped.
            if (event.sending) {
                continue
            }
            // The first event picked fixes the token and URL for the whole request.
            if (batch.isNotEmpty()
                && (event.token != batch[0].token || event.url != batch[0].url)
            ) {
                continue
            }
            batch.add(event)
        }
        // Marked events are skipped by later batches, cannot be evicted, and do not count as
        // waiting.
        batch.forEach { it.sending = true }
        return batch
    }

    private fun send(
        batch: List<QueuedEvent>,
        collected: MutableList<DiditEventResult>,
        context: Context?,
        fingerprint: String?,
    ): Boolean {
        val resolved = mutableSetOf<QueuedEvent>()
        val exceptions = mutableListOf<DiditEventException>()
        try {
            val body = buildString {
                append("{\"events\":[")
                append(
                    batch.joinToString(",", transform = ::eventJson)
                )
                append("]")
                fingerprint?.let {
                    // Appended verbatim, so the payload must already be JSON text.
                    append(",\"fingerprint_v2\":").append(it)
                }
                append("}")
            }
            val request = Request.Builder()
                .url(batch[0].url)
                .post(body.toRequestBody(jsonMediaType))
                .header("X-Monitoring-Token", batch[0].token)
                .apply { DeviceFingerprintTransport.addHeaders(this, context) }
                .build()
            client.newCall(request).execute().use { response ->
                // Redirects are not followed (configured above), so a 3xx is a failure and
                // the batch stays queued.
                val code = response.code
                // The body is read before the status check because classify needs the document; an
                // unreadable body on any status leaves the batch queued.
                val document = parseObject(response.body?.string())
                val results = document?.get("results")?.let {
                    if (it.isJsonArray) it.asJsonArray else null
                }
                // Timeouts, throttling, redirects, server errors and unreadable bodies leave
                // the batch queued for a retry.
                if (code == 408 || code == 429 || code >= 500 ||
                    code in 300..399 || document == null
                ) {
                    return false
                }
                // Retryable codes and 3xx were handled above, so only other non-2xx codes such as
                // 400, 401 or 403 reach this point, and they resolve the whole batch.
                if (!response.isSuccessful) {
                    // A refused request rejects every event of the batch.
                    val exception = classify(code, document, batch.map { it.id })
                    batch.forEach { resolved.reject(collected, it, exception) }
                    exceptions.add(exception)
                    return true
                }
                if (results == null) {
                    // A success without "results" leaves the batch queued.
                    return false
                }
                // Results are matched by their "index" field, not by array position. An event with
                // no matching item, or with an item missing its required fields, stays queued.
                batch.forEachIndexed { index, event ->
                    val item = results.firstOrNull { element ->
                        element.isJsonObject && optInt(element.asJsonObject, "index") == index
                    }?.asJsonObject ?: return@forEachIndexed
                    val outcome = string(item, "outcome") ?: return@forEachIndexed
                    when (outcome) {
                        "rejected" -> {
                            val errors = item["errors"]?.takeIf { it.isJsonObject }?.asJsonObject
                                ?: return@forEachIndexed
                            val exception = DiditEventException(
                                DiditEventErrorType.VALIDATION,
                                "Acme rejected the event; see errors for the details.",
                                code,
                                listOf(event.id),
                                toMap(errors),
                            )
                            collected.add(
                                DiditEventResult(
                                    event.id,
                                    DiditEventOutcome.REJECTED,
                                    error = exception,
                                )
                            )
                            exceptions.add(exception)
                            resolved.add(event)
                        }
                        "accepted", "replayed" -> {
                            val eventId = string(item, "event_uuid")?.takeIf { it.isNotEmpty() }
                                ?: return@forEachIndexed
                            collected.add(
                                DiditEventResult(
                                    event.id,
                                    if (outcome == "accepted")
                                        DiditEventOutcome.ACCEPTED else DiditEventOutcome.REPLAYED,
                                    eventUuid = eventId,
                                    status = string(item, "status"),
                                    score = item["score"]?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asDouble,
                                )
                            )
                            resolved.add(event)
                        }
                        else -> return@forEachIndexed
                    }
                }
                return resolved.size == batch.size
            }
        } catch (_: Exception) {
            return false
        } finally {
            synchronized(lock) {
                // Runs even when the request throws; only events with a definite outcome leave the
                // queue, and the rest become eligible again. A batch no longer queued was cleared
                // by a reset, so the state is left alone.
                if (queue.contains(batch[0])) {
                    queue.removeAll(resolved)
                    batch.forEach { it.sending = false }
                    // A batch only partly resolved still counts as a failure, so the backoff grows
                    // until a batch resolves completely.
                    failures = if (resolved.size == batch.size) 0 else failures + 1
                }
            }
            // Callbacks run after the queue update and outside the lock, so host code never runs
            // while the lock is held.
            exceptions.forEach(::report)
        }
    }

    private fun enqueue(event: QueuedEvent): QueuedEvent? {
        val evicted = if (queue.size >= settings.maxQueueSize) {
            // In-flight events are never evicted: they belong to a request on the wire.
            val lowest = waiting().minByOrNull { it.priority }
            // minByOrNull keeps the first minimum, and events are appended in arrival order, so
            // ties evict the oldest. If the new event ranks below every waiting one, or all queued
            // events are in flight, the new event itself is the victim.
            val victim = if (lowest == null || event.priority < lowest.priority) event else lowest
            // A never-dropped event is kept even when the queue goes past its cap.
            if (victim.priority == PRIORITY_NEVER_DROPPED) {
                null
            } else {
                victim
            }
        } else {
            null
        }
        if (evicted != null && evicted !== event) {
            queue.remove(evicted)
        }
        // When the new event is the victim it is never added; the caller reports it as dropped.
        if (evicted !== event) {
            queue.add(event)
        }
        return evicted
    }

    private fun scheduleWaiting() {
        // At most one timer exists, none while a drain is counted (that drain re-arms it in its
        // finally), and none when every queued event is in flight.
        if (flushing > 0 || queue.none { !it.sending } || timer != null) {
            return
        }
        // Backoff doubles per failure from at least one second, capped at MAX_RETRY_DELAY_MS.
        val delayMs = if (failures > 0) {
            // For example, with flushIntervalMs = 5000: failures 1 waits 10 s, 3 waits 40 s, 4
            // would be 80 s and is capped at 60 s. With flushIntervalMs = 0 the base is 1 s, so
            // failures 1 waits 2 s.
            min(
                2.0.pow(failures) * max(1_000L, settings.flushIntervalMs),
                MAX_RETRY_DELAY_MS,
            ).toLong()
        } else {
            settings.flushIntervalMs
        }
        // One-shot timer: the flush schedules the next one while events are still waiting.
        timer = scope.launch {
            delay(delayMs)
            synchronized(lock) {
                timer = null
                flushing++
            }
            runFlush()
        }
    }

    private fun classify(
        statusCode: Int,
        document: JsonObject,
        eventIds: List<String>,
    ): DiditEventException {
        val detail = string(document, "detail")
        val code = string(document, "code") ?: ""
        // A disabled-monitoring code wins over the status. Only 401 and 403 map to token errors,
        // and to EXPIRED_TOKEN only when "expired" appears in the detail or the code.
        val type = when {
            code == "event_monitoring_disabled" -> DiditEventErrorType.MONITORING_DISABLED
            statusCode != 401 && statusCode != 403 -> DiditEventErrorType.VALIDATION
            "$detail $code".contains("expired", ignoreCase = true) -> DiditEventErrorType.EXPIRED_TOKEN
            else -> DiditEventErrorType.INVALID_TOKEN
        }
        return DiditEventException(
            type,
            detail ?: "Acme refused the events with status $statusCode.",
            statusCode, eventIds,
            if (type == DiditEventErrorType.VALIDATION) toMap(document) else null,
        )
    }

    private fun report(error: DiditEventException) {
        val callback = synchronized(lock) { settings.onError }
        try {
            callback?.invoke(error)
        } catch (_: Exception) {
            // The observer is host code: it must never kill the flush that reported the failure.
        }
    }

    private fun MutableSet<QueuedEvent>.reject(
        collected: MutableList<DiditEventResult>,
        event: QueuedEvent,
        error: DiditEventException,
    ) {
        collected.add(DiditEventResult(event.id, DiditEventOutcome.REJECTED, error = error))
        add(event)
    }

    /**
     * In-flight events are excluded.
     */
    private fun waiting(): List<QueuedEvent> = queue.filter { !it.sending }

    /**
     * Returns null for empty, unparsable or non-object text.
     */
    private fun parseObject(text: String?): JsonObject? = try {
        text?.let {
            val element = JsonParser.parseString(it)
            if (element.isJsonObject) element.asJsonObject else null
        }
    } catch (_: Exception) {
        null
    }

    @JvmStatic
    fun eventJson(event: QueuedEvent): String = event.json

    private fun string(obj: JsonObject, key: String): String? =
        obj[key]?.let { if (it.isJsonPrimitive && it.asJsonPrimitive.isString) it.asString else null }

    private fun optInt(obj: JsonObject, key: String): Int? =
        obj[key]?.let { if (it.isJsonPrimitive && it.asJsonPrimitive.isNumber) it.asInt else null }

    /**
     * Gson's untyped mapping turns JSON numbers into Double.
     */
    private fun toMap(element: JsonElement): Map<String, Any> {
        @Suppress("UNCHECKED_CAST")
        return gson.fromJson(element, Map::class.java) as Map<String, Any>
    }

    internal fun resetForTesting(dispatcher: CoroutineDispatcher = Dispatchers.Default) {
        synchronized(lock) {
            // Cancelling the old scope stops timers, and bumping generation stops running drains
            // from touching the state reset below.
            scope.cancel()
            generation++
            this.dispatcher = dispatcher
            scope = CoroutineScope(SupervisorJob() + dispatcher)
            context = null
            settings = Settings()
            queue.clear()
            failures = 0
            flushing = 0
            timer = null
        }
    }

    /**
     * This starts a drain even during backoff.
     */
    internal fun sendWaiting() {
        synchronized(lock) {
            if (waiting().isNotEmpty()) {
                launchFlush()
            }
        }
    }

    private fun launchFlush() {
        // The caller must hold lock.
        flushing++
        scope.launch { runFlush() }
    }
}
