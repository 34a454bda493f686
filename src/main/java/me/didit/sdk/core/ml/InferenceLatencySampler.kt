package me.didit.sdk.core.ml

/**
 * Thread-safe latency sampler.
 *
 * Draining takes every accumulated sample, computes p50 / p95 from the
 * drained set, then clears the buffer. Bounded at `capacity`; new samples
 * are dropped when full.
 */
internal class InferenceLatencySampler(
    private val capacity: Int = 900,
) {
    private val lock = Any()
    private val samplesMs = ArrayList<Float>(capacity)

    /**
     * Record a single inference latency in milliseconds.
     */
    fun record(latencyMs: Float) {
        synchronized(lock) {
            // Samples past capacity are lost until the next drain or reset.
            if (samplesMs.size < capacity) {
                samplesMs.add(latencyMs)
            }
        }
    }

    /**
     * Snapshot + clear. Returns null when the buffer is empty. Sorts a *copy*
     * of the samples.
     */
    fun drain(): Summary? {
        synchronized(lock) {
            // Returning early keeps percentile from indexing an empty list.
            if (samplesMs.isEmpty()) return null
            // sorted() returns a new list, so clearing the buffer next leaves it intact for the
            // percentiles.
            val sorted = samplesMs.sorted()
            samplesMs.clear()
            return Summary(
                p50Ms = percentile(sorted, 0.5),
                p95Ms = percentile(sorted, 0.95),
                samples = sorted.size,
            )
        }
    }

    /** Drop all samples without emitting. */
    fun reset() {
        synchronized(lock) { samplesMs.clear() }
    }

    private fun percentile(sorted: List<Float>, p: Double): Float {
        // Index floor(n * p), capped at the last element. Example: 10 samples give p50 at index 5
        // and p95 at index 9. One sample gives index 0 for both.
        val idx = (sorted.size * p).toInt().coerceAtMost(sorted.size - 1)
        return sorted[idx]
    }

    data class Summary(val p50Ms: Float, val p95Ms: Float, val samples: Int)
}
