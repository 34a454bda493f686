/*
 * Per-field validation limits whose defaults accept text of zero up to DEFAULT_MAX_LENGTH
 * characters.
 */
package me.didit.sdk.features.signature

/** Validation rules carried by a field. */
data class SignatureFieldRules(
    val minLength: Int = 0,
    val maxLength: Int = DEFAULT_MAX_LENGTH,
    val pattern: Regex? = null,
    val min: String? = null,
    val max: String? = null,
) {
    companion object {
        /**
         * Used for maxLength whenever a caller does not pass one.
         */
        const val DEFAULT_MAX_LENGTH = 500
    }
}
