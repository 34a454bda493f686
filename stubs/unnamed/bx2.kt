// Stands for androidx.compose.ui.layout.Measurable, wrapping the library's measurable (q = measure).
package unnamed

import androidx.compose.ui.layout.Measurable

class bx2(@JvmField val real: Measurable) {
    fun q(constraints: Long): hj3 = hj3(real.measure(ConstraintsCodec.unpack(constraints)))
}
