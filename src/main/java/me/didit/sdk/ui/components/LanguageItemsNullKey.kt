/*
 * Any argument, including null or a non-number, yields null.
 */
package me.didit.sdk.ui.components

import unnamed.jk2

// Returns null for every item.
object LanguageItemsNullKey : jk2(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Void? = null
}
