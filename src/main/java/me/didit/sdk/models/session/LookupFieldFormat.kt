/*
 * Turns the nullable wire format into one where missing boolean flags read as false and the other
 * rules stay null when unset.
 */
package me.didit.sdk.models.session

/**
 * Normalized field format.
 */
data class LookupFieldFormat(
    val digitsOnly: Boolean = false,
    val minLen: Int? = null,
    val maxLen: Int? = null,
    val checksum: String? = null,
    val regex: String? = null,
    val uppercase: Boolean = false,
) {
    companion object {
        fun from(raw: LookupFieldFormatRaw?): LookupFieldFormat? {
            // A missing raw format gives null rather than an all-default instance, so "no format"
            // stays distinct from "no rules".
            if (raw == null) return null
            return LookupFieldFormat(
                digitsOnly = raw.digitsOnly == true,
                minLen = raw.minLen,
                maxLen = raw.maxLen,
                checksum = raw.checksum,
                regex = raw.regex,
                uppercase = raw.uppercase == true,
            )
        }
    }
}
