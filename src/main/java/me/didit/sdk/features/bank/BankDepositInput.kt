package me.didit.sdk.features.bank

/**
 * Client-side format validation for bank-deposit fields. This is best-effort format
 * validation, not an ABA/IBAN checksum.
 */
data class BankDepositInput(
    val account: String = "",
    val routing: String = "",
) {
    /** Account without whitespace, uppercased, to test format independent of pasted spaces. */
    private val normalized: String
        get() = account.filterNot { it.isWhitespace() }.uppercase()

    /** True when the account starts with a 2-letter country prefix, i.e. is shaped like an IBAN. */
    val isIban: Boolean
        get() = normalized.take(2).matches("[A-Z]{2}".toRegex())

    /** Format valid for the shape [isIban] picks. */
    val isValid: Boolean
        get() = if (isIban) {
            // IBAN: 2-letter country + 2 check digits + 11-30 alphanumeric BBAN (15-34 total).
            normalized.matches("[A-Z]{2}[0-9]{2}[A-Z0-9]{11,30}".toRegex())
        } else {
            val account = normalized.matches("[0-9]{4,34}".toRegex())
            // Non-IBAN shape: the account must be 4-34 digits, so any letter after the first two
            // characters fails here.
            val routing = routing.filterNot { it.isWhitespace() || it == '-' }
            // Routing may be pasted with spaces or dashes; "021-000 021" reduces to 9 digits,
            // inside the 6-11 range.
            account && routing.matches("[0-9]{6,11}".toRegex())
        }

    /** Payload in the shape [isIban] picks: IBAN, or account number + routing number. */
    fun payload(country: String): Map<String, Any?> =
        if (isIban) {
            // Sent normalized, so "gb82 west 1234" goes out as "GB82WEST1234".
            mapOf("country" to country, "iban" to normalized)
        } else {
            mapOf(
                "country" to country,
                "account_number" to normalized,
                "routing_number" to routing.filterNot { it.isWhitespace() || it == '-' },
            )
        }
}
