package me.didit.sdk.features.idmethods

/**
 * Per-country personal-identity-code format, keyed by the country's alpha-3 code.
 */
data class PersonalCodeRule(
    /** Localized name of the code to show, e.g. "personas kods". */
    val localName: String?,
    /** Number of digits in the code. */
    val digits: Int,
    private val pattern: Regex,
) {
    /** Whether [normalized] is the right shape for this country. */
    fun accepts(normalized: String): Boolean = pattern.matches(normalized)

    companion object {
        /** Strip whitespace, dots and hyphens before validation/submission. */
        fun normalize(raw: String, alpha3: String): String {
            // The Latvian pattern allows '-' for the xxxxxx-xxxxx format, so hyphens are kept there.
            val keepHyphen = alpha3.equals("LVA", ignoreCase = true)
            return buildString {
                for (ch in raw) {
                    // Hyphens survive only for LVA, so "123456-12345" matches there, while
                    // elsewhere it becomes eleven digits.
                    if (!ch.isWhitespace() && ch != '.' && (ch != '-' || keepHyphen)) append(ch)
                }
            }
        }

        // Matches alpha-3 case-insensitively; any country not listed returns null.
        fun of(alpha3: String): PersonalCodeRule? = when (alpha3.uppercase()) {
            "LVA" -> PersonalCodeRule("personas kods", 11, Regex("^\\d{6}-?\\d{5}$"))
            "EST" -> PersonalCodeRule("isikukood", 11, Regex("^\\d{11}$"))
            "LTU" -> PersonalCodeRule("asmens kodas", 11, Regex("^\\d{11}$"))
            "BEL" -> PersonalCodeRule(null, 11, Regex("^\\d{11}$"))
            else -> null
        }
    }
}
