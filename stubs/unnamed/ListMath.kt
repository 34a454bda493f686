// Stands for kotlin.collections.CollectionsKt.sumOfInt.
package unnamed

object ListMath {
    @JvmStatic fun sum(values: Iterable<Int>): Int = values.sum()
}
