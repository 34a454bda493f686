/*
 * Closed set of what a signature field displays: a tick, a label with a required flag, a mark, or
 * a text value.
 */
package me.didit.sdk.features.signature.ui

import me.didit.sdk.features.signature.SignatureMark
import unnamed.v92

sealed interface SignatureFieldShows {
    data object Tick : SignatureFieldShows
    data class Label(val text: String, val required: Boolean) : SignatureFieldShows
    data class Mark(val mark: SignatureMark?, val image: v92? = null) : SignatureFieldShows
    data class Value(val text: String) : SignatureFieldShows
}
