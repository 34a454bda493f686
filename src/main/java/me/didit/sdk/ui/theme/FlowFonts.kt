package me.didit.sdk.ui.theme

import androidx.compose.ui.text.font.FontFamily

/** The bundled Didit Grotesk family for Kotlin callers (built in FlowTokensKt). */
internal val diditGroteskFamily: FontFamily
    get() = FlowTokensKt.getDiditGroteskFamily().real

/** The bundled Didit Grotesk mono family for Kotlin callers (built in FlowTokensKt). */
internal val diditGroteskMonoFamily: FontFamily
    get() = FlowTokensKt.getDiditGroteskMonoFamily().real
