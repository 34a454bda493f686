package me.didit.sdk.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The language switcher of the hosting activity, for Kotlin callers. Without a provider it is
 * null (as in LanguageSwitchKt): the language sheet then switches nothing.
 */
val LocalLanguageSwitcher: ProvidableCompositionLocal<LanguageSwitcher?> =
    staticCompositionLocalOf { null }
