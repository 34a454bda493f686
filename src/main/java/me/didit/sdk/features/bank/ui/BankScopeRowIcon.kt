/*
 * Shows one requested data scope as a row. It maps each BankScopeRow to a label string and an icon
 * and passes both to VfRow.
 */
package me.didit.sdk.features.bank.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import me.didit.sdk.R
import me.didit.sdk.features.bank.BankScopeRow
import me.didit.sdk.ui.components.VfRow

@Suppress("FunctionName")
internal class BankScopeRowIcon(private val scope: BankScopeRow) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The when has no else branch, so a new BankScopeRow entry will not compile until it gets
        // a mapping here. The masked and full account scopes share the card icon but keep separate
        // labels.
        val (labelRes, iconRes) =
            when (scope) {
                BankScopeRow.HOLDER_NAME -> R.string.bank_scope_holder_name to R.drawable.ic_bank_profile_tick
                BankScopeRow.ACCOUNT_MASKED -> R.string.bank_scope_account_masked to R.drawable.ic_bank_card
                BankScopeRow.ACCOUNT_FULL -> R.string.bank_scope_account_full to R.drawable.ic_bank_card
                BankScopeRow.BALANCE -> R.string.bank_scope_balance to R.drawable.ic_bank_wallet
                BankScopeRow.TRANSACTIONS -> R.string.bank_scope_transactions to R.drawable.ic_receipt_text
                BankScopeRow.INCOME -> R.string.bank_scope_income to R.drawable.ic_bank_coins
            }
        VfRow(stringResource(labelRes), icon = iconRes)
    }
}
