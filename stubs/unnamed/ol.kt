// Stands for androidx.compose.foundation.layout.Arrangement.Horizontal; Of wraps a library arrangement.
package unnamed

import androidx.compose.foundation.layout.Arrangement

interface ol : Arrangement.Horizontal {
    class Of(private val real: Arrangement.Horizontal) : ol, Arrangement.Horizontal by real {
        override fun equals(other: Any?): Boolean = other is Of && other.real == real

        override fun hashCode(): Int = real.hashCode()
    }
}
