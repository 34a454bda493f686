/*
 * Draws the send-code button for the number entry step and renders nothing once the code step is
 * shown. A tap calls coordinator.sendCode, and the label switches while a send is running.
 */
package me.didit.sdk.features.phone.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import me.didit.sdk.R
import me.didit.sdk.features.phone.PhoneCoordinator
import me.didit.sdk.ui.components.PrimaryButton

internal class PhoneVerificationSendButton(
    private val coordinator: PhoneCoordinator,
    private val showOTPInput: State<Boolean>,
    private val isSendingCode: State<Boolean>,
    private val phoneNumber: State<String>,
    private val countdown: State<Int>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        if (showOTPInput.value) {
            return
        }
        // The Boolean is true only for a non-blank number with no countdown left: "555" with
        // countdown 0 gives true, while countdown 30 or a blank number gives false.
        PrimaryButton(
            stringResource(if (isSendingCode.value) R.string.contact_sending_code else R.string.contact_send_code),
            { coordinator.sendCode() },
            Modifier.fillMaxWidth(),
            !phoneNumber.value.isBlank() && countdown.value <= 0,
            isSendingCode.value,
        )
    }
}
