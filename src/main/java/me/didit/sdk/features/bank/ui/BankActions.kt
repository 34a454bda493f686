/*
 * Lists what the bank screens may ask of the step, one method per user action, and leaves every
 * behavior to the implementing class. Only chooseCountry has a body: it reduces a picked Country
 * to its upper-cased alpha-2 code and hands that to selectCountry, so both ways of choosing a
 * country end in the same method.
 */
package me.didit.sdk.features.bank.ui

import me.didit.sdk.features.bank.BankDepositInput
import me.didit.sdk.features.bank.BankInstitution
import me.didit.sdk.features.bank.BankStatement
import me.didit.sdk.models.Country

/** What the bank screens can ask of the step. */
interface BankActions {
    fun backToPicker()
    fun cancelAccountCheck()
    /**
     * For example, a Country whose alpha2Code is "de" arrives as selectCountry("DE").
     */
    fun chooseCountry(country: Country) = selectCountry(country.alpha2Code.uppercase())
    fun confirmAccount()
    fun confirmAmounts(first: String, second: String)
    fun confirmHolder(confirmed: Boolean)
    fun continueAfterResult()
    fun continueToBank()
    fun editAccount()
    fun goBackFromAccounts()
    fun goToIntro()
    fun goToPicker()
    fun leaveAccountForm()
    fun leaveFallback()
    fun leaveOtherWays()
    fun loadSuggestions()
    fun openAccountLookup()
    fun openCountries()
    fun openFallback(method: String)
    fun openOtherWays()
    fun retrySameBank()
    fun retrySearch()
    fun reviewAccount(values: Map<String, String>)
    fun select(institution: BankInstitution)
    fun selectAccount(id: String)
    fun selectCountry(code: String)
    fun sendDeposits(input: BankDepositInput)
    fun skip()
    fun submitAccount()
    fun submitCredentials(values: Map<String, String>)
    fun updateQuery(query: String)
    fun uploadStatement(statement: BankStatement)
}
