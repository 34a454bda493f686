/*
 * Renders a contact lede whose localized text embeds the current code length.
 */
package me.didit.sdk.features.phone.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import me.didit.sdk.R
import me.didit.sdk.features.contact.ContactLede

internal class CodeLedeContent(private val codeSize: State<Int>) {

  @Composable
  fun Content() {
    // Reading the State during composition recomposes the text on each change.
    ContactLede(stringResource(R.string.contact_code_lede, codeSize.value))
  }
}
