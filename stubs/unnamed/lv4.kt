// Stands for androidx.compose.ui.text.TextStyle (first of its renamed names), holding the library's style.
package unnamed

open class lv4(@JvmField val real: androidx.compose.ui.text.TextStyle) {
    override fun equals(other: Any?): Boolean = other is lv4 && other.real == real

    override fun hashCode(): Int = real.hashCode()

    override fun toString(): String = real.toString()
}
