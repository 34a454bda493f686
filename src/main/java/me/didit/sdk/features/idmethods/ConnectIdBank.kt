package me.didit.sdk.features.idmethods

/**
 * A single bank a customer can complete ID Verification through, as shown on the bank picker.
 */
public data class ConnectIdBank(
    /** Stable bank identifier. */
    val id: String,
    /** Customer-facing bank name shown in the picker. */
    val name: String,
    /** Bank logo URL, null when absent. */
    val logoUrl: String?,
)
