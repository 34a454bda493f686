/*
 * Holds one requirement row: a field key and its shown values.
 */
package me.didit.sdk.features.kyb

internal data class KybRequirementRow(
    val field: String,
    val values: List<String>
)
