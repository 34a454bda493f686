package me.didit.sdk.features.idmethods

/** What the server says to do after an ID lookup (`next_action`). */
enum class LookupNextAction(val value: String) {
    COMPLETE("complete"),
    DECLINE("decline"),
    RETRY("retry"),
    FALLBACK_TO_DOCUMENT("fallback_to_document");

    companion object {
        /** An absent or unknown action ends the lookup declined. */
        fun from(value: String?): LookupNextAction = entries.firstOrNull { it.value == value } ?: DECLINE
    }
}
