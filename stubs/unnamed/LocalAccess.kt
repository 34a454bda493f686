// Stands for CompositionLocalAccessorScope's currentValue: the local's value as the reader sees it.
package unnamed

object LocalAccess {
    @JvmStatic fun current(reader: LocalReader, key: LocalKey): Any? = with(reader) { key.real.currentValue }
}
