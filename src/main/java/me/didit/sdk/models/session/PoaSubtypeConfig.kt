package me.didit.sdk.models.session

/**
 * Per-subtype POA configuration: enabled flag and an optional maximum age
 * in months.
 */
data class PoaSubtypeConfig(
    val enabled: Boolean,
    val maxAgeMonths: Int?
)
