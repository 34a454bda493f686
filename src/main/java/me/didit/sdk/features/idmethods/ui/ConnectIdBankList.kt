/*
 * Renders one ChoiceRow per bank in a ready bank list and reports the tapped bank's id through
 * onChoose.
 */
package me.didit.sdk.features.idmethods.ui

import me.didit.sdk.features.document.components.ChoiceRow
import me.didit.sdk.features.idmethods.ConnectIdBanks
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal class ConnectIdBankList(
    private val ready: ConnectIdBanks.Ready,
    private val onChoose: (String) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Every row gets the same selected flag, true only while ready.chosen is null. Dividers go
        // under all rows but the last, so three banks get two.
        ready.banks.forEachIndexed { i, bank ->
            ChoiceRow(
                title = bank.name,
                choice = ConnectIdBankChoice(bank),
                onTap = { onChoose(bank.id) },
                selected = ready.chosen == null,
                divider = i < ready.banks.lastIndex,
                titleSlot = 56.dp,
            )
        }
    }
}
