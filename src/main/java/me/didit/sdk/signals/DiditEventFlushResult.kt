/*
 * Summarizes one flush as four counts plus the per-event results list.
 */
package me.didit.sdk.signals

data class DiditEventFlushResult(
    val acceptedCount: Int,
    val replayedCount: Int,
    val rejectedCount: Int,
    val pendingCount: Int,
    val results: List<DiditEventResult>,
)
