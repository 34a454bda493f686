// Stands for kotlin.collections.EmptyMap as the alignment lines of a layout with none.
package unnamed

object NoAlignmentLines {
    @JvmField val INSTANCE: Map<Any?, Any?> = emptyMap()
}
