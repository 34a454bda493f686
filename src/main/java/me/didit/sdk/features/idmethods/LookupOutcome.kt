package me.didit.sdk.features.idmethods

/** The answer of an ID lookup, as the server's `outcome` names it. */
enum class LookupOutcome(val value: String) {
    MATCH("match"),
    NO_MATCH("no_match"),
    PROVIDER_ERROR("provider_error");

    companion object {
        /** An absent or unknown outcome reads as no match. */
        fun from(value: String?): LookupOutcome = entries.firstOrNull { it.value == value } ?: NO_MATCH
    }
}
