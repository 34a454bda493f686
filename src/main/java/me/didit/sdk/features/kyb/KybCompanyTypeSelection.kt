/*
 * Result of resolving input: nothing chosen, a listed option, or Other.
 */
package me.didit.sdk.features.kyb

internal sealed interface KybCompanyTypeSelection {
    data object None : KybCompanyTypeSelection
    data class Option(val option: KybCompanyTypeOption) : KybCompanyTypeSelection
    data object Other : KybCompanyTypeSelection
}
