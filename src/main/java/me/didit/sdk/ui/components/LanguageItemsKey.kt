/*
 * p1 must be a Number; for index 2, key receives items[2], and an index outside items throws
 * IndexOutOfBoundsException.
 */
package me.didit.sdk.ui.components

import unnamed.jk2

// Maps a list index to the key of the item at that index.
class LanguageItemsKey(
    private val key: Function1<Any?, Any?>,
    private val items: List<*>,
) : jk2(1), Function1<Any?, Any?> {
    fun invoke(index: Int): Any? = key.invoke(items[index])

    override fun invoke(p1: Any?): Any? = invoke((p1 as Number).toInt())
}
