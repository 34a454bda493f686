/*
 * Exposes each of SignaturePalette's six colours as a Compose Color, taking the Long its getter
 * returns and reading the same bits as the ULong that Color is built from.
 */
package me.didit.sdk.features.signature.ui

import androidx.compose.ui.graphics.Color

// SignaturePalette's colours as Kotlin callers read them, from its compiled getters.

val SignaturePalette.well: Color get() = Color(getWell_0d7_KjU().toULong())

val SignaturePalette.error: Color get() = Color(getError_0d7_KjU().toULong())

val SignaturePalette.errorTint: Color get() = Color(getErrorTint_0d7_KjU().toULong())

val SignaturePalette.ok: Color get() = Color(getOk_0d7_KjU().toULong())

val SignaturePalette.danger: Color get() = Color(getDanger_0d7_KjU().toULong())

val SignaturePalette.line: Color get() = Color(getLine_0d7_KjU().toULong())
