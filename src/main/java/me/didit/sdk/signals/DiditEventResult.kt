/*
 * Records one event's outcome keyed by eventId; uuid, status, score and error default to null.
 */
package me.didit.sdk.signals

data class DiditEventResult(
    val eventId: String,
    val outcome: DiditEventOutcome,
    val eventUuid: String? = null,
    val status: String? = null,
    val score: Double? = null,
    val error: DiditEventException? = null,
)
