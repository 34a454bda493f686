package me.didit.sdk.features.idmethods

/**
 * State of an in-app wallet verification screen.
 */
data class InAppWallet(
    val verificationCode: String? = null,
    val isSubmitting: Boolean = false,
    val isCancelling: Boolean = false,
    val isFinished: Boolean = false,
    val failed: Boolean = false,
    val personalCode: String = "",
)
