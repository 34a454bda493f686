@file:JvmName("BankRedirectLauncherJoin")

package me.didit.sdk.features.bank

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import unnamed.ComposerWrapper

/**
 * rememberBankRedirectLauncher for Kotlin callers: hands on to the compiled BankRedirectLauncherKt.
 * The function opens a bank URL in a Custom Tab and reports whether it launched.
 */
@Composable
fun rememberBankRedirectLauncher(coordinator: BankCoordinator): (String) -> Boolean {
    val open = BankRedirectLauncherKt.rememberBankRedirectLauncher(coordinator, ComposerWrapper.of(currentComposer), 0)
    return remember(open) { { url: String -> open.invoke(url) as Boolean } }
}
