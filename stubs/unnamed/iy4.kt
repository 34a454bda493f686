// Stands for androidx.compose.ui.text.input.TransformedText, holding the library's.
package unnamed

import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText

class iy4(text: gh, offsetMapping: OffsetMapping) {
    @JvmField val real = TransformedText(text.real, offsetMapping)
}
