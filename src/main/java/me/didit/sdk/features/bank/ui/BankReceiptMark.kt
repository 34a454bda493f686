/*
 * Draws the bank mark on a receipt; a null bank still renders, with an empty name and no logo URL.
 */
package me.didit.sdk.features.bank.ui

import androidx.compose.runtime.Composable
import me.didit.sdk.features.bank.BankInstitution

@Suppress("FunctionName")
private class BankReceiptMark(private val bank: BankInstitution?) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val institution = bank
        val str = institution?.name ?: ""
        val url = institution?.logoUrl
        BankMark(str, url)
    }
}
