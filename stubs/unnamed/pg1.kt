// Stands for kotlin.collections.EmptySet (a: the instance).
package unnamed

object pg1 {
    @JvmField val a: Set<Any?> = emptySet()
}
