/*
 * Closed set of field value kinds: nullable text, a checked flag or a nullable mark.
 */
package me.didit.sdk.features.signature

/**
 * Being sealed, a when over these three variants needs no else branch.
 */
sealed interface SignatureFieldValue {
    data class Text(val text: String?) : SignatureFieldValue

    data class Checked(val checked: Boolean) : SignatureFieldValue

    data class Mark(val mark: SignatureMark?) : SignatureFieldValue
}
