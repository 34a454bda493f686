// Stands for androidx.compose.foundation.layout.Arrangement.Vertical (one more name).
package unnamed

import androidx.compose.foundation.layout.Arrangement

interface VerticalArrangement : Arrangement.Vertical {
    /** A library arrangement under this name. */
    class Of(real: Arrangement.Vertical) : VerticalArrangement, Arrangement.Vertical by real
}
