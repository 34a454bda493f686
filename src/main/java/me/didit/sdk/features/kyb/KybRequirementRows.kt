/*
 * Holds two lists of requirement rows: rows that must show and rows that should match.
 */
package me.didit.sdk.features.kyb

internal data class KybRequirementRows(
    val mustShow: List<KybRequirementRow>,
    val shouldMatch: List<KybRequirementRow>
)
