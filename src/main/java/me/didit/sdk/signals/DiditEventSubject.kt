/*
 * Name, email, phone and country set as an event's subject; every field defaults to null.
 */
package me.didit.sdk.signals

data class DiditEventSubject(
    val fullName: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val country: String? = null,
)
