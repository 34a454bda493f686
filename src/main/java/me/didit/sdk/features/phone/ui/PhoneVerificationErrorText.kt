/*
 * Shows the current error message as plain text, rendering an empty Text when it is null.
 */
package me.didit.sdk.features.phone.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class PhoneVerificationErrorText(
    private val errorMessage: State<String?>,
) {
    @Composable
    operator fun invoke() {
        Text(errorMessage.value ?: "")
    }
}
