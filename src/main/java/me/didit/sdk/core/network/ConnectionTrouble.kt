package me.didit.sdk.core.network

import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/**
 * Interceptor that watches every call and reports connection trouble:
 *
 *  - [ConnectionHint.REQUEST_UNANSWERED]: a request has stayed silent for
 *    [slowRequestMs]; repeated for as long as it stays silent.
 *  - [ConnectionHint.REQUEST_FAILED]: a call ended with an [IOException]
 *    without having been cancelled.
 *
 * It only measures; deciding what to do about a hint is up to the collectors.
 */
object ConnectionTrouble : Interceptor {

    /** How long a request may stay silent before [ConnectionHint.REQUEST_UNANSWERED] is emitted. */
    @Volatile
    internal var slowRequestMs: Long = 10_000L

    /**
     * One replayed slot plus one extra with DROP_OLDEST means tryEmit never fails, and a new
     * collector receives the latest hint at once.
     */
    private val _hints = MutableSharedFlow<ConnectionHint>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /** Connection hints; replays the latest one. */
    val hints: SharedFlow<ConnectionHint> = _hints.asSharedFlow()

    /** Timers of the requests currently in flight. */
    private val inFlight = ConcurrentHashMap.newKeySet<SilenceTimer>()

    private val _answers = MutableSharedFlow<Unit>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /** Emits whenever a call got a response. */
    val answers: SharedFlow<Unit> = _answers.asSharedFlow()

    /** Signals that a response arrived. Never emits onto [hints]. */
    fun answered() {
        _answers.tryEmit(Unit)
    }

    /** True if any in-flight request moved bytes within the last [slowRequestMs]. */
    fun bytesMoving(): Boolean {
        // Cut-off in nanoseconds; with slowRequestMs 10_000 it is now minus 10_000_000_000.
        val reach = System.nanoTime() - TimeUnit.MILLISECONDS.toNanos(slowRequestMs)
        for (timer in inFlight) {
            // A timer that has not seen any bytes yet says nothing about movement.
            val bytesAt = timer.bytesAt ?: continue
            // Compared by subtraction, not "bytesAt > reach", so the test stays right if nanoTime
            // wraps.
            if (bytesAt - reach > 0) return true
        }
        return false
    }

    /**
     * SupervisorJob keeps one failing timer from cancelling the timers of other requests.
     */
    private val timers = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Only tapped while someone collects the hints.
        if (_hints.subscriptionCount.value == 0) return chain.proceed(request)

        // The timer starts on construction, so a request without a body is still timed from the
        // start of the call.
        val silence = SilenceTimer()
        inFlight += silence
        // Only requests with a body are wrapped; the others never set bytesAt and so never count
        // in bytesMoving.
        val tapped = request.body
            ?.let { request.newBuilder().method(request.method, ProgressBody(it, silence)).build() }
            ?: request

        return try {
            val response = chain.proceed(tapped)
            // Any response at all means the server was reached.
            answered()
            response
        } catch (e: IOException) {
            // Cancelled calls are not reported as failures.
            if (!chain.call().isCanceled()) {
                _hints.tryEmit(ConnectionHint.REQUEST_FAILED)
            }
            throw e
        } finally {
            // The call is over, so its timer must neither count as in flight
            // nor keep emitting hints.
            inFlight -= silence
            // Removal comes first, so bytesMoving no longer sees this timer even while its job is
            // being cancelled.
            silence.stop()
        }
    }

    /**
     * Emits [ConnectionHint.REQUEST_UNANSWERED] every [slowRequestMs] until
     * stopped; starts over whenever bytes move.
     */
    class SilenceTimer {

        /** [System.nanoTime] of the last bytes written, or null if none yet. */
        @Volatile
        var bytesAt: Long? = null
            private set

        /**
         * Holds the one tick job of this timer; each restart swaps in a new job and cancels the
         * old one.
         */
        private val current = AtomicReference<Job?>()

        /** Once stopped, the timer never runs again. */
        @Volatile
        private var stopped = false

        init {
            restart()
        }

        /** Bytes crossed: the timer starts over. */
        fun bytesMoved() {
            bytesAt = System.nanoTime()
            restart()
        }

        fun restart() {
            if (stopped) return
            val next = timers.launch {
                // The delay is re-read on every tick.
                while (true) {
                    delay(slowRequestMs)
                    _hints.tryEmit(ConnectionHint.REQUEST_UNANSWERED)
                }
            }
            // A swap that lands after stop() disarms itself rather than
            // relying on the order of the two paths.
            current.getAndSet(next)?.cancel()
            if (stopped) next.cancel()
        }

        /**
         * Safe to call more than once; later restarts return early or cancel their own job.
         */
        fun stop() {
            stopped = true
            current.getAndSet(null)?.cancel()
        }
    }

    /** Forwards to [delegate] and tells [wait] whenever bytes are written. */
    class ProgressBody(
        private val delegate: RequestBody,
        val wait: SilenceTimer,
    ) : RequestBody() {
        override fun contentType(): MediaType? = delegate.contentType()

        override fun contentLength(): Long = delegate.contentLength()

        override fun isDuplex(): Boolean = delegate.isDuplex()

        override fun isOneShot(): Boolean = delegate.isOneShot()

        override fun writeTo(sink: BufferedSink) {
            val counting = object : ForwardingSink(sink) {
                override fun write(source: Buffer, byteCount: Long) {
                    // Reported only after the delegate sink accepted the bytes, so a failed write
                    // does not reset the timer.
                    super.write(source, byteCount)
                    wait.bytesMoved()
                }
            }
            counting.buffer().also { counted ->
                delegate.writeTo(counted)
                // Without this flush, bytes still held in the buffer would never reach the sink or
                // restart the timer.
                counted.flush()
            }
        }
    }
}
