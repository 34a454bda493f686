/*
 * Wraps actions.updateQuery as a String callback, in the form the picker's search field takes.
 */
package me.didit.sdk.features.bank.ui

@Suppress("FunctionName")
internal class BankQueryUpdater(private val actions: BankActions) : (String) -> Unit {
    override fun invoke(query: String) {
        actions.updateQuery(query)
    }
}
