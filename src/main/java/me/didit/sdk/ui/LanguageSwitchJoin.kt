package me.didit.sdk.ui

import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * The language switcher of the hosting activity, for Kotlin callers: hands on to LanguageSwitchKt's
 * local, the one VerificationActivity provides. Without a provider it is null: the language sheet
 * then switches nothing.
 */
@Suppress("UNCHECKED_CAST")
val LocalLanguageSwitcher: ProvidableCompositionLocal<LanguageSwitcher?>
    get() = LanguageSwitchKt.getLocalLanguageSwitcher().real as ProvidableCompositionLocal<LanguageSwitcher?>
