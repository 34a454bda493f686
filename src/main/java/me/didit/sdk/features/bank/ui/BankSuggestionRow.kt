/*
 * Composable wrapper that renders one suggested institution through InstitutionRow, with the bank
 * state and actions that row needs.
 */
package me.didit.sdk.features.bank.ui

import androidx.compose.runtime.Composable
import me.didit.sdk.features.bank.BankInstitution
import me.didit.sdk.features.bank.BankState

@Suppress("FunctionName")
internal class BankSuggestionRow(
    private val state: BankState,
    private val bank: BankInstitution,
    private val actions: BankActions,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        InstitutionRow(state, bank, actions)
    }
}
