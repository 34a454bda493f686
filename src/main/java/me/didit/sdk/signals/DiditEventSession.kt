/*
 * Optional session details attached to an event; all four fields default to null.
 */
package me.didit.sdk.signals

data class DiditEventSession(
    val sessionId: String? = null,
    val sequence: Int? = null,
    val pageUrl: String? = null,
    val referrer: String? = null,
)
