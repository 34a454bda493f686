@file:JvmName("KybRegistryFieldsJoin")

package me.didit.sdk.models.kyb

// Kotlin callers read the EU VAT rule of KybRegistryFieldsKt.java as an extension of the country code.

fun String.isEuVatCountry(): Boolean = KybRegistryFieldsKt.isEuVatCountry(this)

@JvmName("isEuVatCountryCode")
fun isEuVatCountry(countryCode: String): Boolean = KybRegistryFieldsKt.isEuVatCountry(countryCode)
