/*
 * Wraps a BankActions receiver as a no-argument callback that calls goToPicker.
 */
package me.didit.sdk.features.bank.ui

internal class UnsupportedScreenGoToPicker(
    private val receiver: BankActions,
) : () -> Unit {
    override fun invoke() = receiver.goToPicker()
}
