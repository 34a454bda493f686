/*
 * Holds one company-type choice: its code and its display label.
 */
package me.didit.sdk.features.kyb

internal data class KybCompanyTypeOption(
    val code: String,
    val label: String,
)
