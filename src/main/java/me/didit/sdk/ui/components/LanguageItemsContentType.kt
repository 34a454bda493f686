/*
 * This does the same index lookup as LanguageItemsKey but calls contentType; with three items,
 * index 3 throws IndexOutOfBoundsException.
 */
package me.didit.sdk.ui.components

import unnamed.jk2

// Maps a list index to the content type of the item at that index.
class LanguageItemsContentType(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<*>,
) : jk2(1), Function1<Any?, Any?> {
    fun invoke(index: Int): Any? = contentType.invoke(items[index])

    override fun invoke(p1: Any?): Any? = invoke((p1 as Number).toInt())
}
