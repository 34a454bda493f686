package me.didit.sdk.models.session

/**
 * Parsed per-method ID lookup config.
 * [from] returns [DISABLED] for a missing config and coerces absent values:
 *   enabled / needsSelfie / fallbackToDocument => false when absent;
 *   requestFields => empty when absent.
 */
data class IdLookupMethodConfig(
    val enabled: Boolean,
    val needsSelfie: Boolean,
    val maxAttempts: Int?,
    val fallbackToDocument: Boolean,
    val consent: String?,
    val requestFields: List<LookupRequestField>,
) {
    companion object {
        val DISABLED: IdLookupMethodConfig = IdLookupMethodConfig(
            enabled = false,
            needsSelfie = false,
            maxAttempts = null,
            fallbackToDocument = false,
            consent = null,
            requestFields = emptyList(),
        )

        /**
         * A null raw gives DISABLED. A raw with every field absent yields a value equal to
         * DISABLED too, because data class equality compares fields.
         */
        fun from(raw: IdLookupMethodConfigRaw?): IdLookupMethodConfig {
            if (raw == null) return DISABLED
            val enabled      = raw.enabled ?: false
            val needsSelfie  = raw.needsSelfie ?: false
            // Unlike the flags, an absent max_attempts stays null here rather than taking a
            // default.
            val maxAttempts  = raw.maxAttempts
            val fallback     = raw.fallbackToDocument ?: false
            val consent      = raw.consent
            val requestFields = raw.requestFields?.map(LookupRequestField.Companion::from) ?: emptyList()
            return IdLookupMethodConfig(enabled, needsSelfie, maxAttempts, fallback, consent, requestFields)
        }
    }
}
