package me.didit.sdk.features.kyb.ui

/** Phone number prefill: calling code, ISO alpha-2 country code and national number. */
internal data class PhonePrefill(
    val callingCode: String,
    val alpha2Code: String,
    val nationalNumber: String,
)
