@file:JvmName("BankAccountFormJoin")

package me.didit.sdk.features.bank.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import me.didit.sdk.features.bank.BankState
import unnamed.ComposerWrapper
import unnamed.LayoutScopeWrapper

/** AccountFormScreen, AccountConfirmScreen and FieldMessage for Kotlin callers: hand on to the compiled BankAccountFormKt. */
@Composable
fun ColumnScope.AccountFormScreen(state: BankState, actions: BankActions) {
    BankAccountFormKt.AccountFormScreen(LayoutScopeWrapper(this), state, actions, ComposerWrapper.of(currentComposer), 0)
}

@Composable
fun ColumnScope.AccountConfirmScreen(state: BankState, actions: BankActions) {
    BankAccountFormKt.AccountConfirmScreen(LayoutScopeWrapper(this), state, actions, ComposerWrapper.of(currentComposer), 0)
}

/** A help line under a field, or an error line when [visible] marks it as one. */
@Composable
fun FieldMessage(text: String, visible: Boolean) {
    BankAccountFormKt.FieldMessage(text, visible, ComposerWrapper.of(currentComposer), 0, 0)
}
