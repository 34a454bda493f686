/*
 * Adapts a bank to a composable slot by drawing its BankTile, for use as a ChoiceRow's choice
 * content.
 */
package me.didit.sdk.features.idmethods.ui

import me.didit.sdk.features.idmethods.ConnectIdBank
import androidx.compose.runtime.Composable

internal class ConnectIdBankChoice(
    private val bank: ConnectIdBank,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        BankTile(bank = bank)
    }
}
