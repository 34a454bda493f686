// Stands for kotlin.collections.EmptyMap (no alignment lines).
package unnamed

object lg1 {
    @JvmField val a: Map<Any?, Any?> = emptyMap()
}
