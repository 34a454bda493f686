/*
 * Pairs a field id with the problem found for that field.
 */
package me.didit.sdk.features.signature

data class SignatureFieldError(
    val fieldId: String,
    val problem: SignatureFieldProblem,
)
