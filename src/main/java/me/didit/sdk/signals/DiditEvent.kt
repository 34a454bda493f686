/*
 * Immutable value for one signal event, carrying optional session, transaction-context, subject
 * and free-form map data alongside its category and action.
 */
package me.didit.sdk.signals

import java.util.Date

/**
 * Only category and actionType are required, and every other field defaults to null.
 */
data class DiditEvent(
    val category: DiditEventCategory,
    val actionType: String,
    val eventId: String? = null,
    val occurredAt: Date? = null,
    val timeZone: String? = null,
    val payload: Map<String, Any>? = null,
    val customValues: Map<String, Any>? = null,
    val session: DiditEventSession? = null,
    val transactionContext: DiditEventTransactionContext? = null,
    val subject: DiditEventSubject? = null,
    val business: Map<String, Any>? = null,
)
