/*
 * Checks three byte-selected kinds of TaggedLambda bound to an owner. Kind 0 prints a collection
 * element, with "(this Collection)" when the element is the owner. Kind 1 prints a map entry as
 * key=value, guarding key and value the same way. Kind 7 matches an entry whose key is the owner.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

/** TaggedLambda's own kinds: the self-reference guards of collection and map printing, and the identity match. */
class TaggedLambdaTest {
    /**
     * Items and Pairs are minimal BaseCollection and BaseMap subclasses over ordinary containers,
     * so the owner can be put inside itself.
     */
    private class Items(private val items: MutableList<Any?>) : BaseCollection<Any?>() {
        override val size: Int get() = items.size
        override fun iterator(): Iterator<Any?> = items.iterator()
    }

    private class Pairs(private val map: MutableMap<Any?, Any?>) : BaseMap<Any?, Any?>() {
        override val entries: Set<Map.Entry<Any?, Any?>> get() = map.entries
    }

    @Test
    fun collectionElementPrintsItselfAsAPlaceholder() {
        val items = Items(mutableListOf())
        val print = TaggedLambda(items, 0.toByte())
        // Passing the collection itself gives the placeholder; 7 and null print as usual.
        assertEquals("(this Collection)", print.invoke(items))
        assertEquals("7", print.invoke(7))
        assertEquals("null", print.invoke(null))
    }

    @Test
    fun mapEntryPrintsKeyAndValueWithSelfGuards() {
        val backing = mutableMapOf<Any?, Any?>()
        val map = Pairs(backing)
        val print = TaggedLambda(map, 1.toByte())
        backing["a"] = 1
        assertEquals("a=1", print.invoke(backing.entries.first()))
        backing.clear()
        // The map goes into its own backing store as both key and value, so both sides print as
        // the placeholder.
        backing[map] = map
        assertEquals("(this Map)=(this Map)", print.invoke(backing.entries.first()))
    }

    @Test
    fun entryMatchesItsKeyByIdentityOnly() {
        val key = EntryKey()
        val match = TaggedLambda(key, 7.toByte())
        assertEquals(true, match.invoke(KeyedEntry().apply { this.key = key }))
        // A second EntryKey is a different instance, so the entry does not match.
        assertEquals(false, match.invoke(KeyedEntry().apply { this.key = EntryKey() }))
    }
}
