// Stands for coil.util.-Collections (toImmutableList: a read-only copy).
package unnamed

object RecordBase {
    @JvmStatic fun immutableList(items: List<*>): List<*> = java.util.Collections.unmodifiableList(items.toList())
}
