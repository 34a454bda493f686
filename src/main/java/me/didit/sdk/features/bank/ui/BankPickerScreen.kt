/*
 * Renders the bank picker body. An optional row to resume microdeposits comes first. Next is a
 * search field that sends edits to actions.updateQuery. Search results or suggestions follow,
 * chosen by searching, and an account lookup row is added only outside search.
 */
package me.didit.sdk.features.bank.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import me.didit.sdk.R
import me.didit.sdk.features.bank.BankModel
import me.didit.sdk.features.bank.BankState

@Suppress("FunctionName")
private class BankPickerScreen(
    private val state: BankState,
    private val actions: BankActions,
    private val searching: Boolean,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Shown only when deposits can be resumed. Its subtitle is the microdeposit account mask
        // passed through displayMask, and tapping it opens the microdeposits fallback.
        if (state.canResumeDeposits) {
            BankRow(
                stringResource(R.string.bank_amounts_title),
                { Image(painterResource(R.drawable.ic_bank_coins), contentDescription = null) },
                BankModel.displayMask(state.microdeposits?.accountMask),
                highlighted = true,
            ) { actions.openFallback("microdeposits") }
        }
        var query = state.query
        val title = stringResource(R.string.bank_picker_search_placeholder)
        // remember keyed on actions reuses one updater until a different actions object arrives,
        // so the field keeps the same callback across recompositions.
        BankSearchField(query, title, remember(actions) { BankQueryUpdater(actions) })
        if (searching) {
            SearchResults(state, actions)
        } else {
            Suggestions(state, actions)
        }
        if (!searching) {
            AccountLookupRow(state, actions, 14f.dp)
        }
    }
}
