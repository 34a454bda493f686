/*
 * Each instance fixes one language, so LanguageRowItem builds a new one whenever onSelect or the
 * row's language changes; invoke always returns c15.a.
 */
package me.didit.sdk.ui.components

import me.didit.sdk.core.localization.SupportedLanguage
import unnamed.c15

// Click handler of a language row: passes the row's language to the select callback.
internal class LanguageSheetSelectAction(
    private val onSelect: Function1<Any?, Any?>,
    private val language: SupportedLanguage,
) : Function0<Any?> {
    override fun invoke(): Any? {
        onSelect.invoke(language)
        return c15.a
    }
}
