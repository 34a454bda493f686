@file:JvmName("BankFallbackCalls")

package me.didit.sdk.features.bank

import java.math.BigDecimal

// Kotlin callers' names for the functions of BankFallbackKt.java.

internal fun bankAmount(raw: String): BigDecimal? = BankFallbackKt.bankAmount(raw)

internal fun BankConfig.hasNoRoute(country: String?): Boolean = BankFallbackKt.hasNoRoute(this, country)
