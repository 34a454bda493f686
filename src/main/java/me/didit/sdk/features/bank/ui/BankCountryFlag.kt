/*
 * Draws a country's flag at 21 dp for bank rows, loaded by RemoteFlagView from the country's code.
 */
package me.didit.sdk.features.bank.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import me.didit.sdk.models.Country
import me.didit.sdk.ui.components.RemoteFlagView

@Suppress("FunctionName")
internal class BankCountryFlag(private val country: Country) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        RemoteFlagView(
            country.code,
            21f.dp,
            modifier = Modifier.semantics(properties = remember<SemanticsPropertyReceiver.() -> Unit> { {} }),
        )
    }
}
