/*
 * fa4.h always receives the fixed selected flag, so LanguageRowItem makes a new instance only when
 * selected changes; a p1 that is not an ha4 throws.
 */
package me.didit.sdk.ui.components

import unnamed.c15
import unnamed.fa4
import unnamed.ha4

// Marks a language row as selected (or not) in its semantics.
internal class LanguageSheetSelectedSemantics(
    private val selected: Boolean,
) : Function1<Any?, Any?> {
    fun invoke(properties: ha4) {
        fa4.h(selected, properties)
    }

    override fun invoke(p1: Any?): Any? {
        invoke(p1 as ha4)
        return c15.a
    }
}
