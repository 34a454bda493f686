@file:JvmName("BankBlocksJoin")

package me.didit.sdk.features.bank.ui

import androidx.compose.ui.graphics.Color

/*
 * BankButton, BankNote and BankPalette for Kotlin callers. The Java classes take their defaults
 * through a mask constructor and keep their colours as packed longs behind mangled getters, which
 * Kotlin can't call with named or left-out arguments, nor read as Color properties.
 */

/** A footer button; loading, enabled and disabledAlpha default as in BankButton's mask constructor. */
internal fun BankButton(
    text: String,
    primary: Boolean,
    loading: Boolean = false,
    enabled: Boolean = true,
    disabledAlpha: Float = 0.5f,
    onClick: () -> Unit,
): BankButton = BankButton(text, primary, loading, enabled, disabledAlpha, onClick, 0, null)

/** A note with the default info icon (bit 2 of BankNote's mask constructor). */
internal fun BankNote(text: String): BankNote = BankNote(text, 0, 2, null)

/** The palette derived from [base]; [dark] raises the tints and swaps the ink for a contrast colour. */
internal fun BankPalette(base: Color, dark: Boolean): BankPalette = BankPalette(base.value.toLong(), dark, null)

internal val BankPalette.ink: Color get() = Color(getInk_0d7_KjU().toULong())
internal val BankPalette.separator: Color get() = Color(getSeparator_0d7_KjU().toULong())
internal val BankPalette.tint10: Color get() = Color(getTint10_0d7_KjU().toULong())
internal val BankPalette.tint14: Color get() = Color(getTint14_0d7_KjU().toULong())
