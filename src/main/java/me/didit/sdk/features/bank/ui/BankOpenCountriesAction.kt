package me.didit.sdk.features.bank.ui

/**
 * Wraps actions.openCountries as a no-argument callback.
 */
@Suppress("FunctionName")
private class BankOpenCountriesAction(private val actions: BankActions) : () -> Unit {
    override fun invoke() {
        actions.openCountries()
    }
}
