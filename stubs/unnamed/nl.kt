// Stands for androidx.compose.foundation.layout.Arrangement.Vertical; Of wraps a library arrangement.
package unnamed

import androidx.compose.foundation.layout.Arrangement

interface nl : Arrangement.Vertical {
    class Of(private val real: Arrangement.Vertical) : nl, Arrangement.Vertical by real {
        override fun equals(other: Any?): Boolean = other is Of && other.real == real

        override fun hashCode(): Int = real.hashCode()
    }
}
