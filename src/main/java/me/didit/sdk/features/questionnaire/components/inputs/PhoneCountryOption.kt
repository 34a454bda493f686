/*
 * Groups a country code, its calling code and dropdown display text.
 */
package me.didit.sdk.features.questionnaire.components.inputs

private data class PhoneCountryOption(
    val code: String,
    val callingCode: String,
    val dropdownLabel: String,
)
