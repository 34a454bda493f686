// Stands for kotlin.collections.SetsKt (f = plus(element)).
package unnamed

object yb4 {
    @JvmStatic fun <T> f(set: Set<T>, element: T): Set<T> = set + element
}
