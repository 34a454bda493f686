/*
 * Builds the "code sent" lede by choosing a message for the delivery channel, then hands the
 * message, number and toEntry callback to ContactSentToLede.
 */
package me.didit.sdk.features.phone.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import me.didit.sdk.R
import me.didit.sdk.features.contact.ContactSentToLede
import me.didit.sdk.features.phone.components.label
import me.didit.sdk.models.session.PhoneChannel

internal class SentToLedeContent(
  private val displayNumber: String,
  private val toEntry: () -> Unit,
  private val selectedChannel: State<PhoneChannel>,
) {

  @Composable
  fun Content() {
    // SMS gets a number-only template. Every other channel also puts that channel's label() text
    // before the number.
    val sentMessage = if (selectedChannel.value == PhoneChannel.SMS) {
      stringResource(R.string.contact_code_sent_sms, displayNumber)
    } else {
      stringResource(
        R.string.contact_code_sent_app,
        selectedChannel.value.label(),
        displayNumber,
      )
    }

    ContactSentToLede(sentMessage, displayNumber, toEntry)
  }
}
