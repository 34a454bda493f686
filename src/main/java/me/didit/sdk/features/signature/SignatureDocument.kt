/*
 * Immutable document record; fields default to empty, fromWord to false and sha256 to null.
 */
package me.didit.sdk.features.signature

data class SignatureDocument(
    val id: String,
    val title: String,
    val pages: Int,
    val consented: Boolean,
    val fields: List<SignatureFormField> = emptyList(),
    val fromWord: Boolean = false,
    val sha256: String? = null,
)
