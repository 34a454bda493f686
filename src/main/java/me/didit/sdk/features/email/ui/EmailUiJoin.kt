package me.didit.sdk.features.email.ui

import androidx.compose.runtime.MutableState
import me.didit.sdk.features.email.EmailCoordinator

// Join for unnamed.EmailVerificationInvoker: EmailVerificationView's error dismissal and resend
// retry as functions; both empty the typed code first.

internal fun clearAndDismissError(coordinator: EmailCoordinator, otpCode: MutableState<String>): Any {
    otpCode.value = ""
    coordinator.dismissError()
    return Unit
}

internal fun resetAndRetrySend(coordinator: EmailCoordinator, otpCode: MutableState<String>): Any {
    otpCode.value = ""
    coordinator.retrySend()
    return Unit
}
